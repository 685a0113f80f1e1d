package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.c1
import com.blankj.utilcode.util.g1
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.weight.LineTextView
import com.quadalin.wannengcamera.weight.StrokeTextView

class WatermarkTemplates {

    companion object {

        @JvmStatic
        fun bindTemplate51(mView: View) {
            val tvYear = mView.findViewById<TextView>(R.id.tv_years)
            val tvMonth = mView.findViewById<TextView>(R.id.tv_month)
            val tvDay = mView.findViewById<TextView>(R.id.tv_day)
            val tvHour = mView.findViewById<TextView>(R.id.tv_hours)
            val tvMinute = mView.findViewById<TextView>(R.id.tv_mil)
            val tvSecond = mView.findViewById<TextView>(R.id.tv_seconds)
            val tvTitle = mView.findViewById<TextView>(R.id.tv_title)
            val tvLocation = mView.findViewById<TextView>(R.id.tv_location)
            FontProvider.applyFont(1, tvTitle, tvLocation)
            FontProvider.applyFont(2, tvYear, tvMonth, tvDay, tvSecond, tvMinute, tvHour)
            // formatDate("51") must yield at least three dot-separated parts, or indexing day[1]
            // or day[2] throws.
            val day = formatDate("51").split(".")
            tvYear.text = day[0]
            tvMonth.text = day[1]
            tvDay.text = day[2]
            // The time string must split into at least three colon-separated parts, or hour[1] or
            // hour[2] throws.
            val hour = formatDate("51", false).split(":")
            tvHour.text = hour[0]
            tvMinute.text = hour[1]
            tvSecond.text = hour[2]
            tvLocation.text = wrapText("51")
        }

        @JvmStatic
        fun bindItem99(mView: View) {
            val date = mView.findViewById<TextView>(R.id.item_99_date)
            val time = mView.findViewById<TextView>(R.id.item_99_time)
            val address = mView.findViewById<TextView>(R.id.item_99_address)
            val remark = mView.findViewById<TextView>(R.id.item_99_remark)
            val dateStr = formatDate("99")
            date.text = dateStr
            time.text = formatDate("99", false)
            address.text = wrapText("99", 14)
            FontProvider.applyFont(12, time, date)
            FontProvider.applyFont(13, remark, address)
        }

        @JvmStatic
        fun bindDefault111(mView: View) {
            mView.findViewById<View>(R.id.default_111_img).visibility = View.VISIBLE
            mView.findViewById<View>(R.id.default_111_linear).visibility = View.GONE
        }

        @JvmStatic
        fun bindTemplate52(mView: View) {
            val titleTextInfoList = mutableListOf<TitleTextInfo>()
            val title = mView.findViewById<TextView>(R.id.projectName52)
            val relativeLayout52 = mView.findViewById<RelativeLayout>(R.id.linear_bg)
            val recyclerView = mView.findViewById<RecyclerView>(R.id.recycler_52)
            // 隐藏图片布局
            mView.findViewById<View>(R.id.image_view_layout).visibility = View.GONE

            // setBackgroundColor below runs after this call and replaces whatever background the
            // layout has by then, so the color set there is the one that shows.
            WatermarkUtils.applyBackgroundStyle(1.0f, 35f, relativeLayout52)
            title.text = "工程记录"
            relativeLayout52.setBackgroundColor(Color.parseColor("#1330E3"))

            // Argument 1 gives the longitude text and 2 the latitude text, matching the "经度" and
            // "纬度" rows below.
            val locationLongitude = buildLocationText("52", 1)
            val locationLatitude = buildLocationText("52", 2)
            val weather = getWeatherClear() + " " + "西北风≤3级" + " " + "湿度50%"
            titleTextInfoList.add(TitleTextInfo("天气", weather))
            titleTextInfoList.add(TitleTextInfo("经度", locationLongitude))
            titleTextInfoList.add(TitleTextInfo("纬度", locationLatitude))
            // Rows appear in the order they are added, so the list order is the on-screen order.
            titleTextInfoList.add(TitleTextInfo("地址", wrapText("52")))
            titleTextInfoList.add(TitleTextInfo("时间", formatDate("52")))

            recyclerView.adapter = LineTextColorAdapter(titleTextInfoList)
        }

        @JvmStatic
        fun bindDefault112(mView: View) {
            mView.findViewById<View>(R.id.default_112_img).visibility = View.VISIBLE
            mView.findViewById<View>(R.id.default_112_rl).visibility = View.GONE
        }

        @JvmStatic
        fun bindTemplate53(mView: View) {
            val titleTextSmallInfoList = mutableListOf<TitleTextInfo>()
            val recyclerView = mView.findViewById<RecyclerView>(R.id.recycler_53)
            // 隐藏图片布局
            mView.findViewById<View>(R.id.image_view_layout).visibility = View.GONE

            // The title is empty because the label and value are joined into one string. The
            // spaces pad each two-character label.
            titleTextSmallInfoList.add(TitleTextInfo("", "时${getDoubleIdeographicSpace()}间：${formatDate("53")}"))
            titleTextSmallInfoList.add(TitleTextInfo("", "地${getDoubleIdeographicSpace()}址：${wrapText("53", 15)}"))
            val locationLongitude = buildLocationText("53", 1)
            titleTextSmallInfoList.add(TitleTextInfo("", "经${getDoubleIdeographicSpace()}度：${locationLongitude}"))
            val locationLatitude = buildLocationText("53", 2)
            titleTextSmallInfoList.add(TitleTextInfo("", "纬${getDoubleIdeographicSpace()}度：${locationLatitude}"))
            val weather = getWeatherWind()
            titleTextSmallInfoList.add(TitleTextInfo("", "天${getDoubleIdeographicSpace()}气：${weather}"))
            val remark = getEditHint()
            titleTextSmallInfoList.add(TitleTextInfo("", "备${getDoubleIdeographicSpace()}注：${remark}"))

            recyclerView.adapter = TitleValueSmallAdapter(titleTextSmallInfoList)
        }

        /**
         * 调整文本宽度，不小于"监理责任人a"的宽度
         */
        fun adjustTextWidth(texts: LineTextView, s: String) {
            // Sets the width to at least the measured width of "监理责任人a", so shorter labels in a
            // column line up. Two-character strings get 2 more pixels. toInt() truncates, so 95.8
            // becomes 95.
            val txtLength = texts.paint.measureText(s)
            val length = texts.paint.measureText("监理责任人a")
            if (txtLength < length) {
                if (s.length == 2) {
                    texts.width = length.toInt() + 2
                } else {
                    texts.width = length.toInt()
                }
            } else {
                texts.width = (txtLength).toInt()
            }
        }

        @SuppressLint("SetTextI18n")
        @JvmStatic
        fun bindWater113(mView: View) {
            val angle = mView.findViewById<TextView>(R.id.water_113_angle)
            val date = mView.findViewById<StrokeTextView>(R.id.water_113_date)
            val time = mView.findViewById<TextView>(R.id.water_113_time)
            val lola = mView.findViewById<TextView>(R.id.water_113_lola)
            val address = mView.findViewById<TextView>(R.id.water_113_address)

            val dateStr = formatDate("113")
            val timeStr = formatDate("113", false)
            date.text = dateStr
            time.text = timeStr
            lola.text = "经纬度：${buildLocationText("113")}"
            address.text = "地　点：${wrapText("113", 15)}"
            FontProvider.applyFont(22, angle, time, lola, address)
        }

        @JvmStatic
        fun bindTemplate54(mView: View) {
            val titleTextPlainInfoList = mutableListOf<TitleTextInfo>()
            val recyclerView = mView.findViewById<RecyclerView>(R.id.recycler_54)
            val locationLongitude = buildLocationText("54", 1)
            val locationLatitude = buildLocationText("54", 2)

            titleTextPlainInfoList.add(TitleTextInfo("", "时　　间：${formatDate("54")}"))
            titleTextPlainInfoList.add(TitleTextInfo("", "地　　址：${wrapText("54", 15)}"))
            titleTextPlainInfoList.add(TitleTextInfo("", "经　　度：${locationLongitude}"))
            titleTextPlainInfoList.add(TitleTextInfo("", "纬　　度：${locationLatitude}"))

            titleTextPlainInfoList.add(TitleTextInfo("", "天　　气：${getWeatherClear()}"))
            titleTextPlainInfoList.add(TitleTextInfo("", "备　　注：点击水印编辑内容"))

            recyclerView.adapter = TitleValuePlainAdapter(titleTextPlainInfoList)
        }

        // 按屏幕宽度的比例设置水印宽度
        @JvmStatic
        fun applyWaterWidth(mView: View, waterId: String, scale: Float = 1f) {
            // A value of 0 means no case matched, and then the method changes nothing.
            var reSizeId = 0
            var widthScale = 1.0f
            // Ids "112", "115" and "116" set no multiplier and keep 1.0f. The else branch sets
            // 0.48f but leaves reSizeId at 0, so unknown ids resize nothing.
            when (waterId) {
                "9" -> {
                    reSizeId = R.id.linear_9_width
                    widthScale = 0.7f
                }

                "10" -> {
                    reSizeId = R.id.linear_10_width
                    widthScale = 0.7f
                }

                "20" -> {
                    reSizeId = R.id.linear_20_width
                    widthScale = 0.7f
                }

                "23" -> {
                    reSizeId = R.id.linear_23_width
                    widthScale = 0.7f
                }

                "25" -> {
                    reSizeId = R.id.linear_25_width
                    widthScale = 0.55f
                }

                "26" -> {
                    reSizeId = R.id.linear_26_width
                    widthScale = 0.6f
                }

                "33" -> {
                    reSizeId = R.id.linear_33_width
                    widthScale = 0.48f
                }

                "34" -> {
                    reSizeId = R.id.linear_34_width
                    widthScale = 0.55f
                }

                "36" -> {
                    reSizeId = R.id.linear_36_width
                    widthScale = 0.48f
                }

                "38" -> {
                    reSizeId = R.id.linear_38_width
                    widthScale = 0.48f
                }

                "39" -> {
                    reSizeId = R.id.linear_39_width
                    widthScale = 0.48f
                }

                "41" -> {
                    reSizeId = R.id.linear_41_width
                    widthScale = 0.55f
                }

                "44" -> {
                    reSizeId = R.id.linear_44_width
                    widthScale = 0.48f
                }

                "46" -> {
                    reSizeId = R.id.linear_46_width
                    widthScale = 0.65f
                }

                "62" -> {
                    reSizeId = R.id.linear_62_width
                    widthScale = 0.6f
                }

                "64" -> {
                    reSizeId = R.id.linear_64_width
                    widthScale = 0.6f
                }

                "65" -> {
                    reSizeId = R.id.linear_65_width
                    widthScale = 0.48f
                }

                "71" -> {
                    reSizeId = R.id.linear_71_width
                    widthScale = 0.48f
                }

                "74" -> {
                    reSizeId = R.id.linear_74_width
                    widthScale = 0.48f
                }

                "75" -> {
                    reSizeId = R.id.linear_75_width
                    widthScale = 0.48f
                }

                "76" -> {
                    reSizeId = R.id.linear_76_width
                    widthScale = 0.48f
                }

                "83" -> {
                    reSizeId = R.id.linear_83_width
                    widthScale = 0.48f
                }

                "86" -> {
                    reSizeId = R.id.linear_86_width
                    widthScale = 0.48f
                }

                "87" -> {
                    reSizeId = R.id.linear_87_width
                    widthScale = 0.5f
                }

                "89" -> {
                    reSizeId = R.id.linear_89_width
                    widthScale = 0.48f
                }

                "90" -> {
                    reSizeId = R.id.linear_90_width
                    widthScale = 0.8f
                }

                "105" -> {
                    reSizeId = R.id.linear_105_width
                    widthScale = 0.7f
                }

                "106" -> {
                    reSizeId = R.id.linear_106_width
                    widthScale = 0.55f
                }

                "107" -> {
                    reSizeId = R.id.linear_107_width
                    widthScale = 0.55f
                }

                "110" -> {
                    reSizeId = R.id.linear_110_width
                    widthScale = 0.7f
                }

                "112" -> {
                    reSizeId = R.id.linear_112_width
                }

                "114" -> {
                    reSizeId = R.id.linear_114_width
                    widthScale = 0.48f
                }

                "115" -> {
                    reSizeId = R.id.linear_115_width
                }

                "116" -> {
                    reSizeId = R.id.linear_116_width
                }

                else -> {
                    widthScale = 0.48f
                }
            }
            if (reSizeId != 0) {
                // The view must contain a LinearLayout with this id whenever an id was matched
                // above.
                val linearLayout3 = mView.findViewById<LinearLayout>(reSizeId)
                var params = linearLayout3.layoutParams

                var addDp = 0

                if (waterId == "20") {
                    // Only "20" gets this extra width. It is scaled by scale as well, then added
                    // after the product below.
                    addDp += g1.b(20f * scale)
                }

                // The width is c1.i() times the case multiplier times scale, truncated, plus
                // addDp. For example, 1080 × 0.7 × 1.0 gives 756 for id "9".
                params.width = (c1.i() * widthScale * scale).toInt() + addDp
                linearLayout3.layoutParams = params
            }
        }

        @JvmStatic
        fun bindWater114(mView: View) {
            val titleInfoList = mutableListOf<TitleTextInfo>()
            val recycler_114 = mView.findViewById<RecyclerView>(R.id.recycler_114)
            val water_114_title = mView.findViewById<TextView>(R.id.water_114_title)
            val water_114_time = mView.findViewById<TextView>(R.id.water_114_time)
            val water_linear_114 = mView.findViewById<LinearLayout>(R.id.linear_water_114)

            // 设置标题和时间字体
            FontProvider.applyFont(
                13,
                water_114_title,
                water_114_time
            )
            water_114_time.text = formatDate("114")

            // 设置内容和边距
            WatermarkUtils.applyLayoutScale(
                water_linear_114, 1f,
                margin = 65
            )

            titleInfoList.add(TitleTextInfo("餐次", "请输入餐次"))
            titleInfoList.add(TitleTextInfo("菜品", "请输入菜品"))
            titleInfoList.add(TitleTextInfo("留样人", "请输入留样人"))
            recycler_114.adapter = ItemViewVisibilityAdapter(
                titleInfoList
            )

            // "114" maps to a 0.48 multiplier with the default scale of 1.
            applyWaterWidth(mView, "114")
        }

        @SuppressLint("SetTextI18n")
        @JvmStatic
        fun bindItem55(mView: View) {
            val date = mView.findViewById<TextView>(R.id.item_55_date)
            val time = mView.findViewById<TextView>(R.id.item_55_time)
            val sign = mView.findViewById<TextView>(R.id.item_55_sign)
            val address = mView.findViewById<TextView>(R.id.item_55_address)
            val remark = mView.findViewById<View>(R.id.recycler_55)
            // The remark list is hidden, so only date, time, sign and address show.
            remark.visibility = View.GONE
            val dateStr = formatDate("55")
            val timeStr = formatDate("55", false)
            date.text = dateStr
            time.text = timeStr
            sign.text = "签到打卡▪${WatermarkUtils.fillNickname("")}"
            address.text = wrapText("55", 12)
            FontProvider.applyFont(17, date, time)
            FontProvider.applyFont(16, sign, address)
        }

        @JvmStatic
        fun bindDefault115(mView: View) {
            mView.findViewById<View>(R.id.default_115_img).visibility = View.VISIBLE
            // The layout is hidden here but still resized next. "115" keeps the 1.0 multiplier, so
            // its width is the full c1.i() value.
            mView.findViewById<View>(R.id.linear_115_width).visibility = View.GONE
            applyWaterWidth(mView, "115")
        }

        @SuppressLint("SetTextI18n")
        @JvmStatic
        fun bindItem56(mView: View) {
            val sign = mView.findViewById<TextView>(R.id.item_56_sign)
            val date = mView.findViewById<TextView>(R.id.item_56_date)
            val time = mView.findViewById<TextView>(R.id.item_56_time)
            val address = mView.findViewById<TextView>(R.id.item_56_address)
            val remark = mView.findViewById<View>(R.id.item_56_remark)
            // The remark view is hidden, so only sign, date, time and address show.
            remark.visibility = View.GONE

            val signStr = WatermarkUtils.fillNickname("") + "的打卡"
            sign.text = signStr
            date.text = formatDate("56")
            time.text = formatDate("56", false)
            address.text = wrapText("56")
        }

        // 按 HHmm 形式的时间返回所属时段
        private fun getDayPeriod(hour: Int): String {
            // The hour is expected as HHmm, so 1430 gives "下午". Values 0 to 99 and negatives fall
            // to else and give "午夜". 2400 and above give an empty string.
            return when (hour) {
                in 100..499 -> "凌晨"
                in 500..799 -> "早晨"
                in 800..1099 -> "上午"
                in 1100..1299 -> "中午"
                in 1300..1699 -> "下午"
                in 1700..1899 -> "傍晚"
                in 1900..2299 -> "晚上"
                in 2300..2399 -> "午夜"
                in 2400..Int.MAX_VALUE -> ""
                else -> "午夜"
            }
        }
    }
}
