/*
 * Loads editing resources for an image and font screen. Background image data comes through
 * UserApi and the typeface list through StickerApi, each parsed from JSON into entities and handed
 * to a DataCallback. Both requests carry this class's tag, yet onAction does nothing, so leaving
 * the screen does not cancel them.
 */
package com.quadalin.wannengcamera.repository;

import com.quadalin.wannengcamera.contract.ImageFontContract;
import com.quadalin.wannengcamera.network.JsonCallback;
import com.quadalin.wannengcamera.network.request.StickerApi;
import com.quadalin.wannengcamera.pingtuwang.entity.BgImgEntity;
import com.quadalin.wannengcamera.pingtuwang.entity.HttpResponse;
import com.quadalin.wannengcamera.pingtuwang.entity.TypefaceEntity;
import com.quadalin.wannengcamera.toast.MainThreadToast;
import com.quadalin.wannengcamera.ui.DataCallback;
import com.http.httputils.HttpCallbacks;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import network.api.UserApi;

public class ResourceRepository implements ImageFontContract.ImageFontView {

    private final String tag = ResourceRepository.class.getSimpleName();

    @Override
    public void loadBgImg(final DataCallback<BgImgEntity> callback) {
        UserApi.getInstance().getBgImage(new HttpCallbacks.HttpCallback() {
            @Override
            public void onError(int i, String s, String[] strings) {
                // The error only shows a toast; the callback is not told.
                MainThreadToast.showToast(s);
            }

            // Completion is not forwarded to the callback here.
            @Override
            public void onFinal() {

            }

            @Override
            public void onSuccess(String s, String[] strings) {
                BgImgEntity data = new BgImgEntity();
                try {
                    // If parsing fails, the callback receives nothing at all.
                    data.fromJson(s);
                    callback.onSuccess(data);
                } catch (JSONException e) {
                }
            }
        },tag);
    }

    @Override
    public void loadTypefaces(final DataCallback<ArrayList<TypefaceEntity>> callback) {
        StickerApi.requestTypefaceList(new JsonCallback() {
            @Override
            public void onError() {
                // A network error carries an empty HttpResponse, and ToastUtils2 ignores the empty
                // text, so no toast appears.
                callback.onError(new HttpResponse());
                MainThreadToast.showToast("");
            }

            @Override
            public void onFail(HttpResponse response) {
                callback.onError(response);
                // A server-side failure shows the server's message.
                MainThreadToast.showToast(response.msg);
            }

            @Override
            public void onSuccess(HttpResponse response) {
                try {
                    ArrayList<TypefaceEntity> data = new ArrayList<>();
                    // The typeface data is expected to be a top-level JSON array. Each element is
                    // passed as text through optString, so an object element becomes its JSON
                    // string for TypefaceEntity to parse.
                    JSONArray array = new JSONArray(response.data);
                    for (int i = 0; i < array.length(); i++) {
                        TypefaceEntity item = new TypefaceEntity();
                        item.fromJson(array.optString(i));
                        data.add(item);
                    }
                    callback.onSuccess(data);
                } catch (JSONException e) {
                    // A malformed array is reported with the original response, so the caller can
                    // still read its fields.
                    callback.onError(response);
                }
            }
        },tag);
    }

    @Override
    public void onAction() {

    }
}
