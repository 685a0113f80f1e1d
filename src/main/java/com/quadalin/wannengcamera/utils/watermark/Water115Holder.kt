/*
 * Builds the type-115 watermark card. It picks a model: the caller's if given, otherwise the JSON
 * saved under "115" in ConfigStore, otherwise a freshly initialised Water_115_Model. It then fills
 * the title, end-time, hint, day-count, date and address views from that model, showing or hiding
 * each one by its own flag. When both the end time and the date carry more than ten characters, it
 * counts the days between them and shows the absolute count in the stroked number view. The count
 * also chooses the hint suffix and one of two layout profiles. Last come scaled text styling,
 * font, shadow and icons, and then two flags are cleared.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_115_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.quadalin.wannengcamera.weight.StrokeTextView
import com.utils.toolbox.DateUtils
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water115Holder(
    initialModel: Any?,
    itemView: View
) {
    /**
     * Set once in init to the model the card was built from, so the caller can read it back after
     * construction.
     */
    var waterModel: BaseWaterModel? = null

    init {
        val input = if (initialModel == null) {
            val json = ConfigStore.getInstance().getConfigJson("115")
            if (json != null) {
                Gson().fromJson(json, Water_115_Model::class.java)
            } else {
                Water_115_Model().apply { init() }
            }
        } else {
            // A non-null initialModel must be a Water_115_Model, or this cast throws
            // ClassCastException.
            initialModel as Water_115_Model
        }

        WatermarkUtils.bindView(itemView)
        val model = input
        waterModel = model

        val tvTitle = itemView.findViewById<TextView>(R.id.water_115_title)
        val tvEndTime = itemView.findViewById<TextView>(R.id.water_115_end_time)
        val tvHint = itemView.findViewById<TextView>(R.id.water_115_hint)
        val tvDay = itemView.findViewById<StrokeTextView>(R.id.water_115_day)
        val tvTime = itemView.findViewById<TextView>(R.id.water_115_time)
        val tvAddress = itemView.findViewById<TextView>(R.id.water_115_address)
        val tvToday = itemView.findViewById<TextView>(R.id.water_115_day_hint)
        val imageView = itemView.findViewById<OutLineView>(R.id.image_view)

        WaterCardUtils.bindImage(imageView, model)
        WaterCardUtils.bindBottomFw(itemView)

        tvTitle.text = model.projectName
        tvTitle.visibility = if (model.isProjectName) View.VISIBLE else View.GONE
        tvEndTime.text = "项目结束时间: ${model.projectEndTime}"
        tvEndTime.visibility = if (model.isProjectEndTime) View.VISIBLE else View.GONE
        tvTime.text = model.date
        tvTime.visibility = if (model.iscDate()) View.VISIBLE else View.GONE
        tvAddress.text = model.address
        tvAddress.visibility = if (model.iscAddress()) View.VISIBLE else View.GONE
        tvHint.visibility = if (model.isProjectHint) View.VISIBLE else View.GONE

        // Both texts must be longer than ten characters. The date must also contain a space,
        // because indexOf returns -1 without one and subSequence(0, -1) would throw.
        if (model.projectEndTime.length > 10 && model.date.length > 10) {
            val epochEndDay = DataUtils.toDayCount(model.projectEndTime)
            val dateText = model.date
            // Keeps only the text before the first space, so the day count below is taken from the
            // date part alone.
            val datePart = dateText.subSequence(0, dateText.indexOf(" "))
            val epochToday = DataUtils.toDayCount(datePart.toString())
            // Both day counts go in as strings. The result is today minus the end day, so it is
            // positive once the end day has passed.
            val diffDays = DateUtils.daysBetween(epochEndDay.toString(), epochToday.toString())
            val absDays = Math.abs(diffDays)
            // Only a strictly positive difference picks "已经". For example, a difference of 3 shows
            // 3 with "已经", while -3 or 0 shows 3 or 0 with "还有".
            val hintPrefix = if (diffDays > 0) "已经" else "还有"
            tvDay.text = absDays.toString()
            tvHint.text = model.projectHint + hintPrefix

            // Only dayOffsetY has a default, and only the four-digit branch keeps it. Both
            // branches assign the other three values.
            var dayOffsetY = 8f
            val todayOffsetY: Float
            val topOffsetX: Float
            val strokeWidth: Float
            // Four-digit day counts get a smaller number
            if (absDays > 999) {
                strokeWidth = 46f
                todayOffsetY = -5f
                topOffsetX = 8f
            } else {
                dayOffsetY = -18f
                topOffsetX = 3f
                strokeWidth = 75f
                todayOffsetY = -15f
            }
            // The same size goes to the view's own text size and to its inner size, so the two
            // stay equal. This number is not multiplied by model.size, unlike the sizes set
            // further down.
            tvDay.textSize = strokeWidth
            tvDay.setInnerTextSize(strokeWidth)
            val size = model.size
            WatermarkUtils.applyTextLayout(tvDay, size, marginTop = dayOffsetY, marginRight = 5f, marginBottom = 5f)
            WatermarkUtils.applyTextLayout(tvTime, model.size, marginTop = todayOffsetY)
            WatermarkUtils.applyTextLayout(tvToday, model.size, marginTop = topOffsetX)
            LogUtils.e("时间：$epochEndDay > $datePart > $epochToday > $absDays")
        }

        // Sizes grow linearly with model.size. At size 1 they are 28 for the title, 11.5 for the
        // end time, 21 for the hint and the today hint, 13 for the date and 12 for the address,
        // and at size 2 each doubles. tvDay is left out, so its size still comes from the branch
        // above.
        WatermarkUtils2.styleTextColorSize(model.size * 28f, model.textColor, tvTitle)
        WatermarkUtils2.styleTextColorSize(model.size * 11.5f, model.textColor, tvEndTime)
        WatermarkUtils2.styleTextColorSize(model.size * 21f, model.textColor, tvHint, tvToday)
        WatermarkUtils2.styleTextColorSize(model.size * 13f, model.textColor, tvTime)
        WatermarkUtils2.styleTextColorSize(model.size * 12f, model.textColor, tvAddress)

        WatermarkUtils2.applyFont(13, tvTitle, tvEndTime, tvHint, tvDay, tvTime, tvAddress)
        WatermarkUtils2.applyShadowSoft(tvTitle, tvEndTime, tvHint, tvDay, tvTime, tvAddress)

        val context = tvTime.context
        WatermarkUtils.applyIcon(context, tvTime, R.mipmap.water_115_time, 16f)
        WatermarkUtils.applyIcon(context, tvAddress, R.mipmap.water_115_address, 16f)

        // The flags are reset only after everything above has used the model.
        MyApplication.isLocationReady = false
        model.isWatermark = false
    }
}
