/*
 * Binds watermark layout 104 to a Water_104_Model. The model is the one passed in, else one parsed
 * with Gson from the JSON stored under key "104", else a new one set up by init(). The shared
 * WatermarkUtils styling is applied first. Then the card, the title, the address text and the
 * location icon are sized by the model's getSize() factor, and the title and address are shown or
 * hidden by the model's flags. It ends by clearing MyApplication.isLocationReady and calling
 * setWatermark(false).
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_104_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.CircleTextView

@SuppressLint("SetTextI18n")
class Water104View(model: Any?, view: View) {
    var waterModel: BaseWaterModel?

    init {
        // A non-null model argument must be a Water_104_Model, or the cast below throws
        // ClassCastException.
        waterModel = if (model == null) {
            val waterJson = ConfigStore.get().getStoredValue("104")
            if (waterJson != null) {
                com.google.gson.Gson().fromJson(
                    waterJson,
                    Water_104_Model::class.java
                )
            } else {
                Water_104_Model().apply { init() }
            }
        } else {
            model as Water_104_Model
        }

        val helper = WatermarkUtils
        helper.applyToView(view)

        val model = waterModel as Water_104_Model
        val rl = view.findViewById<RelativeLayout>(R.id.rl_104)
        val ly_104 = view.findViewById<LinearLayout>(R.id.linear_104)
        // The card's left value of 6f is passed together with the size factor, so the helper
        // receives both the factor and the base value.
        helper.setCardStyle(ly_104, model.getSize(), left = 6f)

        val title = view.findViewById<CircleTextView>(R.id.item_104_title)
        // The title uses a fixed color and the value 48, unlike the address, which takes its color
        // from the model.
        title.updateText(model.getTitle(), 48, "#c91c1a", model.getSize())
        title.visibility = if (model.iscTitle) View.VISIBLE else View.GONE

        val locationImg = view.findViewById<ImageView>(R.id.item_104_img)
        val locationText = view.findViewById<TextView>(R.id.item_104_address)
        // The address text size scales with the model: a getSize() of 1.5 gives 14 × 1.5 = 21.
        WatermarkUtils2.styleTextColorSize(14f * model.getSize(), model.getTextColor(), locationText)

        locationText.text = model.getAddress()
        locationText.visibility = if (model.iscAddress()) View.VISIBLE else View.GONE
        WatermarkUtils2.applyShadowLarge(locationText)
        // The icon is sized from the same factor, using 10f and 16f as its two base values.
        helper.setIconSize(model.getSize(), 10f, 16f, locationImg)

        // Both resets run only after every view above has been bound.
        MyApplication.isLocationReady = false
        model.setWatermark(false)
    }

}
