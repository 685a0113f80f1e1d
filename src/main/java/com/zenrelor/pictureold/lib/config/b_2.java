package com.zenrelor.pictureold.lib.config;

/**
 * The picker's media types: o() all, q() images, r() videos (the served picker's values); i(path) whether a
 * path is a content: uri; d(path) its file suffix, ".jpg" when it has none; a(path) the image mime type
 * that suffix names.
 */
public final class b_2 {
    public static String a(String path) {
        String suffix = d(path).substring(1).toLowerCase();
        return "image/" + (suffix.equals("jpg") ? "jpeg" : suffix);
    }

    public static boolean i(String path) {
        return path != null && path.startsWith("content://");
    }

    public static String d(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) return ".jpg";
        return path.substring(dot);
    }

    public static int o() {
        return com.luck.picture.lib.config.SelectMimeType.ofAll();
    }

    public static int q() {
        return com.luck.picture.lib.config.SelectMimeType.ofImage();
    }

    public static int r() {
        return com.luck.picture.lib.config.SelectMimeType.ofVideo();
    }
}
