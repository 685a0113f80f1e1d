/*
 * Binds a watermark template from the 13 family (13, 13.2 and 13.3) to an inflated view and fills
 * its child views from a model. All the work runs once, in the init block. The template id first
 * picks the model class and where its data comes from: a passed-in model, a stored JSON config or
 * a fresh default. The same model then drives text, visibility, font, shadow, color and size for
 * each child view, and most sizes are scaled by `data.size`. Time and date are drawn one way for
 * plain 13 and another way for 13.2 and 13.3, and at the end the global location flag is cleared
 * and `setWatermark(false)` is called on the model.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_13_2_Model
import com.quadalin.wannengcamera.info.waterModel.Water_13_3_Model
import com.quadalin.wannengcamera.info.waterModel.Water_13_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.ShootTimeState
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.MaskImageView
import com.quadalin.wannengcamera.view.OutLineView
import com.utils.toolbox.DateUtils
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class WatermarkViewBinder(existingModel: Any?, templateId: Int, root: View, isShowing: Boolean, isRecord: Boolean) {
    /**
     * Holds the model chosen in init, assigned before any child view is bound.
     */
    var model: BaseWaterModel? = null

    init {
        // Any template id other than 13_3 and 13_2 is treated as plain 13 and sets `is13`, so the
        // default branches below also cover unknown layouts.
        val is133 = templateId == R.layout.watermark_template_13_3
        var is13 = false
        // Without a given model, the saved template is restored or a default one is created
        val data = if (existingModel == null) {
            if (is133) {
                // The config key matches the template, so each template restores only its own
                // saved model type.
                val stored133 = ConfigStore.getInstance().getConfig("13.3")
                if (stored133 != null) {
                    Gson().fromJson<Water_13_3_Model>(stored133, Water_13_3_Model::class.java)
                } else {
                    Water_13_3_Model().apply { init() }
                }
            } else if (templateId == R.layout.watermark_template_13_2) {
                val stored132 = ConfigStore.getInstance().getConfig("13.2")
                if (stored132 != null) {
                    Gson().fromJson<Water_13_2_Model>(stored132, Water_13_2_Model::class.java)
                } else {
                    Water_13_2_Model().apply { init() }
                }
            } else {
                is13 = true
                val stored13 = ConfigStore.getInstance().getConfig("13")
                if (stored13 != null) {
                    Gson().fromJson<Water_13_Model>(stored13, Water_13_Model::class.java)
                } else {
                    Water_13_Model().apply { init() }
                }
            }
        } else if (is133) {
            // A passed-in model of the wrong class for this template fails this cast with a
            // ClassCastException; null was already handled by the first branch.
            existingModel as Water_13_3_Model
        } else if (templateId == R.layout.watermark_template_13_2) {
            existingModel as Water_13_2_Model
        } else {
            is13 = true
            existingModel as Water_13_Model
        }

        val helper = WatermarkUtils.Companion
        helper.applyViewStyle(root)
        this.model = data

        // In record mode the week text below falls back to the weekday computed from the date, not
        // the custom `myWeek` string.
        if (isRecord && data != null) {
            data.isMyWeek = false
        }

        val waterImage = root.findViewById<OutLineView>(R.id.image_view)
        val cardUtils = WaterCardUtils.Companion
        cardUtils.bindImage(waterImage, data)

        val quickRemark = root.findViewById<TextView>(R.id.color_text)
        cardUtils.renderQuickRemark(quickRemark, data)

        // The remark flags and values are read one by one and handed to `bindRemark`, which places
        // and styles the remark inside `root`.
        val enabled = data.iscRemark
        val position = data.isRemarkType
        val scale = data.size
        val colorIndex = data.textColor
        cardUtils.bindRemark(root, enabled, position, scale, colorIndex, data.remark)

        val weekView = root.findViewById<TextView>(R.id.week)
        // A custom week string wins when `isMyWeek` is set; otherwise the weekday is derived from
        // `date` using the `formateDate` pattern.
        weekView.text = if (data.isMyWeek) {
            data.myWeek
        } else {
            cardUtils.getWeekday(data.date, data.formateDate)
        }

        val weatherView = root.findViewById<TextView>(R.id.weather)
        var weatherText = if (data.iscWeather) {
            DataUtils.formatWeather(data.weather)
        } else {
            ""
        }
        // The one-character Celsius sign is swapped for two characters, so "25℃" becomes "25°C".
        // When weather is off the text is empty and stays empty.
        weatherText = weatherText.replace("℃", "°C")
        weatherView.text = weatherText

        // `linear_13_2` is only looked up for 13.2 and 13.3, and its visibility follows the date
        // flag.
        if (!is13) {
            val linearLayout = root.findViewById<LinearLayout>(R.id.linear_13_2)
            linearLayout.visibility = if (data.iscDate()) View.VISIBLE else View.GONE
        }

        val weatherStyle = root.findViewById<TextView>(R.id.weather_style)
        cardUtils.bindWeatherText(data, weatherText, weatherView, weatherStyle)

        // For plain 13, time and date are separate text views scaled by 37 and 16; a size of 1.5
        // gives 55.5 and 24 before `styleTextColorSize` applies them.
        if (is13) {
            val timeView = root.findViewById<TextView>(R.id.time)
            WatermarkUtils2.setTextAnimated(timeView, data.time, isShowing)
            timeView.visibility = if (data.iscTime()) View.VISIBLE else View.GONE
            WatermarkUtils2.applyFont(4, timeView)
            WatermarkUtils2.styleTextColorSize(data.size * 37f, data.textColor, timeView)
            val dateView = root.findViewById<TextView>(R.id.date)
            WatermarkUtils2.setTextAnimated(dateView, data.date, isShowing)
            dateView.visibility = if (data.iscDate()) View.VISIBLE else View.GONE
            WatermarkUtils2.applyFont(1, dateView)
            WatermarkUtils2.styleTextColorSize(data.size * 16f, data.textColor, dateView)
            WatermarkUtils2.applyShadowLarge(timeView, dateView)
        } else {
            val dateText = data.date
            val sizeVal = data.size
            val colorVal = data.textColor
            cardUtils.bindDateViews(root, dateText, sizeVal, colorVal)
            val linearPadding = root.findViewById<LinearLayout>(R.id.linear_padding)
            // The top gap is halved when a weather style text is shown: size 2.0 gives 6 instead
            // of 12 before SizeUtils.dp2px converts it.
            val paddingHeight = SizeUtils.dp2px(
                if (data.isWeatherStyle && data.weatherStyle.length > 0) data.size * 3.0f
                else data.size * 6.0f
            )
            linearPadding.setPadding(0, paddingHeight, 0, 0)

            val maskView = root.findViewById<MaskImageView>(R.id.mask_view)
            val bgView = root.findViewById<RelativeLayout>(R.id.rl_13_bg)
            // Sign-path mode needs shading on, shoot setting 26 equal to "SIGN_PATH" and time
            // enabled. In that mode `bindTimeViews` fills the `rl_13_bg` group; otherwise the mask
            // view draws the time.
            val feature = ShootTimeState.getShootSetting(root.context, 26)
            val useSignPath = data.isShading && feature == "SIGN_PATH" && data.iscTime()
            if (useSignPath) {
                val timeValue = data.time
                val scaleVal = data.size
                cardUtils.bindTimeViews(root, timeValue, scaleVal)
            } else {
                maskView.setMaskContent(data.time, data.size, data.isShading)
                // The mask height is 80 when setting 26 is empty or shading is off. For example,
                // shading on with a non-empty setting other than "SIGN_PATH" gives 75.
                val lightShading = feature.isEmpty() || !data.isShading
                val maskHeight = if (lightShading) 80f else 75f
                helper.applyMaskStyle(maskView, data.size, maskHeight.toInt(), 35)
            }
            // With time enabled, exactly one of the mask and the sign-path background is visible;
            // with time disabled both are hidden.
            val maskVisible = data.iscTime() && !useSignPath
            maskView.visibility = if (maskVisible) View.VISIBLE else View.GONE
            bgView.visibility = if (useSignPath) View.VISIBLE else View.GONE
        }

        val flSeconds = root.findViewById<View>(R.id.fl_seconds)
        val tvSeconds = root.findViewById<TextView>(R.id.tv_seconds)
        // findViewById returns null when a layout lacks these ids, so the seconds block runs only
        // for layouts that contain both views.
        if (tvSeconds != null && flSeconds != null) {
            // Seconds are shown only for 13.3 with time on, as the current two-digit second. On a
            // 13_3 model that value is also written into `second` before it is displayed.
            if (is133 && data.iscTime()) {
                tvSeconds.text = if (data is Water_13_3_Model) {
                    val secModel = data as Water_13_3_Model
                    val sec = DateUtils.getDateToString(System.currentTimeMillis(), "ss")
                    secModel.second = sec
                    secModel.second
                } else {
                    DateUtils.getDateToString(System.currentTimeMillis(), "ss")
                }
                flSeconds.visibility = View.VISIBLE
                WatermarkUtils2.applyFont(4, tvSeconds)
                val sizeVal = data.size
                val colorVal = data.textColor
                WatermarkUtils2.styleTextColorSize(sizeVal * 11f, colorVal, tvSeconds)
                WatermarkUtils2.applyShadowLarge(tvSeconds)
            } else {
                flSeconds.visibility = View.GONE
            }
        }

        val addressView = root.findViewById<TextView>(R.id.address)
        if (data.iscAddress()) {
            WatermarkUtils2.setTextAnimated(addressView, data.address, isShowing)
            addressView.visibility = View.VISIBLE
        } else {
            addressView.visibility = View.GONE
        }

        val dividerView = root.findViewById<View>(R.id.view_division)
        // The divider shows only when time is on and at least one of date or weather is on.
        if (!data.iscTime() || (!data.iscDate() && !data.iscWeather)) {
            dividerView.visibility = View.GONE
        } else {
            dividerView.visibility = View.VISIBLE
        }

        val recyclerView = root.findViewById<RecyclerView>(R.id.recycler_13)
        // Each row of the list comes from `buildTitleList`, and the override of `B` below styles
        // it using the `data` captured from init.
        val titleList = WaterInfoBuilder.buildTitleList(data)
        val adapter = object : c_2<TitleTextInfo, e_2>(R.layout.item_model, titleList) {
            override fun B(helper: e_2, item: TitleTextInfo?) {
                if (item == null) return
                val titleView = helper.Q<TextView>(R.id.title)
                val container = helper.Q<LinearLayout>(R.id.linear_model)
                // Title and value are joined with a full-width colon only when both are non-empty.
                // Title "A" with an empty value gives "A"; both non-empty gives "A：B".
                val combined = if (item.title.length > 0 && item.value.length > 0) {
                    "${item.title}：${item.value}"
                } else {
                    "${item.title}${item.value}"
                }
                // Rows get a left padding of 5×size dp and a top and bottom padding of 3×size dp;
                // a size of 2.0 gives 10 dp and 6 dp before conversion.
                val verticalPadding = SizeUtils.dp2px(data.size * 3.0f)
                container.setPadding(SizeUtils.dp2px(data.size * 5.0f), verticalPadding, 0, verticalPadding)
                titleView.text = combined
                WatermarkUtils2.applyFont(1, titleView)
                WatermarkUtils2.applyShadowLarge(titleView)
                val size = data.size
                val colorVal = data.textColor
                WatermarkUtils2.styleTextColorSize(size * 14f, colorVal, titleView)
                WatermarkUtils.applyHighlight(titleView, item.highlighted)
            }
        }

        recyclerView.adapter = adapter
        // The list is pushed down by a top margin of 6 only when a remark is enabled above it.
        val recyclerTopMargin = if (data.iscRemark) 6f else 0f
        helper.applyMargins(recyclerView, data.size, top = recyclerTopMargin)
        val recyclerPadding = SizeUtils.dp2px(data.size * 3.0f)
        recyclerView.setPadding(0, recyclerPadding, 0, recyclerPadding)

        // The address, week, weather and quick remark views share one shadow and font style here,
        // after their texts were set above.
        val viewsToShadow = arrayOf<TextView>(addressView, weekView, weatherView, quickRemark)
        WatermarkUtils2.applyShadowLarge(*viewsToShadow)
        WatermarkUtils2.applyFont(1, addressView, weekView, weatherView, quickRemark)

        val weekSize = data.size
        val colorVal = data.textColor
        WatermarkUtils2.styleTextColorSize(weekSize * 15.5f, colorVal, weekView, weatherView)

        // The address text scales by both the global size and its own `addressSize`, so 1.5 × 2.0
        // × 13 gives 39.
        val addressSizeScale = data.size * data.addressSize
        val colorValue = data.textColor
        WatermarkUtils2.styleTextColorSize(addressSizeScale * 13f, colorValue, addressView)

        helper.applyPadding(dividerView, data.size, 3)
        // Only a model whose id is "13" gets the 2.5 top margin on the divider.
        val dividerTopMargin = if (data.getId() == "13") 2.5f else 0f
        helper.applyDividerStyle(dividerView, data.size, true, dividerTopMargin, 2.5f, 7f, 8f)

        // `itemCount` is read after the adapter was built from `titleList`, so the address gets a
        // top margin of 6 whenever a remark or at least one list row sits above it.
        val hasRemarkOrItems = data.iscRemark || adapter.itemCount != 0
        val addressTopMargin = if (hasRemarkOrItems) 6f else 0f
        helper.applyMargins(addressView, data.size, left = 4f, top = addressTopMargin, right = 4f)

        // These two calls run after every view is bound and reset the shared location flag and the
        // model's watermark state.
        MyApplication.isLocationReady = false
        data.setWatermark(false)
    }
}
