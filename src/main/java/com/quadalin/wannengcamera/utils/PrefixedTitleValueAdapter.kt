/*
 * Shows each item as a single line that joins the formatted title and the value.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo

class PrefixedTitleValueAdapter(data:ArrayList<TitleTextInfo>) : c_2<TitleTextInfo,e_2>(R.layout.item_line_text_97,data) {
    @SuppressLint("SetTextI18n")
    override fun B(helper: e_2, info: TitleTextInfo?) {
        val value = helper.Q<TextView>(R.id.item_97_value)

        // The title must be non-null. Title T and value V produce formatTitle(T), then a
        // full-width colon, then V.
        value.text = "${DataUtils.formatter.formatTitle(info?.title!!)}：${info.value}"
    }
}
