package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.view.CircleTextView
import com.quadalin.wannengcamera.view.OutLineView
import com.utils.toolbox.DateUtils

/**
 * Each binder expects mView to be inflated from its own template layout. findViewById returns null
 * for an id that is not in that layout, and the first use of that view then throws a
 * NullPointerException.
 */
class WatermarkTemplates {
    /**
     * Being a named companion object, these binders are called as WatermarkTemplates.bindX(view)
     * with no instance.
     */
    companion object TemplateBinder {
        fun bindCoordinateList(mView: View) {
            val recyclerView = mView.findViewById<RecyclerView>(R.id.recyclerView)
            val titleView = mView.findViewById<TextView>(R.id.title)

            val ht = AppSettings.helper
            titleView.background = ht.roundedBackground("#E61C8AFF")

            val line9_width = mView.findViewById<LinearLayout>(R.id.linear_9_width)
            // Only the bottom two corners are rounded (5f each), so this strip sits flush under
            // the title above it.
            line9_width.background = ht.roundedBackground(
                ht.normalizeThemeColor("#4DFFFFFF"),
                bottomLeft = 5f,
                bottomRight = 5f
            )

            val listData = ArrayList<TitleTextInfo>()
            // The padding between the two label characters lines these rows up with the
            // four-character labels "施工区域" and "验收内容" below.
            listData.add(TitleTextInfo("", "时${getDoubleIdeographicSpace()}间：${formatDate("9")}"))
            listData.add(TitleTextInfo("", "地${getDoubleIdeographicSpace()}址：${wrapText("9")}"))
            // The second argument picks the part shown on each row: 1 on the longitude row and 2
            // on the latitude row.
            listData.add(TitleTextInfo("", "经${getDoubleIdeographicSpace()}度：${buildLocationText("9", 1)}"))
            listData.add(TitleTextInfo("", "纬${getDoubleIdeographicSpace()}度：${buildLocationText("9", 2)}"))
            listData.add(TitleTextInfo("", "海${getDoubleIdeographicSpace()}拔：0.0米"))
            listData.add(TitleTextInfo("", "施工区域：${getEditHint()}"))
            listData.add(TitleTextInfo("", "验收内容：${getEditHint()}"))
            listData.add(TitleTextInfo("", "备${getDoubleIdeographicSpace()}注：${getEditHint()}"))
            // List order is display order, one row per entry. The first field of each entry is
            // left empty because every label is part of the value text.
            recyclerView.adapter = TitleValuePaddingAdapter(listData)
            // Runs after the adapter is set, once all content for template "9" is in place.
            applyDisplay(mView, "9")
        }

        // ID: default_102
        fun bindTimeAddress(mView: View) {
            val timeTv = mView.findViewById<TextView>(R.id.default_102_time)
            val addrTv = mView.findViewById<TextView>(R.id.default_102_address)
            val defaultHintTv = mView.findViewById<View>(R.id.default_102_hint)
            // The hint is shown and the list hidden, so this template always starts in its default
            // state.
            defaultHintTv.visibility = View.VISIBLE

            val rcTv = mView.findViewById<View>(R.id.recycler_102)
            rcTv.visibility = View.GONE

            timeTv.text = formatDate("102")
            addrTv.text = wrapText("102")
            timeTv.visibility = View.VISIBLE
            addrTv.visibility = View.VISIBLE
        }

        // ID: default_103
        @SuppressLint("SetTextI18n")
        fun bindTitledTime(mView: View) {
            val timeValTv = mView.findViewById<TextView>(R.id.default_103_time)
            val addrValTv = mView.findViewById<TextView>(R.id.default_103_address)
            // The three label views get only the font here. Their text comes from the layout.
            val timeLabelTv = mView.findViewById<TextView>(R.id.default_103_title1)
            val addrLabelTv = mView.findViewById<TextView>(R.id.default_103_title2)
            val modelLabelTv = mView.findViewById<TextView>(R.id.default_103_title3)

            FontProvider.applyFont(1, timeLabelTv, addrLabelTv, modelLabelTv, timeValTv, addrValTv)
            timeValTv.text = "拍 摄 时 间：${formatDate("103")}"
            addrValTv.text = "地${getTripleIdeographicSpace()}点：${wrapText("103")}"
        }

        // ID: default_44
        @SuppressLint("SetTextI18n")
        fun bindDetailList(mView: View) {
            val timeTv = mView.findViewById<TextView>(R.id.time)
            val dateTv = mView.findViewById<TextView>(R.id.date)
            val weekTv = mView.findViewById<TextView>(R.id.week)
            mView.findViewById<View>(R.id.image_view).visibility = View.GONE

            timeTv.text = formatDate("44")
            // The same template id with false gives the date field, while the single-argument call
            // gives the time field.
            dateTv.text = formatDate("44", false)
            weekTv.text = DateUtils.formatNow(DateUtils.WEEK_FORMAT)

            FontProvider.applyFont(13, dateTv, weekTv, timeTv)

            val recycler = mView.findViewById<RecyclerView>(R.id.recycler_44)
            val listData = ArrayList<TitleTextInfo>().apply {
                add(TitleTextInfo("天气", getWeatherClear()))
                add(TitleTextInfo("经纬度", buildLocationText("44")))
                // The extra wrap argument 10 applies only to this row. Template 45 uses 12 for its
                // address.
                add(TitleTextInfo("巡检地点", wrapText("44", 10)))
            }
            recycler.adapter = LineTextSimpleAdapter(listData)
            applyDisplay(mView, "44")

        }

        // ID: item_90
        @SuppressLint("SetTextI18n")
        fun bindAirQuality(mView: View) {
            val timeTv = mView.findViewById<TextView>(R.id.item_90_time)
            val weekTv = mView.findViewById<TextView>(R.id.item_90_week)
            val dateTv = mView.findViewById<TextView>(R.id.item_90_date)
            val weatherTv = mView.findViewById<TextView>(R.id.item_90_weather)
            val airQualityTv = mView.findViewById<TextView>(R.id.item_90_air_quality)
            val coordinateTv = mView.findViewById<TextView>(R.id.item_90_lola)
            val addressTv = mView.findViewById<TextView>(R.id.item_90_address)
            val addrLabelTv = mView.findViewById<TextView>(R.id.item_90_lola_title)
            val imgView = mView.findViewById<ImageView>(R.id.item_90_img)
            val ht = AppSettings.helper
            ht.transformViews(1.0f, 180f, 42f, imgView)

            val hbView = mView.findViewById<View>(R.id.item_90_hb)
            hbView.visibility = View.GONE

            timeTv.text = formatDate("90")
            weekTv.text = DateUtils.formatNow(DateUtils.WEEK_FORMAT)
            dateTv.text = formatDate("90", false)
            coordinateTv.text = buildLocationText("90")
            addressTv.text = "地 点：${wrapText("90")}"

            FontProvider.applyFont(
                13,
                timeTv,
                weekTv,
                dateTv,
                weatherTv,
                airQualityTv,
                coordinateTv,
                addressTv,
                addrLabelTv
            )
            // The font is applied before the thin shadow, over almost the same set of views. The
            // order only differs for addressTv, which is listed first here.
            FontProvider.applyShadowThin(
                addressTv,
                timeTv,
                weekTv,
                dateTv,
                weatherTv,
                coordinateTv,
                airQualityTv,
                addrLabelTv
           )
            val recycler2 = mView.findViewById<RecyclerView>(R.id.item_90_recycler2)
            val listData = ArrayList<TitleTextInfo>().apply {
                // These air-quality readings are fixed strings, not measured values.
                add(TitleTextInfo("PM2.5", "优 2"))
                add(TitleTextInfo("SO2", "优 4"))
                add(TitleTextInfo("PM10", "优 33"))
                add(TitleTextInfo("NO2", "优 29"))
                add(TitleTextInfo("CO", "优 700"))
                add(TitleTextInfo("O3", "优 20"))
            }
            recycler2.adapter = SplitValueHintAdapter(listData)
            applyDisplay(mView, "90")
        }

        // ID: item_92
        fun bindImageTime(mView: View) {
            // Hiding the background and list and showing the image gives this template's default
            // look. The same ids may be shown in other states.
            val relayout = mView.findViewById<View>(R.id.relayout_bg)
            relayout.visibility = View.GONE
            val recycler = mView.findViewById<View>(R.id.item_92_recycler)
            recycler.visibility = View.GONE
            val imageView = mView.findViewById<View>(R.id.default_92_img)
            imageView.visibility = View.VISIBLE

            val timeTv = mView.findViewById<TextView>(R.id.item_92_time)
            val addressTv = mView.findViewById<TextView>(R.id.item_92_address)
            // Only the font is set on this view. Its text comes from the layout.
            val watermarkTv = mView.findViewById<TextView>(R.id.jr_mark)

            timeTv.text = formatDate("92")
            addressTv.text = wrapText("92")

            FontProvider.applyFont(1, watermarkTv, timeTv, addressTv)
        }

        // ID: item_93
        fun bindDateAddress(mView: View) {
            val dateTv = mView.findViewById<TextView>(R.id.item_93_date)
            val addressTv = mView.findViewById<TextView>(R.id.item_93_address)

            val background = mView.findViewById<View>(R.id.default_93_bg)
            background.visibility = View.VISIBLE

            val relayout = mView.findViewById<View>(R.id.relayout_bg)
            relayout.visibility = View.GONE
            dateTv.text = formatDate("93")
            addressTv.text = wrapText("93")

            FontProvider.applyFont(13, dateTv, addressTv)
        }

        // ID: item_91
        fun hideSunscreenViews(mView: View) {
            val notSunscreenTv = mView.findViewById<View>(R.id.item_91_not_sunscreen)
            notSunscreenTv.visibility = View.GONE
            val defaultView = mView.findViewById<View>(R.id.default_91_view)
            defaultView.visibility = View.GONE
        }

        // ID: item_104
        fun bindCircleTitle(mView: View) {
            val circleTitle = mView.findViewById<CircleTextView>(R.id.item_104_title)
            val addressTv = mView.findViewById<TextView>(R.id.item_104_address)

            // The seal text, size, colour and final value are fixed for every photo using this
            // template.
            circleTitle.updateText("仅供万能水印专用", 48, "#c91c1a", 1f)
            addressTv.text = wrapText("104")
        }

        // ID: item_106
        fun bindWaterBackground(mView: View) {
            mView.findViewById<OutLineView>(R.id.image_view).setImageResource(R.mipmap.water_106_bg)
            val timeTv = mView.findViewById<TextView>(R.id.item_106_time)
            val dateTv = mView.findViewById<TextView>(R.id.item_106_date)
            val weekTv = mView.findViewById<TextView>(R.id.item_106_week)
            val addressTv = mView.findViewById<TextView>(R.id.item_106_address)
            val custom1IncldView = mView.findViewById<View>(R.id.item_106_custom1)
            // All three custom include rows are hidden, so only the built-in time, date, week and
            // address fields show.
            custom1IncldView.visibility = View.GONE
            val custom2IncldView = mView.findViewById<View>(R.id.item_106_custom2)
            custom2IncldView.visibility = View.GONE
            val custom3IncldView = mView.findViewById<View>(R.id.item_106_custom3)
            custom3IncldView.visibility = View.GONE

            timeTv.text = formatDate("106")
            dateTv.text = formatDate("106", false)
            weekTv.text = DateUtils.formatNow(DateUtils.WEEK_FORMAT)
            addressTv.text = wrapText("106")

            // Only time and date get font 18. Week and address keep the layout font.
            FontProvider.applyFont(18, timeTv, dateTv)
            applyDisplay(mView, "106")

        }

        // ID: item_105
        @SuppressLint("SetTextI18n")
        fun bindCoordinateTime(mView: View) {
            val imgView = mView.findViewById<OutLineView>(R.id.image_view)
            val timeTv = mView.findViewById<TextView>(R.id.item_105_time)
            val weatherTv = mView.findViewById<TextView>(R.id.item_105_weather)
            val addressTv = mView.findViewById<TextView>(R.id.item_105_address)
            val coordinateTv = mView.findViewById<TextView>(R.id.item_105_lola)

            // ASCII spaces pad the two-character labels so they line up with the four-character "经
            // 纬 度" label.
            timeTv.text = "时     间：${formatDate("105")}"
            // The weather text is fixed, not read from any source.
            weatherTv.text = "天     气：30°C 西北风"
            addressTv.text = "地     址：${wrapText("105")}"
            // Variant 3 differs from the 1 and 2 used for the split longitude and latitude rows in
            // templates 9 and 46.
            coordinateTv.text = "经 纬 度：${buildLocationText("105", 3)}"

            imgView.setBackgroundResource(R.mipmap.ico_add)
            applyDisplay(mView, "105")

        }

        // ID: item_46
        fun bindInfoRecycler(mView: View) {
            val footer = mView.findViewById<View>(R.id.bottomRc)
            // The header and footer are hidden, and the list carries the background itself.
            footer.visibility = View.GONE
            val header = mView.findViewById<View>(R.id.title)
            header.visibility = View.GONE
            val recycler = mView.findViewById<RecyclerView>(R.id.recycler_46)
            val listData = ArrayList<TitleTextInfo>()

            recycler.setBackgroundResource(R.drawable.default_46_shape)
            listData.add(TitleTextInfo("", "时${getDoubleIdeographicSpace()}间：${formatDate("46")}"))
            listData.add(TitleTextInfo("", "地${getDoubleIdeographicSpace()}址：${wrapText("46")}"))
            listData.add(TitleTextInfo("", "经${getDoubleIdeographicSpace()}度：${buildLocationText("46", 1)}"))
            listData.add(TitleTextInfo("", "纬${getDoubleIdeographicSpace()}度：${buildLocationText("46", 2)}"))
            // The two ASCII spaces after the colon set this value apart from the other rows.
            listData.add(TitleTextInfo("", "天${getDoubleIdeographicSpace()}气：  ${getWeatherWind()}"))
            listData.add(TitleTextInfo("", "备${getDoubleIdeographicSpace()}注：${getEditHint()}"))
            recycler.adapter = TitleValueHighlightAdapter(listData)

            applyDisplay(mView, "46")
        }

        // ID: item_45
        fun bindRemarkFields(mView: View) {
            val timeTv = mView.findViewById<TextView>(R.id.time)
            val dateTv = mView.findViewById<TextView>(R.id.date)
            val addressTv = mView.findViewById<TextView>(R.id.tv_address)
            val coordinateTv = mView.findViewById<TextView>(R.id.tv_coordinate)
            val remarkTv = mView.findViewById<TextView>(R.id.tv_mk)

            val remarkFrame = mView.findViewById<View>(R.id.layout_note)
            // The remark frame is hidden, but remarkTv still gets the font so it matches if the
            // frame is shown later.
            remarkFrame.visibility = View.GONE
            timeTv.text = formatDate("45")
            dateTv.text = formatDate("45", false)
            addressTv.text = wrapText("45", 12)
            coordinateTv.text = buildLocationText("45")

            FontProvider.applyFont(
                13,
                timeTv,
                dateTv,
                addressTv,
                coordinateTv,
                remarkTv
            )
        }

        // ID: item_43
        fun bindSplitTime(mView: View) {
            val timeTv1 = mView.findViewById<TextView>(R.id.time1)
            val timeTv2 = mView.findViewById<TextView>(R.id.time2)
            val dateTv = mView.findViewById<TextView>(R.id.date)
            val addressTv = mView.findViewById<TextView>(R.id.address)
            val separatorLine = mView.findViewById<View>(R.id.line_43)

            separatorLine.visibility = View.VISIBLE

            val currentTime = formatDate("43")
            // This requires the formatted time to be at least 5 characters. A value like "14:30"
            // gives "14" and "30", skipping the separator at index 2. A shorter string throws
            // StringIndexOutOfBoundsException.
            timeTv1.text = currentTime.subSequence(0, 2)
            timeTv2.text = currentTime.subSequence(3, 5)
            dateTv.text = formatDate("43", false)
            addressTv.text = wrapText("43")

            FontProvider.applyFont(1, dateTv, addressTv)
            // The split time digits use font 7, while date and address use font 1.
            FontProvider.applyFont(7, timeTv1, timeTv2)
        }
    }
}
