/*
 * Static helpers shared by the camera screens and the watermark templates. They load, rotate,
 * scale and encode images, find the newest capture on external storage, open the picture picker
 * with fixed settings, and supply the option lists, icon arrays and menu rows that the editors
 * show. Stored texts carry the app's SIGN marker, and text helpers such as formatText, formatLoLa
 * and formatDate strip it through formatValue, many of them under several alias names that only
 * forward. A template's rows come from buildInfoList, which picks WaterInfoBuilder or
 * buildDefaultItems by model type. The few instance-only arrays are reached through the shared
 * helper instance.
 */
package com.quadalin.wannengcamera.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.info.FileInfo;
import com.quadalin.wannengcamera.info.TitleTextInfo;
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel;
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model;
import com.quadalin.wannengcamera.info.waterModel.Water_68_Model;
import com.quadalin.wannengcamera.info.waterModel.Water_84_Model;
import com.quadalin.wannengcamera.info.waterModel.Water_89_Model;
import com.quadalin.wannengcamera.info.waterModel.Water_97_Model;
import com.quadalin.wannengcamera.info.waterModel.Water_107_Model;
import com.quadalin.wannengcamera.info.waterModel.Water_110_Model;
import com.quadalin.wannengcamera.info.RouteMapNumberDto;
import com.quadalin.wannengcamera.fileutil.GifEncoder;
import com.zenrelor.pictureold.lib.config.PictureMimeType;
import com.zenrelor.pictureold.lib.PicturePicker;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Mixes static helpers with a few instance methods (shape icons, shading images, sign colours),
 * which callers reach through the static helper field.
 */
public  class DataUtils {

    /**
     * Compares the text after the last dot, lower-cased, so "IMG.JPG" passes, and a name without a
     * dot is compared whole. mp4 counts here too, so videos saved beside photos also qualify as
     * the latest capture.
     */
    private static boolean isImageFile(String filePath) {
        String extensionName = filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase();
        return extensionName.equals("jpg") || extensionName.equals("png") || extensionName.equals("gif")
                || extensionName.equals("jpeg")
                || extensionName.equals("bmp") || extensionName.equals("mp4");
    }

    /**
     * Only the mp4 extension counts; this is used for the compose folder, where images are
     * ignored.
     */
    private static boolean isVideoFile(String filePath) {
        String extensionName = filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase();
        return extensionName.equals("mp4");
    }

    /**
     * Encodes every listed image as one GIF frame into an in-memory buffer and writes that buffer
     * to outGifPath once encoding has finished, first deleting a non-empty older file. An empty
     * path list still produces a finished GIF with no frames. Returns the path it was given.
     */
    public static String createGif(String outGifPath, List<String> paths, int fps, int width, int height) throws IOException {
        File gifFile = new File(outGifPath);
        if (gifFile.exists() && gifFile.length() > 0) {
            gifFile.delete();
        }
        GifEncoder localGifEncoder;
        ByteArrayOutputStream baos;
        baos = new ByteArrayOutputStream();
        localGifEncoder = new GifEncoder();
        // 初始化
        localGifEncoder.start(baos);
        localGifEncoder.setRepeat(0);
        // 设置帧频率
        localGifEncoder.setFrameRate(fps);
        localGifEncoder.setTransparentColor(android.graphics.Color.BLACK);
        if (paths.size() > 0) {
            // Each path is decoded at full resolution and added in list order, so frame order
            // follows paths.
            for (int i = 0; i < paths.size(); i++) {
                Bitmap src = BitmapFactory.decodeFile(paths.get(i));
                localGifEncoder.addFrame(src);
            }
        }
        localGifEncoder.finish();// 最后关闭
        // The output file is opened only after finish, so an exception while encoding creates no
        // output file; the finally block closes both streams even if the write throws.
        FileOutputStream fos = new FileOutputStream(outGifPath);
        try {
            baos.writeTo(fos);
            baos.flush();
            fos.flush();
        } finally {
            baos.close();
            fos.close();
        }
        return outGifPath;
    }

    /**
     * Picks the byte count that the running API level supports. From level 19 it uses
     * getAllocationByteCount, which can exceed the pixel size when a bitmap is reused; from level
     * 12 it uses getByteCount; before that, row bytes times height. A 100×100 ARGB_8888 bitmap
     * gives 100 × 4 × 100 = 40000.
     */
    public static int getBitmapByteCount(Bitmap bitmap) {
        final int currentApiVersion = Build.VERSION.SDK_INT;
        int count = 0;
        if (currentApiVersion >= 19) {
            count = bitmap.getAllocationByteCount();
        } else if (currentApiVersion >= 12) {
            count = bitmap.getByteCount();
        } else {
            count = bitmap.getRowBytes() * bitmap.getHeight();
        }
        return count;
    }

    /**
     * Lower-cases before hashing, so "A.JPG" and "a.jpg" give the same key; String.hashCode can be
     * negative, giving a leading minus sign.
     */
    private static String hashPath(String path) {
        return String.valueOf(path.toLowerCase().hashCode());
    }

