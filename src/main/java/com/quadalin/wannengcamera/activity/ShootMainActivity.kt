/*
 * Runs a camera screen that shows the live preview under a watermark overlay and turns a shutter
 * tap into a photo with that overlay drawn onto it. Setup in initContent binds the camera to the
 * GL surface, and the camera opens once both camera permission and a ready surface exist,
 * whichever comes last. onResume starts two main-thread coroutines, a delayed location fetch and a
 * once-a-second clock loop that redraws the watermark. onPause cancels both, drops any pending
 * timed shot and closes the camera. A shot goes through takePhoto, an optional countdown and then
 * shoot, which draws WaterState.frame onto the picture, saves it and may schedule a second shot;
 * small callback classes carry actions from dialogs, listeners and timers back into these methods.
 */
package com.quadalin.wannengcamera.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.location.LocationManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.OrientationEventListener
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.bridge.CaptureDispatcher
import com.quadalin.wannengcamera.bridge.LocationDispatcher
import com.quadalin.wannengcamera.bridge.CaptureListener
import com.quadalin.wannengcamera.bridge.WaterModelListener
import com.quadalin.wannengcamera.databinding.ActivityShootMainBinding
import com.quadalin.wannengcamera.dialog.BeatModeDialog
import com.quadalin.wannengcamera.dialog.WaterEditor
import com.quadalin.wannengcamera.fragment.ImagePreviewFragment
import com.quadalin.wannengcamera.fragment.SavedSuccessfullyFragment
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.mapsearch.FlashPopup
import com.quadalin.wannengcamera.mapsearch.PopupHelper
import com.quadalin.wannengcamera.utils.CameraConfig
import com.quadalin.wannengcamera.utils.CameraGLSurfaceView
import com.quadalin.wannengcamera.utils.CameraUtils.BitmapDispatcher
import com.quadalin.wannengcamera.utils.CameraUtils.CameraController
import com.quadalin.wannengcamera.utils.CameraUtils.CameraLayoutHelper
import com.quadalin.wannengcamera.utils.CameraUtils.WaterState
import com.quadalin.wannengcamera.utils.CameraUtils.WatermarkBitmapSaver
import com.quadalin.wannengcamera.utils.CameraUtils.YouXiaBitmapSaver
import com.quadalin.wannengcamera.utils.ImageSource
import com.quadalin.wannengcamera.utils.PrefsStore
import com.quadalin.wannengcamera.utils.ShootTimeState
import com.quadalin.wannengcamera.utils.ToastUtils2
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.utils.toolbox.baseUi.BaseActivity
import com.utils.toolbox.baseUi.GroupActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.LinkedList
import java.util.Stack

/**
 * 水印相机：相机预览上叠加当前水印（可拖动、随手机方向旋转），支持缩放、切换镜头、闪光灯、画幅比例、
 * 定时拍照和双拍；拍下的照片画上水印后存入相册目录，保存后进入保存成功页。
 */
class ShootMainActivity : BaseActivity<ActivityShootMainBinding>(), CaptureListener {

    /**
     * Owns the watermark overlay in rlSignWater, and every read of the current model goes through
     * getWaterData; it is set in initContent before any listener or coroutine uses it.
     */
    lateinit var watermarkHelp: ImageSource
    /**
     * Created once in initContent; opened when permission and surface both exist, and closed in
     * onPause and before a ratio change.
     */
    private lateinit var myCamera: CameraController
    /**
     * Only its isShowing state is read here: the clock loop skips redraws while it shows.
     */
    private lateinit var waterEditPopup: PopupWindow
    /**
     * Latest popup reported by PopupShownCallback or PopupDismissedCallback; setTopPopup drops it
     * once it is no longer showing.
     */
    private var topPopup: PopupWindow? = null
    /** 照片保存中，期间不响应拍照和切换 */
    var sendingPhoto = false
    /**
     * Elapsed-realtime of the last shoot call; delayedWatermarkUpdate waits until one second after
     * it.
     */
    private var lastShotTime = 0L
    private var lastCycleAt = 0L
    /**
     * Path from the last onFileSaved; while it is null the thumbnail opens the album and the
     * finish button closes the screen.
     */
    private var lastSavedPath: String? = null
    /** 定时拍照秒数（0 关闭）和双拍间隔秒数（0 关闭） */
    private var delaySeconds = 0
    private var beat = 0
    /**
     * Set while a countdown runs; takePhoto ignores taps while it is true.
     */
    private var timerActive = false
    /**
     * A photo owed to a running countdown: resetCountdown takes it, onPause drops it, and
     * onFileSaved does not open the saved page while it is set.
     */
    private var pendingShot = false
    /** 双拍的第二张已排定，拍完后不再排下一张 */
    private var secondShot = false
    /**
     * Kept so onPause can cancel the running countdown; resetCountdown clears it when the
     * countdown ends.
     */
    private var countdown: CountDownTimer? = null
    private var locationJob: Job? = null
    private var clockJob: Job? = null
    /**
     * Snapshot of the model and its date, time, getWK() and weather values as last drawn; list
     * equality compares element by element, so any single change triggers a redraw.
     */
    private var drawnClock: List<Any?> = emptyList()
    /**
     * Created on the first openTemplates and reused afterwards.
     */
    private var templatePopup: PopupHelper? = null

