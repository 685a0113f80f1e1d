/*
 * Chains a security-code watermark step after an earlier bitmap step. When that step delivers a
 * bitmap, setSecurityCodeWatermark runs with the stored shadow text, images, layouts, subtitle,
 * config and sizing flags. The caller's listener is not called here directly; it is passed on
 * wrapped, so it receives setSecurityCodeWatermark's later result.
 */
package com.quadalin.wannengcamera.utils

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quadalin.wannengcamera.weight.ShadowTextView
import com.http.model.YXWaterSeting

class ShadowWaterImageExporter(
    private val fwTv: ShadowTextView,
    private val fwImg: ImageView,
    private val waterImg: ImageView,
    private val linearFw: LinearLayout,
    private val linear: LinearLayout,
    private val subtitle: TextView,
    private val config: YXWaterSeting,
    private val isMore: Boolean,
    private val scale: Float,
    private val isUpdate: Boolean,
    private val isVerOrHor: Boolean,
    private val listener: (Bitmap) -> Unit
) : (Bitmap) -> Unit {

    override fun invoke(it: Bitmap) {
        // Whatever bitmap setSecurityCodeWatermark delivers reaches listener through
        // BitmapCallbackInnerWrapper.
        WaterCardUtils.setSecurityCodeWatermark(
            fwTv,
            fwImg,
            waterImg,
            linearFw,
            linear,
            subtitle,
            config,
            isMore,
            scale,
            isUpdate,
            isVerOrHor,
            BitmapCallbackInnerWrapper(listener)
        )
    }
}
