/*
 * Binds a watermark layout to a Water_33_Model. The constructor takes the model from the passed
 * data, from JSON stored under key "33", or from a fresh init() call. It then fills the date,
 * project name, image, a top info list and a bottom unit list, and styles colors, sizes, corner
 * radii and transparency, mostly scaled by model.size. Both nested adapters render rows with the
 * same item layout and call back into the binder for hints and title widths. BottomAdapter reads
 * WatermarkUtils2's title text list to decide highlighting, and the constructor empties that list
 * only when it switches the current model.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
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
import com.quadalin.wannengcamera.info.waterModel.Water_33_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.quadalin.wannengcamera.weight.LineTextView
import com.google.gson.Gson
import java.util.ArrayList

class WatermarkBinder(
    data: Any?,
    view: View,
    showHighlight: Boolean,
    clearMyWeek: Boolean
) {
    /**
     * Holds the model resolved in init; the adapters get the model directly through their
     * constructors rather than through this field.
     */
    var model: BaseWaterModel? = null

    init {
        // 反序列化或初始化模型
        val model = if (data == null) {
            // A stored JSON string takes priority; only when nothing is stored under "33" is a new
            // model created and init() run on it.
            val s = ConfigStore.getInstance().getString("33")
            if (s != null) {
                Gson().fromJson(s, Water_33_Model::class.java)
            } else {
                Water_33_Model().apply { init() }
            }
        } else {
            // Non-null data must be a Water_33_Model; any other type throws ClassCastException
            // here.
            data as Water_33_Model
        }

        // 初始化操作
        WatermarkUtils.initWatermarkView(view)
        this.model = model
        // clearMyWeek makes the date line below use model.week instead of the custom myWeek text.
        if (clearMyWeek && model != null) model.isMyWeek = false
        // The current model is replaced and the title text list cleared only when the current
        // model is of another type; rebinding while a Water_33_Model is current keeps the old list
        // that BottomAdapter compares rows against.
        if (WatermarkUtils2.getCurrentWaterModel() !is Water_33_Model) {
            WatermarkUtils2.setCurrentWaterModel(model)
            WatermarkUtils2.getTitleTextList().clear()
        }

        // UI 绑定
        val recycler = view.findViewById<RecyclerView>(R.id.recycler_33)
        val bottomRc = view.findViewById<RecyclerView>(R.id.bottomRc)
        val projectName = view.findViewById<TextView>(R.id.projectName)
        val tvTime = view.findViewById<TextView>(R.id.tv_time)
        val centerLL = view.findViewById<LinearLayout>(R.id.centerLL)

// 应用字体（支持多个）
        WatermarkUtils2.applyFont(13, tvTime, projectName)
        tvTime.visibility = if (model.iscDate()) View.VISIBLE else View.GONE

        // With an empty patternTime, the SIGN marker is stripped and every space gets the week
        // wrapped in spaces, so "A B" becomes "A <week> B"; with a pattern set, only SIGN is
        // removed.
        val week = if (model.isMyWeek) model.myWeek else model.week
        val dateText = if (TextUtils.isEmpty(model.patternTime)) {
            model.date.replace(MyApplication.init().SIGN, "").replace(" ", " $week ")
        } else {
            model.date.replace(MyApplication.init().SIGN, "")
        }
        tvTime.text = dateText

        // Text size scales linearly: at size 1.5 the date and project name get 14 * 1.5 = 21.
        WatermarkUtils2.styleTextColorSize(14f * model.size, model.textColor, tvTime, projectName)

        // The title background rounds only the first four radius entries and the bottom list
        // background only the last four, both by 3dp times size, e.g. 4.5dp at size 1.5.
        val radius = SizeUtils.dp2px(3f * model.size).toFloat()
        val titleDrawable = WatermarkUtils2.createGradientBackground(
            Color.parseColor(model.titleColor),
            floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        )
        val bottomDrawable = WatermarkUtils2.createGradientBackground(
            Color.parseColor(model.themeColor),
            floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
        )

        projectName.background = titleDrawable
        bottomRc.background = bottomDrawable

        if (model.iscProjectName) {
            projectName.visibility = View.VISIBLE
            WatermarkUtils2.setTextAnimated(projectName,model.projectName , showHighlight)
        } else {
            projectName.visibility = View.GONE
        }

        val imageView = view.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.bindImage( imageView, model)

        // The built list goes straight into TitleAdapter, which casts it to MutableList, so
        // buildInfoList must return a mutable list.
        val infoList = WaterInfoBuilder.buildInfoList(model)
        recycler.adapter = TitleAdapter(model,this, infoList)

        // Rows are added in a fixed order (construction unit, supervising unit, construction
        // organization, design organization, exploration unit), each only when its flag is set;
        // the list is empty when no flag is set.
        val bottomList = ArrayList<TitleTextInfo>().apply {
            if (model.iscConstructionUnit) add(
                TitleTextInfo(
                    model.constructionUnitTitle,
                    model.constructionUnit
                )
            )
            if (model.iscSupervisingUnit) add(
                TitleTextInfo(
                    model.supervisingUnitTitle,
                    model.supervisingUnit
                )
            )
            if (model.iscConstructionOrganization) add(
                TitleTextInfo(
                    model.constructionOrganizationTitle,
                    model.constructionOrganization
                )
            )
            if (model.iscDesignOrganization) add(
                TitleTextInfo(
                    model.designOrganizationTitle,
                    model.designOrganization
                )
            )
            if (model.iscExplorationUnit) add(
                TitleTextInfo(
                    model.explorationUnitTitle,
                    model.explorationUnit
                )
            )
        }
        bottomRc.adapter = BottomAdapter(bottomList, model,this,showHighlight)

        // 中间区域的圆角取决于项目名、图片和底部列表是否显示
        when {
            !model.iscProjectName && !model.isShowPic && bottomList.isNotEmpty() -> {
                centerLL.background = WatermarkUtils2.createGradientBackground(
                    Color.BLACK,
                    floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                )
            }
            !model.iscProjectName && !model.isShowPic && bottomList.isEmpty() -> {
                centerLL.background = WatermarkUtils2.createGradientBackground(
                    Color.BLACK,
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                )
            }
            else -> {
                centerLL.background = WatermarkUtils2.createGradientBackground(
                    Color.BLACK,
                    floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
                )
            }
        }

        // Vertical padding of 5dp times size, e.g. 10dp at size 2, is applied above and below the
        // project name.
        val p = SizeUtils.dp2px(5f * model.size)
        projectName.setPadding(0, p, 0, p)

        WatermarkUtils.scaleViews(model.size, tvTime, recycler, bottomRc)
        WatermarkUtils.applyScaledLayout(tvTime, model.size, align = 4f)

        WatermarkUtils.applyTransparency(model.titleTransparency, projectName)
        WatermarkUtils.applyTransparency(model.bgTransparency, centerLL)
        WatermarkUtils.applyTransparency(model.bottomTransparency, bottomRc)

        // These flags are reset only after all binding above has finished.
        MyApplication.isLocationReady = false
        model.watermark = false
    }

    /**
     * Sets the "请输入" plus title hint only for empty values; a non-empty value leaves whatever hint
     * the recycled view already had.
     */
    fun setHintIfEmpty(hint: String, value: String, tv: TextView) {
        if (value.isEmpty()) tv.hint = "请输入$hint"
    }

    /**
     * Measures the title with the view's current paint, scales it by size, and never returns less
     * than the scaled width of "监理责任人", so short titles share one column width; e.g. 40px versus
     * 60px at size 1.2 sets 72px.
     */
    fun fitWidth(tv: LineTextView, text: String, size: Float): Int {
        val px = tv.paint.measureText(text) * size
        val pxWorker = tv.paint.measureText("监理责任人") * size
        return if (px < pxWorker) pxWorker.toInt().also { tv.setWidth(it) }
        else px.toInt().also { tv.setWidth(it) }
    }

    /**
     * Renders the top info rows with the model's text color and sizes, giving titles a uniform
     * minimum width through the binder.
     */
    class TitleAdapter(private val model: Water_33_Model,val binder: WatermarkBinder,
        data: List<TitleTextInfo>
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_4, (data as MutableList<TitleTextInfo>)) {

        @SuppressLint("ResourceAsColor")
        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
            val color = Color.parseColor(model.textColor)
            val tvTitle = helper.getView<LineTextView>(R.id.title)
            val tvValue = helper.getView<TextView>(R.id.value)
            val tvSym = helper.getView<TextView>(R.id.symbol)
            WatermarkUtils.applyScaledLayout(tvSym, model.size, align = 1f, mt = 4f)
            binder.setHintIfEmpty(item!!.title, item.value, tvValue)
            helper.itemView.setPadding(0, 0, 0, SizeUtils.dp2px(1f))
            // Title, value and symbol all use 11 times size, truncated to an int only for the
            // title.
            tvTitle.setTextSizeDp((11 * model.size).toInt())
            tvTitle.setTextColor(color)
            tvTitle.setFontIndex(13)
            binder.fitWidth(tvTitle, item.title, model.size)
            tvTitle.setDisplayText(item.title)
            tvValue.textSize = 11 * model.size.toFloat()
            tvSym.textSize = 11 * model.size.toFloat()
            tvValue.setTextColor(color)
            tvSym.setTextColor(color)
            WatermarkUtils2.applyFont(13, tvValue, tvSym)
            // Selected rows shift the value up by 1dp with negative top padding; other rows reset
            // it to zero, which matters because the views are recycled.
            if (item.isSelect) tvValue.setPadding(0, SizeUtils.dp2px(-1f), 0, 0) else tvValue.setPadding(0, 0, 0, 0)
            tvValue.text = item.value
        }
    }

    /**
     * Renders the bottom unit rows like TitleAdapter but with half the bottom padding and optional
     * change highlighting.
     */
    class BottomAdapter(
        data: ArrayList<TitleTextInfo>,
        private val model: Water_33_Model,
        private val binder: WatermarkBinder,
        val showHighlight: Boolean
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_4, data) {

        @SuppressLint("ResourceAsColor")
        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
            val color = Color.parseColor(model.textColor)
            val tvTitle = helper.getView<LineTextView>(R.id.title)
            val tvValue = helper.getView<TextView>(R.id.value)
            val tvSym = helper.getView<TextView>(R.id.symbol)
            WatermarkUtils.applyScaledLayout(tvSym, model.size, align = 1f, mt = 4f)
            binder.setHintIfEmpty(item!!.title, item.value, tvValue)
            helper.itemView.setPadding(0, 0, 0, SizeUtils.dp2px(0.5f))
            tvTitle.setTextSizeDp((11 * model.size).toInt())
            tvTitle.setTextColor(color)
            tvTitle.setFontIndex(13)
            binder.fitWidth(tvTitle, item.title, model.size)
            tvTitle.setDisplayText(item.title)
            tvValue.textSize = 11 * model.size.toFloat()
            tvSym.textSize = 11 * model.size.toFloat()
            tvValue.setTextColor(color)
            tvSym.setTextColor(color)
            WatermarkUtils2.applyFont(13, tvValue, tvSym)

            // When highlighting is on, a row animates as highlighted only if no saved entry has
            // the same title and value, so only new or changed pairs are marked; when it is off,
            // false is passed and no row is highlighted.
            if (showHighlight) {
                val isExist = WatermarkUtils2.getTitleTextList().any {
                    it.title == item.title && it.value == item.value
                }
                WatermarkUtils2.setTextAnimated(tvValue,item.value , isExist.not())
            } else {
                WatermarkUtils2.setTextAnimated(tvValue,item.value , showHighlight)
            }


        }
    }
}
