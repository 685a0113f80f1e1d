package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.view.DashTextView
import com.utils.toolbox.DateUtils

// Binders that fill the template views of the watermark layouts.
class WatermarkTemplates {

    /**
     * Every binder is a stateless function of the root view. The root must contain every id looked
     * up in that binder. findViewById returns null for a missing id, and the first property access
     * on it then throws.
     */
    companion object {

        /**
         * These strings are shared by all binders, so changing one alters every template that
         * embeds it.
         */
        private val editHint: String
        private val doubleIdeographicSpace: String
        private val tripleIdeographicSpace: String
        private val weatherText: String

        // --------------------------- 主绑定 & 应用方法 ---------------------------
        fun bindTemplate85(mView: View) {
            val itemTitleName = mView.findViewById<TextView>(R.id.item_85_title1)
            val itemTitleAddress = mView.findViewById<TextView>(R.id.item_85_title2)
            val itemTime = mView.findViewById<TextView>(R.id.item_85_time)
            val itemDate = mView.findViewById<TextView>(R.id.item_85_date)
            val itemAddress = mView.findViewById<TextView>(R.id.item_85_address)
            val itemImg: ImageView = mView.findViewById(R.id.line_img_85)

            val itemId = "85"
            itemTime.text = formatDate(itemId)
            itemDate.text = formatDate(itemId, false)
            itemAddress.text = wrapText(itemId, 12)
            itemAddress.visibility = View.VISIBLE

            WatermarkUtils2.setViewSize(itemImg, 523, 10)


            WatermarkUtils2.applyFont(13,itemTitleName, itemTitleAddress, itemTime, itemDate, itemAddress)
        }

        fun bindTemplate39(mView: View) {
            var itemImg = mView.findViewById<ImageView>(R.id.image_view)
            var itemTitleName = mView.findViewById<TextView>(R.id.tv_week1)
            var itemHour = mView.findViewById<TextView>(R.id.tv_hour)
            var itemMin = mView.findViewById<TextView>(R.id.tv_minute)
            var itemSec = mView.findViewById<TextView>(R.id.tv_sec)
            var itemUnit1 = mView.findViewById<TextView>(R.id.tv_1)
            var itemUnit2 = mView.findViewById<TextView>(R.id.tv_2)
            var itemHint = mView.findViewById<TextView>(R.id.default_39_mark)




            val itemId = "39"
            // The slices below require the stamp to be at least 8 characters, with the two-digit
            // fields at 0–2, 3–5 and 6–8. For example, "12:34:56" gives "12", "34" and "56". A
            // shorter stamp throws StringIndexOutOfBoundsException.
            val stamp = formatDate(itemId, false)
            itemHour.text = stamp.subSequence(0, 2)
            itemMin.text = stamp.subSequence(3, 5)
            itemSec.text = stamp.subSequence(6, 8)

            // Only the three digit fields are resized. The unit labels itemUnit1 and itemUnit2
            // keep their layout size.
            WaterCardUtils.resizeViews(29f, 35f, 1f,itemHour,itemMin,itemSec,)
            itemTitleName.text = formatDate(itemId)
            itemTitleName.visibility = View.VISIBLE
            itemHint.visibility = View.VISIBLE
            // The week view and linear_make are hidden, leaving the date title and hint as the
            // visible header.
            val itemWeekName = mView.findViewById<View>(R.id.tv_week)
            itemWeekName.visibility = View.GONE
            val linearMake = mView.findViewById<View>(R.id.linear_make)
            linearMake.visibility = View.GONE

            itemImg.setImageResource(R.mipmap.default_brand_img)

            WatermarkUtils2.applyFont(13,itemHint,itemUnit1,itemUnit2,itemHour,itemMin,itemSec,itemTitleName)

            // 为RecyclerView设置Adapter

            val list = mutableListOf(
                TitleTextInfo(
                    "地点",
                    wrapText(itemId)
                ),
                TitleTextInfo(
                    "天气",
                    "晴 30°C",
                    indexPic = 3
                ),
                TitleTextInfo(
                    "经纬度",
                    buildLocationText(itemId),
                    indexPic = 2
                )
            )

            val recyclerView = mView.findViewById<RecyclerView>(R.id.recycler_39)
            recyclerView.adapter = WeatherIconAdapter(list)
            // applyCommonStyle runs after the text, fonts and adapter are set. Binders 4, 40, 42,
            // 85, 88, 100 and 101 never call it.
            applyCommonStyle(mView, "39")
        }

        fun bindTemplate86(mView: View) {
            val recyclerView = mView.findViewById<RecyclerView>(R.id.recycler_86)
            val data: View = mView.findViewById(R.id.image_view)
            data.visibility = View.GONE
            // The rows appear in the order they are added, since the adapter gets this list as
            // built.
            val list = mutableListOf<TitleTextInfo>()
            var location = wrapText("86")

            list.add(
                TitleTextInfo(
                    "施工区域",
                    "请输入施工区域"
                )
            )
            list.add(
                TitleTextInfo(
                    "施工内容",
                    "请输入施工内容"
                )
            )
            list.add(
                TitleTextInfo(
                    "施工责任人",
                    "请输入施工责任人"
                )
            )
            list.add(
                TitleTextInfo(
                    "监理责任人",
                    "请输入监理责任人"
                )
            )
            // hasHorizontalPadding is set only on the time, weather and coordinate rows.
            list.add(
                TitleTextInfo(
                    "拍摄时间",
                    formatDate("86"),
                    hasHorizontalPadding = true
                )
            )
            list.add(
                TitleTextInfo(
                    "天气",
                    weatherText,
                    hasHorizontalPadding = true
                )
            )
            list.add(
                TitleTextInfo(
                    "地点",
                    location
                )
            )
            list.add(
                TitleTextInfo(
                    "经纬度",
                    buildLocationText("86"),
                    hasHorizontalPadding = true
                )
            )
            // Only this last row is built with isEdit = true. The earlier placeholder rows use the
            // default flags.
            list.add(
                TitleTextInfo(
                    "施工单位",
                    "请输入施工单位",
                    isEdit = true
                )
            )

            // 为RecyclerView设置Adapter
            recyclerView.adapter = LineTextSelectAdapter(list)
            applyCommonStyle(mView, "86")
        }

        fun bindTemplate4(mView: View) {
            val itemTime = mView.findViewById<TextView>(R.id.data)
            val itemAddress = mView.findViewById<TextView>(R.id.address)
            // Elevation, coordinates, weather and note rows are hidden, so this template shows
            // only time and address.
            var lineElevation = mView.findViewById<View>(R.id.g_elevation)
            lineElevation.visibility = View.GONE
            var lineCoord = mView.findViewById<View>(R.id.g_point)
            lineCoord.visibility = View.GONE
            var lineWeather = mView.findViewById<View>(R.id.g_weather)
            lineWeather.visibility = View.GONE
            var lineRemark = mView.findViewById<View>(R.id.g_note)
            lineRemark.visibility = View.GONE

            val itemId = "4"
            itemTime.text = formatDate(itemId)
            itemAddress.text = wrapText(itemId)
        }

        fun bindTemplate87(mView: View) {
            val itemTime = mView.findViewById<TextView>(R.id.item_87_time)
            val itemDate = mView.findViewById<TextView>(R.id.item_87_date)
            val itemAddress = mView.findViewById<TextView>(R.id.item_87_address)
            val itemLaLo = mView.findViewById<TextView>(R.id.item_87_lalo)
            val itemRemark = mView.findViewById<TextView>(R.id.item_87_remark)
            val itemMake = mView.findViewById<TextView>(R.id.make_text)

            // The remark row is hidden but still receives the font below, so it matches if shown
            // later.
            itemRemark.visibility = View.GONE

            // 设置文本
            val id = "87"
            itemTime.text = formatDate(id)
            itemDate.text = formatDate(id, false)
            itemAddress.text = wrapText(id)
            itemLaLo.text = buildLocationText(id)

            WatermarkUtils2.applyFont(13,itemTime, itemDate, itemAddress, itemLaLo, itemRemark, itemMake)
            applyCommonStyle(mView, id)
        }

        /**
         * Suppresses the lint warning for text built by string concatenation and passed to
         * setText.
         */
        @SuppressLint("SetTextI18n")
        fun bindTemplate10(mView: View) {
            // 绑定时间
            val itemTime: TextView = mView.findViewById(R.id.time)
            itemTime.text = formatDate("10")


            // 绑定字段列表到 RecyclerView
            val recycler: RecyclerView = mView.findViewById(R.id.recycler_10)
            val mList = ArrayList<String>()
            // The two-character labels get doubleIdeographicSpace between their characters, so
            // "地址" and "备注" take the same width as the four-character "道路情况" and the colons line
            // up.
            mList.add("地${doubleIdeographicSpace}址：${wrapText("10")}")
            mList.add("道路情况：$editHint")
            mList.add("备${doubleIdeographicSpace}注：$editHint")

            recycler.adapter = StringTitleAdapter(mList)
            applyCommonStyle(mView, "10")
        }

        fun bindTemplate40(mView: View) {
            val itemTime = mView.findViewById<TextView>(R.id.time)
            val itemDate = mView.findViewById<TextView>(R.id.date)
            val itemAddress = mView.findViewById<TextView>(R.id.address)

            val id = "40"
            itemTime.text = formatDate(id)
            itemDate.text = formatDate(id, false)
            itemAddress.text = wrapText(id)

            // 设置混合字体
            WatermarkUtils2.applyFont(3, itemTime)
            WatermarkUtils2.applyFont(1, itemDate, itemAddress)

        }

        fun bindTemplate88(mView: View) {
            val itemTitleName = mView.findViewById<TextView>(R.id.item_88_title)
            val itemTime = mView.findViewById<TextView>(R.id.item_88_time)
            val itemWeek = mView.findViewById<TextView>(R.id.item_88_week)
            val itemDate = mView.findViewById<TextView>(R.id.item_88_date)
            val itemLaLo = mView.findViewById<TextView>(R.id.default_88_lola)
            val itemAddress = mView.findViewById<TextView>(R.id.default_88_address)


            val itemId = "88"
            // 设置文本
            itemLaLo.visibility = View.VISIBLE
            itemAddress.visibility = View.VISIBLE
            itemTime.text = formatDate(itemId)
            // 添加星期信息
            itemWeek.text = DateUtils.getCurDate(DateUtils.FORMAT_WEEK)
            itemDate.text = formatDate(itemId, false)
            // Only this binder passes the coordinates through WaterExtraHelper.formatLocation.
            // Templates 39, 86, 87 and 101 use buildLocationText as is.
            itemLaLo.text = WaterExtraHelper.formatLocation(buildLocationText(itemId))
            itemAddress.text = wrapText(itemId, 13)

            // 设置字体
            WatermarkUtils2.applyFont(13,itemTitleName, itemTime, itemWeek, itemDate, itemLaLo, itemAddress)
        }

        @SuppressLint("SetTextI18n")
        fun bindTemplate100(mView: View) {
            val itemTime = mView.findViewById<TextView>(R.id.item_100_time)
            val itemDate = mView.findViewById<TextView>(R.id.item_100_date)
            val itemCont1 = mView.findViewById<TextView>(R.id.default_100_cont1)
            val itemAddress = mView.findViewById<TextView>(R.id.default_100_cont2)
            val itemWeather = mView.findViewById<TextView>(R.id.default_100_cont3)
            val itemCompany = mView.findViewById<TextView>(R.id.default_100_cont4)
            val itemRemark = mView.findViewById<TextView>(R.id.default_100_cont5)
            val linearDefault = mView.findViewById<View>(R.id.linear_default)
                // The default text block and recycler_100_top are alternatives: this binder shows
                // the block and hides the list.
                linearDefault.visibility = View.VISIBLE
            val recycler100Top = mView.findViewById<View>(R.id.recycler_100_top)
                recycler100Top.visibility = View.GONE
            itemRemark.visibility = View.VISIBLE

            val id = "100"
                itemTime.text = formatDate(id)
                itemDate.text = formatDate(id, false)

                // tripleIdeographicSpace pads these two-character labels to a wider fixed width,
                // so they line up with the other label rows in this block.
                itemAddress.text = "地${tripleIdeographicSpace}点：${wrapText(id, 9)}"
                itemWeather.text = "天${tripleIdeographicSpace}气：$weatherText"

            WatermarkUtils2.applyFont(13,itemTime, itemDate, itemCont1, itemAddress, itemWeather, itemCompany, itemRemark)

        }


        @SuppressLint("SetTextI18n")
        fun bindTemplate41(mView: View, layoutId: Int) {

                val itemTitleName = mView.findViewById<TextView>(R.id.title)
                val itemTitleAddress = mView.findViewById<TextView>(R.id.horizon)
                val itemTime = mView.findViewById<TextView>(R.id.time)
                val itemAddress = mView.findViewById<TextView>(R.id.address)
                val itemDescribe = mView.findViewById<DashTextView>(R.id.describe)
                val itemRemark = mView.findViewById<TextView>(R.id.remark)
                val itemWeekdayAndWeather = mView.findViewById<TextView>(R.id.date_and_weather)

            // Date and weather share one view, joined by a single space.
            itemWeekdayAndWeather.text = "${formatDate("41", false)} $weatherText"




            // The image is hidden only for the watermark_template_41 layout. Any other layout
            // passed here keeps its image_view as the layout sets it.
            if (layoutId == R.layout.watermark_template_41) {
                mView.findViewById<View>(R.id.image_view).visibility = View.GONE
            }

            val id = "41"
            itemTime.text = formatDate(id)
            // 按当前时刻显示时段
            val time = DateUtils.getCurDate("HHmm")
            itemTitleAddress.text = getDayPeriod(time.toInt())
            itemAddress.text = wrapText(id)

            // 设置混合字体
            WatermarkUtils2.applyFont(4,itemTime, itemTitleAddress, itemTitleName)
            WatermarkUtils2.applyFont(1,itemWeekdayAndWeather, itemAddress, itemDescribe, itemRemark)
            applyCommonStyle(mView, id)
        }

        fun bindTemplate89(mView: View) {
            val itemTitleName = mView.findViewById<TextView>(R.id.item_89_title)
            val recycler = mView.findViewById<RecyclerView>(R.id.item_89_recycler)

            val list = mutableListOf<TitleTextInfo>()
            list.add(TitleTextInfo("", formatDate("89")))
            list.add(TitleTextInfo("天气", weatherText))
            list.add(TitleTextInfo("巡逻人", editHint))
            list.add(TitleTextInfo("巡逻结果", editHint))
            list.add(TitleTextInfo("地点", wrapText("89")))

            // 设置适配器
            val adapter = LineTextPaddingAdapter(list, itemTitleName)
            recycler.adapter = adapter


            applyCommonStyle(mView, "89")
        }

        @SuppressLint("SetTextI18n")
        fun bindTemplate101(mView: View, addPic: Boolean) {
                    val itemTitleName = mView.findViewById<TextView>(R.id.item_101_title)
                    val itemTime = mView.findViewById<TextView>(R.id.item_101_time)
                    val itemWeek = mView.findViewById<TextView>(R.id.item_101_week)
                    val itemDate = mView.findViewById<TextView>(R.id.item_101_date)
                    val itemAddress = mView.findViewById<TextView>(R.id.item_101_address)

                    val itemWeather = mView.findViewById<TextView>(R.id.default_101_weather)
                    itemWeather.text = "天气：$weatherText"
                    val itemLaLo = mView.findViewById<TextView>(R.id.default_101_lola)
            val itemName = mView.findViewById<TextView>(R.id.default_101_name)

            // One flag shows or hides the weather, coordinates and nickname rows together, so they
            // never appear partly.
            val visibility = if(addPic)View.VISIBLE else View.GONE
            itemWeather.visibility = visibility
            itemLaLo.visibility = visibility
            itemName.visibility = visibility


            // 设置文本
            itemTime.text = formatDate("101")
            // 添加星期信息
            itemWeek.text = DateUtils.getCurDate(DateUtils.FORMAT_WEEK)
            itemDate.text = formatDate("101", false)
            itemAddress.text = wrapText("101")
            itemLaLo.text = "经纬度：${buildLocationText("101")}"
                itemName.text = "昵称：${UserPrefs.getNickname("")}"

            WatermarkUtils2.applyFont(13,
                            itemTitleName,
                            itemTime,
                            itemWeek,
                            itemDate,
                            itemAddress,
                            itemWeather,itemLaLo,itemName
                        )

        }

        fun bindTemplate42(mView: View) {
                            val itemTitleName = mView.findViewById<TextView>(R.id.title)
                            val itemTitleAddress = mView.findViewById<TextView>(R.id.horizon)
                            val itemTime = mView.findViewById<TextView>(R.id.time)
                            val itemDate = mView.findViewById<TextView>(R.id.date)
                            val itemWeather = mView.findViewById<TextView>(R.id.weather)
                            val itemAddress = mView.findViewById<TextView>(R.id.address)

            mView.findViewById<View>(R.id.shootingLL).visibility = View.GONE

            val id = "42"
            itemTime.text = formatDate(id)
            itemDate.text = formatDate(id, false)
            // Same clock-to-number step as in bindTemplate41: 14:05 becomes 1405 before
            // getDayPeriod picks the period label.
            val time42 = DateUtils.getCurDate("HHmm")
            itemTitleAddress.text = getDayPeriod(time42.toInt())

            // A U+2000 space is prefixed to the weather text so it does not sit directly against
            // whatever precedes it in the layout.
            val itemWeatherText = "\u2000$weatherText"
            itemWeather.text = itemWeatherText
            itemAddress.text = wrapText(id)

            // 设置混合字体
            WatermarkUtils2.applyFont(4,itemTime)
            WatermarkUtils2.applyFont(1,itemTitleAddress, itemTitleName, itemDate, itemWeather, itemWeather, itemAddress)
        }
    }
}
