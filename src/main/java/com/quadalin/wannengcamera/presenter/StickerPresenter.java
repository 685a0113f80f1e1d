/*
 * Requests sticker categories and per-category stickers from UserApi and pushes the parsed lists
 * to the sticker view. refresh() builds the category list, puts a fixed 最近 entry in front and
 * marks the first server category selected. selectCategory() loads the stickers of one category.
 * Both requests carry the same tag and parse their JSON in the success callback, and errors leave
 * the view as it was.
 */
package com.quadalin.wannengcamera.presenter;

import com.quadalin.wannengcamera.contract.StickerContract;
import com.quadalin.wannengcamera.pingtuwang.entity.StickerEntity;
import com.quadalin.wannengcamera.pingtuwang.entity.StickersCategoryEntity;
import com.quadalin.wannengcamera.repository.StickerRepository;
import com.http.httputils.HttpCallbacks;

import network.api.UserApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickerPresenter implements StickerContract.StickerPresenter {
    private static final String requestTag = "c";

    private StickerContract.StickerView view;
    private StickerContract.StickerModel model;

    public StickerPresenter(StickerContract.StickerView mView) {
        view = mView;
        model = new StickerRepository();
    }

    @Override
    public void selectCategory(int position) {
        // The position is sent as a decimal string, e.g. 3 becomes "3".
        UserApi.getInstance().getStickers(String.valueOf(position), "1", new HttpCallbacks.HttpCallback() {
            @Override
            public void onFinal() {

            }

            @Override
            public void onSuccess(String content, String[] separators) {
                List<StickerEntity> list = new ArrayList<>();
                try {
                    JSONObject result = new JSONObject(content);
                    // Stickers sit in the reply object's list array. When that array is absent the
                    // view still gets an empty list, but malformed JSON skips showStickers
                    // entirely.
                    JSONArray arr = result.optJSONArray("list");
                    if (arr != null) {
                        for (int i = 0; i < arr.length(); i++) {
                            StickerEntity model = new StickerEntity();
                            model.fromJson(arr.optString(i));
                            list.add(model);
                        }
                    }
                    view.showStickers(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int status, String err, String[] separators) {

            }
        }, requestTag);
    }

    @Override
    public void refresh() {
        UserApi.getInstance().getStickerCategories(new HttpCallbacks.HttpCallback() {
            @Override
            public void onFinal() {

            }

            @Override
            public void onSuccess(String content, String[] separators) {
                List<StickersCategoryEntity> list = new ArrayList<>();
                try {
                    // Unlike selectCategory, a parse failure here is caught before the view
                    // update, so the view still receives whatever entries were added plus the
                    // fixed entry below.
                    JSONArray arr = new JSONArray(content);
                    for (int i = 0; i < arr.length(); i++) {
                        StickersCategoryEntity model = new StickersCategoryEntity();
                        model.fromJson(arr.optString(i));
                        list.add(model);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                StickersCategoryEntity latest = new StickersCategoryEntity("0", "最近", false);
                // Inserting at index 0 shifts every server category up by one. Three categories
                // from the server give a list of four with the first real one at index 1; an empty
                // reply gives only this entry, and nothing is selected.
                list.add(0, latest);

                // the first loaded category starts selected
                if (list.size() > 1) {
                    StickersCategoryEntity model = list.get(1);
                    model.setSelect(true);
                    list.set(1, model);
                }

                view.showCategories(list);
            }

            @Override
            public void onError(int status, String err, String[] separators) {

            }
        }, requestTag);
    }

    @Override
    public void onResult(int type) {

    }
}
