package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.g1
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.weight.StrokeTextView
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView
import com.utils.toolbox.DateUtils

// This file is one part of the WatermarkTemplates class. It holds the TemplateBinder companion object,
// which fills the views of individual watermark templates with text and styling.
// Members of the rest of the class that this code uses:
//   val enSpace: Char
//   val weatherWind: String
//   val editHint
//   val doubleIdeographicSpace
//   val tripleIdeographicSpace
//   val weatherClear
//   fun wrapText(s: String, i: Int = default): String
//   fun buildLocationText(s: String, i: Int = default): String
//   fun formatDate(s: String, z: Boolean = default): String
//   fun applyCoordinateOffset(view: View, s: String, f: Float = default)
//   the adapters WeatherTextAdapter, LineTextSymbolValueAdapter, PrefixedTitleValueAdapter,
//   TitleValueStyledAdapter and TitleVisibilityAdapter
class WatermarkTemplates {

    /**
     * Each bindTemplateN fills one watermark layout. It looks up views by id inside mView and sets
     * their text, fonts and backgrounds. Every call keys the shared helpers with its template
     * number as a string.
     */
    companion object TemplateBinder {
        fun bindTemplate47(mView: View) {
            val recyclerOverseas47 = mView.findViewById<RecyclerView>(R.id.recycler_47)
            val recycler47List = mutableListOf<TitleTextInfo>()
            // The same key "47" is read twice, with 1 and 2 as the second argument, to fill
            // separate longitude and latitude rows.
            val longitude = buildLocationText("47", 1)
            val latitude = buildLocationText("47", 2)
            recycler47List.add(TitleTextInfo("", "经度：$longitude"))
            recycler47List.add(TitleTextInfo("", "纬度：$latitude"))
            recycler47List.add(TitleTextInfo("", "地址：${wrapText("47", 15)}"))
            recycler47List.add(TitleTextInfo("", "时间：${formatDate("47")}"))
            // The weather and remark rows are fixed literals, not values from the rest of the
            // class.
            recycler47List.add(TitleTextInfo("", "天气： 29 ~ 31°C 西北风"))
            recycler47List.add(TitleTextInfo("", "备注：点击水印编辑内容"))

            recyclerOverseas47.adapter = WeatherTextAdapter(recycler47List)
        }

        fun bindTemplate94(mView: View) {
            val item94Name = mView.findViewById<TextView>(R.id.item_94_name)
            val item94Address = mView.findViewById<TextView>(R.id.item_94_address)
            val item94Time = mView.findViewById<TextView>(R.id.item_94_time)
            item94Name.text = AppSettings.helper.fillNickname("")
            item94Address.text = wrapText("94")
            item94Time.text = formatDate("94")
        }

        fun bindTemplate107(mView: View) {
            val recycler107 = mView.findViewById<RecyclerView>(R.id.item_107_recycler)
            val recycler107List = mutableListOf<TitleTextInfo>()

            // The first row has an empty title, so it holds only the formatted date.
            recycler107List.add(TitleTextInfo("", formatDate("107")))
            recycler107List.add(TitleTextInfo("天气", weatherClear))
            recycler107List.add(TitleTextInfo("业务员", "请输入业务员名字"))
            recycler107List.add(TitleTextInfo("动销码", "请输入动销码"))
            recycler107List.add(TitleTextInfo("商品名称", "请输入商品名称"))
            recycler107List.add(TitleTextInfo("拜访总结", "请输入拜访总结"))
            recycler107List.add(TitleTextInfo("客户位置", wrapText("107")))

            recycler107.adapter = LineTextSymbolValueAdapter(recycler107List)

            // The offset is applied after the adapter is set, using the same key "107" as the
            // other lookups.
            applyCoordinateOffset(mView, "107")
        }

        fun bindTemplate48(mView: View) {
            val default48Time = mView.findViewById<TextView>(R.id.default_48_time)
            val default48Address = mView.findViewById<TextView>(R.id.default_48_address)
            val default48Title = mView.findViewById<TextView>(R.id.default_48_title)
            val default48Title1 = mView.findViewById<TextView>(R.id.default_48_title1)
            val default48Title2 = mView.findViewById<TextView>(R.id.default_48_title2)
            val default48Title3 = mView.findViewById<TextView>(R.id.default_48_title3)
            val default48Title4 = mView.findViewById<TextView>(R.id.default_48_title4)

            default48Time.text = formatDate("48")
            // The two-character label is padded with tripleIdeographicSpace plus enSpace before
            // the colon. The address is wrapped with 9 as its second argument, not the default.
            default48Address.text = "地${tripleIdeographicSpace}${enSpace}点：${wrapText("48", 9)}"

            FontProvider.applyFont(
                13, default48Title, default48Title1,
                default48Title2, default48Title3, default48Title4, default48Time, default48Address
            )
        }

        @SuppressLint("SetTextI18n")
        fun bindTemplate95(mView: View) {
            val default95Number = mView.findViewById<TextView>(R.id.default_95_number)
            val default95Ai = mView.findViewById<TextView>(R.id.default_95_ai)
            val default95Cont1 = mView.findViewById<TextView>(R.id.default_95_cont1)
            val default95Cont2 = mView.findViewById<TextView>(R.id.default_95_cont2)
            val default95Cont3 = mView.findViewById<TextView>(R.id.default_95_cont3)
            val default95Time = mView.findViewById<TextView>(R.id.default_95_time)
            val default95Address = mView.findViewById<TextView>(R.id.default_95_address)

            default95Cont1.text = "材料名称：三级螺纹钢"
            default95Cont2.text = "牌${doubleIdeographicSpace}号：HRB400E"
            default95Cont3.text = "规${doubleIdeographicSpace}格：点击输入"

            default95Time.text = "拍摄时间：${formatDate("95")}"
            default95Address.text = "地${doubleIdeographicSpace}点：${wrapText("95")}"

            FontProvider.applyFont(
                1, default95Number, default95Cont1,
                default95Cont2, default95Cont3, default95Time, default95Address
            )

            // Colours characters 0 to 5 of each line. "材料名称：" is exactly five characters, so that
            // label and its colon are coloured. The other two lines get the same span only while
            // doubleIdeographicSpace keeps their labels at five characters.
            AppSettings.helper.applyTextColor(default95Cont1, "#006cdf", 0, 5)
            AppSettings.helper.applyTextColor(default95Cont2, "#006cdf", 0, 5)
            AppSettings.helper.applyTextColor(default95Cont3, "#006cdf", 0, 5)

            val drawable: Drawable? = ContextCompat.getDrawable(mView.context, R.mipmap.water_95_ai_bg)
            if (drawable != null) {
                // setCompoundDrawables draws the drawable at its own bounds, so without setBounds
                // it has zero size and does not show. The 12f by 15f values pass through g1.b
                // before becoming the width and height.
                drawable.setBounds(0, 0, g1.b(12f), g1.b(15f))
                default95Ai.setCompoundDrawables(drawable, null, null, null)
            }
        }

        fun bindTemplate108(mView: View) {
            val water108Time1 = mView.findViewById<StrokeTextView>(R.id.water_108_time1)
            val water108Time2 = mView.findViewById<StrokeTextView>(R.id.water_108_time2)
            val water108Time3 = mView.findViewById<StrokeTextView>(R.id.water_108_time3)
            val water108Time4 = mView.findViewById<StrokeTextView>(R.id.water_108_time4)
            val water108Date = mView.findViewById<StrokeTextView>(R.id.water_108_date)
            val water108Lola = mView.findViewById<TextView>(R.id.water_108_lola)
            val water108Address = mView.findViewById<TextView>(R.id.water_108_address)
            val water108Week = mView.findViewById<TextView>(R.id.water_108_week)
            val water108Weather = mView.findViewById<TextView>(R.id.water_108_weather)

            val serverTime: String = formatDate("108")

            // Only the characters at indices 0, 1, 3 and 4 are copied, so index 2 is skipped as a
            // separator. For "14:35" the four boxes get "1", "4", "3" and "5". A length above 4
            // guarantees index 4 exists; a shorter string leaves all four boxes unchanged.
            if (serverTime.length > 4) {
                water108Time1.text = serverTime.subSequence(0, 1)
                water108Time2.text = serverTime.subSequence(1, 2)
                water108Time3.text = serverTime.subSequence(3, 4)
                water108Time4.text = serverTime.subSequence(4, 5)
            }

            // Degree signs are stripped from the location text before the label is added.
            water108Lola.text = "经纬度：${buildLocationText("108").replace("°", "")}"
            water108Address.text = "地　址：${wrapText("108")}"
            // Passing false gives a different formatDate variant than the one used for the split
            // time boxes above.
            water108Date.text = formatDate("108", false)
            water108Weather.text = "$weatherWind 0.0米"

            FontProvider.applyShadowLarge(water108Week, water108Weather, water108Lola, water108Address)
            FontProvider.applyFont(
                22, water108Week, water108Weather,
                water108Lola, water108Address
            )
        }

        fun bindTemplate49(mView: View) {
            val time = mView.findViewById<TextView>(R.id.time)
            val date = mView.findViewById<TextView>(R.id.date)
            val week = mView.findViewById<TextView>(R.id.week)
            val address = mView.findViewById<TextView>(R.id.address)

            time.text = formatDate("49")
            date.text = formatDate("49", false)
            week.text = DateUtils.formatCurrent(DateUtils.WEEK_PATTERN)
            address.text = wrapText("49")
        }

        fun bindTemplate96(mView: View) {
            val item96Time = mView.findViewById<TextView>(R.id.item_96_time)
            val item96Address = mView.findViewById<TextView>(R.id.item_96_address)

            item96Time.text = formatDate("96", false)
            item96Address.text = wrapText("96")

            FontProvider.applyFont(13, item96Time, item96Address)
        }

        fun bindTemplate109(mView: View) {
            val waterTime = mView.findViewById<TextView>(R.id.water_109_time)

            // Each ASCII space becomes an ideographic space (U+3000), which is as wide as one CJK
            // character.
            waterTime.text = formatDate("109").replace(" ", "\u3000")
        }

        fun bindTemplate5(mView: View) {
            val data = mView.findViewById<TextView>(R.id.data)
            val address = mView.findViewById<TextView>(R.id.address)
            // This layout's note view is always hidden here.
            mView.findViewById<TextView>(R.id.g_note).visibility = View.GONE

            data.text = formatDate("5", false)
            address.text = wrapText("5")
        }

        fun bindTemplate97(mView: View) {
            val recycler97 = mView.findViewById<RecyclerView>(R.id.recycler_97)

            // "#4DFFFFFF" is ARGB white with alpha 0x4D, about 30% opacity.
            recycler97.background = AppSettings.helper.roundedBackground(
                "#4DFFFFFF",
                0f,
                0f,
                5f,
                5f
            )

            val recycler97List = mutableListOf<TitleTextInfo>()
            recycler97List.add(TitleTextInfo("时间", formatDate("97")))
            recycler97List.add(TitleTextInfo("地址", wrapText("97", 15)))
            recycler97List.add(TitleTextInfo("单位", editHint))
            recycler97List.add(TitleTextInfo("巡查区域", editHint))
            recycler97List.add(TitleTextInfo("巡查人", editHint))
            recycler97List.add(TitleTextInfo("巡查结果", editHint))
            recycler97List.add(TitleTextInfo("整改建议", editHint))
            recycler97List.add(TitleTextInfo("详细说明", editHint))

            recycler97.adapter = PrefixedTitleValueAdapter(recycler97List)
        }

        /**
         * One binder serves seven layouts, told apart by comparing templateId with layout resource
         * ids. Every view below is used without a null check, so each of these layouts must
         * contain all of these ids. An id not matching any branch hides both linear and linear5
         * and takes every default.
         */
        fun bindTemplate11(mView: View, templateId: Int) {
            val isTemplate11 = templateId == R.layout.watermark_template_11
            val isTemplate115 = templateId == R.layout.watermark_template_11_5
            val isTemplate116 = templateId == R.layout.watermark_template_11_6
            val isTemplate117 = templateId == R.layout.watermark_template_11_7
            val isTemplate118 = templateId == R.layout.watermark_template_11_8
            val isTemplate119 = templateId == R.layout.watermark_template_11_9
            val isTemplate1110 = templateId == R.layout.watermark_template_11_10

            val address = mView.findViewById<TextView>(R.id.default11_address)
            val lola = mView.findViewById<TextView>(R.id.default11_lola)
            val weather = mView.findViewById<TextView>(R.id.default11_weather)
            val time = mView.findViewById<TextView>(R.id.default11_time)
            val time5 = mView.findViewById<TextView>(R.id.default115_time)
            val remark = mView.findViewById<TextView>(R.id.remark)
            val remark1 = mView.findViewById<TextView>(R.id.remark1)
            val remark2 = mView.findViewById<TextView>(R.id.remark2)
            val img = mView.findViewById<ImageView>(R.id.default11_img)
            val linear = mView.findViewById<LinearLayout>(R.id.default11_linear)
            val linear5 = mView.findViewById<LinearLayout>(R.id.default115_linear)

            // The radius-6 shape applies to the base layout 11 only; every variant gets the
            // radius-3 shape.
            val imgBgRes = when {
                isTemplate11 -> R.drawable.water11_default_radius6_shape
                else -> R.drawable.water11_default_radius3_shape
            }

            val linear5BgRes = when {
                isTemplate117 -> R.mipmap.water11_7_bg
                isTemplate119 -> R.mipmap.water11_9_bg
                else -> R.mipmap.water11_5_bg // 默认
            }

            val linearBgRes = when {
                isTemplate116 -> R.mipmap.water_11_6_bg
                isTemplate1110 -> R.mipmap.img_sy_11_10_time_bg
                isTemplate118 -> R.mipmap.water_11_8_bg
                else -> R.drawable.shape_white_radius_8 // 默认
            }

            // linear5 shows only for 11_5, 11_7 and 11_9, and linear only for 11, 11_6, 11_8 and
            // 11_10. Both still get a background below, even when hidden.
            linear5.visibility = if (isTemplate115 || isTemplate117 || isTemplate119) View.VISIBLE else View.GONE
            linear.visibility = if (isTemplate11 || isTemplate116 || isTemplate118 || isTemplate1110) View.VISIBLE else View.GONE

            linear5.setBackgroundResource(linear5BgRes)
            linear.setBackgroundResource(linearBgRes)
            img.setBackgroundResource(imgBgRes)

            // 字体
            FontProvider.applyFont(1, address, lola, weather, remark, remark1, remark2)

            // Variants 11_6 to 11_10 use font type 0 for the time. The base layout and 11_5 use 3.
            val timeFontType = when {
                isTemplate116 || isTemplate117 || isTemplate118 || isTemplate119 || isTemplate1110 -> 0
                else -> 3
            }
            FontProvider.applyFont(timeFontType, time, time5)

            // 字号
            time.textSize = if (isTemplate11) 24f else 27f
            time5.textSize = if (isTemplate115) 26f else 32f

            // 数据
            val serverTime = formatDate("11")
            // Only 11_10 appends the current seconds, so "14:35" becomes something like
            // "14:35:07". Seconds come from System.currentTimeMillis at bind time, not from
            // formatDate.
            time.text =
                if (isTemplate1110) serverTime + ":" + DateUtils.formatMillis(System.currentTimeMillis(), "ss") else serverTime
            time5.text = serverTime
            address.text = wrapText("11")
            lola.text = buildLocationText("11", 3)
            weather.text = weatherClear
        }

        fun bindTemplate50(mView: View) {
            val recyclerView50 = mView.findViewById<RecyclerView>(R.id.recyclerView)
            val recycler50List: MutableList<TitleTextInfo> = ArrayList()
            // Labels are padded with doubleIdeographicSpace or enSpace. Unit and reporter start
            // with empty values.
            recycler50List.add(TitleTextInfo("时${doubleIdeographicSpace}间：", formatDate("50")))
            recycler50List.add(TitleTextInfo("地${doubleIdeographicSpace}点：", wrapText("50")))
            recycler50List.add(TitleTextInfo("单${doubleIdeographicSpace}位：", ""))
            recycler50List.add(TitleTextInfo("上${enSpace}报${enSpace}人：", ""))
            recyclerView50.adapter = TitleValueStyledAdapter(recycler50List)
        }

        fun bindTemplate98(mView: View) {
            val imageView: RoundedImageView = mView.findViewById(R.id.image_view)
            val item98Time: TextView = mView.findViewById(R.id.item_98_time)
            val item98Date: TextView = mView.findViewById(R.id.item_98_date)
            val item98SmallTitle: TextView = mView.findViewById(R.id.item_98_small_title)

            // 设置圆角图片
            imageView.setBackgroundResource(R.mipmap.add_logo)

            item98Time.text = formatDate("98")
            item98Date.text = formatDate("98", false)

            val recycler98 = mView.findViewById<RecyclerView>(R.id.recycler_98)
            val recycler98List = mutableListOf<TitleTextInfo>()

            // 应用字体
            FontProvider.applyFont(1, item98Time, item98Date, item98SmallTitle)

            val lola98Longitude = buildLocationText("98", 1)
            val lola98Latitude = buildLocationText("98", 2)

            recycler98List.add(TitleTextInfo("", weatherClear))
            recycler98List.add(TitleTextInfo("", wrapText("98")))
            // Longitude and latitude share one entry, split by a newline, so they occupy a single
            // list item.
            recycler98List.add(TitleTextInfo("", "经度 $lola98Longitude\n纬度 $lola98Latitude"))
            recycler98.adapter = TitleVisibilityAdapter(recycler98List)
        }

        @SuppressLint("SetTextI18n")
        fun bindTemplate110(mView: View) {
            val default110Time = mView.findViewById<TextView>(R.id.default_110_time)
            val default110Address = mView.findViewById<TextView>(R.id.default_110_address)
            val default110Hb = mView.findViewById<TextView>(R.id.default_110_hb)

            default110Time.text = "时　间：${formatDate("110")}"
            default110Address.text = "地　点：${wrapText("110", 15)}"
            // The altitude is a fixed literal. Only time and address come from the rest of the
            // class.
            default110Hb.text = "海\u3000拔：85.7米"

            applyCoordinateOffset(mView, "110")
        }
    }

}
