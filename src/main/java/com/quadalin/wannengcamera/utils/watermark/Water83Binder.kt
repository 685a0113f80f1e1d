/*
 * Binds the watermark 83 layout, made of an image area, a header with title and date, and a
 * RecyclerView of title/value rows, all built from a Water_83_Model. The model is obj, the JSON
 * stored under "83", or an init()-ed default. The constructor binds the image and header, builds
 * the row list with WaterInfoBuilder and counts its unselected rows. It hands the list, model,
 * count and header layout to Water83Adapter, which styles each row as it is bound. Each row bind
 * also reapplies background transparency to the shared header layout.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_83_Model
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.quadalin.wannengcamera.weight.LineTextView17
import com.quadalin.wannengcamera.config.ConfigStore
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water83Binder(
    obj: Any?,
    waterView: View,
    showWaterMark: Boolean
) {
    var model: BaseWaterModel? = null

    init {
        // A non-null obj of any other type makes this cast throw ClassCastException.
        val modelData = (obj ?: run {
            val json = ConfigStore.getInstance().getString("83")
            if (json != null) Gson().fromJson(json, Water_83_Model::class.java) else Water_83_Model().apply { init() }
        }) as Water_83_Model

        WatermarkUtils.helper.initWaterView(waterView)
        this.model = modelData

        // 图片区域
        val outlineView = waterView.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.bindImage(outlineView, modelData)

        // 标题
        val nameText = waterView.findViewById<TextView>(R.id.item_83_name)
        val timeText = waterView.findViewById<TextView>(R.id.item_83_time)
        val topBg = waterView.findViewById<LinearLayout>(R.id.linear_83_bg)
        val waterImg = waterView.findViewById<ImageView>(R.id.water_83_img)

        // 设置图标尺寸和文字
        WatermarkUtils.helper.setScaledSize(waterImg, modelData.size, 17, 16)
        nameText.text = modelData.title
        nameText.visibility = if (modelData.iscTitle) View.VISIBLE else View.GONE
        // String.replace drops every occurrence of MyApplication.init().SIGN from the date before
        // it is shown.
        timeText.text = modelData.date.replace(MyApplication.init().SIGN, "")
        timeText.visibility = if (modelData.iscDate()) View.VISIBLE else View.GONE

        // The font is applied before the shared colour and size styling; both header texts get
        // size × 15.5, so size 2 gives 31.
        WatermarkUtils2.applyFont(13,timeText,nameText)

        // 字体颜色和大小统一
        WatermarkUtils2.styleTextColorSize(modelData.size * 15.5f, modelData.textColor, nameText, timeText)

        // RecyclerView
        val fields = WaterInfoBuilder.getTitleTextList(modelData)

        // The adapter uses this count to find where the first block of rows ends; with 5 rows of
        // which 2 are unselected it is 2.
        var notSelectedCount = 0
        fields.forEach { if (!it.isSelect) notSelectedCount++ }

        // The header always gets this fixed colour, whatever themeColor holds.
        val topBgColor = Color.parseColor("#CC4279b8")
        topBg.setBackgroundColor(topBgColor)

        // topBg is passed so each row bind can apply the background transparency to the header
        // too.
        val adapter = Water83Adapter(fields, modelData, notSelectedCount,topBg)
        waterView.findViewById<RecyclerView>(R.id.recycler_83).adapter = adapter

        MyApplication.isLocationReady = false
        modelData.setWatermark(false)
    }

    /**
     * Rows use item_line_text_83. The list is cast to MutableList because the base adapter takes
     * one.
     */
    class Water83Adapter(
        private val list: List<TitleTextInfo>,
        private val model: Water_83_Model,
        private val notSelectedCount: Int,
        private val bgLayout: LinearLayout
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_83, (list as MutableList<TitleTextInfo>)) {

        override fun convert(holder: BaseViewHolder, item: TitleTextInfo) {
            val title = holder.getView<LineTextView17>(R.id.item_83_title)
            val value = holder.getView<TextView>(R.id.item_83_value)
            // This local bgLayout is the row's own background and shadows the adapter's header
            // field, which is reached below as this.bgLayout.
            val bgLayout = holder.getView<LinearLayout>(R.id.linear_83_bg)
            val line = holder.getView<View>(R.id.item_83_line)

            // The side padding is dp2px(5) times size, truncated to Int.
            val padding = (SizeUtils.dp2px(5f) * model.size).toInt()
            // Rows are padded as two blocks, indices below notSelectedCount and the rest. With 5
            // rows and a count of 2, rows 0 and 2 get top padding dp2px(size × 2) and rows 1 and 4
            // get bottom padding dp2px(size × 3). Every other row gets 0 on top and the side
            // padding below. With a count of 0, only row 0 and the last row get the extra padding.
            val topPadding = if (holder.layoutPosition==0 || holder.layoutPosition==notSelectedCount) SizeUtils.dp2px(model.size*2f) else 0
            val bottomPadding = if (holder.layoutPosition==notSelectedCount-1 || holder.layoutPosition==list.size-1) SizeUtils.dp2px(model.size*3f) else padding
            holder.itemView.setPadding(padding, topPadding, padding, bottomPadding)

            // Margin
            WatermarkUtils.helper.setScaledMargins(line,model.size,left = 2f)

            WatermarkUtils.helper.setScaledLineSize(line, model.size, height = 1)

            // 背景颜色
            bgLayout.setBackgroundColor(
                when {
                    // Selected rows take themeColor, except that the exact string "#FFFFFF" is
                    // replaced by the header's fixed colour; unselected rows always get
                    // "#E6F1F1F1".
                    item!!.isSelect -> {
                        if (model.themeColor == "#FFFFFF") {
                            Color.parseColor("#CC4279b8")
                        }else{
                            Color.parseColor(model.themeColor)
                        }
                    }
                    else -> Color.parseColor("#E6F1F1F1")
                }
            )


            // This runs after the row colour is set and on every bind, so the header receives it
            // once for each bound row.
            WatermarkUtils.helper.setBgTransparency(model.bgTransparency, this.bgLayout,bgLayout)

            // 整体分割线
            if (!item.isSelect) line.visibility = View.VISIBLE else line.visibility = View.GONE

            // 标题字体、颜色、大小
            title.setTextSizeDp((model.size * 12f).toInt())
            val titleColor = if (item.isSelect) "#FECB34" else "#3b4c6a"
            // Title and value switch to per-state colours only when textColor is exactly
            // "#FFFFFF"; any other textColor is used for both states.
            title.setTextColor(Color.parseColor(if (model.textColor=="#FFFFFF") titleColor else model.textColor))
            title.setFontIndex(13)
            title.setDisplayText(item.title)

            // 数值字体、颜色、大小
            value.text = item.value
            value.textSize = model.size * 12f

            val valueColor = if (item.isSelect) "#FFFFFF" else "#3b4c6a"
            value.setTextColor(Color.parseColor(if (model.textColor=="#FFFFFF") valueColor else model.textColor))

            // The value gets font 13 through applyFont, while the LineTextView17 title takes the
            // same index through setFontIndex.
            WatermarkUtils2.applyFont(13, value)
        }
    }
}
