/*
 * Shared overlay state for preview rendering and photo composition. WaterState publishes whole
 * frames and bumps version on each post. LogoState, DeclareState, CloseoutState and SignatureCache
 * simply hold the last values given to update or put.
 */
package com.quadalin.wannengcamera.utils.CameraUtils

import android.graphics.Bitmap
import android.graphics.Rect

/** 一帧水印：位图和它在预览中的位置（left/top）。 */
class WaterFrame(val bitmap: Bitmap, val rect: Rect)

/**
 * 相机页当前水印帧。预览渲染和拍照合成都从这里读；拖动水印时只更新位置。
 */
object WaterState {
    /**
     * Volatile so a render thread sees a newly posted frame without extra locking.
     */
    @Volatile var frame: WaterFrame? = null
        private set
    /** 每次更新加一，渲染端据此判断是否需要重新上传纹理 */
    @Volatile var version = 0L
        private set

    fun post(frame: WaterFrame) {
        this.frame = frame
        version++
    }

    fun updateRect(rect: Rect) {
        // Builds a new frame around the same bitmap and does not bump version, so the renderer can
        // keep its texture. The rect is copied, so later edits to the caller's Rect do not move
        // the watermark. With no frame posted, nothing happens.
        frame?.let { frame = WaterFrame(it.bitmap, Rect(rect)) }
    }
}

/** 手机方向（0/90/180/270），水印和叠加层随之旋转。 */
object RotationState {
    @Volatile var rotation = 0
        private set

    fun update(rotation: Int) {
        this.rotation = rotation
    }
}

/** 水印的品牌图（logo）：位置类型、坐标、是否贴边、图片和显示高度。position 0 表示不显示。 */
object LogoState {
    var position = 0; var x = 0f; var y = 0f
    var brandX = false; var brandY = false
    var bitmap: Bitmap? = null; var displayHeight = 0

    fun update(position: Int, x: Float, y: Float, brandX: Boolean, brandY: Boolean, bitmap: Bitmap?, displayHeight: Int) {
        this.position = position; this.x = x; this.y = y
        this.brandX = brandX; this.brandY = brandY
        this.bitmap = bitmap; this.displayHeight = displayHeight
    }
}

/** 声明水印图层；hollow 为镂空样式。 */
object DeclareState {
    var hollow = false; var bitmap: Bitmap? = null

    fun update(hollow: Boolean, bitmap: Bitmap?) {
        this.hollow = hollow; this.bitmap = bitmap
    }
}

/** 项目完工章图层。 */
object CloseoutState {
    var enabled = false; var bitmap: Bitmap? = null

    fun update(enabled: Boolean, bitmap: Bitmap?) {
        this.enabled = enabled; this.bitmap = bitmap
    }
}

/** 签名水印的签名图（按水印 id），拍照合成时取用。 */
object SignatureCache {
    var bitmap: Bitmap? = null; var waterId = ""

    fun put(bitmap: Bitmap?, waterId: String) {
        this.bitmap = bitmap; this.waterId = waterId
    }
}
