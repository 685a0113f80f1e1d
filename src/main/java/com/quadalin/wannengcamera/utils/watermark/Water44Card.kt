/*
 * Builds watermark card 44 on an already inflated view. The constructor gets a Water_44_Model in
 * one of three ways: it is passed in, restored from JSON in ConfigStore, or newly initialised. It
 * then scales paddings, margins and text sizes by model.size, shows or hides the title, time and
 * date rows from the model flags, and fills a RecyclerView from WaterInfoBuilder's title/value
 * list. The private adapter styles each row and calls back into the card's two width helpers, so
 * each row title is at least as wide as a fixed sample string. The constructor also updates the
 * shared WatermarkUtils2 state and ends by resetting MyApplication.isLocationReady and
 * model.watermark.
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
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_44_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.weight.LineTextView
import com.google.gson.Gson

/**
 * data may be null or a Water_44_Model; any other non-null type makes the cast throw
 * ClassCastException. isA is passed to every setTextAnimated call, and isP set to true turns off
 * isMyWeek, so the plain week text is shown.
 */
class Water44Card(data: Any?, view: View, isA: Boolean, isP: Boolean) {
    /**
     * Holds the model resolved in init so callers can read it after construction; it is non-null
     * once init finishes.
     */
    var model: BaseWaterModel? = null

    init {
        val model = if (data == null) {
            // With no model passed, the saved state is read back as JSON under key "44"; when
            // nothing is stored, a default model is built with init().
            val value = ConfigStore.getInstance().getString("44")
            val model = if (value != null) {
                Gson().fromJson(value, Water_44_Model::class.java)
            } else {
                Water_44_Model().apply { init() }
            }
            model
        } else {
            data as Water_44_Model
        }
        WatermarkUtils.helper.prepareView(view)
        this.model = model
        if (isP) {
            model.isMyWeek = false
        }
        // currentWaterModel and titleTextList are shared. The list is cleared only when the
        // current model is of a different type, so rebuilding card 44 over itself keeps the
        // entries already collected.
        WatermarkUtils2.apply {
            if (currentWaterModel !is Water_44_Model) {
                currentWaterModel = model
                titleTextList.clear()
            }
        }
        val title = view.findViewById<TextView>(R.id.title)
        val time = view.findViewById<TextView>(R.id.time)
        val date = view.findViewById<TextView>(R.id.date)
        val week = view.findViewById<TextView>(R.id.week)
        val recycler = view.findViewById<RecyclerView>(R.id.recycler_44)
        val division = view.findViewById<View>(R.id.view_division)
        val linearLayout = view.findViewById<LinearLayout>(R.id.linear_44)
        val img = view.findViewById<ImageView>(R.id.img_44)
        val linearBg = view.findViewById<LinearLayout>(R.id.linear_44_bg)
        // Spacing scales linearly with model.size. At size 1.5 the factors give 6, 7.5 and 15
        // before SizeUtils.dp2px is applied.
        val p10 = SizeUtils.dp2px(model.size * 4f)
        val p15 = SizeUtils.dp2px(model.size * 5f)
        val pw10 = SizeUtils.dp2px(model.size * 10f)
        title.setPadding(p10, p10, p10, p10)
        linearBg.setPadding(pw10, p10, pw10, p10)
        recycler.setPadding(0, 0, 0, p15)
        WatermarkUtils.helper.apply {
            setScaledMargins(time, model.size, left = 3f, bottom = 6f)
            setScaledMargins(week, model.size, left = 2f)
            setScaledMargins(img, model.size, left = 2f, top = 2f, right = 2f, bottom = 4f)
            setScaledSize(division, model.size, 2)
            setScaledSize(img, model.size, height = 3)
            setScaledMargins(division, model.size, left = 1f, top = 1f, bottom = 6f)
        }
        val imageView = view.findViewById<ImageView>(R.id.image_view)
        WaterCardUtils.instance.bindImage(imageView, model)
        if (model.isTitle) {
            title.visibility = View.VISIBLE
            WatermarkUtils2.setTextAnimated(title, model.title, isA)
        } else {
            title.visibility = View.GONE
        }
        if (model.iscTime()) {
            time.visibility = View.VISIBLE
            WatermarkUtils2.setTextAnimated(time, model.time, isA)
        } else {
            time.visibility = View.GONE
        }
        // Date and week both follow iscDate, while time has its own iscTime flag, so either row
        // can show without the other.
        date.visibility = if (model.iscDate()) View.VISIBLE else View.GONE
        if (model.iscDate()) {
            week.visibility = View.VISIBLE
            WatermarkUtils2.setTextAnimated(date, model.date, isA)
            // myWeek is used only when isMyWeek is still set, which is never the case when isP was
            // true.
            if (model.isMyWeek) {
                WatermarkUtils2.setTextAnimated(week, model.myWeek, isA)
            } else {
                WatermarkUtils2.setTextAnimated(week, model.week, isA)
            }
        } else {
            week.visibility = View.GONE
        }
        WatermarkUtils2.apply {
            // Sizes scale with model.size: at size 1.5, time is 45, week and date are 18, and the
            // title is 22.5.
            styleTextColorSize(30f * model.size, model.textColor, time)
            styleTextColorSize(12f * model.size, model.textColor, week, date)
            styleTextColorSize(15f * model.size, model.textColor, title)
        }
        division.setBackgroundColor(Color.WHITE)
        WatermarkUtils2.applyFont(13, date, week, time)
        // For a themeColor such as "#112233", inserting at index 1 gives "#B3112233", the
        // eight-digit #AARRGGBB form with B3 in the alpha slot; the title strip below builds the
        // same string.
        val typedValue = StringBuffer(model.themeColor).apply { insert(1, "B3") }.toString()
        linearLayout.background = WatermarkUtils.helper.createBackground(typedValue)
        val typedValue2 = StringBuffer(model.themeColor).apply { insert(1, "B3") }.toString()
        title.background = WatermarkUtils.helper.createRoundedBackground(typedValue2, 3f, 3f, 0f, 0f)
        val imp = WaterInfoBuilder.getTitleTextList(model)
        // The adapter gets the card-level title, layout, divider and image so each bound row can
        // reapply background transparency to them, and the card itself for the width helpers.
        val adapter = Water44Adapter(imp, model, title, linearLayout, division, img, this)
        recycler.adapter = adapter
        // Both flags are reset after every build, whichever branch supplied the model.
        MyApplication.isLocationReady = false
        model.watermark = false
    }

