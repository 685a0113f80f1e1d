/*
 * Handles a permission dialog result. The dialog is dismissed on every result, and only on true is
 * the camera view bound through ShootTimeState and then the listener run.
 */
package com.quadalin.wannengcamera.utils

import android.app.Activity
import android.widget.ImageView
import com.quadalin.wannengcamera.utils.CameraUtils.CameraController
import com.quadalin.wannengcamera.weight.FocalDistanceView
import com.zenrelor.pictureold.lib.dialog.PermissionHintDialog

internal class DismissAndStartCamera(
    private val cameraDialog: PermissionHintDialog,
    private val activity: Activity,
    private val myCamera: CameraController,
    private val surfaceIsCreate: Boolean,
    private val glSurfaceView: CameraGLSurfaceView,
    private val focalView: FocalDistanceView,
    private val mImage: ImageView,
    private val listener: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Dismissal comes first, so the dialog closes whether permission was granted or not.
        cameraDialog.dismiss()
        if (p1) {
            ShootTimeState.bindCameraView(
                activity,
                myCamera,
                surfaceIsCreate,
                glSurfaceView,
                focalView,
                mImage
            )
            // Runs only after bindCameraView returns, and never on a false result.
            listener.invoke()
        }
    }
}
