/*
 * Turns raw camera frame buffers into JPEG files, each save on its own background thread.
 * saveToList runs saveCapturedImage, which builds a bitmap from the buffer, scales it for the
 * selected zoom size, rotates it and, unless a stored preference says to skip it, adds a watermark
 * through applyDefaultWatermark. In beat mode it then parks the bitmap in MyApplication and
 * notifies CaptureDispatcher; otherwise it writes the file and passes it to StoragePaths for
 * location, time or plain saving. saveCaptured is a simpler path that writes into the app's
 * external files directory without a watermark and then notifies CaptureDispatcher. Both read
 * shared state from CameraConfig, and saveCapturedImage also reads MyApplication and ImageSource.
 */
package com.quadalin.wannengcamera.utils.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.bridge.CaptureDispatcher;
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel;
import com.quadalin.wannengcamera.utils.CameraConfig;
import com.quadalin.wannengcamera.utils.ImageSource;
import com.quadalin.wannengcamera.utils.PrefsStore;
import com.quadalin.wannengcamera.utils.ViewBitmapUtil;
import com.quadalin.wannengcamera.utils.StoragePaths;
import com.quadalin.wannengcamera.utils.WatermarkUtils;
import com.utils.toolbox.DateUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class ImageSaver {

    /**
     * The bitmap is created as size.getHeight() wide by size.getWidth() tall, so the buffer must
     * hold at least that many ARGB_8888 pixels (four bytes each). Otherwise copyPixelsFromBuffer
     * throws, and the outer catch logs the error.
     */
    private void saveCapturedImage(LinkedList<String> modeList, boolean enableSelectedModes,
                                   Size size, ByteBuffer buffer, int rotation, String id) {
        StoragePaths waterHttpApi = StoragePaths.INSTANCE;
        String title = waterHttpApi.getCameraDir();
        File parent = new File(title);
        // If the directory neither exists nor can be created, nothing is decoded and only an error
        // is logged.
        if (parent.exists() || parent.mkdirs()) {
            // The directory string and the formatted time are joined with no separator, so the
            // file lands inside the directory only if getCameraDir() already ends in one.
            String photoFilePath = title + new SimpleDateFormat(
                    DateUtils.DATE_PATTERN,
                    Locale.CHINA
            ).format(new Date()) + ".jpg";
            Bitmap originalBit = null;
            Bitmap rotatedBit = null;
            BufferedOutputStream os = null;
            String waterId = "";
            try {
                originalBit = Bitmap.createBitmap(
                        size.getHeight(),
                        size.getWidth(),
                        Bitmap.Config.ARGB_8888
                );
                originalBit.copyPixelsFromBuffer(buffer);
                Matrix matrix = new Matrix();
                // zoomIndex is one-based into the supported size list, and 0 means no scaling. For
                // example, a list entry 4000 wide and a capture size 2000 wide give rate 2.0,
                // which doubles both axes. An out-of-range index leaves the matrix unscaled.
                if (CameraConfig.zoomIndex > 0) {
                    List<Size> sizeList = CameraConfig.getSupportedSizes(CameraConfig.sizeKey, true);
                    int index = CameraConfig.zoomIndex - 1;
                    if (sizeList != null && index >= 0 && index < sizeList.size()) {
                        float rate = (float) sizeList.get(index).getWidth() / size.getWidth();
                        matrix.postScale(rate, rate);
                    }
                }
                // postRotate runs after postScale, so the image is scaled first and then rotated.
                matrix.postRotate(rotation);
                rotatedBit = Bitmap.createBitmap(
                        originalBit,
                        0,
                        0,
                        originalBit.getWidth(),
                        originalBit.getHeight(),
                        matrix,
                        true
                );
                // The source is recycled only when createBitmap produced a separate bitmap, so the
                // result itself is never freed.
                if (rotatedBit != originalBit) {
                    originalBit.recycle();
                }
                // 默认水印
                boolean skipWatermark = PrefsStore.getInstance(
                        MyApplication.getContext()
                ).getBoolean(13);
                boolean isShowPosition = false;
                boolean isShowTime = false;
                boolean isBeat = false;
                // When the preference is set, all three flags stay false, so the image goes
                // straight to the plain savePhoto path.
                if (skipWatermark) {
                    originalBit = rotatedBit;
                } else {
                    originalBit = applyDefaultWatermark(rotatedBit);
                    // applyDefaultWatermark hands back its input when there is no watermark
                    // bitmap, so the rotated image is freed only when a new bitmap was returned.
                    if (originalBit != rotatedBit && !rotatedBit.isRecycled()) {
                        rotatedBit.recycle();
                    }
                    // 预处理失败时回收的是当前图片
                    rotatedBit = originalBit;
                    ImageSource imageSource = ImageSource.Companion.getInstance();
                    BaseWaterModel baseWaterModel = imageSource != null ? imageSource.getWaterData() : null;
                    // 水印ID
                    if (baseWaterModel != null && !TextUtils.isEmpty(baseWaterModel.getId())) {
                        waterId = baseWaterModel.getId();
                        WatermarkUtils.Companion watermarkUtils = WatermarkUtils.Companion;
                        isShowPosition = watermarkUtils.isLocationWaterId(baseWaterModel.getId());
                        isShowTime = watermarkUtils.isPatternTimeWaterId(baseWaterModel.getId());
                        isBeat = watermarkUtils.isBeatMode101(baseWaterModel)
                                && baseWaterModel.getBeatMode();
                    }
                    // In beat mode no file is written here. The first shot, with both slots empty,
                    // goes to cameraBitmap with code 1283, and any later shot goes to thumbBitmap
                    // with code 1284. Returning before the inner try skips its finally, so the
                    // bitmap is not recycled and stays owned by those fields.
                    if (isBeat) {
                        if (MyApplication.cameraBitmap == null
                                && MyApplication.thumbBitmap == null
                        ) {
                            MyApplication.cameraBitmap = originalBit;
                            CaptureDispatcher.notifyFileSaved(photoFilePath, 1283);
                        } else {
                            MyApplication.thumbBitmap = originalBit;
                            CaptureDispatcher.notifyFileSaved(photoFilePath, 1284);
                        }
                        return;
                    }
                }
                try {
                    FileOutputStream fos = new FileOutputStream(photoFilePath);
                    os = new BufferedOutputStream(fos);
                    // compress reports failure by returning false. Turning that into an
                    // IOException sends control to the catch, so the path is never added to the
                    // list and no StoragePaths call runs.
                    if (!originalBit.compress(Bitmap.CompressFormat.JPEG, 100, os)) {
                        throw new IOException("Unable to encode captured image");
                    }
                    os.flush();
                    os.close();
                    // Setting os to null keeps the finally block from flushing and closing a
                    // stream that is already closed.
                    os = null;
                    // The path is added only once the file has been written.
                    if (modeList != null && enableSelectedModes) {
                        // Each save runs on its own thread, so concurrent saves can add to the
                        // same list and must hold its lock.
                        synchronized (modeList) {
                            modeList.add(photoFilePath);
                        }
                    }
                    // If a watermark id matches both checks, the location save wins over the time
                    // save. The zero coordinates and empty callbacks are the arguments passed
                    // here.
                    if (isShowPosition) {
                        waterHttpApi.saveLocationPhoto(
                                photoFilePath,
                                originalBit,
                                id,
                                enableSelectedModes,
                                0.0,
                                0.0F,
                                0.0F,
                                result -> {}
                        );
                    } else if (isShowTime) {
                        waterHttpApi.saveTimePhoto(
                                photoFilePath,
                                waterId,
                                originalBit,
                                id,
                                enableSelectedModes,
                                0.0,
                                0.0F,
                                0.0F,
                                result -> {}
                        );
                    } else {
                        waterHttpApi.savePhoto(
                                photoFilePath,
                                id,
                                enableSelectedModes
                        );
                    }
                } catch (Exception | OutOfMemoryError e) {
                    // Failures while writing or handing off the file are handled here, so the
                    // outer catch sees only failures while decoding, transforming or watermarking.
                    Log.e(TAG, "Unable to save captured image", e);
                } finally {
                    if (os != null) {
                        try {
                            os.flush();
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Every save path is done with the bitmap once the file is written.
                    if (originalBit != null && !originalBit.isRecycled()) {
                        originalBit.recycle();
                    }
                }
            } catch (Exception | OutOfMemoryError e) {
                // By this point rotatedBit points at whichever bitmap is current: the rotated one,
                // or the watermarked one after reassignment.
                Log.e(TAG, "Unable to prepare captured image", e);
                if (rotatedBit != null && !rotatedBit.isRecycled()) {
                    rotatedBit.recycle();
                }
            }
        } else {
            Log.e(TAG, "图片目录异常");
        }
    }

    /**
     * 应用默认水印
     */
    private Bitmap applyDefaultWatermark(Bitmap bitmap) {
        // 默认水印图片
        Bitmap defaultWatermarkBitmap = MyApplication.defaultBitmap;
        // 当前水印模型支持时改用水印图片
        if (ImageSource.Companion.getInstance() != null) {
            // The model's watermark bitmap replaces the default only when WatermarkUtils supports
            // the model. If the chosen bitmap is null, even when the default is set, the input
            // comes back unchanged.
            BaseWaterModel currGroupImg = ImageSource.Companion.getInstance().getWaterData();
            if (currGroupImg != null && WatermarkUtils.Companion.isSupported(currGroupImg)) {
                defaultWatermarkBitmap = MyApplication.watermarkBitmap;
            }
        }
        // A recycled input is also returned as is and is not processed.
        if (defaultWatermarkBitmap != null && !bitmap.isRecycled()) {
            return ViewBitmapUtil.Companion.process(bitmap, defaultWatermarkBitmap, "");
        }
        return bitmap;
    }

    /**
     * The arguments are reordered for saveCapturedImage: isTakes becomes enableSelectedModes and
     * name becomes the id. The buffer is read later on the new thread, so its contents must stay
     * intact until that copy runs. Separate calls run in no fixed order.
     */
    public void saveToList(LinkedList<String> selectedModeList,
                           ByteBuffer buffer, String name, Size size, int r, boolean isTakes) {
        new Thread(() -> saveCapturedImage(selectedModeList, isTakes, size, buffer, r, name)).start();
    }

    /**
     * Unlike saveToList, this path applies no watermark, updates no list and notifies with code 0.
     */
    public void saveCaptured(Context context,
                             ByteBuffer buffer, String name, Size size, int r) {
        new Thread(() -> {
            String title = context.getExternalFilesDir(null).toString();
            File parentFile = new File(title);
            if (parentFile.exists() || parentFile.mkdirs()) {
                // The name follows the pattern IMG_<millis>_<name>.jpg, for example
                // IMG_123_back.jpg when the clock reads 123 and name is "back".
                String fileName = "IMG_" + System.currentTimeMillis() + "_" + name + ".jpg";
                title = title + "/" + fileName;
                Log.e(TAG, "run: " + title);
                Bitmap original = null;
                Bitmap rotated = null;
                try {
                    original = Bitmap.createBitmap(size.getHeight(), size.getWidth(), Bitmap.Config.ARGB_8888);
                    original.copyPixelsFromBuffer(buffer);
                    // Here the rotation comes before the scale. The scale is uniform (scaleX
                    // equals scaleY, both about the origin), so it commutes with the rotation and
                    // the result matches saveCapturedImage.
                    Matrix matix = new Matrix();
                    matix.postRotate(r);
                    if (CameraConfig.zoomIndex > 0) {
                        List<Size> sizeList = CameraConfig.getSupportedSizes(CameraConfig.sizeKey, true);
                        int zoomIndex = CameraConfig.zoomIndex - 1;
                        if (sizeList != null && zoomIndex >= 0 && zoomIndex < sizeList.size()) {
                            float scaleX = sizeList.get(zoomIndex).getWidth() / (float) size.getWidth();
                            float scaleY = sizeList.get(zoomIndex).getWidth() / (float) size.getWidth();
                            matix.postScale(scaleX, scaleY);
                        }
                    }
                    rotated = Bitmap.createBitmap(
                            original,
                            0,
                            0,
                            original.getWidth(),
                            original.getHeight(),
                            matix, true
                    );
                    if (rotated != original) {
                        original.recycle();
                    }
                    // Save image to file.
                    try (BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(title))) {
                        if (!rotated.compress(Bitmap.CompressFormat.JPEG, 100, os)) {
                            throw new IOException("Unable to encode captured image");
                        }
                        os.flush();
                    }
                    // The notification is sent only after the file has been fully written and
                    // closed.
                    CaptureDispatcher.notifyFileSaved(title, 0);
                } catch (Exception | OutOfMemoryError e) {
                    Log.e(TAG, "Unable to save captured image", e);
                } finally {
                    // This path keeps no reference to the rotated bitmap, so it is freed after
                    // both success and failure.
                    if (rotated != null && !rotated.isRecycled()) {
                        rotated.recycle();
                    }
                }
            } else {
                Log.e(TAG, "图片目录异常");
            }
        }).start();
    }

    /**
     * This tag is used by every log call in the class.
     */
    private static final String TAG = "SaveOenImage";

}
