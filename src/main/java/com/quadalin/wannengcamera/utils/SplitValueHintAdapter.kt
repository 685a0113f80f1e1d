/*
 * Shows each item's title and splits its value at the first space into a main part and a trailing
 * part. Font 13 is applied to these and to the hint view, whose text is not set here.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo

class SplitValueHintAdapter(data: ArrayList<TitleTextInfo>) :c_2<TitleTextInfo,e_2>(R.layout.item_line_text_90,data){
    @SuppressLint("ResourceAsColor")
    override fun B(helper: e_2, info: TitleTextInfo?) {
        val title = helper.Q<TextView>(R.id.item_90_title)
        val value = helper.Q<TextView>(R.id.item_90_cont)
        val symbol = helper.Q<TextView>(R.id.item_90_val)
        val hint = helper.Q<TextView>(R.id.item_90_hint)


        // The value must be non-null. For "25 km" the main part is "25" and the trailing part is "
        // km", which keeps the space. A value without a space fills only the main part.
        if (info?.value!!.contains(" ")){
            val spaceIndex = info.value.indexOf(" ")
            value.text = info.value.substring(0,spaceIndex)
            symbol.text = info.value.substring(spaceIndex,info.value.length)
        } else {
            value.text = info.value
            symbol.text = ""
        }
        title.text = info.title

        FontProvider.applyFont(13,title,value,symbol,hint)

    }
}
