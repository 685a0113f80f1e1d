package com.quadalin.wannengcamera.utils

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.g1
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.databinding.LayoutIncludeJrMapBinding
import com.quadalin.wannengcamera.databinding.LayoutIncludeMkMapBinding
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView

class WaterCardUtils {

    // Styles the map, title, brand, date, time and weather parts of a water card.
    class ItemClickHandler {
        /**
         * The map views and the QR block scale separately, each by its own stored factor times
         * scale.
         */
        fun applyMapLayout(mContext: Context, binding: LayoutIncludeJrMapBinding, scale: Float) {
            val mapSetting = PrefsStore.getInstance(mContext).mapSetting
            // With no stored map setting, the factor is scale alone. For example, mapSize 1.2 with
            // scale 1.5 gives 1.8.
            val mapScale = if (mapSetting != null) mapSetting.mapSize * scale else scale
            scaleMapViews(binding, mapScale)

            val qrCodeInfo = PrefsStore.getInstance(mContext).qrCodeInfo
            // Same rule for the QR block, using the stored qrCodeInfo size.
            val qrScale = if (qrCodeInfo != null) qrCodeInfo.size * scale else scale
            val helper = AppSettings.WatermarkOptions
            helper.setScaledSize(binding.rlSetting1, qrScale, 60, 75)
            helper.setScaledSize(binding.mapQrcode1, qrScale, 52, 52)
            helper.setScaledSize(binding.mapQrcode2, qrScale, 45, 45)
            val logoPadding = g1.b(qrScale * 2f)
            binding.mapQrcode2.setPadding(logoPadding, logoPadding, logoPadding, logoPadding)
            helper.setScaledSize(binding.mapQrcode3, qrScale, 58, 16)
            helper.setScaledSize(binding.mapLogo, qrScale, 35, 15)
            helper.applyScaledMargins(binding.mapQrcode1, qrScale, false, 4f)
            helper.applyScaledMargins(binding.mapQrcode3, qrScale, false, 3f)
            binding.mapRl.background = helper.createDefaultBackground(qrScale)
            helper.applyScaledMargins(binding.mapRl, qrScale, false, 0f, 0f, 5f)
            helper.applyScaledMargins(binding.liSetting2, qrScale, false, 0f, 0f, 5f)
            binding.mapImg.setCornerRadius(10f * qrScale)
            // toInt truncates, so qrScale 1.3 gives 10 px padding (10.4 truncated).
            val padding8 = (qrScale * 8f).toInt()
            binding.mapRl.setPadding(padding8, padding8, padding8, padding8)
        }

        fun renderQuickRemark(colorText: TextView, data: BaseWaterModel) {
            val fontColor: String
            val bgColor = StringBuffer(data.quickRemarkColor)
            // The comparison is exact and case-sensitive, so only "#FFFFFF" gets black text;
            // "#ffffff" or any other colour gets white.
            fontColor = if (data.quickRemarkColor == "#FFFFFF") {
                "#000000"
            } else {
                "#FFFFFF"
            }
            // Inserting "CC" after the leading '#' turns "#RRGGBB" into the ARGB form "#CCRRGGBB",
            // for example "#FF0000" to "#CCFF0000", an alpha of 204 of 255. This needs a non-empty
            // string starting with '#'; an empty colour makes the insert throw.
            bgColor.insert(1, "CC")
            val helper = AppSettings.WatermarkOptions
            colorText.background = helper.createRoundedBackground(bgColor.toString(), 2f, 2f, 2f, 2f)
            colorText.text = data.quickRemarks
            // Background and text are set even when the view ends up hidden. It shows only when
            // the remark is non-empty and the flag is set.
            colorText.visibility = if (data.quickRemarks.isNotEmpty() && data.isQuickRemarks) View.VISIBLE else View.GONE
            colorText.setTextColor(Color.parseColor(fontColor))
        }

