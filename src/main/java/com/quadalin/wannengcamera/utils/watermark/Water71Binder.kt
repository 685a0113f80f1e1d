/*
 * Fills the type-71 watermark layout from a model picked as follows: the passed savedModel, else
 * JSON saved under "71" in ConfigStore, else a default from init(). The steps run in a fixed
 * order. The custom-week flag is reset if asked, then the image is bound and sizes, paddings and
 * margins are set. Next each row gets its text, visibility and style, and the mark comes last.
 * Every dimension and text size is scaled by the model's size factor. At the end the shared
 * MyApplication.isLocationReady flag and the model's watermark flag are cleared.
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
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_71_Model
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.google.gson.Gson

@SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
class Water71Binder(
    savedModel: Any?,
    view: View,
    isA: Boolean,
    setMyWeekFalse: Boolean
) {
    var model: BaseWaterModel? = null

    init {
        // 未传入数据时读取已保存的配置，没有则新建默认数据
        val waterModel = if (savedModel == null) {
            val json = ConfigStore.getInstance().getString("71")
            if (json != null) {
                Gson().fromJson(json, Water_71_Model::class.java)
            } else {
                Water_71_Model().apply { init() }
            }
        } else {
            // A non-null savedModel of another type makes this cast throw ClassCastException.
            savedModel as Water_71_Model
        }

        val helper = WatermarkUtils
        helper.resetView(view)
        model = waterModel

        // 是否显示自定义周
        waterModel?.let {
            // This must run before the date text is built below, because it makes the date use
            // week instead of myWeek; the change is written into the model itself, so a caller's
            // saved model keeps it.
            if (setMyWeekFalse) {
                it.isMyWeek = false
            }
        }

        // 初始化视图组件
        val imageView = view.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.bindImage(imageView, waterModel)

        val topTitleView = view.findViewById<TextView>(R.id.item_71_title1)
        val centerTitleView = view.findViewById<TextView>(R.id.item_71_title2)
        val timeView = view.findViewById<TextView>(R.id.item_71_time)
        val dateView = view.findViewById<TextView>(R.id.item_71_date)
        val locationView = view.findViewById<TextView>(R.id.item_71_address)
        val remarkView = view.findViewById<TextView>(R.id.item_71_remark)

        // With size 1.0 these are 3dp and 5dp converted to pixels; basePadding pads the top title
        // vertically and spaceInterval pads the address row.
        val basePadding = SizeUtils.dp2px(waterModel.size * 3.0f)
        val spaceInterval = SizeUtils.dp2px(waterModel.size * 5.0f)

        val backgroundImageView = view.findViewById<ImageView>(R.id.item_71_img)
        val linearLayout = view.findViewById<LinearLayout>(R.id.linear_71)
        val linearLayoutLocation = view.findViewById<LinearLayout>(R.id.linear_71_address)
        val tick = view.findViewById<View>(R.id.view_71)
        val tubiao = view.findViewById<ImageView>(R.id.img_71)

        // 1. 尺寸控制
        helper.setImageSize(backgroundImageView, waterModel.size, 180, 12)
        helper.setViewSize(tick, waterModel.size, height = 1)

        // 2. 间距控制
        helper.setPaddings(linearLayout, waterModel.size, true, 5f, 5f, 5f, 5f)
        helper.setPaddings(tick, waterModel.size, true, 5f, 5f, 5f, 5f)
        helper.setMarginsDp(centerTitleView, waterModel.size, right = 2f)
        helper.setMarginsDp(tubiao, waterModel.size, top = 10f)
        linearLayoutLocation.setPadding(0, spaceInterval, 0, spaceInterval)

        // 3. 内容控制
        topTitleView.text = waterModel.getTitle1()
        topTitleView.visibility = if (waterModel.iscTitle1) View.VISIBLE else View.GONE
        // The top title gets its text size set directly and is not passed to styleTextColorSize or
        // applyShadowLarge below, unlike the other text rows.
        topTitleView.textSize = waterModel.size * 14.0f
        topTitleView.setPadding(0, basePadding, 0, basePadding)

        centerTitleView.text = waterModel.getTitle2()
        centerTitleView.visibility = if (waterModel.iscTitle2) View.VISIBLE else View.GONE
        WatermarkUtils2.styleTextColorSize(
            waterModel.size * 14.0f,
            waterModel.textColor,
            centerTitleView
        )

        // 时间
        timeView.text = waterModel.getTime()
        timeView.visibility = if (waterModel.iscTime()) View.VISIBLE else View.GONE
        // The time is the largest text: with size 1.0 it is 45, against 14 for the titles and 13
        // for date, address and remark.
        WatermarkUtils2.styleTextColorSize(
            waterModel.size * 45.0f,
            waterModel.textColor,
            timeView
        )

        // 日期
        if (waterModel.isMyWeek) {
            // The week text is appended after one space, so date and week share a single TextView
            // and the single visibility flag iscDate().
            dateView.text = (waterModel.getDate() + " " + waterModel.myWeek)
        } else {
            dateView.text = (waterModel.getDate() + " " + waterModel.week)
        }
        dateView.visibility = if (waterModel.iscDate()) View.VISIBLE else View.GONE

        // 位置
        locationView.text = waterModel.address
        locationView.visibility = if (waterModel.iscAddress()) View.VISIBLE else View.GONE

        // 备注
        remarkView.text = (waterModel.getRemark())
        remarkView.visibility = if (waterModel.iscRemark) View.VISIBLE else View.GONE

        // 统一文字样式
        WatermarkUtils2.styleTextColorSize(
            waterModel.size * 13.0f,
            waterModel.textColor,
            dateView,
            locationView,
            remarkView
        )

        // 应用阴影
        WatermarkUtils2.applyShadowLarge(
            centerTitleView,
            timeView,
            dateView,
            locationView,
            remarkView
        )

        // 4. 装饰控制
        helper.setMarkView(view, waterModel.mark, waterModel.iscMark, waterModel.size)

        // Both flags are cleared only after the mark and all rows are bound.
        MyApplication.isLocationReady = false
        waterModel.watermark = false
    }
}
