/*
 * Resolves a Water_55_Model the same way as the other templates and resets the root layout. It
 * then applies margins, sizes, paddings, text sizes, shadows and fonts, all scaled by model.size,
 * before filling and showing the text views. Date and time share the date flag, the address text
 * and its image share the address flag, and the sign line has its own flag. Construction ends by
 * clearing MyApplication.isLocationReady and the model's watermark flag.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_55_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

/**
 * Renders watermark template 55: date and time on the left, sign-in line and address on the right.
 * Without a saved model the stored JSON for "55" is used, or a freshly initialised model.
 */
@SuppressLint("SetTextI18n")
class WaterTemplate55(saved: Any?, root: View, animate: Boolean) {
    var model: BaseWaterModel? = null

    init {
        val model = saved as Water_55_Model? ?: ConfigStore.getInstance().getString("55").let {
            if (it != null) Gson().fromJson(it, Water_55_Model::class.java) else Water_55_Model().apply { init() }
        }
        val util = WatermarkUtils
        util.resetLayout(root)
        this.model = model

        val dateTV = root.findViewById<TextView>(R.id.item_55_date)
        val timeTV = root.findViewById<TextView>(R.id.item_55_time)
        val lineIV = root.findViewById<ImageView>(R.id.item_55_line)
        val localimg = root.findViewById<TextView>(R.id.item_55_sign)
        val cityTV = root.findViewById<TextView>(R.id.item_55_address)
        val scaleView = root.findViewById<View>(R.id.item_55_img)
        val leftLy = root.findViewById<LinearLayout>(R.id.linear_55_left)
        val rightLy = root.findViewById<LinearLayout>(R.id.linear_55_right)
        util.setScaledMargins(leftLy, model.size, right = 5f)
        util.setScaledMargins(scaleView, model.size, left = 2f, bottom = 3f)
        util.setScaledMargins(lineIV, model.size, left = 9f, top = 7f, right = 10f, bottom = 10f)
        util.setScaledSize(lineIV, model.size, 3, 38)
        // The right column's vertical padding is 3dp times model.size, so size 2 gives 6dp above
        // and below.
        val ry = SizeUtils.dp2px(3 * model.size)
        rightLy.setPadding(0, ry, 0, ry)
        WatermarkUtils2.styleTextColorSize(24f * model.size, model.textColor, dateTV)
        WatermarkUtils2.styleTextColorSize(11.5f * model.size, model.textColor, timeTV)
        WatermarkUtils2.styleTextColorSize(12f * model.size, model.textColor, localimg, cityTV)
        WatermarkUtils2.applyShadowOffset(dateTV, timeTV, localimg, cityTV)
        WatermarkUtils2.applyFont(17, dateTV, timeTV)
        WatermarkUtils2.applyFont(16, localimg, cityTV)
        dateTV.setVisibility(if (model.iscDate()) View.VISIBLE else View.GONE)
        timeTV.setVisibility(if (model.iscDate()) View.VISIBLE else View.GONE)
        cityTV.setVisibility(if (model.iscAddress()) View.VISIBLE else View.GONE)
        scaleView.setVisibility(if (model.iscAddress()) View.VISIBLE else View.GONE)
        localimg.setVisibility(if (model.iscSignName) View.VISIBLE else View.GONE)
        util.scaleImages(model.size, 11f, 13f, scaleView)
        dateTV.text = model.time
        timeTV.text = model.date
        localimg.text = "签到打卡 · ${util.fillNickname(model.signName)}"
        // Each separator dot gets two non-breaking spaces on both sides plus three ordinary spaces
        // after. "A·B" becomes A, two non-breaking spaces, the dot, two more, three spaces, then
        // B, so a line can break only in the trailing ordinary spaces.
        cityTV.text = model.address.replace("·", "\u00a0\u00a0·\u00a0\u00a0   ")
        // Addresses longer than nine characters get no top padding, and shorter ones get 3dp,
        // which is not scaled by model.size; a 10-character address gets 0.
        val h = SizeUtils.dp2px(if (model.address.length > 9) 0f else 3f)
        cityTV.setPadding(0, h, 0, 0)

        MyApplication.isLocationReady = false
        model.setWatermark(false)
    }
}
