/*
 * Wraps one shared legacy Camera for the camera screen, created through init or getInstance. The
 * bound GL view supplies the SurfaceTexture. openCamera or startPreview then opens the current
 * lens, sets preview size, picture size and the remembered flash mode in one Parameters commit,
 * and starts the preview. takePicture delivers an upright Bitmap, which saveBitmap hands to
 * ImageSaver as raw ARGB pixels. switchCamera only closes the camera and flips the lens id, so the
 * preview stays off until startPreview runs again.
 */
package com.quadalin.wannengcamera.utils.CameraUtils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.util.Log
import android.util.Size
import com.quadalin.wannengcamera.utils.CameraConfig
import com.quadalin.wannengcamera.utils.CameraGLSurfaceView
import com.quadalin.wannengcamera.utils.photo.ImageSaver
import java.nio.ByteBuffer
import java.util.LinkedList

/**
 * 通过 Android 相机接口（android.hardware.Camera）打开镜头、把预览送到 SurfaceTexture、缩放和拍照。
 */
@Suppress("DEPRECATION")
class CameraController private constructor() {
    /**
     * Null while closed. startPreview reuses a non-null camera instead of opening again, and
     * closeCamera clears it.
     */
    private var camera: Camera? = null
    private var surfaceTexture: SurfaceTexture? = null
    private var glView: CameraGLSurfaceView? = null
    private var surfaceWidth = 0
    private var surfaceHeight = 0
    private var previewWidth = 0
    private var previewHeight = 0
    /**
     * Kept even while no camera is open, so the next startPreview applies it if that lens supports
     * it.
     */
    private var flashMode: String? = null

    fun isOpened() = camera != null

    fun bindSurfaceView(view: CameraGLSurfaceView) {
        glView = view
        view.controller = this
    }

    fun setSurfaceTexture(texture: SurfaceTexture) {
        surfaceTexture = texture
    }

    fun setSurfaceSize(width: Int, height: Int) {
        surfaceWidth = width
        surfaceHeight = height
    }

    /** 用绑定的 GL 视图的纹理打开相机并开始预览。 */
    fun openCamera(width: Int, height: Int) {
        // The view's texture, when present, replaces one given earlier through setSurfaceTexture.
        glView?.surfaceTexture?.let { surfaceTexture = it }
        startPreview(width, height)
    }

    /** 打开当前镜头（已打开则沿用），按视图尺寸选预览尺寸，按所选分辨率拍照，开始预览。 */
    fun startPreview(width: Int, height: Int) {
        previewWidth = width
        previewHeight = height
        // If opening fails, the error is logged and the method returns with camera still null.
        // previewWidth and previewHeight are already updated.
        val cam = camera ?: try {
            Camera.open(CameraConfig.currentCameraId)
        } catch (e: RuntimeException) {
            Log.e(TAG, "open camera failed", e)
            null
        } ?: return
        camera = cam
        val params = cam.parameters
        val pictureSizes = params.supportedPictureSizes.orEmpty().map { Size(it.width, it.height) }
        CameraConfig.setSupportedSizes(CameraConfig.currentCameraId, pictureSizes)
        CameraConfig.choosePreviewSize(params.supportedPreviewSizes.orEmpty().map { Size(it.width, it.height) }, width, height)?.let {
            CameraConfig.previewSize = it
            params.setPreviewSize(it.width, it.height)
        }
        CameraConfig.chosenSize?.let {
            CameraConfig.pictureSize = it
            params.setPictureSize(it.width, it.height)
        }
        flashMode?.let { if (params.supportedFlashModes?.contains(it) == true) params.flashMode = it }
        // All parameter edits take effect in this single assignment, before the preview starts.
        cam.parameters = params
        cam.setDisplayOrientation(sensorOrientation())
        surfaceTexture?.let { cam.setPreviewTexture(it) }
        cam.startPreview()
        glView?.setPreviewSize(CameraConfig.previewSize)
    }

    /** 拍照后预览会停下，重新开始。 */
    fun resumePreview() {
        camera?.startPreview()
    }

    fun stopPreview() {
        camera?.stopPreview()
    }

