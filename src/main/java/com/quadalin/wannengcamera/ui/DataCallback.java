/*
 * Generic result listener that repositories notify with parsed data, errors or completion.
 */
package com.quadalin.wannengcamera.ui;

import com.quadalin.wannengcamera.pingtuwang.entity.HttpResponse;

public interface DataCallback<T> {
    void onSuccess(T data);
    void onError(HttpResponse errData);
    void onStart();
    void onFinal();
}
