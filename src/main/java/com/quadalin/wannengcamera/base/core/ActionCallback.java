/*
 * Declares a callback with no arguments and no result.
 */
package com.quadalin.wannengcamera.base.core;

public interface ActionCallback {

    void onAction();
}
