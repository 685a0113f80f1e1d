/*
 * Lays watermark style 76 onto an inflated view in one init block. It picks the config from the
 * water argument, else the JSON cached under "76", else a default after init(). It then sets
 * padding and alpha, binds the outline image, and fills the title, time, address, coordinate,
 * operator and remark lines. Each line and its icon show or hide on one model flag. Icon tint,
 * font 13 and text sizes all scale with config.size. It ends by clearing
 * MyApplication.isLocationReady and the model's watermark flag.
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
import com.quadalin.wannengcamera.info.waterModel.Water_76_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView

/**
 * 76号水印样式
 */
@SuppressLint("SetTextI18n")
class Water76Layout(water: Any?, view: View, setMyWeekFalse: Boolean) {

    /**
     * Holds the config picked during init, typed as BaseWaterModel.
     */
    var model: BaseWaterModel? = null

    init {
        // 1. 获取 Model：优先使用传入的 water 参数，否则从 ConfigStore 获取
        val config = if (water != null) {
            // A non-null water that is not a Water_76_Model throws ClassCastException here.
            water as Water_76_Model
        } else {
            // 从 ConfigStore 获取配置
            val cachedConfig: String? = ConfigStore.getInstance().getConfig("76")
            // A cached JSON config wins over defaults; init() runs only on a fresh model.
            if (cachedConfig != null) {
                com.google.gson.Gson().fromJson(cachedConfig, Water_76_Model::class.java)
            } else {
                Water_76_Model().apply { init() }
            }
        }

        // 2. 初始化通用布局
        WatermarkUtils.helper.initLayout(view)
        this.model = config

        // This must run before the time text is built, which reads isMyWeek. It changes the model
        // itself, so the flag stays false for anyone else holding this config.
        if (setMyWeekFalse && config != null) {
            config.isMyWeek = false
        }

        // 3. 获取视图 ID
        val txtTitle = view.findViewById<TextView>(R.id.item_76_title)
        val txtTime = view.findViewById<TextView>(R.id.item_76_time)
        val txtAddress = view.findViewById<TextView>(R.id.item_76_address)
        val imgAddress = view.findViewById<ImageView>(R.id.item_76_address_img)
        val txtLaLo = view.findViewById<TextView>(R.id.item_76_lalo)
        val imgLaLo = view.findViewById<ImageView>(R.id.item_76_lalo_img)
        val txtOperator = view.findViewById<TextView>(R.id.item_76_operator)
        val imgOperator = view.findViewById<ImageView>(R.id.item_76_operator_img)
        val txtRemark = view.findViewById<TextView>(R.id.item_76_remark)
        val imgRemark = view.findViewById<ImageView>(R.id.item_76_remark_img)
        val itemLinear = view.findViewById<LinearLayout>(R.id.item_76_linear)
        val linear76Width = view.findViewById<LinearLayout>(R.id.linear_76_width)

        // 4. 背景透明度
        WatermarkUtils.helper.applyAlpha(
            config.bgTransparency,
            linear76Width, itemLinear
        )


        // 子行布局
        val linear76_1 = view.findViewById<LinearLayout>(R.id.linear_76_1)
        val linear76_2 = view.findViewById<LinearLayout>(R.id.linear_76_2)
        val linear76_3 = view.findViewById<LinearLayout>(R.id.linear_76_3)
        val linear76_4 = view.findViewById<LinearLayout>(R.id.linear_76_4)

        // 计算外层底部与内层左侧的 padding
        val topPadding = com.blankj.utilcode.util.SizeUtils.dp2px(config.size * 3f)
        val leftPadding = com.blankj.utilcode.util.SizeUtils.dp2px(config.size * 10f)

        // 按比例设置内容栏的 padding
        WatermarkUtils.helper.setPaddingByScale(itemLinear, config.size, paddingBottom = 50)

        WatermarkUtils.helper.applyViewStyle(linear76_1, config.size, left = 2f)
        WatermarkUtils.helper.applyViewStyle(linear76_2, config.size, left = 2f)
        WatermarkUtils.helper.applyViewStyle(linear76_3, config.size, left = 2f)
        WatermarkUtils.helper.applyViewStyle(linear76_4, config.size, left = 2f)

        // 外层设置 paddingBottom，内容栏设置 paddingLeft
        linear76Width.setPadding(0, 0, 0, topPadding)
        itemLinear.setPadding(leftPadding, 0, 0, itemLinear.paddingBottom)

        WatermarkUtils.helper.applyViewStyle(imgAddress, config.size, left = 2f, top = 5f)
        WatermarkUtils.helper.applyViewStyle(imgLaLo, config.size, left = 2f, top = 5f)
        WatermarkUtils.helper.applyViewStyle(imgOperator, config.size, left = 2f, top = 5f)
        WatermarkUtils.helper.applyViewStyle(imgRemark, config.size, left = 2f, top = 5f)


        // 图片配置
        val imageView = view.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.bindImage(imageView, config)

        // 标题
        txtTitle.text = config.title
        txtTitle.visibility = if (config.iscTitle) View.VISIBLE else View.GONE

        // 时间（支持我的周）
        val timeText = if (config.isMyWeek) {
            DataUtils.combineDateWeek(config.date, config.myWeek)
        } else {
            config.date
        }
        txtTime.text = timeText
        // The text is always filled, but visibility follows iscDate().
        txtTime.visibility = if (config.iscDate()) View.VISIBLE else View.GONE

        // 地址
        txtAddress.text = config.address
        // Text and icon share one flag per line, so they always appear and disappear together.
        txtAddress.visibility = if (config.iscAddress()) View.VISIBLE else View.GONE
        imgAddress.visibility = if (config.iscAddress()) View.VISIBLE else View.GONE

        // 经纬度
        txtLaLo.text = DataUtils.formatCoordinate(config.loLa)
        txtLaLo.visibility = if (config.isCLoLa) View.VISIBLE else View.GONE
        imgLaLo.visibility = if (config.isCLoLa) View.VISIBLE else View.GONE

        // 拍摄人
        txtOperator.text = config.operator
        txtOperator.visibility = if (config.iscOperator) View.VISIBLE else View.GONE
        imgOperator.visibility = if (config.iscOperator) View.VISIBLE else View.GONE

        // 备注
        txtRemark.text = config.remark
        txtRemark.visibility = if (config.iscRemark) View.VISIBLE else View.GONE
        imgRemark.visibility = if (config.iscRemark) View.VISIBLE else View.GONE

        // 4️⃣ 图标着色 (Icon Tint)
        WatermarkUtils.helper.applyIconColors(
            config.textColor,
            config.size,
            12f,
            12f,
            imgAddress,
            imgLaLo,
            imgOperator,
            imgRemark,
        )

        // 5️⃣ 字体 (Typeface)
        WatermarkUtils2.applyFont(13, txtTime, txtTitle, txtAddress, txtLaLo, txtOperator, txtRemark)

        // 字号与颜色
        WatermarkUtils2.styleTextColorSize(config.size * 16f, config.textColor, txtTitle)
        WatermarkUtils2.styleTextColorSize(config.size * 14f, config.textColor, txtTime)
        WatermarkUtils2.styleTextColorSize(config.size * 12f, config.textColor, txtAddress, txtLaLo, txtOperator, txtRemark)

        MyApplication.isLocationReady = false
        config.setWatermark(false)

    }
}
