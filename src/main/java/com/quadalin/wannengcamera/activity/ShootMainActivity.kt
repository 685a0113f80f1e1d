package com.quadalin.wannengcamera.activity

import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.PopupWindow
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.utils.PrivacyConfigHelper
import com.quadalin.wannengcamera.utils.ShootTimeState
import com.quadalin.wannengcamera.utils.ToastUtils2
import com.quadalin.wannengcamera.utils.WatermarkUtils
import java.util.LinkedList
import java.util.Stack

class ShootMainActivity {

    private object DiscardBooleanFlag : (Boolean) -> Unit {
        override fun invoke(value: Boolean) {
        }
    }

    private object DiscardBoolean : (Boolean) -> Unit {
        override fun invoke(value: Boolean) {
        }
    }

    private class PopupDismissedCallback(private val activity: ShootMainActivity) : (PopupWindow) -> Unit {
        override fun invoke(popup: PopupWindow) {
            activity.setTopPopup(popup)
        }
    }

    private class PopupShownCallback(private val activity: ShootMainActivity) : (PopupWindow) -> Unit {
        override fun invoke(popup: PopupWindow) {
            activity.onPopupShown(popup)
        }
    }

    private class SurfaceReadyAction(private val activity: ShootMainActivity) : () -> Unit {
        override fun invoke() {
            activity.setupViewport()
            activity.pendingRightWater()
            // Posted so the height is read on a later UI-thread turn rather than immediately.
            activity.binding.glSurfaceView.post {
                MyApplication.tempCounter = activity.binding.glSurfaceView.height
            }
        }
    }

    private object NoOpVoidAction : () -> Unit {
        override fun invoke() {
        }
    }

    private object IgnoreStringCallback : (String) -> Unit {
        override fun invoke(text: String) {
        }
    }

    private class TabSwitchCallback(private val activity: ShootMainActivity) : (Int) -> Unit {
        override fun invoke(tabIndex: Int) {
            // Tab changes are ignored while a photo is being sent; indices other than 0 and 1 do
            // nothing.
            if (!activity.sendingPhoto) {
                when (tabIndex) {
                    0 -> {
                        activity.lastShotAt()
                    }

                    1 -> {
                        activity.finishCapture()
                    }
                }
            }
        }
    }

    private class CountdownCallback(private val activity: ShootMainActivity) : (Boolean, Long) -> Unit {
        override fun invoke(ok: Boolean, leftSeconds: Long) {
            if (ok) {
                // Integer division truncates: 5200 gives 5, and anything under 1040 gives 0, so no
                // toast is shown.
                val time = (leftSeconds / 1040L).toInt()
                if (time == 0) return
                ToastUtils2.showTimerToast(activity, time)
            } else {
                activity.resetCountdown()
            }
        }
    }

    private class ShowWaterPanel(private val activity: ShootMainActivity) : (Boolean) -> Unit {
        override fun invoke(reset: Boolean) {
            // A false argument leaves the panel untouched.
            if (reset) {
                activity.setLocationOverlay(false)
                ShootTimeState.applyTimeSource(activity.appContext, activity.getTimeSource())
                activity.binding.tvWater.visibility = View.VISIBLE
                activity.binding.mainLogin.visibility = View.VISIBLE
                WatermarkUtils.showLocationTip(activity, activity.binding.llLocation, false)
            }
        }
    }

    private class HidePanelAction(private val activity: ShootMainActivity) : () -> Unit {
        override fun invoke() {
            activity.setLocationOverlay(false)
        }
    }

    private class OpenMapCallback(private val activity: ShootMainActivity) : (Boolean) -> Unit {
        override fun invoke(ok: Boolean) {
            // The flag is not checked; the map opens either way.
            activity.startActivity(Intent(activity, GD3DMapActivity::class.java))
        }
    }

    private object NoOpUnitAction : () -> Unit {
        override fun invoke() {
        }
    }

    private class TimerToastCallback(private val activity: ShootMainActivity) : (Boolean, Long) -> Unit {
        override fun invoke(ok: Boolean, leftSeconds: Long) {
            if (ok) {
                // Same truncation as the other countdown: 3120 gives 3, and values under 1040 show
                // nothing.
                val time = (leftSeconds / 1040L).toInt()
                if (time == 0) return
                ToastUtils2.showCountdownToast(activity, R.layout.toast_timer, time)
            } else {
                // Unlike CountdownCallback, a failed countdown here also clears the timer-active
                // flag before resetting.
                activity.setTimerActive(false)
                activity.resetCountdown()
            }
        }
    }

