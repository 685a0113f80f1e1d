/*
 * Declares one callback, onRefresh, with no arguments.
 */
package com.quadalin.wannengcamera.bridge;

public interface RefreshListener {
    void onRefresh();
}
