/*
 * Lays out each TitleTextInfo as a LineTextView title and a bold value, both at size 10. The title
 * view's width comes from the title text, and the View passed in as title is used only for its
 * context when resolving the two colours.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.weight.LineTextView

class BoldValueLineAdapter(data:ArrayList<TitleTextInfo>,val title:View) :c_2<TitleTextInfo,e_2>(R.layout.item_line_text_2,data){
    @SuppressLint("ResourceAsColor")
    override fun B(helper: e_2, info: TitleTextInfo?) {
        val valueColor = ContextCompat.getColor(title.context, R.color.color_3C3B4B)
        val titleColor = ContextCompat.getColor(title.context, R.color.color_384F77)

        helper.u0(R.id.value, valueColor).x0(R.id.line,true)

        val value = helper.Q<TextView>(R.id.value)
        val mTitle = helper.Q<LineTextView>(R.id.title)

        // The item must be non-null. The title width is the larger of the title's measured text
        // and a five-character sample, so short titles share one minimum width. For example, a 40
        // px title against a 60 px sample gets width 60, while a 90 px title gets 90.
        val titleWidth = mTitle.paint.measureText(info!!.title).toInt()
        val desWidth = mTitle.paint.measureText("啊啊啊啊啊").toInt()

        if (titleWidth < desWidth) {
            mTitle.width = desWidth
        }else{
            mTitle.width = titleWidth
        }
        mTitle.setTextSizeDp(10)
        mTitle.setTextColor(titleColor)
        mTitle.setDisplayText(info.title)
        mTitle.setFakeBold(true)

        value.text = info.value
        value.textSize = 10f
        value.paint.isFakeBoldText = true

        // Each row gets 2 dp of padding above and below.
        val padding = SizeUtils.dp2px(2.0f)
        helper.itemView.setPadding(0,padding,0,padding)

    }
}
