/*
 * Binds the type-65 watermark model onto an already inflated view. The constructor resolves the
 * model and registers it in the shared WatermarkUtils2 state. It then styles the title, time,
 * date, week and line views with sizes, margins and padding scaled by model.size, and picks their
 * visibility from the date and time flags. Last, it fills a RecyclerView of icon and value rows
 * through Water65Adapter. After the first layout pass, it copies a fresh info list into
 * WatermarkUtils2.titleTextList. applyMargins works only on views whose layoutParams are
 * ConstraintLayout.LayoutParams.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_65_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

@SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
class Water65Binder(
    data: Any?,
    parentView: View,
    setScreenView: Boolean,
    isA: Boolean
) {

    /**
     * Holds the model that the constructor resolves; the layout listener rebuilds the info list
     * from this field rather than from the local variable.
     */
    var model: BaseWaterModel ?= null

    init {
        // The model comes from one of three sources, in order: the passed data cast to
        // Water_65_Model, else the string stored under key "65" passed through Gson().fromJson, else a new
        // Water_65_Model after init().
        val model = if (data == null) {
            val model = ConfigStore.getInstance().getString("65")
            if (model != null) {
                Gson().fromJson(model, Water_65_Model::class.java)
            } else {
                val model = Water_65_Model()
                model.init()
                model
            }
        } else data as Water_65_Model

        WatermarkUtils.setScreenView(parentView)

        this.model = model

        // With isA set, the standard week text is always shown, because isMyWeek is cleared before
        // the week branch below reads it.
        if (isA && model != null) {
            model.isMyWeek = false
        }

        // Only a switch from another watermark type replaces the shared model and empties the
        // shared title list; rebinding a 65 watermark leaves the earlier shared model object in
        // place.
        if (WatermarkUtils2.currentWaterModel !is Water_65_Model) {
            WatermarkUtils2.currentWaterModel = model
            WatermarkUtils2.titleTextList.clear()
        }


        //结构：标题，日期，tiem，week,line
        val titleText: TextView = parentView.findViewById(R.id.item_65_title)
        titleText.text = model.title
        // The title is always white at 17 × size, while the other texts take model.textColor.
        WatermarkUtils2.styleTextColorSize(model.size * 17f, "#FFFFFF", titleText)
        titleText.visibility =
            if (model.iscTitle) View.VISIBLE else View.GONE

        val dateText: TextView = parentView.findViewById(R.id.item_65_date)
        val timeText: TextView = parentView.findViewById(R.id.item_65_time)
        val weekText: TextView = parentView.findViewById(R.id.item_65_week)
        val line: View = parentView.findViewById(R.id.item_65_line)
        val constraint = parentView.findViewById<ConstraintLayout>(R.id.item_65_con)


        val drawableLayout = parentView.findViewById<LinearLayout>(R.id.linear_65_width)

        //颜色背景以及字号
        WatermarkUtils2.styleTextColorSize(model.size * 30f, model.textColor, timeText)
        WatermarkUtils2.styleTextColorSize(model.size * 14f, model.textColor, weekText, dateText)
        // Color.parseColor throws IllegalArgumentException if textColor is not a parseable colour
        // string.
        line.setBackgroundColor(Color.parseColor(model.textColor))
        val drawableBg = parentView.context.getDrawable(R.mipmap.water_65_bg)
        // SRC_ATOP keeps the drawable's own alpha shape but paints it in the text colour; a null
        // drawable skips the tint and leaves the layout with no background.
        drawableBg?.setColorFilter(
            Color.parseColor(model.textColor),
            PorterDuff.Mode.SRC_ATOP
        )

        drawableLayout.background = drawableBg
        //字体
        WatermarkUtils2.applyFont(13, dateText, titleText, weekText, timeText)

        WatermarkUtils2.applyShadowSoft(timeText, weekText)
        //透明度
        WatermarkUtils.setBgAlpha(model.bgTransparency, drawableLayout, titleText, line)
        //MARGIN
        WatermarkUtils.setMargins(titleText, model.size, imageMarginLeft = 7f)
        // All of these margins scale with size; at size 1.2 the line gets left and right margins
        // of 6dp each before dp2px.
        applyMargins(timeText, model.size, 2f)
        applyMargins(line, model.size, 0f, 5f, 5f)
        applyMargins(weekText, model.size, 0f, 8f, 0f)
        applyMargins(dateText, model.size, 0f, 8f, 0f)

        WatermarkUtils.setLineStyle(line, model.size, 2, 30)
        // Padding scales with size, so size 1.2 gives 6f before conversion by SizeUtils.dp2px.
        val textPadding = model.size * 5f
        val textPaddingInt = SizeUtils.dp2px(textPadding)
        titleText.setPadding(
            textPaddingInt,
            textPaddingInt,
            textPaddingInt,
            textPaddingInt
        )

        // With only the time on, the date, week and line become INVISIBLE rather than GONE, so
        // they keep their layout space. With both off, the whole constraint block is hidden. Any
        // other case shows all four.
        if (!model.iscDate() && model.iscTime()) {
            dateText.visibility = View.INVISIBLE
            weekText.visibility = View.INVISIBLE
            line.visibility = View.INVISIBLE
        } else if (!model.iscDate() && !model.iscTime()) {
            constraint.visibility = View.GONE
        } else {
            dateText.visibility = View.VISIBLE
            weekText.visibility = View.VISIBLE
            line.visibility = View.VISIBLE
            constraint.visibility = View.VISIBLE
        }

        dateText.text = model.date
        timeText.text = model.time

        // Time visibility is set apart from the branch above, so a date-only model hides the time
        // while the date row stays visible.
        timeText.visibility = if (model.iscTime()) View.VISIBLE else View.GONE

        if (model.isMyWeek) {
            weekText.text = model.myWeek
        } else {
            weekText.text = model.week
        }


        val recyclerView: RecyclerView = parentView.findViewById(R.id.item_65_recycler)
        // The adapter gets the local non-null model for styling, and its rows are built from the
        // same model through the field.
        val adapter = Water65Adapter(model, DataUtils.buildInfoList(this.model))
        recyclerView.adapter = adapter
        // 使用 GlobalLayoutListener 等待布局完成
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                WatermarkUtils2.titleTextList.clear()
                WatermarkUtils2.titleTextList.addAll((DataUtils.buildInfoList(this@Water65Binder.model)))

                // 移除 Listener 防止重复调用
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // Each bind resets the global location-ready flag to false.
        MyApplication.isLocationReady = false

        model.setWatermark(false)


    }

    // 按比例设置上、左、右外边距
    fun applyMargins(
        view: View,
        size: Float,
        topDp: Float = 0f,
        leftDp: Float = 0f,
        rightDp: Float = 0f
    ) {
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = SizeUtils.dp2px(topDp * size)
            leftMargin = SizeUtils.dp2px(leftDp * size)
            rightMargin = SizeUtils.dp2px(rightDp * size)
            view.layoutParams = this
        }
    }

    /**
     * One item_line_text_65 row per TitleTextInfo. Each row's icon is looked up by using its title
     * as a mipmap resource name, and both the icon and the value are drawn in the model's text
     * colour at sizes scaled by model.size.
     */
    class Water65Adapter(
        private val model: Water_65_Model,
        data: ArrayList<TitleTextInfo>
    ) : c_2<TitleTextInfo, e_2>(
        R.layout.item_line_text_65,
        data
    ) {
        override fun B(helper: e_2, info: TitleTextInfo?) {
            val image = helper.Q(R.id.item_line_65_img) as ImageView
            val value = helper.Q(R.id.item_line_65_value) as TextView
            WatermarkUtils.setMargins(image, model.size, imageMarginRight = 5f)
            // getIdentifier returns 0 when no mipmap has the title's name, including a null title.
            image.setImageResource(
                image.resources.getIdentifier(
                    info?.title,
                    "mipmap",
                    image.context.packageName
                )
            )
            // The icon is a 13 × 13 square scaled by size.
            WatermarkUtils.setIconSize(
                model.size,
                13f,
                13f,
                image
            )

            WatermarkUtils2.styleTextColorSize(model.size * 12f, model.textColor, value)
            WatermarkUtils2.applyFont(13, value)
            // Tinting the icon with the text colour makes the icon match the value text.
            image.setColorFilter(
                Color.parseColor(model.textColor)
            )
            value.text = info?.value
            WatermarkUtils2.applyShadowSoft(value)

        }
    }
}
