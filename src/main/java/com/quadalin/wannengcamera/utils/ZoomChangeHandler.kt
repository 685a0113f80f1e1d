/*
 * Reacts to each zoom value by starting a countdown of 2 through ShootTimeState.helper and
 * applying the value as the second exposure argument. The countdown hides the holder's view once
 * it stops counting.
 */
package com.quadalin.wannengcamera.utils

import android.view.View
import com.quadalin.wannengcamera.sensitometry.SensitometryViewHolder
import com.quadalin.wannengcamera.utils.CameraUtils.CameraController
import com.utils.toolbox.baseUi.BaseActivity

class ZoomChangeHandler(
    private val activity: BaseActivity<*>,
    private val myCamera: CameraController,
    private val holder: SensitometryViewHolder,
) : (Double) -> Unit {
    override fun invoke(value: Double) {
        ShootTimeState.helper.startCountdown(
            activity,
            2,
            HolderVisibilityCallback(holder)
        )
        // The Double is narrowed to Float, so a value of 0.75 gives setExposure(1.5f, 0.75f).
        myCamera.setExposure(1.5f, value.toFloat())
    }

    class HolderVisibilityCallback(private val holder: SensitometryViewHolder) : (Boolean, Long) -> Unit {
        override fun invoke(counting: Boolean, remainingTime: Long) {
            // Reports that arrive while counting leave the view as it is.
            if (!counting) {
                holder.itemView.visibility = View.GONE
            }
        }
    }
}
