/*
 * Static bitmap helpers for the watermark-removal screens: compositing one bitmap over another,
 * turning drawables and views into bitmaps, resizing and mirroring through a Matrix passed to
 * Bitmap.createBitmap, and reading or writing image files. The methods share no state. Each
 * scaling method builds its own Matrix from the ratio of target size to source size, so the output
 * size comes from that ratio and not from a fixed aspect. The file writers either report success
 * as a boolean or, in the async variant, run on a new thread and report nothing, while
 * downloadBitmap delivers its result through a Handler message instead of a return value.
 */
package com.quadalin.wannengcamera.activity.deWatermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quadalin.wannengcamera.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BitmapUtils {

    /**
     * Stretches bitmap2 to exactly bitmap1's width and height, each axis on its own, then draws
     * bitmap1 at the origin and the stretched bitmap2 at the margins onto a new ARGB_4444 bitmap
     * of bitmap1's size, so anything pushed past the edge by nonzero margins is clipped. A null
     * base gives null, and a null overlay returns the base object itself. Example: base 800x600
     * and overlay 200x100 give ratios 4.0 and 6.0, so the overlay becomes 800x600.
     */
    public static Bitmap overlayBitmap4444(Bitmap bitmap1, Bitmap bitmap2, int marginLeft,
                                           int marginTop) {
        if (bitmap1 == null) {
            return null;
        }
        if (bitmap2 == null) {
            return bitmap1;
        }
        int width = bitmap1.getWidth();
        int height = bitmap1.getHeight();
        // The float cast keeps the ratio fractional; integer division would turn 600/400 into 1
        // instead of 1.5.
        float widthRatio = width /
                (float) bitmap2.getWidth();
        float heightRatio = height /
                (float) bitmap2.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(widthRatio, heightRatio);
        Bitmap resizedBitmap2 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(),
                bitmap2.getHeight(), matrix, true);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap1,
                0, 0, null);
        canvas.drawBitmap(resizedBitmap2,
                marginLeft, marginTop, null);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * Same compositing as overlayBitmap4444, but the result is ARGB_8888, with 8 bits per channel
     * instead of 4, so gradients and alpha keep more precision at twice the memory per pixel.
     */
    public static Bitmap overlayBitmap(Bitmap bitmap1, Bitmap bitmap2, int marginLeft, int marginTop) {
        if (bitmap1 == null) {
            return null;
        }
        if (bitmap2 == null) {
            return bitmap1;
        }
        int width = bitmap1.getWidth();
        int height = bitmap1.getHeight();
        float widthRatio = width /
                (float) bitmap2.getWidth();
        float heightRatio = height /
                (float) bitmap2.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(widthRatio, heightRatio);
        Bitmap resizedBitmap2 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(),
                bitmap2.getHeight(), matrix, true);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap1,
                0, 0, null);
        canvas.drawBitmap(resizedBitmap2,
                marginLeft, marginTop, null);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * Since the overlay is stretched to the base's size and drawn at 0,0, it covers the whole
     * base; this goes through the 4444 variant.
     */
    public static Bitmap overlayBitmapAtOrigin(Bitmap bitmap1, Bitmap bitmap2) {
        return overlayBitmap4444(bitmap1, bitmap2, 0, 0);
    }

    /**
     * Renders at the drawable's intrinsic size. Any opacity other than OPAQUE gets ARGB_8888 to
     * keep alpha, and an opaque drawable uses the smaller RGB_565. Drawables with no intrinsic
     * size report -1, which Bitmap.createBitmap rejects with an exception. setBounds must come
     * before draw, because the bounds tell the drawable which area of the canvas to fill.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ?
                        Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.
                getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Captures the view at its current laid-out size. Before layout its width and height are 0 and
     * createBitmap throws, so call this only after measurement.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        view.draw(c);
        return bitmap;
    }

    /**
     * Stretches to exactly destWidth x destHeight without keeping the aspect ratio. For example,
     * 400x200 to 100x100 scales by 0.25 and 0.5. The true filter flag smooths the resampling.
     */
    public static Bitmap scaleBitmap(Bitmap sourceOne, int destWidth, int destHeight) {
        int width = sourceOne.getWidth();
        int height = sourceOne.getHeight();
        Matrix matrix = new Matrix();
        float widthRatio = (float) destWidth / width;
        float heightRatio = (float) destHeight / height;
        matrix.postScale(widthRatio, heightRatio);
        return Bitmap.createBitmap(sourceOne, 0, 0, width, height, matrix, true);
    }

    /**
     * Shrinks only when both sides exceed 300 pixels, and then to a 300x300 square whatever the
     * proportions. So 600x400 becomes 300x300, while 600x200 comes back as the same object because
     * its height is within the limit.
     */
    public static Bitmap limitBitmapSize(Bitmap sourceOne) {
        int maxSize = 300;
        if (sourceOne.getWidth() > maxSize && sourceOne.getHeight() > maxSize) {
            return scaleBitmapTo(sourceOne, maxSize, maxSize);
        }
        return sourceOne;
    }

    /**
     * Private counterpart of scaleBitmap used by limitBitmapSize, with the same exact-size
     * stretch.
     */
    private static Bitmap scaleBitmapTo(Bitmap sourceOne, int destWidth, int destHeight) {
        int width = sourceOne.getWidth();
        int height = sourceOne.getHeight();
        Matrix matrix = new Matrix();
        float widthRatio = (float) destWidth
                / (float) width;
        float heightRatio = (float) destHeight
                / (float) height;
        matrix.postScale(widthRatio, heightRatio);
        return Bitmap.createBitmap(sourceOne, 0, 0, width, height, matrix, true);
    }

    /**
     * Decodes the bundled background resource at its own size and returns only the copy stretched
     * to width x height.
     */
    public static Bitmap createDefaultBackground(Context context, int width, int height) {
        Bitmap original = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.iv_bg_sec, null);
        return scaleBitmap(original, width, height);
    }

    /**
     * Fetches the URL on a new background thread and posts the decoded bitmap to the handler as
     * msg.obj with arg1 set to 1, so the handler's thread receives it. A malformed URL or an
     * IOException only prints a stack trace and sends no message. Data that cannot be decoded
     * still sends a message, with a null obj.
     */
    public static void downloadBitmap(final String urlStr, final Handler handler) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL(urlStr);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                if (url == null) {
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    //这句可有可无，没有影响
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    Message msg = handler.obtainMessage();
                    msg.obj = bitmap;
                    msg.arg1 = 1;
                    handler.sendMessage(msg);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /*
     * 水平翻转图像
     * */
    public static Bitmap flipHorizontal(Bitmap bitmap) {
        // Scaling x by -1 mirrors the image into negative coordinates, and translating by the
        // width moves it back into 0..width. The result is a new bitmap of the same size.
        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1);
        matrix.postTranslate(bitmap.getWidth(), 0);
        Bitmap newbitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return newbitmap;
    }

    /**
     * Writes a PNG on the calling thread. Returns false if compress fails or the file cannot be
     * opened or written, and true only after compress succeeds and the stream is flushed. The
     * finally block closes the stream on every path, including the early false return.
     */
    public static boolean saveBitmapPng(String path, Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(path);
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream)) {
                return false;
            }
            outputStream.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * JPEG counterpart of saveBitmapPng at quality 90, with the same return and close rules.
     */
    public static boolean saveBitmapJpeg(String path, Bitmap bitmap) {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(path);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                return false;
            }
            outputStream.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Writes on a new thread and returns at once. The compress result is not checked, so the
     * caller cannot learn whether the file was written, and the bitmap must stay usable until that
     * thread has finished reading it.
     */
    public static void saveBitmapPngAsync(final String path, final Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(path);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
                    outputStream.flush();

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }).start();
    }

    /**
     * Maps quality level 0 to JPEG quality 50, level 1 to 70, and every other value, including
     * negatives, to 90. It returns compress's own result after flushing. A null bitmap returns
     * false before any file is created.
     */
    public static boolean saveBitmapJpegQuality(String path, Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return false;
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(path);
            boolean compressed;
            switch(quality) {
                case 0:
                    compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                    break;
                case 1:
                    compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
                    break;
                default:
                    compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    break;
            }
            outputStream.flush();
            return compressed;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Decodes the whole file at full resolution with default options and closes the stream
     * afterwards. Returns null when the data cannot be decoded.
     */
    public static Bitmap loadBitmap (String path) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(new File(path));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
        if (fileInputStream != null) {
            try {
                fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
