package com.quadalin.wannengcamera.fileutil;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import com.squareup.gifencoder.ImageOptions;

/**
 * Animated GIF writer with the start / addFrame / finish steps of the classic encoder, doing the
 * encoding with com.squareup.gifencoder. The first frame sets the picture size. That encoder
 * writes no transparent colour index, so the colour given to setTransparentColor stays opaque.
 */
public class GifEncoder {

    private OutputStream out;
    private int repeat = 0;
    private long delayMs = 100;
    private com.squareup.gifencoder.GifEncoder encoder;

    public void start(OutputStream out) {
        this.out = out;
    }

    /** How many times the animation repeats; 0 (the default) loops forever. */
    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setFrameRate(float fps) {
        if (fps > 0) {
            delayMs = Math.round(1000f / fps);
        }
    }

    public void setTransparentColor(int color) {
    }

    public void addFrame(Bitmap frame) throws IOException {
        int w = frame.getWidth(), h = frame.getHeight();
        if (encoder == null) {
            encoder = new com.squareup.gifencoder.GifEncoder(out, w, h, repeat);
        }
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        encoder.addImage(pixels, w, new ImageOptions().setDelay(delayMs, TimeUnit.MILLISECONDS));
    }

    public void finish() throws IOException {
        if (encoder != null) {
            encoder.finishEncoding();
        }
    }
}