        fun styleTitleBar(view: View, size: Float) {
            val mBaseLayout = view.findViewById<LinearLayout>(R.id.linear_11_title_bg)
            val mSetRl = view.findViewById<RelativeLayout>(R.id.set_rl)
            val mSetIg = view.findViewById<ImageView>(R.id.set_img)
            val time = view.findViewById<TextView>(R.id.time)
            val commonPadding = g1.b(3f * size)
            val mHeight = 4f * size
            val leftPadding = g1.b(mHeight)
            val rightPadding = g1.b(mHeight)
            var bottomMarginDp = 6f
            val helper = AppSettings.WatermarkOptions
            // Only the first matching style applies. Style 3 also lowers the set_rl bottom margin
            // from 6 to 3.
            if (helper.isStyle3()) {
                helper.applyOverlay(mBaseLayout, size)
                bottomMarginDp = 3f
            } else if (helper.isStyle6()) {
                mBaseLayout.setBackgroundResource(R.mipmap.water_11_6_bg)
                applyScale(mBaseLayout, size)
            } else if (helper.isStyle10()) {
                mBaseLayout.setBackgroundResource(R.mipmap.img_sy_11_10_time_bg)
                applyScale(mBaseLayout, size)
            } else if (helper.isStyle8()) {
                mBaseLayout.setBackgroundResource(R.mipmap.water_11_8_bg)
                applyScale(mBaseLayout, size)
            }
            if (helper.isStyle10()) {
                val baseTime = 20f
                // The scale only ever enlarges the text. Size 0.8 keeps 20, and size 1.5 gives 30.
                if (size <= 1) {
                    time.textSize = baseTime
                } else {
                    time.textSize = baseTime * size
                }
            } else {
                val baseTime = 25f
                // Same rule with a base of 25. Size 0.5 keeps 25, and size 1.4 gives 35.
                if (size <= 1) {
                    time.textSize = baseTime
                } else {
                    time.textSize = baseTime * size
                }
            }
            mBaseLayout.setPadding(leftPadding, 0, rightPadding, 0)
            mSetRl.setPadding(commonPadding, 0, commonPadding, 0)
            helper.applyScaledMargins(mSetRl, size, false, 4f, 4f, 0f, bottomMarginDp)
            resizeImage(mSetIg, 28f * size, 14f * size)
        }

        fun styleBrandLayout(view: View, size: Float, brandColor: String) {
            val mBaseLayout = view.findViewById<LinearLayout>(R.id.linear_11_title_bg)
            val mImgLogoRound = view.findViewById<RoundedImageView>(R.id.image_view)
            val mSetRl = view.findViewById<RelativeLayout>(R.id.set_rl)
            val mSetIg = view.findViewById<ImageView>(R.id.set_img)
            val ivSetBrand = view.findViewById<ImageView>(R.id.setting_water_brand)
            val time = view.findViewById<TextView>(R.id.time)
            val padding5 = g1.b(4f * size)
            val padding3 = g1.b(3f * size)
            // Style 5 and unmatched styles keep the style-5 brand image at 75x45; only style 9
            // uses 72x42.
            var imageBg = R.mipmap.water_11_5_brand_bg
            var brandWidth = 75
            var brandHeight = 45
            val helper = AppSettings.WatermarkOptions
            if (helper.isStyle5()) {
                helper.applyOverlay(mBaseLayout, size)
            } else if (helper.isStyle7()) {
                applyScale(mBaseLayout, size)
                mBaseLayout.setBackgroundResource(R.mipmap.water_11_7_bg)
                imageBg = R.mipmap.water_11_7_brand_bg
            } else if (helper.isStyle9()) {
                brandWidth = 72
                brandHeight = 42
                applyScale(mBaseLayout, size)
                mBaseLayout.setBackgroundResource(R.mipmap.water_11_9_bg)
                imageBg = R.mipmap.water_11_9_brand_bg
            }
            // Size 2 gives 57; any size up to 1 keeps 28.5.
            if (size <= 1) {
                time.textSize = 28.5f
            } else {
                time.textSize = 28.5f * size
            }
            ivSetBrand.setImageResource(imageBg)
            // An empty colour leaves the brand image unfiltered. A non-empty colour must be
            // parseable, or Color.parseColor throws.
            if (!TextUtils.isEmpty(brandColor)) ivSetBrand.setColorFilter(Color.parseColor(brandColor))
            mBaseLayout.setPadding(padding5, 0, 0, 0)
            mSetRl.setPadding(padding3, 0, padding3, 0)
            helper.applyScaledMargins(mImgLogoRound, size, false, 0f, 0f, 8f)
            helper.applyScaledMargins(mSetRl, size, false, 3f, 3f)
            helper.applyScaledMargins(time, size, false, 0f, 0f, 5f, 0f)
            resizeImage(mSetIg, 30f * size, 15f * size)
            resizeImage(ivSetBrand, brandWidth * size, brandHeight * size)

        }


