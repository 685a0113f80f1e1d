package com.quadalin.wannengcamera.fileutil;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;

import com.quadalin.wannengcamera.MyApplication;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Small helpers of the jigsaw screens, measured with the application's display metrics.
 */
public class CommonUtils {

    public static int dpToPxGlobal(float dp) {
        float density = MyApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int pxToDpGlobal(int px) {
        float density = MyApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    /**
     * mode 0 flips top to bottom, mode 1 flips left to right, mode 2 rotates by degrees.
     */
    public static Bitmap flipRotateBitmap(Bitmap bitmap, int mode, int degrees) {
        Matrix matrix = new Matrix();
        if (mode == 0) {
            matrix.postScale(1, -1);
        } else if (mode == 1) {
            matrix.postScale(-1, 1);
        } else {
            matrix.postRotate(degrees);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }

    /** Tells the media scanner about a saved image so the gallery shows it. */
    public static void scanImageFile(String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path)));
        MyApplication.getInstance().sendBroadcast(intent);
    }

    public static <T> void swapListItems(List<T> list, int from, int to) {
        Collections.swap(list, from, to);
    }

    /** Draws the view at its laid-out size into a new bitmap. */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static boolean isPackageInstalled(String packageName) {
        try {
            MyApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
