/*
 * Shows one row of the 85 watermark as an icon, a title and a value, scaled by the model's size.
 * Selected rows use the mark icon at base size 10. Other rows use the address icon at base size
 * 12. Every row gets padUnit as its top padding and a scaled margin around the icon.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.Water_85_Model
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2

class WaterLineAdapter(
    list: ArrayList<TitleTextInfo>,
    private val model: Water_85_Model,
    private val padUnit: Int
) : c_2<TitleTextInfo, e_2>(R.layout.item_line_text_85, list) {
    override fun B(helper: e_2, info: TitleTextInfo?) {
        val img = helper.Q(R.id.item_85_img) as ImageView
        val title = helper.Q(R.id.item_85_title) as TextView
        val value = helper.Q(R.id.item_85_value) as TextView
        title.text = info?.title
        value.text = info?.value
        // the icon is hidden only for highlighted selected rows
        img.visibility = if (!(info!!.isSelect && info.highlighted)) View.VISIBLE else View.GONE
        val rsId = if (info.isSelect) R.mipmap.water_85_mark else R.mipmap.water_65_address
        val fs = if (info.isSelect) 10f else 12f
        img.setImageResource(rsId)
        // Title and value share one text size of 11 times model.size, for example 22 at size 2.
        WatermarkUtils2.setTextSizeColor(model.size * 11f, model.textColor, title, value)
        // fs is passed for both dimensions, so the icon's width and height get the same base
        // value.
        WatermarkUtils.setIconSize(model.size, fs, fs, img)
        WatermarkUtils2.applyTextStyle(13, title, value)
        // padUnit was already computed from size, so it is applied as is here.
        helper.itemView.setPadding(0, padUnit, 0, 0)
        WatermarkUtils.setScaledMargins(img, model.size, left = 3f, bottom = 5f)
    }
}