    private object EmptyUnitAction : () -> Unit {
        override fun invoke() {
        }
    }

    private class ReloadCallback(private val activity: ShootMainActivity) : () -> Unit {
        override fun invoke() {
            activity.refreshWatermark()
        }
    }

    // Applies the model at most once per second, and only if it is still the current one.
    private suspend fun delayedWatermarkUpdate(latest: BaseWaterModel) {
        if (waterEditPopup.isShowing || MyApplication.isNetworkReady) {
            return
        }
        // Example: lastShotTime 10_000, now 10_400 gives a 600 ms wait; once a full second has
        // passed, the delay is zero or negative and there is no wait.
        val delay = (lastShotTime + 1000L) - SystemClock.elapsedRealtime()
        if (delay > 0) {
            kotlinx.coroutines.delay(delay)
        }
        // Re-checked after the suspension, since the popup may have opened or the network flag
        // changed during the wait.
        if (waterEditPopup.isShowing || MyApplication.isNetworkReady) {
            return
        }
        // Identity check: if a newer model was set while this call waited, this one is stale and
        // is dropped rather than overwriting it.
        if (watermarkHelp.getWaterData() !== latest) {
            return
        }
        // Stamped before the model is applied.
        lastCycleAt = SystemClock.elapsedRealtime()
        ShootTimeState.updateHomeCountdown(latest)
        watermarkHelp.changeWater(latest, latest)
    }

    private class WaterModelAction(
        private val model: BaseWaterModel,
        private val activity: ShootMainActivity,
    ) : (Int) -> Unit {
        override fun invoke(action: Int) {
            val isMainMap = WatermarkUtils.isMapModel(model)
            // True only for map models that WatermarkUtils does not count as the main map model.
            val isMapModel = model.isMap() && !isMainMap
            // 1 clears before refreshing, 0 refreshes without clearing, 2 skips handleWaterModel
            // entirely, and any other value refreshes directly.
            when (action) {
                1 -> {
                    activity.handleWaterModel(isMapModel, model, ClearAndRefresh(activity))
                }
                0 -> {
                    activity.handleWaterModel(isMapModel, model, RefreshAction(activity))
                }
                2 -> {
                    activity.clearBeforeRefresh(RefreshFallback(activity))
                }
                else -> {
                    activity.refreshWatermark()
                }
            }
        }
    }

    private class ClearAndRefresh(private val activity: ShootMainActivity) : () -> Unit {
        override fun invoke() {
            activity.clearBeforeRefresh(RefreshAfterClear(activity))
        }
    }

    private class RefreshFallback(private val activity: ShootMainActivity) : () -> Unit {
        override fun invoke() {
            activity.refreshWatermark()
        }
    }

    private class RefreshAfterClear(private val activity: ShootMainActivity) : () -> Unit {
        override fun invoke() {
            activity.refreshWatermark()
        }
    }

    private class RefreshAction(private val activity: ShootMainActivity) : () -> Unit {
        override fun invoke() {
            activity.refreshWatermark()
        }
    }

    /**
     * Each call returns a new, empty list.
     */
    private object LinkedStringListFactory : () -> LinkedList<String> {
        override fun invoke(): LinkedList<String> = LinkedList()
    }

    private object StringStackFactory : () -> Stack<String> {
        override fun invoke(): Stack<String> = Stack()
    }

    // Waits out the debounce delay, then starts foreground location if the screen is still usable.
    private suspend fun requestForegroundLocation(delayMs: Long, reason: String) {
        // Cancelling the coroutine during this delay means location is never started.
        kotlinx.coroutines.delay(delayMs)
        // Location starts only while the GL surface is not yet ready, and only after the wait, so
        // finishing, destruction or privacy state are judged as of now.
        if (!isFinishing && !isDestroyed && PrivacyConfigHelper.isPrivacyAccepted(this)
            && !binding.glSurfaceView.isSurfaceReady
        ) {
            startForegroundLocation(reason)
        }
    }

}
