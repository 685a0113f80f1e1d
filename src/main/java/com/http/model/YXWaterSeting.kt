package com.http.model

/**
 * 右下角水印设置：margins in steps, zooms and alpha as fractions.
 */
data class YXWaterSeting(
    var waterId: Int = 0,
    var position: Int = 1,
    var waterPath: String = "",
    var waterText: String = "",
    var waterSec: String = "",
    var waterSignature: String = "",
    var isSec: Boolean = false,
    var isSignCheck: Boolean = false,
    var marginVertical: Int = 0,
    var marginHorizontal: Int = 0,
    var leftFwMargin: Int = 0,
    var topFwMargin: Int = 0,
    var rightFwMargin: Int = 0,
    var bottomFwMargin: Int = 0,
    var waterZoomH: Float = 1f,
    var waterZoomV: Float = 1f,
    var fwZoomH: Float = 1f,
    var fwZoomV: Float = 1f,
    var alpha: Float = 1f
)
