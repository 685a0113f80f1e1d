/*
 * Binds a second watermark template to an inflated view. It resolves a Water_96_Model the same
 * way: from the argument, else from JSON saved under key "96", else from a fresh init(), and then
 * lays out and fills a fixed set of views. Every padding, margin, rounded size and text size is
 * multiplied by model.size, so that single factor scales the whole layout. Each text or image view
 * is shown or hidden by its own flag on the model. The init block ends by clearing the location
 * flag and the model's watermark flag.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_96_Model
import com.quadalin.wannengcamera.utils.CameraConfig
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water96Binder(bind: Any?, itemView: View) {
    /**
     * Set once in init to the resolved model and exposed only as the base type.
     */
    var model: BaseWaterModel? = null

    init {
        // Use the given model, else the saved one, else a fresh default
        var model: Water_96_Model? = bind as Water_96_Model?
        if (model == null) {
            val json = ConfigStore.getInstance().getString("96")
            if (json != null) {
                model = Gson().fromJson(json, Water_96_Model::class.java)
            } else {
                model = Water_96_Model().apply { init() }
            }
        }

        val utils = WatermarkUtils.helper
        utils.initLayout(itemView)

        this.model = model

        val tv_info = itemView.findViewById<TextView>(R.id.item_96_number)
        val steel = itemView.findViewById<TextView>(R.id.item_96_steel)
        val tv_date = itemView.findViewById<TextView>(R.id.item_96_time)
        val tv_address = itemView.findViewById<TextView>(R.id.item_96_address)
        val iv_img = itemView.findViewById<ImageView>(R.id.item_96_img)
        val iv_mark = itemView.findViewById<ImageView>(R.id.item_96_mark)
        val linearTop = itemView.findViewById<LinearLayout>(R.id.linear_96_top)
        val linear = itemView.findViewById<LinearLayout>(R.id.linear_96)
        val center = itemView.findViewById<View>(R.id.view_96)

        // Left padding uses twice the factor of the right, 20 against 10 times model.size; at size
        // 1.5 that is 30 and 15 before conversion by SizeUtils.dp2px.
        val right = com.blankj.utilcode.util.SizeUtils.dp2px(10 * model.size)
        linearTop.setPadding(com.blankj.utilcode.util.SizeUtils.dp2px(20 * model.size), 0, right, 0)

        // Margins scaled by the template size; omitted values keep their defaults
        utils.applyMargins(iv_img, model.size, left = 2f)
        utils.applyMargins(tv_info, model.size, right = 10f)
        utils.applyMargins(center, model.size, left = 13f, top = 13f, right = 10f, bottom = 10f)
        utils.applyMargins(linear, model.size, left = 2f, top = 2f, bottom = 10f)
        utils.applyMargins(tv_address, model.size, left = 2f)

        // Address padding doubles only when both conditions hold. A 13-character address with
        // cameraType 0 gets 32, while the same address with any other cameraType, or any address
        // of 12 or fewer characters, gets 16.
        val paddingV = if (model.address.length > 12 && CameraConfig.cameraType == 0) 16 * 2 else 16
        utils.applyPaddings(center, model.size, 1)
        utils.applyPaddings(tv_address, model.size, vertical = paddingV)

        tv_info.text = model.aiNumber
        // Short numbers are drawn large
        val sizeNum = if (model.aiNumber.length < 4) 36f else 13f
        // TextView.setTextSize(float) takes sp. A three-character number at size 1.5 gets 54, and
        // a four-character one gets 19.5.
        tv_info.textSize = model.size * sizeNum
        tv_info.visibility = if (model.isIscAiNumber) View.VISIBLE else View.GONE

        tv_date.text = model.date
        tv_date.visibility = if (model.iscDate()) View.VISIBLE else View.GONE

        tv_address.text = model.address
        tv_address.visibility = if (model.iscAddress()) View.VISIBLE else View.GONE

        // Only an exact match with that string picks the first image. Any other value, including
        // empty, gets the second.
        val drawMark = if (model.mark == "马克") R.mipmap.water_96_mk_bg else R.mipmap.water_96_wn_bg
        iv_mark.setImageResource(drawMark)
        iv_mark.visibility = if (model.iscMark) View.VISIBLE else View.GONE

        utils.applyRoundedSize(model.size, 50f, 26f, iv_mark)
        utils.applyRoundedSize(model.size, 40f, 14.5f, iv_img)

        // steel gets only font and style here. Its text and visibility come from the layout.
        WatermarkUtils2.applyFont(13,steel,tv_info,tv_date,tv_address)
        val size = 12f*model.size
        // tv_info is left out of this call, so its text size is still the one set from sizeNum
        // above.
        WatermarkUtils2.styleTextColorSize(size, model.textColor, tv_date,tv_address,steel)

        // These resets run on every construction, after all views are bound.
        MyApplication.isLocationReady = false
        model.setWatermark(false)
    }


}
