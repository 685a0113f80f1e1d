/*
 * Builds the style-45 watermark inside the given view. It takes the passed model or restores the
 * saved one, adjusts row spacing, then fills the time, date, address, coordinate, remark and mark
 * rows, hiding those whose flags are off. Afterwards it applies fonts, shadows, colours and sizes
 * scaled by model.size, and colours and fades the divider line. Everything runs once in the
 * constructor, with setItemMargins as the only helper, and model exposes the model used.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_45_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

/**
 * data must be null or a Water_45_Model, otherwise the cast throws ClassCastException; isA is the
 * animate flag for each setTextAnimated call.
 */
class  Watermark45Layout (data: Any?, view: View, isA: Boolean, isArtworkWeek: Boolean) {
    public var model: BaseWaterModel? = null

    init {
        var data1 = data
        // Without a passed model, the JSON saved under key "45" is restored, and a fresh
        // initialised model is used only when nothing is saved.
        if (data1 == null) {
            //获取保存的状态信息（json）
            val dataModelString = ConfigStore.getInstance().getString("45")
            data1 = if (dataModelString != null) {
                Gson().fromJson(dataModelString, Water_45_Model::class.java)
            } else {
                Water_45_Model().apply { init() }
            }
        }
        WatermarkUtils.helper.bindView(view)
        val waterModel = data1 as Water_45_Model
        model = waterModel

        // isArtworkWeek clears isMyWeek on the model object itself, so the date line uses week
        // instead of myWeek and the flag stays false for any later use of this object.
        if (isArtworkWeek){
            waterModel.isMyWeek=false
        }

        val tv_time = view.findViewById<TextView>(R.id.time)
        val tv_date = view.findViewById<TextView>(R.id.date)
        val tv_remark = view.findViewById<TextView>(R.id.tv_note)
        val tv_address = view.findViewById<TextView>(R.id.tv_address)
        val tv_coordinate = view.findViewById<TextView>(R.id.tv_coordinate)
        val tv_make = view.findViewById<TextView>(R.id.tv_mk)

        val ll_address = view.findViewById<LinearLayout>(R.id.layout_address)
        val ll_coordinate = view.findViewById<LinearLayout>(R.id.layout_coordinate)
        val ll_remark = view.findViewById<LinearLayout>(R.id.layout_note)
        val ll_make = view.findViewById<LinearLayout>(R.id.layout_mk)

        val item45Line = view.findViewById<View>(R.id.item_45_line)

        val iv1 = view.findViewById<ImageView>(R.id.iv1)
        val icon_1 = view.findViewById<ImageView>(R.id.iv_coordinate)
        val icon_2 = view.findViewById<ImageView>(R.id.iv_note)
        val icon_make = view.findViewById<ImageView>(R.id.icon_2)

        // 设置 分割线 尺寸和边距
        WatermarkUtils.helper.setLogoImageSize(item45Line, waterModel.size, height = 3)
        WatermarkUtils.helper.setLogoMargins(
             item45Line,
            waterModel.size,
            left = 6f,
        )

        // 设置 地址、经纬度、备注、标记 行的上边距
        setItemMargins(waterModel.size, true, ll_address, ll_coordinate, ll_remark, ll_make)
        // 设置 文字 左边距
        setItemMargins(waterModel.size, false, tv_address, tv_coordinate, tv_remark, tv_make)
        // tv_make gets its size only here, because the later styleTextColorSize calls leave it
        // out; at size 1.5 this is 18sp.
        tv_make.textSize=(12*waterModel.size)

        if (waterModel.iscTime()) {
            tv_time.visibility = View.VISIBLE
            WatermarkUtils2.setTextAnimated(tv_time, waterModel.time, isA)
        } else {
            tv_time.visibility = View.GONE
        }
        //设置日期(星期获取）
        val formattedDate = if (waterModel.isMyWeek) "${waterModel.date} ${waterModel.myWeek}" else "${waterModel.date} ${waterModel.week}"
        //设置文字内容
        WatermarkUtils2.setTextAnimated(tv_date, formattedDate, isA)
        // The date text is set even when iscDate() is false and the view is then hidden.
        tv_date.visibility = if (waterModel.iscDate()) View.VISIBLE else View.GONE

        if (waterModel.iscAddress()) {
            ll_address.visibility=View.VISIBLE
            WatermarkUtils2.setTextAnimated(tv_address, waterModel.address, isA)
        } else {
            ll_address.visibility = View.GONE
        }
        if (waterModel.isCLoLa){
            ll_coordinate.visibility=View.VISIBLE
            val formattedCoordinate = DataUtils.formatter.formatCoordinate(waterModel.loLa)
            WatermarkUtils2.setTextAnimated(tv_coordinate, formattedCoordinate, isA)
        }else{
            ll_coordinate.visibility=View.GONE
        }
        if (waterModel.isRemark) {
            ll_remark.visibility=View.VISIBLE
            WatermarkUtils2.setTextAnimated(tv_remark, waterModel.remark, isA)
        } else {
            ll_remark.visibility = View.GONE
        }
        if (waterModel.isMake){
            ll_make.visibility=View.VISIBLE
            WatermarkUtils2.setTextAnimated(tv_make,waterModel.make,isA)

        }else{
            ll_make.visibility=View.GONE
        }
        // Styling comes after all texts are set; tv_make gets the font but none of the shadow or
        // colour calls. Sizes: time 32*size, date 16*size, address, coordinate and remark 12*size.
        WatermarkUtils2.applyFont(13,tv_make, tv_remark, tv_address,tv_coordinate,tv_date,tv_time)
        WatermarkUtils2.applyShadowSoft(tv_time, tv_date, tv_address,tv_coordinate,tv_remark)
        WatermarkUtils2.styleTextColorSize(12f*waterModel.size,  waterModel.textColor, tv_address, tv_coordinate,tv_remark)
        WatermarkUtils2.styleTextColorSize(32f*waterModel.size,  waterModel.textColor, tv_time)
        WatermarkUtils2.styleTextColorSize(16f*waterModel.size,  waterModel.textColor, tv_date)

        // Color.parseColor throws IllegalArgumentException when textColor is not a colour string
        // it accepts, such as "#RRGGBB".
        item45Line.setBackgroundColor(Color.parseColor(waterModel.textColor))
        //设置水印透明度
        WatermarkUtils.helper.setViewAlpha(waterModel.bgTransparency,item45Line)

        //水印图标
        WatermarkUtils.helper.setIconColorAndSize(waterModel.textColor,waterModel.size,16f,16f, iv1, icon_1, icon_2)
        // icon_make goes through setIconSize with 15 and 17 instead of the colouring call used for
        // the other three icons.
        WatermarkUtils.helper.setIconSize(waterModel.size,15f,17f,icon_make)

        MyApplication.isNoLocation=false
        waterModel.setWatermark(false)

    }

    // isTop 为 true 时设置上边距，否则设置左边距
    private fun setItemMargins(size: Float, isTop: Boolean, vararg views: View) {
        // Each view must carry LinearLayout.LayoutParams, otherwise the cast throws; isTop sets
        // topMargin to 2*size dp, otherwise leftMargin to 5*size dp (size 1.2 gives 2.4dp or 6dp),
        // and other margins stay as they were.
        for (view in views) {
            val params = view.layoutParams as LinearLayout.LayoutParams
            if (isTop) {
                params.topMargin = SizeUtils.dp2px(2 * size)
            } else {
                params.leftMargin = SizeUtils.dp2px(5 * size)
            }
            // Assigning the params back makes the view apply the changed margin.
            view.layoutParams = params
        }
    }
}
