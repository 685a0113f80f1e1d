/*
 * Fetches background images and typefaces for the image-font screen and passes them to its
 * listener view. save() goes through ResourceRepository and bgImgCallback. release() cancels
 * earlier requests under this class's tag, then asks UserApi for typefaces and parses the JSON
 * reply itself before handing the list to typefaceCallback. Both paths reach the view only on
 * success.
 */
package com.quadalin.wannengcamera.presenter;

import com.quadalin.wannengcamera.contract.ImageFontContract;
import com.quadalin.wannengcamera.ui.DataCallback;
import com.quadalin.wannengcamera.network.request.StickerApi;
import com.quadalin.wannengcamera.pingtuwang.entity.BgImgEntity;
import com.quadalin.wannengcamera.pingtuwang.entity.HttpResponse;
import com.quadalin.wannengcamera.pingtuwang.entity.TypefaceEntity;
import com.quadalin.wannengcamera.repository.ResourceRepository;
import com.quadalin.wannengcamera.toast.MainThreadToast;
import com.http.httputils.HttpCallbacks;

import network.api.UserApi;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 背景图片和字体的presenter实现类
 */
public class MaterialPresenter implements ImageFontContract.ImageFontPresenter {
    /**
     * The same tag is used for the cancel call and for the typeface request, so cancelling by it
     * covers requests issued under this presenter's class name.
     */
    private final String tag = MaterialPresenter.class.getSimpleName();
    private ImageFontContract.ImageFontListener view;
    private ResourceRepository model;

    public MaterialPresenter(ImageFontContract.ImageFontListener view) {
        this.view = view;
        this.model = new ResourceRepository();
    }

    @Override
    public void save() {
        model.loadBgImg(bgImgCallback);
    }

    private DataCallback<BgImgEntity> bgImgCallback = new DataCallback<BgImgEntity>() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(BgImgEntity model) {
            view.showBgImg(model);
        }

        @Override
        public void onError(HttpResponse response) {

        }

        @Override
        public void onFinal() {

        }
    };


    @Override
    public void release() {
        // Cancelling comes before the new request is sent, so the typeface request made just below
        // is not itself dropped.
        StickerApi.cancelRequest(tag);
        UserApi.getInstance().getTypefaces(new HttpCallbacks.HttpCallback() {
            @Override
            public void onFinal() {

            }

            @Override
            public void onSuccess(String content, String[] separators) {
                // The reply must be a JSON array with one typeface object per element; if parsing
                // throws, the exception is swallowed and the view gets no list at all.
                try {
                    ArrayList<TypefaceEntity> list = new ArrayList<>();
                    JSONArray arr = new JSONArray(content);
                    for (int i = 0; i < arr.length(); i++) {
                        TypefaceEntity model = new TypefaceEntity();
                        model.fromJson(arr.optString(i));
                        list.add(model);
                    }
                    typefaceCallback.onSuccess(list);
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(int status, String err, String[] separators) {
                // A failed request shows its error text as a toast instead of reaching the view.
                MainThreadToast.showToast(err);
            }
        }, tag);
    }

    private DataCallback<ArrayList<TypefaceEntity>> typefaceCallback = new DataCallback<ArrayList<TypefaceEntity>>() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(ArrayList<TypefaceEntity> model) {
            view.showTypefaces(model);
        }

        @Override
        public void onError(HttpResponse response) {

        }

        @Override
        public void onFinal() {

        }
    };

    @Override
    public void onResult(int type) {

    }
}
