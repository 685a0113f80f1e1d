package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.g1
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.view.MaskImageView
import com.quadalin.wannengcamera.weight.LineTextView
import com.utils.toolbox.DateUtils

// Fills the views of each watermark template layout.
class WatermarkTemplates {

    /**
     * These strings are resolved once, the first time the companion is used. Later configuration
     * or language changes do not refresh them.
     */
    companion object {

        // 常用字符串
        private val editHint: String = StringUtils.getString(R.string.edit_hint)
        private val doubleIdeographicSpace: String = StringUtils.getString(R.string.double_ideographic_space)
        private val weatherText: String = StringUtils.getString(R.string.weather_clear)

        /**
         * Sets the view width to the larger of the measured text and the width of the
         * five-character label "监理责任人" less g1.b(2f), truncated to Int. Short texts therefore
         * still take the width of that label row.
         */
        private fun adjustWidth(view: LineTextView, text: String) {
            val textWidth = view.drawPaint.measureText(text)
            val pickerWidth = view.drawPaint.measureText("监理责任人") - g1.b(2f)

            if (textWidth < pickerWidth) {
                view.width = pickerWidth.toInt()
            } else {
                view.width = textWidth.toInt()
            }
        }


        // region 116
        fun bindTemplate116(mView: View) {
            // Template 116 always hides the sunscreen and width views and shows default_116_img
            // instead. Nothing here depends on user data.
            val hasMap = mView.findViewById<View>(R.id.item_116_has_sunscreen)
            hasMap.visibility = View.GONE

            val width = mView.findViewById<View>(R.id.linear_116_width)
            width.visibility = View.GONE

            val line = mView.findViewById<View>(R.id.default_116_img)
            line.visibility = View.VISIBLE
        }
        // endregion

        fun bindTemplate57(mView: View, layoutId: Int) {
            // flagInt: 1 for watermark_template_57_2, else 0
            val flagInt = if (layoutId == R.layout.watermark_template_57_2) 1 else 0
            val title = mView.findViewById<TextView>(R.id.item_57_title)
            val date = mView.findViewById<TextView>(R.id.item_57_date)
            val time = mView.findViewById<TextView>(R.id.item_57_time)
            val address = mView.findViewById<TextView>(R.id.item_57_address)
            val lineView = mView.findViewById<View>(R.id.item_57_view)
            lineView.visibility = View.VISIBLE
            val dateStr = formatDate("57")
            date.text = dateStr
            // Shortens the weekday, for example "星期三" becomes "周三".
            time.text = formatDate("57", false).replace("星期", "周")
            address.text = wrapText("57")

            val recycler = mView.findViewById<RecyclerView>(R.id.recycler_57)
            val list = arrayListOf<TitleTextInfo>()

            // 根据布局类型设置不同的标题、图标和内容
            val title1: String
            val title2: String
            val title3: String

            // title1..title3 are vals without initializers, so every branch must assign all three
            // or the code will not compile.
            when (layoutId) {
                R.layout.watermark_template_57_1 -> {
                    // ================= 客户拜访 =================
                    title.setBackgroundResource(R.drawable.water_57_1_title_bg)
                    title.text = "客户拜访"
                    title1 = "拜访人"
                    title2 = "拜访对象"
                    title3 = "拜访内容"

                    // Rows here carry only a title, unlike template 62, where each row gets a
                    // value or editHint.
                    list.add(TitleTextInfo(title1))
                    list.add(TitleTextInfo(title2))
                    list.add(TitleTextInfo(title3))
                    list.add(TitleTextInfo("备注"))
                }
                
                else -> {
                    // flagInt is 1 only for watermark_template_57_2, so any other layout id except
                    // 57_1 falls through to the 巡查记录 set.
                    if (flagInt != 0) {

                        // ================= 工程记录 =================
                        title.setBackgroundResource(R.drawable.water_57_2_title_bg)
                        title.text = "工程记录"
                        title1 = "施工区域"
                        title2 = "施工内容"
                        title3 = "施工负责人"

                        list.add(TitleTextInfo(title1))
                        list.add(TitleTextInfo(title2))
                        list.add(TitleTextInfo(title3))
                        // Only the 工程记录 variant has this fifth row. The other two variants pass
                        // four rows to the adapter.
                        list.add(TitleTextInfo("监理责任人"))
                        list.add(TitleTextInfo("备注"))

                    } else {
                        // ================= 巡查记录 =================
                        title.setBackgroundResource(R.drawable.water_57_title_bg)
                        title.text = "巡查记录"
                        title1 = "巡查人"
                        title2 = "巡查主题"
                        title3 = "巡查内容"

                        list.add(TitleTextInfo(title1))
                        list.add(TitleTextInfo(title2))
                        list.add(TitleTextInfo(title3))
                        list.add(TitleTextInfo("备注"))
                    }
                }
            }




            // 设置 Adapter
            val adapter = TitleHintInputAdapter(
                list,
                layoutId // 将 layoutId 传给 Adapter
            )
            recycler.adapter = adapter
        }

        @SuppressLint("SetTextI18n")
        fun bindTemplate117(mView: View) {
            val titleImg = mView.findViewById<ImageView>(R.id.image_view)
            val time = mView.findViewById<TextView>(R.id.water_117_time1)
            val dates = mView.findViewById<TextView>(R.id.water_117_time2)
            val time3 = mView.findViewById<TextView>(R.id.water_117_time3)
            val address = mView.findViewById<TextView>(R.id.water_117_address)

            titleImg.setImageResource(R.mipmap.ico_add)

            val dateStr = formatDate("117")
            // The large time is derived from dateStr, while dates shows dateStr unchanged. Both
            // come from a single formatDate call, so they cannot disagree.
            time.text = DataUtils.builder.formatTime(dateStr)
            dates.text = dateStr
            // The weather text is fixed, so this line always ends with the same weather_clear
            // string.
            time3.text = formatDate("117", false) + " " + weatherText
            address.text = wrapText("117", 20)

            FontProvider.applyFont(13,time,dates,time3,address)

        }

        // region 58
        fun bindTemplate58(mView: View, layoutId:Int) {
            val date = mView.findViewById<TextView>(R.id.item_58_date)
            val time = mView.findViewById<TextView>(R.id.item_58_time)
            val address = mView.findViewById<TextView>(R.id.item_58_address)
            val tvUser = mView.findViewById<TextView>(R.id.item_58_sign)
            val pic = mView.findViewById<View>(R.id.item_58_img)
            pic.visibility = View.GONE
            date.text = formatDate("58")
            time.text = formatDate("58", false)

            address.text = wrapText("58")
            tvUser.text = AppSettings.fillNickname("")

            // Overwrites the time text set a few lines above. It must stay after that assignment,
            // or 58_1 would show the default "58" format.
            if (layoutId == R.layout.watermark_template_58_1) {
                time.text = formatDate("58.1",false)
            }

        }
        // endregion

        // region 118
        fun bindTemplate118(mView: View) {
            val time = mView.findViewById<TextView>(R.id.water_118_time)
            val date = mView.findViewById<TextView>(R.id.water_118_date)
            val weather = mView.findViewById<TextView>(R.id.water_118_weather)
            val latLng = mView.findViewById<TextView>(R.id.water_118_lola)
            val title = mView.findViewById<TextView>(R.id.water_118_title)
            val address = mView.findViewById<TextView>(R.id.water_118_address)
            val remark = mView.findViewById<TextView>(R.id.water_118_remark)

            time.text = formatDate("118")
            date.text = formatDate("118",false)


            FontProvider.applyFont(23,time)
            FontProvider.applyFont(22,weather,latLng,title,address,remark)
        }
        // endregion

        // region 59
        @SuppressLint("SetTextI18n")
        fun bindTemplate59(mView: View) {
            val timeItem = mView.findViewById<TextView>(R.id.item_59_time)
            val item59Week = mView.findViewById<TextView>(R.id.item_59_week)
            val item59Date = mView.findViewById<TextView>(R.id.item_59_date)

            val address = mView.findViewById<TextView>(R.id.default_59_address)
            val latitude = mView.findViewById<TextView>(R.id.default_59_lola)

            timeItem.text = formatDate("59")
            item59Week.text = DateUtils.formatNow(DateUtils.DEFAULT_PATTERN)
            item59Date.text = formatDate("59",false)

            address.text = "地\u3000\u3000\u3000点\u3000\u3000" + wrapText("59")
            // Index 3 is the form used under the combined 经纬度 label. Indexes 1 and 2 feed the
            // separate longitude and latitude lines in templates 6 and 61.
            latitude.text = "经\u3000纬\u3000度\u3000\u3000" + buildLocationText("59", 3)
            address.visibility = View.VISIBLE
            latitude.visibility = View.VISIBLE
        }
        // endregion

        // region 119
        fun bindTemplate119(mView: View) {
            // 1. 找到 View
            val titleImg = mView.findViewById<ImageView>(R.id.image_view)
            val waterItemView = mView.findViewById<LinearLayout>(R.id.linear_119) // 获取外层水印容器
            val time = mView.findViewById<TextView>(R.id.water_119_time)
            val date = mView.findViewById<TextView>(R.id.water_119_date)

            val tvRemark = ItemViewFactory.createTitleValueItem(
                context = mView.context,
                title = "备注",
                value = "",
                sp = 0.9f,
                textColor = "#FFFFFF",
                isBold = false
            )

            val linearAdd = mView.findViewById<LinearLayout>(R.id.shootingLL)
            // addView appends, so every call adds another 备注 row to shootingLL. Binding the same
            // view twice leaves two rows.
            linearAdd.addView(tvRemark)

            val title = mView.findViewById<TextView>(R.id.water_119_title)
            val address = mView.findViewById<TextView>(R.id.water_119_address)
            val weather = mView.findViewById<TextView>(R.id.water_119_weather)
            val latLng = mView.findViewById<TextView>(R.id.water_119_lola)
            val status1 = mView.findViewById<TextView>(R.id.water_119_status1)
            val status2 = mView.findViewById<TextView>(R.id.water_119_status2)
            val status3 = mView.findViewById<TextView>(R.id.water_119_status3)

            // 2. 设置静态数据

            // 图标
            titleImg.setImageResource(R.mipmap.water_119)

            // 外层水印背景 (设置纯绿色圆角背景)
            waterItemView.background = AppSettings.createCornerBackground(
                pressColor = "#00af6c",
                leftTop = 7f, rightTop = 7f, leftBottom = 7f, rightBottom = 7f,
                mask = true
            )

            latLng.text = buildLocationText("119", 3)
            time.text = formatDate("119")
            val dates = formatDate("119", false)
            date.text = dates.replace("星期", "周")
            address.text = wrapText("119")


            FontProvider.applyFont(1, time, date, weather, latLng, title, address, status1, status2, status3)
            FontProvider.applyShadowLarge(title,address,latLng,weather,status1,status2,status3)
        }
        // endregion

        // region 6
        @SuppressLint("SetTextI18n")
        fun bindTemplate6(mView: View) {
            // The names are crossed: la holds R.id.lo and lo holds R.id.la. By the labels below,
            // R.id.lo shows longitude (index 1) and R.id.la shows latitude (index 2).
            val la = mView.findViewById<TextView>(R.id.lo)
            val lo = mView.findViewById<TextView>(R.id.la)
            val ads = mView.findViewById<TextView>(R.id.address)
            mView.findViewById<TextView>(R.id.time).text = "时间： " + formatDate("6")

            la.text = "经度： " + buildLocationText("6", 1)
            lo.text = "纬度： " + buildLocationText("6", 2)
            ads.text = "地址： " + wrapText("6", 15)
        }
        // endregion

        // region 12
        @SuppressLint("SetTextI18n")
        fun bindTemplate12(mView: View) {
            val time = mView.findViewById<TextView>(R.id.time)
            val date = mView.findViewById<TextView>(R.id.date)
            val address = mView.findViewById<TextView>(R.id.address)
            mView.findViewById<View>(R.id.content1).visibility = View.GONE
            mView.findViewById<View>(R.id.content2).visibility = View.GONE
            mView.findViewById<View>(R.id.content3).visibility = View.GONE
            mView.findViewById<View>(R.id.content4).visibility = View.GONE

            time.text = formatDate("12")
            date.text = formatDate("12", false)
            address.text = "地${doubleIdeographicSpace}址：" + wrapText("12", 12)

        }
        // endregion

        // region 60
        fun bindTemplate60(mView: View){
            val date = mView.findViewById<TextView>(R.id.item_60_date)
            val address = mView.findViewById<TextView>(R.id.item_60_address)
            date.text = formatDate("60",false)
            address.text = wrapText("60")
            FontProvider.applyFont(3, date)
            FontProvider.applyFont(1,address)
        }

        // endregion

        // region 13 / 13.2 / 13.3
        @SuppressLint("SetTextI18n")
        fun bindTemplate13(mView: View, layoutId: Int) {

            val week = mView.findViewById<TextView>(R.id.week)
            val weather = mView.findViewById<TextView>(R.id.weather)
            val address = mView.findViewById<TextView>(R.id.address)

            mView.findViewById<View>(R.id.image_view).visibility = View.GONE
            mView.findViewById<View>(R.id.color_text).visibility = View.GONE


            val dateText = formatDate("13")
            val dates = formatDate("13", false)
            // Only the exact watermark_template_13 id takes the old branch. 13_2, 13_3 and any
            // other id use the mask-card branch.
            val useOldLayout = layoutId == R.layout.watermark_template_13
            val showSeconds = layoutId == R.layout.watermark_template_13_3

            if (useOldLayout){
                val time = mView.findViewById<TextView>(R.id.time)
                val date = mView.findViewById<TextView>(R.id.date)

                time.text = dateText
                date.text = dates

                FontProvider.applyFont(4, time)
                FontProvider.applyFont(1, date)
            } else {
                val rlBg = mView.findViewById<View>(R.id.rl_13_bg)
                rlBg.visibility = View.GONE
                val maskView = mView.findViewById<MaskImageView>(R.id.mask_view)
                // The mask always uses the "13.2" format, including for 13_3.
                maskView.setMaskText(formatDate("13.2"), 1f, false)

                WaterCardUtils.applyCardSizeAndScale(80f, 35f, 1f, maskView)
                maskView.visibility = View.VISIBLE

                WaterCardUtils.bindDateViews(mView, dates, 1f, "#FFFFFF")

                val flSeconds = mView.findViewById<View>(R.id.fl_seconds)
                val tvSeconds = mView.findViewById<TextView>(R.id.tv_seconds)

                // findViewById returns null when the inflated layout has no such id. Only layouts
                // that contain both views get the seconds badge.
                if (tvSeconds != null && flSeconds != null) {
                    if (showSeconds) {
                        // The seconds come from a separate clock read, not from dateText, so they
                        // can belong to a later second than the time shown.
                        tvSeconds.text = DateUtils.formatMillis(System.currentTimeMillis(), "ss")
                        flSeconds.visibility = View.VISIBLE
                    } else {
                        flSeconds.visibility = View.GONE
                    }
                }
            }

            FontProvider.applyFont(1, week, weather, address)

            week.text = DateUtils.formatNow("EEEE")
            weather.text = weatherText
            // The address format key follows the branch above: "13" for the old layout, "13.2" for
            // every other variant.
            address.text = wrapText(if (useOldLayout) "13" else "13.2")

            WaterCardUtils.bindRemark(mView, true, true, 1f, "#FFFFFF", "万能水印相机已验证")
        }

        // endregion

        // region 61
        fun bindTemplate61(mView: View){
            // The trailing comments mark time2 as the latitude value and time4 as the longitude
            // value. They get index 2 and index 1, matching template 6.
            val time1 = mView.findViewById<TextView>(R.id.default_61_la_title) // 纬度标题
            val time2 = mView.findViewById<TextView>(R.id.default_61_la_val)   // 纬度值
            val time3 = mView.findViewById<TextView>(R.id.default_61_lo_title) // 经度标题
            val time4 = mView.findViewById<TextView>(R.id.default_61_lo_val)   // 经度值
            val time5 = mView.findViewById<TextView>(R.id.default_61_time)
            val address = mView.findViewById<TextView>(R.id.default_61_address)
            FontProvider.applyFont(10,time1,time3)
            // 注入数据
            time4.text = buildLocationText("61", 1)
            time2.text = buildLocationText("61", 2)
            time5.text = formatDate("61",false)
            address.text = wrapText("61")

        }
        // endregion

        @SuppressLint("SetTextI18n")
        fun bindTemplate13Variant(mView: View) {

            val time = mView.findViewById<TextView>(R.id.time)
            val dates = mView.findViewById<TextView>(R.id.date)
            val week = mView.findViewById<TextView>(R.id.week_and_weather)
            val address = mView.findViewById<TextView>(R.id.address)
            val textView = mView.findViewById<TextView>(R.id.item_13_title)

            // 1. 设置数据
            val timeStr = formatDate("13.1")
            time.text = timeStr
            dates.text = formatDate("13.1", false)
            week.text = DateUtils.formatNow("EEEE") + " " + weatherText
            address.text = wrapText("13.1", 15)

            // 执行字体注入
            FontProvider.applyFont(13,time,dates, week, address)

            AppSettings.applyTextScale(1f,160f,32f,textView)
        }

        fun bindTemplate62(mView: View){
            val time1 = mView.findViewById<TextView>(R.id.item_62_time1)
            val week = mView.findViewById<TextView>(R.id.item_62_week)
            val time2 = mView.findViewById<TextView>(R.id.item_62_date)
            val time3 = mView.findViewById<View>(R.id.item_62_time2)
            time3.visibility = View.GONE
            time1.text = formatDate("62")
            week.text = DateUtils.formatNow(DateUtils.DEFAULT_PATTERN)
            time2.text = formatDate("62",false)

            FontProvider.applyFont(11,time1)

            val recycler = mView.findViewById<RecyclerView>(R.id.item_62_recycler)

            val list = arrayListOf<TitleTextInfo>()
            // Only the 地点 row is prefilled, with the wrapped address. The other rows start with
            // editHint as their value.
            list.add(TitleTextInfo("地点" , wrapText("62")))
            list.add(TitleTextInfo("主持人" , editHint))
            list.add(TitleTextInfo("与会人员" , editHint))
            list.add(TitleTextInfo("与会人数" , editHint))
            list.add(TitleTextInfo("备注" , editHint))
            val adapter = LineTextValueAdapter(
                list
            )
            recycler.adapter = adapter

            applyWaterWidth(mView,"62")
        }

    }
}
