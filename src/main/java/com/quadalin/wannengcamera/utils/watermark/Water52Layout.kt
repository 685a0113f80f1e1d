/*
 * Lays watermark style 52 onto an inflated view. The init block picks a Water_52_Model: the water
 * argument, else the JSON cached under key "52", else a fresh model after init(). It then shows
 * one of two title views, sizes and tints the background, binds the picture, and fills recycler_52
 * through Water52Adapter with rows from WaterInfoBuilder.buildTitleInfo. Along the way it writes
 * shared state: WatermarkUtils2.currentWaterModel and titleTextList, MyApplication.isLocationReady
 * and the model's watermark flag.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_52_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.weight.LineTextView17
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView
import com.utils.toolbox.DisplayUtils

/**
 * 52号水印样式
 */
class Water52Layout(water: Any?, view: View, setMyWeekFalse: Boolean) {

    /**
     * Holds the config picked during init; it is typed as BaseWaterModel, so callers must cast it
     * to reach Water_52_Model fields.
     */
    var model: BaseWaterModel? = null

    init {
        // 1. 获取 Model：优先使用传入的 water 参数，否则从 ConfigStore 获取

        val config = if (water != null) {
            // 强制转换传入的配置
            water as Water_52_Model
        } else {
            // 从 ConfigStore 获取配置
            val cachedConfig: String? = ConfigStore.getInstance().getConfig("52")

             // A cached JSON config wins over defaults; init() runs only when nothing is cached,
             // never on a parsed config.
             if (cachedConfig != null) {
                // 4️⃣ 解析 JSON 字符串为 Water_52_Model 对象
                com.google.gson.Gson().fromJson(
                    cachedConfig, Water_52_Model::class.java
                )
            }else{
                // 5️⃣ 如果缓存不存在，返回默认初始化的配置
                val defaultConfig = Water_52_Model()
                defaultConfig.init()
                defaultConfig
            }
        }

        // 2. 初始化通用布局
        WatermarkUtils.helper.initLayout(view)
        this.model = config

        // 3. 初始化水印状态 (水印接口配置)
        if (WatermarkUtils2.currentWaterModel !is Water_52_Model) {
            // The shared model is replaced and the title list cleared only when the current model
            // is another style, so building style 52 again keeps an existing list.
            WatermarkUtils2.currentWaterModel = config
            WatermarkUtils2.titleTextList.clear()
        }

        // 4. 设置标题
        val txtTitle52 = view.findViewById<TextView>(R.id.projectName52)
        // projectName52 is meant for the picture case and projectName53 for the no-picture case;
        // both hide when iscTitle is false, so at most one is ever visible.
        val txtTitle53 = view.findViewById<TextView>(R.id.projectName53)
        WatermarkUtils2.applyFont(1, txtTitle52)
        txtTitle52.text = config.title
        txtTitle52.visibility =
            if (config.isShowPic && config.iscTitle) View.VISIBLE else View.GONE

        txtTitle53.text = config.title
        txtTitle53.visibility =
            if (!config.isShowPic && config.iscTitle) View.VISIBLE else View.GONE

        // 5. 统一设置标题颜色和大小
        WatermarkUtils2.styleTextColorSize(
            config.size * 15f,
            config.titleColor,
            txtTitle52,
            txtTitle53
        )

        // 6. 背景颜色背景alpha透明度
        val linearBg = view.findViewById<RelativeLayout>(R.id.linear_bg)
        val image_view_layout = view.findViewById<RelativeLayout>(R.id.image_view_layout)
        val baseHeight = if (config.isShowPic) 45.0f else 35.0f
        WatermarkUtils.helper.applySizeScale(
            config.size,
            baseHeight,linearBg

        )
        linearBg.background =
            WatermarkUtils.helper.createRoundedDrawable(
                config.themeColor,
                5f
            )
        // titleTransparency is treated as a percentage and mapped to 0–255 alpha, e.g. 50 gives
        // 127.5, truncated by toInt to 127.
        linearBg.background.alpha = (config.titleTransparency * 2.55).toInt()

        // The background hides only when neither the picture nor the title is shown.
        linearBg.visibility = if (!config.isShowPic && !config.iscTitle){View.GONE}else{View.VISIBLE}

        // 7: 配置图片信息 (通用函数)
        val imageView = view.findViewById<RoundedImageView>(R.id.image_view)
        WaterCardUtils.bindImage(imageView, config)
        image_view_layout.visibility =  if (config.isShowPic){View.VISIBLE}else{View.GONE}


        // 8. 信息列表
        val infoList = WaterInfoBuilder.buildTitleInfo(config)
        val adapter = Water52Adapter(config, (infoList as MutableList<TitleTextInfo>))
        val rv = view.findViewById<RecyclerView>(R.id.recycler_52)
        var top = 3f
        // The list's top corners are rounded by 3 only when nothing sits above it; with a title or
        // picture shown they stay square so the list meets the header.
        if (config.iscTitle || config.isShowPic) {
            top = 0f
        }
        if (rv != null) {
            rv.background = WatermarkUtils.helper.createRoundedDrawable(
                config.theme1Color,
                top, top, 3f, 3f
            )
        }
        // Uses the same percentage-to-alpha mapping as the header, here driven by bgTransparency.
        rv?.background?.alpha = (config.bgTransparency * 2.55).toInt()
        rv.adapter = adapter

        MyApplication.isLocationReady = false
        config.isWatermark = false

    }



