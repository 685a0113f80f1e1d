/*
 * Shows each TitleTextInfo's title and value in font 1 and hides the title view when the title has
 * no text.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo

class TitleVisibilityAdapter(data:ArrayList<TitleTextInfo>):c_2<TitleTextInfo,e_2>(R.layout.item_line_text_25,data){
    @SuppressLint("ResourceAsColor")
    override fun B(helper: e_2, info: TitleTextInfo?) {
        val mTitle = helper.Q<TextView>(R.id.title_25)
        val mValue = helper.Q<TextView>(R.id.value_25)

        // A null item leaves both texts null, which also makes the title hidden below.
        mTitle.text = info?.title
        mValue.text = info?.value


        // 根据 title 是否为空来设置可见性
        mTitle.visibility = if (info?.title.isNullOrEmpty()) View.GONE else View.VISIBLE

        FontProvider.applyFont(1,mTitle,mValue)
    }
}
