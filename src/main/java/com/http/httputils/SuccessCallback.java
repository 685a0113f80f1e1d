/*
 * A single-method callback that receives a result of type T on success.
 */
package com.http.httputils;

public interface SuccessCallback<T> {
    void onSuccess(T t);
}
