/*
 * Binds templates 41 and 41.1, which share one binder and differ only in the layout id passed in,
 * the model class and the title background. It resolves the model, paints the rounded translucent
 * card, fills time, date-and-weather, address, description and remark, then applies margins, fonts
 * and sizes scaled by model.size. Title font size depends on title length, and the shooting rows
 * are rebuilt from the JSON customList, showing only selected entries. Each block's visibility
 * follows its model switch.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_41_1_Model
import com.quadalin.wannengcamera.info.waterModel.Water_41_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.ItemViewFactory
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.DashTextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 41/41.1 模板的字段绑定与样式更新。
 */
class Watermark41Binder(
    modelBase: Any?,
    layoutId: Int,
    rootView: View,
    isA: Boolean,
    setMyWeekFalse: Boolean
) {
    /**
     * Exposes the model that was actually bound; init always assigns it.
     */
    var model: BaseWaterModel? = null

    init {
        // Only watermark_template_41_1 selects 41.1, and any other layout id is treated as 41.
        // This choice drives the config key, the model class and the title background.
        val is41_1 = layoutId == R.layout.watermark_template_41_1
        // An explicit modelBase is cast to the variant's class, and a mismatch throws
        // ClassCastException. Otherwise the JSON saved under "41.1" or "41" is deserialized, or a
        // fresh model gets defaults from init().
        val model = when {
            modelBase == null -> {
                val configKey = if (is41_1) "41.1" else "41"
                val configJson = ConfigStore.getInstance().getConfigJson(configKey)
                if (configJson != null) {
                    if (is41_1) {
                        Gson().fromJson(configJson, Water_41_1_Model::class.java)
                    } else {
                        Gson().fromJson(configJson, Water_41_Model::class.java)
                    }
                } else {
                    if (is41_1) {
                        Water_41_1_Model().also { it.init() }
                    } else {
                        Water_41_Model().also { it.init() }
                    }
                }
            }
            is41_1 -> modelBase as Water_41_1_Model
            else -> modelBase as Water_41_Model
        }

        val helper = WatermarkUtils
        helper.prepareView(rootView)

        this.model = model

        if (setMyWeekFalse && model != null) {
            model.isMyWeek = false
        }

        val linearLayout = rootView.findViewById<LinearLayout>(R.id.linear_water_44)
        linearLayout.background = helper.createCornerBackground(
            model.theme1Color, 0.0f, 0.0f, 5.0f, 5.0f
        )
        // bgTransparency is read as a percentage mapped to the 0–255 alpha range: 50 gives 127.5,
        // truncated to 127, and 100 gives 255.
        linearLayout.background.alpha = (model.bgTransparency * 2.55).toInt()

        val imageView = rootView.findViewById<ImageView>(R.id.image_view)
        WaterCardUtils.bindImage(imageView, model)

        val timeView = rootView.findViewById<TextView>(R.id.time)
        val horizonView = rootView.findViewById<TextView>(R.id.horizon)
        DataUtils.applyTimeSelection(
            model, timeView, horizonView, model.iscTimeSelection, model.timeSelection
        )

        val dateAndWeatherView = rootView.findViewById<TextView>(R.id.date_and_weather)
        // The line is shown when either the date or the weather is enabled.
        dateAndWeatherView.visibility =
            if (model.iscDate() || model.isWeather) View.VISIBLE else View.GONE
        val weekText = if (model.isMyWeek) model.myWeek else model.week
        val weatherText = if (model.isWeather) {
            DataUtils.formatText(model.weather)
        } else {
            ""
        }
        // With both on, the text reads date, week and weather separated by spaces. With the date
        // only, a trailing space remains after the week, and with the weather only, just the
        // formatted weather appears.
        dateAndWeatherView.text =
            (if (model.iscDate()) model.date + " " + weekText + " " else "") + weatherText

        val addressView = rootView.findViewById<TextView>(R.id.address)
        val addressLayout = rootView.findViewById<LinearLayout>(R.id.addressLL)
        if (model.iscAddress()) {
            addressLayout.visibility = View.VISIBLE
            WatermarkUtils2.setTextAnimated(addressView, model.address, isA)
        } else {
            addressLayout.visibility = View.GONE
        }

        val describeView = rootView.findViewById<DashTextView>(R.id.describe)
        if (model.isDescribe) {
            describeView.visibility = View.VISIBLE
            WatermarkUtils2.setTextAnimated(describeView, model.describe, isA)
        } else {
            describeView.visibility = View.GONE
        }

        val remarkView = rootView.findViewById<TextView>(R.id.remark)
        if (model.iscRemark) {
            remarkView.visibility = View.VISIBLE
            // The remark title and value are joined with a full-width colon, the same separator
            // used for shooting rows.
            WatermarkUtils2.setTextAnimated(
                remarkView, model.remarkTitle + "：" + model.remark, isA
            )
        } else {
            remarkView.visibility = View.GONE
        }

        // At size 1.0 the card gets 3dp vertical and 10dp horizontal padding. Scaling happens
        // before the dp-to-pixel conversion.
        val borderSize = SizeUtils.dp2px(model.size * 3.0f)
        val borderHorizontalPadding = SizeUtils.dp2px(model.size * 10.0f)

        val titleView = rootView.findViewById<TextView>(R.id.title)
        val titleLinearLayout = rootView.findViewById<LinearLayout>(R.id.titleLL)
        val viewDivision = rootView.findViewById<View>(R.id.view_division)
        val shootingLinearLayout = rootView.findViewById<LinearLayout>(R.id.shootingLL)
        val tip = rootView.findViewById<ImageView>(R.id.tip)

        helper.applyIconStyle(tip, model.size, 80, 15)
        helper.applyLayoutStyle(titleLinearLayout, model.size, rotationValue = 45)
        titleLinearLayout.setPadding(borderHorizontalPadding, 0, 0, 0)
        linearLayout.setPadding(
            borderHorizontalPadding, borderSize, borderHorizontalPadding, borderSize
        )
        helper.applyLayoutStyle(viewDivision, model.size, 3)
        helper.applyLayoutMargins(
            viewDivision,
            model.size,
            leftValue = 6.0f,
            topValue = 4.0f,
            rightValue = 7.5f,
            bottomValue = 7.5f
        )
        helper.applyLayoutMargins(timeView, model.size, leftValue = 2.0f)
        helper.applyLayoutMargins(describeView, model.size, leftValue = 5.0f)
        helper.applyLayoutMargins(remarkView, model.size, leftValue = 5.0f)
        helper.applyLayoutMargins(shootingLinearLayout, model.size, leftValue = 5.0f)
        helper.applyLayoutMargins(addressLayout, model.size, leftValue = 6.0f)
        helper.applyLayoutMargins(addressView, model.size, rightValue = 4.5f)

        if (model.isTitle) {
            if (is41_1) {
                titleLinearLayout.setBackgroundResource(R.mipmap.water_41_bg)
            } else {
                // For template 41 the background is chosen by the position of getManageProperty()
                // in manageProperties, and that index is used in titleBackgrounds. A property
                // missing from the list gives -1, and the lookup throws.
                val indexManagePro = DataUtils.manageProperties.indexOf(model.getManageProperty())
                titleLinearLayout.setBackgroundResource(
                    DataUtils.titleBackgrounds[indexManagePro]
                )
            }
            titleLinearLayout.visibility = View.VISIBLE

            // Longer titles get smaller base sizes: up to 6 characters stay at 17, 7–8 use 13.5,
            // 9–10 use 12.5 and above 10 use 11.5. A 9-character title at size 2.0 is therefore
            // 25.
            var fontSizeWidth = 17.0f
            when {
                model.getTitle().length in 7..8 -> {
                    fontSizeWidth = 13.5f
                }
                model.getTitle().length in 9..10 -> {
                    fontSizeWidth = 12.5f
                }
                model.getTitle().length > 10 -> {
                    fontSizeWidth = 11.5f
                }
            }

            WatermarkUtils2.styleTextColorSize(model.size * fontSizeWidth, "#000000", titleView)
            WatermarkUtils2.setTextAnimated(titleView, model.getTitle(), isA)
        } else {
            titleLinearLayout.visibility = View.GONE
        }

        // customList is parsed as a JSON array of TitleTextInfo. Old rows are removed first so
        // rebinding the same root does not stack duplicates, and each selected entry becomes a
        // single "title：value" row.
        val shootingList: List<TitleTextInfo> = Gson().fromJson(
            model.customList, object : TypeToken<List<TitleTextInfo>>() {}.type
        )
        shootingLinearLayout.removeAllViews()
        for (titleTextInfo in shootingList) {
            if (titleTextInfo.isSelect) {
                val itemView = ItemViewFactory.createTitleOnlyItem(
                    rootView.context,
                    titleTextInfo.title + "：" + titleTextInfo.value,
                    model.size,
                    model.textColor
                )
                shootingLinearLayout.addView(itemView)
            }
        }
        // The block is hidden when no entry was selected.
        shootingLinearLayout.visibility =
            if (shootingLinearLayout.childCount > 0) View.VISIBLE else View.GONE

        val iconView = rootView.findViewById<ImageView>(R.id.item_41_img)
        WatermarkUtils2.applyFont(4, timeView, horizonView)
        WatermarkUtils2.applyFont(1, titleView, dateAndWeatherView, describeView, remarkView, addressView)
        // The title is drawn with fake bold on top of its applied font.
        titleView.paint.isFakeBoldText = true
        WatermarkUtils2.applyShadowLarge(remarkView)
        WatermarkUtils2.styleTextColorSize(model.size * 24.5f, model.textColor, horizonView)
        WatermarkUtils2.styleTextColorSize(model.size * 28.0f, model.textColor, timeView)
        WatermarkUtils2.styleTextColorSize(
            model.size * 13.0f,
            model.textColor,
            dateAndWeatherView,
            describeView,
            remarkView,
            addressView
        )
        // The dash follows the text colour. The description size is set again directly to 13 ×
        // model.size after the shared styling call.
        describeView.setDashColor(model.getTextColor())
        describeView.textSize = model.size * 13.0f
        // This is an exact string comparison, so only uppercase "#FFFFFF" passes the fully
        // transparent colour. Other spellings of white, such as "#ffffff", take the tint branch.
        if (model.getTextColor() != "#FFFFFF") {
            helper.applyImageTint(model.getTextColor(), model.size, 15.0f, 15.0f, iconView)
        } else {
            helper.applyImageTint("#00000000", model.size, 15.0f, 15.0f, iconView)
        }

        // Binding ends by clearing MyApplication.isLocationReady and calling setWatermark(false)
        // on the model.
        MyApplication.isLocationReady = false
        model.setWatermark(false)
    }
}
