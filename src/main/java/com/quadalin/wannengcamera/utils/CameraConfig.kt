package com.quadalin.wannengcamera.utils

import android.hardware.Camera
import android.util.Size
import kotlin.math.abs

/**
 * 相机页的全局配置：当前镜头、预览/拍照尺寸、画幅比例、方向和分辨率选择。分辨率序号 0 表示默认尺寸，
 * n 表示当前比例尺寸列表（由小到大）的第 n-1 项。
 */
@Suppress("DEPRECATION")
object CameraConfig {
    @JvmField var currentCameraId = Camera.CameraInfo.CAMERA_FACING_BACK
    /** 支持尺寸按镜头缓存，sizeKey 是当前镜头的键。 */
    @JvmField var sizeKey = Camera.CameraInfo.CAMERA_FACING_BACK
    /** 0 后置，1 前置 */
    @JvmField var cameraType = 0
    @JvmField var aspectRatio = "3:4"
    @JvmField var previewRatio = "3:4"
    @JvmField var mode = 0
    @JvmField var previewMode = 0
    @JvmField var layoutMode = 0
    @JvmField var screenWidth = 0
    /** 界面方向（0/90/180/270），随手机转动 */
    @JvmField var orientation = 0
    /** 照片保存时的旋转角度 */
    @JvmField var rotation = 0
    @JvmField var saveMode = 0
    /** The save mode as the Mine list reads it: the one SaveSettingFragment stores. */
    val saveType: Int get() = com.quadalin.wannengcamera.MyApplication.getInstance().storage.saveMode
    @JvmField var chooseType = 0
    @JvmField var settingType = 0
    /** 用户在分辨率页选择的序号；打开相机时同步到 sizeIndex、zoomIndex、resolutionIndex */
    @JvmField var selectedIndex = 0
    @JvmField var sizeIndex = 0
    @JvmField var zoomIndex = 0
    @JvmField var resolutionIndex = 0
    @JvmField var previewSize = Size(0, 0)
    @JvmField var pictureSize = Size(0, 0)
    @JvmField var defaultSize: Size? = null
    /** 当前镜头支持的拍照尺寸（相机给出的横向尺寸） */
    @JvmField var sizeSource: List<Size> = emptyList()
    @JvmField var supportedSizes: List<Size> = emptyList()
    private val sizeCache = HashMap<Int, List<Size>>()

    /** 画幅比例 "w:h" 换算成长边/短边 */
    fun ratioOf(ratio: String): Float {
        val parts = ratio.split(":").mapNotNull { it.trim().toFloatOrNull() }
        if (parts.size != 2 || parts[0] <= 0f || parts[1] <= 0f) return 4f / 3f
        return maxOf(parts[0], parts[1]) / minOf(parts[0], parts[1])
    }

    private fun ratioOf(size: Size) = maxOf(size.width, size.height).toFloat() / minOf(size.width, size.height)

    /** 新开相机页时回到默认状态（后置镜头、竖屏、未缩放） */
    fun reset() {
        currentCameraId = Camera.CameraInfo.CAMERA_FACING_BACK
        sizeKey = currentCameraId
        cameraType = 0
        orientation = 0
        rotation = 0
        previewRatio = aspectRatio
    }

    /** 拍照尺寸：序号 0 为默认尺寸，n 为当前比例尺寸列表的第 n-1 项（列表里没有时用默认尺寸）。 */
    val chosenSize: Size? get() = if (resolutionIndex == 0) defaultSize else filterSizes(supportedSizes, true).getOrNull(resolutionIndex - 1) ?: defaultSize

    /** 记录镜头 cameraId 支持的拍照尺寸，并按当前比例算出默认尺寸。 */
    fun setSupportedSizes(cameraId: Int, sizes: List<Size>) {
        sizeCache[cameraId] = sizes
        sizeKey = cameraId
        sizeSource = sizes
        supportedSizes = sizes
        defaultSize = filterSizes(sizes, true).lastOrNull() ?: sizes.maxByOrNull { it.width * it.height }
        sizeIndex = selectedIndex
        zoomIndex = selectedIndex
        resolutionIndex = selectedIndex
    }

    /**
     * 与当前画幅比例相同的尺寸，按面积由小到大。landscape 为 true 时保持相机的横向尺寸，
     * 为 false 时宽高对调成竖向（用于显示）；两种结果的序号一一对应。
     */
    fun filterSizes(sizes: List<Size>, landscape: Boolean): List<Size> {
        val target = ratioOf(aspectRatio)
        return sizes.filter { it.width > 0 && it.height > 0 && abs(ratioOf(it) - target) < 0.01f }
            .distinct().sortedBy { it.width * it.height }
            .map { if (landscape) it else Size(minOf(it.width, it.height), maxOf(it.width, it.height)) }
    }

    @JvmStatic fun buildSizeList(sizes: List<Size>, landscape: Boolean): List<Size> = filterSizes(sizes, landscape)

    @JvmStatic fun getSizes(cameraId: Int, landscape: Boolean): List<Size>? = sizeCache[cameraId]?.let { filterSizes(it, landscape) }

    @JvmStatic fun getSupportedSizes(cameraId: Int, landscape: Boolean): List<Size>? = getSizes(cameraId, landscape)

    /**
     * 从相机支持的横向尺寸中选预览尺寸：比例最接近 viewHeight/viewWidth 的，其中不小于视图的最小一个，
     * 都小于视图时取最大的。
     */
    fun choosePreviewSize(sizes: List<Size>, viewWidth: Int, viewHeight: Int): Size? {
        if (sizes.isEmpty()) return null
        val target = if (viewWidth > 0 && viewHeight > 0) maxOf(viewWidth, viewHeight).toFloat() / minOf(viewWidth, viewHeight) else ratioOf(previewRatio)
        val best = sizes.minOf { abs(ratioOf(it) - target) }
        val same = sizes.filter { abs(ratioOf(it) - target) - best < 0.01f }.sortedBy { it.width * it.height }
        val longSide = maxOf(viewWidth, viewHeight)
        return same.firstOrNull { maxOf(it.width, it.height) >= longSide } ?: same.last()
    }
}
