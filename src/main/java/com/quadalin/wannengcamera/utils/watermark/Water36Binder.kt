/*
 * Binds watermark template 36 onto an inflated view. The init block first resolves a
 * Water_36_Model: the one passed in, one loaded from the JSON stored under "36", or a freshly
 * initialised one. It then styles the header, date line, image and three background regions from
 * that model's size, colors and transparency values. Two BaseQuickAdapter subclasses render
 * title/value rows: PlainItemAdapter fills recycler_36 from WaterInfoBuilder's list, and
 * HighlightItemAdapter fills bottomRc with the optional tenement and village rows.
 * WatermarkUtils2.titleTextList is shared state that ItemsRefreshListener refills with the
 * highlight rows after layout, so a later binding can skip animating values that have not changed.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_36_Model
import com.quadalin.wannengcamera.view.OutLineView
import com.quadalin.wannengcamera.weight.LineTextView
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.config.ConfigStore
import com.google.gson.Gson

/**
 * When existingModel is non-null it must be a Water_36_Model, or the cast in init throws
 * ClassCastException. animate decides whether texts go through the animated setter, and
 * setMyWeekFalse forces isMyWeek off before the date text is built.
 */
class Water36Binder(
    existingModel: Any?,
    rootView: View,
    animate: Boolean,
    setMyWeekFalse : Boolean

) {

    /**
     * Holds the resolved model once init has run; it is assigned before the shared state and the
     * views are touched.
     */
    var waterModel: BaseWaterModel? = null

    // ============================ 列表刷新 ============================
    class ItemsRefreshListener(
        private val infos: ArrayList<TitleTextInfo>,
        private val recycler: RecyclerView
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Runs on the first global layout after registration. It replaces the shared titleTextList
         * with the highlight rows from the binding that registered it, then unregisters itself so
         * that later layouts do not overwrite the list again.
         */
        override fun onGlobalLayout() {
            WatermarkUtils2.titleTextList.clear()
            WatermarkUtils2.titleTextList.addAll(infos)
            recycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    // ============================ 适配器1 ============================
    class PlainItemAdapter(
        private val model: Water_36_Model,
        private val owner: Water36Binder,
        data: List<TitleTextInfo>
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_4, (data as MutableList<TitleTextInfo>)) {

        @SuppressLint("ResourceAsColor")
        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
            val info = item!!
            val titleView = helper.getView(R.id.title) as LineTextView
            val valueView = helper.getView(R.id.value) as TextView
            val symbolView = helper.getView(R.id.symbol) as TextView

            val rawTitle = info.title
            // Rows of type 4 titled 地点 are relabelled 巡检地点, and the empty hint, the width fit and
            // the drawn text all use that label.
            val displayTitle =
                if (rawTitle == "地点" && info.type == 4) "巡检地点" else rawTitle

            WatermarkUtils.helper.applyTextSize(
                symbolView,
                model.size,
                divisor = 1.0f,
                right = 4f
            )

            owner.showEmptyHint(displayTitle, info.value, valueView)

            // Plain rows get a 1 dp bottom gap and highlight rows get 1.5 dp, so the two lists are
            // spaced differently.
            helper.itemView.setPadding(0, 0, 0, SizeUtils.dp2px(1f))

            // The title size is 11 × model.size truncated to whole dp, while value and symbol keep
            // the float. For example, size 1.3 gives a 14 dp title but 14.3 for the value.
            titleView.setTextSizeDp((11 * model.size).toInt())
            titleView.setTextColor(Color.parseColor(model.textColor))
            titleView.setFontIndex(13)
            titleView.setMargin(1)
            titleView.setShadow(true)
            // The width is measured with the title view's paint after the size and font calls
            // above, so those calls must stay before this one.
            owner.fitTextWidth(titleView, displayTitle, model.size)
            titleView.displayText = displayTitle

            valueView.textSize = 11f * model.size
            symbolView.textSize = 11f * model.size
            valueView.setTextColor(Color.parseColor(model.textColor))
            symbolView.setTextColor(Color.parseColor(model.textColor))
            WatermarkUtils2.applyFont(13,symbolView, valueView)
            // Values in this list are always set directly, so these rows never animate, whatever
            // the binder's animate flag is.
            valueView.text = info.value
            WatermarkUtils2.applyShadowSoft(symbolView,valueView)
        }
    }

    // ============================ 适配器2 ============================
    class HighlightItemAdapter(
        data: ArrayList<TitleTextInfo>,
        private val model: Water_36_Model,
        private val owner: Water36Binder,
        private val animate: Boolean
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_4, data) {

        @SuppressLint("ResourceAsColor")
        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
            val info = item!!
            val titleView = helper.getView(R.id.title) as LineTextView
            val valueView = helper.getView(R.id.value) as TextView
            val symbolView = helper.getView(R.id.symbol) as TextView

            WatermarkUtils.helper.applyTextSize(
                symbolView,
                model.size,
                divisor = 1f,
                right = 4f
            )


            // Highlight rows use the raw title; the 地点 relabelling applies only to the plain list.
            owner.showEmptyHint(info.title, info.value, valueView)

            helper.itemView.setPadding(0, 0, 0, SizeUtils.dp2px(1.5f))

            titleView.setTextSizeDp((11 * model.size).toInt())
            titleView.setTextColor(Color.parseColor(model.textColor))
            titleView.setFontIndex(13)
            titleView.setMargin(1)
            titleView.setShadow(true)
            owner.fitTextWidth(titleView, info.title, model.size)
            titleView.displayText = info.title

            valueView.textSize = 11f * model.size
            symbolView.textSize = 11f * model.size
            valueView.setTextColor(Color.parseColor(model.textColor))
            symbolView.setTextColor(Color.parseColor(model.textColor))
            WatermarkUtils2.applyFont(13,symbolView, valueView)
            // When animating, a row whose title and value both match an entry saved by
            // ItemsRefreshListener is set without animation. As a result, only rows that are new
            // or have changed animate.
            if (animate) {
                // 与上次内容相同的条目不做动画
                for (element in WatermarkUtils2.titleTextList) {

                    if (info.title == element.title && element.value == info.value) {
                        WatermarkUtils2.setTextAnimated(valueView, info.value, false)
                        WatermarkUtils2.applyShadowSoft(symbolView,valueView)
                        // The early return skips the trailing shadow call, which is why the shadow
                        // is applied just above it.
                        return
                    }
                }
                WatermarkUtils2.setTextAnimated(valueView, info.value, animate)
            } else {
                // In this branch animate is false, so the value is set without animation.
                WatermarkUtils2.setTextAnimated(valueView, info.value, animate)
            }

            WatermarkUtils2.applyShadowSoft(symbolView,valueView)
        }
    }

    /**
     * Only an empty value sets the hint "请输入" + title; a non-empty value leaves the hint
     * untouched.
     */
    fun showEmptyHint(title: String, value: String, textView: TextView) {
        if (value.isEmpty()) {
            textView.hint = "请输入$title"
        }
    }

    /**
     * Gives every title at least the width of the reference label 监理责任人, with both widths
     * multiplied by scale, so the value columns line up. Take a reference of 55 px and scale 1.2,
     * which gives 66: a two-character title measuring 22 px becomes 26.4 < 66, so its width is 68.
     * A title measuring 70 px becomes 84 and keeps that width.
     */
    fun fitTextWidth(texts: LineTextView, s: String, scale: Float) {
        val textPx = texts.paint.measureText(s) * scale
        val refPx = texts.paint.measureText("监理责任人") * scale
        if (textPx < refPx) {
            if (s.length == 2) {
                texts.width = refPx.toInt() + 2
            } else {
                texts.width = refPx.toInt()
            }
        } else {
            texts.width = textPx.toInt()
        }
    }

    // ============================ 初始化 ============================
    init {

        // The order is: the caller's model, then the stored JSON for template "36", then a new
        // model with init() applied.
        val model: Water_36_Model =
            if (existingModel == null) {
                val json = ConfigStore.getInstance().getModelJson("36")
                if (json != null) {
                    Gson().fromJson(json, Water_36_Model::class.java)
                } else {
                    Water_36_Model().apply { init() }
                }
            } else {
                existingModel as Water_36_Model
            }

        val utils = WatermarkUtils.helper
        utils.initViewStyle(rootView)

        waterModel = model


        // This must run before the date block, where isMyWeek picks myWeek over week.
        if (setMyWeekFalse && model != null) {
            model.isMyWeek = false
        }
        // When switching from another template, this model becomes current and the saved rows are
        // cleared, so rows from a different template never suppress animation. If the current
        // model is already a Water_36_Model, neither the model reference nor the list is replaced.
        if (WatermarkUtils2.currentWaterModel !is Water_36_Model){
            WatermarkUtils2.currentWaterModel = model
            WatermarkUtils2.titleTextList.clear()
        }


        // 控件
        val recycler36 = rootView.findViewById<RecyclerView>(R.id.recycler_36)
        val bottomRc = rootView.findViewById<RecyclerView>(R.id.bottomRc)
        val projectName = rootView.findViewById<TextView>(R.id.projectName)
        val tvTime = rootView.findViewById<TextView>(R.id.tv_time)
        val centerLL = rootView.findViewById<LinearLayout>(R.id.centerLL)


        WatermarkUtils2.applyFont(13,projectName, tvTime)

        WatermarkUtils2.applyShadowSoft(tvTime)
        // With size 1 the time and project name use 14; with size 1.5 they use 21.
        val fontScale = 14f * model.size

        WatermarkUtils2.styleTextColorSize(
            fontScale,
            model.textColor,
            tvTime, projectName
        )

        // The corner radius is 3 dp × size. The header receives it in the first four entries and
        // zeros in the last four, and the bottom list gets the reverse, so the two pieces frame
        // the block between them.
        val radious = SizeUtils.dp2px(3f * model.size).toFloat()

        val projectNameDrawable = WatermarkUtils2.createGradientBackground(
            Color.parseColor(model.titleColor),
            floatArrayOf(radious, radious, radious, radious, 0f, 0f, 0f, 0f)
        )

        val bottomDrawable = WatermarkUtils2.createGradientBackground(
            Color.parseColor(model.themeColor),
            floatArrayOf(0f, 0f, 0f, 0f, radious, radious, radious, radious)
        )

        projectName.background = projectNameDrawable
        bottomRc.background = bottomDrawable

        if (model.iscTitle) {
            projectName.visibility=View.VISIBLE
            WatermarkUtils2.setTextAnimated(projectName, model.title, animate)
        } else {
            projectName.visibility=View.GONE
        }

        val imageView = rootView.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.bindImage(imageView, model)

        // With no patternTime, every space in the formatted date is replaced by space-week-space,
        // so a date and time separated by one space get the weekday between them. With a custom
        // pattern, no weekday is added.
        if (model.iscDate()) {
            val week = if (model.isMyWeek) model.myWeek else model.week
            val date = model.date
            val default = DataUtils.formatDate(date)

            val show = if (TextUtils.isEmpty(model.patternTime)) {
                default.replace(" ", " $week ")
            } else {
                default
            }

            WatermarkUtils2.setTextAnimated(tvTime, show, animate)
            tvTime.visibility=View.VISIBLE
        } else {
            tvTime.visibility=View.GONE
        }

        val planList = WaterInfoBuilder.Companion.buildTitleInfos(model)
        recycler36.adapter = PlainItemAdapter(model, this, planList)

        val highlightList = arrayListOf<TitleTextInfo>()

        // Highlight rows are added in a fixed order, tenement first and then village name, and
        // each appears only when its switch is on.
        if (model.iscTenement) {
            highlightList.add(
                TitleTextInfo(
                    model.tenementTitle,
                    model.tenement,
                    model.tenement.isNullOrEmpty()
                )
            )
        }


        if (model.iscVillageName) {
            highlightList.add(
                TitleTextInfo(
                    model.villageNameTitle,
                    model.villageName,
                    model.villageName.isNullOrEmpty()
                )
            )
        }


        val highlightAdapter = HighlightItemAdapter(highlightList, model, this, animate)

        bottomRc.layoutManager = LinearLayoutManager(rootView.context)
        bottomRc.adapter = highlightAdapter

        // The saved list is filled only after this layout pass, so the comparison in
        // HighlightItemAdapter during the current bind still sees the previous binding's rows.
        recycler36.viewTreeObserver.addOnGlobalLayoutListener(
            ItemsRefreshListener(highlightList, recycler36)
        )


        // 根据上下是否还有内容决定中间区域的圆角
        if (
            !model.iscProjectName
            && !model.isShowPic
            && highlightList.isNotEmpty()
        ) {
                // There is no header or picture but there are bottom rows, so only the entries
                // paired with the top corners are rounded.
                centerLL.background =
                    WatermarkUtils2.createGradientBackground(
                        Color.BLACK,
                        floatArrayOf(radious, radious, radious, radious, 0f, 0f, 0f, 0f)
                    )
        }else if (
            model.iscProjectName
            || model.isShowPic
        ){
            // A header or picture is present, so the radius goes on the entries paired with the
            // bottom corners.
            centerLL.background =
                WatermarkUtils2.createGradientBackground(
                    Color.BLACK,
                    floatArrayOf(0f, 0f, 0f, 0f, radious, radious, radious, radious)
                )
        }
        else if (
            !model.iscProjectName
            && !model.isShowPic
            && highlightList.isEmpty()
        ) {
            // Nothing is above or below, so all eight entries get the radius. These three branches
            // cover every combination of the flags and the list state.
            centerLL.background =
                WatermarkUtils2.createGradientBackground(
                    Color.BLACK,
                    floatArrayOf(radious, radious, radious, radious, radious, radious, radious, radious)
                )
        }


        // The vertical padding is 5 dp × size; for example, size 2 gives 10 dp above and below the
        // title.
        val tPad = SizeUtils.dp2px(5f * model.size)
        projectName.setPadding(0, tPad, 0, tPad)

        utils.applyViewSizes(
            model.size,
            tvTime,
            recycler36,
            bottomRc
        )

        utils.applyTextSize(
            tvTime,
            model.size,
            divisor = 4f
        )

        // Each region takes its own transparency value from the model: the title, the centre
        // background and the bottom list.
        utils.applyTransparency(
            model.titleTransparency,
            projectName
        )

        utils.applyTransparency(
            model.bgTransparency,
            centerLL
        )

        utils.applyTransparency(
            model.bottomTransparency,
            bottomRc
        )

        // Both flags are cleared only after every view above has been bound.
        MyApplication.isLocationReady = false
        model.watermark = false
    }
}
