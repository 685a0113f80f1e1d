package com.quadalin.wannengcamera;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reaches controls as a finger does: touches at a point of a view, sent to its window's root once the
 * window has laid itself out, so a view with no size, off screen or under another view fails the tap.
 */
public final class Finger {
    private Finger() {}

    /** A DOWN/UP touch at the view's centre. */
    public static void tap(View v) {
        tapAt(v, 0.5f, 0.5f);
    }

    /** A DOWN/UP touch at a point of the view given as fractions of its width and height (a seek bar, a map). */
    public static void tapAt(View v, float fx, float fy) {
        float[] p = point(v, fx, fy);
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        send(root, MotionEvent.ACTION_DOWN, t, t, p[0], p[1]);
        send(root, MotionEvent.ACTION_UP, t, t + 60, p[0], p[1]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses at the view's centre, moves by dx, dy pixels in steps, and lifts. */
    public static void drag(View v, float dx, float dy) {
        float[] p = point(v, 0.5f, 0.5f);
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        send(root, MotionEvent.ACTION_DOWN, t, t, p[0], p[1]);
        for (int i = 1; i <= 10; i++) send(root, MotionEvent.ACTION_MOVE, t, t + 20L * i, p[0] + dx * i / 10, p[1] + dy * i / 10);
        send(root, MotionEvent.ACTION_UP, t, t + 260, p[0] + dx, p[1] + dy);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to the item, as a swipe would, and gives its view where the list shows it. */
    public static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue(name(list) + " shows item " + position, holder != null);
        return holder.itemView;
    }

    private static void send(View root, int action, long down, long at, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, at, action, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The window point at fx, fy of the view, after checking that a finger can reach it there. */
    private static float[] point(View v, float fx, float fy) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = name(v);
        assertTrue(name + " is shown", v.isShown());
        assertTrue(name + " has a size (" + v.getWidth() + "x" + v.getHeight() + ")", v.getWidth() > 0 && v.getHeight() > 0);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() * fx, y = at[1] + v.getHeight() * fy;
        View root = v.getRootView();
        Rect visible = new Rect();
        assertTrue(name + " lies in its window", v.getGlobalVisibleRect(visible)
                && x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        View hit = receiver(root, x, y);
        assertTrue(name + " lies under " + (hit == null ? "" : name(hit)), hit == null || hit == v || within(hit, v) || within(v, hit));
        return new float[] {x, y};
    }

    /** The topmost shown view at window point x, y that takes touches. */
    private static View receiver(View v, float x, float y) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View hit = receiver(g.getChildAt(i), x, y);
                if (hit != null) return hit;
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static boolean within(View child, View ancestor) {
        for (ViewParent p = child.getParent(); p instanceof View; p = p.getParent()) if (p == ancestor) return true;
        return false;
    }

    private static String name(View v) {
        try {
            if (v.getId() > 0) return "@" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            // an id made in code has no name
        }
        return v.getClass().getSimpleName();
    }
}
