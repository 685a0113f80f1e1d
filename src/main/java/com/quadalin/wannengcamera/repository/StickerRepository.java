/*
 * Fetches sticker categories and the stickers of one category through StickerApi, turning the JSON
 * in each HttpResponse.data into entity lists for a DataCallback. Transport errors become an empty
 * HttpResponse, and server failures pass the response through unchanged. The two loaders expect
 * different payload shapes and handle parse failures differently, as noted at each step. onAction
 * does nothing, so no request is cancelled from here.
 */
package com.quadalin.wannengcamera.repository;

import android.util.Log;

import com.quadalin.wannengcamera.contract.StickerContract;
import com.quadalin.wannengcamera.network.JsonCallback;
import com.quadalin.wannengcamera.network.request.StickerApi;
import com.quadalin.wannengcamera.pingtuwang.entity.HttpResponse;
import com.quadalin.wannengcamera.pingtuwang.entity.StickerEntity;
import com.quadalin.wannengcamera.pingtuwang.entity.StickersCategoryEntity;
import com.quadalin.wannengcamera.ui.DataCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickerRepository implements StickerContract.StickerModel {

    /**
     * Used both as the request tag for StickerApi and as the log tag.
     */
    private static final String tag = "";

    @Override
    public void loadStickers(int categoryId, final DataCallback<List<StickerEntity>> callback) {
        StickerApi.requestStickerList(categoryId, new JsonCallback() {
            @Override
            public void onError() {
                // Logs the network failure, then reports an empty HttpResponse because there is no
                // server response to pass on.
                Log.i(tag, "onFailure: 失败");
                callback.onError(new HttpResponse());
            }

            @Override
            public void onFail(HttpResponse response) {
                callback.onError(response);
            }

            @Override
            public void onSuccess(HttpResponse response) {
                List<StickerEntity> listEntity = new ArrayList<>();
                JSONObject jsonObject;
                try {
                    // Sticker data is an object whose "list" field holds the array. {"list":[a,b]}
                    // yields two entities.
                    jsonObject = new JSONObject(response.data);
                    JSONArray jsonArray = jsonObject.optJSONArray("list");
                    // A missing "list" still delivers an empty list, so {} gives size 0 rather
                    // than an error.
                    if (jsonArray != null)
                        for (int i = 0; i < jsonArray.length(); i++) {
                            StickerEntity item = new StickerEntity();
                            item.fromJson(jsonArray.optString(i));
                            listEntity.add(item);
                        }
                    // The list is delivered even when it is empty.
                    callback.onSuccess(listEntity);
                } catch (JSONException e) {
                    // Unlike loadCategories, a parse failure here is only printed, and the
                    // callback gets neither result nor error.
                    e.printStackTrace();
                }
            }
        },tag);
    }

    @Override
    public void loadCategories(final DataCallback<List<StickersCategoryEntity>> callback) {
        StickerApi.requestStickerCategoryList(new JsonCallback() {
            @Override
            public void onError() {
                callback.onError(new HttpResponse());
            }

            @Override
            public void onFail(HttpResponse response) {
                callback.onError(response);
            }

            @Override
            public void onSuccess(HttpResponse response) {
                List<StickersCategoryEntity> listEntity = new ArrayList<>();
                JSONArray jsonArray;
                try {
                    // Category data must itself be a JSON array, with no wrapping object.
                    jsonArray = new JSONArray(response.data);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        StickersCategoryEntity item = new StickersCategoryEntity();
                        // Each element reaches the entity as JSON text via optString.
                        item.fromJson(jsonArray.optString(i));
                        listEntity.add(item);
                    }
                    callback.onSuccess(listEntity);
                } catch (JSONException e) {
                    // A malformed category payload is reported with the original response.
                    callback.onError(response);
                    e.printStackTrace();
                }
            }
        },tag);
    }

    /**
     * Nothing is cancelled here, even though both loaders tag their requests.
     */
    @Override
    public void onAction() {

    }
}