        fun bindDateViews(mView: View, time: String, size: Float, color: String) {
            val tvD1 = mView.findViewById<ImageView>(R.id.item_13_2_date1)
            val tvD2 = mView.findViewById<ImageView>(R.id.item_13_2_date2)
            val tvD3 = mView.findViewById<ImageView>(R.id.item_13_2_date3)
            val tvD4 = mView.findViewById<ImageView>(R.id.item_13_2_date4)
            val tvD5 = mView.findViewById<ImageView>(R.id.item_13_2_date5)

            val tvD6 = mView.findViewById<ImageView>(R.id.item_13_2_date6)
            val tvD7 = mView.findViewById<ImageView>(R.id.item_13_2_date7)
            val tvD8 = mView.findViewById<ImageView>(R.id.item_13_2_date8)
            val tvD9 = mView.findViewById<ImageView>(R.id.item_13_2_date9)
            val tvD10 = mView.findViewById<ImageView>(R.id.item_13_2_date10)

            // Expects a fixed "yyyy?MM?dd" layout. Positions 4 and 7 are skipped, so tvD5 and tvD8
            // keep their separator images. A non-digit at any other position makes parseInt throw,
            // and any other length leaves all ten views untouched.
            if (time.isNotEmpty() && time.length == 10) {
                val y1 = Integer.parseInt(time.subSequence(0, 1).toString())
                val y2 = Integer.parseInt(time.subSequence(1, 2).toString())
                val y3 = Integer.parseInt(time.subSequence(2, 3).toString())
                val y4 = Integer.parseInt(time.subSequence(3, 4).toString())

                val dateIcons = DataUtils.TextFormatter.dateDigitIcons()

                tvD1.setImageResource(dateIcons[y1])
                tvD2.setImageResource(dateIcons[y2])
                tvD3.setImageResource(dateIcons[y3])
                tvD4.setImageResource(dateIcons[y4])

                val m1 = Integer.parseInt(time.subSequence(5, 6).toString())
                val m2 = Integer.parseInt(time.subSequence(6, 7).toString())

                tvD6.setImageResource(dateIcons[m1])
                tvD7.setImageResource(dateIcons[m2])

                val d1 = Integer.parseInt(time.subSequence(8, 9).toString())
                val d2 = Integer.parseInt(time.subSequence(9, 10).toString())

                tvD9.setImageResource(dateIcons[d1])
                tvD10.setImageResource(dateIcons[d2])

                // Only the separator before the month moves, and only when the month's first digit
                // is 1; otherwise applyOffset runs with its defaults.
                if (m1 == 1) {
                    val margin = -1.5f
                    AppSettings.WatermarkOptions.applyOffset(tvD5, 0f, 0f, 0f, margin)
                } else {
                    AppSettings.WatermarkOptions.applyOffset(tvD5)
                }

                val de = -3.5f
                val de1 = -1.5f
                // The separator before the day always gets de1 in the third slot; the last slot
                // becomes de only when the day's first digit is 1.
                if (d1 == 1) {
                    AppSettings.WatermarkOptions.applyOffset(tvD8, 0f, 0f, de1, de)
                } else {
                    AppSettings.WatermarkOptions.applyOffset(tvD8, 0f, 0f, de1, de1)
                }
                val viewsDay = arrayOf(tvD1, tvD2, tvD3, tvD4, tvD5, tvD6, tvD7, tvD8, tvD9, tvD10)
                AppSettings.WatermarkOptions.setDigitSize(size, 9.2f, 14.4f, *viewsDay)

                // The tint is an exact match on "#FFFFFF": that colour gives a fully transparent
                // tint, and anything else gives white.
                AppSettings.WatermarkOptions.setViewsColor(if (color == "#FFFFFF") "#00000000" else "#FFFFFF", tvD1, tvD2, tvD3, tvD4, tvD5, tvD6, tvD7, tvD8, tvD9, tvD10)

            }
        }

