package com.quadalin.wannengcamera.utils

import android.view.View
import android.view.ViewGroup
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.utils.watermark.WaterTemplateManager

/** Prepares and draws an inflated template view outside the camera screen. */
object WaterViewUtils {
    /** The VIP badge, and the view's width: the template's base width times [width], scaled as stored. */
    fun initWaterView(view: View, waterId: String, width: Float) {
        WatermarkUtils.initWaterView(view)
        val layoutId = WatermarkUtils2.getTemplateLayoutId(waterId)
        val base = WatermarkUtils2.computeScaledSize(layoutId, view.context)
        val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.width = WatermarkUtils2.applyParamWidthScale((base * width).toInt(), layoutId)
        view.layoutParams = params
    }

    object Renderer {
        /**
         * Draws [model] into [view] (template [layoutId]); update redraws every text without the
         * change blink. showSection is taken as the editor computes it; no binder here reads a
         * section switch, so it changes nothing yet.
         */
        fun render(model: BaseWaterModel, layoutId: Int, view: View, update: Boolean, showSection: Boolean = false): BaseWaterModel? {
            WatermarkUtils.initWaterView(view)
            return WaterTemplateManager.bindTemplate(model, layoutId, view, refreshAll = update)
        }
    }
}
