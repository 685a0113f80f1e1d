/*
 * Builds a watermark card from a Water_119_Model, taken from the argument, else parsed from the
 * JSON stored under key "119", else created fresh and given init(). All work runs in the
 * constructor. It styles the root view, fills each fixed TextView and shows or hides it by the
 * model's flag, then rebuilds the shootingLL rows from the photographer, remark and selected
 * custom entries. Shadow, font, mark icons and size-scaled text follow. Last, it clears
 * MyApplication.isLocationReady and the model's isWatermark.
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
import com.quadalin.wannengcamera.info.waterModel.Water_119_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.ItemViewFactory
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water119View(waterModel: Any?, view: View) {
    /**
     * Assigned the resolved model in init, so it is never null once construction ends.
     */
    var model: BaseWaterModel? = null

    init {
        // A null argument falls back to the stored config, but a non-null argument of another type
        // throws ClassCastException here.
        val w: Water_119_Model = (waterModel as Water_119_Model?) ?: run {
            val scfModel = ConfigStore.getInstance().getString("119")
            if (scfModel != null) {
                Gson().fromJson(scfModel, Water_119_Model::class.java)
            } else {
                Water_119_Model().apply { init() }
            }
        }
        val helper = WatermarkUtils
        helper.initViewStyle(view)
        this.model = w

        // 视图绑定
        val timeV = view.findViewById<TextView>(R.id.water_119_time)
        val dateV = view.findViewById<TextView>(R.id.water_119_date)
        val titleV = view.findViewById<TextView>(R.id.water_119_title)
        val weatherV = view.findViewById<TextView>(R.id.water_119_weather)
        val loLaV = view.findViewById<TextView>(R.id.water_119_lola)
        val addressV = view.findViewById<TextView>(R.id.water_119_address)
        val mark1 = view.findViewById<TextView>(R.id.water_119_status1)
        val mark2 = view.findViewById<TextView>(R.id.water_119_status2)
        val mark3 = view.findViewById<TextView>(R.id.water_119_status3)
        val layout = view.findViewById<LinearLayout>(R.id.linear_119)

        // 背景处理
        val bgColor = if (w.brandColor.isNullOrEmpty()) "#00af6c" else w.brandColor
        // An empty or null brandColor falls back to the green default; all four corners get radius
        // 7.
        layout.background = helper.createRoundedBackground(bgColor, 7f, 7f, 7f, 7f, true)

        // 图标
        val logo = view.findViewById<ImageView>(R.id.image_view)
        WaterCardUtils.bindImage(logo, w)

        // 内容设置
        timeV.text = w.time
        timeV.visibility = if (w.iscTime()) View.VISIBLE else View.GONE

        // 星期格式处理
        val dayOfWeek = w.week.replace("星期", "周")
        dateV.text = "${w.date} ${if (w.isMyWeek) w.myWeek else dayOfWeek}"
        dateV.visibility = if (w.iscDate()) View.VISIBLE else View.GONE

        titleV.text = w.title
        titleV.visibility = if (w.isTitle) View.VISIBLE else View.GONE

        // 地址处理
        addressV.text = w.address
        addressV.visibility = if (w.iscAddress()) View.VISIBLE else View.GONE

        // 坐标处理
        val coordinates = w.loLa
        val formatted = DataUtils.Formatter.formatCoordinate(coordinates)
        loLaV.text = formatted
        loLaV.visibility = if (w.isCLoLa) View.VISIBLE else View.GONE

        // 天气信息组合
        val air = if (w.isAirPressure) w.airPressure else ""
        // The pressure label and unit are shown only with air pressure on; otherwise only the weather is shown.
        // For example, "晴" and "1013" give "晴 气压1013百帕", and with pressure off they give "晴".
        weatherV.text = if (w.isAirPressure) "${w.weather} 气压${air}百帕" else "${w.weather}"
        weatherV.visibility = if (w.iscWeather) View.VISIBLE else View.GONE

        // 标记处理
        mark1.text = w.mark1
        mark1.visibility = if (w.isMark1) View.VISIBLE else View.GONE
        mark2.text = w.mark2
        mark2.visibility = if (w.isMark2) View.VISIBLE else View.GONE
        mark3.text = w.mark3
        mark3.visibility = if (w.isMark3) View.VISIBLE else View.GONE

        // 自定义数据列表
        val shooting = view.findViewById<LinearLayout>(R.id.shootingLL)
        // Clears rows from an earlier bind of this same view so entries are not added twice.
        shooting.removeAllViews()
        val infoList =  WaterInfoBuilder.toInfoList(w.customList)

        // 添加摄影师/备注信息（单独处理）
        if (w.isPhotographer) {
            // Photographer comes first, then remark, then custom rows in list order; only flagged
            // or selected entries get a row, all sized and colored from the model.
            shooting.addView(
                ItemViewFactory.createTitleValueItem(
                    view.context,
                    w.photographer,
                    w.photographerCont,
                    w.size,
                    w.textColor,w.isPhotographerHighlighted
                )
            )
        }
        if (w.isRemark) {
            shooting.addView(
                ItemViewFactory.createTitleValueItem(
                    view.context,
                    w.remark,
                    w.remarkCont,
                    w.size,
                    w.textColor,w.isRemarkHighlighted
                )
            )
        }

        // 添加自定义列表信息
        infoList.forEach { info ->
            if (info.isSelect) {
                shooting.addView(
                    ItemViewFactory.createTitleValueItem(
                        view.context,
                        info.title,
                        info.value,
                        w.size,
                        w.textColor,
                        info.highlighted
                    )
                )
            }
        }



        // 阴影+字体设置
        WatermarkUtils2.apply {
            // Time and date get the font but not the large shadow.
            applyShadowLarge(titleV, addressV, loLaV, weatherV, mark1, mark2, mark3)
            applyFont(1, timeV, dateV, titleV, addressV, loLaV, weatherV, mark1, mark2, mark3)
        }


        // 标记图标
        helper.applyIconBackground(view.context, mark1, R.mipmap.choice_119, 10f, 10f, 0f, 0f)
        // Each mark gets the same choice_119 icon.
        helper.applyIconBackground(view.context, mark2, R.mipmap.choice_119, 10f, 10f, 0f, 0f)
        helper.applyIconBackground(view.context, mark3, R.mipmap.choice_119, 10f, 10f, 0f, 0f)

        // 尺寸处理
        WatermarkUtils2.styleTextColorSize(19f * w.size, w.textColor, timeV)
        // Every size multiplies the model's size factor; with size 1.5, time is 28.5, date and
        // marks 18, title 27.75, and address, coordinates and weather 23.25.
        WatermarkUtils2.styleTextColorSize(12f * w.size, w.textColor, dateV, mark1, mark2,mark3)
        WatermarkUtils2.styleTextColorSize(18.5f * w.size, w.textColor, titleV)
        WatermarkUtils2.styleTextColorSize(15.5f * w.size, w.textColor, addressV, loLaV, weatherV)

        // 重置状态
        MyApplication.isLocationReady = false
        // Both flags are cleared only after the whole view is bound.
        w.isWatermark = false
    }
}