    /**
     * Gives the callback classes the activity itself as a Context.
     */
    val appContext: Context
        get() = this

    /** 手机转动时水印反向旋转保持正向，照片按手机方向保存。 */
    private val orientationListener by lazy {
        object : OrientationEventListener(this) {
            override fun onOrientationChanged(degrees: Int) {
                if (degrees == ORIENTATION_UNKNOWN) return
                // Snaps the sensor angle to the nearest quarter turn: 350 gives 395/90 = 4, then
                // 4%4*90 = 0; 100 gives 145/90 = 1, so 90; every value from 315 up wraps to 0.
                val orientation = (degrees + 45) / 90 % 4 * 90
                // Only a change of quarter reaches the config and the overlay, so small wobbles do
                // no work.
                if (orientation == CameraConfig.orientation) return
                CameraConfig.orientation = orientation
                CameraConfig.rotation = orientation
                // The overlay turns the opposite way: orientation 90 rotates it by 270, and 0 by
                // 0.
                watermarkHelp.rotateWater((360 - orientation) % 360)
            }
        }
    }


    private object DiscardBooleanFlag : (Boolean) -> Unit {
        override fun invoke(value: Boolean) {
        }
    }

    private object DiscardBoolean : (Boolean) -> Unit {
        override fun invoke(value: Boolean) {
        }
    }

    /**
     * Forwards a popup event to setTopPopup, which keeps the popup only if it is still showing.
     */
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

