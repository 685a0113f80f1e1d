package com.zenrelor.pictureold.lib.a0;

import com.zenrelor.pictureold.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** Holds the items the preview screen shows: getInstance() the one store, savePreviewMedia(list) keeps a copy. */
public final class PreviewMediaStore {
    private static final PreviewMediaStore INSTANCE = new PreviewMediaStore();
    private final List<LocalMedia> previewMedia = new ArrayList<>();

    public static PreviewMediaStore getInstance() {
        return INSTANCE;
    }

    public void savePreviewMedia(List<LocalMedia> list) {
        previewMedia.clear();
        previewMedia.addAll(list);
    }

    public List<LocalMedia> getPreviewMedia() {
        return previewMedia;
    }
}
