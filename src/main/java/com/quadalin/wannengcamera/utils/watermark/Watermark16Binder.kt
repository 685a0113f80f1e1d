/*
 * Builds the template-16 watermark, or its 16_1 variant chosen by the layout id, on an inflated
 * view. It resolves a model from the saved instance, from the stored "16" or "16.1" JSON, or from
 * defaults. It then applies the theme colour and size-scaled insets that differ per variant, turns
 * selected custom entries into child views of a bottom container, and fills the custom text line.
 * A nested adapter renders the main info rows using the model, a layout style derived from the
 * model's flags, whether any custom entry is selected, and the spaced-out number name; together
 * these decide per row whether the title and unit show. The binder passes itself to the adapter so
 * rows can read spaceChar.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.graphics.Color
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
import com.quadalin.wannengcamera.info.waterModel.Water_16_1_Model
import com.quadalin.wannengcamera.info.waterModel.Water_16_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.ItemViewFactory
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Binds watermark template 16 or 16_1 onto [view]. 16 defaults to [Water_16_Model],
 * 16_1 defaults to [Water_16_1_Model]; the saved-data instance is cast accordingly.
 */
class Watermark16Binder(savedData: Any?, id: Int, view: View, animated: Boolean) {
    /**
     * Full-width space, used both to spread out the number name and to build the spaced speed
     * title that the adapter compares row titles against.
     */
    val spaceChar = '　'
    var waterModel: BaseWaterModel? = null

