/*
 * Builds the type-116 watermark card on a given view. It resolves a Water_116_Model from the
 * passed data, the JSON stored under "116", or a fresh default, then binds the image and title. It
 * decides which parts show from isSunscreen and two app-wide flags. A two-column grid lists
 * WaterInfoBuilder rows through the nested adapter, which styles every row from the same model.
 * After the grid's first layout, the shared WatermarkUtils2.titleTextList is refilled from this
 * model.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.activity.PhotoEditMainActivity2
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_116_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.quadalin.wannengcamera.weight.LineTextView17
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Watermark116Holder(data: Any?, view: View, isSunscreen: Boolean) {
    /**
     * Holds the resolved model; the one-shot layout listener reads this property, so it is
     * assigned before the listener is attached.
     */
    var model: BaseWaterModel? = null
    init {
        // data must be null or a Water_116_Model, since any other type throws ClassCastException.
        // Null falls back to the saved "116" JSON, and if nothing is saved, to a new model set up
        // by init().
        val wm = (data as Water_116_Model?)
            ?: (
                    ConfigStore.getInstance().getConfig("116")
                        ?.let { Gson().fromJson(it, Water_116_Model::class.java) }
                        ?: Water_116_Model().apply { init() }
                    )

        WatermarkUtils.initView( view)

        model = wm

        val imageView: OutLineView = view.findViewById(R.id.image_view)
        WaterCardUtils.bindImage(imageView, wm)

        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_116)
        val ortherText: TextView = view.findViewById(R.id.item_116_title)
        val hasSunscreenText: TextView = view.findViewById(R.id.item_116_has_sunscreen)
        val linear_116_width: LinearLayout = view.findViewById(R.id.linear_116_width)


        ortherText.text = wm.title
        ortherText.visibility = if (wm.iscTitle) View.VISIBLE else View.GONE

        WatermarkUtils2.styleTextColorSize(
            16f * wm.size,
            "#FFFFFF",
            ortherText
        )
        // While the app is checking for an update and the edit screen is processing, isSunscreen
        // is ignored: the sunscreen text is hidden, and the width block and image are shown
        // whatever isShowPic holds.
        if (MyApplication.getInstance().isCheckingUpdate && PhotoEditMainActivity2.isProcessing) {
            hasSunscreenText.visibility = View.GONE
            linear_116_width.visibility = View.VISIBLE
            imageView.visibility = View.VISIBLE
        } else {
            hasSunscreenText.visibility = if (isSunscreen) {
                View.GONE
            } else {
                View.VISIBLE

            }
            linear_116_width.visibility = if (isSunscreen) {
                View.VISIBLE
            } else {
                View.GONE

            }
            // The image needs both isSunscreen and isShowPic being exactly true; anything else
            // hides it.
            imageView.visibility = if (isSunscreen && wm.isShowPic == true) {
                View.VISIBLE
            } else {
                View.GONE

            }
        }

        recyclerView.layoutManager = GridLayoutManager(view.context, 2)
        val infoList = WaterInfoBuilder.buildInfoList(wm)
        val adapter = Watermark116Adapter(wm, ortherText, infoList)
        recyclerView.adapter = adapter
        // Runs after the grid first lays out, then unregisters itself, so the shared title list is
        // rebuilt once per card rather than on every layout pass.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                WatermarkUtils2.titleTextList.clear()
                WatermarkUtils2.titleTextList.addAll(DataUtils.buildItems(model))
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        MyApplication.isLocationReady = false
        // Both flags are reset after setup regardless of the loaded model; the 54 holder instead
        // copies isWatermark into isLocationReady.
        wm.isWatermark=false

    }

    /**
     * Binds each TitleTextInfo to an item_line_text_84 row styled from the shared model; title is
     * the card's outer title view, which gets its font re-applied on every bind.
     */
    class Watermark116Adapter(
        private val model: Water_116_Model,
        private val title: TextView,
        data: List<TitleTextInfo>
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_84, (data as MutableList<TitleTextInfo>)) {

        override fun convert(holder: BaseViewHolder, item: TitleTextInfo) {
            val titleText: LineTextView17 = holder.getView(R.id.item_title_84)
            val symbolText: TextView = holder.getView(R.id.item_symbol_84)
            val valueText: TextView = holder.getView(R.id.item_value_84)
            val linear: LinearLayout = holder.getView(R.id.linear_water_84)

            // 设置背景色
            linear.setBackgroundColor(Color.parseColor(if (item.highlighted) "#FFDA1D" else "#00000000"))

            // 设置 symbol
            symbolText.text = ":\u2000"

            // 设置文字颜色
            val textColor = if (model.textColor == "#FFFFFF") "#000000" else model.textColor

            // 设置标题
            with(titleText) {
                setNumberSize(6)
                setFontIndex(13)
                // textColor is black only when the model color is the exact string "#FFFFFF" (so
                // "#ffffff" is not swapped), otherwise the model color itself.
                setTextColor(Color.parseColor(textColor))
                // The size scales with the model and is truncated to Int: size 1.5 gives 15, and
                // size 1.25 gives 12 (12.5 cut down).
                setTextSizeDp((10f * model.size).toInt())
                setDisplayText(item.title)
                // A null or empty title hides both the title and its colon symbol, leaving only
                // the value.
                visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            // 设置 symbol 可见性
            symbolText.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE

            // 应用字体 & 样式
            WatermarkUtils2.applyFont(13, symbolText, valueText, title)
            // The value and symbol take the same scaled size and color as the row title.
            WatermarkUtils2.styleTextColorSize(10f * model.size, textColor, valueText, symbolText)

            // 设置内边距
            val pad = SizeUtils.dp2px(model.size * 1f)
            // Uniform padding of model.size dp, converted to pixels.
            holder.itemView.setPadding(pad, pad, pad, pad)

            // 设置值文本
            if (item.value.isNullOrEmpty()) {
                // The placeholder is only shown; item keeps its empty value.
                valueText.text = "请输入${item.title}"
                // This grey is set after styling, so it overrides the row color for placeholder
                // rows only.
                valueText.setTextColor(Color.parseColor("#BBBBBB"))
            } else {
                valueText.text = item.value
            }
        }
    }


}
