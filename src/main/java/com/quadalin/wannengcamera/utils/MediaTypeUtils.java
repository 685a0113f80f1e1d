package com.quadalin.wannengcamera.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * File-type, folder and duration helpers for the photo and video screens.
 */
public class MediaTypeUtils {

    /** The text after the last dot, lowercased; "" when the name has no dot. */
    public static String getExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** 0 for an image file, 1 for a video file, -1 for anything else. */
    public static int getMediaType(String path) {
        String ext = getExtension(path);
        if (ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png") || ext.equals("gif") || ext.equals("bmp") || ext.equals("webp")) {
            return 0;
        }
        if (ext.equals("mp4") || ext.equals("3gp") || ext.equals("mov") || ext.equals("mkv") || ext.equals("avi")) {
            return 1;
        }
        return -1;
    }

    /** DCIM/CameraV2/<type>/ on external storage, made if missing, ending with a separator. */
    public static String getSaveDir(String type) {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM" + File.separator + "CameraV2" + File.separator + type);
        if (!dir.exists()) dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    /** Deletes the file at path if there is one; true when it is gone afterwards. */
    public static boolean deleteFile(String path) {
        if (path == null) return false;
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /** The video's length in milliseconds, 0 when it cannot be read. */
    public static int getDuration(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static int getVideoDuration(Context context, String path) {
        return getDuration(context, path);
    }

    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatTime(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
