/*
 * Callbacks for a page's payment flow: loading state, reload, binding prompt and pay type.
 */
package com.quadalin.wannengcamera.activity.web;

public interface WebPayListener {
    void refresh();
    void hideLoading();
    void promptBind();
    void start();
    void payByType(int type);
    void onPayDismiss();
}
