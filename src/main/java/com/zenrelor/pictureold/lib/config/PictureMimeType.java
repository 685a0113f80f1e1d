package com.zenrelor.pictureold.lib.config;

/**
 * The picker's media types: ofAll(), ofImage(), ofVideo() (the served picker's values); isContent(path)
 * whether a path is a content: uri; fileSuffix(path) its file suffix, ".jpg" when it has none;
 * imageMimeType(path) the image mime type that suffix names.
 */
public final class PictureMimeType {
    public static String imageMimeType(String path) {
        String suffix = fileSuffix(path).substring(1).toLowerCase();
        return "image/" + (suffix.equals("jpg") ? "jpeg" : suffix);
    }

    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }

    public static String fileSuffix(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) return ".jpg";
        return path.substring(dot);
    }

    public static int ofAll() {
        return com.luck.picture.lib.config.SelectMimeType.ofAll();
    }

    public static int ofImage() {
        return com.luck.picture.lib.config.SelectMimeType.ofImage();
    }

    public static int ofVideo() {
        return com.luck.picture.lib.config.SelectMimeType.ofVideo();
    }
}
