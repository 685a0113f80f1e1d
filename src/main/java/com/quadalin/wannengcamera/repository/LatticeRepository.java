/*
 * Pages through the lattice list for a list screen, using UserApi and delivering each parsed page
 * to a DataCallback. A single page counter always holds the next page to request. refresh restarts
 * it at 1, and loadMore continues from it. Any error or JSON parse failure steps the counter back,
 * so the same page is requested again next time. onAction cancels the requests registered under
 * this class's tag through StickerApi.
 */
package com.quadalin.wannengcamera.repository;

import com.quadalin.wannengcamera.fileutil.Logger;
import com.quadalin.wannengcamera.network.request.StickerApi;
import com.quadalin.wannengcamera.pingtuwang.entity.LatticeMongoliaEntity;
import com.quadalin.wannengcamera.toast.MainThreadToast;
import com.quadalin.wannengcamera.ui.DataCallback;
import com.quadalin.wannengcamera.ui.ListContract;
import com.http.httputils.HttpCallbacks;

import org.json.JSONException;

import network.api.UserApi;

public class LatticeRepository implements ListContract.LatticeListView {

    private final String tag = LatticeRepository.class.getSimpleName();

    /**
     * Next page number to fetch; starts at 1.
     */
    private int page = 1;

    @Override
    public void onAction() {
        StickerApi.cancelRequest(tag);
    }

    @Override
    public void loadMore(final DataCallback<LatticeMongoliaEntity> callback) {
        // Post-increment sends the current page and advances the counter, so with page 3 the
        // request is for page 3 and page becomes 4.
        UserApi.getInstance().getLatticeList(page++, new HttpCallbacks.HttpCallback() {
            @Override
            public void onError(int i, String s, String[] strings) {
                // Undoes the advance so the failed page is retried.
                page--;
                MainThreadToast.showToast(s);
            }

            @Override
            public void onFinal() {
                // Completion is forwarded on every outcome so the caller can end its loading
                // state.
                callback.onFinal();
            }

            @Override
            public void onSuccess(String s, String[] strings) {
                try {
                    LatticeMongoliaEntity item = new LatticeMongoliaEntity();
                    item.fromJson(s);
                    callback.onSuccess(item);
                } catch (JSONException e) {
                    // A parse failure also rewinds the page, but the callback gets neither
                    // onSuccess nor onError.
                    page--;
                    Logger.error(e.getMessage());
                }
            }
        },tag);
    }

    @Override
    public void refresh(final DataCallback<LatticeMongoliaEntity> callback) {
        // Resets the counter so the next line requests page 1 and leaves page at 2.
        page = 1;
        UserApi.getInstance().getLatticeList(page++, new HttpCallbacks.HttpCallback() {
            @Override
            public void onError(int i, String s, String[] strings) {
                page--;
                // ToastUtils2 ignores empty text, so this failure shows no toast.
                MainThreadToast.showToast("");
            }

            @Override
            public void onFinal() {
                callback.onFinal();
            }

            @Override
            public void onSuccess(String s, String[] strings) {
                try {
                    LatticeMongoliaEntity item = new LatticeMongoliaEntity();
                    item.fromJson(s);
                    callback.onSuccess(item);
                } catch (JSONException e) {
                    page--;
                    Logger.error(e.getMessage());
                }
            }
        },tag);
    }
}
