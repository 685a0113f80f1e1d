/*
 * Fills the 82 watermark, a fixed set of text views inside a bordered container: title, week,
 * address, daka line, coordinates and remark. The constructor resolves a Water_82_Model, which is
 * passed in, restored from ConfigStore JSON under "82", or freshly initialised. It sets each
 * view's text and visibility from the model's flags, then scales sizes, padding and border by the
 * model's size factor. It leaves WatermarkUtils2.currentWaterModel and titleTextList unchanged,
 * and ends by setting MyApplication.isLocationReady and the model's watermark flag to false.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_82_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class WatermarkTemplate82(obj: Any?, include: View, resetMyWeek: Boolean) {
    var currentModel: BaseWaterModel? = null
    init {
        val water82Model: Water_82_Model
        if (obj == null) {
            val config = ConfigStore.getInstance().getConfig("82")
            if (config != null) {
                water82Model =
                    Gson().fromJson(config, Water_82_Model::class.java)
            } else {
                water82Model = Water_82_Model().also {
                    it.init()
                }
            }
        } else {
            water82Model = obj as Water_82_Model
        }
        WatermarkUtils.helper.updateScreenLayout(include)

        currentModel = water82Model
        if (resetMyWeek) {
            water82Model.isMyWeek = false
        }
        val titleView = include.findViewById<TextView>(R.id.item_82_title)
        val weekView = include.findViewById<TextView>(R.id.item_82_week)
        val addressView = include.findViewById<TextView>(R.id.item_82_address)
        val dakaView = include.findViewById<TextView>(R.id.item_82_daka)
        val laloView = include.findViewById<TextView>(R.id.item_82_lalo)
        val remarkView = include.findViewById<TextView>(R.id.item_82_remark)

        // The container gets a border from applyBorder plus left and top padding of 5 dp per size
        // unit.
        include.findViewById<View>(R.id.view_82).apply {

            WatermarkUtils.helper.applyBorder(this, water82Model.size)
            WatermarkUtils.helper.applyScaledPadding(this, water82Model.size, pl = 5.toFloat(), pt = 5.toFloat())
        }


        WatermarkUtils.helper.run {
            applyScaledPadding(addressView, water82Model.size, pl = 5.toFloat(), pt = 5.toFloat())
            applyScaledPadding(laloView, water82Model.size, pl = 5.toFloat(), pt = 5.toFloat())
            // The daka view is padded by 5 dp per size unit on all four sides, e.g. 10 dp at size
            // 2.
            val dakaPadding = SizeUtils.dp2px(5.toFloat() * water82Model.size)
            dakaView.setPadding(dakaPadding, dakaPadding, dakaPadding, dakaPadding)
        }

        // An empty or null title falls back to placeholder text, as the remark does below, so a
        // visible row never shows blank.
        titleView.text = if (water82Model.getTitle().isNullOrEmpty()) "公司名称：未填写" else water82Model.getTitle()
        // weekView shows only the part of date before its first space, followed by myWeek or week.
        // For a date "A B" it shows "A" and the week, while the daka line below shows the full
        // date.
        if (water82Model.isMyWeek) {

            weekView.text =
                "${water82Model.date.substring(0, water82Model.date.indexOf(" "))} ${water82Model.myWeek}"
        } else {
            weekView.text =
                "${water82Model.date.substring(0, water82Model.date.indexOf(" "))} ${water82Model.week}"
        }
        addressView.text = water82Model.address
        dakaView.text = "打卡 | ${water82Model.date}"
        // The coordinates string is passed through wrapLabel, and the labelled result is wrapped
        // again.
        laloView.text = DataUtils.textFormatter.wrapLabel(
            "经纬度：${DataUtils.textFormatter.wrapLabel(water82Model.getLoLa())}"
        )
        remarkView.text = if (water82Model.remark.isNullOrEmpty()) "备注：未填写" else water82Model.remark

        titleView.visibility = if (water82Model.getIscTitle()) View.VISIBLE else View.GONE
        // weekView follows the date flag and dakaView the time flag.
        weekView.visibility = if (water82Model.iscDate()) View.VISIBLE else View.GONE
        addressView.visibility = if (water82Model.iscAddress()) View.VISIBLE else View.GONE
        dakaView.visibility = if (water82Model.iscTime()) View.VISIBLE else View.GONE
        laloView.visibility = if (water82Model.isCLoLa) View.VISIBLE else View.GONE
        remarkView.visibility = if (water82Model.getIscRemark()) View.VISIBLE else View.GONE

        // Only address and daka get textColor. Address is 14 and daka 18 per size unit, e.g. 28
        // and 36 at size 2.
        WatermarkUtils2.styleTextColorSize(
            (water82Model.size * 14).toFloat(), water82Model.textColor,
            addressView
        )

        WatermarkUtils2.styleTextColorSize(
            water82Model.size * 18f,
            water82Model.textColor, dakaView
        )

        // setTextSizeAll sets only the size of the remaining views, at 14 per unit; their color is
        // not set here.
        WatermarkUtils2.setTextSizeAll(
            water82Model.size * 14.toFloat(),
            titleView, weekView, laloView, remarkView
        )

        // Only these four views receive the white shadow; address and daka get none.
        WatermarkUtils2.setShadowWithColor(
            1f, 2f, 1f, "#FFFFFF",
            titleView, weekView, laloView, remarkView,
        )
        MyApplication.isLocationReady = false
        water82Model.setWatermark(false)
    }

}
