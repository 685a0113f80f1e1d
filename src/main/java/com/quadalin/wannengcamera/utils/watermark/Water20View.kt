/*
 * Binds watermark layout 20 to a Water_20_Model, resolved as the passed model, else stored JSON
 * under key "20", else a fresh init() model. Before binding, it can clear the model's isMyWeek
 * flag. It makes the model the shared WatermarkUtils2.currentWaterModel when the current one is
 * not a Water_20_Model, emptying the shared titleTextList at the same time. Paddings, text sizes
 * and texts are then derived from getSize() and the model's getters, the image is bound through
 * WaterCardUtils, and the RecyclerView is filled by TitleAdapter from WaterInfoBuilder's list.
 * Like other bindings, it finishes by clearing MyApplication.isLocationReady and calling
 * setWatermark(false).
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_20_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView

class Water20View(model: Any?, view: View, animate: Boolean, resetMyWeek: Boolean) {
    var waterModel: BaseWaterModel?

    init {
        val model = if (model == null) {
            val waterJson = ConfigStore.get().getStoredValue("20")

            if (waterJson != null) {
                com.google.gson.Gson().fromJson(
                    waterJson,
                    Water_20_Model::class.java
                )
            } else {
                Water_20_Model().apply {
                    init()
                }
            }
        } else {
            // A non-null model of any other type makes this cast throw ClassCastException.
            model as Water_20_Model
        }

        val helper = WatermarkUtils
        helper.applyToView(view)
        waterModel = model

        // When resetMyWeek is set, the week text below comes from getWeek() rather than myWeek.
        if (resetMyWeek && model != null) {
            model.isMyWeek = false
        }

        // Sync current model reference
        if (WatermarkUtils2.currentWaterModel !is Water_20_Model) {
            // Both the replacement and the clear are skipped when the current model is already any
            // Water_20_Model, so an earlier Water_20_Model instance stays current and the list
            // keeps its entries.
            WatermarkUtils2.currentWaterModel = model
            WatermarkUtils2.titleTextList.clear()
        }

        val recycler = view.findViewById<RecyclerView>(R.id.recycler_20)
        val time = view.findViewById<TextView>(R.id.time)
        val date = view.findViewById<TextView>(R.id.date)
        val week = view.findViewById<TextView>(R.id.week)
        val daKa = view.findViewById<TextView>(R.id.daka)
        val iconView = view.findViewById<ImageView>(R.id.icon_1)
        val llBG1 = view.findViewById<LinearLayout>(R.id.linear_bg1_20)
        val llBg2 = view.findViewById<LinearLayout>(R.id.linear_bg2_20)
        val llContent = view.findViewById<LinearLayout>(R.id.linear_20)
        val llImtMake = view.findViewById<LinearLayout>(R.id.linear_make)

        helper.setTipView(view, model.getTip(), model.isTip(), model.getSize())

        WatermarkUtils2.applyFont(13, daKa, date, week, time)
        WatermarkUtils2.applyShadowSoft(date, week)

        // Background transparency
        helper.setBackgroundAlpha(model.getBgTransparency(), llBG1, llBg2)

        // Padding
        val layoutCardS1 = SizeUtils.dp2px(model.getSize() * 2f)
        // With getSize() 1, these are 2dp, 1dp and 5dp, each converted to pixels by dp2px.
        val layoutCardS2 = SizeUtils.dp2px(model.getSize() * 1f)
        val bottomPadding = SizeUtils.dp2px(model.getSize() * 5f)

        // The top padding gets one extra SizeUtils.dp2px(1f) over the bottom.
        llBG1.setPadding(layoutCardS1, layoutCardS2 + SizeUtils.dp2px(1f), layoutCardS1, layoutCardS2)
        // The inner background gets only horizontal padding, matching the outer one.
        llBg2.setPadding(layoutCardS1, 0, layoutCardS1, 0)
        // The content gets 2dp × size on top and 5dp × size at the bottom, with no horizontal
        // padding.
        llContent.setPadding(0, layoutCardS1, 0, bottomPadding)
        llImtMake.setPadding(layoutCardS1, layoutCardS1, 0, 0)

        // TextView.textSize is in sp, so a size of 1.2 gives a time of 20.4sp and a title of
        // 14.4sp.
        time.textSize = model.getSize() * 17f
        daKa.textSize = model.getSize() * 12f
        daKa.text = model.getTitle()
        daKa.visibility = if (model.getIscTitle()) View.VISIBLE else View.GONE
        // The time's shadow has radius 2 and is offset 1 downward, in the color color_green.
        time.setShadowLayer(2f, 0f, 1f, ContextCompat.getColor(time.context, R.color.color_green))

        WatermarkUtils2.setTextAnimated(time, model.getTime(), animate)
        // The custom myWeek text replaces the computed week only while isMyWeek is true.
        if (model.isMyWeek) WatermarkUtils2.setTextAnimated(week, model.myWeek, animate)
        else WatermarkUtils2.setTextAnimated(week, model.getWeek(), animate)
        WatermarkUtils2.setTextAnimated(date, model.getDate(), animate)

        WatermarkUtils2.styleTextColorSize(13f * model.getSize(), model.getTextColor(), date)
        WatermarkUtils2.styleTextColorSize(12f * model.getSize(), model.getTextColor(), week)
        
        // The icon is square, 10dp × size on each side.
        val iconSize = SizeUtils.dp2px(model.getSize() * 10f)
        WatermarkUtils2.setViewSize(iconView, iconSize, iconSize)

        // Image
        bindImage(view, model)

        // RecyclerView
        val data = WaterInfoBuilder.getTitleInfoList(model)
        // The adapter holds the model, so each row reads size and color from it while binding.
        recycler.adapter = TitleAdapter(model, data)

        MyApplication.isLocationReady = false
        model.setWatermark(false)
    }

    /**
     * The OutLineView with id image_view is handed to WaterCardUtils together with the model.
     */
    private fun bindImage(view: View, model: Water_20_Model) {
        val imageView = view.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.bindImage(imageView, model)
    }

    /**
     * Renders each TitleTextInfo as a tinted icon plus a value text, all styled from the shared
     * model.
     */
    class TitleAdapter(private val model: Water_20_Model, data: List<TitleTextInfo>) :
        BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_water_20_img_text, (data as MutableList<TitleTextInfo>)) {

        @SuppressLint("ResourceAsColor")
        override fun convert(holder: BaseViewHolder, item: TitleTextInfo) {
            val value = holder.getView<TextView>(R.id.value)
            val icon = holder.getView<ImageView>(R.id.item_20_img)

            // Only an item whose title equals "昵称" gets the water_65_sgzr icon, and every other
            // item gets the round icon.
            val iconRes = if ("昵称" == item?.title) R.mipmap.water_65_sgzr else R.mipmap.water_20_round
            icon.setImageResource(iconRes)
            // The icon is tinted with the text color, and Color.parseColor throws
            // IllegalArgumentException if that string is malformed.
            icon.setColorFilter(Color.parseColor(model.getTextColor()))

            WatermarkUtils2.applyFont(13, value)
            WatermarkUtils2.applyShadowSoft(value)
            
            // Selected rows are drawn one unit larger, 13 × size against 12 × size, and a null
            // item throws here.
            val textSize = if (item!!.isSelect) 13f * model.getSize() else 12f * model.getSize()
            WatermarkUtils2.styleTextColorSize(textSize, model.getTextColor(), value)
            // A multiplier of 0.85 draws wrapped lines closer together than the default spacing.
            value.setLineSpacing(0f, 0.85f)

            value.text = item.value
        }
    }
}
