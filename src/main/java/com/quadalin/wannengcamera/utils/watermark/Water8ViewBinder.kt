/*
 * Fills the 8 watermark layout from a Water_8_Model, resolved the same way as the other binders
 * but using key "8" for the stored JSON. It sizes the time padding and the icons from the model's
 * size factor, then shows or hides the time, address, date, coordinate and remark lines. Icons are
 * attached through IconHelper.setIcon to the address, date, coordinate and remark lines. Address
 * and remark go through WatermarkUtils.setTextAnimated with isStartup, while time and date are set
 * without it. A final pass sets color and size on all five lines.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_8_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.IconHelper
import com.quadalin.wannengcamera.utils.WatermarkUtils as WatermarkHelper
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.google.gson.Gson

@SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
class Water8ViewBinder(
    watermarkSetting: Any?,
    parentView: View,
    isStartup: Boolean,
    resetMyWeek: Boolean
) {

    var model: BaseWaterModel? = null

    init {
        // ─── 解析水印设置 ────────────────────────────────────────────────────────
        val s = watermarkSetting as Water_8_Model? ?: run {
            val json = ConfigStore.getInstance().getString("8")
            if (json != null) {
                Gson().fromJson(json, Water_8_Model::class.java)
            } else {
                Water_8_Model().also { it.init() }
            }
        }
        val wUtil = WatermarkHelper
        wUtil.applyDefaults(parentView)
        model = s
        // When resetMyWeek is true, the custom week label is switched off before the date text is
        // built, so the standard week is used below.
        if (resetMyWeek && s != null) s.isMyWeek = false

        // This copies the model's isWatermark into the shared MyApplication.isLocationReady flag.
        // The other binders here set that flag to false instead.
        MyApplication.isLocationReady = s.isWatermark

        val time_tv    = parentView.findViewById<TextView>(R.id.time)
        val address_tv = parentView.findViewById<TextView>(R.id.address)
        val date_tv    = parentView.findViewById<TextView>(R.id.date)
        val lalo_tv    = parentView.findViewById<TextView>(R.id.lalo)
        val remark_tv  = parentView.findViewById<TextView>(R.id.remark)

        val scale = s.size
        // Here size scales the dp value before conversion: size 1.5 gives the time view 12 dp of
        // vertical and 24 dp of horizontal padding, and gives icons of 19.5 dp.
        val padT9 = SizeUtils.dp2px(scale * 8f)
        val iconSm = SizeUtils.dp2px(scale * 13f)
        val padH  = SizeUtils.dp2px(scale * 16f)
        time_tv.setPadding(padH, padT9, padH, padT9)

        wUtil.run {
            // The four lines differ only in bgHeightDp: 10 for address, 5 for date, and 7 for
            // coordinates and remark.
            setTextStyle(address_tv!!,  s.size, bgHeightDp = 10f)
            setTextStyle(date_tv!!,     s.size, bgHeightDp = 5f)
            setTextStyle(lalo_tv!!,     s.size, bgHeightDp = 7f)
            setTextStyle(remark_tv!!,   s.size, bgHeightDp = 7f)
        }
        if (s.iscTime()) {
            time_tv.text = s.time
            time_tv.visibility = View.VISIBLE
        } else {
            time_tv.visibility = View.GONE
        }
        if (s.iscAddress()) {
            WatermarkUtils.setTextAnimated(address_tv, s.address, isStartup)
            IconHelper.setIcon(address_tv, iconSm, iconSm, s.address, R.mipmap.icon_location)
            address_tv.visibility = View.VISIBLE
        } else {
            address_tv.visibility = View.GONE
        }
        if (s.iscDate()) {
            // The date text is the week label, a space, then the date; isMyWeek chooses myWeek
            // over week.
            val text = if (s.isMyWeek) s.myWeek + " " + s.date else s.week + " " + s.date
            IconHelper.setIcon(date_tv, iconSm, iconSm, text, R.mipmap.icon_white_date)
            date_tv.visibility = View.VISIBLE
        } else {
            date_tv.visibility = View.GONE
        }
        val lo = s.loLa
        // The coordinate text is always formatted and set; isCLoLa only decides visibility, and
        // the icon is attached from the view's current text either way.
        val loText = DataUtils.formatCoordinate(lo)
        lalo_tv.text = loText
        lalo_tv.visibility = if (s.isCLoLa) View.VISIBLE else View.GONE
        IconHelper.setIcon(lalo_tv, iconSm, iconSm, lalo_tv.text.toString(), R.mipmap.icon_lati_long)
        if (s.isIscRemark) {
            WatermarkUtils.setTextAnimated(remark_tv, s.remark, isStartup)
            IconHelper.setIcon(remark_tv, iconSm, iconSm, s.remark, R.mipmap.icon_remark)
            remark_tv.visibility = View.VISIBLE
        } else {
            remark_tv.visibility = View.GONE
        }

        // 文字样式
        WatermarkUtils.styleTextColorSize(16 * s.size, "#FFFFFF", time_tv)
        // Styling runs last and covers hidden lines too. At size 1.25 these four lines get 15, and
        // the time, styled just above in white, gets 20.
        WatermarkUtils.styleTextColorSize(12 * s.size, s.textColor, date_tv, lalo_tv, remark_tv, address_tv)
    }
}
