/*
 * Runs a basic camera screen: it shows a live preview on a GL surface view, takes photos, and
 * shows the saved photo as a thumbnail. initContent calls initCamera and then initListeners. The
 * camera opens only after the surface has been created and the camera and storage permissions are
 * held. onResume registers this activity with CaptureDispatcher and resumes the preview, and
 * onPause closes the camera. When the activity is started with the OBJECTID extra, each saved
 * photo is sent for recognition and the user picks a name; the name and photo path are then stored
 * and the screen closes.
 */
package com.quadalin.wannengcamera.activity

import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.bridge.CaptureDispatcher
import com.quadalin.wannengcamera.bridge.CaptureListener
import com.quadalin.wannengcamera.databinding.ActivityBasicsPhotoBinding
import com.quadalin.wannengcamera.dialog.StoreNameDialog
import com.quadalin.wannengcamera.fragment.ImagePreviewFragment
import com.quadalin.wannengcamera.utils.AppSettings
import com.quadalin.wannengcamera.utils.CameraUtils.CameraController
import com.quadalin.wannengcamera.utils.CameraUtils.CameraLayoutHelper
import com.quadalin.wannengcamera.utils.CameraGLSurfaceView
import com.quadalin.wannengcamera.utils.CameraConfig
import com.quadalin.wannengcamera.utils.ShootTimeState
import com.quadalin.wannengcamera.utils.StoragePaths as WaterHttpApi
import com.quadalin.wannengcamera.weight.FocalDistanceView
import com.zenrelor.pictureold.lib.d0.DoubleClickGuard
import com.zenrelor.pictureold.lib.d0.PermissionChecks
import com.utils.toolbox.DisplayUtils
import com.utils.toolbox.baseUi.GroupActivity
import com.utils.toolbox.image.BitmapUtils
import com.zenrelor.pictureold.lib.permission.PermissionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BasicsPhotoMainActivity : com.utils.toolbox.baseUi.BaseActivity<ActivityBasicsPhotoBinding>(), CaptureListener {

    private lateinit var myCamera: CameraController
    /**
     * Set to true only when the GL surface reports creation. It is passed into each
     * ShootTimeState.helper call so the helper knows whether the surface exists.
     */
    private var cameraReady = false
    /** 以 OBJECTID 启动时为 true：拍完后识别图片并返回选中结果 */
    private var fromObjectId = false

    /**
     * Intentionally empty; only onFileSaved reacts to captures.
     */
    override fun onCaptured(path: Any?, index: Int, count: Int, mediaType: String?) {
        // 默认不处理
    }

    /**
     * Called through CaptureDispatcher, possibly off the main thread. The thumbnail load is
     * therefore posted to the main dispatcher. Recognition starts right away without waiting for
     * the thumbnail, and recognizeImage moves its own UI work to the UI thread.
     */
    override fun onFileSaved(path: String, i: Int) {
        LogUtils.e("保存成功：$path > $i")
        GlobalScope.launch(Dispatchers.Main) {
            val mImage = binding.mImage
            BitmapUtils.loadImage(mImage,path,3)
        }
        if (fromObjectId) recognizeImage(path)
    }

    /**
     * initCamera must run first because it assigns the lateinit myCamera, which the surface
     * listener registered in initListeners uses once the surface is created.
     */
    override fun initContent(savedInstanceState: Bundle?) {
        initCamera()
        initListeners()
        val focalView = binding.focalView
        focalView.visibility = View.GONE

        // 以 OBJECTID 启动时隐藏标题、全功能入口和镜头切换，显示 rlBasic
        fromObjectId = intent.getStringExtra("OBJECTID") == "OBJECTID"
        if (fromObjectId) {
            binding.basicTitle.visibility = View.GONE
            binding.basicFullFunctionality.visibility = View.GONE
            binding.lensFacing.visibility = View.GONE
            binding.rlBasic.visibility=View.VISIBLE
        }
    }

    override fun onFinished() {}

    override fun onPause() {
        super.onPause()
        // Releases the camera while the screen is in the background. It is reopened through
        // resumePreview in onResume.
        myCamera.closeCamera()
    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume so save callbacks reach this instance rather than
        // another screen that registered later.
        CaptureDispatcher.setListener(this)
        val isPermissionGranted=PermissionChecks.hasCameraAndStorage(this)
        if (isPermissionGranted) {
            ShootTimeState.helper.resumePreview(
                this,
                myCamera,
                cameraReady,
                binding.glSurfaceView,
                binding.focalView
            )
            // The recognition indicator shows only in OBJECTID mode, and only after permissions
            // pass.
            binding.recognizeAi.visibility = if (fromObjectId) View.VISIBLE else View.GONE
        }
        // The permission panel is shown whenever PermissionChecks.hasCameraAndStorage returns false, even if the preview above
        // was skipped.
        binding.includeOpen.linearPermission.visibility = if(isPermissionGranted) View.GONE else View.VISIBLE
    }

    private fun initCamera() {
        // The reset runs before screenWidth is assigned, so the width set here is not cleared by
        // the reset.
        CameraConfig.reset()
        CameraConfig.screenWidth = DisplayUtils.getScreenWidth(this)
        myCamera = CameraController.init()
        myCamera.bindSurfaceView(binding.glSurfaceView)
        CameraLayoutHelper.layoutPreview(
            binding.glSurfaceView,
            binding.textureGroup,
            CameraConfig.previewRatio
        )
        // The completion callback is empty; nothing here waits for the sensitometry setup.
        ShootTimeState.helper.initSensitometry(this, myCamera, binding.sensitometryGroup) {}

        // 焦距滑动 → 镜头缩放
        binding.focalView.setOnFocalChangeListener(object : FocalDistanceView.OnFocalChangeListener {
            override fun onFocalChanged(z: Float) {
                // Runs for every slider move, and touch release does nothing. The first argument
                // is always 10f and only z varies.
                myCamera.setZoom(10f, z)
            }
            override fun onStopTouch() {}
        })
    }


    /**
     * Runs after the agreement dialog is accepted from the capture button. It reads cameraReady
     * when it runs, not when it was created. It passes a callback that hides the permission panel
     * once the permission result is known.
     */
    private class PermissionCheckAction(private val activity: BasicsPhotoMainActivity) : () -> Unit {
        override fun invoke() {
            ShootTimeState.helper.requestPermission(
                activity,
                activity.myCamera,
                activity.cameraReady,
                activity.binding,
                PermissionVisibilityCallback(activity)
            )
        }
    }

    private class PermissionVisibilityCallback(private val activity: BasicsPhotoMainActivity) : (Boolean) -> Unit {
        override fun invoke(hasGranted: Boolean) {
            // Mirrors the rule in onResume: the panel is shown exactly when permission is not
            // granted.
            activity.binding.includeOpen.linearPermission.visibility = if (hasGranted) View.GONE else View.VISIBLE
        }
    }

    private fun initListeners() {
        binding.glSurfaceView.setSurfaceListener(object :
            CameraGLSurfaceView.SurfaceListener {
            override fun onSurfaceCreated(surface: SurfaceTexture?) {
                // Marked ready before the permission check, so it becomes true even when the
                // camera cannot be opened yet.
                cameraReady = true
                // 预览按比例落在顶栏与底栏之间（区域此时已量过）
                CameraLayoutHelper.layoutPreview(binding.glSurfaceView, binding.textureGroup, CameraConfig.previewRatio)
                // Without permissions the camera stays closed here; the preview is started later
                // by onResume or by the permission flow.
                if (PermissionChecks.hasCameraAndStorage(this@BasicsPhotoMainActivity)) {
                    val sz = CameraLayoutHelper.getPreviewSize(binding.glSurfaceView, CameraConfig.previewRatio)
                    myCamera.openCamera(sz[0], sz[1])
                }
            }
            override fun onSurfaceChanged(width: Int, height: Int) {}
        })

        binding.linearPhoto.setOnClickListener { openPhotoPage(it) }
        binding.lensFacing.setOnClickListener { switchLensFacing(it) }

        binding.button.setOnClickListener { onCaptureClick(it) }
        binding.includeOpen.basicGoOpen.setOnClickListener { onOpenClick(it) }
        binding.basicFullFunctionality.setOnClickListener { onFullFunctionClick(it) }
        binding.basicBackImg.setOnClickListener { onBackClick(it) }
    }


    private fun openPhotoPage(view: View) {
        // Opens the image preview fragment in a host activity with no arguments.
        GroupActivity.start(this, ImagePreviewFragment::class.java, Bundle())
    }

    private fun switchLensFacing(view: View) {
        val camera = myCamera
        val binding = binding
        // The helper receives the surface view as well as the camera so it can restart the preview
        // for the other lens.
        ShootTimeState.helper.switchLensFacing(this, camera, binding.glSurfaceView)
    }

    private fun onCaptureClick(view: View) {
        // The agreement dialog only appears when PermissionChecks.hasCameraAndStorage is false and the agreement is not accepted.
        // If the agreement is already accepted, the capture goes ahead.
        if (!PermissionChecks.hasCameraAndStorage(this)) {
            if(!AppSettings.isAgreementAccepted(this)){
                AppSettings.showAgreementDialog(this, PermissionCheckAction(this))
                return
            }
        }
        // This check sits after the agreement gate, so taps that open the dialog are not counted.
        // A tap that DoubleClickGuard flags is dropped before any capture.
        if (DoubleClickGuard.isDoubleClick()) return
        // CameraRefreshTask is handed over as the after-capture action that refreshes the preview.
        ShootTimeState.helper.takePicture(
            this,
            myCamera,
            cameraReady,
            binding.glSurfaceView,
            binding.focalView,
            binding.mImage,
            CameraRefreshTask(this)
        )
    }

    private class CameraRefreshTask(private val activity: BasicsPhotoMainActivity) : () -> Unit {
        override fun invoke() {
            // In OBJECTID mode the preview is refreshed only when the helper allows resuming; in
            // normal mode it is always refreshed.
            if (activity.fromObjectId) {
                if (ShootTimeState.helper.canResumePreview(activity)) {
                    activity.binding.glSurfaceView.refreshPreview()
                }
            } else {
                activity.binding.glSurfaceView.refreshPreview()
            }
        }
    }

    private fun onOpenClick(view: View) {
        // With the agreement accepted, permissions are requested directly with request code 0.
        // Otherwise the same request runs only after the agreement dialog is accepted.
        if(AppSettings.isAgreementAccepted(this)){
            PermissionHelper.requestPermissions(this, 0, PermissionChecks.cameraStoragePermissions())
        }else{
            AppSettings.showAgreementDialog(this, CameraPermissionRequest(this))
        }

    }

    private class CameraPermissionRequest(private val activity: BasicsPhotoMainActivity) : () -> Unit {
        override fun invoke() {
            PermissionHelper.requestPermissions(activity, 0, PermissionChecks.cameraStoragePermissions())
        }
    }

    private fun onFullFunctionClick(view: View) {
        if(AppSettings.isAgreementAccepted(this)){
            openStartupPage()
        }else{
            // Leaving for the full-featured mode also requires the agreement first.
            AppSettings.showAgreementDialog(this, StartBasicModeAction(this))
        }
    }

    private class StartBasicModeAction(private val activity: BasicsPhotoMainActivity) : () -> Unit {
        override fun invoke() {
            activity.openStartupPage()
        }
    }

    /** 跳转开屏页 */
    private fun openStartupPage() {
        val intent = Intent(this, StartupPageActivity::class.java)
        // The IS_BASIC extra is set to its own name. finish() removes this screen so back
        // navigation does not return to it.
        intent.putExtra("IS_BASIC", "IS_BASIC")
        startActivity(intent)
        finish()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 识别拍好的图片，有结果时弹出选择框；选中后保存结果与图片路径并关闭页面。
     */
    private fun recognizeImage(path: String) {
        // Posted to the UI thread because this method is called from onFileSaved, which may run on
        // another thread.
        runOnUiThread { showLoadingDialog() }
        // The callback may arrive off the main thread, so all dialog work is posted back to it.
        // When items is null, only the loading dialog is dismissed and the screen stays open.
        WaterHttpApi.recognize(path) { items ->
            runOnUiThread {
                dismissLoadingDialog()
                if (items != null) {
                    StoreNameDialog(this, items) { name ->
                        ShootTimeState.helper.saveString(this, 32, name)
                        ShootTimeState.helper.saveString(this, 33,path)
                        finish()
                        LogUtils.e("选中的：$path > $name")
                    }.show()
                }
            }
        }
    }


}