    /**
     * Runs once the GL surface exists: sizes the overlay to the preview and hands it the saved
     * corner watermark.
     */
    private class SurfaceReadyAction(private val activity: ShootMainActivity) : () -> Unit {
        override fun invoke() {
            activity.setupViewport()
            activity.pendingRightWater()
            // Posted to run after the current layout pass, so the height stored is the laid-out
            // one.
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

    /**
     * Handles the thumbnail (0) and finish (1) taps; other indices, and any tap while a photo is
     * saving, do nothing.
     */
    private class TabSwitchCallback(private val activity: ShootMainActivity) : (Int) -> Unit {
        override fun invoke(tabIndex: Int) {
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

    /**
     * Countdown callback for the second shot of a double shot: ok true shows the remaining time,
     * ok false ends the countdown and fires the pending shot through resetCountdown.
     */
    private class CountdownCallback(private val activity: ShootMainActivity) : (Boolean, Long) -> Unit {
        override fun invoke(ok: Boolean, leftSeconds: Long) {
            if (ok) {
                // Integer division by 1040: 3000 gives 2, and anything under 1040 gives 0, which
                // shows no toast.
                val time = (leftSeconds / 1040L).toInt()
                if (time == 0) return
                ToastUtils2.showTimerToast(activity, time)
            } else {
                activity.resetCountdown()
            }
        }
    }

    /**
     * With reset true, hides the address panel, applies the current model as time source and shows
     * the watermark and location views; false does nothing.
     */
    private class ShowWaterPanel(private val activity: ShootMainActivity) : (Boolean) -> Unit {
        override fun invoke(reset: Boolean) {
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

    /**
     * The flag is ignored; the 3D map screen opens either way.
     */
    private class OpenMapCallback(private val activity: ShootMainActivity) : (Boolean) -> Unit {
        override fun invoke(ok: Boolean) {
            activity.startActivity(Intent(activity, GD3DMapActivity::class.java))
        }
    }

    private object NoOpUnitAction : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * Callback for the timed shot: like CountdownCallback, but it uses the toast_timer layout and
     * clears timerActive itself before resetCountdown fires the pending shot.
     */
    private class TimerToastCallback(private val activity: ShootMainActivity) : (Boolean, Long) -> Unit {
        override fun invoke(ok: Boolean, leftSeconds: Long) {
            if (ok) {
                val time = (leftSeconds / 1040L).toInt()
                if (time == 0) return
                ToastUtils2.showCountdownToast(activity, R.layout.toast_timer, time)
            } else {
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
        // Checked both before and after the wait, since the popup or the network flag may change
        // while the coroutine is suspended.
        if (waterEditPopup.isShowing || MyApplication.isNetworkReady) {
            return
        }
        // Example: a shot at 10000 ms with now at 10400 ms waits 600 ms; more than a second after
        // the shot the value is negative and there is no wait.
        val delay = (lastShotTime + 1000L) - SystemClock.elapsedRealtime()
        if (delay > 0) {
            kotlinx.coroutines.delay(delay)
        }
        if (waterEditPopup.isShowing || MyApplication.isNetworkReady) {
            return
        }
        // Reference comparison, so an equal but separate model object also counts as replaced and
        // is not drawn.
        if (watermarkHelp.getWaterData() !== latest) {
            return
        }
        ShootTimeState.applyTimeSource(this, latest)
        // Redrawn only when the model, or what the clock wrote into it, differs from what was last drawn.
        val clock = listOf(latest, latest.date, latest.time, latest.getWK(), latest.weather)
        if (clock == drawnClock) return
        drawnClock = clock
        lastCycleAt = SystemClock.elapsedRealtime()
        ShootTimeState.updateHomeCountdown(latest)
        watermarkHelp.changeWater(latest, latest)
    }

    /**
     * Routes a model change: 1 clears extra layers and then refreshes, 0 refreshes, 2 clears
     * without touching the map area, and any other value refreshes directly; for 1 and 0 the map
     * area shows only for a map model that WatermarkUtils does not class as the main map.
     */
    private class WaterModelAction(
        private val model: BaseWaterModel,
        private val activity: ShootMainActivity,
    ) : (Int) -> Unit {
        override fun invoke(action: Int) {
            val isMainMap = WatermarkUtils.isMapModel(model)
            val isMapModel = model.isMap() && !isMainMap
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

    private object LinkedStringListFactory : () -> LinkedList<String> {
        override fun invoke(): LinkedList<String> = LinkedList()
    }

    private object StringStackFactory : () -> Stack<String> {
        override fun invoke(): Stack<String> = Stack()
    }

    // Waits out the debounce delay, then starts foreground location if the screen is still usable.
    private suspend fun requestForegroundLocation(delayMs: Long, reason: String) {
        kotlinx.coroutines.delay(delayMs)
        // Rechecked after the delay because the activity may have finished, or consent changed,
        // while waiting.
        if (!isFinishing && !isDestroyed && PrefsStore.getInstance(this).isPrivacyAgreed
            && !binding.glSurfaceView.isSurfaceReady
        ) {
            startForegroundLocation(reason)
        }
    }

    /**
     * Order matters: CameraConfig is reset and the screen width stored before the controller is
     * created and the preview laid out, and watermarkHelp exists before the listeners that use it
     * are registered.
     */
    override fun initContent(savedInstanceState: Bundle?) {
        waterEditPopup = PopupWindow(this)
        CameraConfig.reset()
        CameraConfig.screenWidth = resources.displayMetrics.widthPixels
        myCamera = CameraController.init()
        myCamera.bindSurfaceView(binding.glSurfaceView)
        CameraLayoutHelper.layoutPreview(binding.glSurfaceView, binding.textureGroup, CameraConfig.previewRatio)
        binding.includeMainTop.mainRatio.text = CameraConfig.previewRatio
        watermarkHelp = ImageSource(this, binding.rlSignWater)
        watermarkHelp.restoreOffsets()
        // changed true maps to action 1 (clear, then refresh) and false to action 0; a null model
        // is ignored.
        watermarkHelp.setMapChangeListener(WaterModelListener { changed, model ->
            if (model != null) WaterModelAction(model, this).invoke(if (changed) 1 else 0)
        })
        ShootTimeState.initSensitometry(this, myCamera, binding.textureGroup, NoOpVoidAction)
        binding.glSurfaceView.setSurfaceListener(object : CameraGLSurfaceView.SurfaceListener {
            override fun onSurfaceCreated(surface: SurfaceTexture?) {
                // Opens the camera when the surface arrives after permission; onResume and
                // requestCamera cover the opposite order.
                if (hasCameraPermission()) openCamera()
                SurfaceReadyAction(this@ShootMainActivity).invoke()
            }

            override fun onSurfaceChanged(width: Int, height: Int) {}
        })
        initClicks()
        ShowWaterPanel(this).invoke(true)
    }

    private fun initClicks() {
        val top = binding.includeMainTop
        top.mainBack.setOnClickListener { finish() }
        top.mainFlash.setOnClickListener { showFlashPopup(it) }
        top.mainTimer.setOnClickListener { nextDelay() }
        top.mainRatio.setOnClickListener {
            val panel = binding.includeResolution.root
            // Toggles the ratio panel; changeRatio hides it again.
            panel.visibility = if (panel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        top.mainLens.setOnClickListener {
            // Lens switching is refused while a photo is saving.
            if (!sendingPhoto) ShootTimeState.switchLensFacing(this, myCamera, binding.glSurfaceView)
        }
        binding.includeResolution.ratio11.setOnClickListener { changeRatio("1:1") }
        binding.includeResolution.ratio34.setOnClickListener { changeRatio("3:4") }
        binding.includeResolution.ratio916.setOnClickListener { changeRatio("9:16") }
        // The dialog reports the new double-shot interval through its lambda, which stores it in
        // beat.
        binding.beatMode.setOnClickListener { BeatModeDialog(this, beat) { beat = it }.show() }
        binding.button.setOnClickListener { takePhoto() }
        binding.mImage.setOnClickListener { TabSwitchCallback(this).invoke(0) }
        binding.tvFinish.setOnClickListener { TabSwitchCallback(this).invoke(1) }
        binding.includeBottom.linearAlbum.setOnClickListener { openAlbum() }
        binding.includeBottom.linearWaterEdit.setOnClickListener { openWaterEdit() }
        binding.includeBottom.linearTemplate.setOnClickListener { openTemplates() }
        binding.tvWater.setOnClickListener { openWaterEdit() }
        binding.llLocation.setOnClickListener { OpenMapCallback(this).invoke(true) }
        binding.includeAddress.openGps.setOnClickListener {
            // Location uses request code 2, apart from the camera's 0; a denial hides the address
            // panel.
            ShootTimeState.requestPermissions(this, 2) { _, granted -> if (granted) startForegroundLocation("gps") else HidePanelAction(this).invoke() }
        }
        binding.includeOpen.basicGoOpen.setOnClickListener { requestCamera() }
        binding.focalView.setOnFocalChangeListener(object : com.quadalin.wannengcamera.weight.FocalDistanceView.OnFocalChangeListener {
            override fun onFocalChanged(z: Float) {
                myCamera.setZoom(10f, z)
            }

            override fun onStopTouch() {}
        })
    }

    override fun onResume() {
        super.onResume()
        // Registered again on each return, so capture events reach this screen while it is in
        // front.
        CaptureDispatcher.setListener(this)
        binding.glSurfaceView.onResume()
        if (orientationListener.canDetectOrientation()) orientationListener.enable()
        val granted = hasCameraPermission()
        binding.includeOpen.linearPermission.visibility = if (granted) View.GONE else View.VISIBLE
        if (granted && binding.glSurfaceView.isSurfaceReady) openCamera()
        // waterChanged is static and used once: set by the editor, cleared here before the redraw;
        // otherwise only the store card is rebound.
        if (waterChanged) {
            waterChanged = false
            refreshWatermark()
        } else showStoreCard()
        locationJob?.cancel()
        // Cancels any earlier attempt, so quick resumes start at most one location fetch, 500 ms
        // later.
        locationJob = CoroutineScope(Dispatchers.Main).launch { requestForegroundLocation(500L, "resume") }
        // 相机显示期间约每秒把时钟写入当前水印，有变化时重画
        clockJob?.cancel()
        // Replaces the old loop; it runs on the main thread until onPause cancels it, and each
        // turn takes one second plus any wait inside delayedWatermarkUpdate.
        clockJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                watermarkHelp.getWaterData()?.let { delayedWatermarkUpdate(it) }
                kotlinx.coroutines.delay(1000L)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        locationJob?.cancel()
        clockJob?.cancel()
        orientationListener.disable()
        // With the countdown cancelled and pendingShot cleared, a timed or second shot is dropped
        // instead of firing after the screen leaves.
        countdown?.cancel()
        countdown = null
        timerActive = false
        pendingShot = false
        secondShot = false
        myCamera.closeCamera()
        binding.glSurfaceView.onPause()
    }

    private fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun requestCamera() {
        // Request code 0; on grant the camera opens only if the surface is already ready,
        // otherwise onSurfaceCreated opens it.
        ShootTimeState.requestPermissions(this, 0) { _, granted ->
            binding.includeOpen.linearPermission.visibility = if (granted) View.GONE else View.VISIBLE
            if (granted && binding.glSurfaceView.isSurfaceReady) openCamera()
        }
    }

    private fun openCamera() {
        val size = CameraLayoutHelper.getPreviewSize(binding.glSurfaceView, CameraConfig.previewRatio)
        myCamera.openCamera(size[0], size[1])
    }

    /** 水印层与预览同大，水印重新渲染。 */
    fun setupViewport() {
        CameraLayoutHelper.layoutPreview(binding.glSurfaceView, binding.textureGroup, CameraConfig.previewRatio)
        CameraLayoutHelper.bindTextureGroup(binding.glSurfaceView, binding.rlSignWater)
        refreshWatermark()
    }

    /** 新建的预览叠加层收到已保存的右下角水印。 */
    fun pendingRightWater() {
        // Replays the kept corner bitmap with its saved id; with no bitmap kept nothing happens.
        YouXiaBitmapSaver.bitmap?.let { YouXiaBitmapSaver.save(it, YouXiaBitmapSaver.waterId) }
    }

    /**
     * Each redraw also rebinds the store card, so the card follows watermark switches.
     */
    fun refreshWatermark() {
        watermarkHelp.refreshWater()
        showStoreCard()
    }

    /** 门店卡片：当前水印开着“门店名(智能识别)”时，把门店拜访页保存的门店信息显示在预览上。 */
    private fun showStoreCard() {
        // With no current model the card is left as it is.
        val model = watermarkHelp.getWaterData() ?: return
        WaterCardUtils.bindRecognizeInfo(this, binding.includeStore, WatermarkUtils.isStoreNameCard(model))
    }

    /** 地图水印显示地图区，然后继续。 */
    fun handleWaterModel(isMapModel: Boolean, model: BaseWaterModel, next: () -> Unit) {
        binding.includeMap.root.visibility = if (isMapModel) View.VISIBLE else View.GONE
        next()
    }

    /** 清掉上一个水印留下的附加图层，然后继续。 */
    fun clearBeforeRefresh(next: () -> Unit) {
        WatermarkBitmapSaver.saveWatermark(false, null, 0)
        BitmapDispatcher.dispatchBitmap(false, null)
        next()
    }

    fun getTimeSource(): BaseWaterModel? = watermarkHelp.getWaterData()

    fun setLocationOverlay(show: Boolean) {
        binding.includeAddress.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setTopPopup(popup: PopupWindow) {
        // Holds the popup only while it is showing, so a dismissed popup is not kept.
        topPopup = if (popup.isShowing) popup else null
    }

    fun onPopupShown(popup: PopupWindow) {
        topPopup = popup
    }

    fun setTimerActive(active: Boolean) {
        timerActive = active
    }

    /** 倒计时结束：等着的那张照片现在拍。 */
    fun resetCountdown() {
        // Called when a countdown ends; pendingShot is cleared before shoot, so shoot's own check
        // sees false and may schedule a second shot, and isFinishing keeps a closing screen from
        // shooting.
        countdown = null
        setTimerActive(false)
        if (pendingShot && !isFinishing) {
            pendingShot = false
            shoot()
        }
    }

    /** 打开最近拍的一张。 */
    fun lastShotAt() {
        // Falls back to the album when nothing has been saved yet.
        val path = lastSavedPath ?: return openAlbum()
        openSavedPage(path)
    }

    /** 结束拍摄：有照片时进入保存成功页，否则关闭相机。 */
    fun finishCapture() {
        val path = lastSavedPath
        if (path == null) finish() else openSavedPage(path)
    }

    fun hideLoading() = dismissLoadingDialog()

    private fun openAlbum() {
        GroupActivity.start(this, ImagePreviewFragment::class.java, Bundle())
    }

    private fun openSavedPage(path: String) {
        GroupActivity.start(this, SavedSuccessfullyFragment::class.java, Bundle().apply {
            putString("path", path)
            putInt("status", 0)
        })
    }

    // The editor's address (12) and map (13) rows start their pickers from this screen; the
    // answer goes on to the open editor as in the photo editor.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and missing data are ignored; absent extras arrive as null strings and
        // false flags.
        if (resultCode != RESULT_OK || data == null) return
        if (requestCode == 12) {
            LocationDispatcher.notifyLocation(data.getStringExtra("address"), data.getStringExtra("lo"),
                data.getStringExtra("la"), data.getBooleanExtra("lock", false), data.getBooleanExtra("isShootLaLo", false))
        } else if (requestCode == 13) {
            LocationDispatcher.notifyCoordinates(data.getStringExtra("lo"), data.getStringExtra("la"),
                data.getBooleanExtra("lock", false))
        }
    }

    private fun openWaterEdit() {
        // Without a current model the editor does not open.
        val model = watermarkHelp.getWaterData() ?: return
        WaterEditor(this, model, watermarkHelp.getWaterLayoutId()).showDialog()
    }

    /** 模板库：选中的模板直接换到预览上（WaterModelSaver），点编辑时收起列表。 */
    private fun openTemplates() {
        // Created lazily and kept, so later opens reuse the same popup; the callback is replaced
        // on every open.
        val popup = templatePopup ?: PopupHelper(this, 0, true).also { templatePopup = it }
        popup.setCallback(object : PopupHelper.PopupCallback {
            override fun onShow() {}
            override fun onDismiss() {}
            override fun onShowWaterList() {}
            override fun onDismissWaterList() = popup.dismissWaterList()
        })
        popup.showWaterList(watermarkHelp.getWaterLayoutId(), watermarkHelp.getWaterData(), binding.root, 0)
    }

    private fun showFlashPopup(anchor: View) {
        // A new popup on each tap; the four listeners set auto, off, on and torch flash, in that
        // order.
        val popup = FlashPopup(this)
        popup.setListeners(
            { myCamera.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO) },
            { myCamera.setFlashMode(Camera.Parameters.FLASH_MODE_OFF) },
            { myCamera.setFlashMode(Camera.Parameters.FLASH_MODE_ON) },
            { myCamera.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH) })
        popup.showBelow(anchor)
    }

    /** 定时拍照在 关、3、5、10 秒之间切换。 */
    private fun nextDelay() {
        // Cycles 0, 3, 5, 10 and back to 0; any other value resets to 0.
        delaySeconds = when (delaySeconds) {
            0 -> 3
            3 -> 5
            5 -> 10
            else -> 0
        }
        Toast.makeText(this, if (delaySeconds == 0) "定时关闭" else "定时 ${delaySeconds}s", Toast.LENGTH_SHORT).show()
    }

    private fun changeRatio(ratio: String) {
        binding.includeResolution.root.visibility = View.GONE
        // Picking the current ratio only closes the panel.
        if (ratio == CameraConfig.previewRatio) return
        CameraConfig.aspectRatio = ratio
        CameraLayoutHelper.layoutPreview(binding.glSurfaceView, binding.textureGroup, ratio)
        binding.includeMainTop.mainRatio.text = ratio
        // The camera is closed now and reopened after the next layout pass, so the preview size is
        // measured against the resized view.
        myCamera.closeCamera()
        binding.glSurfaceView.post {
            if (hasCameraPermission()) openCamera()
            setupViewport()
        }
    }

    /** 拍照：定时开启时先倒计时，倒计时结束再拍。 */
    private fun takePhoto() {
        // Without permission the tap turns into a permission request.
        if (!hasCameraPermission()) return requestCamera()
        // Taps during saving, during a countdown or with a closed camera are dropped.
        if (sendingPhoto || timerActive || !myCamera.isOpened()) return
        if (delaySeconds > 0) {
            setTimerActive(true)
            pendingShot = true
            // The countdown ends in TimerToastCallback, whose final call runs resetCountdown and
            // takes the shot.
            countdown = ShootTimeState.startCountdown(this, delaySeconds, TimerToastCallback(this))
            return
        }
        shoot()
    }

    /** 拍一张并画上水印保存；双拍开启时隔 beat 秒再拍第二张。 */
    private fun shoot() {
        // Blocks further shutter taps, lens switches and tab taps until the UI thread clears it
        // below.
        sendingPhoto = true
        lastShotTime = SystemClock.elapsedRealtime()
        // Read now, on the UI thread, because the picture callback draws with it later.
        val viewWidth = binding.glSurfaceView.width
        myCamera.takePicture { photo ->
            val marked = drawWatermark(photo, viewWidth)
            myCamera.saveBitmap(marked, null, false)
            // Views and shot flags are only touched back on the UI thread.
            runOnUiThread {
                binding.mImage.setImageBitmap(marked)
                sendingPhoto = false
                // Trace with beat 2: the first shot finds secondShot and pendingShot false, so it
                // schedules a second shot in 2 seconds; that shot finds secondShot true, clears it
                // and stops. A shot that finds pendingShot set schedules nothing.
                if (secondShot) {
                    secondShot = false
                } else if (beat > 0 && !pendingShot) {
                    secondShot = true
                    pendingShot = true
                    setTimerActive(true)
                    countdown = ShootTimeState.startCountdown(this, beat, CountdownCallback(this))
                }
            }
        }
    }

    /** 当前水印帧按预览宽度与照片宽度之比缩放，画在它在预览中的位置上。 */
    private fun drawWatermark(photo: Bitmap, viewWidth: Int): Bitmap {
        // No frame, a recycled frame bitmap or an unmeasured view leaves the photo unmarked.
        val frame = WaterState.frame ?: return photo
        if (frame.bitmap.isRecycled || viewWidth <= 0) return photo
        // Immutable photos are copied so the canvas can draw on them.
        val result = if (photo.isMutable) photo else photo.copy(Bitmap.Config.ARGB_8888, true)
        // Example: a 3000 px photo and a 1000 px view give scale 3, so a frame at left 20 and 200
        // px wide lands at 60 and spans 600 px.
        val scale = result.width.toFloat() / viewWidth
        val left = (frame.rect.left * scale).toInt()
        val top = (frame.rect.top * scale).toInt()
        val dest = Rect(left, top, left + (frame.bitmap.width * scale).toInt(), top + (frame.bitmap.height * scale).toInt())
        Canvas(result).drawBitmap(frame.bitmap, null, dest, null)
        return result
    }

    /** 前台定位：有定位权限时取最近一次位置交给应用，并刷新水印。 */
    private fun startForegroundLocation(reason: String) {
        // Either fine or coarse permission is enough.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) return
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Asks each enabled provider for its last fix, skipping any that throws SecurityException,
        // and keeps the newest by time; with no fix at all the location and watermark stay as they
        // are.
        val location = manager.getProviders(true).mapNotNull {
            try { manager.getLastKnownLocation(it) } catch (e: SecurityException) { null }
        }.maxByOrNull { it.time } ?: return
        MyApplication.currentLocation = location
        refreshWatermark()
    }

    override fun onFileSaved(path: String, status: Int) {
        // The path is always recorded; the saved page opens only for status 0 with no shot
        // pending, so a save that lands during a timed or second shot stays on the camera.
        lastSavedPath = path
        if (status == 0 && !pendingShot) openSavedPage(path)
    }

    /** 点击预览上的水印（ImageSource → WaterTemplateManager.openEditor）：打开水印编辑，与“水印”按钮相同。 */
    override fun onCaptured(any: Any?, layoutId: Int, source: Int, tid: String?) {
        // Anything that is not a BaseWaterModel is ignored.
        val model = any as? BaseWaterModel ?: return
        WaterEditor(this, model, layoutId).showDialog()
    }

    override fun onFinished() {}

    /**
     * Kept in the companion so the editor can flag a change without an activity reference;
     * onResume reads it and clears it.
     */
    companion object {
        /** 编辑页保存了水印，回到相机时重新渲染 */
        private var waterChanged = false

        @JvmStatic
        fun setWaterChanged(changed: Boolean) {
            waterChanged = changed
        }
    }
}