    fun closeCamera() {
        camera?.let {
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    /** 前后镜头互换（只有一个镜头时不变），之前的镜头关闭。 */
    fun switchCamera() {
        if (Camera.getNumberOfCameras() < 2) return
        closeCamera()
        // The camera id is compared with the facing constants, so id and facing are treated as the
        // same number. cameraType 1 (front) makes takePicture mirror the photo.
        val front = CameraConfig.currentCameraId == Camera.CameraInfo.CAMERA_FACING_BACK
        CameraConfig.currentCameraId = if (front) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
        CameraConfig.cameraType = if (front) 1 else 0
    }

    /** 缩放倍数 value（1..max）：1 倍不缩放，max 为镜头最大缩放，例如 max 10、value 5.5 为最大缩放的一半。 */
    fun setZoom(max: Float, value: Float) {
        val cam = camera ?: return
        val params = cam.parameters
        if (!params.isZoomSupported || max <= 1f) return
        // Example: max 10, value 5.5 and maxZoom 30 give (4.5 / 9) * 30 = 15. A value below 1
        // clamps to zoom 0.
        params.zoom = (((value - 1f) / (max - 1f)).coerceIn(0f, 1f) * params.maxZoom).toInt()
        cam.parameters = params
    }

    /**
     * 曝光补偿：value/max（-1..1）对应镜头支持的最小到最大补偿，例如 max 1.5、value 0.75 为最大补偿的一半。
     */
    fun setExposure(max: Float, value: Float) {
        val cam = camera ?: return
        val params = cam.parameters
        if (max <= 0f) return
        val ratio = (value / max).coerceIn(-1f, 1f)
        // A negative ratio scales the minimum: ratio -0.5 with min -12 gives 0.5 * -12 = -6. toInt
        // truncates toward zero.
        params.exposureCompensation = if (ratio >= 0) (ratio * params.maxExposureCompensation).toInt()
        else (-ratio * params.minExposureCompensation).toInt()
        cam.parameters = params
    }

    /** 闪光灯模式（Camera.Parameters.FLASH_MODE_*），镜头不支持该模式时不变。 */
    fun setFlashMode(mode: String) {
        flashMode = mode
        val cam = camera ?: return
        val params = cam.parameters
        if (params.supportedFlashModes?.contains(mode) != true) return
        params.flashMode = mode
        cam.parameters = params
    }

    /**
     * Reads CameraConfig.currentCameraId, so after switchCamera it describes the new lens even
     * before that lens is opened.
     */
    private fun sensorOrientation(): Int {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(CameraConfig.currentCameraId, info)
        return info.orientation
    }

    /** 拍照：JPEG 解码后按镜头方向转正（前置镜头左右翻转），在相机回调线程交给 callback；之后恢复预览。 */
    fun takePicture(callback: (Bitmap) -> Unit) {
        val cam = camera ?: return
        cam.takePicture(null, null) { data, _ ->
            resumePreview()
            val decoded = data?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } ?: return@takePicture
            val matrix = Matrix().apply {
                postRotate(sensorOrientation().toFloat())
                // The mirror is about the origin. createBitmap fits the transformed bounds, so no
                // translate is needed.
                if (CameraConfig.cameraType == 1) postScale(-1f, 1f)
            }
            callback(Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true))
        }
    }

    /**
     * 把竖向照片交给 ImageSaver 保存（旋转 CameraConfig.rotation，按所选分辨率缩放，加水印，写入相册目录）。
     * ImageSaver 按 Size 的高×宽读取像素，所以传入宽高对调的尺寸。name 为拍摄类型，单拍为 "S"（保存后通知保存路径）。
     */
    fun saveBitmap(bitmap: Bitmap, modeList: LinkedList<String>?, isTakes: Boolean, name: String = "S") {
        // The buffer copy assumes 4 bytes per pixel. For example, 1080 x 1440 ARGB_8888 is
        // 6,220,800 bytes.
        val argb = if (bitmap.config == Bitmap.Config.ARGB_8888) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, false)
        val buffer = ByteBuffer.allocate(argb.byteCount)
        argb.copyPixelsToBuffer(buffer)
        // copyPixelsToBuffer leaves the position at the end. Rewinding lets ImageSaver read from
        // the first pixel.
        buffer.rewind()
        ImageSaver().saveToList(modeList, buffer, name, Size(argb.height, argb.width), CameraConfig.rotation, isTakes)
    }

    companion object {
        private const val TAG = "CameraController"
        private var instance: CameraController? = null

        /** 新建控制器（之前的相机关闭），作为共享实例。 */
        fun init(): CameraController {
            // Releasing the old controller's camera keeps two controllers from holding the device.
            instance?.closeCamera()
            return CameraController().also { instance = it }
        }

        fun getInstance(): CameraController = instance ?: init()
    }
}
