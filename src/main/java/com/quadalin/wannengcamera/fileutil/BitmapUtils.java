package com.quadalin.wannengcamera.fileutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.view.View;

/**
 * Bitmap helpers of the jigsaw and poster screens; the shared work is done by the de-watermark
 * BitmapUtils.
 */
public class BitmapUtils {

    /** The view as it draws now, at its laid-out size. */
    public static Bitmap captureView(View view) {
        return com.quadalin.wannengcamera.activity.deWatermark.BitmapUtils.viewToBitmap(view);
    }

    /** The top-left width x height part of the bitmap, limited to its size. */
    public static Bitmap cropSquare(Bitmap bitmap, int width, int height) {
        return Bitmap.createBitmap(bitmap, 0, 0, Math.min(width, bitmap.getWidth()), Math.min(height, bitmap.getHeight()));
    }

    /** Downloads the image on a worker thread and sends it to the handler as msg.obj. */
    public static void requestBitmap(String url, Handler handler) {
        com.quadalin.wannengcamera.activity.deWatermark.BitmapUtils.downloadBitmap(url, handler);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return com.quadalin.wannengcamera.activity.deWatermark.BitmapUtils.scaleBitmap(bitmap, width, height);
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return CommonUtils.resizeBitmap(bitmap, width, height);
    }

    /** A copy turned a quarter clockwise; null stays null. */
    public static Bitmap rotateBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap loadBitmapFromPath(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