    init {
        // Water_16_1_Model is assigned here as a Water_16_Model, so the rest of init handles both
        // variants through one type; savedData must match the class for the given layout id, or
        // the cast throws.
        val waterModel: Water_16_Model = if (savedData == null) {
            if (id == R.layout.watermark_template_16_1) {
                val json: String? = ConfigStore.getInstance().getConfig("16.1")
                if (json != null)
                    Gson().fromJson(json, Water_16_1_Model::class.java)
                else {
                    Water_16_1_Model().also { it.init() }
                }
            } else {
                val json: String? = ConfigStore.getInstance().getConfig("16")
                if (json != null)
                    Gson().fromJson(json, Water_16_Model::class.java)
                else {
                    Water_16_Model().also { it.init() }
                }
            }
        } else {
            if (id == R.layout.watermark_template_16_1) {
                savedData as Water_16_1_Model
            } else {
                savedData as Water_16_Model
            }
        }
        WatermarkUtils.adjustScreenScale(view)
        this.waterModel = waterModel

        // The shared current model and title list are replaced and cleared only when the previous
        // model was not of the 16 family, so switching between 16 and 16_1 keeps the list.
        if (WatermarkUtils2.currentWaterModel !is Water_16_Model) {
            WatermarkUtils2.currentWaterModel = waterModel
            WatermarkUtils2.getTitleTextList().clear()
        }

        //16样式自定义信息
        val customTv = view.findViewById<TextView>(R.id.tv_custom)
        val customLl = view.findViewById<LinearLayout>(R.id.shootingLL)

        //主题色
        val skinView = view.findViewById<View>(R.id.theme_view)
        skinView.setBackgroundColor(Color.parseColor(waterModel.getThemeColor()))
        WatermarkUtils.applyLayoutParams(skinView, waterModel.getSize(), 3)
        WatermarkUtils.applyInsets(customLl, waterModel.getSize(), left = 6f)

        // 底部信息容器内边距
        val bottom = SizeUtils.dp2px(3f * waterModel.getSize())
        val p5 = SizeUtils.dp2px(5f * waterModel.getSize())
        val p6 = SizeUtils.dp2px(6f * waterModel.getSize())
        customLl.setPadding(p5, p6, p5, bottom)
        // Only the plain 16 layout pads its outer and top containers; 16_1 instead pads the custom
        // text vertically and insets its outer container on the right.
        if (id == R.layout.watermark_template_16) {
            val bgView = view.findViewById<LinearLayout>(R.id.linear_16_bg) // 整体布局
            val bgView2 = view.findViewById<LinearLayout>(R.id.linear_16_top_bg) // top部分
            WatermarkUtils.applyInsets(bgView, waterModel.getSize(), left = 10f)
            WatermarkUtils.applyInsets(skinView, waterModel.getSize(), left = 6.5f, top = 3.5f, bottom = 8f)
            bgView2.setPadding(p5, p5, p5, p5)
        } else { // template_16_1
            val p65 = SizeUtils.dp2px(6.5f * waterModel.getSize())
            customTv.setPadding(0, p65, 0, p65)
            WatermarkUtils.applyInsets(skinView, waterModel.getSize(), left = 5f, top = 3.5f)
            val bgView = view.findViewById<LinearLayout>(R.id.linear_16) // 整体布局
            WatermarkUtils.applyInsets(bgView, waterModel.getSize(), right = 8f)
            WatermarkUtils.applyInsets(customLl, waterModel.getSize(), left = 6f)
        }
        //自定义文字
        val id = WatermarkUtils2.getSizeType()
        val isShowCustom: Boolean = waterModel.getIscCustom()
        if (isShowCustom) {
            customTv.visibility = View.VISIBLE
        } else {
            customTv.visibility = View.GONE
        }
        //region 底部样式
        customLl.removeAllViews()
        // The custom list is stored as JSON, and each entry with isSelect set becomes a text item
        // view; showBottom records whether any did and later makes the adapter show every row
        // title.
        val titleTextInfoList: List<TitleTextInfo> = Gson().fromJson(
            waterModel.getCustomList(), object : TypeToken<List<TitleTextInfo>>() {
            }.type
        )
        var showBottom = false
        for (titleTextInfo in titleTextInfoList) {
            if (titleTextInfo.isSelect) {
                showBottom = true
                val view = ItemViewFactory.createTextItemWithPixels(
                    view.context,
                    titleTextInfo.title,
                    titleTextInfo.value,
                    id,
                    waterModel.getSize(),
                    waterModel.getTextColor(),
                    titleTextInfo.highlighted
                )
                customLl.addView(view)
            }
        }
        // The container collapses when no entry was selected.
        if (customLl.childCount > 0) {
            customLl.visibility = View.VISIBLE
        } else {
            customLl.visibility = View.GONE
        }
        //region 设置自定义文字大小
        val fontSize = if (id == 0) 16f else 17f
        WatermarkUtils2.styleTextColorSize(
            fontSize * waterModel.getSize(),
            waterModel.getTextColor(),
            customTv
        )
        WatermarkUtils2.setTextAnimated(customTv, WatermarkUtils2.nullToEmpty(waterModel.getCustom()), animated)
        WatermarkUtils2.applyFont(1, customTv)
        WatermarkUtils2.applyShadowLarge(customTv)
        //endregion
        WatermarkUtils.setHighlightStyle(customTv, waterModel.getCustomHighlighted())
        //endregion


        val waterImageView = view.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.bindImage(waterImageView, waterModel)
        // Stays empty unless water status is on, in which case it holds the number name spaced out
        // with spaceChar; the adapter shows a row's title when it equals this text.
        var spaceOutText: String = ""
        if (waterModel.isWaterStatus())
            spaceOutText = WatermarkUtils2
                .spaceOutText(waterModel.getNumberName(), spaceChar.toString())
        val style: Int = layoutStyle(waterModel)
        val linearRecycler = view.findViewById<RecyclerView>(R.id.recycler_16)

        val data = WaterInfoBuilder.buildItems(waterModel)
        val adapter = Watermark16Adapter(
            waterModel,
            style,
            showBottom,
            spaceOutText,
            this,
            id,
            data
        )
        linearRecycler.adapter = adapter
        MyApplication.isLocationReady = false
        waterModel.setWatermark(false)
    }

    /**
     * Returns 1 when isCLoLa, weather, isChooseFw, altitude or count is on; otherwise 2 when speed
     * or water status is on; otherwise 0. In the adapter, only style 1 forces every title visible.
     */
    private fun layoutStyle(model: Water_16_Model): Int {
        if (model.isCLoLa || model.getIscWeather() || model.isChooseFw || model.iscAltitude || model.getIscCount()) {
            // 底部信息只要有个非空则底部和顶部一样
            return 1
        }
        return if (model.getIscSpeed() || model.isWaterStatus()) {
            //底部预留左右空间   只有在速度和号码显示时候进入
            //因为号码空白
            2
        } else 0
    }