    /**
     * Binds one TitleTextInfo per item_line_text_52 row, using the shared model for color and
     * size, and expands a coordinate row into a longitude line and a latitude line.
     */
    class Water52Adapter(
        private val model: Water_52_Model,
        data: MutableList<TitleTextInfo>
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_52, data) {

        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
            val tv_value = helper.getView<LineTextView17>(R.id.item_52_title)
            val tv_symbol = helper.getView<TextView>(R.id.item_52_symbol)
            val tv_value1 = helper.getView<TextView>(R.id.item_52_value)

            val tv_value2 = helper.getView<LineTextView17>(R.id.item_52_title1)
            val tv_symbol1 = helper.getView<TextView>(R.id.item_52_symbol1)
            val tv_value3 = helper.getView<TextView>(R.id.item_52_value1)

            val linear = helper.getView<LinearLayout>(R.id.linear_52)

            // Color.parseColor throws IllegalArgumentException on a malformed textColor, so a bad
            // stored color breaks binding for every row.
            val textColor = Color.parseColor(model.textColor)

            // 经纬度
            val lo = DataUtils.formatLoLa(model.loLa, true)
            val la = DataUtils.formatLoLa(model.loLa, false)

            // Rows are matched on both title text and type; a matching title with another type
            // renders as a plain row.
            val isLo = item!!.title == "经纬度" && item.type == 2
            val isTime = item.title == "拍摄时间" && item.type == 5
            val isAddress = item.title == "地点" && item.type == 4

            var title = item.title
            var value = item.value



            // This visibility is reset on every bind because holders are recycled, so a former
            // coordinate row does not keep showing its second line.
            linear.visibility = if (isLo) View.VISIBLE else View.GONE

            // A coordinate row's first line becomes the longitude from loLa; time and place rows
            // only get shorter labels and keep item.value.
            if (isLo) {
                title = "经度"
                value = lo
            } else if (isTime) {
                title = "时间"
            } else if (isAddress) {
                title = "地址"
            }

            // --- 第一行 ---
            tv_value.setNumberSize(4)
            tv_value.setTextColor(textColor)
            tv_value.setTextSizeDp((model.size * 11f).toInt())
            tv_value.setDisplayText(title)


            tv_value1.text = value
            // Sizes scale with model.size: at 1.2 the label gets setTextSizeDp(13) after
            // truncation, the value 13.2 sp and the symbol 14.4 sp.
            tv_value1.textSize = model.size * 11f
            tv_value1.setTextColor(textColor)

            tv_symbol.textSize = model.size * 12f
            WatermarkUtils.helper.applyViewStyle(tv_symbol, model.size, top = 9f)
            tv_symbol.setTextColor(textColor)

            // --- 第二行（纬度） ---
            if (isLo) {
                // Only a coordinate row writes these second-line views.
                tv_value2.setNumberSize(4)
                tv_value2.setTextColor(textColor)
                tv_value2.setTextSizeDp((model.size * 11f).toInt())
                tv_value2.setDisplayText("纬度")


                tv_value3.text = la
                tv_value3.textSize = model.size * 11f
                tv_value3.setTextColor(textColor)

                tv_symbol1.textSize = model.size * 12f
                WatermarkUtils.helper.applyViewStyle(tv_symbol1, model.size, top = 9f)
                tv_symbol1.setTextColor(textColor)

            }

            // --- 设置整体 Padding ---
            val padding = DisplayUtils.dpToPx(context, model.size * 1f)
            // Left and bottom padding are model.size dp converted to pixels, e.g. 1.5 dp at size
            // 1.5.
            helper.itemView.setPadding(padding, 0, 0, padding)
        }
    }
}
