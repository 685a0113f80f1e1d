// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.FFmpeg (native ffmpeg, not runnable here).
// It runs the command's filter chain (crop, scale, delogo) on an image input for real with Android
// bitmaps; an input that does not decode as an image fails with return code 1.
package com.arthenica.mobileffmpeg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    private static final AtomicLong executionIds = new AtomicLong(3000);

    /** Runs the command on a worker thread; the callback comes on the main thread. */
    public static long executeAsync(final String command, final ExecuteCallback callback) {
        final long id = executionIds.incrementAndGet();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final int rc = execute(command);
            if (Config.statisticsCallback != null) {
                Config.statisticsCallback.apply(new Statistics(id, 0));
            }
            main.post(() -> callback.apply(id, rc));
        }).start();
        return id;
    }

    /** Runs "-i IN [-vf CHAIN] ... OUT" and returns 0 on success. */
    public static int execute(String command) {
        String[] args = command.trim().split(" +");
        String input = null, filters = null;
        for (int i = 0; i < args.length - 1; i++) {
            if ("-i".equals(args[i])) {
                input = args[i + 1];
            } else if ("-vf".equals(args[i]) || "-filter_complex".equals(args[i])) {
                filters = args[i + 1];
            }
        }
        String output = args[args.length - 1];
        Bitmap bitmap = input == null ? null : BitmapFactory.decodeFile(input);
        if (bitmap == null) {
            Config.lastCommandOutput = input + ": Invalid data found when processing input";
            return 1;
        }
        try {
            if (filters != null) {
                for (String filter : filters.split(",")) {
                    bitmap = applyFilter(bitmap, filter);
                }
            }
            try (FileOutputStream out = new FileOutputStream(output)) {
                boolean png = output.toLowerCase().endsWith(".png");
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
            }
        } catch (IOException | RuntimeException e) {
            Config.lastCommandOutput = String.valueOf(e.getMessage());
            return 1;
        }
        Config.lastCommandOutput = "";
        return Config.RETURN_CODE_SUCCESS;
    }

    private static Bitmap applyFilter(Bitmap bitmap, String filter) {
        int eq = filter.indexOf('=');
        String name = filter.substring(0, eq);
        String[] p = filter.substring(eq + 1).split(":");
        switch (name) {
            case "crop":
                return Bitmap.createBitmap(bitmap, num(p[2]), num(p[3]), num(p[0]), num(p[1]));
            case "scale":
                return Bitmap.createScaledBitmap(bitmap, num(p[0]), num(p[1]), true);
            case "delogo":
                return delogo(bitmap, num(p[0]), num(p[1]), num(p[2]), num(p[3]));
            default:
                throw new IllegalArgumentException("No such filter: '" + name + "'");
        }
    }

    /** "x=12" or "12" to 12. */
    private static int num(String value) {
        return Integer.parseInt(value.substring(value.indexOf('=') + 1));
    }

    /**
     * Fills the box with values interpolated from the pixels just outside it, as ffmpeg's delogo:
     * each inside pixel weighs the four border pixels on its row and column by nearness.
     */
    private static Bitmap delogo(Bitmap source, int x, int y, int w, int h) {
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int bw = bitmap.getWidth(), bh = bitmap.getHeight();
        int left = Math.max(0, x - 1), top = Math.max(0, y - 1);
        int right = Math.min(bw - 1, x + w), bottom = Math.min(bh - 1, y + h);
        for (int py = top + 1; py < bottom; py++) {
            for (int px = left + 1; px < right; px++) {
                int[] c = {bitmap.getPixel(left, py), bitmap.getPixel(right, py), bitmap.getPixel(px, top), bitmap.getPixel(px, bottom)};
                float[] wt = {1f / (px - left), 1f / (right - px), 1f / (py - top), 1f / (bottom - py)};
                float sum = wt[0] + wt[1] + wt[2] + wt[3];
                int argb = 0xff000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    float v = 0;
                    for (int k = 0; k < 4; k++) {
                        v += ((c[k] >> shift) & 0xff) * wt[k];
                    }
                    argb |= Math.round(v / sum) << shift;
                }
                bitmap.setPixel(px, py, argb);
            }
        }
        return bitmap;
    }
}
