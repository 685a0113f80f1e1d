/*
 * Builds the type-54 watermark card. It resolves a Water_54_Model from the passed data, the JSON
 * stored under "54", or a fresh default, binds the image, and fills recycler_54 with
 * WaterInfoBuilder rows through the nested adapter. The shared WatermarkUtils2.currentModel and
 * titleTextList are reset only when switching in from a non-54 model. Each row shows a spaced
 * two-character label and a value with any existing label stripped, while a 经纬度 row of type 2
 * splits across two lines.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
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
import com.quadalin.wannengcamera.info.waterModel.Water_54_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.google.gson.Gson

class Watermark54Holder(data: Any?, view: View, isEditable: Boolean) {
     /**
      * Resolved model for callers, assigned right after the view is initialised.
      */
     var model: BaseWaterModel? = null

    init {
        // data must be null or a Water_54_Model; null falls back to the saved "54" JSON, then to a
        // new init() model.
        val wm = (data as Water_54_Model?)
            ?: (
                    ConfigStore.getInstance().getConfig("54")
                        ?.let { Gson().fromJson(it, Water_54_Model::class.java) }
                        ?: Water_54_Model().apply { init() }
                    )

        WatermarkUtils.initView(view)

        model = wm

        // 当前模型不是 54 时切换并清空标题列表
        if (WatermarkUtils2.currentModel !is Water_54_Model) {
            // Switching in from another template stores this model and empties the shared title
            // list. When the current model is already a 54 model, neither is touched, so the
            // earlier 54 instance stays current.
            WatermarkUtils2.currentModel = wm
            WatermarkUtils2.titleTextList.clear()
        }

        val imageView: OutLineView = view.findViewById(R.id.image_view)
        WaterCardUtils.bindImage(imageView, wm)

        val infoList = WaterInfoBuilder.buildInfoList(wm)
        val adapter = Watermark54Adapter(wm, isEditable, infoList)
        view.findViewById<RecyclerView>(R.id.recycler_54).adapter = adapter

        // The app flag mirrors the loaded model's isWatermark instead of being forced false.
        MyApplication.isLocationReady = wm.isWatermark
    }

    // 内部类单独放这里
    class Watermark54Adapter(
        private val model: Water_54_Model,
        private val isEditable: Boolean,
        data: List<TitleTextInfo>
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_model_29, (data as MutableList<TitleTextInfo>)) {

        /** 统一格式化标签 */
        private fun formatLabel(prefix: String, center: String, suffix: String): String {
            return "$center$prefix$suffix: \u2000"
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: TitleTextInfo) {
            val titleView: TextView = holder.getView(R.id.title)
            val title1View: TextView = holder.getView(R.id.title1)

            // 统一设置样式
            WatermarkUtils2.styleTextColorSize(
                12.5f * model.size,
                model.textColor,
                titleView,
                title1View
            )

            // 判断是否使用经纬度分行显示
            val useLatLong = item.title == "经纬度" && item.type == 2
            // Only a 经纬度 row with type 2 uses the second line. formatValue with true feeds the 经度
            // line in titleView, and with false the 纬度 line in title1View, both from the same
            // item.value.
            if (useLatLong) {
                val prefix = "\u3000\u3000"
                val lonLabel = formatLabel(prefix, "经", "度")
                val latLabel = formatLabel(prefix, "纬", "度")

                titleView.text = "$lonLabel${DataUtils.formatValue(item.value, true)}"
                title1View.text = "$latLabel${DataUtils.formatValue(item.value, false)}"
            } else {
                val prefix = "\u3000\u3000"
                // 根据 title 设置前缀、中间字、后缀
                val label = when (item.title) {
                    "天气" -> formatLabel(prefix, "天", "气")
                    "海拔" -> formatLabel(prefix, "海", "拔")
                    "地点" -> formatLabel(prefix, "地", "址")
                    "备注" -> formatLabel(prefix, "备", "注")
                    "拍摄时间" -> formatLabel(prefix, "时", "间")
                    else -> ""
                }

                // 处理 value 去掉原有标签
                val value = when {
                    // 地点 always shows model.address, ignoring the row's own value.
                    item.title == "地点" -> model.address
                    // Strips everything up to the first ASCII or full-width colon, plus any
                    // following whitespace, en quads and ideographic spaces, so "天气： 晴" becomes
                    // "晴". A value with no colon is unchanged, and titles without a label keep
                    // their raw value.
                    label.isNotEmpty() -> Regex("^[^:：]*[:：][\\s\u2000\u3000]*").replaceFirst(
                        item.value,
                        ""
                    )

                    else -> item.value
                }

                // 显示文本
                WatermarkUtils2.setTextAnimated(titleView, "$label${value}",isEditable)
                // Clearing the second line keeps a recycled row from carrying old latitude text
                // while hidden.
                title1View.text = ""
            }

            // 设置可见性
            title1View.visibility = if (useLatLong) View.VISIBLE else View.GONE

            val pad = SizeUtils.dp2px(model.size * 1f)
            // The left inset is five times the vertical padding and the right inset is zero; with
            // size 2 that is 10 dp left and 2 dp top and bottom.
            holder.itemView.setPadding(
                SizeUtils.dp2px(model.size * 5f), pad, 0, pad
            )
            // The cast requires title1View to sit in a LinearLayout; its top gap is twice the
            // vertical padding, and reassigning layoutParams applies the change.
            val layoutParams = title1View.layoutParams
            (layoutParams as LinearLayout.LayoutParams).topMargin = pad * 2
            title1View.layoutParams = layoutParams
        }
    }
}
