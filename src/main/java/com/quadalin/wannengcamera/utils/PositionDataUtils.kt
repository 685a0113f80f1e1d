/*
 * Builds the brand image's position choices for a picker.
 */
package com.quadalin.wannengcamera.utils

import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.PicPositionInfo

/**
 * 品牌图位置选项：0 水印内，1 自由拖动，2 左上，3 右上，4 左下，5 右下，6 居中
 */
object PositionDataUtils {
    /**
     * Seven entries whose index equals the position code; only index 0 starts selected, and all
     * share the same two drawables.
     */
    fun getPositionList(): MutableList<PicPositionInfo> =
        listOf("水印内", "自定义", "左上", "右上", "左下", "右下", "居中").mapIndexed { i, title ->
            PicPositionInfo(title, R.drawable.brand_pos_selected, R.drawable.brand_pos_normal, i == 0)
        }.toMutableList()
}
