package com.quadalin.wannengcamera.utils

import android.os.Bundle
import android.view.View
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel

/** The template registry (utils.watermark.WaterTemplateManager) under the name the photo editor and the template library call it by. */
class RouteUtils {
    class WaterTemplateManager {
        class Builder {
            /**
             * Draws template layoutId into view from model (null: the saved or a new one) and returns
             * the model drawn. isCamera is false from every caller here (the camera draws through
             * ImageSource), so it changes nothing.
             */
            fun buildWater(model: BaseWaterModel?, layoutId: Int, view: View, isCamera: Boolean, resetMyWeek: Boolean,
                           isCapture: Boolean, refreshAll: Boolean): BaseWaterModel? =
                com.quadalin.wannengcamera.utils.watermark.WaterTemplateManager.bindTemplate(model, layoutId, view, refreshAll, isCapture, resetMyWeek)

            fun openRouteTarget(layoutId: Int, bundle: Bundle, type: Int, tid: String, source: String) =
                com.quadalin.wannengcamera.utils.watermark.WaterTemplateManager.openEditor(layoutId, bundle, type, tid, source)
        }

        companion object {
            @JvmField
            val builder = Builder()

            fun openEditor(layoutId: Int, bundle: Bundle, type: Int, tid: String, source: String) =
                builder.openRouteTarget(layoutId, bundle, type, tid, source)
        }
    }
}
