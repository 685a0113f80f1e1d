/*
 * Splits a sticker picker into three roles: StickerModel loads the categories and, for a category
 * id, its stickers through DataCallback; StickerPresenter reacts to a category chosen by list
 * position or to a refresh; StickerView shows a loading state and the category and sticker lists.
 */
package com.quadalin.wannengcamera.contract;

import com.quadalin.wannengcamera.base.core.ActionCallback;
import com.quadalin.wannengcamera.base.core.ActivityLauncher;
import com.quadalin.wannengcamera.base.core.IntCallback;
import com.quadalin.wannengcamera.ui.DataCallback;
import com.quadalin.wannengcamera.pingtuwang.entity.StickerEntity;
import com.quadalin.wannengcamera.pingtuwang.entity.StickersCategoryEntity;

import java.util.List;

public interface StickerContract {
    interface StickerView  extends ActivityLauncher{

        void showLoading();

        void showCategories(List<StickersCategoryEntity> data);

        void showStickers(List<StickerEntity> data);

    }

    interface StickerModel extends ActionCallback{
        void loadCategories(DataCallback<List<StickersCategoryEntity>> callback);

        void loadStickers(int categoryId,DataCallback<List<StickerEntity>> callback);
    }
    interface StickerPresenter extends IntCallback{
        /**
         * Takes a list position, while StickerModel.loadStickers takes a category id.
         */
        void selectCategory(int position);

        void refresh();
    }
}
