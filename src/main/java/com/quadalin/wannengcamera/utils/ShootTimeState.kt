/*
 * The shooting screen's helpers live in one stateless object. Numbered settings go through
 * PrefsStore. Permission requests show a hint dialog while the system asks. Camera calls open,
 * switch and capture through CameraController once the preview surface exists. The expected order
 * is camera permission first, then binding the camera view, then taking pictures. The tap-to-meter
 * bubble and the azimuth sensor report back through callbacks and leave nothing stored here.
 */
package com.quadalin.wannengcamera.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.PermissionUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.databinding.ActivityBasicsPhotoBinding
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.sensitometry.SensitometryViewHolder
import com.quadalin.wannengcamera.utils.CameraUtils.CameraController
import com.quadalin.wannengcamera.utils.CameraUtils.CameraLayoutHelper
import com.quadalin.wannengcamera.weight.FocalDistanceView
import com.utils.toolbox.DateUtils
import com.utils.toolbox.baseUi.BaseActivity
import com.zenrelor.pictureold.lib.dialog.PermissionHintDialog
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * 拍摄页的状态与设置：按 PrefsStore 的编号读写设置项，并处理相机页的权限、倒计时、测光、方向传感器、
 * 镜头切换与拍照。
 */
object ShootTimeState {
    /** Callers reach the same object as helper, INSTANCE or Companion. */
    @JvmField val helper = this
    @JvmField val Companion = this

    // ---- 按编号保存的设置项（编号见 PrefsStore.getKeyForType） ----
    fun saveShootSettingString(context: Context, type: Int, value: String) = PrefsStore.getInstance(context).putString(type, value)
    /**
     * Every save alias below forwards to saveShootSettingString with the same type and value, so
     * for a given type they all write the same PrefsStore slot.
     */
    fun saveString(context: Context, type: Int, value: String) = saveShootSettingString(context, type, value)
    fun setStringValue(context: Context, type: Int, value: String) = saveShootSettingString(context, type, value)
    fun saveState(context: Context, type: Int, value: String) = saveShootSettingString(context, type, value)
    fun saveMarkSetting(context: Context, type: Int, value: String) = saveShootSettingString(context, type, value)
    fun saveWaterSelection(context: Context, type: Int, value: String) = saveShootSettingString(context, type, value)
    fun recordAction(context: Context, type: Int, value: String) = saveShootSettingString(context, type, value)
    /**
     * The read aliases all return getString2 for the type; getState reads the same numbered slot
     * as an Int.
     */
    fun getShootSetting(context: Context, type: Int): String = PrefsStore.getInstance(context).getString2(type)
    fun getStringValue(context: Context, type: Int): String = getShootSetting(context, type)
    fun getUpdateTip(context: Context, type: Int): String = getShootSetting(context, type)
    fun getOptionText(context: Context, type: Int): String = getShootSetting(context, type)
    fun getState(context: Context, type: Int): Int = PrefsStore.getInstance(context).getInt(type)

    /** 全屏广告展示次数（编号 12）加一。 */
    fun onFullScreenAdShown(activity: Activity) {
        // Reads the current count and writes it back one higher, for example 4 becomes 5.
        val store = PrefsStore.getInstance(activity)
        store.putInt(12, store.getInt(12) + 1)
    }

    /** 品牌图片需要登录：未登录时转去登录页并返回 false。 */
    fun canOpenBrand(activity: Activity): Boolean {
        if (!MyApplication.getInstance().isLogin) {
            WebNavigator.openSignIn(activity)
            return false
        }
        return true
    }

    /** 基础信息、自定义图片、二维码或地图任一开启时，附加信息区才显示。 */
    fun isExtraEnabled(model: BaseWaterModel): Boolean =
        WatermarkUtils.isBaseInfo(model.id) || WatermarkUtils.isCustomImg(model.id) || model.isQrCode || model.isMap || model.isNewMap

    /** 首页水印的自定义时间从现在的文字继续走。 */
    fun updateHomeCountdown(model: BaseWaterModel) = ClockTimeCache.refreshModel(model)