    /**
     * Returns the newest capture by last-modified time across DCIM/CameraV2 (photos and mp4, type
     * 0) and its compose subfolder (mp4 only, type 1), or null when neither folder has a match. A
     * missing folder makes listFiles return null and is skipped.
     */
    public static String getLatestPhotoPath(Context context) {

        List<FileInfo> fileInfoList = new ArrayList<>();
        String camera = Environment.getExternalStorageDirectory().toString() + "/DCIM/CameraV2";
        File newFile = new File(camera);
        File[] files = newFile.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (isImageFile(files[i].getPath()))
                    fileInfoList.add(new FileInfo(files[i].getPath(), 0, files[i].lastModified()));
            }
        }
        String composeStr = Environment.getExternalStorageDirectory().toString() + "/DCIM/CameraV2/compose";
        File composeFile = new File(composeStr);
        File[] composeFiles = composeFile.listFiles();
        if (composeFiles != null) {
            for (int i = 0; i < composeFiles.length; i++) {
                if (isVideoFile(composeFiles[i].getPath()))
                    fileInfoList.add(new FileInfo(composeFiles[i].getPath(), 1, composeFiles[i].lastModified()));
            }
        }

        // Negating Long.compare sorts newest first, so index 0 holds the latest file; equal times
        // keep their listing order because Collections.sort is stable.
        Collections.sort(fileInfoList, new Comparator<FileInfo>() {
            @Override
            public int compare(FileInfo details1, FileInfo details2) {
                return -Long.compare(details1.getCreateTime(), details2.getCreateTime());
            }
        });
        if (fileInfoList.size() > 0) {
            return fileInfoList.get(0).getPath();
        }
        return null;
    }

    /**
     * Prefers DCIM/Screenshots when that folder exists; otherwise returns the Pictures/Screenshots
     * path without checking that it exists.
     */
    public static String getScreenshotDirectory() {
        String screenshotPath = Environment.getExternalStorageDirectory().toString() + "/DCIM/Screenshots";
        File screenshotFolder = new File(screenshotPath);
        if (!screenshotFolder.exists()) {
            screenshotPath = Environment.getExternalStorageDirectory().toString() + "/Pictures/Screenshots";
        }
        return screenshotPath;
    }

    /** The grey placeholder shown where a value has not been typed yet. */
    public static String getPlaceholderText() { return "请输入"; }

    /**
     * Returns the same text as getPlaceholderText.
     */
    public static String getDefaultFont() { return getPlaceholderText(); }

    /** Days since 1970-01-01 of a "yyyy-MM-dd" date (the first ten characters are read). */
    public static long toDayCount(String date) {
        // Only the first ten characters are parsed, so "yyyy-MM-dd HH:mm" input also works;
        // shorter text throws StringIndexOutOfBoundsException, and a non-ISO date throws
        // DateTimeParseException.
        return java.time.LocalDate.parse(date.substring(0, 10)).toEpochDay();
    }

    /** The model's time (shown while its 时间 is on) and the time-of-day label (e.g. 上午) beside it, shown when the model has it on. */
    public static void applyTimeSelection(BaseWaterModel model, android.widget.TextView time, android.widget.TextView horizon, boolean show, String selection) {
        WatermarkUtils2.INSTANCE.setTextAnimated(time, model.time, false);
        time.setVisibility(model.iscTime() ? android.view.View.VISIBLE : android.view.View.GONE);
        horizon.setText(selection);
        horizon.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** Longitude and latitude of a "lo,la" value into their two views, shown when show is set. */
    public static void applyLoLa(android.widget.TextView lo, android.widget.TextView la, String loLa, boolean show) {
        // Each half is read by splitting the SIGN-free text at the comma, so "113.1,23.2" fills
        // "113.1" and "23.2"; text without a comma leaves the latitude view empty.
        lo.setText(formatValue(loLa, true));
        la.setText(formatValue(loLa, false));
        // Both coordinate views share one visibility value.
        int visibility = show ? android.view.View.VISIBLE : android.view.View.GONE;
        lo.setVisibility(visibility);
        la.setVisibility(visibility);
    }
    /**
     * Opens the picker from the activity for exactly one image (min and max both 1) in a
     * three-column grid, with code as its request code. openPickerWithLauncher repeats this chain
     * except for p(false) and the launcher.
     */
    public static void openPicker(Activity activity, int code) {
        PicturePicker.create(activity)
                .mimeType(PictureMimeType.ofImage())
                .P(R.style.picture_card_point_animation_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .A(true)
                .B(false)
                .g(false)
                .o(false)
                .s(true)
                .f(true)
                .b(true)
                .r(false)
                .O(true)
                .k(160, 160)
                .T(3, 4)
                .l(false)
                .q(false)
                .j(true)
                .a(false)
                .L(true)
                .M(true)
                .w(false)
                .F(null)
                .p(true)
                .v(100)
                .forResult(code);//requestCode
    }

    /**
     * Activity picker with the caller's media type and maximum count; isClip is passed to f and
     * isZoom to r. Unlike openPicker, this chain has no k or T calls.
     */
    public static void openPickerWithOptions(Activity activity, int num, boolean isClip, boolean isZoom, int code, int pictureType) {
        PicturePicker.create(activity)
                .mimeType(pictureType)
                .P(R.style.picture_card_point_animation_style)
                .maxSelectNum(num)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .A(true)
                .B(false)
                .g(false)
                .o(false)
                .s(true)
                .f(isClip)
                .b(true)
                .r(isZoom)
                .O(true)
                .l(false)
                .q(false)
                .j(true)
                .a(false)
                .L(true)
                .M(true)
                .w(false)
                .F(null)
                .p(true)
                .v(100)
                .forResult(code);//requestCode
    }

    /**
     * Fragment shortcut: forwards to openPickerForFragmentFull with x and y both 1 and isPt true.
     */
    public static void openPickerForFragment(Fragment fragment, int index, int num, boolean clip, int code, int pictureType) {

        openPickerForFragmentFull(fragment, index, num, clip, 1, 1, code, pictureType,true);
    }

    /**
     * The fragment picker that openPickerForFragment and openPickerForFragmentSimple forward to.
     * index goes to I, isPt to K and the x, y pair to T, with p(false) where openPicker uses
     * p(true).
     */
    public static void openPickerForFragmentFull(Fragment fragment, int index, int num, boolean clip, int x, int y, int code, int pictureType,boolean isPt) {
        PicturePicker.create(fragment)
                .mimeType(pictureType)
                .P(R.style.picture_card_point_animation_style)
                .maxSelectNum(num)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .A(true)
                .B(false)
                .g(false)
                .o(false)
                .s(true)
                .f(clip)
                .b(true)
                .O(true)
                .k(160, 160)
                .T(x, y)
                .l(false)
                .q(false)
                .j(true)
                .a(false)
                .L(true)
                .M(true)
                .w(false)
                .F(null)
                .p(false)
                .v(100)
                .K(isPt)
                .I(index)
                .forResult(code);//requestCode
    }

    /**
     * Same as openPickerForFragment, but with index 0 and isPt false.
     */
    public static void openPickerForFragmentSimple(Fragment fragment, int num, boolean clip, int code, int pictureType) {
        openPickerForFragmentFull(fragment,0, num, clip, 1, 1, code, pictureType,false);
    }


    public static void openPickerForFragmentZoom(Fragment fragment, int num, boolean clip, boolean zoom, int code, int pictureType) {
        PicturePicker.create(fragment)
                .mimeType(pictureType)
                .P(R.style.picture_card_point_animation_style)
                .maxSelectNum(num)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .A(true)
                .B(false)
                .g(false)
                .o(false)
                .s(true)
                .f(clip)
                .b(true)
                .r(zoom)
                .O(true)
                .k(160, 160)
                .l(false)
                .q(false)
                .j(true)
                .a(false)
                .L(true)
                .M(true)
                .w(false)
                .F(null)
                .p(true)
                .v(100)
                .I(0)
                .forResult(code);//requestCode
    }


    /**
     * Decodes the file, then turns it by its EXIF orientation. A missing file is logged and gives
     * null, and BitmapFactory also returns null for data it cannot decode.
     */
    public static Bitmap loadBitmapFromFile(String filePath) {
        Bitmap loadedBm = null;
        try {
            BufferedInputStream stream = new BufferedInputStream(new FileInputStream(filePath));
            loadedBm = BitmapFactory.decodeStream(stream);
            // readExifRotation opens the file again by path, separately from the stream being
            // decoded.
            int rotateDegree = readExifRotation(filePath);//读取旋转角度
            if (rotateDegree != 0) {
                // rotateBitmap recycles the decoded bitmap, so only the rotated copy may be used
                // afterwards.
                loadedBm = rotateBitmap(rotateDegree, loadedBm);
            }
            stream.close();
        } catch (FileNotFoundException e) {
            Log.e("openImageF", e.toString());
        } catch (IOException e) {
            Log.e("openImageI", e.toString());
        }
        return loadedBm;
    }

    /**
     * Stores clickType in the shared static PickKind.current, then opens the picker from the
     * activity for all media types and one to nine items, with T given 1 and 1. The index 272 and
     * the request code 1296 are fixed, so result handling must check 1296 whatever clickType was.
     */
    public static void openCropPicker(Activity activity, int clickType) {
        com.zenrelor.pictureold.lib.config.PickKind.current = clickType;
        PicturePicker.create(activity)
                .mimeType(PictureMimeType.ofAll())
                .P(R.style.picture_card_point_animation_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .A(true)
                .B(false)
                .g(false)
                .o(false)
                .s(true)
                .f(false)
                .b(true)
                .O(true)
                .k(160, 160)
                .T(1, 1)
                .l(false)
                .q(false)
                .j(true)
                .a(false)
                .L(true)
                .M(true)
                .w(false)
                .F(null)
                .p(false)
                .v(100)
                .K(true)
                .I(272)
                .forResult(1296);//requestCode
    }

    /**
     * Same settings as openPicker except p(false), with the result returned through launcher
     * instead of a request code.
     */
    public static void openPickerWithLauncher(Activity activity, ActivityResultLauncher<Intent> launcher) {
        PicturePicker.create(activity)
                .mimeType(PictureMimeType.ofImage())
                .P(R.style.picture_card_point_animation_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .A(true)
                .B(false)
                .g(false)
                .o(false)
                .s(true)
                .f(true)
                .b(true)
                .r(false)
                .O(true)
                .k(160, 160)
                .T(3, 4)
                .l(false)
                .q(false)
                .j(true)
                .a(false)
                .L(true)
                .M(true)
                .w(false)
                .F(null)
                .p(false)
                .v(100)
                .forResult(launcher);
    }
    // EXIF信息返回的是旋转角度
    public static int readExifRotation(String filePath){
        // Any orientation not matched below, such as the mirrored ones, and any read error leave
        // the angle at 0.
        int degree = 0;
        try {
            // 使用ExifInterface类读取Exif旋转信息
            ExifInterface exifInterface = new ExifInterface(filePath);
            // A file without the orientation tag reads as ORIENTATION_NORMAL, which maps to 0.
            int rotation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (rotation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                    degree = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Printed to standard output on every call, including the 0 case.
        System.out.println("图片旋转了：" + degree + " 度");
        return degree;
    }
    /**
     * Rotates through a Matrix and createBitmap with filtering on; for 90 or 270 the sides swap,
     * so 4000×3000 becomes 3000×4000. The source bitmap is recycled, so callers must not draw it
     * afterwards; loadBitmapFromFile calls this only for non-zero angles.
     */
    public static Bitmap rotateBitmap(int orientationDegree, Bitmap rotateBitmap) {
        // 使用Matrix对位图进行旋转
        Matrix rotateMatrix = new Matrix();
        // 设置旋转角度来调整图片
        rotateMatrix.postRotate(orientationDegree);
        // 旋转后的图片
        Bitmap rotatedBit = Bitmap.createBitmap(rotateBitmap, 0, 0,
                rotateBitmap.getWidth(), rotateBitmap.getHeight(), rotateMatrix, true);
        // 回收原始位图
        rotateBitmap.recycle();
        return rotatedBit;
    }

    /**
     * Draws the bitmap stretched into a new ARGB_8888 bitmap whose sides are the originals times
     * worSize, truncated to int: 1080×1920 at 0.5 gives 540×960. A factor that makes a side 0
     * makes createBitmap throw. The source bitmap is not recycled.
     */
    public static Bitmap scaleBitmap(float worSize, Bitmap bitmap) {
        // 缩放比例
        float scale = worSize;
        // 创建一个空白的Bitmap
        Bitmap newBitmap = Bitmap.createBitmap((int) (bitmap.getWidth() * scale),
                (int) (bitmap.getHeight() * scale), Bitmap.Config.ARGB_8888);
        // 创建Canvas对象，将缩放后的Bitmap绘制到新的Bitmap上
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(bitmap, null, new RectF(0, 0, bitmap.getWidth() * scale, bitmap.getHeight() * scale), null);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        return  newBitmap;
    }

    public static void scanMediaFile(String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path));
        MyApplication.getInstance().sendBroadcast(mediaScanIntent);
    }

    // The alpha hex pair ("00" to "FF") of each opacity percent 0 to 100, indexed by the percent.
    public static List<String> getAlphaList() {
        List<String> list = new ArrayList<>();
        for (int percent = 0; percent <= 100; percent++) {
            // percent times 255 is computed as an int, then divided as a float and rounded: 50
            // gives 127.5, rounded to 128 and written "80"; 100 gives "FF". The list has 101
            // entries.
            list.add(String.format("%02X", Math.round(percent * 255 / 100f)));
        }
        return list;
    }

    /**
     * 水印速度的选项：0 为按定位自动获取，其余为固定车速（公里/小时）。
     */
    public static List<String> getSpeedList() {
        List<String> list = new ArrayList<>();
        // Index 0 is the automatic entry, and indices 1 to 8 are the fixed speeds; getSpeedText
        // relies on this order.
        list.add("自动获取");
        for (int speed : new int[]{10, 20, 30, 40, 60, 80, 100, 120}) {
            list.add(String.valueOf(speed));
        }
        return list;
    }

    /**
     * Builds a new alpha list on each call, like getAlphaList.
     */
    public static List<String> getAlphaHexList() { return getAlphaList(); }

    /** 移动幅度的选项（像素步长）：1 到 10。 */
    public static List<String> getRangeList() {
        List<String> list = new ArrayList<>();
        // Ten entries, "1" to "10", so list index i holds step i + 1.
        for (int step = 1; step <= 10; step++) list.add(String.valueOf(step));
        return list;
    }

    /** The time picker's columns: year, month, day, hour and minute, no seconds. */
    public static boolean[] getTimePickerType() {
        return new boolean[]{true, true, true, true, true, false};
    }

    /** 时间底纹的五个预设：DataUtils.helper 读取的图片与签色。 */
    public static final DataUtils helper = new DataUtils();

    /** 形状选择的四种形状图标，下标为形状序号（ShapeDialog 的 0 到 3）。 */
    public int[] getShapeIcons() {
        // A fresh array is built on each call, so a caller may change it without affecting others.
        return new int[]{R.drawable.shape_icon_0, R.drawable.shape_icon_1, R.drawable.shape_icon_2, R.drawable.shape_icon_3};
    }

    /** 抗疫标题（选项类型 0），与 titleIcons 一一对应。 */
    public static final List<String> titleNames = java.util.Arrays.asList("核酸检测", "疫苗接种", "消毒消杀", "体温检测", "健康码查验");
    /**
     * A public static final array stays writable: changing one of its elements changes it for
     * every user of the field.
     */
    public static final int[] titleIcons = {R.drawable.title_icon_0, R.drawable.title_icon_1, R.drawable.title_icon_2, R.drawable.title_icon_3, R.drawable.title_icon_4};

    /** 分类管理（选项类型 1），与 titleBackgrounds 一一对应。 */
    public static final List<String> manageProperties = java.util.Arrays.asList("日常巡查", "安全检查", "卫生保洁", "设备维护", "其他");
    public static final int[] titleBackgrounds = {R.drawable.title_bg_0, R.drawable.title_bg_1, R.drawable.title_bg_2, R.drawable.title_bg_3, R.drawable.title_bg_4};

    /** 时间标题（选项类型 2）。 */
    private static final List<String> timeTitles = java.util.Arrays.asList("拍摄时间", "上班时间", "下班时间", "巡查时间", "施工时间");

    /**
     * Returns the shared fixed-size list from Arrays.asList: add and remove throw
     * UnsupportedOperationException, and set changes it for all callers. getFirstList and
     * getSecondList return their lists the same way.
     */
    public static List<String> getAllItems() { return titleNames; }

    public static List<String> getFirstList() { return manageProperties; }

    public static List<String> getSecondList() { return timeTitles; }

    /** 模板 39 的时间底框形状，下标为形状序号；0 号由调用处换成默认底框。 */
    public static int[] getShapeDrawables() {
        return new int[]{R.drawable.bg_change_time, R.drawable.shape_bg_1, R.drawable.shape_bg_2, R.drawable.shape_bg_3};
    }

    /** 模板 100 列表按行数（1 到 5 行及以上）取的背景。 */
    public static int[] getItemBackgrounds() {
        return new int[]{R.drawable.item_bg_0, R.drawable.item_bg_1, R.drawable.item_bg_2, R.drawable.item_bg_3, R.drawable.item_bg_4};
    }

    /** 标签图标：默认与两种样式，每组四个。 */
    public static int[] getDefaultTabIcons() {
        return new int[]{R.drawable.tab_icon_0, R.drawable.tab_icon_1, R.drawable.tab_icon_2, R.drawable.tab_icon_3};
    }

    public static int[] getTabIconsStyle1() {
        return new int[]{R.drawable.tab_icon_1_0, R.drawable.tab_icon_1_1, R.drawable.tab_icon_1_2, R.drawable.tab_icon_1_3};
    }

    public static int[] getTabIconsStyle2() {
        return new int[]{R.drawable.tab_icon_2_0, R.drawable.tab_icon_2_1, R.drawable.tab_icon_2_2, R.drawable.tab_icon_2_3};
    }

    /**
     * Five images, indices 0 to 4; waterShadingImagesB and the two line lists also hold five each.
     */
    public int[] waterShadingImages() {
        return new int[]{R.drawable.shading_water_1, R.drawable.shading_water_2, R.drawable.shading_water_3, R.drawable.shading_water_4, R.drawable.shading_water_5};
    }

    public int[] waterShadingImagesB() {
        return new int[]{R.drawable.shading_water_1b, R.drawable.shading_water_2b, R.drawable.shading_water_3b, R.drawable.shading_water_4b, R.drawable.shading_water_5b};
    }

    public int[] lineShadingImages() {
        return new int[]{R.drawable.shading_line_1, R.drawable.shading_line_2, R.drawable.shading_line_3, R.drawable.shading_line_4, R.drawable.shading_line_5};
    }

    public int[] lineShadingImagesB() {
        return new int[]{R.drawable.shading_line_1b, R.drawable.shading_line_2b, R.drawable.shading_line_3b, R.drawable.shading_line_4b, R.drawable.shading_line_5b};
    }

    /** 签名笔的渐变色（起止两色），与 getShadingColors 的五个预设一一对应。 */
    public int[] firstSignColors() { return signColors("#3F51B5", "#03A9F4"); }
    public int[] secondSignColors() { return signColors("#009688", "#8BC34A"); }
    public int[] thirdSignColors() { return signColors("#FF9800", "#FFEB3B"); }
    public int[] fourthSignColors() { return signColors("#E91E63", "#9C27B0"); }
    public int[] fifthSignColors() { return signColors("#795548", "#FF5722"); }

    /**
     * Color.parseColor turns each "#RRGGBB" string into an opaque ARGB int and throws
     * IllegalArgumentException on a malformed one; the pair is returned as start, then end.
     */
    private static int[] signColors(String start, String end) {
        return new int[]{android.graphics.Color.parseColor(start), android.graphics.Color.parseColor(end)};
    }

    /** 五个预设的色块（颜色资源）。 */
    public static int[] getShadingColors() {
        // These are colour resource ids, not colour values; they must be resolved through the
        // resources before drawing.
        return new int[]{R.color.shading_color_1, R.color.shading_color_2, R.color.shading_color_3, R.color.shading_color_4, R.color.shading_color_5};
    }

    /**
     * 我的页面的列表：0 用户信息，1-3 菜单，4-6 设置项，7-10 开关，11 其他设置（MineFragment 按位置读写）。
     */
    public static List<com.quadalin.wannengcamera.info.MineModel> getMineItems() {
        // Twelve entries in total: the user row, six type-2 rows, four type-3 rows and a closing
        // type-2 row. Inserting or moving one shifts every later position that is read by index.
        List<com.quadalin.wannengcamera.info.MineModel> list = new ArrayList<>();
        list.add(new com.quadalin.wannengcamera.info.MineModel(1, "登录/注册", "ID：请先登录", "", "请先登录", "0", false));
        String[] rows = {"联系客服", "兑换码", "分享给好友", "照片分辨率", "视频清晰度", "照片保存方式"};
        // The six rows take positions 1 to 6, all type 2.
        for (String name : rows) list.add(new com.quadalin.wannengcamera.info.MineModel(2, name, null, null, null, "0", false));
        String[] switches = {"同时拍摄无水印照片", "自拍镜像", "右下角水印", "相机快门声"};
        // The four switch rows take positions 7 to 10, all type 3.
        for (String name : switches) list.add(new com.quadalin.wannengcamera.info.MineModel(3, name, null, null, null, null, false));
        list.add(new com.quadalin.wannengcamera.info.MineModel(2, "其他设置", null, null, null, "0", false));
        return list;
    }

    // The fillers' names for the shared rows WaterExtraHelper writes back.
    public static void applyLatLng(BaseWaterModel model, Water_Level_Model item) { WaterExtraHelper.INSTANCE.fillLatLng(model, item); }
    /**
     * applyTide forwards to fillAltitude.
     */
    public static void applyTide(BaseWaterModel model, Water_Level_Model item) { WaterExtraHelper.INSTANCE.fillAltitude(model, item); }
    public static void applyAzimuth(BaseWaterModel model, Water_Level_Model item) { WaterExtraHelper.INSTANCE.fillAzimuth(model, item); }
    public static void applyMapLayer(Water_Level_Model item, BaseWaterModel model, android.view.View rlMakeMap) { WaterExtraHelper.INSTANCE.fillMap(item, model, rlMakeMap); }

    /**
     * 选项对应的速度值（不带单位）。自动获取时取最近一次定位的速度换算成公里/小时，保留一位小数，
     * 没有定位时为 "0.0"；例如 5 米/秒为 "18.0"。
     */
    public static String getSpeedText(int index) {
        List<String> list = getSpeedList();
        // Only indices 1 to 8 return a fixed speed (for example, 3 gives "30"); 0, negative and
        // too-large indices all fall through to the location.
        if (index > 0 && index < list.size()) return list.get(index);
        android.location.Location location = MyApplication.currentLocation;
        float kmh = location != null && location.hasSpeed() ? location.getSpeed() * 3.6f : 0f;
        // Locale.US keeps a dot as the decimal separator whatever the device locale.
        return String.format(java.util.Locale.US, "%.1f", kmh);
    }

    /** The double-shot interval row's text, e.g. 3 gives "3秒". */
    public static String getBeatModeText(int seconds) { return seconds + "秒"; }

    /** The number dialog's three parts of "12-34-56". */
    public static String[] splitNumber(String number) { return number.split("-"); }

    /** A new number for the number dialog: three random two-digit parts joined by "-". */
    public static String createNumber() {
        // A new Random is created on each call; each part is 0 to 99 padded to two digits, so 7
        // becomes "07".
        java.util.Random random = new java.util.Random();
        return String.format(java.util.Locale.US, "%02d-%02d-%02d", random.nextInt(100), random.nextInt(100), random.nextInt(100));
    }

    /** Picker columns (year, month, day, hour, minute, second) of DateUtils.WATER_82_DATE_FORMAT. */
    public static final boolean[] selectedFlags = {true, true, true, true, true, false};
    /**
     * Returns a copy, so a caller changing its picker flags leaves the shared selectedFlags
     * untouched.
     */
    public static boolean[] timePickerFlags() { return selectedFlags.clone(); }
    /** Picker columns of an hour:minute value. */
    public static boolean[] timeOptions() { return new boolean[]{false, false, false, true, true, false}; }

    /**
     * The date [date] (written in the template's default pattern) in each of the template's date
     * formats, index i being WatermarkUtils.getDateFormat(i).
     */
    public static List<String> getDateFormatList(String date) {
        java.util.Date time;
        try {
            // Text that does not match the default pattern falls back to the current time instead
            // of failing, so every entry then shows the present moment. Parsing and formatting
            // both use Locale.CHINA, so any month or weekday names in the patterns come out in
            // Chinese.
            time = new java.text.SimpleDateFormat(WatermarkUtils.Companion.getDefaultDatePattern(), java.util.Locale.CHINA).parse(date);
        } catch (java.text.ParseException e) {
            time = new java.util.Date();
        }
        List<String> list = new ArrayList<>();
        // The bound gives exactly nine entries, patterns 0 to 8.
        for (int i = 0; i <= 8; i++) {
            list.add(new java.text.SimpleDateFormat(WatermarkUtils.Companion.getDateFormat(i), java.util.Locale.CHINA).format(time));
        }
        return list;
    }

    /**
     * Lists [items] in the view's weather_recycler with the one at index [selected] marked; a tap
     * marks that one and reports its index.
     */
    public static void showWeatherOptions(Context context, android.view.View view, List<String> items, String selected,
                                          kotlin.jvm.functions.Function1<Integer, kotlin.Unit> back) {
        androidx.recyclerview.widget.RecyclerView recycler = view.findViewById(R.id.weather_recycler);
        recycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
        // selected holds the index as text: null or empty marks nothing (-1), and non-numeric text
        // throws NumberFormatException. The one-element array lets the click lambda change the
        // mark, since captured locals must be effectively final.
        int[] checked = {selected == null || selected.isEmpty() ? -1 : Integer.parseInt(selected)};
        recycler.setAdapter(new androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
            @Override
            public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                android.view.View item = android.view.LayoutInflater.from(context).inflate(R.layout.item_weather_list, parent, false);
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new androidx.recyclerview.widget.RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
                android.widget.TextView text = holder.itemView.findViewById(R.id.select_text);
                text.setText(items.get(position));
                text.setSelected(position == checked[0]);
                // The marked row is blue and the others dark grey, both given as opaque ARGB
                // values.
                text.setTextColor(position == checked[0] ? 0xFF0050F1 : 0xFF333333);
                holder.itemView.setOnClickListener(v -> {
                    // The position is read from the holder at click time, not taken from the bind.
                    // All rows are then rebound to move the mark before the callback receives the
                    // new index.
                    checked[0] = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    back.invoke(checked[0]);
                });
            }

            @Override
            public int getItemCount() { return items.size(); }
        });
    }

    public static void Set_True(Context context, android.view.View view, List<String> items, String selected,
                                kotlin.jvm.functions.Function1<Integer, kotlin.Unit> back) {
        // Forwards unchanged to showWeatherOptions.
        showWeatherOptions(context, view, items, selected, back);
    }
    /**
     * A saved address as the picker stores it: "address<SIGN>lo<SIGN>la" (AppUtils.splitAddress
     * reads it back).
     */
    public static String joinAddress(String address, double longitude, double latitude) {
        // The address must not contain SIGN itself, or splitting the joined text back yields extra
        // parts. Coordinates use Double's default text, so 113.5 gives "113.5".
        String sign = MyApplication.init().SIGN;
        return address + sign + longitude + sign + latitude;
    }

    /**
     * The coordinate styles the editor offers, longitude first, indexed by loLaIndex: 0 decimal
     * "113.123456,23.123456", 1 with degree signs and hemispheres "113.123456°E,23.123456°N",
     * 2 degrees, minutes and seconds "113°7′24.44″E,23°7′24.44″N".
     */
    public static List<String> getLaloList(double latitude, double longitude) {
        // Hemisphere letters come from the signs, and forms 1 and 2 use absolute values, while
        // form 0 keeps the sign: longitude -73.5 gives "-73.500000" and "73.500000°W". The
        // parameters take latitude first, though each entry lists longitude first.
        String ew = longitude < 0 ? "W" : "E";
        String ns = latitude < 0 ? "S" : "N";
        double lo = Math.abs(longitude), la = Math.abs(latitude);
        List<String> list = new ArrayList<>();
        list.add(String.format(java.util.Locale.US, "%.6f,%.6f", longitude, latitude));
        list.add(String.format(java.util.Locale.US, "%.6f°%s,%.6f°%s", lo, ew, la, ns));
        list.add(toDms(lo) + ew + "," + toDms(la) + ns);
        return list;
    }

    private static String toDms(double degrees) {
        // Truncates degrees and minutes toward zero and keeps the remainder as seconds, rounded to
        // two places: 23.5 gives 23°30′0.00″. Callers pass absolute values, since a negative input
        // would put a sign on each part.
        int d = (int) degrees;
        double minutes = (degrees - d) * 60;
        int m = (int) minutes;
        double s = (minutes - m) * 60;
        return String.format(java.util.Locale.US, "%d°%d′%.2f″", d, m, s);
    }

    /**
     * Puts the address first in the map history (an equal older entry is dropped) and stores the
     * list.
     */
    public static void saveHistory(String address, List<String> history) {
        // List.remove(Object) drops only the first equal entry. The caller's list is changed in
        // place, so it must be modifiable; it is then handed to PrefsStore.
        history.remove(address);
        history.add(0, address);
        PrefsStore.getInstance(MyApplication.getInstance()).saveMapHistory(history);
    }

    /** The picker columns of the route time: year, month, day, hour and minute, no seconds. */
    public static boolean[] getTimeFormat() {
        // Same flags as getTimePickerType, returned as a fresh array.
        return new boolean[]{true, true, true, true, true, false};
    }

    /**
     * The route-map index of each photo, in photo order, joined by commas: the point each photo
     * belongs to, whose map capture is kept once per point.
     */
    public static String buildRouteTitle(List<RouteMapNumberDto> list) {
        // Photos at points 0, 0 and 1 give "0,0,1"; an empty list gives "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) sb.append(",");
            sb.append(list.get(i).getIndex());
        }
        return sb.toString();
    }

    /** The title index of each photo joined by commas: one title capture per photo, in order. */
    public static String routeTitleOf(List<RouteMapNumberDto> list) {
        // Only the list size matters: three entries give "0,1,2".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) sb.append(",");
            sb.append(i);
        }
        return sb.toString();
    }

    /** The value as shown, without the app's SIGN marker. */
    public static String formatValue(String value) {
        // Removes every occurrence of SIGN, not only the first, and maps null to "", so the
        // overloads built on it never split null.
        return value == null ? "" : value.replace(MyApplication.init().SIGN, "");
    }

    /** One half of a "lo,la" value: the longitude when true, else the latitude ("" if missing). */
    public static String formatValue(String value, boolean longitude) {
        // Splits the SIGN-free text at commas and trims the chosen part: "113.1, 23.2" gives
        // "113.1" or "23.2". With no comma only the longitude is filled, and a null value gives ""
        // for both.
        String[] parts = formatValue(value).split(",");
        int index = longitude ? 0 : 1;
        return index < parts.length ? parts[index].trim() : "";
    }


    // The text members the templates call: values are shown without the SIGN marker.
    public static final TextFormatter textFormatter = com.quadalin.wannengcamera.utils.TextFormatter.INSTANCE;
    /**
     * These fields name INSTANCE with its full package because this class declares a field called
     * TextFormatter. In an expression, a variable obscures a type of the same name, so an
     * unqualified TextFormatter.INSTANCE would read the field. All five fields hold the same
     * object.
     */
    public static final TextFormatter formatter = com.quadalin.wannengcamera.utils.TextFormatter.INSTANCE;
    public static final TextFormatter builder = com.quadalin.wannengcamera.utils.TextFormatter.INSTANCE;
    public static final TextFormatter TextFormatter = textFormatter;
    public static final TextFormatter Formatter = com.quadalin.wannengcamera.utils.TextFormatter.INSTANCE;
    /**
     * Both InfoListBuilder fields also hold one shared instance, qualified for the same reason.
     */
    public static final InfoListBuilder infoListBuilder = com.quadalin.wannengcamera.utils.InfoListBuilder.INSTANCE;
    public static final InfoListBuilder InfoListBuilder = com.quadalin.wannengcamera.utils.InfoListBuilder.INSTANCE;

    public static int[] getWeatherBackgrounds() { return textFormatter.weatherBackgrounds(); }

    public static String formatText(String value) { return formatValue(value); }
    /** One half of a "lo,la" value: the longitude when true, else the latitude. */
    public static String formatText(String value, boolean longitude) { return formatValue(value, longitude); }
    public static String formatLoLa(String loLa) { return formatValue(loLa); }
    public static String formatLoLa(String loLa, boolean longitude) { return formatValue(loLa, longitude); }
    public static String formatCoordinate(String loLa) { return formatValue(loLa); }
    public static String formatCoordinate(String loLa, boolean longitude) { return formatValue(loLa, longitude); }
    /** A text that is no "lo,la" pair (a row of another kind) is given back whole. */
    public static String splitCoordinate(String loLa, boolean longitude) { return LocationUtils.INSTANCE.formatLoLa(formatValue(loLa), longitude); }
    public static String formatWeather(String weather) { return formatValue(weather); }
    /** The weather text; isWeatherStyle only chooses whether its style badge is drawn beside it. */
    public static String formatWeather(String weather, boolean isWeatherStyle) { return formatValue(weather); }
    public static String formatDirection(String chooseFw) { return formatValue(chooseFw); }
    /** The value without SIGN and surrounding blanks, e.g. an altitude read as a number. */
    public static String normalizeText(String value) { return formatValue(value).trim(); }
    /** A two- or three-character title spaced out to the width of four characters. */
    public static String formatTitle(String title) { return WaterInfoBuilder.Companion.padTitle(title); }

    public static ArrayList<TitleTextInfo> buildInfoList(BaseWaterModel model) {
        // the list templates WaterInfoBuilder has no builder for show the shared rows
        if (model instanceof Water_68_Model || model instanceof Water_84_Model || model instanceof Water_89_Model || model instanceof Water_97_Model
                || model instanceof Water_107_Model || model instanceof Water_110_Model) return new ArrayList<>(buildDefaultItems(model));
        // Both paths return a new ArrayList copy, so callers may add or remove rows without
        // touching the builder's list.
        return new ArrayList<>(WaterInfoBuilder.Companion.buildItems(model));
    }
    /**
     * These six are aliases, and each returns a new list from buildInfoList.
     */
    public static ArrayList<TitleTextInfo> buildTitleTextList(BaseWaterModel model) { return buildInfoList(model); }
    public static ArrayList<TitleTextInfo> getTitleTextInfoList(BaseWaterModel model) { return buildInfoList(model); }
    public static ArrayList<TitleTextInfo> getTitleTextList(BaseWaterModel model) { return buildInfoList(model); }
    public static ArrayList<TitleTextInfo> buildItems(BaseWaterModel model) { return buildInfoList(model); }
    public static ArrayList<TitleTextInfo> buildList(BaseWaterModel model) { return buildInfoList(model); }
    public static ArrayList<TitleTextInfo> buildTitleList(BaseWaterModel model) { return buildInfoList(model); }


    // The other names the templates use for the same formatting.
    public static String format(String value) { return formatValue(value); }
    /**
     * Only strips SIGN; the date is not reformatted.
     */
    public static String formatDate(String date) { return formatValue(date); }
    /** The date followed by its weekday. */
    public static String formatDate(String date, String week) { return formatValue(date) + " " + formatValue(week); }
    /**
     * These three forward to formatDate(date, week); a null or empty week still leaves the date
     * followed by one space.
     */
    public static String formatDateWithWeek(String date, String week) { return formatDate(date, week); }
    public static String combineDateWeek(String date, String week) { return formatDate(date, week); }
    public static String joinDateWeek(String date, String week) { return formatDate(date, week); }
    /**
     * These four forward to formatLoLa, which returns the whole value without SIGN and does not
     * split it.
     */
    public static String formatLola(String loLa) { return formatLoLa(loLa); }
    public static String formatLoLaText(String loLa) { return formatLoLa(loLa); }
    public static String formatLocation(String loLa) { return formatLoLa(loLa); }
    public static String formatCoordinates(String loLa) { return formatLoLa(loLa); }
    /**
     * Both return one half of the pair through formatValue(value, longitude).
     */
    public static String formatLatLng(String loLa, boolean longitude) { return formatValue(loLa, longitude); }
    public static String formatFakeInfo(String loLa, boolean longitude) { return formatValue(loLa, longitude); }
    public static String formatTitleName(String title) { return formatTitle(title); }

    /** The rows every template shows from the shared model fields, in the editor's order. */
    public static List<TitleTextInfo> buildDefaultItems(BaseWaterModel model) {
        List<TitleTextInfo> list = new ArrayList<>();
        // Rows appear only for enabled flags and always in this order: time, address, coordinates,
        // altitude.
        if (model.cTime) list.add(new TitleTextInfo("拍摄时间", formatText(model.date), false, false, false, 5));
        if (model.cAddress) list.add(new TitleTextInfo("地点", formatText(model.address), false, false, false, 4));
        if (model.isCLoLa) list.add(new TitleTextInfo("经纬度", formatLoLa(model.loLa), false, false, false, 2));
        // The unit is appended even to an empty altitude, which then shows as "米" alone.
        if (model.iscAltitude) list.add(new TitleTextInfo("海拔", formatText(model.altitude) + "米", false, false, false, 2));
        return list;
    }

}
