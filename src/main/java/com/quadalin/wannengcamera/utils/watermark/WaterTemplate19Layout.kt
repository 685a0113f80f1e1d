/*
 * Builds the template 19 watermark, taking the model from `data`, from JSON stored under "19", or
 * from a new initialised model. It scales images, margins and text by the model's size and fills a
 * title bar with the date and project name. A middle `RecyclerView` shows the rows returned by
 * `WaterInfoBuilder.buildItems`, and a bottom one shows the enabled unit fields through
 * `Water19Adapter`. `Water19LayoutListener` then saves the bottom rows into the shared
 * `WatermarkUtils2.titleTextList`, and the next build compares against that list so unchanged rows
 * skip animation.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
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
import com.quadalin.wannengcamera.info.waterModel.Water_19_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.weight.LineTextView
import com.google.gson.Gson

class WaterTemplate19Layout(data: Any?, view: View, changeAnimation: Boolean) {

    var waterModel: BaseWaterModel? = null
    /**
     * Passed to `WatermarkUtils2.orDefault` alongside each unit value when the bottom rows are
     * assembled.
     */
    val hint = "点击编辑本条内容"

    init {
        // A non-null `data` must be a `Water_19_Model` or the cast throws; null falls back to
        // saved JSON, then to a new model set up by `init()`.
        val model = data as Water_19_Model?
            ?: run {
                val json = ConfigStore.getInstance().getString("19")
                if (json != null) {
                    Gson().fromJson(json, Water_19_Model::class.java)
                } else {
                    Water_19_Model().apply { init() }
                }
            }
        WatermarkUtils.helper.prepareWatermarkView(view)
        this.waterModel = model
        // Coming from another template, the shared model is replaced and the saved rows are
        // cleared. As a result, no bottom row of this first build counts as unchanged, and every
        // row animates when `changeAnimation` is true.
        if (WatermarkUtils2.currentWaterModel !is Water_19_Model) {
            WatermarkUtils2.currentWaterModel = model
            WatermarkUtils2.titleTextList.clear()
        }
        val centerRc = view.findViewById<RecyclerView>(R.id.centerRc)
        val bottomRc = view.findViewById<RecyclerView>(R.id.bottomRc)
        val projectName = view.findViewById<TextView>(R.id.projectName)
        val tvTime = view.findViewById<TextView>(R.id.tv_time)
        val projectNameLL = view.findViewById<LinearLayout>(R.id.projectNameLL)
        val isTitleBg = view.findViewById<LinearLayout>(R.id.title_bg)
        val icon = view.findViewById<ImageView>(R.id.icon_2)
        val img = view.findViewById<ImageView>(R.id.water_19_img)
        val linear19 = view.findViewById<LinearLayout>(R.id.linear_19)
        WatermarkUtils.helper.scaleImageSize(img, model.size, 15, 14)
        WatermarkUtils.helper.scaleImageSize(icon, model.size, 15, 14)
        WatermarkUtils.helper.scaleMargins(img, model.size, right = 13f, bottom = 3f)
        WatermarkUtils.helper.scaleMargins(icon, model.size, right = 13f, bottom = 6f)
        WatermarkUtils.helper.scaleMargins(linear19, model.size, left = 3f)

        projectName.setPadding(
            SizeUtils.dp2px(3F * model.size),
            SizeUtils.dp2px(3F * model.size),
            SizeUtils.dp2px(3F * model.size),
            SizeUtils.dp2px(3F * model.size)
        )



        WatermarkUtils2.styleTextColorSize(model.size * 14F, "#FFFFFF",projectName)
        WatermarkUtils2.styleTextColorSize(model.size * 11F, "#FFFFFF",tvTime)
        // Inserts "A6" as the alpha pair after '#', so "#0050F1" becomes "#A60050F1", which
        // matches the default case and is swapped for "#CC3d78bf". `parseColor` accepts the result
        // only when `textColor` is '#' plus six hex digits.
        val sb = StringBuffer(model.textColor)
        sb.insert(1,"A6")
        //加上A6透明度，默认蓝色时换成固定颜色
        if(sb.toString()=="#A60050F1"){
            sb.replace(0,sb.count(),"#CC3d78bf")
        }
        // The title bar and the bottom list share this translucent colour.
        isTitleBg.setBackgroundColor(Color.parseColor(sb.toString()))
        bottomRc.setBackgroundColor(Color.parseColor(sb.toString()))
        if (model.iscDate()) {
            WatermarkUtils2.setTextAnimated(tvTime, model.date,changeAnimation)
            tvTime.visibility = View.VISIBLE
        } else {
            tvTime.visibility = View.GONE
        }
        if (model.iscProjectName) {
            projectNameLL.visibility = View.VISIBLE
            // `INVISIBLE` keeps the icon's space in the project-name row, while the `GONE` branch
            // removes both.
            icon.visibility =View.INVISIBLE
            WatermarkUtils2.setTextAnimated(projectName,model.projectName,changeAnimation)
        } else {
            projectNameLL.visibility =View.GONE
            icon.visibility =View.GONE
        }

        //时间和项目名都不显示时去掉背景
        if (!model.iscDate() && !model.iscProjectName) {
            isTitleBg.setBackground(null)
        }

        // Two dp are converted to pixels first and then scaled, e.g. 6 px at density 3 times size
        // 1.5 gives 9 px; both lists pad their rows with this value.
        val padding = (SizeUtils.dp2px(2F) * model.size).toInt()//top与bottom间距
        //中间
        val centerList = WaterInfoBuilder.buildItems(model)
        // The middle-list adapter captures `model`, `view` and `padding`, and passes each title
        // through `setTextWidth` so the values start at the same x position.
        val centerAdapter = object : c_2<TitleTextInfo, e_2>(R.layout.item_line_text_2, centerList) {
            @SuppressLint("ResourceAsColor")
            override fun B(helper: e_2, item: TitleTextInfo?) {
                helper.u0(R.id.value, K.resources.getColor(R.color.color_3C3B4B)).x0(R.id.line, true)
                val value = helper.Q(R.id.value) as TextView
                val title = helper.Q(R.id.title) as LineTextView
                setTextWidth(title, item!!.title)
                // Title and value both use 10 scaled by size, e.g. 10 × 1.2 = 12; the title
                // receives it truncated to an Int.
                title.setTextSizeDp((10 * model.size).toInt())
                title.setTextColor(ContextCompat.getColor(view.context, com.quadalin.wannengcamera.R.color.color_384F77))
                title.setDisplayText(item.title)
                value.textSize = 10 * model.size
                title.setFakeBold(true)
                value.paint.isFakeBoldText = true
                helper.itemView.setPadding(0, padding, 0, padding)
                value.text = item.value
                val llItem19 = helper.Q(R.id.linear_item_19) as LinearLayout
                val symbol = helper.Q(R.id.symbol) as TextView
                WatermarkUtils.helper.scaleMargins(llItem19, model.size, left = 3f, right = 8f)
                symbol.textSize = 12 * model.size
            }
        }
        centerRc.setAdapter(centerAdapter)
        // Bottom rows keep a fixed order: construction, supervising, construction organization,
        // design and exploration unit, each added only when its flag is on and carrying its own
        // title.
        val list = ArrayList<TitleTextInfo>()
        //拼接底部条目数据
        if (model.iscConstructionUnit) {
            list.add(TitleTextInfo(model.constructionUnitTitle, WatermarkUtils2.orDefault(model.constructionUnit, hint)))
        }
        if (model.iscSupervisingUnit) {
            list.add(TitleTextInfo(model.supervisingUnitTitle, WatermarkUtils2.orDefault(model.supervisingUnit, hint)))
        }
        if (model.iscConstructionOrganization) {
            list.add(
                TitleTextInfo(
                    model.constructionOrganizationTitle,
                    WatermarkUtils2.orDefault(model.constructionOrganization, hint)
                )
            )
        }
        if (model.iscDesignOrganization) {
            list.add(TitleTextInfo(model.designOrganizationTitle, WatermarkUtils2.orDefault(model.designOrganization, hint)))
        }
        if (model.iscExplorationUnit) {
            list.add(TitleTextInfo(model.explorationUnitTitle, WatermarkUtils2.orDefault(model.explorationUnit, hint)))
        }

        // Receives this instance so it can call `setTextWidth`, plus the padding and the animation
        // flag used on every bind.
        val adapter19 = Water19Adapter(list, this, model, view, padding, changeAnimation)

        bottomRc.setAdapter(adapter19)
        // The callback fires after the layout pass in which rows are bound, so while binding,
        // `titleTextList` still holds the previous build's rows.
        bottomRc.viewTreeObserver.addOnGlobalLayoutListener(Water19LayoutListener(list, bottomRc))
        MyApplication.isLocationReady=false
        waterModel?.watermark = false
    }

    class Water19Adapter(
        layout: List<TitleTextInfo>?,
        private val holder: WaterTemplate19Layout,
        private val model: Water_19_Model,
        private val view: View,
        private val padding: Int,
        private val changeAnimation: Boolean,
    ) :
        c_2<TitleTextInfo, e_2>(R.layout.item_line_text, layout) {
        @SuppressLint("ResourceAsColor")
        override fun B(helper: e_2, item: TitleTextInfo?) {
            helper.x0(R.id.symbol, false)
            val value = helper.Q(R.id.value) as TextView
            val title = helper.Q(R.id.title) as LineTextView
            holder.setTextWidth(title, item!!.title)
            title.setTextSizeDp((10 * model.size).toInt())
            title.setTextColor(ContextCompat.getColor(view.context, com.quadalin.wannengcamera.R.color.color_F9DC88))
            title.setDisplayText(item.title)
            value.textSize = 10 * model.size
            title.setFakeBold(true)
            value.paint.isFakeBoldText = true
            helper.itemView.setPadding(0, padding, 0, padding)
            value.setPadding(0, padding, 0, padding)
            // With animation requested, a row whose title and value both equal a saved entry is
            // set without animation, and `return` leaves `B` immediately; any other row animates.
            // For example, if only the supervising unit's value changed, only that row animates.
            if (changeAnimation) {
                // 条目未变化时不播放动画
                WatermarkUtils2.titleTextList.forEach {
                    if ( it.title == item.title&&it.value==item.value) {
                        WatermarkUtils2.setTextAnimated(value,item.value,false)
                        return
                    }
                }
                WatermarkUtils2.setTextAnimated(value,item.value,changeAnimation)
            } else {
                WatermarkUtils2.setTextAnimated(value,item.value,changeAnimation)
            }
            val symbol = helper.Q(R.id.symbol) as TextView
            symbol.textSize = 12 * model.size
        }

    }

    /**
     * Replaces `titleTextList` with the bottom rows on the first global layout and then
     * unregisters itself; the middle rows are never recorded.
     */
    class Water19LayoutListener(var list: ArrayList<TitleTextInfo>, var recycler102: RecyclerView) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            WatermarkUtils2.titleTextList.clear()
            WatermarkUtils2.titleTextList.addAll(list)
            recycler102.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * Title width is at least the measured width of five of the reference glyph, so a
     * two-character title still gets that five-glyph width and the values line up. The second
     * check compares the measured title width against twelve such glyphs.
     */
    fun setTextWidth(title: LineTextView, string: String) {
        // A three-glyph title measures below the five-glyph width and is widened to it. A
        // fifteen-glyph title keeps its own width at the first check and is then clamped to the
        // twelve-glyph width.
        val titleWidth = title.paint.measureText(string)
        val width = title.paint.measureText("啊啊啊啊啊")
        if (titleWidth < width) {
            title.width = width.toInt()
        } else {
            title.width = titleWidth.toInt()
        }
        val maxWidth = title.paint.measureText("啊啊啊啊啊啊啊啊啊啊啊啊")
        if (titleWidth > maxWidth) {
            title.width = maxWidth.toInt()
        }
    }

}