    /**
     * 按当前水印的时间（自定义日期/时间时从设定值起走）写入自动的日期、星期（保持模板的长短形式）和时间，并刷新天气；
     * 非自动的行保留原文字，日期参数填写的星期仍由绑定代码替换所画的星期。
     */
    fun applyTimeSource(context: Context, model: BaseWaterModel?) {
        // A null model returns at once, so the date, the time and the weather are all left alone;
        // otherwise now is the model's adjusted clock, not the system time.
        val now = model?.let { ClockTimeCache.getAdjustedTimeMillis(it) } ?: return
        if (model.isAutoDate) {
            model.date = DateUtils.formatTime(now, WatermarkUtils.getDatePattern(model))
            // The weekday keeps the form already shown: text starting with "周" is redrawn with
            // dateToWeek2, anything else with dateToWeek.
            model.setWK(if (model.getWK().startsWith("周")) DateUtils.dateToWeek2(Date(now)) else DateUtils.dateToWeek(Date(now)))
        }
        // The time uses the model's own formateTime pattern, while the date above uses the pattern
        // WatermarkUtils picks for the model.
        if (model.isAutoTime) model.time = DateUtils.formatTime(now, model.formateTime)
        // Runs even when both auto flags are off.
        model.setWT()
    }

    // ---- 权限 ----
    /** type 0 相机，2 定位，其余为相册/存储；type >= 0 时先显示对应的权限说明。回调收到已授予的权限和是否全部授予。 */
    fun requestPermissions(activity: Activity, type: Int, callback: (List<String>, Boolean) -> Unit) {
        // Any type other than 0 and 2, negative ones included, asks for storage: READ_MEDIA_IMAGES
        // alone from Android 13 on, read and write external storage before that.
        val permissions = when (type) {
            0 -> arrayOf(Manifest.permission.CAMERA)
            2 -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // If everything is already granted, the callback gets the whole list and true at once,
        // with no dialog and no request.
        if (PermissionUtils.isGranted(*permissions)) {
            callback(permissions.toList(), true)
            return
        }
        // A negative type skips the hint; a hint that was shown is dismissed in the result
        // callback whatever the outcome.
        val hint = if (type >= 0) PermissionHintDialog(type, activity) {}.also { it.show() } else null
        PermissionUtils.permission(*permissions).callback { allGranted, granted, _, _ ->
            hint?.dismiss()
            // Only the granted list and the all-granted flag reach the caller; the denied lists
            // are dropped.
            callback(granted, allGranted)
        }.request()
    }

    /**
     * Asks with type 1, so storage with the hint shown, and hands CameraPermissionCallback only
     * the all-granted flag.
     */
    fun requestStorageAccess(activity: Activity, listener: () -> Unit) =
        requestPermissions(activity, 1) { _, granted -> CameraPermissionCallback(activity, listener).invoke(granted) }

    /** 基础相机：说明相机权限后请求，结果交给 HintDialogDismissHandler。 */
    fun requestPermission(
        activity: Activity, camera: CameraController?, surfaceCreated: Boolean,
        binding: ActivityBasicsPhotoBinding, listener: (Boolean) -> Unit
    ) {
        // Unlike requestPermissions there is no granted check first, so the hint always shows and
        // the request always runs.
        val hint = PermissionHintDialog(0, activity) {}
        hint.show()
        // The handler gets the preview, focal view and image view straight from the binding, along
        // with the surface state as it is at this moment.
        val handler = HintDialogDismissHandler(hint, activity, camera, surfaceCreated, binding.glSurfaceView, binding.focalView, binding.mImage, listener)
        PermissionUtils.permission(Manifest.permission.CAMERA).callback { allGranted, _, _, _ -> handler(allGranted) }.request()
    }

    // ---- 相机 ----
    /** 有权限后：表面已建好就按预览尺寸打开相机，并显示焦距条。 */
    fun bindCameraView(
        activity: Activity, camera: CameraController?, surfaceCreated: Boolean,
        glSurfaceView: CameraGLSurfaceView?, focalView: FocalDistanceView?, mImage: ImageView?
    ) {
        // The camera opens only with a controller, a surface view and a created surface; the focal
        // view is shown even when it does not open.
        if (camera != null && glSurfaceView != null && surfaceCreated) {
            // The preview size for the configured ratio comes back as an array whose first two
            // entries go to openCamera in that order.
            val size = CameraLayoutHelper.getPreviewSize(glSurfaceView, CameraConfig.previewRatio)
            camera.openCamera(size[0], size[1])
        }
        focalView?.visibility = View.VISIBLE
    }

    fun resumePreview(
        activity: Activity, camera: CameraController, surfaceCreated: Boolean,
        glSurfaceView: CameraGLSurfaceView, focalView: FocalDistanceView
    ) = bindCameraView(activity, camera, surfaceCreated, glSurfaceView, focalView, null)

    /** 切换前后镜头，表面已就绪时按新镜头重新打开。 */
    fun switchLensFacing(activity: Activity, camera: CameraController, glSurfaceView: CameraGLSurfaceView) {
        // The lens is switched first so the reopen below uses the new facing; without a ready
        // surface it is switched but not reopened.
        camera.switchCamera()
        if (glSurfaceView.isSurfaceReady) {
            val size = CameraLayoutHelper.getPreviewSize(glSurfaceView, CameraConfig.previewRatio)
            camera.openCamera(size[0], size[1])
        }
    }

    /**
     * 拍照：相机未就绪时不拍。照片交给 ImageSaver 存入相册目录，保存结果经 CaptureDispatcher 通知；
     * 拍完在主线程调用 done。
     */
    fun takePicture(
        activity: Activity, camera: CameraController, surfaceCreated: Boolean,
        glSurfaceView: CameraGLSurfaceView, focalView: FocalDistanceView, mImage: ImageView, done: () -> Unit
    ) {
        // Returns without calling done when the surface is not created or the camera is not open,
        // so a caller waiting on done hears nothing.
        if (!surfaceCreated || !camera.isOpened()) return
        camera.takePicture { bitmap ->
            mImage.setImageBitmap(bitmap)
            camera.saveBitmap(bitmap, null, false)
            // done is posted to the main thread after the bitmap has been shown and handed to
            // saveBitmap.
            activity.runOnUiThread { done() }
        }
    }

    /** 拍摄后是否可以直接恢复预览（页面仍在且有相机权限）。 */
    fun canResumePreview(activity: Activity): Boolean =
        !activity.isFinishing && PermissionUtils.isGranted(Manifest.permission.CAMERA)

    /** 测光：点按预览区域时在该处显示测光条，滑动时调节，2 秒无操作后隐藏。 */
    fun initSensitometry(
        activity: BaseActivity<*>, camera: CameraController, group: RelativeLayout, onTap: () -> Unit
    ): SensitometryViewHolder {
        val holder = SensitometryViewHolder.create(activity)
        group.addView(holder.itemView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
        // The bubble is added to the group but stays hidden until the first tap.
        holder.itemView.visibility = View.GONE
        holder.setProgressListener(ZoomChangeHandler(activity, camera, holder))
        // Returning true for every event keeps the whole gesture coming to this listener through
        // ACTION_UP; only the lift places the bubble, at the touch point in the group's
        // coordinates.
        group.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                holder.positionBubble(event.x.toInt(), event.y.toInt())
                holder.itemView.visibility = View.VISIBLE
                // Each tap starts a new 2-second countdown whose callback is given the holder.
                startCountdown(activity, 2, ZoomChangeHandler.HolderVisibilityCallback(holder))
                onTap()
            }
            true
        }
        return holder
    }

    /** 倒计时 seconds 秒；每秒回调 (true, 剩余毫秒)，结束时回调 (false, 0)。 */
    fun startCountdown(activity: BaseActivity<*>, seconds: Int, callback: (Boolean, Long) -> Unit): TickCallbackTimer =
        TickCallbackTimer(activity, callback, seconds * 1040L).also { it.start() }

    /** 用加速度计与磁场传感器计算方位角，每次变化把管理器、监听器和方位文字交给 callback。 */
    fun registerAzimuthSensor(context: Context, callback: (SensorManager, android.hardware.SensorEventListener, String) -> Unit) {
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Two three-value arrays, each in a Ref wrapper, go to the listener together with the
        // callback and the manager.
        val listener = OrientationListener(Ref.ObjectRef<FloatArray>().apply { element = FloatArray(3) },
            Ref.ObjectRef<FloatArray>().apply { element = FloatArray(3) }, callback, manager)
        // Both sensors feed the one listener at SENSOR_DELAY_UI; nothing here keeps the manager or
        // the listener, so unregistering is left to whoever receives them through callback.
        manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
        manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI)
    }
}
