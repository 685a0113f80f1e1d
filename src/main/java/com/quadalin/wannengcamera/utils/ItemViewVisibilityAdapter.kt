/*
 * Shows each TitleTextInfo's title and value in font 13, with a divider view under every row
 * except the last.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo

class ItemViewVisibilityAdapter(val data:ArrayList<TitleTextInfo>) :c_2<TitleTextInfo,e_2>(R.layout.item_line_text_114,data){
    @SuppressLint("ResourceAsColor")
    override fun B(helper: e_2, info: TitleTextInfo?) {
        val mTitle = helper.Q<TextView>(R.id.item_114_title)
        val mValue = helper.Q<TextView>(R.id.item_114_content)
        val mView = helper.Q<View>(R.id.item_114_view)

        mTitle.text = info?.title
        mValue.text = info?.value

        FontProvider.applyFont(13,mTitle,mValue)

        // The last position is counted against the same list given to the base class. With three
        // items, position 2 hides the divider and positions 0 and 1 show it.
        mView.visibility = if (helper.layoutPosition == data.size - 1) View.GONE else View.VISIBLE
    }
}
