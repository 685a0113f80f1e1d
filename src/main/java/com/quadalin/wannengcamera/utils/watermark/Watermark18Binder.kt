/*
 * Builds the template-18 watermark on an already inflated root view. It resolves a Water_18_Model,
 * sizes and colours each view by model.size, shows or hides blocks according to the model's
 * switches, and fills a RecyclerView with one row per enabled text field. The list returned by
 * WatermarkUtils2.getTitleTextList() is shared state between binders: it is reset when the current
 * model was not template 18, rows matching an entry in it are not animated again, and it is
 * refilled with this binder's rows after the first layout pass.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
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
import com.quadalin.wannengcamera.info.waterModel.Water_18_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.google.gson.Gson

/**
 * 模板 18 的数据绑定与样式更新。
 */
class Watermark18Binder(
    modelBase: Any?,
    rootView: View,
    isA: Boolean,
    setMyWeekFalse: Boolean
) {
    /**
     * Exposes the model that was actually bound; init always assigns it, so it is read as null
     * only during construction.
     */
    var model: BaseWaterModel? = null

    init {
        // An explicit modelBase wins and must be a Water_18_Model, otherwise the cast throws
        // ClassCastException; without one, the JSON saved under key "18" is deserialized, and with
        // no saved JSON a fresh model takes its defaults from init().
        val model = if (modelBase == null) {
            val jsonModel = ConfigStore.getInstance().getConfigJson("18")
            if (jsonModel != null) {
                Gson().fromJson(jsonModel, Water_18_Model::class.java)
            } else {
                Water_18_Model().also { it.init() }
            }
        } else {
            modelBase as Water_18_Model
        }

        val helper = WatermarkUtils
        helper.prepareView(rootView)
        this.model = model

        if (setMyWeekFalse && model != null) {
            model.isMyWeek = false
        }

        // Coming from another template, the remembered rows are dropped so rows from that template
        // cannot suppress animations here; staying on template 18 keeps them, so unchanged rows
        // are not animated again.
        if (WatermarkUtils2.getCurrentWaterModel() !is Water_18_Model) {
            WatermarkUtils2.setCurrentWaterModel(model)
            WatermarkUtils2.getTitleTextList().clear()
        }

        val icon: ImageView = rootView.findViewById(R.id.icon_1)
        val title: TextView = rootView.findViewById(R.id.tv_title)
        val date: TextView = rootView.findViewById(R.id.tv_date)
        val safety: TextView = rootView.findViewById(R.id.safety)
        val groupSafety: LinearLayout = rootView.findViewById(R.id.group_safety)
        val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
        val view18: View = rootView.findViewById(R.id.view_18)
        val ll18: LinearLayout = rootView.findViewById(R.id.linear_18)

        val topPadding = SizeUtils.dp2px(4.0f)
        val horizontalPadding = SizeUtils.dp2px(10.0f)
        title.setPadding(horizontalPadding, topPadding, horizontalPadding, topPadding)
        helper.applyLayoutStyle(view18, model.size, 2)

        helper.applyLayoutMargins(view18, model.size, leftValue = 3.0f, topValue = 1.0f)
        helper.applyLayoutMargins(safety, model.size, rightValue = 2.0f)
        helper.applyLayoutMargins(ll18, model.size, leftValue = -5.0f)
        // The icon side is 14dp in pixels times model.size, so at size 1.5 it is one and a half
        // times the 14dp pixel count in both directions.
        WatermarkUtils2.setViewSize(
            icon,
            (model.size * SizeUtils.dp2px(14.0f)).toInt(),
            (model.size * SizeUtils.dp2px(14.0f)).toInt()
        )

        // Text sizes scale linearly with model.size, giving 45, 17 and 12 at size 1.0; only the
        // date follows model.textColor, while the title and safety text stay white.
        WatermarkUtils2.styleTextColorSize(model.size * 45.0f, model.textColor, date)
        WatermarkUtils2.styleTextColorSize(model.size * 17.0f, "#FFFFFF", title)
        WatermarkUtils2.styleTextColorSize(model.size * 12.0f, "#FFFFFF", safety)
        WatermarkUtils2.setShadowWithColor(1.0f, 1.0f, 1.0f, "#55555555", date, title)

        val imageView = rootView.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.bindImage(imageView, model)

        if (model.iscTitle) {
            title.text = model.title
            title.visibility = View.VISIBLE
        } else {
            title.visibility = View.GONE
        }

        if (model.iscDate()) {
            // The large date shows only the last five characters of getDate(), so a 16-character
            // value yields substring(11); a value shorter than five characters makes substring
            // throw.
            val dateText = model.getDate().substring(model.getDate().length - 5)
            WatermarkUtils2.setTextAnimated(date, dateText, isA)
            date.visibility = View.VISIBLE
        } else {
            date.visibility = View.GONE
        }

        if (model.iscSafety) {
            WatermarkUtils2.setTextAnimated(safety, model.safety, isA)
            groupSafety.visibility = View.VISIBLE
        } else {
            groupSafety.visibility = View.GONE
        }

        // Rows are added in fixed order: date, coordinates, address, remark. Every title is empty,
        // so rows differ only by value.
        val loLaList = ArrayList<TitleTextInfo>()
        if (model.iscDate()) {
            val week = if (model.isMyWeek) model.myWeek else model.week
            // The date row takes the first ten characters of getDate() plus the custom week when
            // isMyWeek is set, else the computed week; a date shorter than ten characters throws
            // here.
            loLaList.add(TitleTextInfo("", model.getDate().subSequence(0, 10).toString() + " " + week))
        }
        if (model.isCLoLa) {
            loLaList.add(TitleTextInfo("", DataUtils.formatText(model.loLa)))
        }
        if (model.iscAddress()) {
            loLaList.add(TitleTextInfo("", model.address))
        }
        if (model.iscRemark) {
            loLaList.add(TitleTextInfo("", model.remark))
        }

        val baseAdapter: BaseQuickAdapter<TitleTextInfo, BaseViewHolder> = object : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(
            R.layout.item_title_text,
            loLaList
        ) {
            // Each row is styled at 14 × model.size in the model's text colour, with a scaled
            // right margin of 5.
            override fun convert(holder: BaseViewHolder, item: TitleTextInfo) {
                holder.setVisible(R.id.title, true)
                val contentTextView = holder.getView<TextView>(R.id.value)
                WatermarkUtils.applyLayoutMargins(contentTextView, model.size, rightValue = 5.0f)
                WatermarkUtils2.styleTextColorSize(model.size * 14.0f, model.textColor, contentTextView)
                holder.itemView.setPadding(0, 0, 0, 0)
                contentTextView.maxWidth = Int.MAX_VALUE

                // A row is animated only when no remembered entry matches both its title and
                // value. Matched rows are set without animation and return early after their
                // shadow, so both paths end with the same shadow.
                if (isA) {
                    // 已显示过的条目不再播放动画
                    var shouldAnimate = true
                    for (titleTextInfo in WatermarkUtils2.getTitleTextList()) {
                        if (item?.title == titleTextInfo.title && titleTextInfo.value == item?.value) {
                            shouldAnimate = false
                            break
                        }
                    }
                    if (shouldAnimate) {
                        WatermarkUtils2.setTextAnimated(contentTextView, item!!.value, true)
                    } else {
                        WatermarkUtils2.setTextAnimated(contentTextView, item!!.value, false)
                        WatermarkUtils2.setShadowWithColor(1.0f, 1.0f, 1.0f, "#55555555", contentTextView)
                        return
                    }
                } else {
                    WatermarkUtils2.setTextAnimated(contentTextView, item!!.value, false)
                }
                WatermarkUtils2.setShadowWithColor(1.0f, 1.0f, 1.0f, "#55555555", contentTextView)
            }
        }
        recyclerView.adapter = baseAdapter

        // 布局完成后记录当前显示的条目
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                WatermarkUtils2.getTitleTextList().clear()
                WatermarkUtils2.getTitleTextList().addAll(loLaList)
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // Binding ends by clearing MyApplication.isLocationReady and calling setWatermark(false)
        // on the model.
        MyApplication.isLocationReady = false
        model.setWatermark(false)
    }
}
