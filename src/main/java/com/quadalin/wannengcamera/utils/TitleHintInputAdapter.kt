/*
 * Binds item_title_text rows as input prompts. The title shows the item title, " :", and a number
 * from WatermarkUtils.helper.formatNumber built from the constructor's index and the row's
 * layoutPosition, in grey #BBBBBB at size 10. The value view gets the hint 请输入 in the same grey.
 * The item's value is never shown.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo

/**
 * 标题提示输入适配器
 */
class TitleHintInputAdapter(list: ArrayList<TitleTextInfo>, private val index: Int) :
    c_2<TitleTextInfo, e_2>(
        R.layout.item_title_text,
        list
    ) {

    @SuppressLint("ResourceAsColor", "SetTextI18n")
    override fun B(holder: e_2, item: TitleTextInfo?) {
        val value = holder.Q<TextView>(R.id.value)
        val title = holder.Q<TextView>(R.id.title)
        WatermarkUtils2.styleTextColorSize(10F, "#BBBBBB", title)
        val dp3 = SizeUtils.dp2px(2F)
        holder.itemView.setPadding(0, dp3, 0, dp3)
        title.text = item?.title + " :" + WatermarkUtils.helper.formatNumber(index.toDouble(), holder.layoutPosition)
        value.hint = "请输入"
        value.setHintTextColor(Color.parseColor("#BBBBBB"))

    }
}
