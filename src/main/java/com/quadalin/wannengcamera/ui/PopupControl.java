/*
 * Popup controller: set offsets, duration, animation, layout or content view, then show, dismiss,
 * reset, or release through onDestroy.
 */
package com.quadalin.wannengcamera.ui;

import android.view.View;

public interface PopupControl {
    boolean isShowing();
    void setOffsetY(int offset);
    void setOffsetX(int offset);
    void setDuration(int milisecond);
    void setAnimationStyle(int oneResId);
    void setLayoutRes(int oneResId);
    void setContentView(View view);
    void reset();

    void dismiss();

    void show();
    void onDestroy();
}
