package com.utils.toolbox.dialog;

/** Told the dialog's type and data when its confirm button is pressed. */
public interface DialogCallback {
    void onCallback(int type, Object param);
}
