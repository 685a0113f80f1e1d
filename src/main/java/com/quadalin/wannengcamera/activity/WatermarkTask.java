/*
 * Stamps a logo image onto every image path in a list and saves each result under its own path at
 * the given resolution, returning the same list once done. call decodes each image, overlays the
 * decoded logo at its top-left corner through BitmapUtils.processor, then saves. The callback, if
 * set, gets true once per path, before the code checks whether decoding worked.
 */
package com.quadalin.wannengcamera.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quadalin.wannengcamera.callback.BooleanCallback;
import com.quadalin.wannengcamera.utils.BitmapUtils;

import java.util.List;
import java.util.concurrent.Callable;

public class WatermarkTask implements Callable<List<String>> {
    private List<String> picFiles;
    private String waterPath;
    private int resolution = 0;
    private BooleanCallback callback;
    public WatermarkTask(List<String> picFile, String waterPath, int resolution,BooleanCallback cusSureInterface){
        this.picFiles = picFile;
        this.waterPath = waterPath;
        this.resolution = resolution;
        this.callback = cusSureInterface;
    }
    @Override
    public List<String> call() throws Exception {
        for(String tep : picFiles){
            Bitmap bitmap = BitmapFactory.decodeFile(tep);
            if (this.callback != null) {
                this.callback.onValueChanged(true);
            }
            // Paths that do not decode are skipped without saving, though the callback has already
            // fired for them.
            if (bitmap != null) {
                // The logo is decoded again for each image; if that fails, the image is saved
                // without it.
                Bitmap logoBm = BitmapFactory.decodeFile(waterPath);
                if (logoBm == null) {
                    BitmapUtils.processor.saveToFile(tep, bitmap, resolution);
                    continue;
                } else {
                    Bitmap newBitmap = BitmapUtils.processor.overlayAt(bitmap, logoBm, 0 ,0);
                    if(newBitmap != null) {
                        BitmapUtils.processor.saveToFile(tep, newBitmap, resolution);
                    }else {
                        BitmapUtils.processor.saveToFile(tep, bitmap, resolution);
                    }
                }

            }
        }
        return picFiles;
    }
}
