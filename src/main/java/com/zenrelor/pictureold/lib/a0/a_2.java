package com.zenrelor.pictureold.lib.a0;

import com.zenrelor.pictureold.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** Holds the items the preview screen shows: f() the one store, k(list) keeps a copy. */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final List<LocalMedia> previewMedia = new ArrayList<>();

    public static a_2 f() {
        return INSTANCE;
    }

    public void k(List<LocalMedia> list) {
        previewMedia.clear();
        previewMedia.addAll(list);
    }

    public List<LocalMedia> getPreviewMedia() {
        return previewMedia;
    }
}
