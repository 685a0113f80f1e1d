/*
 * Fills each row with the item's title in semi-transparent white at size 12 with a thin shadow,
 * and clears the row layout's padding. When showTime is true, the caller's timeTv also gets font
 * 13 on every row fill.
 */
package com.quadalin.wannengcamera.utils

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo

class ModelTimeAdapter(data: ArrayList<TitleTextInfo>,val showTime:Boolean,val timeTv:TextView)
    : c_2<TitleTextInfo, e_2>(R.layout.item_model, data) {

    override fun B(helper: e_2, info: TitleTextInfo?) {
        // A null item leaves the recycled row unchanged.
        info?:return
        val title = helper.Q<TextView>(R.id.title)
        val mLinearItem = helper.Q<LinearLayout>(R.id.linear_model)
        title.text = info.title
        FontProvider.styleTextColorSize(12f,"#E6FFFFFF",title)
        mLinearItem.setPadding(0,0,0,0)
        FontProvider.applyShadowThin(title)

        if (showTime){
            FontProvider.applyFont(13, timeTv, title)
        }
    }
}
