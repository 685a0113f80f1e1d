package com.zenrelor.pictureold.lib;

import android.app.Activity;
import android.content.Intent;

import com.zenrelor.pictureold.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture picker: create(activity) starts building a pick, obtainMultipleResult(data) reads the
 * picked items out of the picker's result. The picking itself is done by the served PictureSelector.
 */
public final class PicturePicker {
    public static PictureSelectionModel create(Activity activity) {
        return new PictureSelectionModel(activity);
    }

    public static PictureSelectionModel create(androidx.fragment.app.Fragment fragment) {
        return new PictureSelectionModel(fragment);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data == null) return list;
        for (com.luck.picture.lib.entity.LocalMedia media : com.luck.picture.lib.basic.PictureSelector.obtainSelectorList(data)) {
            list.add(LocalMedia.from(media));
        }
        return list;
    }
}
