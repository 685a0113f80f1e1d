/*
 * Binds each TitleTextInfo to an item_line_text_65 row. The item's title is looked up by name
 * among the mipmap drawables to pick the image, and the item's value becomes the row text. The
 * four TextViews given to the constructor go through WatermarkUtils2.applyFont(13, ...) together
 * with each row's value view, so every bind restyles them again.
 */
package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo

/**
 * 图片和数据
 */
class ImageValueRowAdapter(
    list: ArrayList<TitleTextInfo>,
    private val tv1: TextView,
    private val tv2: TextView,
    private val tv3: TextView,
    private val tv4: TextView
) :
    c_2<TitleTextInfo, e_2>(
        R.layout.item_line_text_65,
        list
    ) {

    @SuppressLint("ResourceAsColor")
    override fun B(holder: e_2, item: TitleTextInfo?) {
        val img = holder.Q<ImageView>(R.id.item_line_65_img)
        val value = holder.Q<TextView>(R.id.item_line_65_value)

        // 动态设置图片
        val resId = img.resources.getIdentifier(item?.title, "mipmap", img.context.packageName)
        // getIdentifier yields 0 when no mipmap has that name.
        img.setImageResource(resId)

        WatermarkUtils2.applyFont(
            13,
            value, tv1, tv2, tv3, tv4
        )
        value.text = item?.value
    }
}
