package com.zenrelor.pictureold.lib.config;

/** The picker's media types: q() images, r() videos (the served picker's values). */
public final class b_2 {
    public static int q() {
        return com.luck.picture.lib.config.SelectMimeType.ofImage();
    }

    public static int r() {
        return com.luck.picture.lib.config.SelectMimeType.ofVideo();
    }
}
