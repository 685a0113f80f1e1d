/*
 * Fills a prebuilt type-113 watermark view from a Water_113_Model. The model is the caller's
 * value, or, when none is given, the JSON stored under key "113", or a freshly initialized
 * default. The constructor does everything in one pass. It applies the view scale, turns the
 * compass background and progress bar from the chosen direction, and sets each line's text and
 * visibility. It then applies color, size and font, and finally clears MyApplication.location and
 * the model's isWatermark flag.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_113_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.GradientProgressBar
import com.quadalin.wannengcamera.weight.StrokeTextView
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water113ViewBinder(value: Any?, itemView: View) {

    /**
     * Holds the model resolved in init, whether it was passed in, read from stored JSON or created
     * and initialized fresh.
     */
    var model: BaseWaterModel? = null

    init {
        // 读取旧配置
        val model: Water_113_Model =
            if (value == null) {
                val json = ConfigStore.get().readWatermark("113")
                if (json != null) {
                    Gson().fromJson(json, Water_113_Model::class.java)
                } else {
                    Water_113_Model().apply {
                        init()
                    }
                }
            } else {
                // A non-null value that is not a Water_113_Model fails this cast with
                // ClassCastException.
                value as Water_113_Model
            }
        val helper = WatermarkUtils
        helper.setupScale(itemView)
        this.model = model

        val waterAngle = itemView.findViewById<TextView>(R.id.water_113_angle)
        val waterDate = itemView.findViewById<StrokeTextView>(R.id.water_113_date)
        val waterTime = itemView.findViewById<TextView>(R.id.water_113_time)
        val itemLoLa = itemView.findViewById<TextView>(R.id.water_113_lola)
        val itemAddress = itemView.findViewById<TextView>(R.id.water_113_address)
        val waterImg = itemView.findViewById<ImageView>(R.id.water_113_img)
        val waterBg = itemView.findViewById<ImageView>(R.id.water_113_bg)
        val gp = itemView.findViewById<GradientProgressBar>(R.id.water_gp)
        helper.applySize(waterImg, model.size, 15, 15)
        // parseFwValue turns the chosen direction text into a number, and subtracting it from 360
        // gives the counter-rotation. For a value of 90, both the bar and the background are
        // rotated to 270 degrees.
        val r = (360 - helper.parseFwValue(model.chooseFw)).toFloat()
        gp.rotation = r
        waterBg.rotation = r
        // The percent is half the rotation truncated to an int, so a 270-degree rotation gives
        // 135.
        gp.setPercent((r / 2).toInt())

        waterAngle.text = model.chooseFw.replace(" ","")
        waterAngle.visibility = if (model.isChooseFw) View.VISIBLE else View.GONE

        // When enabled, an edited azimuth replaces the direction text just set, but the line's
        // visibility still follows isChooseFw alone.
        if (model.iscAzimuthEdit) {
            waterAngle.text = model.azimuthEdit
        }
        waterDate.apply {
            text = model.time
            visibility = if (model.iscTime()) View.VISIBLE else View.GONE
            // The date size scales linearly with model.size, giving 23sp at size 1 and 34.5sp at
            // size 1.5.
            textSize = 23F * model.size
        }

        itemAddress.apply {
            text = "地\u3000址：" + model.address
            visibility = if (model.iscAddress()) View.VISIBLE else View.GONE
        }

        waterTime.apply {
            // The altitude is turned into a Double before concatenation, so a whole value such as
            // 12 shows as "12.0米". Unlike the other lines, this one has no visibility toggle.
            text = model.date+" "+model.weather+" "+DataUtils.formatValue(model.altitude).toDouble()+"米"
        }

        itemLoLa.apply {
            val loLaStr = DataUtils.formatValue(model.loLa)
            // A loLaIndex of 1 selects the form with degree signs removed, and any other index
            // shows formatValue's output unchanged.
            text = "经纬度："+ if (model.loLaIndex == 1) loLaStr.replace("°","") else loLaStr
            visibility = if (model.isCLoLa) View.VISIBLE else View.GONE
        }

        // Color and size are applied after the texts are set. The direction line uses 13.5 times
        // model.size and the other three lines use 10, while waterDate keeps only the size set
        // above.
        WatermarkUtils2.styleTextColorSize(13.5F * model.size, model.textColor, waterAngle)
        WatermarkUtils2.styleTextColorSize(10F * model.size, model.textColor, waterTime,itemLoLa,itemAddress)
        WatermarkUtils2.applyFont(22, waterAngle, waterTime,itemLoLa,itemAddress)

        // Both flags are cleared unconditionally after binding. Water29ViewBinder instead copies
        // model.isWatermark into MyApplication.location.
        MyApplication.location = false
        model.isWatermark = false
    }

}
