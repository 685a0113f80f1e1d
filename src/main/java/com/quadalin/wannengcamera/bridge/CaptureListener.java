/*
 * Declares the three callbacks that CaptureDispatcher forwards capture events to.
 */
package com.quadalin.wannengcamera.bridge;

public interface CaptureListener {
    void onFileSaved(String path, int status);

    void onCaptured(Object any, int layoutId, int source, String tid);

    void onFinished();
}
