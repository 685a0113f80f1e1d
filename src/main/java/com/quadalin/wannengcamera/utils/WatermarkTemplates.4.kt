package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.utils.toolbox.DateUtils

// Template binders that fill in the text views of the default watermark layouts
// (time, address, coordinates, weather and similar fields).
class WatermarkTemplates {
    /**
     * Every binder expects a view inflated from its template's layout. A missing id gives
     * findViewById a null result, and the first property access on it throws.
     */
    companion object TemplateBinder {
        private val cachedDegreeText = ""
        private val weatherText = ""

        /**
         * 模板编号: 22
         */
        @SuppressLint("SetTextI18n")
        fun bindTemplate22(mView: View) {
            val idDefault22Title: TextView = mView.findViewById(R.id.default_22_title)
            val idDefault22Cont: TextView = mView.findViewById(R.id.default_22_phone)
            val idDefault22Address: TextView = mView.findViewById(R.id.default_22_cont)
            val idDefault22Time: TextView = mView.findViewById(R.id.default_22_time)
            val default22Address: TextView = mView.findViewById(R.id.default_22_address)
            val default22Lola: TextView = mView.findViewById(R.id.default_22_lola)
            // The time value is derived from the template key, so each layout can format the time
            // its own way.
            idDefault22Time.text = "时间：" + formatDate("22")

            val latitude = wrapText("22")
            default22Address.text = "地点：" + latitude

            //经纬度
            default22Lola.text = "经纬度：" + buildLocationText("22", 3)


            // The same font index applies to every text view of this template, including the
            // title, whose text comes from the layout.
            FontProvider.applyFont(
                1,
                idDefault22Title, idDefault22Cont, idDefault22Address,
                idDefault22Time, default22Address, default22Lola
            )
            // Only this one view gets the larger shadow. The others keep the layout's styling.
            FontProvider.applyShadowLarge(idDefault22Cont)
        }

        /**
         * 模板编号: 24
         */
        fun bindTemplate24(mView: View, layoutId: Int) {
            val mGzfLinear = mView.findViewById<View>(R.id.water_gzf_linear)
            // This block is hidden on every bind, whichever layout variant was inflated.
            mGzfLinear.visibility = View.GONE

            val twTitle = mView.findViewById<TextView>(R.id.time)
            val twHourMinute = mView.findViewById<TextView>(R.id.date)
            val twYearMonthDayWeek = mView.findViewById<TextView>(R.id.address)

            val hourMinuteText = formatDate("24")
            twTitle.text = hourMinuteText
            twHourMinute.text = formatDate("24", false)
            twYearMonthDayWeek.text = wrapText("24")

            // Only the _24_1 variant of template 24 gets the font override. Other layouts for this
            // template keep their layout fonts.
            if (layoutId == R.layout.watermark_template_24_1) {
                FontProvider.applyFont(1, twHourMinute, twYearMonthDayWeek)
            }

        }

        /**
         * 模板编号: 23
         */
        fun bindCard23(mView: View) {
            val recyclerView23 = mView.findViewById<RecyclerView>(R.id.recycler_23)
            // Rows are handed to the adapter in insertion order: longitude, latitude, address,
            // time, then the fixed weather, remark and category rows.
            val modelList = arrayListOf<TitleTextInfo>()
            // Going by the labels, 1 selects the longitude part and 2 the latitude part. The
            // one-argument form is used where a single combined line is shown.
            modelList.add(
                TitleTextInfo(
                    text = "经度：" + buildLocationText("23", 1)
                )
            )
            modelList.add(
                TitleTextInfo(
                    text = "纬度：" + buildLocationText("23", 2)
                )
            )
            modelList.add(
                TitleTextInfo(
                    text = "地址：" + wrapText("23")
                )
            )
            modelList.add(
                TitleTextInfo(
                    text = "时间：" + formatDate("23")
                )
            )
            // The weather row is a fixed literal, not read from getWeatherClear as in templates 25
            // and 29.
            modelList.add(
                TitleTextInfo(
                    text = "天气： 29 ~ 31°C 西北风"
                )
            )
            //备注
            modelList.add(
                TitleTextInfo(
                    text = "备注：点击水印编辑内容"
                )
            )
            //分类
            modelList.add(
                TitleTextInfo(
                    text = "分类：点击水印编辑内容"
                )
            )

            // 创建 Adapter 并设置给 RecyclerView
            val adapter = WeatherModelAdapter(modelList)
            // The rows only appear if the layout gives this RecyclerView a LayoutManager, since
            // none is set here.
            recyclerView23.adapter = adapter


            // display is called last, after every row has been built and the adapter attached.
            display(mView, "23")
        }

        /**
         * 模板编号: 71
         */
        fun bindTemplate71(mView: View) {
            // Title, remark and image are hidden so that only time, date and address remain
            // visible.
            val mTitle = mView.findViewById<View>(R.id.item_71_title1)
            mTitle.visibility = View.GONE
            val mTitle2 = mView.findViewById<View>(R.id.item_71_title2)
            mTitle2.visibility = View.GONE
            val mRemark = mView.findViewById<View>(R.id.item_71_remark)
            mRemark.visibility = View.GONE
            val mImg = mView.findViewById<View>(R.id.image_view)
            mImg.visibility = View.GONE

            val twTimeCopy = mView.findViewById<TextView>(R.id.item_71_time)
            val twDate = mView.findViewById<TextView>(R.id.item_71_date)
            val twLocation = mView.findViewById<TextView>(R.id.item_71_address)

            twTimeCopy.text = formatDate("71")
            twDate.text = formatDate("71", false)
            twLocation.text = wrapText("71")

            display(mView, "71")
        }

        /**
         * 模板编号: 72
         */
        fun bindTemplate72(mView: View) {
            // Template 72 sets no font and calls no display step. Only the time and address texts
            // change.
            val mTimeBig = mView.findViewById<TextView>(R.id.item_72_time)
            val mLocation = mView.findViewById<TextView>(R.id.item_72_address)
            val mRemark72 = mView.findViewById<View>(R.id.item_72_remark)
            mRemark72.visibility = View.GONE
            val mImg72 = mView.findViewById<View>(R.id.image_view)
            mImg72.visibility = View.GONE


            mTimeBig.text = formatDate("72")
            mLocation.text = wrapText("72")
        }

        /**
         * 模板编号: 74
         */
        fun bindTemplate74(mView: View) {
            val mTitle = mView.findViewById<TextView>(R.id.item_74_title)
            val mTime = mView.findViewById<TextView>(R.id.item_74_time)
            val mDate = mView.findViewById<TextView>(R.id.item_74_date)
            val mWeek = mView.findViewById<TextView>(R.id.item_74_week)
            val mLocation = mView.findViewById<TextView>(R.id.item_74_address)
            val mLalo = mView.findViewById<TextView>(R.id.item_74_lalo)
            val mOperatorImg = mView.findViewById<View>(R.id.item_74_operator_img)
            mOperatorImg.visibility = View.GONE
            val mOperator = mView.findViewById<View>(R.id.item_74_operator)
            mOperator.visibility = View.GONE
            val mBeizhuImg = mView.findViewById<View>(R.id.item_74_remark_img)
            mBeizhuImg.visibility = View.GONE
            val mBeizhu = mView.findViewById<View>(R.id.item_74_remark)
            mBeizhu.visibility = View.GONE

            // $time
            mTime.text = formatDate("74")
            // With false, formatDate gives this template's second date text, which goes to the
            // date view while the plain call fills the time view.
            mDate.text = formatDate("74", false)
            // $week
            mWeek.text = DateUtils.formatNow(DateUtils.WEEK_FORMAT)
            // $location
            mLocation.text = wrapText("74")
            // $lalo
            mLalo.text = buildLocationText("74")


            // Font 13 is shared by templates 73 to 76, so changing what it means restyles all
            // four.
            FontProvider.applyFont(
                13,
                mTitle, mLalo,
                mTime, mWeek, mDate, mLocation
            )

            display(mView, "74")
        }

        /**
         * 模板编号: 73
         */
        fun bindTemplate73(mView: View) {
            val mWeek = mView.findViewById<TextView>(R.id.item_73_temperature)
            val mTimeBig = mView.findViewById<TextView>(R.id.item_73_time)
            val mLocation = mView.findViewById<TextView>(R.id.item_73_address)
            val mWeather = mView.findViewById<TextView>(R.id.item_73_weather)

            val mOlm1 = mView.findViewById<View>(R.id.item_73_author_img)
            mOlm1.visibility = View.GONE
            val mOlm2 = mView.findViewById<View>(R.id.item_73_author)
            mOlm2.visibility = View.GONE
            val mRemark = mView.findViewById<View>(R.id.item_73_remark)
            mRemark.visibility = View.GONE
            val mOlm3 = mView.findViewById<View>(R.id.item_73_week)
            mOlm3.visibility = View.GONE
            val mOlm4 = mView.findViewById<View>(R.id.item_73_date)
            mOlm4.visibility = View.GONE

            mTimeBig.text = formatDate("73")
            // $location
            mLocation.text = wrapText("73")

            // The hidden date and week views are skipped. The temperature and weather views keep
            // their layout text but get the shared font.
            FontProvider.applyFont(
                13,
                mLocation, mTimeBig, mWeather, mWeek
            )

        }

        /**
         * 模板编号: 25
         */
        fun bindTemplate25(mView: View) {
            val defaultTitle = mView.findViewById<TextView>(R.id.default_25_title)
            val defaultTime = mView.findViewById<TextView>(R.id.default_25_time)
            val defaultDate = mView.findViewById<TextView>(R.id.default_25_date)
            val defaultWeather = mView.findViewById<TextView>(R.id.default_25_weather)
            val defaultAddress = mView.findViewById<TextView>(R.id.default_25_address)
            val defaultLola = mView.findViewById<TextView>(R.id.default_25_lola)

            defaultTime.text = formatDate("25")
            defaultDate.text = formatDate("25", false)
            defaultWeather.text = getWeatherClear()
            defaultAddress.text = wrapText("25")
            //经纬度
            defaultLola.text = "经度 ${buildLocationText("25", 1)}" + "\n纬度 ${buildLocationText("25", 2)}"

            //时间特殊
            FontProvider.applyFont(
                4,
                defaultTime
            )
            // The time view is styled on its own with font 4 above, so it is left out of this
            // call.
            FontProvider.applyFont(
                1,
                defaultTitle, defaultDate, defaultWeather, defaultAddress, defaultLola
            )

            display(mView, "25")
        }

        /**
         * 模板编号: 76
         */
        fun bindTemplate76(mView: View) {
            val mTitle = mView.findViewById<TextView>(R.id.item_76_title)
            val mTime = mView.findViewById<TextView>(R.id.item_76_time)
            val mLocation = mView.findViewById<TextView>(R.id.item_76_address)
            val mLalo = mView.findViewById<TextView>(R.id.item_76_lalo)
            val mOperatorImg = mView.findViewById<View>(R.id.item_76_operator_img)
            mOperatorImg.visibility = View.GONE
            val mOperator = mView.findViewById<View>(R.id.item_76_operator)
            mOperator.visibility = View.GONE
            val mBeizhuImg = mView.findViewById<View>(R.id.item_76_remark_img)
            mBeizhuImg.visibility = View.GONE
            val mBeizhu = mView.findViewById<View>(R.id.item_76_remark)
            mBeizhu.visibility = View.GONE
            val mImg = mView.findViewById<View>(R.id.image_view)
            mImg.visibility = View.GONE


            mTime.text = formatDate("76")
            // $location
            mLocation.text = wrapText("75")
            // $lalo
            mLalo.text = buildLocationText("75")


            FontProvider.applyFont(
                13,
                mLocation, mTime,
                mLalo, mTitle
            )
            display(mView, "76")
        }

        /**
         * 模板编号: 75
         */
        fun bindTemplate75(mView: View) {
            val mTitle = mView.findViewById<TextView>(R.id.item_75_title)
            val mTime = mView.findViewById<TextView>(R.id.item_75_time)
            val mLocation = mView.findViewById<TextView>(R.id.item_75_address)
            val mLalo = mView.findViewById<TextView>(R.id.item_75_lalo)
            val bgLinear3 = mView.findViewById<View>(R.id.linear_75_bg_3)
            bgLinear3.visibility = View.GONE

            val bgLinear4 = mView.findViewById<View>(R.id.linear_75_bg_4)
            bgLinear4.visibility = View.GONE

            // Only the title gets this grey shadow, and the title keeps its layout font because it
            // is left out of applyFont below.
            FontProvider.setShadowWithColor(1.0f, 1.0f, 1.0f, "#999999", mTitle)

            mTime.text = formatDate("75")
            // $location
            mLocation.text = wrapText("75")
            // $lalo
            mLalo.text = buildLocationText("75")

            FontProvider.applyFont(
                13,
                mLocation, mTime, mLalo
            )

            display(mView, "75")
        }

        /**
         * 模板编号: 26
         */
        fun bindTemplate26(mView: View) {
            val mLinearDate = mView.findViewById<LinearLayout>(R.id.timeLL)
            val mLinearTime = mView.findViewById<LinearLayout>(R.id.dateLL)
            val mLocation = mView.findViewById<TextView>(R.id.address) //地址
            val llRemark = mView.findViewById<View>(R.id.remarkLL) //备注
            llRemark.visibility = View.GONE

            mLocation.text = wrapText("26")


            // Rebinding would otherwise append a second run of digit views after the first.
            // Clearing keeps exactly one child per character of the formatted text.
            mLinearDate.removeAllViews()
            val linear = mLinearDate

            // Each character, including separators, becomes its own view. For example, a
            // five-character string such as "12:30" yields five children.
            formatDate("26").forEach { char ->
                val textView = ItemViewFactory.createWhiteDigitView(
                    mView.context,
                    char.toString(),
                    1.0f
                )
                linear.addView(textView)
            }
            // 清空 linearTime 中的所有子视图
            mLinearTime.removeAllViews()
            val linearTime = mLinearTime

            formatDate("26", false).forEach { char ->
                val textView = ItemViewFactory.createBlueDigitView(
                    mView.context,
                    char.toString(),
                    1.0f
                )
                linearTime.addView(textView)
            }

            display(mView, "26")
        }

        /**
         * 模板编号: 27
         */
        @SuppressLint("SetTextI18n")
        fun bindTemplate27(mView: View, isInspection: Boolean) {
            // 三个不换行空格，用于标签字间对齐
            val spacing = "\u00a0\u00a0\u00a0"
            val defaultType = mView.findViewById<TextView>(R.id.default_27_type)
            val defaultPatrolman = mView.findViewById<TextView>(R.id.default_27_patrolman)
            val defaultPatrolArea = mView.findViewById<TextView>(R.id.default_27_patrolArea)
            val defaultTime = mView.findViewById<TextView>(R.id.default_27_time)
            val defaultAddress = mView.findViewById<TextView>(R.id.default_27_address)
            val defaultLo = mView.findViewById<TextView>(R.id.default_27_lo)
            val defaultLa = mView.findViewById<TextView>(R.id.default_27_la)
            val defaultUnit = mView.findViewById<TextView>(R.id.default_27_unit)

            // The type row is shown and filled only in inspection mode. Otherwise it is hidden and
            // keeps whatever text the layout gives it.
            defaultType.visibility = if (isInspection) View.VISIBLE else View.GONE
            // Non-breaking spaces keep each spaced label on one line, so the TextView cannot wrap
            // between its characters.
            var patrolmanLabel = "巡" + spacing + "逻" + spacing + "人"
            var patrolAreaLabel = "巡\u00a0逻\u00a0区\u00a0域"
            // Inspection mode reassigns both label texts before they are combined with the edit
            // hint below.
            if (isInspection) {
                defaultType.text = "巡\u00a0检\u00a0类\u00a0型： " + getEditHint()
                patrolmanLabel = "巡\u00a0检\u00a0区\u00a0域"
                patrolAreaLabel = "巡" + spacing + "检" + spacing + "人"
            }
            defaultPatrolman.text = patrolmanLabel + "： " + getEditHint()
            defaultPatrolArea.text = patrolAreaLabel + "： " + getEditHint()
            defaultTime.text = "拍\u00a0摄\u00a0时\u00a0间： " + formatDate("27")
            // Two-character labels are padded with three ideographic (full-width) spaces to line
            // up with the four-character labels.
            defaultAddress.text = "地\u3000\u3000\u3000点： " + wrapText("27")
            defaultLo.text = "经\u3000\u3000\u3000度： " + buildLocationText("27", 1)
            defaultLa.text = "纬\u3000\u3000\u3000度： " + buildLocationText("27", 2)
            defaultUnit.text = "物\u00a0业\u00a0单\u00a0位： " + getEditHint()

            FontProvider.applyFont(
                1,
                defaultPatrolman, defaultPatrolArea, defaultTime, defaultAddress,
                defaultLo, defaultLa, defaultUnit, defaultType
            )
        }

        /**
         * 模板编号: 29
         */
        @SuppressLint("SetTextI18n")
        fun bindTemplate29(mView: View) {
            val defaultTime = mView.findViewById<TextView>(R.id.default_29_time)
            val defaultLo = mView.findViewById<TextView>(R.id.default_29_lo)
            val defaultLa = mView.findViewById<TextView>(R.id.default_29_la)
            val defaultAddress = mView.findViewById<TextView>(R.id.default_29_address)
            val defaultWeather = mView.findViewById<TextView>(R.id.default_29_weather)
            val defaultRemark = mView.findViewById<TextView>(R.id.default_29_remark)


            // This template calls no applyFont, so the layout fonts stand. The remark row is fixed
            // placeholder text.
            defaultTime.text = "时 间  " + formatDate("29")
            // $lo
            defaultLo.text = "经 度  " + buildLocationText("29", 1)
            // $la
            defaultLa.text = "纬 度  " + buildLocationText("29", 2)
            // $location
            defaultAddress.text = "地 点  " + wrapText("29")
            // $weather
            defaultWeather.text = "天 气  " + getWeatherClear()
            // $remark
            defaultRemark.text = "备 注  " + "自定义可编辑字段"

        }
    }
}
