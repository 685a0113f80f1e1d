/*
 * Binds item_line_text_68 rows by passing the item's title and value for R.id.title and R.id.value
 * in one chained call, with no styling or padding changes; a null item passes null for both.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo

/**
 * 标题加值的一行样式
 */
class TitleValueRowAdapter(list: ArrayList<TitleTextInfo>) :
    c_2<TitleTextInfo, e_2>(
        R.layout.item_line_text_68,
        list
    ) {

    @SuppressLint("ResourceAsColor")
    override fun B(holder: e_2, item: TitleTextInfo?) {
        holder.t0(R.id.title, item?.title)
            .t0(R.id.value, item?.value)
    }
}
