/*
 * Wraps an ImagePreviewFragment as a Kotlin no-argument function: invoking it calls
 * applyCameraPermission on that fragment and returns null.
 */
package com.quadalin.wannengcamera.fragment;

import kotlin.jvm.functions.Function0;

public final class CameraPermissionAction implements Function0 {
    public final ImagePreviewFragment fragment;

    public CameraPermissionAction(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.applyCameraPermission();
        return null;
    }
}
