/*
 * Hands each item's value to helper.t0 for R.id.value and passes true with R.id.title to helper.Z.
 * Each row gets 1.5 dp of padding above and below.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo

class TitleValuePaddingAdapter(data:ArrayList<TitleTextInfo>) : c_2<TitleTextInfo,e_2>(R.layout.item_title_text,data){

    @SuppressLint("ResourceAsColor")
    override fun B(helper: e_2, info: TitleTextInfo?) {
        helper.Z(R.id.title,true)

        // The item must be non-null here.
        helper.t0(R.id.value,info!!.value)

        val padding = SizeUtils.dp2px(1.5f)
        helper.itemView.setPadding(0,padding,0,padding)
    }
}
