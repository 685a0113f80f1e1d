/*
 * Wraps an ImagePreviewFragment as a Kotlin no-argument function: invoking it calls
 * applyStoragePermission on that fragment and returns null.
 */
package com.quadalin.wannengcamera.fragment;

import kotlin.jvm.functions.Function0;

public final class StoragePermissionAction implements Function0 {
    public final ImagePreviewFragment fragment;

    public StoragePermissionAction(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.applyStoragePermission();
        return null;
    }
}
