/*
 * Builds the layout-38 watermark. It resolves its model the same way, with the fallback key "38".
 * All padding, text sizes and the icon are scaled by the model's size. A header shows the theme,
 * date, week, time and affiliated unit according to the model's flags. The enabled detail fields
 * are gathered into rows for Water38Adapter, which calls back into this layout's fitWidth to size
 * each title column. After setup, both the location flag and the model's isWatermark are cleared.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_38_Model
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.weight.LineTextView
import com.quadalin.wannengcamera.config.ConfigStore
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water38Layout(saved: Any?, view: View, isA: Boolean, setMyWeekFalse: Boolean) {

    var model: BaseWaterModel? = null

    init {
        // A null saved value falls through to stored JSON or a fresh default. A saved object of
        // another type makes the cast throw.
        val waterModel = saved as Water_38_Model? ?: run {
            val jsonString = ConfigStore.getInstance().getString("38")
            if (jsonString != null) {
                Gson().fromJson(jsonString, Water_38_Model::class.java)
            } else {
                Water_38_Model().also { it.init() }
            }
        }
        WatermarkUtils.initWatermarkView(view)
        model = waterModel
        // This runs before any text is set, so the date block below shows the week field instead
        // of myWeek when the caller asks for that.
        if (setMyWeekFalse && waterModel != null) {
            waterModel.isMyWeek = false
        }
        // The shared current model and titleTextList are replaced only when the current model is
        // not already a Water_38_Model.
        if (WatermarkUtils2.currentWaterModel !is Water_38_Model) {
            WatermarkUtils2.currentWaterModel = waterModel
            WatermarkUtils2.titleTextList.clear()
        }
        val tvTheme = view.findViewById<TextView>(R.id.tv_theme)
        val tvDate = view.findViewById<TextView>(R.id.tv_date)
        val tvWeek = view.findViewById<TextView>(R.id.tv_week)
        val tvTime = view.findViewById<TextView>(R.id.tv_minute)
        val rv = view.findViewById<RecyclerView>(R.id.rv)
        val tvAffiliatedUnit = view.findViewById<TextView>(R.id.tv_affiliatedUnit);
        val llContent = view.findViewById<LinearLayout>(R.id.ll_center)
        val img38 = view.findViewById<ImageView>(R.id.img_38)
        // Row gap and padding scale with size, e.g. size 1.5 passes 3 and 7.5 to SizeUtils.dp2px.
        val paddingBottom = SizeUtils.dp2px(2 * waterModel.size)
        val padding = SizeUtils.dp2px(5 * waterModel.size)
        llContent.setPadding(padding, padding, padding, padding)
        tvAffiliatedUnit.setPadding(padding, padding, padding, padding)
        // The list gets only left and top padding. The space under each row comes from
        // paddingBottom, which the adapter applies per row.
        rv.setPadding(padding, padding, 0, 0)
        WatermarkUtils.scaleTextView(tvWeek, waterModel.size, paddingRight = 3f, paddingBottom = 3f)

        WatermarkUtils.scaleImageView(img38, waterModel.size, baseSize = 25)

        // The header is always white and uses base sizes 20 and 12. The detail rows use the
        // model's textColor instead.
        WatermarkUtils2.styleTextColorSize(
            20f * waterModel.size.toFloat(), "#FFFFFF",
            tvTheme
        )
        WatermarkUtils2.styleTextColorSize(
            12f * waterModel.size.toFloat(), "#FFFFFF",
            tvDate, tvWeek, tvTime, tvAffiliatedUnit
        )
        WatermarkUtils2.applyFont(1, tvTheme, tvDate, tvWeek, tvTime)
        // The theme text is assigned only while iscTheme is on. When it is off, the view is hidden
        // and keeps its old text.
        if (waterModel.iscTheme) {
            tvTheme.text = waterModel.theme
            tvTheme.visibility = View.VISIBLE
        } else {
            tvTheme.visibility = View.GONE
        }


        rv.layoutManager = LinearLayoutManager(view.context)

        // Rows are added in a fixed order: service, work, grid, grid name, address. If every flag
        // is off, the list is empty and no rows are shown.
        val smt = ArrayList<TitleTextInfo>()

        // Date, week and time share one flag, so they are shown or hidden together.
        if (waterModel.iscDate()) {
            WatermarkUtils2.setTextAnimated(tvDate, waterModel.date, isA)
            // isMyWeek selects between the custom week text and the computed week text.
            if (waterModel.isMyWeek) {
                WatermarkUtils2.setTextAnimated(tvWeek, waterModel.myWeek, isA)
            } else {
                WatermarkUtils2.setTextAnimated(tvWeek, waterModel.week, isA)
            }
            WatermarkUtils2.setTextAnimated(tvTime, waterModel.time, isA)


            tvDate.visibility = View.VISIBLE
            tvWeek.visibility = View.VISIBLE
            tvTime.visibility = View.VISIBLE
        } else {
            tvDate.visibility = View.GONE
            tvWeek.visibility = View.GONE
            tvTime.visibility = View.GONE
        }

        // Shows the unit as the title and value joined by a full-width colon.
        if (waterModel.iscAffiliatedUnit) {
            tvAffiliatedUnit.text =
                "${waterModel.affiliatedUnitTitle}：${waterModel.affiliatedUnit}"
            tvAffiliatedUnit.visibility = View.VISIBLE
        } else {
            tvAffiliatedUnit.visibility = View.GONE
        }

        if (waterModel.iscService) {
            smt.add(TitleTextInfo(waterModel.serviceTitle, waterModel.service))
        }
        if (waterModel.iscWork) {
            smt.add(TitleTextInfo(waterModel.workTitle, waterModel.work))
        }
        if (waterModel.iscGrid) {
            smt.add(TitleTextInfo(waterModel.gridTitle, waterModel.grid))
        }
        if (waterModel.iscGridName) {
            smt.add(TitleTextInfo(waterModel.gridNameTitle, waterModel.gridName))
        }
        if (waterModel.iscAddress()) {
            // The address row uses a fixed title instead of a configurable one.
            smt.add(TitleTextInfo("地点", waterModel.address))
        }

        // The layout passes itself in because fitWidth is private to Water38Layout and is reached
        // through this reference.
        val adapter = Water38Adapter(smt, waterModel, paddingBottom, this)
        rv.adapter = adapter

        // Both flags are cleared unconditionally, whatever the model held.
        MyApplication.isLocationReady = false
        waterModel.isWatermark = false
    }

    /**
     * Binds one title/value row. Each row is scaled by the model size, gets the bottom gap
     * computed by the layout, and has its title width fixed by fitWidth.
     */
    class Water38Adapter(
        list: ArrayList<TitleTextInfo>,
        private val waterModel: Water_38_Model,
        private val paddingBottom: Int,
        private val water38Layout: Water38Layout
    ) : c_2<TitleTextInfo, e_2>(
        R.layout.item_line_text_4_1,
        list
    ) {

        @SuppressLint("ResourceAsColor")
        override fun B(helper: e_2, item: TitleTextInfo?) {
            val titleTv = helper.Q(R.id.title) as LineTextView
            val valueTv = helper.Q(R.id.value) as TextView
            val symbol = helper.Q(R.id.symbol) as TextView

            WatermarkUtils2.styleTextColorSize(10f * waterModel.size.toFloat(), waterModel.textColor, valueTv)
            WatermarkUtils2.styleTextColorSize(12f * waterModel.size.toFloat(), waterModel.textColor, titleTv)
            WatermarkUtils2.styleTextColorSize(14f * waterModel.size.toFloat(), waterModel.textColor, symbol)
            WatermarkUtils2.applyFont(1, symbol,valueTv)

            // Applies the scaled gap, so size 1.5 leaves the pixel value of 3 dp under every row.
            helper.itemView.setPadding(0, 0, 0, paddingBottom)
            // Runs before setTextSizeDp, so the width is measured with the paint as styled just
            // above.
            water38Layout.fitWidth(titleTv, item!!.title, waterModel.size)
            // The product is truncated: size 1.5 gives 18, and size 1.1 gives 13.
            titleTv.setTextSizeDp((12 * waterModel.size).toInt())
            titleTv.setFontIndex(1)
            titleTv.setDisplayText(item.title)

            valueTv.textSize = 13f * waterModel.size
            WatermarkUtils2.applyFont(1, valueTv)
            // Shows the placeholder prompt when the row has no usable value.
            valueTv.text = WatermarkUtils2.orDefault(item.value, "点击编辑本条内容")
        }
    }

    // Gives the title at least the width of the widest expected label
    private fun fitWidth(itemTitle: LineTextView, title: String, size: Float) {
        // Width of this row's title with the label's current paint.
        val leftStringWidth = itemTitle.paint.measureText(title) * 1f
        // Width of a fixed reference label. Shorter titles are padded out to it so the values in
        // all rows start in one column.
        val maxStringWidth = itemTitle.paint.measureText("监理责任人a") * 1f
        // For example, if the reference measures 80.6 px, a two-character title gets 82 px, a
        // four-character title gets 80 px, and a title wider than the reference keeps its own
        // truncated width.
        if (leftStringWidth < maxStringWidth) {
            if (title.length == 2) {
                itemTitle.setWidth(maxStringWidth.toInt() + 2)
            } else {
                itemTitle.setWidth(maxStringWidth.toInt())
            }
        } else {
            itemTitle.setWidth(leftStringWidth.toInt())
        }

    }


}
