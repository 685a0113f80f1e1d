/*
 * The callback type that NoticeCenter invokes with the tags passed to notifyListeners.
 */
package com.http.httputils;

public interface NoticeListener {
    void onNotice(String... tags);
}
