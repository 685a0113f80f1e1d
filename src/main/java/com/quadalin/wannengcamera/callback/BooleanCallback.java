/*
 * Declares a callback that receives one boolean value.
 */
package com.quadalin.wannengcamera.callback;

public interface BooleanCallback {
    void onValueChanged(boolean value);
}
