/*
 * Binds each TitleTextInfo row of the type-29 watermark into item_model_29, with spacing and text
 * size scaled by the shared Water_29_Model. Each row shows a spaced two-character label followed
 * by its value. The capture-time row is relabeled, and the coordinate row is split into a
 * longitude line and a second latitude line, both formatted from the model rather than taken from
 * the item.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.Water_29_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2

class Water29Adapter(
    private val model: Water_29_Model,
    list: List<TitleTextInfo>
) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_model_29, (list as MutableList<TitleTextInfo>)) {

    @SuppressLint("ResourceAsColor", "SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
        val title = helper.getView<TextView>(R.id.title)
        val title1 = helper.getView<TextView>(R.id.title1)
        val layout = helper.getView<LinearLayout>(R.id.linear_29)
        // The inner layout's top and bottom padding are both 3dp times model.size.
        val p = SizeUtils.dp2px(3 * model.size)
        layout.setPadding(0, p, 0, p)

        // formatLoLa is called with true for the longitude text in title and with false for the
        // latitude text shown in title1.
        val loLa = DataUtils.formatLoLa(model.getLoLa(), true)
        val location = DataUtils.formatLoLa(model.getLoLa(), false)


        // A row is matched on both its title and its type code, so a row titled 拍摄时间 with any type
        // other than 5 falls through to the plain case.
        val isDateItem = item!!.title == "拍摄时间" && item.type == 5
        val isLoLa = item.title == "经纬度" && item.type == 2

        var naTitle = item.title
        var itemValue = item.value

        if (isDateItem)  {
            title1.visibility = View.GONE
            naTitle = "时间"
            itemValue = item.value
        } else if (isLoLa) {
            title1.text = "纬 度  $location"
            title1.visibility = View.VISIBLE
            naTitle = "经度"
            itemValue = loLa
        } else {
            title1.visibility = View.GONE
            itemValue = item.value
        }


        // A naTitle shorter than two characters is shown as is. "时间" renders as "时 间  " followed by the value,
        // which goes through orDefault with the placeholder.
        title.text = (if (naTitle.length >= 2) "${naTitle[0]} ${naTitle[1]}  " else "$naTitle  ") + WatermarkUtils2.orDefault(itemValue, "点击编辑本条内容")
        WatermarkUtils2.applyShadowLarge(title)
        WatermarkUtils2.styleTextColorSize(11.0f * model.size, model.textColor, title, title1)
        // Bottom padding scales with model.size. The 地点 row also gets a fixed 8dp right padding
        // and the 手机 row a fixed 2dp top padding. Both are matched on the item's own title, not on
        // the relabeled one.
        val dif = SizeUtils.dp2px(3.1f * model.size)
        val title2 = item.title
        when (title2){
            "地点" -> {
                helper.itemView.setPadding(0,0, SizeUtils.dp2px(8F), dif)
            }
            "手机" -> {
                helper.itemView.setPadding(0,SizeUtils.dp2px(2F), 0, dif)
            }
            else -> {
                helper.itemView.setPadding(0,0,0, dif)
            }
        }
    }
}
