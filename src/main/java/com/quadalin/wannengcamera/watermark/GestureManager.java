/*
 * Combines Android's GestureDetector with a ScaleDetector and forwards their callbacks through an
 * inner dispatcher to one GestureListener, adding scroll-start, scroll-end and up-or-cancel
 * events. handleTouchEvent feeds each MotionEvent first to the dispatcher's up/cancel hook, then
 * to the scale detector, and to the plain detector only while no scale is running. The dispatcher
 * tracks whether a scroll is open and whether the current gesture has scaled. It reads the outer
 * scrollAfterScaled flag to decide whether scrolling may go on after a pinch.
 */
package com.quadalin.wannengcamera.watermark;

import android.content.Context;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureManager {
    private final GestureDetector detector;
    private final ScaleDetector scaleDetector;
    private final GestureListener dispatcher;
    /**
     * When false, scroll callbacks are suppressed for the rest of a gesture once scaling has
     * begun; GestureDispatcher.onScroll makes the check.
     */
    private boolean scrollAfterScaled = true;

    public GestureManager(Context context, final GestureListener listener) {
        // One dispatcher serves as gesture, double-tap and scale listener, so a single object sees
        // every callback and can keep the scroll and scale flags consistent.
        dispatcher = new GestureDispatcher(listener);
        detector = new GestureDetector(context, dispatcher);
        detector.setOnDoubleTapListener(dispatcher);
        scaleDetector = new ScaleDetector(context, dispatcher);

        // Quick scale is turned off only from KitKat on; on older versions the call is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            scaleDetector.setQuickScaleEnabled(false);
        }
    }

    public boolean isLongPressEnabled() {
        return detector.isLongpressEnabled();
    }

    public boolean isScrollAfterScaled() {
        return scrollAfterScaled;
    }

    public boolean handleTouchEvent(MotionEvent event) {
        // Codes 1, 3 and 4 are MotionEvent's ACTION_UP, ACTION_CANCEL and ACTION_OUTSIDE. Handling
        // them first closes any open scroll before the detectors see the event.
        if ((event.getAction() == 1) || (event.getAction() == 3) || (event.getAction() == 4)) {
            dispatcher.onUpOrCancel(event);
        }
        // The result ORs both detectors, so the event counts as handled if either one consumed it.
        boolean handled = scaleDetector.onTouchEvent(event);
        // plain gestures are only detected while no scale is in progress
        if (!scaleDetector.isInProgress()) {
            handled |= detector.onTouchEvent(event);
        }
        return handled;
    }

    public void setLongPressEnabled(boolean enabled) {
        detector.setIsLongpressEnabled(enabled);
    }

    public void setScrollAfterScaled(boolean scrollAfterScaled) {
        this.scrollAfterScaled = scrollAfterScaled;
    }

    public void setMinSpan(int minSpan) {
        scaleDetector.setMinSpan(minSpan);
    }

    public void setSpanSlop(int spanSlop) {
        scaleDetector.setSpanSlop(spanSlop);
    }

    private class GestureDispatcher implements GestureListener {
        /**
         * A private copy of the newest scroll event, taken with MotionEvent.obtain because events
         * passed to callbacks may be recycled after the call. Each new copy recycles the previous
         * one.
         */
        private MotionEvent lastScrollEvent;
        private GestureListener listener;
        /**
         * Set when a scale begins and cleared on the next down, so it marks a gesture in which a
         * pinch has started.
         */
        private boolean scaling = false;
        /**
         * True from the first scroll callback until the scroll end, which comes from scale begin
         * or from up/cancel.
         */
        private boolean pendingScroll = false;

        public GestureDispatcher(GestureListener listener) {
            this.listener = listener;
        }

        @Override
        public void onScrollEnd(MotionEvent event) {
            listener.onScrollEnd(event);
        }

        @Override
        public boolean onScaleBegin(ScaleDetector detector) {
            scaling = true;

            // a running scroll ends when scaling starts
            if (pendingScroll) {
                pendingScroll = false;
                // Ends the scroll with the last saved scroll event, since a scale begin carries no
                // MotionEvent.
                onScrollEnd(lastScrollEvent);
            }

            return listener.onScaleBegin(detector);
        }

        @Override
        public boolean onScale(ScaleDetector detector) {
            return listener.onScale(detector);
        }

        @Override
        public void onScaleEnd(ScaleDetector detector) {
            listener.onScaleEnd(detector);
        }

        @Override
        public void onUpOrCancel(MotionEvent event) {
            listener.onUpOrCancel(event);

            if (pendingScroll) {
                pendingScroll = false;
                if (lastScrollEvent != null) {
                    lastScrollEvent.recycle();
                }
                lastScrollEvent = null;
                // Here the up or cancel event itself is passed as the end event, after the saved
                // copy has been recycled and cleared.
                onScrollEnd(event);
            }
        }


        @Override
        public boolean onDoubleTap(MotionEvent event) {
            return listener.onDoubleTap(event);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent event) {
            return listener.onDoubleTapEvent(event);
        }

        @Override
        public boolean onDown(MotionEvent event) {
            // A new gesture resets both flags, so a scroll that was blocked after scaling can work
            // again on the next touch.
            this.scaling = false;
            pendingScroll = false;

            return listener.onDown(event);
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            return listener.onFling(event1, event2, velocityX, velocityY);
        }

        @Override
        public void onLongPress(MotionEvent event) {
            listener.onLongPress(event);
        }

        @Override
        public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
            // With scrollAfterScaled false, every scroll after a pinch in the same gesture returns
            // false and is not forwarded.
            if ((!scrollAfterScaled) && (scaling)) {
                pendingScroll = false;
                return false;
            }

            // Only the first scroll of a gesture fires onScrollStart, and it passes the down event
            // event1.
            if (!pendingScroll) {
                pendingScroll = true;
                onScrollStart(event1);
            }

            if (lastScrollEvent != null) {
                lastScrollEvent.recycle();
            }
            lastScrollEvent = MotionEvent.obtain(event2);

            return listener.onScroll(event1, event2, distanceX, distanceY);
        }

        @Override
        public void onShowPress(MotionEvent event) {
            listener.onShowPress(event);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            return listener.onSingleTapConfirmed(event);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return listener.onSingleTapUp(event);
        }

        @Override
        public void onScrollStart(MotionEvent event) {
            listener.onScrollStart(event);
        }
    }

    public static abstract interface GestureListener extends GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, ScaleDetector.ScaleListener {
        public abstract void onScrollStart(MotionEvent event);

        public abstract void onScrollEnd(MotionEvent event);

        public abstract void onUpOrCancel(MotionEvent event);
    }

    /**
     * Adapter with empty void callbacks and false from every boolean one, so a subclass overrides
     * only the events it needs.
     */
    public static abstract class SimpleGestureListener implements GestureManager.GestureListener {
        @Override
        public void onScrollStart(MotionEvent event) {
        }

        @Override
        public void onScrollEnd(MotionEvent event) {
        }

        @Override
        public void onUpOrCancel(MotionEvent event) {
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent event) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            return false;
        }

        @Override
        public boolean onDown(MotionEvent event) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent event) {
        }

        @Override
        public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent event) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return false;
        }

        @Override
        public boolean onScale(ScaleDetector detector) {
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleDetector detector) {
            return false;
        }

        @Override
        public void onScaleEnd(ScaleDetector detector) {
        }
    }
}
