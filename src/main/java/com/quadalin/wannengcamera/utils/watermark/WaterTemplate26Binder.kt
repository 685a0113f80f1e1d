/*
 * Binds the template-26 layout to a Water_26_Model, taken from the supplied data or, when none is
 * given, restored from the ConfigStore JSON under key "26", with a freshly initialised default as
 * fallback. Every size, margin and font is multiplied by the model's getSize(). The date and time
 * strings are rendered one character per digit view. Each optional section (title, address,
 * remark, content) is shown or hidden by its own model flag. Like the template-11 binder, it ends
 * by clearing MyApplication.isLocationReady and calling setWatermark(false).
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_26_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.ItemViewFactory
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

/**
 * 模板 26 绑定器。
 */
class WaterTemplate26Binder(
    data: Any?,
    view: View,
    enable: Boolean
) {
    /**
     * Holds the bound model, assigned right after it is resolved, so callers can read it once
     * construction returns.
     */
    var currentModel: BaseWaterModel? = null

    init {
        // Null data falls through to the stored or default model. A non-null object of another
        // type throws ClassCastException at this cast.
        val model: Water_26_Model = (data as Water_26_Model?) ?: run {
            val json: String? = ConfigStore.getInstance().getString("26")
            if (json != null) {
                Gson().fromJson(json, Water_26_Model::class.java)
            } else {
                Water_26_Model().apply { init() }
            }
        }
        WatermarkUtils.prepareView(view)
        this.currentModel = model

        val titleTv: TextView = view.findViewById(R.id.title)
        val titleLL: LinearLayout = view.findViewById(R.id.titleLL)
        val addressTv: TextView = view.findViewById(R.id.address)
        val addressLL: LinearLayout = view.findViewById(R.id.addressLL)
        val remarkTv: TextView = view.findViewById(R.id.remark)
        val remarkLL: LinearLayout = view.findViewById(R.id.remarkLL)
        val contentTv: TextView = view.findViewById(R.id.content)
        val contentLL: LinearLayout = view.findViewById(R.id.contentLL)
        val dateAll: LinearLayout = view.findViewById(R.id.dateAll)
        val horizontalLayoutTime: LinearLayout = view.findViewById(R.id.timeLL)
        val horizontalLayout: LinearLayout = view.findViewById(R.id.dateLL)
        val logo: ImageView = view.findViewById(R.id.water_26_img)
        val logo_lf: View = view.findViewById(R.id.water_26_view)
        val mBackgroundView: LinearLayout = view.findViewById(R.id.linear_26_width)

        // 尺寸
        WatermarkUtils.setScaledSize(logo, model.getSize(), 20, 17)
        WatermarkUtils.applyScaledSize(logo_lf, model.getSize(), height = 2)
        WatermarkUtils.setScaledMargins(logo_lf, model.getSize(), left = 7f, top = 9f)
        WatermarkUtils.setScaledMargins(contentLL, model.getSize(), left = 12f, right = 2f)
        WatermarkUtils.setScaledMargins(titleTv, model.getSize(), right = 6f)
        WatermarkUtils.setScaledMargins(horizontalLayout, model.getSize(), left = 4f)
        // The background gets 9dp × size padding on the left, top and right, and 20dp × size at
        // the bottom. At size 1 on a 2x-density screen, that is 18 px and 40 px.
        val l26 = SizeUtils.dp2px(9f * model.getSize())
        mBackgroundView.setPadding(l26, l26, l26, SizeUtils.dp2px(20f * model.getSize()))

        val itemAddressTitle: TextView = view.findViewById(R.id.address_title)
        val itemRemark: TextView = view.findViewById(R.id.item_26_remark)

        // The single-argument setTextSize takes scaled pixels, so this text is 11 × size sp.
        view.findViewById<TextView>(R.id.item_26_cont).setTextSize(11f * model.getSize())

        WatermarkUtils2.styleTextColorSize(model.getSize() * 16.5f, model.getTextColor(), titleTv)
        WatermarkUtils2.styleTextColorSize(
            model.getSize() * 10f,
            model.getTextColor(),
            itemAddressTitle,
            addressTv,
            itemRemark,
            remarkTv,
            contentTv
        )

        // Both digit rows are cleared before filling, so rebinding does not duplicate them. Each
        // character becomes its own view, separators included, so a time string such as "12:30"
        // produces five views.
        if (model.iscDate()) {
            dateAll.setVisibility(View.VISIBLE)
            horizontalLayoutTime.removeAllViews()
            horizontalLayout.removeAllViews()
            for (j in 0 until model.getDate().length) {
                horizontalLayout.addView(
                    ItemViewFactory.createBlueDigitView(
                        view.getContext(),
                        model.getDate().get(j).toString(),
                        model.getSize()
                    )
                )
            }
            for (i in 0 until model.getTime().length) {
                horizontalLayoutTime.addView(
                    ItemViewFactory.createWhiteDigitView(
                        view.getContext(),
                        model.getTime().get(i).toString(),
                        model.getSize()
                    )
                )
            }
        } else if (model.isTitle()) {
            // With the date hidden but the title shown, INVISIBLE keeps the date block's space in
            // the layout. When neither is shown, GONE collapses it.
            dateAll.setVisibility(View.INVISIBLE)
        } else {
            dateAll.setVisibility(View.GONE)
        }

        // Each section's container is shown only when its flag is set, and only then is its text
        // set. Hidden sections keep whatever text they already had.
        if (model.isTitle()) {
            titleLL.setVisibility(View.VISIBLE)
            WatermarkUtils2.setTextAnimated(titleTv, model.getTitle(), enable)
        } else {
            titleLL.setVisibility(View.GONE)
        }
        if (model.iscAddress()) {
            addressLL.setVisibility(View.VISIBLE)
            WatermarkUtils2.setTextAnimated(addressTv, model.getAddress(), enable)
        } else {
            addressLL.setVisibility(View.GONE)
        }
        if (model.isRemark()) {
            remarkLL.setVisibility(View.VISIBLE)
            WatermarkUtils2.setTextAnimated(remarkTv, model.getRemark(), enable)
        } else {
            remarkLL.setVisibility(View.GONE)
        }
        if (model.isContent()) {
            contentLL.setVisibility(View.VISIBLE)
            WatermarkUtils2.setTextAnimated(contentTv, model.getContent(), enable)
        } else {
            contentLL.setVisibility(View.GONE)
        }

        // Resets the global location-ready flag and the model's watermark flag once binding is
        // complete.
        MyApplication.isLocationReady = false
        model.setWatermark(false)
    }
}
