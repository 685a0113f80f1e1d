/*
 * Adapts a WindowInsetsUtils.InsetsCallback to androidx's OnApplyWindowInsetsListener by
 * forwarding each inset dispatch, together with its view, to WindowInsetsUtils.applyWindowInsets.
 */
package com.quadalin.wannengcamera.utils;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final WindowInsetsUtils.InsetsCallback callback;

    public WindowInsetsListener(WindowInsetsUtils.InsetsCallback insetsCallback) {
        this.callback = insetsCallback;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsUtils.applyWindowInsets(this.callback, view, windowInsetsCompat);
        // Returns the same insets object it received instead of a consumed one.
        return windowInsetsCompat;
    }
}
