/*
 * Builds watermark template 74 on a given view from a Water_74_Model. The model comes from the
 * argument, else from the JSON under key "74", else from init(). Paddings, margins and icons are
 * scaled by the model's size, and themeColor with bgTransparency colours the block background and
 * the divider. Each field's text and visibility come from its flag. Text styling runs last: one
 * font call covers all text views, followed by separate size tiers per group.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_74_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2 as WatermarkTextUtils
import com.quadalin.wannengcamera.view.OutLineView
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water74Binder(waterModel: Any?, view: View, isSave: Boolean) {
    var waterModel: BaseWaterModel? = null

    init {
        //拿到水印模板首次创建的对象或者 保存过的对象
        var newWaterModel: Water_74_Model
        // A non-null argument must be a Water_74_Model, or the cast below throws
        // ClassCastException.
        if (waterModel == null) {
            var dataString = ConfigStore.getInstance().getString("74")
            if (dataString != null) {
                newWaterModel = Gson().fromJson(dataString, Water_74_Model::class.java)
            } else {
                newWaterModel = Water_74_Model()
                newWaterModel.init()
            }
        } else {
            newWaterModel = waterModel as Water_74_Model
        }
        var helper = WatermarkUtils
        helper.prepareView(view)
        this.waterModel = newWaterModel

        //仅修改显示星期的bool
        if (isSave && newWaterModel != null) {
            newWaterModel.isMyWeek = false
        }
       
        //拿到水印模板控件对象
        var title = view.findViewById<TextView>(R.id.item_74_title)//主标题
        var time = view.findViewById<TextView>(R.id.item_74_time)//时间
        var date = view.findViewById<TextView>(R.id.item_74_date)//日期
        var week = view.findViewById<TextView>(R.id.item_74_week)//周
        var address = view.findViewById<TextView>(R.id.item_74_address)//地址
        var addressImg = view.findViewById<ImageView>(R.id.item_74_address_img)//地址标识
        var lalo = view.findViewById<TextView>(R.id.item_74_lalo)//经纬度
        var laloImg = view.findViewById<ImageView>(R.id.item_74_lalo_img)//经纬度标识
        var operator = view.findViewById<TextView>(R.id.item_74_operator)
        var operatorImg = view.findViewById<ImageView>(R.id.item_74_operator_img)
        var remark = view.findViewById<TextView>(R.id.item_74_remark)//备注
        var remarkImg = view.findViewById<ImageView>(R.id.item_74_remark_img)//备注标识
        
        var linearWidth = view.findViewById<LinearLayout>(R.id.linear_74_width)//block块的父容器
        var line = view.findViewById<View>(R.id.item_74_line)//中间的线
        
        var layout74 = view.findViewById<ConstraintLayout>(R.id.layout_74)//水印控件的最外层container
        
        
        // One value pads all four sides of the outer container, plus the title's top and bottom;
        // e.g. size 2 passes 10 to dp2px.
        var padding5 = SizeUtils.dp2px(5F * newWaterModel.size)
        layout74.setPadding(padding5, padding5, padding5, padding5)
        title.setPadding(0, padding5, 0, padding5)
        
        helper.setScaledSize(line, newWaterModel.size, 2, 30)//中间的线宽高尺寸
        
        //控件偏移尺寸
        helper.setScaledMargins(line, newWaterModel.size, 10f, top = 6f, bottom = 8f)
        helper.setScaledMargins(date, newWaterModel.size, 10f, top = 5f)
        helper.setScaledMargins(week, newWaterModel.size, top = 5f)
        
        helper.setScaledOffsets(newWaterModel.size, 1.5f, 0f, addressImg, laloImg, operatorImg, remarkImg)
        helper.setScaledMargins(address, newWaterModel.size, 9f, top = 5f)
        helper.setScaledOffsets(newWaterModel.size, 0f, 5f, lalo, operator, remark)
        
        //不透明一堆16进制值
        var alphaStr = DataUtils.getAlphaHexList()[newWaterModel.bgTransparency.toInt()]
        //#color
        var sb = StringBuffer(newWaterModel.themeColor)
        // Inserting after the '#' turns #RRGGBB into #AARRGGBB, the ARGB form Color.parseColor
        // accepts; e.g. "#1A2B3C" with "80" yields "#801A2B3C". themeColor must start with '#' and
        // have six hex digits, or parseColor throws IllegalArgumentException.
        sb.insert(1, alphaStr)//#AAcolor
        //小块块的整个父布局
        linearWidth.setBackgroundColor(Color.parseColor(sb.toString()))
        // Only the bottom corners are rounded, and assigning this drawable replaces the plain
        // colour set just above.
        var radiusAll5 = helper.createRoundedBackground(sb.toString(), bottomRightRadius = 5f, bottomLeftRadius = 5f)
        linearWidth.background = radiusAll5
        
        //中间白色的线
        var sbw = StringBuffer("#FFFFFF")
        // The divider uses white at the same opacity as the block background.
        sbw.insert(1, alphaStr)//#AAFFFFFF
        line.setBackgroundColor(Color.parseColor(sbw.toString()))
        
        //把数据绑定到图片控件上
        var image = view.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.bindImage(image, newWaterModel)
        
        //设置控件数据
        title.setText(newWaterModel.title)
        title.visibility = if (newWaterModel.iscTitle) View.VISIBLE else View.GONE
        time.setText(newWaterModel.time)
        time.visibility = if (newWaterModel.iscTime()) View.VISIBLE else View.GONE
        date.setText(newWaterModel.date)
        date.visibility = if (newWaterModel.iscDate()) View.VISIBLE else View.GONE
        // Week text and visibility both follow the date flag; there is no separate week switch.
        week.setText(if (newWaterModel.isMyWeek) newWaterModel.myWeek else newWaterModel.week)
        week.visibility = if (newWaterModel.iscDate()) View.VISIBLE else View.GONE
        address.setText(newWaterModel.address)
        address.visibility = if (newWaterModel.iscAddress()) View.VISIBLE else View.GONE
        addressImg.visibility = if (newWaterModel.iscAddress()) View.VISIBLE else View.GONE
        // Coordinates are shown only when isCLoLa is set, and their text is formatted by
        // DataUtils.formatLoLa.
        var cLoLa = newWaterModel.isCLoLa
        var loLa = newWaterModel.getLoLa()
        lalo.setText(DataUtils.formatLoLa(loLa))
        lalo.visibility = if (cLoLa) View.VISIBLE else View.GONE
        laloImg.visibility = if (cLoLa) View.VISIBLE else View.GONE
        // lalo is left out of the styleTextColorSize calls below, so its colour and size are set
        // here; TextView.setTextSize takes sp.
        lalo.setTextColor(Color.parseColor(newWaterModel.textColor))
        lalo.setTextSize(newWaterModel.size * 13f)

        operator.setText(newWaterModel.operator)
        operator.visibility = if (newWaterModel.iscOperator) View.VISIBLE else View.GONE
        operatorImg.visibility = if (newWaterModel.iscOperator) View.VISIBLE else View.GONE
        remark.setText(newWaterModel.remark)
        remark.visibility = if (newWaterModel.iscRemark) View.VISIBLE else View.GONE
        remarkImg.visibility = if (newWaterModel.iscRemark) View.VISIBLE else View.GONE
        
        //小icon的大小
        helper.setScaledSizeForAll(newWaterModel.size, 13f, 13f, addressImg)
        helper.setScaledSizeForAll(newWaterModel.size, 12f, 12f, laloImg, operatorImg, remarkImg)
        
        //所有控件字体
        WatermarkTextUtils.applyFont(13, title, lalo, time, week, date, address, operator, remark)
        //首行颜色
        WatermarkTextUtils.styleTextColorSize(16f * newWaterModel.size, newWaterModel.textColor, title)
        //时间颜色大小
        WatermarkTextUtils.styleTextColorSize(33f * newWaterModel.size, newWaterModel.textColor, time)
        //日期
        WatermarkTextUtils.styleTextColorSize(14f * newWaterModel.size, newWaterModel.textColor, date, week)
        //下边3个1组
        WatermarkTextUtils.styleTextColorSize(12f * newWaterModel.size, newWaterModel.textColor, address, operator, remark)
       
        // Both flags are cleared after every construction, regardless of where the model came
        // from.
        MyApplication.isLocationReady = false
        newWaterModel.watermark = false
    }
}
