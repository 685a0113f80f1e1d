/*
 * Forwards three kinds of image event, a ready bitmap, a position change or a style change, to one
 * static listener, which each setListener call replaces. Every notify method calls the listener
 * directly on the caller's thread and does nothing when no listener is set.
 */
package com.quadalin.wannengcamera.bridge;

import android.graphics.Bitmap;

public class ImageDispatcher {

    private static ImageListener listener;

    public static void setListener(ImageListener l) {
        listener = l;
    }

    public static void notifyBitmap(Bitmap bitmap) {
        if (listener != null) {
            listener.onBitmapReady(bitmap);
        }
    }

    /**
     * 图片位置变化通知
     */
    public static void notifyPosition(int pos, float x, float y, boolean xStatues, boolean yStatues, String bitmap, int displayHeight) {
        if (listener != null) {
            listener.onPositionChanged(pos, x, y, xStatues, yStatues, bitmap, displayHeight);
        }
    }

    public static void notifyStyle(float zoom, float trans, boolean isOutLine, boolean isRound, String path, String bgColor, int brandStyle) {
        if (listener != null) {
            listener.onStyleChanged(zoom, trans, isOutLine, isRound, path, bgColor, brandStyle);
        }

    }

    /**
     * Callbacks run synchronously inside the notify call, so a slow implementation holds up the
     * code that notified.
     */
    public interface ImageListener {
        void onStyleChanged(float zoom, float trans, boolean isOutLine, boolean isRound, String path, String bgColor, int brandStyle);

        void onPositionChanged(int pos, float x, float y, boolean xStatues, boolean yStatues, String bitmap, int displayHeight);

        void onBitmapReady(Bitmap processedBitmap);

    }
}
