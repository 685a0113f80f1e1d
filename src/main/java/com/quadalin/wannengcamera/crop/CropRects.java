package com.quadalin.wannengcamera.crop;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

/**
 * Fits a bitmap into a view by aspect ratio. The result is a centred rect in view coordinates.
 */
public class CropRects {

    /**
     * Return a rectangle within the specified view that matches the specified bitmap aspect ratio.
     * The rectangle describes the size and position of the image when it is fit to the view.
     */
    public static Rect getFitRect(int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight) {
        return computeFitRect(bitmapWidth, bitmapHeight, viewWidth, viewHeight);
    }

    /**
     * Before layout a View reports width and height 0. With a positive-sized bitmap the result is
     * then Rect(0,0,0,0).
     */
    public static Rect getFitRect(Bitmap bitmap, View view) {
        final int bw = bitmap.getWidth();
        final int bh = bitmap.getHeight();
        final int vw = view.getWidth();
        final int vh = view.getHeight();
        return computeFitRect(bw, bh, vw, vh);
    }

    /**
     * Computes the rectangle within the specified view dimensions that matches the specified bitmap
     * aspect ratio, centered in the view.
     */
    private static Rect computeFitRect(int bw, int bh, int vw, int vh) {

        // scale factors are only finite when the bitmap is larger than the view
        double wScale = Double.POSITIVE_INFINITY;
        if (vw < bw) {
            wScale = ((double) vw) / bw;
        }

        double hScale = Double.POSITIVE_INFINITY;
        if (vh < bh) {
            hScale = ((double) vh) / bh;
        }

        double h, w;
        // A bitmap that fits in both directions keeps its own size and is only centred, never
        // upscaled. For example, 200x100 in 1000x1000 gives Rect(400,450,600,550).
        if (wScale == Double.POSITIVE_INFINITY &&
            hScale == Double.POSITIVE_INFINITY) {
            h = bh;
            w = bw;
        }
        else if (wScale <= hScale) {
            w = vw;
            h = bh * w / bw;
        }
        else {
            h = vh;
            w = bw * h / bh;
        }

        int x, y;

        // w == vw (no horizontal margin)
        if (w == vw) {
            y = (int) Math.round((vh - h) / 2.0);
            x = 0;
        }
        // h == vh (no vertical margin)
        else if (h == vh) {
            x = (int) Math.round((vw - w) / 2.0);
            y = 0;
        }
        else {
            x = (int) Math.round((vw - w) / 2.0);
            y = (int) Math.round((vh - h) / 2.0);
        }
        // Rounding up keeps a fractional width or height from losing its last pixel at right or
        // bottom.
        return new Rect(x, y, x + (int) Math.ceil(w), y + (int) Math.ceil(h));
    }
}
