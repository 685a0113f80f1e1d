/*
 * Wraps an ImagePreviewFragment as a Kotlin no-argument function: invoking it calls
 * applyPhotoPermission on the fragment and returns null.
 */
package com.quadalin.wannengcamera.fragment;

import kotlin.jvm.functions.Function0;

public final class PhotoPermissionAction implements Function0 {
    public final ImagePreviewFragment fragment;

    public PhotoPermissionAction(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.applyPhotoPermission();
        return null;
    }
}
