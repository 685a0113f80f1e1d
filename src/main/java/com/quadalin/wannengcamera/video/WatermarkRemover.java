package com.quadalin.wannengcamera.video;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.util.List;

/**
 * Builds and runs the ffmpeg commands of watermark removal (delogo boxes) and of the video crop.
 */
public class WatermarkRemover {

    public interface ResultCallback {
        void onResult(int returnCode, String message);
    }

    /** One delogo filter a box, boxes given by their x, y, width and height lists. */
    public static String buildRemoveCommand(String input, List<Integer> x, List<Integer> y,
                                            List<Integer> width, List<Integer> height, String output) {
        StringBuilder filters = new StringBuilder();
        for (int i = 0; i < x.size(); i++) {
            if (i > 0) {
                filters.append(',');
            }
            filters.append("delogo=x=").append(x.get(i)).append(":y=").append(y.get(i))
                    .append(":w=").append(width.get(i)).append(":h=").append(height.get(i));
        }
        return "-y -i " + input + " -vf " + filters + " " + output;
    }

    public static void execute(ResultCallback callback, String command) {
        FFmpeg.executeAsync(command, (executionId, returnCode) ->
                callback.onResult(returnCode, Config.getLastCommandOutput()));
    }

    /**
     * Crops cropWidth x cropHeight at (offsetX, offsetY) of a videoWidth x videoHeight video; the
     * padding arguments are added to the offsets.
     */
    public static void cropVideo(String input, int videoWidth, int videoHeight, int cropWidth, int cropHeight,
                                 int offsetX, int offsetY, int padX, int padY, String output, ResultCallback callback) {
        int x = Math.max(0, Math.min(offsetX + padX, videoWidth - cropWidth));
        int y = Math.max(0, Math.min(offsetY + padY, videoHeight - cropHeight));
        execute(callback, "-y -i " + input + " -vf crop=" + cropWidth + ":" + cropHeight + ":" + x + ":" + y + " " + output);
    }

    public static void scaleVideo(String input, String output, int width, int height, ResultCallback callback) {
        execute(callback, "-y -i " + input + " -vf scale=" + width + ":" + height + " " + output);
    }
}