        fun bindTimeViews(mView: View, time: String, size: Float) {
            val tvT1 = mView.findViewById<ImageView>(R.id.item_13_2_tim1)
            val tvT2 = mView.findViewById<ImageView>(R.id.item_13_2_tim2)
            val tvT3 = mView.findViewById<ImageView>(R.id.item_13_2_tim3)
            val tvT4 = mView.findViewById<ImageView>(R.id.item_13_2_tim4)
            val tvT5 = mView.findViewById<ImageView>(R.id.item_13_2_tim5)
            // Expects "HH?mm". Position 2 is never parsed, so tvT3 keeps its separator image and
            // is only resized below.
            if (time.isNotEmpty() && time.length == 5) {
                val t1 = Integer.parseInt(time.subSequence(0, 1).toString())
                val t2 = Integer.parseInt(time.subSequence(1, 2).toString())
                val t4 = Integer.parseInt(time.subSequence(3, 4).toString())
                val t5 = Integer.parseInt(time.subSequence(4, 5).toString())
                val timeFormatter = DataUtils.TextFormatter
                tvT1.setImageResource(timeFormatter.hourTensIcons()[t1])
                tvT2.setImageResource(timeFormatter.hourOnesIcons()[t2])
                tvT4.setImageResource(timeFormatter.minuteTensIcons()[t4])
                tvT5.setImageResource(timeFormatter.minuteOnesIcons()[t5])
                val views = arrayOf(tvT1, tvT2, tvT4, tvT5)

                AppSettings.WatermarkOptions.setDigitSize(size, 19f, 31f, *views)
                val views1 = arrayOf(tvT3)
                AppSettings.WatermarkOptions.setDigitSize(size, 6f, 14.5f, *views1)
                // These resizes must stay after the general 19x31 call. Each digit that is 1 is
                // then narrowed to 13.5x30, replacing the earlier size.
                if (t1 == 1) {
                    AppSettings.WatermarkOptions.setDigitSize(size, 13.5f, 30f, tvT1)
                }
                if (t2 == 1) {
                    AppSettings.WatermarkOptions.setDigitSize(size, 13.5f, 30f, tvT2)
                }
                if (t4 == 1) {
                    AppSettings.WatermarkOptions.setDigitSize(size, 13.5f, 30f, tvT4)
                }
                if (t5 == 1) {
                    AppSettings.WatermarkOptions.setDigitSize(size, 13.5f, 30f, tvT5)
                }

            }
        }

        fun bindWeatherStyle(data: BaseWaterModel, showWaterType: Boolean, helper: e_2, size: Float) {
            val showWeatherStyle = showWaterType && data.isWeatherStyle
            if (showWeatherStyle) {
                val wSSeting2 = helper.Q(R.id.weather_style) as TextView
                wSSeting2.visibility = if (showWeatherStyle) View.VISIBLE
                else View.GONE
                FontProvider.styleTextColorSize( data.size * size, "#FFFFFF", wSSeting2)
                if (showWeatherStyle) {
                    wSSeting2.text = data.weatherStyle
                    wSSeting2.setBackgroundResource(
                        DataUtils.TextFormatter.weatherStyleIcons()[data.weatherStyleIndex]
                    )
                    FontProvider.applyFont(1, wSSeting2)
                    val layoutParams = wSSeting2.layoutParams
                    // The height uses data.size only; the size argument does not enter it.
                    layoutParams.height = g1.b(data.size * 18)
                    wSSeting2.layoutParams = layoutParams
                }
            }
        }

        fun applyLetterSpacing(tvTime: TextView, time: String) {
            // Counts the '1' characters; for example, "11:10" has 3 and gets 0.085. Zero, or more
            // than 4, falls back to 0.04.
            val occurrenceCount = time.length - time.replace("1", "").length
            val letterSpacing = when (occurrenceCount) {
                1 -> 0.055f
                2 -> 0.07f
                3 -> 0.085f
                4 -> 0.1f
                else -> 0.04f
            }
            tvTime.letterSpacing = letterSpacing
        }

        fun applyMakeMapLayout(size: Float, binding: LayoutIncludeMkMapBinding) {
            // Unlike applyMapLayout, there is no stored QR size factor here, so the scale is the
            // size argument itself.
            val qrScale = size * 1f
            val helper = AppSettings.WatermarkOptions
            helper.setScaledSize(binding.linearQrcodeMake, qrScale, 70, 90)
            helper.setScaledSize(binding.rlMakeMap, qrScale, 70, 70)
            val padding = g1.b(2f * qrScale)
            binding.linearQrcodeMake.setPadding(padding, padding, padding, padding)
            binding.rlMakeMap.setPadding(padding, padding, padding, padding)
        }
    }

}
