/*
 * Lays out watermark style 93: a large number in a fixed colour, a date and an address over a
 * background layout scaled with the model's size factor. The model is resolved like the other
 * styles, from the argument, the JSON saved under key 93 or a fresh default, and is registered as
 * the shared current model. The number's margins and text size depend on how many characters
 * aiNumber has. At the end the constructor clears the app's location flag and the model's
 * isWatermark.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_93_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

/**
 * 水印样式93 - AI数字
 */
@SuppressLint("SetTextI18n")
class Watermark93Layout(
    waterModel: Any?,
    itemView: View,
    isA: Boolean,
    setMyWeekFalse: Boolean
) {

    var model: BaseWaterModel? = null

    init {
        val waterModel93 = waterModel as Water_93_Model? ?: run {
            val jsonData = ConfigStore.get().getJson("93")
            if (jsonData != null) {
                Gson().fromJson(jsonData, Water_93_Model::class.java)
            } else {
                Water_93_Model().apply { init() }
            }
        }

        val helper = WatermarkUtils.helper
        helper.initView(itemView)
        model = waterModel93
        // When setMyWeekFalse is set, the model itself loses its custom week, so the date is shown
        // without a week name.
        if (setMyWeekFalse && waterModel93 != null) waterModel93.isMyWeek = false

        // Only a change from another style replaces the shared current model and clears the shared
        // title text list.
        if (WatermarkUtils2.currentWaterModel !is Water_93_Model) {
            WatermarkUtils2.currentWaterModel = waterModel93
            WatermarkUtils2.titleTextList.clear()
        }

        val numberText = itemView.findViewById<TextView>(R.id.item_93_number)
        val dateText = itemView.findViewById<TextView>(R.id.item_93_date)
        val addressText = itemView.findViewById<TextView>(R.id.item_93_address)
        val relayoutBg = itemView.findViewById<RelativeLayout>(R.id.relayout_bg)

        // For example, size 1.5 gives SizeUtils.dp2px(3f) above and below the number.
        val paddingV = SizeUtils.dp2px(2f * waterModel93.size)
        numberText.setPadding(0, paddingV, 0, paddingV)

        helper.setMargins(dateText, waterModel93.size, left = 3f, top = 4f)

        numberText.text = waterModel93.aiNumber
        numberText.setTextColor(Color.parseColor("#63F6FE"))

        // 根据数字位数调整边距与字号
        val leftFactor = if (waterModel93.aiNumber.length > 2) 10f else 5f
        val textSize = if (waterModel93.aiNumber.length > 2) 15f else 42f
        val topMargin = if (waterModel93.aiNumber.length == 1) 25f else 15f
        // For example, one digit gives a left factor of 5, text size 42 and top 25; two digits
        // give 5, 42 and 15; three or more give 10, 15 and 15. The left and top values are
        // multiplied by size before they are passed here.
        helper.setTextMargins(numberText, leftFactor * waterModel93.size, 0f, 0f, topMargin * waterModel93.size)

        // TextView.setTextSize takes scaled pixels, so a two-digit number at size 1.5 is 63sp.
        numberText.textSize = textSize * waterModel93.size
        numberText.visibility = if (waterModel93.isIscAiNumber) View.VISIBLE else View.GONE

        addressText.text = waterModel93.address
        // Unlike style 70, a week name is added only for a custom week, through DataUtils;
        // otherwise the date stands alone.
        dateText.text = if (waterModel93.isMyWeek) {
            DataUtils.formatter.getDateWithWeek(waterModel93.date, waterModel93.myWeek)
        } else waterModel93.date

        addressText.visibility = if (waterModel93.iscAddress()) View.VISIBLE else View.GONE
        dateText.visibility = if (waterModel93.iscDate()) View.VISIBLE else View.GONE

        WatermarkUtils2.styleTextColorSize(12.5f * waterModel93.size, waterModel93.textColor, dateText, addressText)

        WatermarkUtils2.applyFont(13, numberText, addressText, dateText)

        helper.applyLayoutScale(waterModel93.size, 150f, 72f, relayoutBg)

        MyApplication.isLocationReady = false
        waterModel93.isWatermark = false
    }
}
