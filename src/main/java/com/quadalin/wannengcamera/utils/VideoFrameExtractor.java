/*
 * Decodes the first video track of a file with MediaCodec on a background thread and writes every
 * decoded frame as a JPEG into an output directory, drawing the current watermark bitmap over each
 * one. Callers set the output directory, video parameters, callback, optional frame queue and
 * watermark before startDecoding, which runs run, then decodeVideo, then decodeFrames. Each frame
 * goes through imageToByteArray to NV21, is compressed to JPEG, read back as a mutable bitmap,
 * rotated, watermarked and saved again. The decode thread and the caller share currentBitmap and
 * preparedBitmap: the caller prepares the next watermark, and about once per frameRate frames the
 * loop promotes it to current and notifies the callback.
 */
package com.quadalin.wannengcamera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.ExifInterface;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.util.Log;

import com.quadalin.wannengcamera.activity.deWatermark.BitmapUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;

public class VideoFrameExtractor implements Runnable  {

  /**
   * Volatile so that a cancel() from another thread is seen by the decode loop, which checks it at
   * the top of each iteration.
   */
  private volatile boolean cancelled;
  private Context context;
  private String outputDir;
  private String fileNamePattern="";
  private String videoFilePath;
  private Thread decodeThread;
  /**
   * Set by run when decoding throws. The same error also goes to onError2 unless the run was
   * cancelled.
   */
  private Throwable decodeError;
  /**
   * Watermark the caller queues for the next interval. It becomes currentBitmap at the next swap
   * in decodeFrames.
   */
  private volatile Bitmap preparedBitmap = null;
  /**
   * Watermark drawn over every frame saved until the next swap. A null value leaves frames without
   * a watermark.
   */
  private volatile Bitmap currentBitmap = null;
  private FrameCallback callback;
  /**
   * When set, receives a copy of plane 0 of each rendered frame. put blocks while a bounded queue
   * is full, which stalls decoding.
   */
  private LinkedBlockingQueue<byte[]> frameQueue;
  private boolean isLandscape = false;
  private int videoWidth = 0;
  private int videoHeight = 0;
  /**
   * Degrees read from the track's KEY_ROTATION in decodeVideo. setVideoParams resets it to 0.
   */
  private int rotation = 0; //视频旋转角度
  /**
   * Number of decoded frames between watermark swaps, used as a modulus in decodeFrames, so it
   * must be positive.
   */
  private int frameRate = 24;
  private String videoPath = "";
  /**
   * Derived in setVideoParams from the caller's width <= height. It decides which way the
   * first-frame orientation check and the fallback rotation go.
   */
  private boolean isPortrait = true; // 用于竖屏录制情况
  private boolean isFirstFrame = true; // 是否为第一帧

  private SimpleDateFormat timeFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
  /**
   * Selects the first-pass JPEG quality: 0 gives 50, 1 gives 70, and any other value gives 90. It
   * is also passed to BitmapUtils for the second save.
   */
  private int imageQuality; //保存image的质量

  /**
   * onSaveStart and onFrameSaved are called on the decode thread at each watermark swap,
   * onDecodeFinished after an uncancelled successful decode, and onError2 from run.
   */
  public interface FrameCallback {
    void onSaveStart(VideoFrameExtractor extractor, int number);
    void onFrameSaved(int number);
    void onDecodeFinished(String videoPath, int videoWidth, int videoHeight);
    void onError2(Throwable error);
  }

  private static final String TAG = "VideoToFrames";

  private static final boolean VERBOSE = true;
  private static final long POLL_TIMEOUT_MS = 1000;

  private final int colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible;
  /**
   * Selectors for imageToByteArray's packing layout, not MediaCodec color constants.
   */
  private static final int COLOR_FORMAT_I420 = 1;
  private static final int COLOR_FORMAT_NV21 = 2;

