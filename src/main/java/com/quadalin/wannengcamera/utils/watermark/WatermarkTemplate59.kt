/*
 * Builds the 59 watermark, all scaled by the model's size factor: a title, a block holding time,
 * week and date, a divider, an image and a RecyclerView of title/value rows. The constructor
 * resolves a Water_59_Model, which is passed in, restored from ConfigStore JSON under "59", or
 * freshly initialised. It registers the model in WatermarkUtils2 shared state, then styles each
 * fixed view before attaching the nested adapter. After the list's next layout, a one-shot
 * listener refills WatermarkUtils2.titleTextList from the model. It ends by setting
 * MyApplication.isLocationReady and the model's watermark flag to false.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_59_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.quadalin.wannengcamera.weight.LineTextView17
import com.google.gson.Gson

class WatermarkTemplate59(obj: Any?, include: View, isA: Boolean, resetMyWeek: Boolean) {
    var currentModel: BaseWaterModel? = null

    //<=>当前自定义的模板:<=>, 一个模板对应一个水印view,也就是设置或者获取其字体颜色,大小等
    init {
        val water59Model: Water_59_Model
        if (obj == null) {
            val config = ConfigStore.getInstance().getConfig("59")
            if (config != null) {
                water59Model = Gson().fromJson(config, Water_59_Model::class.java)
            } else {
                water59Model = Water_59_Model().also {
                    it.init()
                }
            }
        } else {
            water59Model = obj as Water_59_Model
        }
        WatermarkUtils.helper.updateScreenLayout(include)
        currentModel = water59Model
        if (resetMyWeek) {
            water59Model.isMyWeek = false
        }
        // Only a change from another template type replaces the shared model and empties
        // titleTextList; the layout listener below refills the list either way.
        if (WatermarkUtils2.currentWaterModel !is Water_59_Model) {
            WatermarkUtils2.currentWaterModel = water59Model
            WatermarkUtils2.titleTextList.clear()
        }
        val titleView = include.findViewById<TextView>(R.id.item_59_title).apply {
            text = water59Model.getTitle()
            visibility = if (water59Model.iscTitle) View.VISIBLE else View.GONE

            // Title text is 12 per size unit, e.g. 24 at size 2, and is shown only when iscTitle
            // is set.
            val zoomLevelTitle = water59Model.size * 12
            WatermarkUtils2.styleTextColorSize(
                zoomLevelTitle.toFloat(),
                water59Model.textColor, this
            )
        }
        val timeView = include.findViewById<TextView>(R.id.item_59_time)
        val weekView = include.findViewById<TextView>(R.id.item_59_week)
        val dateView = include.findViewById<TextView>(R.id.item_59_date)
        val linearLayout = include.findViewById<LinearLayout>(R.id.item_59_linear)
        val line59 = include.findViewById<View>(R.id.item_59_line)
        val recyclerView59 = include.findViewById<RecyclerView>(R.id.recyclerView59)
        // padding is 3 dp per size unit, e.g. 6 dp at size 2. Converted to pixels as line_59_dw,
        // it becomes the bottom padding of linear_59 and the top and bottom padding of every list
        // row, so the block's bottom gap and the row spacing scale together.
        val padding = 3.toFloat().let { water59Model.size * it }

        val linear59 = include.findViewById<LinearLayout>(R.id.linear_59)
        val line_59_dw = SizeUtils.dp2px(padding)
        val topPadding = 0

        // Left inset is 15 dp per size unit, e.g. 30 dp at size 2; top and right stay 0.
        linear59.setPadding(
            SizeUtils.dp2px(15f.let { water59Model.size * it }),
            topPadding,0, line_59_dw

        )

        WatermarkUtils.helper.run {
            // The time/date block is sized by setLayoutSize from the size factor and the base
            // values 174 and 35.
            setLayoutSize(linearLayout, water59Model.size, 174, 35)
            applyScaledPadding(dateView, water59Model.size, pl = 2.toFloat())
            applyScaledPadding(titleView, water59Model.size, pl = 8.toFloat(), pt = 8.toFloat(), pr = 5.toFloat())
            applyScaledPadding(linearLayout, water59Model.size, pt = 5.toFloat())
            applyScaledPadding(recyclerView59, water59Model.size, pr = 5.toFloat())
        }

        dateView.text = water59Model.date
        // myWeek replaces the computed week only while isMyWeek is set; the resetMyWeek argument
        // may have cleared that flag above.
        if (water59Model.isMyWeek) {
            weekView.text = water59Model.myWeek
        } else {
            weekView.text = water59Model.week
        }

        timeView.text = water59Model.time
        timeView.visibility = if (water59Model.iscTime()) View.VISIBLE else View.GONE
        dateView.visibility = if (water59Model.iscDate()) View.VISIBLE else View.GONE
        // When both time and date are hidden, the block becomes INVISIBLE rather than GONE, so the
        // layout still reserves its space.
        linearLayout.visibility = if (!water59Model.iscDate() && !water59Model.iscTime()) View.INVISIBLE else View.VISIBLE
        // The divider shows only when buildInfoList yields at least one entry for the model.
        line59.visibility = if (DataUtils.textFormatter.buildInfoList(currentModel).size == 0) View.GONE else View.VISIBLE

        // Time is drawn at 23 per size unit in fixed black, ignoring textColor, and is left out of
        // the shadow call below.
        WatermarkUtils2.styleTextColorSize(
            (water59Model.size * 23).toFloat(),
            "#000000", timeView
        )

        val zoomLevel = (water59Model.size * 10).toFloat()
        WatermarkUtils2.styleTextColorSize(
            zoomLevel,
            water59Model.textColor, weekView, dateView,
        )
        WatermarkUtils2.applyShadowLarge(
            titleView, weekView, dateView
        )
        include.findViewById<OutLineView>(R.id.image_view).let {
            WaterCardUtils.instance.bindImage(
                it, water59Model
            )
        }
        recyclerView59.adapter = WatermarkTemplate59Adapter(
            water59Model,
            line_59_dw,
            WaterInfoBuilder.buildItems(water59Model)
        )
        // Runs once after the next layout pass. It replaces titleTextList with the model's info
        // list and then unregisters itself, so later layouts do not rebuild the list.
        recyclerView59.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                WatermarkUtils2.titleTextList.clear()
                WatermarkUtils2.titleTextList.addAll(DataUtils.textFormatter.buildInfoList(currentModel))
                recyclerView59.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        MyApplication.isLocationReady = false
        water59Model.setWatermark(false)
    }


    /**
     * Each item_line_text_59 row pairs a LineTextView17 title with a value TextView. Both use 10
     * per size unit for text, e.g. 20 at size 2, and the row takes the vertical padding passed in
     * from the template.
     */
    private class WatermarkTemplate59Adapter(
        private val water59Model: Water_59_Model,
        private val padding: Int,
        data: List<TitleTextInfo>
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_59, (data as MutableList<TitleTextInfo>)) {
        override fun convert(baseViewHolder: BaseViewHolder, titleTextInfo: TitleTextInfo) {
            val lineTextView17 = baseViewHolder.getView<LineTextView17>(R.id.item_title)
            val textView = baseViewHolder.getView<TextView>(R.id.item_value)
            val longValue = 10.toFloat().let { water59Model.size * it }

            WatermarkUtils.helper.applyScaledPadding(textView, water59Model.size, pr = 15.toFloat())
            textView.text = titleTextInfo?.value
            lineTextView17.setTextSizeDp(longValue.toInt())
            lineTextView17.setTextColor(Color.parseColor(water59Model.textColor))
            lineTextView17.setDisplayText(titleTextInfo?.title)
            lineTextView17.setShadow(true)
            // The row's top and bottom padding is set on every bind and equals the bottom padding
            // of linear_59.
            baseViewHolder.itemView.setPadding(0, padding, 0, padding)
            WatermarkUtils2.styleTextColorSize(
                longValue, water59Model.textColor, textView
            )
            WatermarkUtils2.applyShadowLarge(
                lineTextView17,textView
            )
        }
    }
}
