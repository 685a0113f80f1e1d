package com.quadalin.wannengcamera.mapsearch;

import kotlin.jvm.functions.Function1;

/**
 * Hands the delete prompt's Boolean answer to onDeleteConfirmed. Always returns null.
 */
public final class PermissionCallback implements Function1<Boolean, kotlin.Unit> {
    public final EditKvDialog $this;

    public PermissionCallback(EditKvDialog editKvDialog) {
        this.$this = editKvDialog;
    }

    @Override
    public final kotlin.Unit invoke(Boolean result) {
        return this.$this.onDeleteConfirmed(result);
    }
}