    /**
     * Binds one TitleTextInfo per row of item_line_text_6, scaling every size by model.size and
     * using model.textColor for all text.
     */
    private class Water44Adapter(
        private val list: List<TitleTextInfo>,
        private val model: Water_44_Model,
        private val title: TextView,
        private val layout: LinearLayout,
        private val line: View,
        private val img: ImageView,
        private val card: Water44Card
    ) : c_2<TitleTextInfo, e_2>(R.layout.item_line_text_6, list) {
        @SuppressLint("ResourceAsColor")
        override fun B(helper: e_2, item: TitleTextInfo?) {
            val title = helper.Q<LineTextView>(R.id.title)
            val value = helper.Q<TextView>(R.id.value)
            val mUnit = helper.Q<TextView>(R.id.symbol)
            val pic = helper.Q<ImageView>(R.id.divider)
            WatermarkUtils.helper.apply {
                setScaledSize(pic, model.size, height = 3)
                setScaledSize(mUnit, model.size, 2)
                setScaledMargins(pic, model.size, right = 4f, bottom = 2f)
            }

            // A null item throws here. The relabelled t only chooses which width helper runs; the
            // text measured and displayed is still item.title.
            var t = item!!.title
            if (t == "天气" && item.type == 3) {
                t = "巡检地点"
            }
            // Only the last row can show the divider image, and only when isCompany is set; with
            // four rows that is position 3.
            pic.visibility = if (helper.adapterPosition == list.size - 1 && model.isCompany) View.VISIBLE else View.GONE
            val str = model.bgTransparency
            // Runs on every row bind, reapplying the same transparency to the card-level views
            // each time.
            WatermarkUtils.helper.applyBgTransparency(str, this.title, layout, line, img)
            val color = Color.parseColor(model.textColor)

            title.apply {
                // setTextSizeDp takes an Int, so 12 * size is truncated: size 1.5 gives 18, and
                // size 1.1 gives 13.
                setTextSizeDp((12 * model.size).toInt())
                setTextColor(color)
                setFontIndex(13)
                if (t.length == 1) {
                    card.adjustSingleCharWidth(title, item.title, model.size)
                } else card.adjustTitleWidth(title, item.title, model.size)

                setDisplayText(item.title)
            }

            value.textSize = 12f * model.size
            mUnit.textSize = 12f * model.size
            value.setTextColor(color)
            mUnit.setTextColor(color)
            WatermarkUtils2.applyFont(13, value, mUnit)
            value.text = item.value
        }
    }

    /**
     * Width is the larger of the text and a fixed five-character sample, both measured with the
     * view's paint and multiplied by scale. If the sample measures 60 and the text 40 at scale
     * 1.5, the width becomes 90; a text measuring 80 would give 120. The same value is returned.
     */
    fun adjustTitleWidth(title: LineTextView, text: String, scale: Float): Int {
        val titleWidth = (title.getPaint().measureText(text) * scale)
        val minCText = (title.getPaint().measureText("监理责任责") * scale)
        return if (titleWidth < minCText) {
            title.width = minCText.toInt()
            minCText.toInt()
        } else {
            title.width = titleWidth.toInt()
            titleWidth.toInt()
        }
    }

    /**
     * Widens the view to one sample character only when the text is narrower. It always returns
     * the sample's width, even when a wider text leaves the view's width unchanged.
     */
    fun adjustSingleCharWidth(title: LineTextView, text: String, scale: Float): Int {
        val titleWidth = (title.getPaint().measureText(text) * scale)
        val minCText = (title.getPaint().measureText("监") * scale)
        if (titleWidth < minCText) {
            title.width = minCText.toInt() // 设置最小宽度
        }
        return minCText.toInt()
    }

}