    class Watermark16Adapter(
        private val model: Water_16_Model,
        private val layoutStyle: Int,
        private val hasSelected: Boolean,
        private val spaceText: String,
        private val binder: Watermark16Binder,
        private val sizeType: Int,
        data: List<TitleTextInfo>
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(
        R.layout.item_title_text_2,
        (data as MutableList<TitleTextInfo>)
    ) {

        /**
         * A "拍摄时间" title with type 5 is shortened before formatTitle, and that formatted title is
         * then used both for display and for the visibility checks below.
         */
        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
            var type: Int = item!!.type
            var title: kotlin.String? = item.title
            if (title == "拍摄时间" && type == 5) {
                title = "时间"
            }
            title = DataUtils.formatTitle(title)
            helper.setText(R.id.title, title)
            val tvTitle = helper.getView<TextView>(R.id.title)
            val tvValue = helper.getView<TextView>(R.id.value)
            val tvUnit = helper.getView<TextView>(R.id.unit)
            val llBg = helper.getView<LinearLayout>(R.id.linear_water16)


            //天气图标样式
            val weatherStyleTv = helper.getView<TextView>(R.id.weather_style)
            WaterCardUtils.bindWeather(model, weatherStyleTv, title.orEmpty())

            // Title and unit show when the style is 1, when any custom entry is selected, or when
            // the row title equals spaceText or the spaced speed title; otherwise both are gone
            // but the value still shows.
            var showTv = true

            // 底部信息只要有个非空则底部和顶部一样
            // 自定义水印不为空
            // 速度和标题不为空
            if (layoutStyle == 1 || hasSelected || title == spaceText || title == "速" + binder.spaceChar + "度"
            ) {
                //显示标题
                showTv = true
            } else {
                //不显示标题
                showTv = false
            }
            if (showTv) {
                tvTitle.setVisibility(View.VISIBLE)
                tvUnit.setVisibility(View.VISIBLE)
            } else {
                tvTitle.setVisibility(View.GONE)
                tvUnit.setVisibility(View.GONE)
            }
            WatermarkUtils2.applyFont(1, tvTitle, tvValue, tvUnit)
            var fontSize = 1f
            //region 样式修改
            when (sizeType) {
                0 -> {
                    fontSize = 13.4f
                    WatermarkUtils2.styleTextColorSize(
                        fontSize * model.getSize(),
                        model.getTextColor(),
                        tvTitle,
                        tvUnit,
                        tvValue,
                    )
                }
                1 -> {
                    fontSize = 14.5f
                    WatermarkUtils2.styleTextColorSize(
                        fontSize * model.getSize(),
                        model.getTextColor(),
                        tvTitle,
                        tvUnit,
                        tvValue,
                    )
                    tvTitle.letterSpacing = 0.06f
                    tvValue.letterSpacing = 0.05f
                }
            }
            WatermarkUtils2.applyShadowLarge(tvTitle, tvUnit, tvValue)
            //endregion


            //高亮和自定义信息布局略有不同
            val params: RecyclerView.LayoutParams =
                llBg.layoutParams as RecyclerView.LayoutParams
            if (item.isSelect) {
                llBg.setBackgroundResource(R.drawable.water13_bg)
                llBg.setPadding(SizeUtils.dp2px(3f), 0, 0, SizeUtils.dp2px(1.0f))
                params.setMargins(0, 0, 0, SizeUtils.dp2px(2.0f))
            } else {
                llBg.setBackgroundResource(0)
                helper.itemView.setPadding(0, 0, 0, SizeUtils.dp2px(1.0f))
                params.setMargins(0, 0, 0, 0)
            }
            llBg.layoutParams = params
            var value: kotlin.String? = item.value
            // When a non-empty weather style is set, the row titled "天气" with type 3 has its value
            // text blanked; every other row shows item.value unchanged.
            if (model.isWeatherStyle()) {
                val weatherStyle: kotlin.String = model.getWeatherStyle()
                if (weatherStyle.isNotEmpty() && item.title == "天气" && item.type == 3) value =
                    ""
            }
            tvValue.text = value
        }
    }
}
