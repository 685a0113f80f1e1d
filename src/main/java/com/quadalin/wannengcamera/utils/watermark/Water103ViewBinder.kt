/*
 * Fills the 103 watermark layout under a parent view from a Water_103_Model. The model comes from
 * the passed setting if there is one, else from the JSON stored under key "103", else from a new
 * model built with init(). The init block styles the title and backgrounds, then builds one row
 * list with WaterInfoBuilder.buildTitleInfos. That same list goes to the nested Water103Adapter
 * for the RecyclerView and to Water103LayoutListener, which copies it into the shared
 * WatermarkUtils.getTitleTextList() after the first global layout. The adapter draws each row,
 * splits the latitude/longitude row into two columns, and sets padding from the row's selection,
 * bottom and position flags.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_103_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils as WatermarkHelper
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.view.UnderLineTextView
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView
import com.google.gson.Gson

class Water103ViewBinder(
    watermarkSetting: Any?,
    parentView: View
) {

    /**
     * Holds the model that was actually used after init, so callers can read settings even when
     * they were loaded from storage or defaulted.
     */
    var model: BaseWaterModel? = null

    init {
        // ─── 解析水印设置 ────────────────────────────────────────────────────────
        val s = watermarkSetting as Water_103_Model? ?: run {
            val json = ConfigStore.getInstance().getString("103")
            if (json != null) {
                Gson().fromJson(json, Water_103_Model::class.java)
            } else {
                Water_103_Model().also { it.init() }
            }
        }

        val wUtil = WatermarkHelper
        wUtil.applyDefaults(parentView)
        model = s

        val linear_ll = parentView.findViewById<LinearLayout>(R.id.linear_103)
        val rl = parentView.findViewById<RelativeLayout>(R.id.rl_103)
        val recyclerView: RecyclerView = parentView.findViewById(R.id.recycler_103)
        val titleTv = parentView.findViewById<TextView>(R.id.title_103)
        wUtil.setTextStyle(titleTv, s.size, paddingBottomDp = 15f, paddingTopDp = 6f)
        titleTv.text = s.title
        titleTv.visibility = if (s.iscTitle) View.VISIBLE else View.GONE
        // Title size is 14 scaled by the model's size factor, so a size of 1.5 gives 21.
        WatermarkUtils.styleTextColorSize(14 * s.size, s.textColor, titleTv)
        WatermarkUtils.applyFont(Typeface.BOLD, titleTv)
        linear_ll.background = wUtil.createBackground("#176EFC", isFill = true)
        val roundedImageView = parentView.findViewById<RoundedImageView>(R.id.image_view)
        WaterCardUtils.bindImage(roundedImageView, s)
        // A brandStyle of 0 gives the white rounded shape; any other value clears the background
        // by passing resource 0.
        rl.setBackgroundResource(if (s.brandStyle == 0) R.drawable.shape_white_radius_3 else 0)
        val inform = WaterInfoBuilder.buildTitleInfos(s)
        // The adapter and the layout listener get the same list instance, so the snapshot saved
        // after layout holds the same rows the adapter draws.
        recyclerView.adapter = Water103Adapter(inform, s)
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            Water103LayoutListener(inform, recyclerView)
        )
        // Both flags are reset to false once the layout has been filled.
        MyApplication.isLocationReady = false
        s.isWatermark = false
    }

    /**
     * ViewTreeObserver 监听器：布局完成后保存行文本列表。
     */
    class Water103LayoutListener(
        private val list: List<TitleTextInfo>,
        private val recyclerView: RecyclerView
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Replaces the contents of the shared list rather than the list object, then unregisters
         * itself so the copy happens only on the first layout pass.
         */
        override fun onGlobalLayout() {
            WatermarkUtils.getTitleTextList().clear()
            WatermarkUtils.getTitleTextList().addAll(list)
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * RecyclerView 适配器：每行左列 title/symbol/value，经纬度行另显示右列 title1/symbol1/value1；选中行高亮背景。
     */
    class Water103Adapter(
        private val list: List<TitleTextInfo>,
        private val s: Water_103_Model
    ) : c_2<TitleTextInfo, e_2>(R.layout.item_line_text_17, list) {
        /**
         * A row titled 经纬度 with type 2 shows linear_17 and splits s.loLa into a longitude half on
         * the left and a latitude half on the right; any other row shows its own title and value
         * on the left.
         */
        @SuppressLint("ResourceAsColor", "SetTextI18n")
        override fun B(helper: e_2, item: TitleTextInfo?) {
            val linear_bg = helper.Q<LinearLayout>(R.id.linear_bg)
            val title_tv: TextView = helper.Q<UnderLineTextView>(R.id.title)
            val title1_tv: TextView = helper.Q<UnderLineTextView>(R.id.title1)
            val symbol_tv = helper.Q<TextView>(R.id.symbol)
            val symbol1_tv = helper.Q<TextView>(R.id.symbol1)
            val value_tv = helper.Q<UnderLineTextView>(R.id.value)
            val value1_tv = helper.Q<UnderLineTextView>(R.id.value1)
            val linear_17: View = helper.Q<LinearLayout>(R.id.linear_17)
            // 识别经纬度项
            val isLoLaLeft = item != null && item.title == "经纬度" && item.type == 2

            // 拆分经纬度文本
            val lo = s.loLa
            // Both halves are computed for every row, and value1 always receives the second half,
            // even on rows where linear_17 is hidden.
            val laloLeft = DataUtils.splitCoordinate(lo, true)
            val lo2 = s.loLa
            val laloRight = DataUtils.splitCoordinate(lo2, false)

            // 经纬度行：左右两格拆分为 经度/纬度 显示
            linear_17.visibility = if (isLoLaLeft) View.VISIBLE else View.GONE
            // The earlier null check only guards isLoLaLeft; the assertion here means every bound
            // item must be non-null.
            val theTitle = item!!.title
            val dataContent = item.value
            val titleText = if (isLoLaLeft) "经度" else theTitle
            val dataText = if (isLoLaLeft) laloLeft else dataContent
            val data = WatermarkUtils.orDefault(dataText, DataUtils.getDefaultFont())

            WaterCardUtils.bindWeatherStyle(s, item.itemIsBottom, helper, 12.5f)

            title_tv.text = DataUtils.formatTitle(titleText)
            title1_tv.text = DataUtils.formatTitle("纬度")

            // 高亮行文字加粗
            title_tv.paint.isFakeBoldText = item.highlighted

            title1_tv.paint.isFakeBoldText = item.highlighted

            // Values are hidden only on bottom rows when iscWeather is false; every other row
            // keeps its value visible.
            value_tv.visibility = if (item.itemIsBottom && !s.iscWeather) View.GONE else View.VISIBLE
            value_tv.text = data
            // 高亮行加粗
            value_tv.setHighlightStyle(item.highlighted, true)
            value_tv.paint.isFakeBoldText = item.highlighted
            // The line spacing multiplier follows the size factor and is raised by 15% on
            // highlighted rows, so size 1.2 gives 1.38 instead of 1.2.
            value_tv.setLineSpacing(0f, if (item.highlighted) s.size * 1.15f else s.size * 1.0f)
            // Bottom padding is negative, dp2px of -3 times size, so at size 1 it is -3 dp.
            value_tv.setPadding(0, 0, 0, SizeUtils.dp2px(s.size * -3.0f))

            value1_tv.visibility = if (item.itemIsBottom && !s.iscWeather) View.GONE else View.VISIBLE
            value1_tv.text = laloRight
            // 高亮行加粗
            value1_tv.setHighlightStyle(item.highlighted, true)
            value1_tv.paint.isFakeBoldText = item.highlighted
            value1_tv.setLineSpacing(0f, if (item.highlighted) s.size * 1.15f else s.size * 1.0f)
            value1_tv.setPadding(0, 0, 0, SizeUtils.dp2px(s.size * -3.0f))

            // Highlighted rows override the model color with #F8E005 for all six text views styled
            // below.
            val color = if (item.highlighted) "#F8E005" else s.textColor

            // 应用文字样式
            WatermarkUtils.styleTextColorSize(
                 13 * s.size,
                 color,
                title_tv,
                symbol_tv,
                value_tv,
                title1_tv,
                symbol1_tv,
                value1_tv
            )
            // Bold typeface is applied to all six views on every row; the fake-bold flags set
            // above add weight only on highlighted rows.
            WatermarkUtils.applyFont(Typeface.BOLD, title_tv, symbol_tv, value_tv, title1_tv, symbol1_tv, value1_tv)

            // 背景/间距：选中行高亮背景，非选中行按位置计算间距
            if (item.isSelect) {
                // Selected rows start with 7 dp above, 3 dp below and a square-cornered #176EFC
                // fill.
                val paddingTop = SizeUtils.dp2px(7f)
                var paddingBottom = SizeUtils.dp2px(3f)
                val watermarkHelper = WatermarkHelper
                var drawable: Drawable =
                    watermarkHelper.createBackground("#176EFC", 0f, 0f, isFill = true)
                // Only a selected row that is last in the list switches to the rounded background
                // with the 5f arguments and gets a 7 dp bottom.
                if (helper.adapterPosition == list.size - 1) {
                    drawable =
                        watermarkHelper.createRoundedBackground("#176EFC", 0f, 0f, 5f, 5f, true)
                    paddingBottom = SizeUtils.dp2px(7f)
                }
                linear_bg.background = drawable
                // dp2px has already converted to pixels, and the result is then multiplied by size
                // and truncated: 7 dp at density 3 is 21 px, and times size 1.1 that gives 23 px.
                helper.itemView.setPadding(
                    0,
                    (paddingTop * s.size).toInt(),
                    0,
                    (paddingBottom * s.size).toInt()
                )
            } else {
                var paddingTop = SizeUtils.dp2px(1f)
                var paddingBottom = SizeUtils.dp2px(1f)
                // 底部行增加底部间距（天气样式额外加宽）
                if (item.itemIsBottom) {
                    paddingBottom = SizeUtils.dp2px(1.5f)
                    if (s.isWeatherStyle) {
                        paddingBottom = SizeUtils.dp2px(2f)
                    }
                    paddingTop = 0
                }
                // 找到最后一个非选中行
                var lastNotSelectedIndex = 0
                // Scans the whole list on every bind to find the highest non-selected index; if
                // every row is selected, the index stays 0.
                for (i in list.indices) {
                    if (!list[i].isSelect) lastNotSelectedIndex = i
                }
                val position = helper.adapterPosition
                // The position checks run after the bottom-row rule and override it, so row 0
                // always gets 5 dp above and none below. With rows 0 to 3 where only row 3 is
                // selected, row 2 is the last non-selected row and gets 3 dp below and none above.
                if (position == 0) {
                    // 首行：增加顶部间距
                    paddingTop = SizeUtils.dp2px(5f)
                    paddingBottom = 0
                } else if (position == lastNotSelectedIndex) {
                    paddingBottom = SizeUtils.dp2px(3f)
                    paddingTop = 0
                }
                helper.itemView.setPadding(
                    0,
                    (paddingTop * s.size).toInt(),
                    0,
                    (paddingBottom * s.size).toInt()
                )
            }
        }

    }
}
