/*
 * Pairs a watermark id with its width scale, which defaults to 1.
 */
package com.http.model

data class WaterWidthInfo(var waterId: String = "", var widthScale: Float = 1f)
