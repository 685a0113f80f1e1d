/*
 * Groups the callback interfaces for an image-font screen: ImageFontView fetches the typeface list
 * and the background image through DataCallback, ImageFontListener receives those results to
 * display them, and ImageFontPresenter exposes saving and releasing.
 */
package com.quadalin.wannengcamera.contract;

import com.quadalin.wannengcamera.base.core.ActionCallback;
import com.quadalin.wannengcamera.base.core.ActivityLauncher;
import com.quadalin.wannengcamera.base.core.IntCallback;
import com.quadalin.wannengcamera.ui.DataCallback;
import com.quadalin.wannengcamera.pingtuwang.entity.BgImgEntity;
import com.quadalin.wannengcamera.pingtuwang.entity.TypefaceEntity;

import java.util.ArrayList;

public interface ImageFontContract {

    interface ImageFontView extends ActionCallback{

        /**
         * Results arrive later through the callback rather than as a return value.
         */
        void loadTypefaces(DataCallback<ArrayList<TypefaceEntity>> callback);

        void loadBgImg(DataCallback<BgImgEntity> callback);
    }

    interface ImageFontListener extends ActivityLauncher{
        //加载图片字体回调
        void showTypefaces(ArrayList<TypefaceEntity> mTypefaces);

        //加载背景图
        void showBgImg(BgImgEntity mBgImage);
    }

    interface ImageFontPresenter extends IntCallback {
        void save();

        //释放
        void release();
    }
}
