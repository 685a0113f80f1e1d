// Stands for uCrop (PictureSelector fork, io.github.lucksiege:ucrop, not served): builds the crop
// request and crops at once instead of opening the crop page. With free-style cropping and no frame
// moved, the crop page's result is the whole image, written in the chosen format and quality.
package com.yalantis.ucrop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.model.CutInfo;
import com.yalantis.ucrop.util.CutResultManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

public class UCrop {
    private final Uri source;
    private final Uri destination;
    private final String sourcePath;
    private Bundle options = new Bundle();

    private UCrop(Uri source, Uri destination, String sourcePath) {
        this.source = source;
        this.destination = destination;
        this.sourcePath = sourcePath;
    }

    public static UCrop of(Uri source, Uri destination, String sourcePath) {
        return new UCrop(source, destination, sourcePath);
    }

    /**
     * Replaces any earlier options; start reads back only compression format and quality, so
     * colour, frame, gesture and cut-list settings have no effect.
     */
    public UCrop withOptions(Options o) {
        options = o.getOptionBundle();
        return this;
    }

    /** Crops the source into the destination and hands the result to the waiting screen. */
    public void start(Activity activity) {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(
                options.getString(Options.EXTRA_COMPRESSION_FORMAT_NAME, Bitmap.CompressFormat.JPEG.name()));
        int quality = options.getInt(Options.EXTRA_COMPRESSION_QUALITY, Options.DEFAULT_COMPRESS_QUALITY);
        // a bare path (as callers pass on Android Q and later) is read as a file
        Uri from = source.getScheme() == null ? Uri.fromFile(new java.io.File(source.getPath())) : source;
        try (InputStream in = activity.getContentResolver().openInputStream(from)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // An undecodable source ends here with no file written and no result dispatched.
            if (bitmap == null) return;
            // The copy covers the full image: no frame, aspect ratio, rotation or scaling is
            // applied.
            Bitmap cropped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
            try (OutputStream out = activity.getContentResolver().openOutputStream(destination)) {
                cropped.compress(format, quality, out);
            }
            CutInfo info = new CutInfo(sourcePath, destination.getPath());
            info.setNeedUpload(true);
            // The result goes straight to CutResultManager rather than through onActivityResult,
            // as it would from uCrop's own activity.
            CutResultManager.dispatch(new ArrayList<>(Collections.singletonList(info)));
        } catch (Exception e) {
            // Failures are only logged, and the caller receives no result.
            e.printStackTrace();
        }
    }

    public static class Options {
        public static final String EXTRA_COMPRESSION_FORMAT_NAME = "com.yalantis.ucrop.CompressionFormatName";
        public static final String EXTRA_COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality";
        public static final int DEFAULT_COMPRESS_QUALITY = 90;
        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() { return optionBundle; }

        public void setToolbarColor(int color) { optionBundle.putInt("com.yalantis.ucrop.ToolbarColor", color); }
        public void setStatusBarColor(int color) { optionBundle.putInt("com.yalantis.ucrop.StatusBarColor", color); }
        public void setToolbarWidgetColor(int color) { optionBundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", color); }
        public void setCircleDimmedLayer(boolean b) { optionBundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", b); }
        public void setShowCropFrame(boolean b) { optionBundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", b); }
        public void setHideBottomControls(boolean b) { optionBundle.putBoolean("com.yalantis.ucrop.HideBottomControls", b); }
        public void setShowCropGrid(boolean b) { optionBundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", b); }
        public void setDragFrameEnabled(boolean b) { optionBundle.putBoolean("com.yalantis.ucrop.isDragFrame", b); }
        public void setScaleEnabled(boolean b) { optionBundle.putBoolean("com.yalantis.ucrop.scale", b); }
        public void setRotateEnabled(boolean b) { optionBundle.putBoolean("com.yalantis.ucrop.rotate", b); }
        public void setFreeStyleCropEnabled(boolean b) { optionBundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", b); }
        public void setCompressionQuality(int q) { optionBundle.putInt(EXTRA_COMPRESSION_QUALITY, q); }
        public void setCompressionFormat(Bitmap.CompressFormat f) { optionBundle.putString(EXTRA_COMPRESSION_FORMAT_NAME, f.name()); }
        public void setCutListData(ArrayList<String> list) { optionBundle.putStringArrayList("com.yalantis.ucrop.cuts", list); }
        public void isOpenWhiteStatusBar(boolean b) { optionBundle.putBoolean("com.yalantis.ucrop.openWhiteStatusBar", b); }
        public void isMultipleSkipCrop(boolean b) { optionBundle.putBoolean("com.yalantis.ucrop.skip_multiple_crop", b); }
    }
}
