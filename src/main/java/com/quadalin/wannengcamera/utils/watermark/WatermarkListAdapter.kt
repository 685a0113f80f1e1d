/*
 * Fills each label and value row of the style-21 watermark list, scaling title width and text size
 * by model.size. Fonts and title width depend on whether the row is the operator or remark row.
 * With isA set, a value animates only when no entry with the same title and value is already in
 * WatermarkUtils2's shared title-text list, which is read here but never added to.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.Water_21_Model
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.weight.LineTextView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2

/**
 * enSpace and ideographicSpace must be the same characters Watermark21Layout uses to build the
 * titles, or the operator and remark checks below never match.
 */
class WatermarkListAdapter(list: ArrayList<TitleTextInfo>,
                            private val model: Water_21_Model,
                            private val enSpace: Char,
                            private val ideographicSpace: Char,
                            private val isA: Boolean)

    :c_2<TitleTextInfo, e_2>(R.layout.item_line_text_3, list) {

    @SuppressLint("ResourceAsColor")
    override fun B(helper: e_2, item: TitleTextInfo?) {
        val title = helper.Q<LineTextView>(R.id.title)
        val value = helper.Q<TextView>(R.id.value)
        val unit = helper.Q<TextView>(R.id.unit)
        // The title size is truncated to an int: at size 1.2, 13*1.2 = 15.6 gives 15, and the
        // width is 55*1.2 = 66dp.
        title.setTextSizeDp((model.size*13).toInt())
        title.setWidth(SizeUtils.dp2px(model.size*55f))
        title.setFontIndex(1)
        // Value and unit are always black, whatever model.textColor is.
        WatermarkUtils2.styleTextColorSize(13f*model.size,  "#000000", unit, value)
        // A null item throws NullPointerException here; operator and remark rows put the font on
        // the value only, and their title shrinks to 50*size dp when matchesScreenSize(720,1560)
        // is true.
        if (item!!.title==("操${enSpace}作${enSpace}员")||item.title==("备${ideographicSpace}${ideographicSpace}注")){
            WatermarkUtils2.applyFont(1,value)
            if (WatermarkUtils2.matchesScreenSize(720,1560)){
                title.setWidth(SizeUtils.dp2px(model.size*50f))
            }
        }else{
            WatermarkUtils2.applyFont(1,value,unit)
        }
        //设置标题内容
        title.setDisplayText(item.title)
        //设置值的内容
        if (isA){
            // 使用 for 循环遍历列表
            var found = false
            // A match sets the value without animation, so a value already shown as stored does
            // not animate again.
            for (existingItem in WatermarkUtils2.getTitleTextList()) {
                if (item.title == existingItem.title && existingItem.value == item.value) {
                    found = true
                    WatermarkUtils2.setTextAnimated(value,item.value,false)
                    break
                }
            }

            if (!found) { // 如果列表中没有标题和值都相同的条目
                WatermarkUtils2.setTextAnimated(value,item.value,isA)
            }
        }else{
            WatermarkUtils2.setTextAnimated(value,item.value,isA)
        }
    }

}
