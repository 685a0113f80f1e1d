/*
 * Lets any thread, such as an HTTP callback, show a toast by posting the display work to the main
 * looper, where ToastUtils2 runs.
 */
package com.quadalin.wannengcamera.toast;

import android.os.Handler;
import android.os.Looper;

import com.quadalin.wannengcamera.base.core.BaseApplication;

public class MainThreadToast {
    /**
     * Bound to the main looper once, at class load.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToastRes(final int resId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The string resource is resolved when the runnable runs on the main thread, not
                // at the call.
                ToastUtils2.show(BaseApplication.getStringRes(resId));
            }
        });
    }

    public static void showToast(final String value) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils2.show(value);
            }
        });
    }
}
