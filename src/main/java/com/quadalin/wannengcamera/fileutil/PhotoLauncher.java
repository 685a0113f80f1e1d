package com.quadalin.wannengcamera.fileutil;

import android.app.Activity;
import android.graphics.Bitmap;

import com.fl.flpush.manager.ImageLoader;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectModeConfig;

/**
 * Opens the photo picker for the jigsaw screens (result to onActivityResult with request code
 * 188) and sizes the bitmaps picked.
 */
public class PhotoLauncher {

    public static final int REQUEST_CODE = 188;

    public static void openAlbum(Activity activity, int mimeType, int maxSelectNum, boolean isCamera) {
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .setImageEngine(ImageLoader.Companion.getInstance())
                .setSelectionMode(maxSelectNum > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setMaxSelectNum(maxSelectNum)
                .isDisplayCamera(isCamera)
                .forResult(REQUEST_CODE);
    }

    public static void launchPicker(Activity activity, int mimeType, int maxSelectNum, boolean isCamera) {
        openAlbum(activity, mimeType, maxSelectNum, isCamera);
    }

    public static void pickImages(Activity activity, int mimeType, int maxSelectNum, boolean isCamera) {
        openAlbum(activity, mimeType, maxSelectNum, isCamera);
    }

    /** Bytes the bitmap's pixels take. */
    public static int bitmapSize(Bitmap bitmap) {
        return bitmap.getByteCount();
    }

    /** The bitmap scaled down by sampleSize on each side. */
    public static Bitmap shrinkBitmap(int sampleSize, Bitmap bitmap) {
        return CommonUtils.resizeBitmap(bitmap, bitmap.getWidth() / sampleSize, bitmap.getHeight() / sampleSize);
    }
}
