/*
 * Draws each TitleTextInfo as a selectable row whose text and background colours follow the item's
 * isSelect flag. The trailing image appears only on the last row, and value text containing 请输入 is
 * greyed out whatever the selection.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.weight.LineTextView17

class LineTextSelectAdapter(val data:ArrayList<TitleTextInfo>):c_2<TitleTextInfo,e_2>(R.layout.item_line_text_86,data){
    @SuppressLint("ResourceAsColor")
    override fun B(helper: e_2, info: TitleTextInfo?) {
        val title = helper.Q<LineTextView17>(R.id.item_86_title)
        val value = helper.Q<TextView>(R.id.item_86_value)
        val linearItem = helper.Q<LinearLayout>(R.id.linear_86)
        val symbol = helper.Q<TextView>(R.id.item_symbol_86)
        val mImg = helper.Q<ImageView>(R.id.item_86_img)

        // The size comes from the list given to the base class, so with four items only position 3
        // counts as last.
        val isLast = data.size - 1 == helper.layoutPosition
        val imgVisibility = if (isLast) View.VISIBLE else View.GONE
        mImg.visibility = imgVisibility
        // The item must be non-null. Selected rows use white text and the others a dark grey.
        val color = if (info!!.isSelect) "#FFFFFF" else "#232325"
        title.setTextSizeDp(11)
        title.setTextColor(Color.parseColor(color))

        title.setFontIndex(13)
        title.setDisplayText(info.title)

        symbol.setTextColor(Color.parseColor(color))
        value.text = info.value
        // The placeholder grey takes priority over the selection colour, so even a selected row
        // shows such a value in #7d7d7c.
        value.setTextColor(Color.parseColor(if (info.value.contains("请输入")){
            "#7d7d7c"
        }else{
            color
        }))

        FontProvider.applyFont(13, symbol,value)

        // Both colours start with a B3 alpha byte, so the row is partly transparent: blue when
        // selected, white otherwise.
        val bgColor =  if (info.isSelect){ "#B3457dd9" }else{ "#B3FFFFFF" }

        // only the last row, unless it is also the first, gets rounded bottom corners
        val firstRadius = if (helper.layoutPosition!=0 && isLast) 5f else 0f

        // Top corners are always square, so stacked rows only round off at the bottom.
        linearItem.background = AppSettings.WatermarkOptions.createBackground(bgColor,
            topLeftRadius = 0f, topRightRadius = 0f,
            bottomLeftRadius = firstRadius, bottomRightRadius = firstRadius
        )


    }
}
