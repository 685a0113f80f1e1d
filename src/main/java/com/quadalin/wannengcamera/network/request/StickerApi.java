/*
 * Static entry points for the sticker, sticker-category and typeface endpoints. Each builds a
 * relative path and an optional query through RequestParams, then hands them to VolleyRequests.get
 * together with the caller's callback and tag. cancelRequest cancels by that same tag, so callers
 * must reuse the tag they passed when requesting.
 */
package com.quadalin.wannengcamera.network.request;

import com.quadalin.wannengcamera.network.JsonCallback;
import com.quadalin.wannengcamera.network.VolleyRequests;
import com.http.httputils.AppInfo;

public class StickerApi {

    public static void cancelRequest(String tag) {
        VolleyRequests.cancelByTag(tag);
    }

    public static void requestStickerList(int cgId, JsonCallback callback,
                                          String tag) {
        RequestParams params = new RequestParams();
        // The category id is sent as "cate_id", for example cate_id=5.
        params.putInt("cate_id", cgId);
        String url = "v2/stickerlist";
        VolleyRequests.get(url, params.toQueryString(), callback, tag);
    }

    public static void requestStickerCategoryList(JsonCallback callback,
                                                  String tag) {
        String url = "v2/stickercategorylist";
        // The category list takes no parameters, so a null query is passed.
        VolleyRequests.get(url, null, callback, tag);
    }

    public static void requestTypefaceList(JsonCallback callback, String tag) {
        RequestParams params = new RequestParams();
        // putString skips an empty token, in which case the query string passed on is empty.
        params.putString("access-token", AppInfo.getAccessToken());
        String url = "v2/gettypeface";
        VolleyRequests.get(url, params.toQueryString(), callback, tag);
    }
}
