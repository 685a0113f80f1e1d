/*
 * Fills a watermark card view from a Water_25_Model and sizes each part by the model's size and
 * width factors. The constructor's init block does all the work in one pass. It resolves the
 * model: the one passed in, one restored from ConfigStore JSON under key "25", or a fresh
 * initialised model. It then sets margins, backgrounds, the headline and subtitle layout, and the
 * time and date text, and hands the model's title list to TitleTextAdapter for the RecyclerView.
 * ClearLayoutListener empties the shared WatermarkUtils2.titleTextList once after the next layout
 * pass, and addLineBreaks wraps the headline into four-character lines.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_25_Model
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.quadalin.wannengcamera.weight.StrokeTextView
import com.quadalin.wannengcamera.config.ConfigStore
import com.google.gson.Gson

class Water25Binder(
    savedModel: Any?,
    view: View,
    isA: Boolean
) {

    /**
     * Holds the model actually used for binding, so callers can read back the instance restored
     * from ConfigStore or newly created when savedModel is null.
     */
    var waterModel: BaseWaterModel?

    init {

        // A non-null savedModel must be a Water_25_Model or the cast throws ClassCastException;
        // when it is null, stored JSON takes precedence over a fresh default model.
        val model = if (savedModel == null) {
            val json = ConfigStore.getInstance().getConfig("25")
            if (json != null) {
                Gson().fromJson(json, Water_25_Model::class.java)
            } else {
                Water_25_Model().apply { init() }
            }
        } else savedModel as Water_25_Model

        val h = WatermarkUtils
        h.setupViewStyle(view)

        waterModel = model

        // 1. 初始化 View
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_25)
        val time25 = view.findViewById<TextView>(R.id.item_25_time)
        val date25 = view.findViewById<TextView>(R.id.item_25_date)
        val big_title25 = view.findViewById<StrokeTextView>(R.id.item_25_big_title)
        val small_title25 = view.findViewById<TextView>(R.id.item_25_small_title)
        val linear_25_width = view.findViewById<LinearLayout>(R.id.linear_25_width)
        val item_25_view = view.findViewById<View>(R.id.item_25_view)
        val view_25 = view.findViewById<View>(R.id.view_25)

        // Both sizes scale with model.size: at size 2, padding comes from SizeUtils.dp2px(10f) and the big
        // title from SizeUtils.dp2px(30f).
        val padding = SizeUtils.dp2px(5f * model.size)
        val big_title_size = SizeUtils.dp2px(15f * model.size)

        val layoutParams = big_title25.layoutParams as FrameLayout.LayoutParams
        layoutParams.leftMargin = padding
        big_title25.layoutParams = layoutParams

        recyclerView.setPadding(padding, 0, padding, 0)
        h.applyBackgroundStyle(item_25_view, model.size, cornersSize = 10)

        h.applyMargins(
            view_25,
            model.size,
            right = 5f,
            bottom = 5f
        )
        h.applyBackgroundStyle(view_25, model.size, cornersSize = 2)
        h.applyMargins(date25, model.size, top = 3f, right = 8f)
        // === 图片加载 ===
        val imageView = view.findViewById<OutLineView>(R.id.image_view)

        WaterCardUtils.bindImage(
            img = imageView,
            model = model
        )

        // textContent is true only in the subtitle-only case (headline off, subtitle on); the big
        // title then becomes an empty square box instead of a text block.
        val textContent = if (!model.isSpreadHead && model.isSubtitle) true else false
        val title_text = addLineBreaks(model.spreadhead)
        // 5. 代码设置布局参数
        val frameParams = big_title25.layoutParams

        // At size 2 and width 1, the subtitle-only case gives a square 30dp on each side
        // (converted to px), and any other case gives a block 73.5dp wide with wrapping height.
        if (!model.isSpreadHead && model.isSubtitle) {
            frameParams.height = big_title_size
            frameParams.width = big_title_size
        } else {
            frameParams.width = SizeUtils.dp2px(73.5f * model.width)
            frameParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        big_title25.layoutParams = frameParams

        // 6. 其他样式设置
        big_title25.setTextSize(16f * model.size)
        big_title25.setInnerTextSize(16f * model.size)
        big_title25.setTranslate(true)
        // 7. 处理显示逻辑
        var isTitleVisible = true
        // The headline view is hidden only when both the headline and the subtitle are switched
        // off.
        if (!model.isSpreadHead && !model.isSubtitle) isTitleVisible = false
        big_title25.setVisibility(if (isTitleVisible) View.VISIBLE else View.GONE)

        big_title25.setText(if (textContent) "" else title_text)
        big_title25.setShadowLayer(
            2f,
            0f,
            2f,
            ContextCompat.getColor(
                big_title25.context,
                R.color.black
            )
        )
        small_title25.setVisibility(if (model.isSubtitle) View.VISIBLE else View.GONE)
        small_title25.setText(model.subtitle)
        // The left inset is 30dp in the subtitle-only case and 82dp times model.width otherwise,
        // because the multiplication applies only to the else branch.
        small_title25.setPadding(
            SizeUtils.dp2px(if (textContent) 30f else 82f * model.width),
            SizeUtils.dp2px(12f),
            padding,
            padding
        )

        // Inserts "80" after the first character of themeColor, so a colour like "#3366FF" becomes
        // the ARGB string "#803366FF"; all three background drawables below share this string.
        val stringBuilder = StringBuilder(model.themeColor)
        stringBuilder.insert(1, "80")

        val drawable_small_left = h.createShapeDrawable(
            colorStr = stringBuilder.toString(),
            topStart = 5f * model.size,
            topEnd = 5f * model.size
        )
        // Unlike the left drawable, these corner radii are fixed values and do not scale with
        // model.size.
        val drawable_small_right = h.createShapeDrawable(
            colorStr = stringBuilder.toString(),
            topStart = 0f,
            topEnd = 0f,
            bottomStart = 5f,
            bottomEnd = 5f
        )
        linear_25_width.background = drawable_small_right
        small_title25.background = drawable_small_left

        val drawable_big_left = h.createShapeDrawable(
            colorStr = stringBuilder.toString(),
            topStart = 5f,
            topEnd = 0f
        )
        big_title25.background = drawable_big_left
        item_25_view.background = drawable_small_left

        // Both branches require isSubtitle to be false, so this view shows exactly when the
        // subtitle is off, whatever isSpreadHead is.
        item_25_view.visibility = if (!model.isSpreadHead && !model.isSubtitle ||
            model.isSpreadHead && !model.isSubtitle
        ) View.VISIBLE else View.GONE
        time25.visibility = if (model.iscTime()) View.VISIBLE else View.GONE
        time25.text = model.time
        date25.visibility = if (model.iscDate()) View.VISIBLE else View.GONE
        date25.text = model.date
        WatermarkUtils2.styleTextColorSize(30f * model.size, model.textColor, time25)
        WatermarkUtils2.styleTextColorSize(14f * model.size, model.textColor, date25, small_title25)
        WatermarkUtils2.applyFont(1, date25, small_title25)
        WatermarkUtils2.applyFont(4, time25)

        // The adapter receives the same padding the recycler uses, so each row's side margins
        // match the recycler's horizontal padding.
        val ls = WaterInfoBuilder.buildTitleList(model)
        val titleTextAdapter = TitleTextAdapter(model, padding, ls)
        recyclerView.setAdapter(titleTextAdapter)

        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
            ClearLayoutListener(recyclerView)
        )

        // Both flags are left false once binding finishes, so any code reading
        // MyApplication.isLocationReady or model.watermark afterwards sees false.
        MyApplication.isLocationReady = false
        model.watermark = false
    }

    /**
     * Runs once: on the first global layout after the adapter is attached, it clears the shared
     * WatermarkUtils2.titleTextList, then unregisters itself so later layouts leave the list
     * alone.
     */
    class ClearLayoutListener(val recyclerView: RecyclerView) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            WatermarkUtils2.titleTextList.clear()
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * Splits text into lines of four characters, and text of length 4 or less comes back
     * unchanged. insertedLines shifts each insert past the newlines already added, so "ABCDEFGHIJ"
     * gets a newline at index 4 and then at 8+1=9, giving "ABCD\nEFGH\nIJ". An eight-character
     * string gets no trailing newline, because the loop never reaches index 8.
     */
    private fun addLineBreaks(text: String): String {
        return if (text.length > 4) {
            val sb = StringBuilder(text)
            var insertedLines = 0 // 记录已插入的换行符数量
            for (i in text.indices) {
                if (i % 4 == 0 && i > 0) { // 每4个字符插入一个换行符，跳过第一个
                    sb.insert(i + insertedLines, "\n") // 使用动态偏移位置，避免重复插入
                    insertedLines++
                }
            }
            sb.toString()
        } else {
            text
        }
    }

    /**
     * Fills each item_line_text_25 row from a TitleTextInfo, taking margins, corner size and text
     * size from the model's size factor.
     */
    class TitleTextAdapter(
        val model: Water_25_Model,
        val padding: Int,
        data: List<TitleTextInfo?>?
    ) : c_2<TitleTextInfo?, e_2>(R.layout.item_line_text_25, data) {
        @SuppressLint("ResourceAsColor")
        override fun B(helper: e_2, item: TitleTextInfo?) {
            val title_25 = helper.Q(R.id.title_25) as TextView
            val value_25 = helper.Q(R.id.value_25) as TextView
            val itemLayout = helper.Q(R.id.linear_item_25) as LinearLayout
            val view_item_25 = helper.Q(R.id.view_item_25) as View

            // The top margin is 2dp per size unit and the side margins equal the binder's padding
            // (5dp times size), so size 2 gives a 4dp top gap and 10dp sides.
            val params =
                itemLayout.layoutParams as RecyclerView.LayoutParams
            params.topMargin = SizeUtils.dp2px(model.size * 2)
            params.leftMargin = padding
            params.rightMargin = padding
            itemLayout.layoutParams = params
            val h = WatermarkUtils
            h.applyMargins(
                view_item_25,
                model.size,
                top = 7f,
                bottom = 10f
            )
            h.applyCorners(view_item_25, model.size, cornersSize = 9, style = 6)

            // Only types 9 and 10 show a label, and other types show just their value; a null item
            // throws NullPointerException at the !!.
            title_25.text = if (item!!.type == 9 || item.type == 10) item.title.toString() else ""
            value_25.text = item.value
            WatermarkUtils2.applyFont(1, title_25, value_25)
            WatermarkUtils2.setTextSizeAll(14f * model.size, title_25, value_25)
        }
    }
}
