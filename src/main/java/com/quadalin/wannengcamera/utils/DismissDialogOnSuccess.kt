/*
 * Closes the given permission dialog on every result and runs the listener only when the result is
 * true.
 */
package com.quadalin.wannengcamera.utils

import com.zenrelor.pictureold.lib.dialog.PermissionHintDialog

internal class DismissDialogOnSuccess(
    private val storeDialog: PermissionHintDialog, private val listener: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        storeDialog.dismiss()
        if (result) {
            listener.invoke()
        }
    }
}
