/*
 * Sizes the preview from a width:height ratio string, with width taken from the view, the stored
 * screen width or the display, in that order. layoutPreview also stores the ratio, which
 * bindTextureGroup later reads when the view has no layout params.
 */
package com.quadalin.wannengcamera.utils.CameraUtils

import android.view.View
import android.view.ViewGroup
import com.quadalin.wannengcamera.utils.CameraConfig

/**
 * 按画幅比例（"3:4"、"9:16"、"1:1" ...，宽:高）给预览视图定尺寸：宽度取屏幕（或视图）宽度，高度按比例。
 */
object CameraLayoutHelper {

    private fun widthOf(view: View): Int {
        val w = if (view.width > 0) view.width else CameraConfig.screenWidth
        return if (w > 0) w else view.resources.displayMetrics.widthPixels
    }

    private fun heightFor(width: Int, ratio: String): Int {
        val parts = ratio.split(":").mapNotNull { it.trim().toFloatOrNull() }
        // An unparsable ratio, or one with a zero width part, falls back to 3:4: width 1080 gives
        // 1440. "9:16" gives 1080 * 16 / 9 = 1920.
        if (parts.size != 2 || parts[0] <= 0f) return width * 4 / 3
        return (width * parts[1] / parts[0]).toInt()
    }

    /** 预览尺寸 [宽, 高]：例如宽 1080、"3:4" 得 [1080, 1440]。 */
    fun getPreviewSize(view: View, ratio: String): IntArray {
        val width = widthOf(view)
        return intArrayOf(width, heightFor(width, ratio))
    }

    /** 把视图设成按比例的尺寸。 */
    fun setRatio(view: View, ratio: String) {
        val size = getPreviewSize(view, ratio)
        val params = view.layoutParams ?: ViewGroup.LayoutParams(size[0], size[1])
        params.width = size[0]
        params.height = size[1]
        view.layoutParams = params
    }

    /** 容器与预览视图同高，叠加在预览上的水印层与预览对齐。 */
    fun bindTextureGroup(view: View, group: View) {
        val params = group.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        // Copies the view's layoutParams height as it is. Only a view without layout params gets a
        // height computed from the stored ratio.
        params.height = view.layoutParams?.height ?: getPreviewSize(view, CameraConfig.previewRatio)[1]
        group.layoutParams = params
    }

    /**
     * 按比例设置预览视图尺寸，并让容器与之同大：宽度取容器所在区域的宽，区域已量过而高度放不下时
     * （例如 9:16）按区域的高缩窄，预览整个落在区域内。
     */
    fun layoutPreview(view: View, group: View, ratio: String) {
        CameraConfig.previewRatio = ratio
        val area = group.parent as? View
        var width = if (area != null && area.width > 0) area.width else widthOf(view)
        var height = heightFor(width, ratio)
        // An unmeasured area (height 0) skips the shrink. Example: area 1080 x 1600 with "9:16"
        // gives height 1920 > 1600, so width becomes 1080 * 1600 / 1920 = 900 and height 1600.
        if (area != null && area.height in 1 until height) {
            width = width * area.height / height
            height = area.height
        }
        for (v in arrayOf(view, group)) {
            val params = v.layoutParams ?: ViewGroup.LayoutParams(width, height)
            params.width = width
            params.height = height
            v.layoutParams = params
        }
    }
}