  private void saveFrameWithWatermark(
          String filename, Image image, Bitmap watermark) {

    // The crop rectangle's size is the frame size, because imageToByteArray packs only the cropped
    // region.
    Rect b = image.getCropRect();
    byte[] data = imageToByteArray(image,COLOR_FORMAT_NV21);
    YuvImage yuv = new YuvImage(data, ImageFormat.NV21, b.width(), b.height(), null);

    try (FileOutputStream out = new FileOutputStream(filename)) {
      if(imageQuality==0){
        if (!yuv.compressToJpeg(new Rect(0, 0, b.width(), b.height()), 50, out)) {
          throw new IOException("Unable to encode video frame");
        }
      }else if(imageQuality==1){
        if (!yuv.compressToJpeg(new Rect(0, 0, b.width(), b.height()), 70, out)) {
          throw new IOException("Unable to encode video frame");
        }
      }else{
        if (!yuv.compressToJpeg(new Rect(0, 0, b.width(), b.height()), 90, out)) {
          throw new IOException("Unable to encode video frame");
        }
      }
    } catch (IOException e) {
      // Wrapping the failure as unchecked lets it escape decodeFrames and reach run, which reports
      // it through onError2.
      throw new RuntimeException("Unable to write video frame " + filename, e);
    }


    // Reading the JPEG just written back into a bitmap gives a mutable bitmap that can be rotated
    // and drawn on.
    BitmapFactory.Options mOptions = new BitmapFactory.Options();
    mOptions.inMutable=true;//设为可变，以便合成水印
    Bitmap bitmap = BitmapFactory.decodeFile(filename, mOptions);

    if (bitmap == null) {
      throw new IllegalStateException("Unable to read decoded video frame");
    }

    try {
      // Orientation is detected once per video. For example, setVideoParams(…, 720, 1280) makes
      // isPortrait true; a first bitmap of 1280x720 then sets isLandscape, and
      // videoWidth/videoHeight become 720/1280.
      if (isFirstFrame) {
        isFirstFrame = false;
        if (isPortrait) {
          isLandscape = bitmap.getWidth()>bitmap.getHeight();
        } else {
          isLandscape = bitmap.getWidth()<bitmap.getHeight();
        }
        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
          if (isLandscape) {
            videoWidth = bitmap.getHeight();
            videoHeight = bitmap.getWidth();
          } else {
            videoWidth = bitmap.getWidth();
            videoHeight = bitmap.getHeight();
          }
        }
      }

      // Container rotation takes priority. For rotation 90 the call gets -270, which is the same
      // turn as +90. Without metadata, a detected landscape frame turns 90 when isPortrait is true
      // and -90 otherwise.
      if (rotation != 0) {
        bitmap = rotateBitmap(-(360-rotation), bitmap);
      } else if (isLandscape) {
        int rotation = -90;
        if (isPortrait) {
          rotation = 90;
        }
        bitmap = rotateBitmap(rotation, bitmap);
      }

      if (watermark != null) {
        // rotateBitmap can return an immutable bitmap from createBitmap, so a mutable ARGB_8888
        // copy replaces it and the original is recycled.
        if (!bitmap.isMutable()) {
          Bitmap mutableCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
          if (mutableCopy == null) {
            throw new IllegalStateException("Unable to allocate mutable video frame");
          }
          bitmap.recycle();
          bitmap = mutableCopy;
        }

        Canvas canvas = new Canvas(bitmap);
        // A null source rectangle takes the whole watermark, which is stretched to cover the full
        // frame, so watermarks should match the frame's aspect.
        canvas.drawBitmap(watermark, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new Paint(Paint.FILTER_BITMAP_FLAG));
      }

      if (!BitmapUtils.saveBitmapJpegQuality(filename, bitmap,imageQuality)) {
        throw new IllegalStateException("Unable to save watermarked frame");
      }
    } finally {
      // The frame bitmap is recycled even when saving throws. The watermark is left alone because
      // the caller still holds it.
      bitmap.recycle();
    }
  }

  /**
   * 保存帧到JPEG，同时设置bitmap水印
   */
  private void saveFrameWithWatermarkFile(
          String filename, Image image, String watermarkFilename) {

    FileOutputStream out = null;
    try{
      out= new FileOutputStream(filename);
    }catch (IOException ioe){
      throw new RuntimeException("Unable to create output file " + filename, ioe);
    }

    Rect b = image.getCropRect();
    byte[] data = imageToByteArray(image,COLOR_FORMAT_NV21);
    YuvImage yuv = new YuvImage(data, ImageFormat.NV21, b.width(), b.height(), null);

    // Unlike saveFrameWithWatermark, this passes the crop rectangle itself to compressToJpeg and
    // does not check the result.
    if(imageQuality==0){
      yuv.compressToJpeg(b, 50, out);
    }else if(imageQuality==1){
      yuv.compressToJpeg(b, 70, out);
    }else{
      yuv.compressToJpeg(b, 90, out);
    }

    Bitmap currentMinuteBitMap =  BitmapFactory.decodeFile(filename); // 读文件
    try {
      FileInputStream outputFile_waterMark_Stream  = new FileInputStream(watermarkFilename);
      BufferedInputStream bi = new BufferedInputStream(outputFile_waterMark_Stream);
      Bitmap waterMarkBitMap = BitmapFactory.decodeStream(bi);

      // The watermark file is decoded and laid over the frame from its top-left corner by
      // BitmapUtils, then saved over the same file.
      BitmapUtils.saveBitmapJpegQuality(filename, BitmapUtils.overlayBitmapAtOrigin(currentMinuteBitMap, waterMarkBitMap),imageQuality);
    } catch (FileNotFoundException e) {
      // A missing watermark file is only logged, which leaves the plain first-pass JPEG on disk.
      e.printStackTrace();
    }


  }

  /**
   * 循环解码视频文件
   */
  private void decodeFrames(
          MediaCodec decoder,
          MediaExtractor extractor, MediaFormat format) {

    // A 1 ms timeout on both dequeue calls keeps the loop alternating between feeding input and
    // draining output.
    final int TIMEOUT_USEC = 1000;
    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    // Configuring without a surface makes output available as an Image through getOutputImage.
    decoder.configure(format, null, null, 0);
    decoder.start();

    boolean outputDone = false;
    boolean inputDone = false;
    int savedFrameCount = 0;


    timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+08")); // 设置北京时区
    long lastNotifyTime = SystemClock.elapsedRealtime();

    int decodeFrameCount = 0;
    while (!outputDone) {
      if (cancelled) {
        break;
      }
      // Watchdog: lastNotifyTime is refreshed whenever an output buffer arrives, so 30 seconds
      // without any output aborts the decode with an exception.
      if (SystemClock.elapsedRealtime() - lastNotifyTime > 30 * 1000) {
        throw new IllegalStateException("Decoder produced no output for 30 seconds");
      }


      if (!inputDone) {
        int inputBufIndex = decoder.dequeueInputBuffer(TIMEOUT_USEC);
        if (inputBufIndex >= 0) {

          ByteBuffer inputBuf = decoder.getInputBuffer(inputBufIndex);
          int chunkSize = extractor.readSampleData(inputBuf, 0);
          // A negative size means the extractor has no more samples. An empty buffer with
          // END_OF_STREAM tells the decoder to flush, and it later emits an EOS output buffer that
          // ends the loop.
          if (chunkSize < 0) {
            decoder.queueInputBuffer(inputBufIndex, 0, 0,
                    0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            inputDone = true;

          } else {
            decoder.queueInputBuffer(inputBufIndex, 0, chunkSize,
                    extractor.getSampleTime(), 0 /*flags*/);

            extractor.advance();
          }
        }
      }

      int decoderStatus = decoder.dequeueOutputBuffer(info, TIMEOUT_USEC);
      // 负值（暂无输出、格式变化等）直接忽略
      if (decoderStatus >= 0) {
        lastNotifyTime = SystemClock.elapsedRealtime();

        Image image = null;
        try {

          // The EOS flag can arrive on a buffer that still holds a frame, which is why rendering
          // is decided separately by size.
          if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            outputDone = true;
          }
          // Zero-size buffers, such as an EOS-only buffer, are not saved but are still released in
          // the finally block.
          boolean doRender = (info.size != 0);
          if (doRender) {
            decodeFrameCount++;
            image = decoder.getOutputImage(decoderStatus);
            if (image == null) {
              throw new IllegalStateException("Decoder returned no YUV image");
            }

            if (frameQueue != null) {
              // duplicate() gives an independent position, so copying does not move the plane's
              // own buffer before imageToByteArray reads it. The copy is all remaining plane 0
              // bytes, including row padding.
              ByteBuffer byteBuffer = image.getPlanes()[0].getBuffer().duplicate();
              byte[] data = new byte[byteBuffer.remaining()];
              byteBuffer.get(data);

              try {
                frameQueue.put(data);
              } catch (InterruptedException e) {
                e.printStackTrace();
              }
            }

            // A swap happens on the first rendered frame and on every frameRate-th frame. With
            // frameRate 30, frames 1, 30, 60 and so on bring savedFrameCount to 1, 2, 3 and so on.
            if(decodeFrameCount%frameRate==0 || savedFrameCount ==0) { // 每秒取一张
              savedFrameCount++;

              // From the second swap onward, whatever the caller prepared becomes current,
              // including null. At the first swap the bitmap from setCurrentBitmap is kept.
              if(savedFrameCount > 1){
                currentBitmap = preparedBitmap;
              }

              if (currentBitmap == null && preparedBitmap!=null) {
                currentBitmap = preparedBitmap;
              }


              if (callback != null) {
                // onSaveStart receives the next interval's number so the caller can prepare its
                // watermark. Both calls happen before the current frame is written.
                callback.onSaveStart(this, savedFrameCount + 1);
                callback.onFrameSaved(savedFrameCount);
              }
            }

            // outputDir is concatenated directly, so it needs a trailing separator. The pattern is
            // formatted with the 1-based decoded frame count, so each rendered frame gets its own
            // file.
            String fileName_Person = outputDir + String.format(fileNamePattern, decodeFrameCount);
            saveFrameWithWatermark(fileName_Person,image,currentBitmap);
          }
        } finally {
          // The nested finally returns the output buffer to the codec even if closing the image or
          // saving the frame throws.
          try {
            if (image != null) {
              image.close();
            }
          } finally {
            decoder.releaseOutputBuffer(decoderStatus, false);
          }
          // Refreshing again after the slow JPEG work keeps save time from counting toward the
          // 30-second watchdog.
          lastNotifyTime = SystemClock.elapsedRealtime();
        }
      }
    }

    if (!cancelled) {
      // An uncancelled decode that rendered no frame at all is treated as a failure.
      if (decodeFrameCount == 0) {
        throw new IllegalStateException("No decoded video frames");
      }
    }

    if (!cancelled && callback != null) { // 解码成功
      // Both watermarks are cleared before reporting, so a later run does not reuse stale bitmaps.
      currentBitmap = null;
      preparedBitmap = null;
      callback.onDecodeFinished(videoPath, videoWidth, videoHeight);
    }
  }


  /**
   * 写Bytes到文件
   */
  static private void writeBytesToFile(String path, byte[] data) {

    FileOutputStream out = null;
    try {
      out = new FileOutputStream(path);
    } catch (IOException ioe) {
      throw new RuntimeException("Unable to create output file " + path, ioe);
    }
    try {
      out.write(data);
      out.close();
    } catch (IOException ioe) {
      throw new RuntimeException("failed writing data to file " + path, ioe);
    }
  }


  /**
   * Returns a new byte array containing the pixel data from the supplied
   * image. The return value should be accessed as if the data were stored in a
   * one dimensional slice, with each row appended to end of the previous. The
   * pixels are packed according to the supplied
   * {@link android.graphics.ImageFormat image format} with no intermediate
   * space in between.
   * <dl>
   *
   * <dd>{@link android.graphics.ImageFormat#NV21}: In addition to the full
   * size luma plane (plane 0) there is half size 2-byte interleaved chroma
   * plane (plane 1). The pixel data in plane 1 should be interpreted as
   * alternating chroma values, first V then U (known as NV21); the data is
   * interleaved on byte boundaries without gaps.</dd>
   *
   * @param image
   *          The image to be converted
   * @param outputColorFormat
   *          allowed values COLOR_FORMAT_I420
   *          or COLOR_FORMAT_NV21
   * @return packed frame array
   */
  private static byte[] imageToByteArray(Image image, int outputColorFormat) {

    if (!(outputColorFormat == COLOR_FORMAT_I420 || outputColorFormat == COLOR_FORMAT_NV21)) {
      throw new IllegalArgumentException("only support COLOR_FormatI420 " + "and COLOR_FormatNV21");
    }
    if (!isSupportedImageFormat(image)) {
      throw new RuntimeException("can't convert Image to byte array, format "
              + image.getFormat());
    }

    Rect crop = image.getCropRect();
    int format = image.getFormat();
    int width = crop.width();
    int height = crop.height();
    Image.Plane[] planes = image.getPlanes();
    // The size comes from the format's bits per pixel. YUV_420_888 has 12, so 640x480 gives 460800
    // bytes.
    byte[] data = new byte[width * height * ImageFormat.getBitsPerPixel(format) / 8];

    byte[] rowData = new byte[planes[0].getRowStride()];
    Log.v(TAG, "get data from " + planes.length + " planes");
    int channelOffset = 0;
    int outputStride = 1;
    for (int i = 0; i < planes.length; i++) {
      switch (i) {
        case 0:
          channelOffset = 0;
          outputStride = 1;
          break;
        case 1:
          if (outputColorFormat == COLOR_FORMAT_I420) {
            channelOffset = width * height;
            outputStride = 1;
          } else if (outputColorFormat == COLOR_FORMAT_NV21) {
            // NV21 interleaves V then U after the luma plane, so plane 2 (V) fills even offsets
            // from width*height and plane 1 (U) fills the odd ones, each stepping by 2. For a 4x2
            // frame, V goes to 8 and 10 and U goes to 9 and 11.
            channelOffset = width * height + 1;
            outputStride = 2;
          }
          break;
        case 2:
          if (outputColorFormat == COLOR_FORMAT_I420) {
            // I420 places the U plane after luma and the V plane a quarter-frame later, each
            // written contiguously.
            channelOffset = (int) (width * height * 1.25);
            outputStride = 1;
          } else if (outputColorFormat == COLOR_FORMAT_NV21) {
            channelOffset = width * height;
            outputStride = 2;
          }
          break;
      }

      ByteBuffer buffer = planes[i].getBuffer();
      int rowStride = planes[i].getRowStride();
      int pixelStride = planes[i].getPixelStride();
      Log.v(TAG, "pixelStride " + pixelStride);
      Log.v(TAG, "rowStride " + rowStride);
      Log.v(TAG, "width " + width);
      Log.v(TAG, "height " + height);
      Log.v(TAG, "buffer size " + buffer.remaining());

      // Chroma planes in 4:2:0 are half width and half height, so the shift halves w, h and the
      // crop offset for planes 1 and 2.
      int shift = (i == 0) ? 0 : 1;
      int w = width >> shift;
      int h = height >> shift;

      // Start at the crop's top-left pixel within this plane.
      buffer.position((crop.top >> shift) * rowStride + (crop.left >> shift) * pixelStride);
      for (int row = 0; row < h; row++) {
        int length;
        // The fast path bulk-copies when both source and destination are contiguous. Otherwise
        // every pixelStride-th byte of the row is picked out.
        if (pixelStride == 1 && outputStride == 1) {
          length = w;
          buffer.get(data, channelOffset, length);
          channelOffset += length;
        } else {
          // Reads only up to the last pixel, with no trailing padding. With w 320 and pixelStride
          // 2 that is 639 bytes, which avoids running past the end of a buffer whose final row is
          // shorter than rowStride.
          length = (w - 1) * pixelStride + 1;
          buffer.get(rowData, 0, length);
          for (int col = 0; col < w; col++) {
            data[channelOffset] = rowData[col * pixelStride];
            channelOffset += outputStride;
          }
        }
        // Skips the row padding to the next row, except after the last row, where the buffer may
        // end.
        if (row < h - 1) {
          buffer.position(buffer.position() + rowStride - length);
        }
      }
      Log.v(TAG, "Finished reading data from plane " + i);
    }
    return data;
  }


  /**
   * 获取视频帧率
   */
  public static int getVideoFrameRate(String strPath) {
    int frameRate = 24;
    MediaExtractor mediaExtractor = new MediaExtractor();
    try {
      mediaExtractor.setDataSource(strPath);

      int numTracks = mediaExtractor.getTrackCount();
      // The loop does not stop at the first match, so the last video track that declares a frame
      // rate wins. Read errors, including a null MIME, fall back to 24.
      for (int i = 0; i < numTracks; ++i) {
        MediaFormat format = mediaExtractor.getTrackFormat(i);
        String mime = format.getString(MediaFormat.KEY_MIME);
        if (mime.startsWith("video/")) {
          if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
            frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
          }
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
      frameRate = 24;
    } catch (RuntimeException e) {
      e.printStackTrace();
      frameRate = 24;
    } finally {
      mediaExtractor.release();
    }

    // A zero or negative declared rate also becomes 24, which keeps the rate positive for use as a
    // modulus.
    if (frameRate <= 0) {
      frameRate = 24;
    }

    return frameRate;
  }

  private boolean supportsColorFormat(int desiredColorFormat, MediaCodecInfo.CodecCapabilities capabilities) {
    for (int colorFormat : capabilities.colorFormats) {
      if (colorFormat == desiredColorFormat) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true if the image format can be converted to a byte array.
   */
  private static boolean isSupportedImageFormat(Image image) {
    int fmt = image.getFormat();
    if (fmt == ImageFormat.YUV_420_888) {
      return true;
    } else if (fmt == ImageFormat.NV21) {
      return true;
    } else if (fmt == ImageFormat.YV12) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * With Android's y-down canvas, positive degrees turn clockwise. The input is recycled whenever
   * a different bitmap comes back, so callers must use only the returned bitmap.
   */
  public static Bitmap rotateBitmap(int rotationDegrees, Bitmap bitmapToRotate) {
    Matrix matrix = new Matrix();
    matrix.postRotate(rotationDegrees);
    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmapToRotate, 0, 0, bitmapToRotate.getWidth(),
            bitmapToRotate.getHeight(), matrix, true);

    // createBitmap can return the same bitmap for an identity transform, and this check keeps it
    // from being recycled in that case.
    if (rotatedBitmap != bitmapToRotate && !bitmapToRotate.isRecycled()) {
      bitmapToRotate.recycle();
    }

    return rotatedBitmap;
  }

  /**
   * 查找第一个视频轨道的索引，找不到返回 -1。
   *
   */
  private static int selectVideoTrack(MediaExtractor extractor) {

    int numTracks = extractor.getTrackCount();
    for (int i = 0; i < numTracks; i++) {
      MediaFormat format = extractor.getTrackFormat(i);
      String mime = format.getString(MediaFormat.KEY_MIME);

      if (mime.startsWith("video/")) {
        Log.d(TAG, "Extractor selected track " + i + " (" + mime + "): " + format);
        return i;
      }
    }

    return -1;
  }

  /** 打印解码器支持的颜色格式  */
  private void printColorFormats(MediaCodecInfo.CodecCapabilities capabilities)
  {
    System.out.print("supported color format: ");
    for(int format: capabilities.colorFormats)
    {
      System.out.print(format + "\t");
    }
    System.out.println();
  }

  /**
   * 开始解码。
   *
   */
  public void startDecoding(String videoFilePath,int imageQuality,String fileNamePattern) throws Throwable {
    this.fileNamePattern = fileNamePattern;
    this.videoFilePath = videoFilePath ;
    this.imageQuality = imageQuality;
    if (decodeThread == null) {
      decodeThread = new Thread(this, "decode");

      decodeThread.start();

      if (decodeError != null) {
        throw decodeError;
      }
    }
  }

  public Bitmap getCurrentBitmap() {
    return currentBitmap;
  }

  public Bitmap getPreparedBitmap() {
    return preparedBitmap;
  }

  /**
   * Orientations other than normal, 90, 180 and 270 (for example mirrored ones), along with read
   * failures, give 0.
   */
  public int getExifRotation(String path) {
    int rotationDegrees = 0;
    ExifInterface exif = null;
    try {
      exif = new ExifInterface(path);
      int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
      switch (rotation) {
        case ExifInterface.ORIENTATION_NORMAL:
          rotationDegrees = 0;
          break;
        case ExifInterface.ORIENTATION_ROTATE_90:
          rotationDegrees = 90;
          break;
        case ExifInterface.ORIENTATION_ROTATE_180:
          rotationDegrees = 180;
          break;
        case ExifInterface.ORIENTATION_ROTATE_270:
          rotationDegrees = 270;
          break;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return rotationDegrees;
  }

  public void setCallback(FrameCallback callback) {
    this.callback = callback;
  }

  public void setContext(Context context) {
    // Also resets the first-frame orientation detection used by saveFrameWithWatermark.
    isFirstFrame = true;
    isLandscape = false;
    this.context = context;
  }

  public void setCurrentBitmap(Bitmap currentMinuteBitMap) {
    // Setting both makes the same watermark apply until the caller prepares a different one.
    this.currentBitmap = currentMinuteBitMap;
    this.preparedBitmap = currentMinuteBitMap;

  }

  public void setPreparedBitmap(Bitmap currentMinuteBitMapPrepare) {
    this.preparedBitmap = currentMinuteBitMapPrepare;
  }


  @Override
  public void run() {
    // Catching Throwable keeps any failure on the decode thread from killing the process. The
    // callback is skipped when the run was cancelled.
    try {
      decodeVideo(videoFilePath);
    } catch (Throwable error) {
      decodeError = error;
      Log.e(TAG, "Video decoding failed", error);

      if (!cancelled && callback != null) {
        callback.onError2(error);
      }
    }

  }

  public void setFrameQueue(LinkedBlockingQueue<byte[]> frameQueue) {
    this.frameQueue = frameQueue;
  }

  public void setOutputDir(String outputDir) {
    this.outputDir = outputDir;
  }

  public void setVideoParams(
          String videoPath,
          int frameRate, int videoWidth, int videoHeight) {
    this.frameRate = frameRate;
    isFirstFrame = true;
    isLandscape = false;
    // Width and height here decide isPortrait. videoWidth and videoHeight are overwritten from the
    // first decoded frame anyway.
    isPortrait = videoWidth <= videoHeight;
    this.videoWidth = videoWidth;
    this.videoHeight = videoHeight;
    this.videoPath = videoPath;
    // Cleared so that a rotation read from an earlier video does not carry over when the new track
    // has no KEY_ROTATION.
    rotation = 0;
  }

  public void cancel() {
    cancelled = true;
  }
  /**
   * @param videoFilePath
   *          解码视频文件
   */
  public void decodeVideo(String videoFilePath) throws IOException {

    MediaCodec decoder = null;
    MediaExtractor extractor = null;
    try {
      File videoFile = new File(videoFilePath);
      extractor = new MediaExtractor();
      extractor.setDataSource(videoFile.toString());
      int trackIndex = selectVideoTrack(extractor);
      if (trackIndex < 0) {
        throw new RuntimeException("No video track found in " + videoFilePath);
      }
      extractor.selectTrack(trackIndex);
      MediaFormat format = extractor.getTrackFormat(trackIndex);


      String mime = format.getString(MediaFormat.KEY_MIME);
      decoder = MediaCodec.createDecoderByType(mime);
      printColorFormats(decoder.getCodecInfo().getCapabilitiesForType(mime));
      // Requesting flexible YUV420 makes getOutputImage return YUV_420_888 images, which
      // imageToByteArray accepts.
      format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
      format.setInteger(MediaFormat.KEY_WIDTH,format.getInteger(MediaFormat.KEY_WIDTH));
      format.setInteger(MediaFormat.KEY_HEIGHT,format.getInteger(MediaFormat.KEY_HEIGHT));

      // Read before decoding starts because saveFrameWithWatermark uses it on every frame.
      if (format.containsKey(MediaFormat.KEY_ROTATION)) {
        rotation = format.getInteger(MediaFormat.KEY_ROTATION);
      }
      decodeFrames(decoder, extractor, format);

    } finally {
      if (decoder != null) {
        // Decoder release failures are only logged so that the extractor is still released.
        try {
          decoder.release();
        } catch (RuntimeException logOrIgnore) {
          Log.w(TAG, "release decoder", logOrIgnore);
        }
      }
      if (extractor != null) {
        extractor.release();
      }
    }
  }
}
