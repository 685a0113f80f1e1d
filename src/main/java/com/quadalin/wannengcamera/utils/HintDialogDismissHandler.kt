/*
 * Handles the close of a PermissionHintDialog. It dismisses the dialog, stores the result under
 * PrefsStore key 0, binds the camera view through ShootTimeState.helper on a grant, and then
 * forwards the result. surfaceIsCreate is fixed when the handler is built and is not read again
 * when the dialog closes.
 */
package com.quadalin.wannengcamera.utils

import android.app.Activity
import com.quadalin.wannengcamera.utils.CameraUtils.CameraController
import com.quadalin.wannengcamera.weight.FocalDistanceView
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView
import com.zenrelor.pictureold.lib.dialog.PermissionHintDialog

class HintDialogDismissHandler(
    private val hintDialog: PermissionHintDialog,
    private val activity: Activity,
    private val myCamera: CameraController?,
    private val surfaceIsCreate: Boolean,
    private val glSurfaceView: CameraGLSurfaceView?,
    private val focalView: FocalDistanceView?,
    private val mImage: RoundedImageView?,
    private val listener: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        hintDialog.dismiss()
        // The stored value is inverted, so a denial writes true and a grant writes false.
        PrefsStore.getInstance(activity).putBoolean(0, !granted)
        if (granted) {
            ShootTimeState.helper.bindCameraView(
                activity,
                myCamera,
                surfaceIsCreate,
                glSurfaceView,
                focalView,
                mImage
            )
        }
        // This runs after binding, so on a grant the listener sees the camera already bound; it
        // also runs on denial.
        listener.invoke(granted)
    }
}
