package com.quadalin.wannengcamera.utils

import com.quadalin.wannengcamera.MyApplication
import com.utils.toolbox.DateUtils
import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.view.MaskImageView
import com.quadalin.wannengcamera.weight.LineTextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.LogUtils
import android.graphics.Color
import com.quadalin.wannengcamera.weight.TimeIndicator30
import com.quadalin.wannengcamera.weight.TimeIndicator37
import com.quadalin.wannengcamera.view.DashTextView
import com.quadalin.wannengcamera.view.CircleTextView
import com.quadalin.wannengcamera.view.OutLineView
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.quadalin.wannengcamera.weight.StrokeTextView
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ScreenUtils

/**
 * The class itself holds no instance state. Every binder lives in the companion object below, so
 * callers go through the class name and never need an instance.
 */
class WatermarkTemplates {

    companion object TemplateBinder {
        /**
         * Escaped placeholder string that binders put in fields the user fills in by editing the
         * watermark. Binders read it through editHint or getEditHint().
         */
        private val EDIT_HINT = "\u70b9\u51fb\u6c34\u5370\u7f16\u8f91\u5185\u5bb9"
        /**
         * Escaped sample weather string. Binders read it as weatherText or weatherClear, two
         * fields holding this same value, or through getWeatherClear().
         */
        private val SAMPLE_WEATHER = "\u6674 30\u00b0C"
        /**
         * Escaped, longer sample weather string. It is read through weatherWind or
         * getWeatherWind() by the binders for ids 46, 53 and 108.
         */
        private val SAMPLE_WEATHER_DETAIL = "25~30\u00b0C \u897f\u5317\u98ce"
        /**
         * Two full-width spaces. Placed between the characters of a two-character label, they give
         * it the width of four full-width characters, so "时, spaces, 间：" lines up with
         * four-character labels such as 施工区域： in the same list.
         */
        private val DOUBLE_IDEOGRAPHIC_SPACE = "　　"
        /**
         * A single no-break space, used as the gap between label characters. bindTemplate17 uses
         * it in 拍摄时间, and bindWaterReport uses it for every id except 33.
         */
        private val NO_BREAK_SPACE = "\u00a0"
        /**
         * Three full-width spaces. Doubled, they form the six-space continuation indent that
         * wrapText uses for codes 100 and 48.
         */
        private val TRIPLE_IDEOGRAPHIC_SPACE = "　　　"
        /**
         * Unlike the constants above, this is a Char rather than a String. It widens the label gap
         * for template 48 and its matching indent in wrapText, and it separates the characters of
         * 上报人 in bindTemplate50.
         */
        private val EN_SPACE = '\u2002'

        /**
         * Breaks the title of a template into lines of [splitIndex] characters.
         * Codes "12" and "97" keep everything after the first line on one line.
         */
        private fun wrapText(code: String, splitIndex:Int=0):String{
            // The full title for this code. When no split applies, it is returned exactly as
            // resolved.
            var text =  LocationNameFormatter.resolveTitle(code)
            // Wrapping happens only when splitIndex is positive and the title is strictly longer
            // than it. The default of 0 never wraps, and a title exactly splitIndex characters
            // long stays on one line.
            if (text.length > splitIndex&& splitIndex>0){
                // Worked example with splitIndex 12 and a 40-character title: first takes
                // characters 0 to 11, and second takes the other 28 before the check below.
                val first = text.subSequence(0,splitIndex)
                var second = text.subSequence(splitIndex,text.length)
                // Stays empty unless the remainder is itself longer than splitIndex. An empty
                // third also suppresses the final line break further down.
                var third = ""
                // For these two codes the remainder is never cut again. A 40-character title at
                // width 12 therefore becomes 12 characters, a break, then 28.
                val isBreakSpace = code=="12"||code=="97"

                // For every other code the remainder is cut once more. In the 40-character
                // example, second keeps 12 characters and third the last 16. third is never cut,
                // so the result has at most three lines however long the title is.
                if  (second.length > splitIndex && !isBreakSpace){
                    third = second.subSequence(splitIndex,second.length).toString()
                    second = second.subSequence(0, splitIndex).toString()
                }
                // Codes 100 and 48 indent the continuation lines. The six full-width spaces for
                // 100 match bindTemplate100's label 地, three spaces, 点, ： (six full-width
                // characters), so wrapped lines start under the value. Code 48 adds the en space
                // that its own label also carries.
                val firstWrap = when (code) {
                    "100" -> "\n${TRIPLE_IDEOGRAPHIC_SPACE+TRIPLE_IDEOGRAPHIC_SPACE}"
                    "48" -> "\n${TRIPLE_IDEOGRAPHIC_SPACE + TRIPLE_IDEOGRAPHIC_SPACE + EN_SPACE}"
                    else -> "\n"
                }
                // Same mapping as firstWrap, so the third line gets the same indent as the second.
                val lastWrap = when (code) {
                    "100" -> "\n${TRIPLE_IDEOGRAPHIC_SPACE+TRIPLE_IDEOGRAPHIC_SPACE}"
                    "48" -> "\n${TRIPLE_IDEOGRAPHIC_SPACE + TRIPLE_IDEOGRAPHIC_SPACE + EN_SPACE}"
                    else -> "\n"
                }
                // With no third part, neither a trailing break nor an indent is added, so the text
                // never ends with an empty indented line.
                val lastSplit = if (third.isNullOrEmpty()) "" else lastWrap
                // The CharSequence pieces are turned into text by the string template. Only the
                // separators differ by code.
                text = "${first}$firstWrap${second}$lastSplit${third}"
            }
            return text
        }

        /**
         * Builds the location line of a template; empty while no location is known.
         * Style 1 and 2 give one part, 3 both parts on one line, 4 both parts on two lines.
         */
        private fun buildLocationText(code: String,style:Int=0): String {
            // The location is read from the application singleton on every call. While it is null,
            // every style returns an empty string, so rows such as 经度： show only their label.
            val tencentLocation = MyApplication.getInstance().tencentLocation
            return if (tencentLocation!=null){
                val formatter = DataUtils.TextFormatter
                // The formatter builds the complete location text for this code. The two values
                // below are formatPart's results for false and for true.
                val locationText = formatter.getLocationText(code)
                val shortLoc = formatter.formatPart(locationText, false)
                val longLoc = formatter.formatPart(locationText, true)
                // Style 1 returns formatPart(locationText, true), the same text as longLoc, and
                // style 2 returns the false variant, the same as shortLoc. Binders label style 1
                // as 经度 and style 2 as 纬度.
                when(style){
                    1, 2->{
                        formatter.formatPart(locationText, style == 1)
                    }
                    // Style 3 puts shortLoc first and longLoc second, separated by a comma and no
                    // space.
                    3->{
                        "$shortLoc,$longLoc"
                    }
                    // Only code 33 indents the second line, by six full-width spaces. No binder in
                    // this companion passes style 4, and the function is private, so no other code
                    // can.
                    4->{
                        "$shortLoc,\n${if (code=="33") TRIPLE_IDEOGRAPHIC_SPACE+
                                TRIPLE_IDEOGRAPHIC_SPACE else ""}$longLoc"
                    }

                    else->{
                        // Style 0, the default, and any value other than 1 to 4 return the
                        // location text without splitting.
                        locationText
                    }
                }

            }else{
                ""}
        }

        /**
         * Formats the current date with the template's time pattern when [isTwo] is true,
         * otherwise with its date pattern.
         */
        private fun formatDate(  code:String,isTwo:Boolean=true): String {
            // Defaults for every code the when below does not list, such as 11, 13, 13.2, 44, 65,
            // 78, 88, 101 and 106. All of those get PATTERN_Q for time and PATTERN_E for date.
            var time = DateUtils.PATTERN_Q
            var date = DateUtils.PATTERN_E
            // Most branches override one slot and keep the default for the other. For example,
            // code 2 changes only the time pattern, so its date still uses PATTERN_E. Codes 8, 30,
            // 37, 39, 51, 82 and 99 set both slots.
            when (code) {
                "2" -> time = DateUtils.PATTERN_I
                "3" -> date = DateUtils.PATTERN_V
                "4" -> time = DateUtils.PATTERN_S
                "5" -> date = DateUtils.PATTERN_V
                "6" -> time = DateUtils.PATTERN_H
                "7" -> date = DateUtils.PATTERN_F
                "8" -> {
                    // Code 8 uses PATTERN_X for time and PATTERN_T for date, and bindCard8 shows
                    // both results.
                    time = DateUtils.PATTERN_X
                    date = DateUtils.PATTERN_T
                }
                "9" -> time = DateUtils.PATTERN_H
                "10" -> time = DateUtils.PATTERN_U
                "12" -> date = DateUtils.PATTERN_J
                "13.1" -> date = DateUtils.PATTERN_F
                "14" -> time = DateUtils.PATTERN_H
                "15" -> date = DateUtils.PATTERN_V
                "16" -> time = DateUtils.PATTERN_I
                "17" -> time = DateUtils.PATTERN_I
                "17.1" -> time = DateUtils.PATTERN_K
                "18" -> date = DateUtils.PATTERN_V
                "19" -> time = DateUtils.PATTERN_I
                "20" -> time = DateUtils.PATTERN_J
                "21" -> time = DateUtils.PATTERN_I
                "22" -> time = DateUtils.PATTERN_I
                "23" -> time = DateUtils.PATTERN_H
                "24" -> date = DateUtils.PATTERN_M
                "24.1" -> date = DateUtils.PATTERN_M
                "25" -> date = DateUtils.PATTERN_B
                "26" -> date = DateUtils.PATTERN_D
                "27" -> time = DateUtils.PATTERN_I
                "29" -> time = DateUtils.PATTERN_I
                "30" -> {
                    // Codes 30, 37, 51 and 99 share this pair. bindTemplate51 splits the PATTERN_D
                    // result on dots and the PATTERN_X result on colons, so both patterns must
                    // produce those separators.
                    time = DateUtils.PATTERN_D
                    date = DateUtils.PATTERN_X
                }
                "31" -> date = DateUtils.PATTERN_D
                "32" -> date = DateUtils.PATTERN_D
                "33" -> time = DateUtils.PATTERN_K
                "34" -> time = DateUtils.PATTERN_I
                "35" -> time = DateUtils.PATTERN_A
                "36" -> time = DateUtils.PATTERN_L
                "37" -> {
                    time = DateUtils.PATTERN_D
                    date = DateUtils.PATTERN_X
                }
                "38" -> time = DateUtils.PATTERN_L
                "39" -> {
                    // Code 39 keeps PATTERN_X in its date slot. bindTemplate39 cuts that result at
                    // fixed offsets 0-2, 3-5 and 6-8.
                    time = DateUtils.PATTERN_M
                    date = DateUtils.PATTERN_X
                }
                "40" -> date = DateUtils.PATTERN_V
                "41" -> date = DateUtils.PATTERN_A_UPPER
                "42" -> date = DateUtils.PATTERN_A_UPPER
                "43" -> date = DateUtils.PATTERN_Z
                "45" -> date = DateUtils.PATTERN_J
                "46" -> time = DateUtils.PATTERN_H
                "47" -> time = DateUtils.PATTERN_H
                "48" -> time = DateUtils.PATTERN_G
                "49" -> date = DateUtils.PATTERN_D
                "50" -> time = DateUtils.PATTERN_I
                "51" -> {
                    time = DateUtils.PATTERN_D
                    date = DateUtils.PATTERN_X
                }
                "52" -> time = DateUtils.PATTERN_H
                "53" -> time = DateUtils.PATTERN_H
                "54" -> time = DateUtils.PATTERN_H
                "55" -> date = DateUtils.PATTERN_D
                "56" -> date = DateUtils.PATTERN_Z
                "57" -> date = DateUtils.PATTERN_V
                "58" -> date = DateUtils.PATTERN_A_UPPER
                "58.1" -> date = DateUtils.PATTERN_D
                "59" -> date = DateUtils.PATTERN_D
                "60" -> date = DateUtils.PATTERN_D
                "61" -> date = DateUtils.PATTERN_D
                "62" -> date = DateUtils.PATTERN_D
                "63" -> time = DateUtils.PATTERN_I
                "64" -> time = DateUtils.PATTERN_X
                "66" -> time = DateUtils.PATTERN_G
                "67" -> time = DateUtils.PATTERN_B_UPPER
                "68" -> time = DateUtils.PATTERN_I
                "69" -> time = DateUtils.PATTERN_I
                "70" -> date = DateUtils.PATTERN_V
                "71" -> date = DateUtils.PATTERN_V
                "72" -> time = DateUtils.PATTERN_L
                "73" -> time = DateUtils.PATTERN_C_UPPER
                "74" -> date = DateUtils.PATTERN_F
                "75" -> time = DateUtils.PATTERN_G
                "76" -> time = DateUtils.PATTERN_G
                "77" -> date = DateUtils.PATTERN_V
                "79" -> date = DateUtils.PATTERN_D
                "80" -> date = DateUtils.PATTERN_V
                "81" -> time = DateUtils.PATTERN_H
                "82" -> {
                    // bindCard82 shows the PATTERN_V result in its week view and the PATTERN_I
                    // result after 打卡.
                    time = DateUtils.PATTERN_V
                    date = DateUtils.PATTERN_I
                }
                "83" -> time = DateUtils.PATTERN_I
                "84" -> time = DateUtils.PATTERN_G
                "85" -> date = DateUtils.PATTERN_B
                "86" -> time = DateUtils.PATTERN_I
                "87" -> date = DateUtils.PATTERN_J
                "89" -> time = DateUtils.PATTERN_G
                "90" -> date = DateUtils.PATTERN_B
                "92" -> time = DateUtils.PATTERN_L
                "93" -> time = DateUtils.PATTERN_K
                "94" -> time = DateUtils.PATTERN_H
                "95" -> time = DateUtils.PATTERN_I
                "96" -> date = DateUtils.PATTERN_M
                "97" -> time = DateUtils.PATTERN_N
                "98" -> date = DateUtils.PATTERN_B
                "99" -> {
                    time = DateUtils.PATTERN_D
                    date = DateUtils.PATTERN_X
                }
                "100" -> date = DateUtils.PATTERN_F
                "102" -> time = DateUtils.PATTERN_E_UPPER
                "103" -> time = DateUtils.PATTERN_I
                "105" -> time = DateUtils.PATTERN_O
                "107" -> time = DateUtils.PATTERN_G
                "108" -> date = DateUtils.PATTERN_D
                "109" -> time = DateUtils.PATTERN_S
                "110" -> time = DateUtils.PATTERN_K
                "113" -> date = DateUtils.PATTERN_P
                "114" -> time = DateUtils.PATTERN_G
                "117" -> date = DateUtils.PATTERN_M
                "118" -> date = DateUtils.PATTERN_F
                "119" -> date = DateUtils.PATTERN_V
            }
            // Each call reads the clock again through DateUtils.getCurDate. A binder that calls
            // once for time and once for date formats two separate readings.
            return if (isTwo) {DateUtils.getCurDate(time)}else{ DateUtils.getCurDate(date)}
        }


        // 常用字符串
        private val editHint: String = EDIT_HINT
        @JvmField val doubleIdeographicSpace: String = DOUBLE_IDEOGRAPHIC_SPACE
        private val weatherText: String = SAMPLE_WEATHER

        /**
         * Sets the view width to the larger of the measured text and the width of the
         * five-character label "监理责任人" less SizeUtils.dp2px(2f), truncated to Int. Short texts therefore
         * still take the width of that label row.
         */
        private fun adjustWidth(view: LineTextView, text: String) {
            // Measures with the view's drawPaint, so the result depends on the text size and font
            // already set on the view. bindCard34 sets size 12 and font 13 before calling this.
            val textWidth = view.drawPaint.measureText(text)
            // dp2px converts for the current screen density. On a density-3 screen, for example,
            // the floor shrinks by about 6 px.
            val pickerWidth = view.drawPaint.measureText("监理责任人") - SizeUtils.dp2px(2f)

            // The floor comparison is done in float pixels. Only the assignment truncates.
            if (textWidth < pickerWidth) {
                view.width = pickerWidth.toInt()
            } else {
                view.width = textWidth.toInt()
            }
        }


        // region 116
        fun bindTemplate116(mView: View) {
            // Hides the sunscreen item and the width container and shows only the default image.
            // No text is written for this template.
            val hasMap = mView.findViewById<View>(R.id.item_116_has_sunscreen)
            hasMap.visibility = View.GONE

            // linear_116_width is also the container that applyWaterWidth resizes for id 116. This
            // binder hides it and never calls applyWaterWidth.
            val width = mView.findViewById<View>(R.id.linear_116_width)
            width.visibility = View.GONE

            val line = mView.findViewById<View>(R.id.default_116_img)
            line.visibility = View.VISIBLE
        }
        // endregion

        fun bindTemplate57(mView: View, layoutId: Int) {
            // flagInt: 1 for watermark_template_57_2, else 0
            val flagInt = if (layoutId == R.layout.watermark_template_57_2) 1 else 0
            // Code 57 sets only the date slot (PATTERN_V), so the time slot used below is the
            // default PATTERN_Q.
            val title = mView.findViewById<TextView>(R.id.item_57_title)
            val date = mView.findViewById<TextView>(R.id.item_57_date)
            val time = mView.findViewById<TextView>(R.id.item_57_time)
            val address = mView.findViewById<TextView>(R.id.item_57_address)
            val lineView = mView.findViewById<View>(R.id.item_57_view)
            // The divider line is forced visible for all three 57 layouts.
            lineView.visibility = View.VISIBLE
            val dateStr = formatDate("57")
            date.text = dateStr
            // The date-slot result has 星期 shortened to 周. If the pattern produces no 星期, replace
            // leaves the text unchanged.
            time.text = formatDate("57", false).replace("星期", "周")
            // No splitIndex is passed, so the title stays on one line.
            address.text = wrapText("57")

            val recycler = mView.findViewById<RecyclerView>(R.id.recycler_57)
            // Each row is built from a title alone, leaving the other TitleTextInfo fields at
            // their defaults for the adapter to handle.
            val list = arrayListOf<TitleTextInfo>()

            // 根据布局类型设置不同的标题、图标和内容
            val title1: String
            // The three titles are declared without values. Every branch of the when assigns all
            // three before using them, which Kotlin requires for a val.
            val title2: String
            val title3: String

            // The layout id selects the header text, its background and the rows. 57_1 gets four
            // rows, 57_2 gets five including 监理责任人, and every other layout gets the 巡查记录 set of
            // four.
            when (layoutId) {
                R.layout.watermark_template_57_1 -> {
                    // ================= 客户拜访 =================
                    title.setBackgroundResource(R.drawable.water_57_1_title_bg)
                    title.text = "客户拜访"
                    title1 = "拜访人"
                    title2 = "拜访对象"
                    title3 = "拜访内容"

                    list.add(TitleTextInfo(title1))
                    list.add(TitleTextInfo(title2))
                    list.add(TitleTextInfo(title3))
                    list.add(TitleTextInfo("备注"))
                }
                
                else -> {
                    // flagInt is 1 only for watermark_template_57_2. This branch therefore handles
                    // 57_2, and the else below handles every layout other than 57_1 and 57_2.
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
            // The adapter receives the layout id along with the rows, so it can tell the three
            // variants apart without the title strings.
            recycler.adapter = adapter
        }

        @SuppressLint("SetTextI18n")
        fun bindTemplate117(mView: View) {
            val titleImg = mView.findViewById<ImageView>(R.id.image_view)
            val time = mView.findViewById<TextView>(R.id.water_117_time1)
            val dates = mView.findViewById<TextView>(R.id.water_117_time2)
            val time3 = mView.findViewById<TextView>(R.id.water_117_time3)
            val address = mView.findViewById<TextView>(R.id.water_117_address)

            // The header image is set from code to the ico_add mipmap on every bind.
            titleImg.setImageResource(R.mipmap.ico_add)

            // dateStr is code 117's time-slot result (default PATTERN_Q). It goes into the view
            // named dates as is, and through DataUtils.builder.formatTime into the time view.
            val dateStr = formatDate("117")
            time.text = DataUtils.builder.formatTime(dateStr)
            dates.text = dateStr
            // Date-slot result for 117 (PATTERN_M), a space, then the sample weather string.
            time3.text = formatDate("117", false) + " " + weatherText
            // The title is cut every 20 characters into at most three lines. For example, 45
            // characters become 20, 20 and 5.
            address.text = wrapText("117", 20)

            // Font index 13 is applied to all four text views after their text is set.
            FontProvider.applyFont(13,time,dates,time3,address)

        }

        // region 58
        fun bindTemplate58(mView: View, layoutId:Int) {
            val date = mView.findViewById<TextView>(R.id.item_58_date)
            val time = mView.findViewById<TextView>(R.id.item_58_time)
            val address = mView.findViewById<TextView>(R.id.item_58_address)
            val tvUser = mView.findViewById<TextView>(R.id.item_58_sign)
            val pic = mView.findViewById<View>(R.id.item_58_img)
            // The picture view is hidden for both 58 layouts.
            pic.visibility = View.GONE
            // Code 58 sets only the date slot (PATTERN_A_UPPER), so the date view gets the default
            // time pattern and the time view gets PATTERN_A_UPPER.
            date.text = formatDate("58")
            time.text = formatDate("58", false)

            address.text = wrapText("58")
            // The signature text comes from AppSettings.fillNickname called with an empty string.
            tvUser.text = AppSettings.fillNickname("")

            // For watermark_template_58_1, the time view is overwritten with code 58.1's date
            // slot, PATTERN_D. The earlier assignment therefore remains only on other layouts.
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

            // Code 118's time slot is the default PATTERN_Q and its date slot is PATTERN_F.
            time.text = formatDate("118")
            date.text = formatDate("118",false)


            // The time view gets font 23 and the other five get font 22. Weather, coordinates,
            // title, address and remark receive no text here, so they show whatever the layout
            // holds.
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

            // Code 59 sets only the date slot (PATTERN_D), so the time item shows the default
            // PATTERN_Q.
            timeItem.text = formatDate("59")
            // The week view uses DateUtils.formatNow with DEFAULT_PATTERN, which is independent of
            // formatDate's code table.
            item59Week.text = DateUtils.formatNow(DateUtils.DEFAULT_PATTERN)
            item59Date.text = formatDate("59",false)

            // The label is 地, three full-width spaces, 点, then two more before the title: seven
            // full-width widths in all.
            address.text = "地\u3000\u3000\u3000点\u3000\u3000" + wrapText("59")
            // This label (经, space, 纬, space, 度, two spaces) is also seven widths, so both values
            // start in the same column. Style 3 puts both location parts on one comma-joined line.
            latitude.text = "经\u3000纬\u3000度\u3000\u3000" + buildLocationText("59", 3)
            // Both rows are forced visible, even when the location is still unknown and the
            // coordinate row holds only its label.
            address.visibility = View.VISIBLE
            latitude.visibility = View.VISIBLE
        }
        // endregion

        // region 119
        fun bindTemplate119(mView: View) {
            // 1. 找到 View
            val titleImg = mView.findViewById<ImageView>(R.id.image_view)
            // Outer container whose background is replaced below with a green rounded shape.
            val waterItemView = mView.findViewById<LinearLayout>(R.id.linear_119) // 获取外层水印容器
            val time = mView.findViewById<TextView>(R.id.water_119_time)
            val date = mView.findViewById<TextView>(R.id.water_119_date)

            // Builds a 备注 row with an empty value, scale 0.9f, white text and false as the last
            // flag.
            val tvRemark = ItemViewFactory.createTitleValueItem(
                mView.context,
                "备注",
                "",
                0.9f,
                "#FFFFFF",
                false
            )

            val linearAdd = mView.findViewById<LinearLayout>(R.id.shootingLL)
            // addView appends on every call, so binding the same root twice adds a second 备注 row.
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

            // Style 3 puts both location parts on one comma-joined line.
            latLng.text = buildLocationText("119", 3)
            time.text = formatDate("119")
            // Code 119's date slot is PATTERN_V. Its result is shown with 星期 replaced by 周, and
            // the time view above gets the default PATTERN_Q.
            val dates = formatDate("119", false)
            date.text = dates.replace("星期", "周")
            // The title is not wrapped for 119.
            address.text = wrapText("119")


            // Nine views get font 1, and seven of them then get the large shadow. Time and date
            // are left without shadow. Weather, title and the three status views receive no text
            // here.
            FontProvider.applyFont(1, time, date, weather, latLng, title, address, status1, status2, status3)
            FontProvider.applyShadowLarge(title,address,latLng,weather,status1,status2,status3)
        }
        // endregion

        // region 6
        @SuppressLint("SetTextI18n")
        fun bindTemplate6(mView: View) {
            // The view with id lo receives the 经度 row built from style 1, and the view with id la
            // receives the 纬度 row built from style 2, whatever their variable names.
            val la = mView.findViewById<TextView>(R.id.lo)
            val lo = mView.findViewById<TextView>(R.id.la)
            val ads = mView.findViewById<TextView>(R.id.address)
            // Code 6's time slot is PATTERN_H.
            mView.findViewById<TextView>(R.id.time).text = "时间： " + formatDate("6")

            la.text = "经度： " + buildLocationText("6", 1)
            lo.text = "纬度： " + buildLocationText("6", 2)
            // The title is wrapped every 15 characters. The 地址： prefix sits only in front of the
            // first line, so later lines start at the left edge.
            ads.text = "地址： " + wrapText("6", 15)
        }
        // endregion

        // region 12
        @SuppressLint("SetTextI18n")
        fun bindTemplate12(mView: View) {
            val time = mView.findViewById<TextView>(R.id.time)
            val date = mView.findViewById<TextView>(R.id.date)
            val address = mView.findViewById<TextView>(R.id.address)
            // Hides the four content rows, leaving time, date and address.
            mView.findViewById<View>(R.id.content1).visibility = View.GONE
            mView.findViewById<View>(R.id.content2).visibility = View.GONE
            mView.findViewById<View>(R.id.content3).visibility = View.GONE
            mView.findViewById<View>(R.id.content4).visibility = View.GONE

            // Code 12 sets only the date slot (PATTERN_J), so the time view shows the default
            // PATTERN_Q.
            time.text = formatDate("12")
            date.text = formatDate("12", false)
            // Code 12 at width 12 breaks at most once: a 30-character title becomes 12 characters,
            // a break, then 18.
            address.text = "地${doubleIdeographicSpace}址：" + wrapText("12", 12)

        }
        // endregion

        // region 60
        fun bindTemplate60(mView: View){
            val date = mView.findViewById<TextView>(R.id.item_60_date)
            val address = mView.findViewById<TextView>(R.id.item_60_address)
            // Only the date slot (PATTERN_D for 60) is shown. This template has no time view.
            date.text = formatDate("60",false)
            address.text = wrapText("60")
            // Date gets font 3 and address gets font 1.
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


            // Code 13 has no formatDate entry, so dateText is the default PATTERN_Q time and dates
            // is the default PATTERN_E date.
            val dateText = formatDate("13")
            val dates = formatDate("13", false)
            // Only watermark_template_13 takes the old path. 13_2, 13_3 and any other layout take
            // the mask path, and only 13_3 also shows seconds.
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
                // The mask path hides the rl_13_bg block and shows the time as MaskImageView text
                // instead.
                val rlBg = mView.findViewById<View>(R.id.rl_13_bg)
                rlBg.visibility = View.GONE
                val maskView = mView.findViewById<MaskImageView>(R.id.mask_view)
                // Code 13.2 is also missing from formatDate, so this is the same default time
                // pattern as dateText, formatted in a second reading.
                maskView.setMaskText(formatDate("13.2"), 1f, false)

                // Resizes the mask view with 80f and 35f at scale 1f before making it visible.
                WaterCardUtils.resizeViews(80f, 35f, 1f, maskView)
                maskView.visibility = View.VISIBLE

                // Receives the root view, the date string, scale 1f and white, and looks up its
                // own date views there.
                WaterCardUtils.bindDateViews(mView, dates, 1f, "#FFFFFF")

                val flSeconds = mView.findViewById<View>(R.id.fl_seconds)
                val tvSeconds = mView.findViewById<TextView>(R.id.tv_seconds)

                // findViewById returns null when the layout lacks an id. The check lets a layout
                // without the seconds block pass this point.
                if (tvSeconds != null && flSeconds != null) {
                    if (showSeconds) {
                        // Seconds come from System.currentTimeMillis formatted with ss, a
                        // two-digit value such as 07, read separately from the minute-level time
                        // above.
                        tvSeconds.text = DateUtils.formatMillis(System.currentTimeMillis(), "ss")
                        flSeconds.visibility = View.VISIBLE
                    } else {
                        flSeconds.visibility = View.GONE
                    }
                }
            }

            // These three views exist in every 13 layout, so they are styled after either branch.
            FontProvider.applyFont(1, week, weather, address)

            // Full weekday name from formatNow with EEEE, independent of formatDate's codes.
            week.text = DateUtils.formatNow("EEEE")
            weather.text = weatherText
            // The old layout resolves the title for code 13 and the others for 13.2. No width is
            // passed, so neither is split.
            address.text = wrapText(if (useOldLayout) "13" else "13.2")

            // bindRemark gets two true flags, scale 1f, white and the fixed remark text, and looks
            // up its views inside mView.
            WaterCardUtils.bindRemark(mView, true, true, 1f, "#FFFFFF", "万能水印相机已验证")
        }

        // endregion

        // region 61
        fun bindTemplate61(mView: View){
            val time1 = mView.findViewById<TextView>(R.id.default_61_la_title) // 纬度标题
            val time2 = mView.findViewById<TextView>(R.id.default_61_la_val)   // 纬度值
            val time3 = mView.findViewById<TextView>(R.id.default_61_lo_title) // 经度标题
            val time4 = mView.findViewById<TextView>(R.id.default_61_lo_val)   // 经度值
            val time5 = mView.findViewById<TextView>(R.id.default_61_time)
            val address = mView.findViewById<TextView>(R.id.default_61_address)
            // Font 10 is applied only to the two title views. The value and time views keep the
            // layout's font.
            FontProvider.applyFont(10,time1,time3)
            // 注入数据
            time4.text = buildLocationText("61", 1)
            // Style 2 fills the 纬度 value view and style 1, above, the 经度 value view, matching the
            // id comments.
            time2.text = buildLocationText("61", 2)
            // Code 61 sets only the date slot (PATTERN_D), and that is all this template shows.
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
            // Code 13.1 sets only the date slot (PATTERN_F), so the time view shows the default
            // PATTERN_Q.
            time.text = timeStr
            dates.text = formatDate("13.1", false)
            // The full weekday and the sample weather share one view, separated by a space.
            week.text = DateUtils.formatNow("EEEE") + " " + weatherText
            // The title is cut every 15 characters into at most three lines.
            address.text = wrapText("13.1", 15)

            // 执行字体注入
            FontProvider.applyFont(13,time,dates, week, address)

            // Scales the title view with 1f, 160f and 32f after the other views are styled.
            AppSettings.applyTextScale(1f,160f,32f,textView)
        }

        fun bindTemplate62(mView: View){
            val time1 = mView.findViewById<TextView>(R.id.item_62_time1)
            val week = mView.findViewById<TextView>(R.id.item_62_week)
            val time2 = mView.findViewById<TextView>(R.id.item_62_date)
            val time3 = mView.findViewById<View>(R.id.item_62_time2)
            // The second time view is hidden, leaving time1, the week and the date.
            time3.visibility = View.GONE
            // Code 62 sets only the date slot (PATTERN_D), so time1 shows the default PATTERN_Q.
            time1.text = formatDate("62")
            // Week text comes from formatNow with DEFAULT_PATTERN, as in bindTemplate59.
            week.text = DateUtils.formatNow(DateUtils.DEFAULT_PATTERN)
            time2.text = formatDate("62",false)

            FontProvider.applyFont(11,time1)

            val recycler = mView.findViewById<RecyclerView>(R.id.item_62_recycler)

            val list = arrayListOf<TitleTextInfo>()
            // The first row carries the unwrapped location title. The four rows after it start
            // with the edit placeholder.
            list.add(TitleTextInfo("地点" , wrapText("62")))
            list.add(TitleTextInfo("主持人" , editHint))
            list.add(TitleTextInfo("与会人员" , editHint))
            list.add(TitleTextInfo("与会人数" , editHint))
            list.add(TitleTextInfo("备注" , editHint))
            val adapter = LineTextValueAdapter(
                list
            )
            recycler.adapter = adapter

            // Sets linear_62_width to 0.6 of the screen width, for example 648 px on a 1080 px
            // screen.
            applyWaterWidth(mView,"62")
        }

    // Binds the text views and recycler lists of the individual watermark templates.
        private val tripleIdeographicSpace: String = TRIPLE_IDEOGRAPHIC_SPACE
        /**
         * Holds the same value as weatherText. Binders use either name.
         */
        private val weatherClear: String = SAMPLE_WEATHER
        /**
         * Read by binders 46, 53 and 108, directly or through getWeatherWind().
         */
        private val weatherWind: String = SAMPLE_WEATHER_DETAIL
        private val enSpace: Char = EN_SPACE
        /**
         * These private getters return the fields above unchanged. Binders call them or read the
         * fields, with the same result.
         */
        private fun getDoubleIdeographicSpace() = doubleIdeographicSpace
        private fun getTripleIdeographicSpace() = tripleIdeographicSpace
        private fun getEditHint() = editHint
        private fun getWeatherClear() = weatherClear
        private fun getWeatherWind() = weatherWind
        private val noBreakSpace: String = NO_BREAK_SPACE
        /**
         * This and the four functions after it differ only in name. Each forwards to
         * applyWaterWidth with the default scale 1f, so what a call does depends only on the id
         * passed.
         */
        private fun display(mView: View, waterId: String) = applyWaterWidth(mView, waterId)
        private fun applyDisplay(mView: View, waterId: String) = applyWaterWidth(mView, waterId)
        private fun applyCommonStyle(mView: View, waterId: String) = applyWaterWidth(mView, waterId)
        private fun applyTemplateStyle(mView: View, waterId: String) = applyWaterWidth(mView, waterId)
        private fun bindCardHeight(mView: View, waterId: String) = applyWaterWidth(mView, waterId)
        /**
         * Public overload of display. A LineTextView argument selects this one, which sets the
         * view's width through adjustTextWidth instead of resizing a container.
         */
        fun display(view: LineTextView, text: String) = adjustTextWidth(view, text)

        fun bindItem2(view: View) {
            val timeText = view.findViewById<TextView>(R.id.time)
            val addressText = view.findViewById<TextView>(R.id.address)
            // Code 2's time slot is PATTERN_I. The title is not wrapped.
            timeText.text = formatDate("2")
            addressText.text = wrapText("2")
        }
        @SuppressLint("SetTextI18n")
        fun bindItem63(view: View) {
            val timeText = view.findViewById<TextView>(R.id.item_63_time)
            val lalaText = view.findViewById<TextView>(R.id.item_63_lalo)
            // Code 63's time slot is PATTERN_I. The coordinate text uses the default style, the
            // unsplit location text.
            timeText.text = "拍摄时间:${formatDate("63")}"
            lalaText.text = "经纬度:${buildLocationText("63")}"
        }
        fun bindItem64(view: View) {
            val dateText = view.findViewById<TextView>(R.id.item_64_date)
            val timeText = view.findViewById<TextView>(R.id.item_64_time)
            val remarkText = view.findViewById<TextView>(R.id.item_64_remark)
            val addressText = view.findViewById<TextView>(R.id.item_64_address)
            // Code 64 sets only the time slot (PATTERN_X), so dateText shows the default
            // PATTERN_E.
            dateText.text = formatDate("64", false)
            timeText.text = formatDate("64")
            addressText.text = wrapText("64")
            // Date and time get font 12, and remark and address get font 9. The remark text comes
            // from the layout.
            FontProvider.applyFont(12, dateText, timeText)
            FontProvider.applyFont(9, remarkText, addressText)
            // Through the bindCardHeight alias this sets linear_64_width to 0.6 of the screen
            // width.
            bindCardHeight(view, "64")
        }
        fun bindItem65(view: View) {
            val timeText = view.findViewById<TextView>(R.id.item_65_time)
            val weekText = view.findViewById<TextView>(R.id.item_65_week)
            val dateText = view.findViewById<TextView>(R.id.item_65_date)
            val remarkText = view.findViewById<TextView>(R.id.item_65_title)
            // Code 65 has no formatDate entry, so time and date use the defaults PATTERN_Q and
            // PATTERN_E.
            timeText.text = formatDate("65")
            // Week text comes from formatCurrent with WEEK_FORMAT, another DateUtils helper.
            weekText.text = DateUtils.formatCurrent(DateUtils.WEEK_FORMAT)
            dateText.text = formatDate("65", false)

            val recyclerView = view.findViewById<RecyclerView>(R.id.item_65_recycler)
            val itemList = arrayListOf<TitleTextInfo>()
            // In these rows the first argument is a resource-style name such as water_65_weather.
            // The readable label, for example 天气：, is part of the value string.
            itemList.add(TitleTextInfo("water_65_weather", "天气：$weatherClear"))
            itemList.add(TitleTextInfo("water_65_lalo", "经纬度：${buildLocationText("65")}"))
            itemList.add(TitleTextInfo("water_65_address", "地点：${wrapText("65")}"))
            // Besides the rows, the adapter receives the time, week, date and title views.
            recyclerView.adapter = ImageValueRowAdapter(
                itemList,
                timeText,
                weekText,
                dateText,
                remarkText
            )
            // Sets linear_65_width to 0.48 of the screen width.
            bindCardHeight(view, "65")
        }
        fun bindItem66(view: View) {
            val titleText = view.findViewById<TextView>(R.id.item_66_title)
            val timeText = view.findViewById<TextView>(R.id.item_66_time)
            val addressText = view.findViewById<TextView>(R.id.item_66_address)
            val latLonText = view.findViewById<TextView>(R.id.item_66_lalo)
            val personLine = view.findViewById<View>(R.id.item_66_line_people)
            // The people and remark lines are hidden, leaving title, time, address and
            // coordinates.
            personLine.isVisible = false
            val remarkLine = view.findViewById<View>(R.id.item_66_line_remark)
            remarkLine.isVisible = false
            // Code 66's time slot is PATTERN_G.
            timeText.text = formatDate("66")
            addressText.text = wrapText("66")
            latLonText.text = buildLocationText("66")
            FontProvider.applyFont(13, titleText, timeText, addressText, latLonText)
            // Fixes the coordinate view's height at 35 dp, converted to pixels. The params object
            // is assigned back so the view lays itself out again with the new height.
            val layoutParams = latLonText.layoutParams
            layoutParams.height = SizeUtils.dp2px(35f)
            latLonText.layoutParams = layoutParams
        }
        fun bindItem67(view: View) {
            val timeText = view.findViewById<TextView>(R.id.item_67_time)
            val addressText = view.findViewById<TextView>(R.id.item_67_address)
            val titleText = view.findViewById<TextView>(R.id.item_67_title)
            // Fonts are applied before the text: font 7 for time, font 1 for title and address.
            FontProvider.applyFont(7, timeText)
            FontProvider.applyFont(1, titleText, addressText)
            // Code 67's time slot is PATTERN_B_UPPER.
            timeText.text = formatDate("67")
            addressText.text = wrapText("67")
        }
        fun bindItem68(view: View) {
            val recyclerView = view.findViewById<RecyclerView>(R.id.item_68_recycler)
            val itemList = arrayListOf<TitleTextInfo>()
            // Six label/value rows. Labels end with a full-width colon, and two-character labels
            // are padded with doubleIdeographicSpace to the width of the four-character ones. The
            // time comes from code 68's slot, PATTERN_I.
            itemList.add(
                TitleTextInfo(
                    "时${doubleIdeographicSpace}间：",
                    formatDate("68")
                )
            )
            // The next three rows carry fixed prompt or result text, not the shared edit
            // placeholder.
            itemList.add(TitleTextInfo("巡逻区域：", "请输入巡逻区域"))
            itemList.add(TitleTextInfo("巡逻人员：", "请输入人员名字"))
            itemList.add(TitleTextInfo("巡逻结果：", "未发现异常"))
            itemList.add(
                TitleTextInfo(
                    "地${doubleIdeographicSpace}址：",
                    wrapText("68")
                )
            )
            // The remark row is the only one here that uses the shared edit placeholder.
            itemList.add(TitleTextInfo("备注信息：", editHint))
            recyclerView.adapter = TitleValueRowAdapter(itemList)
        }
        fun bindItem69(view: View) {
            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_69)
            val itemList = arrayListOf<TitleTextInfo>()
            itemList.add(TitleTextInfo("拍摄时间：", formatDate("69")))
            // The weather row uses a fixed literal here, not the shared sample constant.
            itemList.add(TitleTextInfo("天${doubleIdeographicSpace}气：", "晴 西北风 30°c"))
            itemList.add(
                TitleTextInfo(
                    "地${doubleIdeographicSpace}点：",
                    wrapText("69")
                )
            )
            // The longitude row uses style 1 and the latitude row below uses style 2. Both show
            // only their label while no location is known.
            itemList.add(
                TitleTextInfo(
                    "经${doubleIdeographicSpace}度：",
                    buildLocationText("69", 1)
                )
            )
            itemList.add(
                TitleTextInfo(
                    "纬${doubleIdeographicSpace}度：",
                    buildLocationText("69", 2)
                )
            )
            // Five rows: time (PATTERN_I for code 69), weather, title, longitude, latitude.
            recyclerView.adapter = TitleValueAdapter(itemList)
        }
        fun bindItem70(view: View) {
            val timeText = view.findViewById<TextView>(R.id.item_70_time)
            val dateText = view.findViewById<TextView>(R.id.item_70_date)
            val addressText = view.findViewById<TextView>(R.id.item_70_address)
            // Code 70 sets only the date slot (PATTERN_V), so the time view shows the default
            // PATTERN_Q.
            timeText.text = formatDate("70")
            dateText.text = formatDate("70", false)
            addressText.text = wrapText("70")
        }
        @SuppressLint("SetTextI18n")
        fun bindTemplate14(view: View) {
            val longitudeText = view.findViewById<TextView>(R.id.default_14_lo)
            val latitudeText = view.findViewById<TextView>(R.id.default_14_la)
            val addressText = view.findViewById<TextView>(R.id.default_14_address)
            val timeText = view.findViewById<TextView>(R.id.default_14_time)
            // Style 1 fills the longitude line and style 2 the latitude line. With no location,
            // both show only their label.
            longitudeText.text = "经度：${buildLocationText("14", 1)}"
            latitudeText.text = "纬度：${buildLocationText("14", 2)}"
            addressText.text = "地址：${wrapText("14")}"
            // Code 14's time slot is PATTERN_H.
            timeText.text = "时间：${formatDate("14")}"
        }

        fun bindTemplate15(view: View, templateId: Int) {
            val timeText = view.findViewById<TextView>(R.id.time)
            // templateId is compared against layout ids. Only watermark_template_15_1 switches the
            // code to 15.1.
            val isTemplate15_1 = templateId == R.layout.watermark_template_15_1
            // The code chosen here reaches only wrapText and buildLocationText. Both formatDate
            // calls below always use 15.
            val templateName = if (isTemplate15_1) "15.1" else "15"
            val itemList = arrayListOf<TitleTextInfo>()
            // Date slot for 15 is PATTERN_V. The rows are date, title and location, in that order.
            itemList.add(TitleTextInfo(formatDate("15", false)))
            itemList.add(TitleTextInfo(wrapText(templateName)))
            itemList.add(TitleTextInfo(buildLocationText(templateName)))
            // The adapter gets the rows, the 15_1 flag and the time view.
            view.findViewById<RecyclerView>(R.id.recycler_15).adapter =
                ModelTimeAdapter(itemList, isTemplate15_1, timeText)
            // The time view is filled after the adapter is attached. Code 15's time slot is the
            // default PATTERN_Q.
            timeText.text = formatDate("15")
            val remarkText = view.findViewById<LinearLayout>(R.id.remarkLL)
            // remarkLL is hidden for both 15 layouts.
            remarkText.visibility = View.GONE
        }

        @SuppressLint("SetTextI18n")
        fun bindTemplate16(view: View, templateId: Int) {
            val tvTime = view.findViewById<TextView>(R.id.default_16_time)
            val tvAddress = view.findViewById<TextView>(R.id.default_16_address)
            val tvLoLa = view.findViewById<TextView>(R.id.default_16_lola)
            val tvCustom = view.findViewById<TextView>(R.id.default_16_custom)
            val viewLine1 = view.findViewById<View>(R.id.default_16_view1)
            val viewLine2 = view.findViewById<View>(R.id.default_16_view2)
            // Two-character labels get one full-width space to match the three-character 经纬度. Code
            // 16's time slot is PATTERN_I.
            tvTime.text = "时　间：${formatDate("16")}"
            tvAddress.text = "地　址：${wrapText("16")}"
            // Style 3 puts both location parts on one comma-joined line.
            tvLoLa.text = "经纬度：${buildLocationText("16", 3)}"
            // tvCustom gets font 1 but no text, so it shows the layout's content.
            FontProvider.applyFont(1, tvTime, tvAddress, tvLoLa, tvCustom)
            // viewLine1 shows only for watermark_template_16 and viewLine2 only for 16_1. Any
            // other layout id hides both.
            viewLine1.visibility =
                if (templateId == R.layout.watermark_template_16) View.VISIBLE else View.GONE
            viewLine2.visibility =
                if (templateId == R.layout.watermark_template_16_1) View.VISIBLE else View.GONE
        }

        @SuppressLint("SetTextI18n")
        fun bindTemplate17(view: View, templateId: Int) {
            val llRoot = view.findViewById<LinearLayout>(R.id.default_17_linear)
            val tvTime = view.findViewById<TextView>(R.id.default_17_time)
            val tvWeather = view.findViewById<TextView>(R.id.default_17_weather)
            val tvAddress = view.findViewById<TextView>(R.id.default_17_address)
            val tvLongitude = view.findViewById<TextView>(R.id.default_17_lo)
            val tvLatitude = view.findViewById<TextView>(R.id.default_17_la)
            val tvRemark = view.findViewById<TextView>(R.id.default_17_title)
            // Only watermark_template_17_1 replaces the root background. Other layouts keep the
            // one from the layout file.
            if (templateId == R.layout.watermark_template_17_1) {
                llRoot.setBackgroundResource(R.drawable.default_17_1_shape)
            }
            // 拍摄时间 is spaced with no-break spaces, while the two-character labels below use three
            // full-width spaces. Code 17's time slot is PATTERN_I.
            tvTime.text = "拍${noBreakSpace}摄${noBreakSpace}时${noBreakSpace}间：${formatDate("17")}"
            tvWeather.text = "天${tripleIdeographicSpace}气：$weatherClear"
            tvAddress.text = "地${tripleIdeographicSpace}址：${wrapText("17")}"
            tvLongitude.text = "经${tripleIdeographicSpace}度：${buildLocationText("17", 1)}"
            tvLatitude.text = "纬${tripleIdeographicSpace}度：${buildLocationText("17", 2)}"
            // tvRemark gets font 1 but no text here.
            FontProvider.applyFont(
                1,
                tvRemark,
                tvTime,
                tvWeather,
                tvAddress,
                tvLongitude,
                tvLatitude
            )
        }

        fun bindTemplate18(view: View) {
            val dateText = view.findViewById<TextView>(R.id.tv_date)
            // The view named dateText receives code 18's time slot, the default PATTERN_Q. The
            // first row below receives the date slot, PATTERN_V.
            dateText.text = formatDate("18")
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            val itemList = arrayListOf<TitleTextInfo>()
            // Rows have empty titles and hold the date, the coordinates and the title, in that
            // order.
            itemList.add(TitleTextInfo("", formatDate("18", false)))
            itemList.add(TitleTextInfo("", buildLocationText("18")))
            itemList.add(TitleTextInfo("", wrapText("18")))
            recyclerView.adapter = DefaultValueAdapter(itemList)
        }

        fun bindTemplate19(view: View) {
            // Code 19's time slot is PATTERN_I.
            val dateText = view.findViewById<TextView>(R.id.tv_time)
            dateText.text = formatDate("19")
            val recyclerView = view.findViewById<RecyclerView>(R.id.centerRc)
            val itemList = arrayListOf<TitleTextInfo>()
            itemList.add(TitleTextInfo("施工区域", editHint))
            itemList.add(TitleTextInfo("施工内容", editHint))
            itemList.add(TitleTextInfo("天气", weatherClear))
            // wrapText and buildLocationText already return String, so toString() leaves the
            // values as they are.
            itemList.add(TitleTextInfo("地点", wrapText("19").toString()))
            itemList.add(TitleTextInfo("经纬度", buildLocationText("19").toString()))
            // Logs the row count at error level through LogUtils. The count is 5 here.
            LogUtils.e("地点经纬度：" + itemList.size)
            // The adapter receives the root view as well as the rows.
            recyclerView.adapter = BoldValueLineAdapter(itemList, view)
        }

        fun bindTemplate20(view: View) {
            val timeText = view.findViewById<TextView>(R.id.default_20_time)
            val addressText = view.findViewById<TextView>(R.id.default_20_address)
            val latLonText = view.findViewById<TextView>(R.id.default_20_lola)
            val weekText = view.findViewById<TextView>(R.id.default_20_week)
            // timeText gets no text and keeps the layout's. The week view receives code 20's time
            // slot, PATTERN_J.
            latLonText.text = buildLocationText("20")
            weekText.text = formatDate("20")
            addressText.text = wrapText("20")
            FontProvider.applyFont(13, timeText, addressText, latLonText, weekText)
            // Sets linear_20_width to 0.7 of the screen width plus dp2px(20f). On a 1080 px screen
            // at density 3 that is 756 + 60 = 816 px.
            bindCardHeight(view, "20")
        }

        @SuppressLint("SetTextI18n")
        fun bindTemplate21(view: View) {
            val titleText = view.findViewById<TextView>(R.id.title)
            val timeText = view.findViewById<TextView>(R.id.default_21_time)
            val addressText = view.findViewById<TextView>(R.id.default_21_address)
            val recyclerView = view.findViewById<View>(R.id.recyclerView)
            // Hides the list and the company block. This template uses only the two label lines.
            recyclerView.isVisible = false
            val companyLayout = view.findViewById<View>(R.id.companyLL)
            companyLayout.isVisible = false
            // Both labels are padded with two full-width spaces to four widths. Code 21's time
            // slot is PATTERN_I.
            timeText.text = "时　　间：${formatDate("21")}"
            addressText.text = "地　　点：${wrapText("21")}"
            // Time and address are forced visible regardless of the layout's initial state.
            timeText.isVisible = true
            addressText.isVisible = true
            FontProvider.applyFont(1, timeText, addressText, titleText)
        }

        fun bindTemplate7(view: View) {
            val timeText = view.findViewById<TextView>(R.id.time)
            val dateText = view.findViewById<TextView>(R.id.date)
            val weekText = view.findViewById<TextView>(R.id.week)
            // The temperature and unit views are hidden.
            val weatherIcon = view.findViewById<View>(R.id.temperature)
            weatherIcon.isVisible = false
            // This local weatherText is a TextView and shadows the companion's weatherText string
            // for the rest of the method, which is why the weather line below is a literal.
            val weatherText = view.findViewById<TextView>(R.id.weather)
            val weatherUnit = view.findViewById<View>(R.id.unit)
            weatherUnit.isVisible = false
            val addressText = view.findViewById<TextView>(R.id.address)
            val remarkText = view.findViewById<TextView>(R.id.remark)
            // Code 7 sets only the date slot (PATTERN_F), so the time view shows the default
            // PATTERN_Q.
            timeText.text = formatDate("7")
            dateText.text = formatDate("7", false)
            // Week text comes from formatCurrent with WEEK_FORMAT.
            weekText.text = DateUtils.formatCurrent(DateUtils.WEEK_FORMAT)
            weatherText.text = "25~30°C 西北风"
            addressText.text = wrapText("7")
            // WatermarkUtils is referenced as assets. Each applyIcon call passes a text view, an
            // icon resource and 15f.
            val assets = WatermarkUtils
            assets.applyIcon(view.context, weatherText, R.mipmap.overcast, 15f)
            assets.applyIcon(view.context, addressText, R.mipmap.icon_location, 15f)
            assets.applyIcon(view.context, remarkText, R.mipmap.icon_remark, 15f)
        }

        private val cachedDegreeText = ""

        /**
         * 模板编号: 22
         */
        @SuppressLint("SetTextI18n")
        fun bindTemplate22(mView: View) {
            val idDefault22Title: TextView = mView.findViewById(R.id.default_22_title)
            // Variable names differ from their ids: idDefault22Cont holds default_22_phone and
            // idDefault22Address holds default_22_cont. Neither receives text here.
            val idDefault22Cont: TextView = mView.findViewById(R.id.default_22_phone)
            val idDefault22Address: TextView = mView.findViewById(R.id.default_22_cont)
            val idDefault22Time: TextView = mView.findViewById(R.id.default_22_time)
            val default22Address: TextView = mView.findViewById(R.id.default_22_address)
            val default22Lola: TextView = mView.findViewById(R.id.default_22_lola)
            // Code 22's time slot is PATTERN_I.
            idDefault22Time.text = "时间：" + formatDate("22")

            // latitude holds the unwrapped title from wrapText, not a coordinate.
            val latitude = wrapText("22")
            default22Address.text = "地点：" + latitude

            //经纬度
            default22Lola.text = "经纬度：" + buildLocationText("22", 3)


            // All six views get font 1. Only idDefault22Cont, the default_22_phone view, also gets
            // the large shadow.
            FontProvider.applyFont(
                1,
                idDefault22Title, idDefault22Cont, idDefault22Address,
                idDefault22Time, default22Address, default22Lola
            )
            FontProvider.applyShadowLarge(idDefault22Cont)
        }

        /**
         * 模板编号: 24
         */
        fun bindTemplate24(mView: View, layoutId: Int) {
            val mGzfLinear = mView.findViewById<View>(R.id.water_gzf_linear)
            // The water_gzf_linear block is hidden for every 24 layout.
            mGzfLinear.visibility = View.GONE

            // The variables bind to ids time, date and address. twTitle gets the time slot
            // (default PATTERN_Q for 24), twHourMinute the date slot (PATTERN_M), and
            // twYearMonthDayWeek the title.
            val twTitle = mView.findViewById<TextView>(R.id.time)
            val twHourMinute = mView.findViewById<TextView>(R.id.date)
            val twYearMonthDayWeek = mView.findViewById<TextView>(R.id.address)

            val hourMinuteText = formatDate("24")
            twTitle.text = hourMinuteText
            twHourMinute.text = formatDate("24", false)
            twYearMonthDayWeek.text = wrapText("24")

            // Only watermark_template_24_1 applies font 1 to the date and address views. Other
            // layouts keep their layout fonts.
            if (layoutId == R.layout.watermark_template_24_1) {
                FontProvider.applyFont(1, twHourMinute, twYearMonthDayWeek)
            }

        }

        /**
         * 模板编号: 23
         */
        fun bindCard23(mView: View) {
            val recyclerView23 = mView.findViewById<RecyclerView>(R.id.recycler_23)
            val modelList = arrayListOf<TitleTextInfo>()
            // Each row holds only a value. The label is part of the text, for example 经度： followed
            // by style 1.
            modelList.add(
                TitleTextInfo(
                    value = "经度：" + buildLocationText("23", 1)
                )
            )
            modelList.add(
                TitleTextInfo(
                    value = "纬度：" + buildLocationText("23", 2)
                )
            )
            modelList.add(
                TitleTextInfo(
                    value = "地址：" + wrapText("23")
                )
            )
            // Code 23's time slot is PATTERN_H.
            modelList.add(
                TitleTextInfo(
                    value = "时间：" + formatDate("23")
                )
            )
            // The weather row is a fixed literal, not the shared sample constant.
            modelList.add(
                TitleTextInfo(
                    value = "天气： 29 ~ 31°C 西北风"
                )
            )
            //备注
            modelList.add(
                TitleTextInfo(
                    value = "备注：点击水印编辑内容"
                )
            )
            //分类
            modelList.add(
                TitleTextInfo(
                    value = "分类：点击水印编辑内容"
                )
            )

            // 创建 Adapter 并设置给 RecyclerView
            val adapter = WeatherModelAdapter(modelList)
            recyclerView23.adapter = adapter


            // Sets linear_23_width to 0.7 of the screen width.
            display(mView, "23")
        }

        /**
         * 模板编号: 71
         */
        fun bindTemplate71(mView: View) {
            // Both titles, the remark and the image are hidden, leaving time, date and address.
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

            // Code 71 sets only the date slot (PATTERN_V), so the time view shows the default
            // PATTERN_Q.
            twTimeCopy.text = formatDate("71")
            twDate.text = formatDate("71", false)
            twLocation.text = wrapText("71")

            // Sets linear_71_width to 0.48 of the screen width, for example 518 px on a 1080 px
            // screen.
            display(mView, "71")
        }

        /**
         * 模板编号: 72
         */
        fun bindTemplate72(mView: View) {
            val mTimeBig = mView.findViewById<TextView>(R.id.item_72_time)
            val mLocation = mView.findViewById<TextView>(R.id.item_72_address)
            // The remark and the image are hidden.
            val mRemark72 = mView.findViewById<View>(R.id.item_72_remark)
            mRemark72.visibility = View.GONE
            val mImg72 = mView.findViewById<View>(R.id.image_view)
            mImg72.visibility = View.GONE


            // Code 72's time slot is PATTERN_L. This binder sets no date and calls no width
            // helper.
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
            // The operator and remark icons and texts are hidden.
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
            // Code 74 sets only the date slot (PATTERN_F), so the time view shows the default
            // PATTERN_Q.
            mDate.text = formatDate("74", false)
            // $week
            mWeek.text = DateUtils.formatNow(DateUtils.WEEK_FORMAT)
            // $location
            mLocation.text = wrapText("74")
            // $lalo
            mLalo.text = buildLocationText("74")


            // The title gets font 13 but no text.
            FontProvider.applyFont(
                13,
                mTitle, mLalo,
                mTime, mWeek, mDate, mLocation
            )

            // Sets linear_74_width to 0.48 of the screen width.
            display(mView, "74")
        }

        /**
         * 模板编号: 73
         */
        fun bindTemplate73(mView: View) {
            // mWeek is bound to item_73_temperature, while the view with id item_73_week is hidden
            // below. mWeek and mWeather keep their layout text and only get the font.
            val mWeek = mView.findViewById<TextView>(R.id.item_73_temperature)
            val mTimeBig = mView.findViewById<TextView>(R.id.item_73_time)
            val mLocation = mView.findViewById<TextView>(R.id.item_73_address)
            val mWeather = mView.findViewById<TextView>(R.id.item_73_weather)

            // The author icon and text, the remark, the week and the date are hidden.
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

            // Code 73's time slot is PATTERN_C_UPPER.
            mTimeBig.text = formatDate("73")
            // $location
            mLocation.text = wrapText("73")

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

            // Code 25 sets only the date slot (PATTERN_B), so the time view shows the default
            // PATTERN_Q.
            defaultTime.text = formatDate("25")
            defaultDate.text = formatDate("25", false)
            defaultWeather.text = getWeatherClear()
            // The title stays on one line. The coordinate view below holds longitude and latitude
            // separated by a newline.
            defaultAddress.text = wrapText("25")
            //经纬度
            defaultLola.text = "经度 ${buildLocationText("25", 1)}" + "\n纬度 ${buildLocationText("25", 2)}"

            //时间特殊
            FontProvider.applyFont(
                4,
                defaultTime
            )
            // The title gets font 1 but no text. The time view was already given font 4 above.
            FontProvider.applyFont(
                1,
                defaultTitle, defaultDate, defaultWeather, defaultAddress, defaultLola
            )

            // Sets linear_25_width to 0.55 of the screen width.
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
            // The operator, remark and image views are hidden.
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


            // Code 76's time slot is PATTERN_G.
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
            // Sets linear_76_width to 0.48 of the screen width.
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
            // The third and fourth background blocks are hidden.
            val bgLinear3 = mView.findViewById<View>(R.id.linear_75_bg_3)
            bgLinear3.visibility = View.GONE

            val bgLinear4 = mView.findViewById<View>(R.id.linear_75_bg_4)
            bgLinear4.visibility = View.GONE

            // The title gets a #999999 shadow with three 1.0f values.
            FontProvider.setShadowWithColor(1.0f, 1.0f, 1.0f, "#999999", mTitle)

            // Code 75's time slot is PATTERN_G.
            mTime.text = formatDate("75")
            // $location
            mLocation.text = wrapText("75")
            // $lalo
            mLalo.text = buildLocationText("75")

            FontProvider.applyFont(
                13,
                mLocation, mTime, mLalo
            )

            // Sets linear_75_width to 0.48 of the screen width.
            display(mView, "75")
        }

        /**
         * 模板编号: 26
         */
        fun bindTemplate26(mView: View) {
            // Names and ids are crossed: mLinearDate holds timeLL and receives the white time
            // characters, and mLinearTime holds dateLL and receives the blue date characters.
            val mLinearDate = mView.findViewById<LinearLayout>(R.id.timeLL)
            val mLinearTime = mView.findViewById<LinearLayout>(R.id.dateLL)
            val mLocation = mView.findViewById<TextView>(R.id.address) //地址
            // The remark block is hidden.
            val llRemark = mView.findViewById<View>(R.id.remarkLL) //备注
            llRemark.visibility = View.GONE

            mLocation.text = wrapText("26")


            // Children are cleared first, so a repeated bind does not append a second set of
            // characters.
            mLinearDate.removeAllViews()
            val linear = mLinearDate

            // One view per character, separators included: a five-character time yields five child
            // views. Code 26 uses the default PATTERN_Q here.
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
            // Cleared the same way before being refilled.
            val linearTime = mLinearTime

            // Code 26's date slot is PATTERN_D, laid out in blue one character per view.
            formatDate("26", false).forEach { char ->
                val textView = ItemViewFactory.createBlueDigitView(
                    mView.context,
                    char.toString(),
                    1.0f
                )
                linearTime.addView(textView)
            }

            // Sets linear_26_width to 0.6 of the screen width.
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

            // The type row is visible only for inspection, and its text is written only in that
            // case.
            defaultType.visibility = if (isInspection) View.VISIBLE else View.GONE
            // Default labels for the non-inspection case. The three-character label uses triple
            // no-break spaces and the four-character one single spaces.
            var patrolmanLabel = "巡" + spacing + "逻" + spacing + "人"
            var patrolAreaLabel = "巡\u00a0逻\u00a0区\u00a0域"
            // In inspection mode both label strings are reassigned before use: patrolmanLabel then
            // holds 巡检区域 and patrolAreaLabel holds 巡检人.
            if (isInspection) {
                defaultType.text = "巡\u00a0检\u00a0类\u00a0型： " + getEditHint()
                patrolmanLabel = "巡\u00a0检\u00a0区\u00a0域"
                patrolAreaLabel = "巡" + spacing + "检" + spacing + "人"
            }
            defaultPatrolman.text = patrolmanLabel + "： " + getEditHint()
            defaultPatrolArea.text = patrolAreaLabel + "： " + getEditHint()
            // Code 27's time slot is PATTERN_I.
            defaultTime.text = "拍\u00a0摄\u00a0时\u00a0间： " + formatDate("27")
            // Two-character labels use three full-width spaces. The coordinate rows use styles 1
            // and 2.
            defaultAddress.text = "地\u3000\u3000\u3000点： " + wrapText("27")
            defaultLo.text = "经\u3000\u3000\u3000度： " + buildLocationText("27", 1)
            defaultLa.text = "纬\u3000\u3000\u3000度： " + buildLocationText("27", 2)
            defaultUnit.text = "物\u00a0业\u00a0单\u00a0位： " + getEditHint()

            // All eight views get font 1, including the type view when it is hidden.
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


            // Labels use ASCII spaces, with two after each label. Code 29's time slot is
            // PATTERN_I.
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

    /**
     * Binders take the inflated template root and look up their own child ids. A layout missing
     * one of these ids fails as soon as that view is used.
     */
        //模板 77
        // ✅ 最直接的绑定（无循环）
        fun bindCard77(mView: View) {
            val timeTv = mView.findViewById<TextView>(R.id.item_77_time)
            val dateTv = mView.findViewById<TextView>(R.id.item_77_date)
            val peopleTv = mView.findViewById<TextView>(R.id.item_77_people)
            val addressTv = mView.findViewById<TextView>(R.id.item_77_address)

            // Names are crossed: dateTv gets code 77's time slot (default PATTERN_Q) and timeTv
            // its date slot (PATTERN_V).
            dateTv.text = formatDate("77")
            timeTv.text = formatDate("77", false)
            // The person line comes from AppSettings.fillNickname with an empty argument.
            peopleTv.text = AppSettings.fillNickname("")
            addressTv.text = wrapText("77")

            // 不需要图片，直接隐藏
            mView.findViewById<View>(R.id.item_77_img).visibility = View.GONE
        }

        //模板 3
        // ✅ 水印三
        fun bindCard3(mView: View) {
            val timeTv = mView.findViewById<TextView>(R.id.time)
            // The date view's id is data.
            val dateTv = mView.findViewById<TextView>(R.id.data)
            val addressTv = mView.findViewById<TextView>(R.id.address)
            // The point, weather and note groups are hidden.
            mView.findViewById<View>(R.id.g_point).visibility = View.GONE
            mView.findViewById<View>(R.id.g_weather).visibility = View.GONE
            mView.findViewById<View>(R.id.g_note).visibility = View.GONE

            // Code 3 sets only the date slot (PATTERN_V), so the time view shows the default
            // PATTERN_Q.
            timeTv.text = formatDate("3")
            dateTv.text = formatDate("3", false)
            addressTv.text = wrapText("3")
        }

        //模板 78
        // ✅ 简洁时间水印模板
        fun bindCard78(mView: View) {
            val timeTv = mView.findViewById<TextView>(R.id.item_78_time)
            val dateTv = mView.findViewById<TextView>(R.id.item_78_date)
            val addressTv = mView.findViewById<TextView>(R.id.item_78_address)
            // The line_78 divider is forced visible.
            mView.findViewById<View>(R.id.line_78).visibility = View.VISIBLE
            // Code 78 has no formatDate entry, so time and date use the defaults PATTERN_Q and
            // PATTERN_E.
            timeTv.text = formatDate("78")
            dateTv.text = formatDate("78", false)
            addressTv.text = wrapText("78")
        }


        ///模板 30
        // ✅ 时间计时器模板
        fun bindTimeIndicator30(mView: View) {
            val timeIndicator = mView.findViewById<TimeIndicator30>(R.id.timeIndicator)
            val remarkTv = mView.findViewById<TextView>(R.id.remark)
            val addressTv = mView.findViewById<TextView>(R.id.address)

            // The remark is a fixed literal.
            remarkTv.text = "铭记这一刻--万能水印..."
            addressTv.text = wrapText("30")

            // 设置时间与日期
            timeIndicator.setTime(formatDate("30"))
            // TimeIndicator30 takes the time through setTime and the date through its date
            // property. Code 30 gives PATTERN_D for time and PATTERN_X for date.
            timeIndicator.date = formatDate("30", false)
        }
        //模板 79
        fun bindCard79(mView: View) {
            val timeTv = mView.findViewById<TextView>(R.id.item_79_time)
            val dateTv = mView.findViewById<TextView>(R.id.item_79_date)
            val image = mView.findViewById<ImageView>(R.id.item_79_img)
            // Code 79 sets only the date slot (PATTERN_D), so timeTv shows the default PATTERN_Q.
            timeTv.text = formatDate("79")
            dateTv.text = formatDate("79", false)
            FontProvider.applyFont(7, dateTv)
            FontProvider.applyFont(3, timeTv)
            // Only the image gets a shadow, with radius 1f and 28f offsets on both axes.
            AppSettings.setShadowOnViews(
                radius = 1f,
                dx = 28f,
                dy = 28f,
                image
            )

        }

        //模板 31
        @SuppressLint("SetTextI18n")
        fun bindCard31(mView: View) {
            val timeTv = mView.findViewById<TextView>(R.id.time)
            val dateTv = mView.findViewById<TextView>(R.id.date)
            val addressTv = mView.findViewById<TextView>(R.id.default_31_address)
            // The company block and the list are hidden.
            mView.findViewById<View>(R.id.companyLL).visibility = View.GONE
            mView.findViewById<RecyclerView>(R.id.recycler_31).visibility = View.GONE
            // 时间与日期
            timeTv.text = formatDate("31")
            // Code 31 sets only the date slot (PATTERN_D), so the time view shows the default
            // PATTERN_Q.
            dateTv.text = formatDate("31", false)
            // The label is 地, two full-width spaces, 点, then one more full-width space before the
            // one-line title.
            addressTv.text = "地" + doubleIdeographicSpace + "点\u3000" + wrapText("31")
            // The address view is forced visible.
            addressTv.visibility = View.VISIBLE
        }

        //模板 8
        fun bindCard8(mView: View) {
            val timeTv = mView.findViewById<TextView>(R.id.time)
            val addressTv = mView.findViewById<TextView>(R.id.address)
            val dateTv = mView.findViewById<TextView>(R.id.date)
            val remarkTv = mView.findViewById<TextView>(R.id.remark)
            // The coordinate view is hidden. The three icons below get size 15f.
            mView.findViewById<View>(R.id.lalo).visibility = View.GONE
            // ✅ 设置图标
            AppSettings.setIconDrawable(mView.context, addressTv, R.mipmap.icon_location, 15f)
            AppSettings.setIconDrawable(mView.context, dateTv, R.mipmap.icon_white_date, 15f)
            AppSettings.setIconDrawable(mView.context, remarkTv, R.mipmap.icon_remark, 15f)
            //时间、日期和地址
            timeTv.text = formatDate("8")
            // Code 8 sets both slots: PATTERN_X for time and PATTERN_T for date.
            dateTv.text = formatDate("8", false)
            addressTv.text = wrapText("8")
        }

        //模板 32
        fun bindCard32(mView: View) {
            val timeTv = mView.findViewById<TextView>(R.id.time)
            val dateTv = mView.findViewById<TextView>(R.id.date)
            val weekTv = mView.findViewById<TextView>(R.id.week)
            val addressTv = mView.findViewById<TextView>(R.id.address)

            // Code 32 sets only the date slot (PATTERN_D), so the time view shows the default
            // PATTERN_Q.
            timeTv.text = formatDate("32")
            dateTv.text = formatDate("32", false)
            // Uses DateUtils.format with WEEK_PATTERN. Other binders use formatNow or
            // formatCurrent with WEEK_FORMAT.
            weekTv.text = DateUtils.format(DateUtils.WEEK_PATTERN)
            addressTv.text = wrapText("32")
        }

        //模板 80
        // ✅ 简洁水印模板（时间 + 日期 + 地址）
        fun bindCard80(mView: View) {
            val timeTv = mView.findViewById<TextView>(R.id.item_80_time)
            val dateTv = mView.findViewById<TextView>(R.id.item_80_date)
            val addressTv = mView.findViewById<TextView>(R.id.item_80_address)

            // Code 80 sets only the date slot (PATTERN_V), so the time view shows the default
            // PATTERN_Q.
            timeTv.text = formatDate("80")
            dateTv.text = formatDate("80", false)
            addressTv.text = wrapText("80")

        }

        /**
         * Shared by two report layouts. waterId 33 gives 工程监督 with 60 dp padding, em spaces, a
         * dedicated background and visible coordinates. Any other id gives 物业日常汇报 with 45 dp
         * padding, no-break spaces and hidden coordinates. The id also keys formatDate, wrapText
         * and buildLocationText.
         */
        @SuppressLint("SetTextI18n")
        fun bindWaterReport(
            mView: View,
            waterId: String,
        ) {
            // === 基础值 ===
            var tdSpace = noBreakSpace
            // Default spacing and padding. dp2px turns both paddings into pixels before
            // setPadding.
            var tpSpace = tripleIdeographicSpace
            var padding = SizeUtils.dp2px(45f)
            var verticalPaddingH = SizeUtils.dp2px(5f)

            // 如果是模板 33，调整排版
            if (waterId == "33") {
                // For 33, one em space becomes the narrow gap and three become the wide gap. 60 dp
                // replaces the horizontal padding.
                padding = SizeUtils.dp2px(60f)
                tdSpace = "\u2003"
                tpSpace = "\u2003\u2003\u2003"
            }

            // === 从布局文件中获取控件 ===
            val titleText = mView.findViewById<TextView>(R.id.default_36_title)
            // Both report layouts use the default_36 ids, so one lookup serves either.
            val timeText = mView.findViewById<TextView>(R.id.default_36_time)
            // This local weatherText is a TextView and shadows the companion string, so the
            // weather line below reads weatherClear.
            val weatherText = mView.findViewById<TextView>(R.id.default_36_weather)
            val addressTitle = mView.findViewById<TextView>(R.id.default_36_address_title)
            val addressCont = mView.findViewById<TextView>(R.id.default_36_address_cont)
            val lalo = mView.findViewById<TextView>(R.id.default_36_lola)

            // === 动态设置内容 ===

            titleText.setPadding(padding, verticalPaddingH, padding, verticalPaddingH)

            titleText.text =
                if (waterId == "33") "工程监督" else "物业日常汇报"
            // Time slot by id: PATTERN_K for 33, PATTERN_L for 36.
            timeText.text = formatDate(waterId)
            weatherText.text = "天${tpSpace}气：$weatherClear"

            // 33 gets the two-character label 地点 with the wide gap. Other ids get the
            // four-character 巡检地点 with narrow gaps.
            if (waterId == "33") {
                addressTitle.text = "地${tpSpace}点："
            } else {
                addressTitle.text = "巡${tdSpace}检${tdSpace}地${tdSpace}点："
            }

            // The title is wrapped every 8 characters, at most three lines, since neither id is 12
            // or 97. For example, 20 characters become 8, 8 and 4.
            addressCont.text = wrapText(waterId, 8)


            // === 经纬度显示/隐藏 ===
            lalo.text = "经${tdSpace}纬${tdSpace}度：${buildLocationText(waterId)}"

            // The coordinate text is built for every id, but only 33 shows it.
            lalo.visibility = if (waterId == "33") {
                View.VISIBLE
            } else {
                View.GONE
            }

            // template_33 需要设置专用背景
            if (waterId == "33") {
                // The 33 background is set on top of the padding applied above.
                titleText.setBackgroundResource(R.drawable.default_33_shape)
            }

            // === 字体统一处理 ===
            FontProvider.applyFont(
                13,
                titleText, timeText, weatherText, addressTitle, addressCont, lalo
            )
        }

        //模板 81
        fun bindCard81(mView: View) {
            val recyclerView = mView.findViewById<RecyclerView>(R.id.recycler_81)
            val imageView = mView.findViewById<View>(R.id.image_view)
            // The image is hidden.
            imageView.visibility = View.GONE
            // 准备数据
            val list = ArrayList<TitleTextInfo>()
            // Four label/value rows: longitude (style 1), latitude (style 2), title, and time
            // (PATTERN_H for code 81).
            list.add(TitleTextInfo("经度：", buildLocationText("81", 1)))
            list.add(TitleTextInfo("纬度：", buildLocationText("81", 2)))
            list.add(TitleTextInfo("地点：", wrapText("81")))
            list.add(TitleTextInfo("时间：", formatDate("81")))
            recyclerView.adapter = TitleValueChainAdapter(list)
        }

        //模板 34
        fun bindCard34(mView: View) {
            // 获取控件
            val lineTextView = mView.findViewById<LineTextView>(R.id.phoneTitle)
            val phoneTv = mView.findViewById<TextView>(R.id.phone)
            val rcv = mView.findViewById<RecyclerView>(R.id.recycler_34)
            val image_view = mView.findViewById<View>(R.id.image_view)
            // Besides the list, the phone and company views are given to the adapter below.
            val companyTv = mView.findViewById<TextView>(R.id.title)

            // 图片默认隐藏
            image_view.visibility = View.GONE
            // 设置线性文本
            lineTextView.setTextSizeDp(12)
            // Color, font index 13 and the display text are set before the width is measured.
            lineTextView.setTextColor(Color.WHITE)
            lineTextView.setFontIndex(13)
            lineTextView.setDisplayText("联系方式")
            // Runs after size and font are set, so the measurement matches what will be drawn. The
            // width never falls below 监理责任人's width minus 2 dp.
            adjustWidth(lineTextView, "联系方式")
            // 信息列表
            val data = ArrayList<TitleTextInfo>()
            // The title stays on one line.
            val addressText = wrapText("34")
            // Two-character labels take three full-width spaces, and 经纬度 takes no-break spaces.
            // Code 34's time slot is PATTERN_I.
            data.add(
                TitleTextInfo(
                    "时${tripleIdeographicSpace}间",
                    formatDate("34"),
                )
            )

            data.add(
                TitleTextInfo(
                    "地${tripleIdeographicSpace}点",
                    addressText,
                )
            )
            data.add(
                TitleTextInfo(
                    "天${tripleIdeographicSpace}气",
                    weatherClear,
                )
            )
            data.add(
                TitleTextInfo(
                    "经${noBreakSpace}纬${noBreakSpace}度",
                    buildLocationText("34"),
                )
            )
            // The adapter receives the rows together with the phone and company views.
            rcv.adapter = LineTextWithSymbolAdapter(
                data,
                phoneTv,
                companyTv
            )

            // Sets linear_34_width to 0.55 of the screen width.
            applyTemplateStyle(mView, "34")
        }

        //模板 82
        @SuppressLint("SetTextI18n")
        fun bindCard82(mView: View) {
            // 获取控件
            val weekTv = mView.findViewById<TextView>(R.id.item_82_week)
            // The week view receives code 82's time slot, PATTERN_V.
            val addressTv = mView.findViewById<TextView>(R.id.item_82_address)
            val dakaTv = mView.findViewById<TextView>(R.id.item_82_daka)
            val laloTv = mView.findViewById<TextView>(R.id.item_82_lalo)
            // The remark and title are hidden.
            mView.findViewById<View>(R.id.item_82_remark).visibility = View.GONE
            mView.findViewById<View>(R.id.item_82_title).visibility = View.GONE
            // 设置文本
            weekTv.text = formatDate("82")
            addressTv.text = wrapText("82")
            // The date slot (PATTERN_I for 82) follows 打卡, with two spaces on each side of the
            // bar.
            dakaTv.text = "打卡  |  " + formatDate("82", false)
            // The coordinate text uses the default style, the unsplit location.
            laloTv.text = "经纬度：" + buildLocationText("82")
            // 设置阴影
            FontProvider.setShadowWithColor(
                1f, 2f, 1f, "#FFFFFF",
                weekTv, laloTv
            )
        }

        //模板 35

        /**
         * 模板35
         * 显示经纬度、时间、地点、天气
         */
        fun bindCard35(mView: View) {
            val rcv = mView.findViewById<RecyclerView>(R.id.recycler_35)
            val list = ArrayList<TitleTextInfo>()
            // This template passes the indexes the same way as template 81: 1 for 经度 and 2 for
            // 纬度.
            list.add(TitleTextInfo("经度", buildLocationText("35", 1)))
            list.add(TitleTextInfo("纬度", buildLocationText("35", 2)))
            // Code 35's time slot is PATTERN_A.
            list.add(TitleTextInfo("时间", formatDate("35")))
            // The title is cut every 12 characters into at most three lines.
            list.add(TitleTextInfo("地点", wrapText("35", 12)))
            list.add(TitleTextInfo("天气", weatherClear))
            // Five label/value rows, and the weather row holds the shared sample.
            rcv.adapter = TitleValueUnitAdapter(list)
        }

        //模板 83
        fun bindCard83(mView: View) {
            val rcv = mView.findViewById<RecyclerView>(R.id.recycler_83)
            val imageView = mView.findViewById<View>(R.id.image_view)
            // The image is hidden.
            imageView.visibility = View.GONE
            val timeTv = mView.findViewById<TextView>(R.id.item_83_time)
            // Code 83's time slot is PATTERN_I. The time view is also passed to the adapter below.
            timeTv.text = formatDate("83")
            val list = ArrayList<TitleTextInfo>()
            val addressText =
                wrapText("83")
            // The first two rows start with the edit placeholder, and the last two carry the title
            // and the coordinates.
            list.add(
                TitleTextInfo(
                    "施工区域",
                    editHint,
                )
            )
            list.add(
                TitleTextInfo(
                    "施工内容",
                    editHint,
                )
            )
            list.add(
                TitleTextInfo(
                    "地点",
                    addressText,
                )
            )
            list.add(
                TitleTextInfo(
                    "经纬度",
                    buildLocationText("83"),
                )
            )
            rcv.adapter = TimeLineAdapter(
                list, timeTv
            )

            // Sets linear_83_width to 0.48 of the screen width.
            applyTemplateStyle(mView, "83")
        }


        //模板 37
        fun bindTimeIndicator37(mView: View) {
            val timeIndicator = mView.findViewById<TimeIndicator37>(R.id.timeIndicator)
            val remarkTv = mView.findViewById<TextView>(R.id.custom)
            val addressTv = mView.findViewById<TextView>(R.id.address)
            // The numberLL block is hidden.
            mView.findViewById<View>(R.id.numberLL).visibility = View.GONE
            addressTv.text = wrapText("37")

            // 设置时间与日期
            timeIndicator.setTime(formatDate("37"))
            // Code 37 has the same slot pair as 30: PATTERN_D for time, PATTERN_X for date.
            timeIndicator.date = formatDate("37", false)
            // remarkTv gets font 1 but no text.
            FontProvider.applyFont(1, remarkTv, addressTv)
        }

        //模板 84
        fun bindCard84(mView: View) {
            val rcv = mView.findViewById<RecyclerView>(R.id.item_84_recycler)
            val list = ArrayList<TitleTextInfo>()
            // Code 84's time slot is PATTERN_G. It becomes the first row, with an empty title.
            val timeText = formatDate("84")
            list.add(
                TitleTextInfo(
                    "",
                    timeText,
                )
            )
            list.add(
                TitleTextInfo(
                    "上报人",
                    "请输入姓名",
                )
            )
            list.add(
                TitleTextInfo(
                    "体温",
                    "请输入您的体温",
                )
            )
            // The title is wrapped every 10 characters. For example, 25 characters become 10, 10
            // and 5.
            list.add(
                TitleTextInfo(
                    "地点",
                    wrapText("84", 10),
                )
            )
            rcv.adapter = SymbolTitleAdapter(
                list
            )
        }

        //模板 38
        fun bindTemplate38(mView: View) {
            // The !! asserts each lookup. A layout without one of these ids fails here with a
            // NullPointerException rather than at first use.
            val tvTheme = mView.findViewById<TextView>(R.id.tv_theme)!!
            val tvDate = mView.findViewById<TextView>(R.id.tv_date)!!
            val tvWeek = mView.findViewById<View>(R.id.tv_week)!!
            // The week, minute and unit views are hidden.
            tvWeek.visibility = View.GONE
            val tvMinute = mView.findViewById<View>(R.id.tv_minute)!!
            tvMinute.visibility = View.GONE
            val tvAffiliatedUnit = mView.findViewById<View>(R.id.tv_affiliatedUnit)!!
            tvAffiliatedUnit.visibility = View.GONE
            // Code 38's time slot is PATTERN_L.
            tvDate.text = formatDate("38")
            FontProvider.applyFont(1, tvDate, tvTheme)
            val rv = mView.findViewById<RecyclerView>(R.id.rv)!!
            // Two rows with fixed text and a third with the one-line title.
            val list = ArrayList<TitleTextInfo>().apply {
                add(TitleTextInfo("工作纪实", "网格员工作情况"))
                add(TitleTextInfo("网格员", "请输入名字"))
                add(TitleTextInfo("地点", wrapText("38")))
            }
            val adapter = LineTextSymbolAdapter(list)
            rv.adapter = adapter
            // Sets linear_38_width to 0.48 of the screen width.
            applyTemplateStyle(mView, "38")
        }



        // --------------------------- 主绑定 & 应用方法 ---------------------------
        fun bindTemplate85(mView: View) {
            val itemTitleName = mView.findViewById<TextView>(R.id.item_85_title1)
            val itemTitleAddress = mView.findViewById<TextView>(R.id.item_85_title2)
            val itemTime = mView.findViewById<TextView>(R.id.item_85_time)
            val itemDate = mView.findViewById<TextView>(R.id.item_85_date)
            val itemAddress = mView.findViewById<TextView>(R.id.item_85_address)
            val itemImg: ImageView = mView.findViewById(R.id.line_img_85)

            val itemId = "85"
            // Code 85 sets only the date slot (PATTERN_B), so the time view shows the default
            // PATTERN_Q.
            itemTime.text = formatDate(itemId)
            itemDate.text = formatDate(itemId, false)
            // The title is cut every 12 characters into at most three lines.
            itemAddress.text = wrapText(itemId, 12)
            // The address view is forced visible.
            itemAddress.visibility = View.VISIBLE

            // Sizes the line image with 523 and 10.
            WatermarkUtils2.setViewSize(itemImg, 523, 10)


            // This binder styles through WatermarkUtils2.applyFont rather than FontProvider.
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
            // Code 39's date slot is PATTERN_X. The cuts below need at least eight characters,
            // with two-character fields at offsets 0, 3 and 6. A shorter result makes subSequence
            // throw.
            val stamp = formatDate(itemId, false)
            itemHour.text = stamp.subSequence(0, 2)
            itemMin.text = stamp.subSequence(3, 5)
            itemSec.text = stamp.subSequence(6, 8)

            // Resizes the three digit views with 29f and 35f at scale 1f.
            WaterCardUtils.resizeViews(29f, 35f, 1f,itemHour,itemMin,itemSec,)
            // Code 39's time slot is PATTERN_M, shown in tv_week1.
            itemTitleName.text = formatDate(itemId)
            itemTitleName.visibility = View.VISIBLE
            itemHint.visibility = View.VISIBLE
            // tv_week and linear_make are hidden, and tv_week1 and the mark are shown instead.
            val itemWeekName = mView.findViewById<View>(R.id.tv_week)
            itemWeekName.visibility = View.GONE
            val linearMake = mView.findViewById<View>(R.id.linear_make)
            linearMake.visibility = View.GONE

            // The header image is set from code to default_brand_img.
            itemImg.setImageResource(R.mipmap.default_brand_img)

            // itemUnit1 and itemUnit2 get font 13 but no text.
            WatermarkUtils2.applyFont(13,itemHint,itemUnit1,itemUnit2,itemHour,itemMin,itemSec,itemTitleName)

            // 为RecyclerView设置Adapter

            val list = arrayListOf(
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

            // The adapter receives three rows. The weather row carries indexPic 3, the coordinate
            // row indexPic 2, and the location row the default.
            val recyclerView = mView.findViewById<RecyclerView>(R.id.recycler_39)
            recyclerView.adapter = WeatherIconAdapter(list)
            // Sets linear_39_width to 0.48 of the screen width.
            applyCommonStyle(mView, "39")
        }

        fun bindTemplate86(mView: View) {
            val recyclerView = mView.findViewById<RecyclerView>(R.id.recycler_86)
            val data: View = mView.findViewById(R.id.image_view)
            // The image is hidden.
            data.visibility = View.GONE
            val list = arrayListOf<TitleTextInfo>()
            // The title is resolved once before the rows are built and used in the seventh row.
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
            // The time row (PATTERN_I for code 86), the weather row and the coordinate row carry
            // hasHorizontalPadding = true.
            list.add(
                TitleTextInfo(
                    "拍摄时间",
                    formatDate("86"),
                    hasHorizontalPadding = true
                )
            )
            // Here weatherText is the companion's sample string, since no local shadows it in this
            // method.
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
            // Only the last row is marked isEdit = true.
            list.add(
                TitleTextInfo(
                    "施工单位",
                    "请输入施工单位",
                    isEdit = true
                )
            )

            // 为RecyclerView设置Adapter
            recyclerView.adapter = LineTextSelectAdapter(list)
            // Sets linear_86_width to 0.48 of the screen width.
            applyCommonStyle(mView, "86")
        }

        fun bindTemplate4(mView: View) {
            val itemTime = mView.findViewById<TextView>(R.id.data)
            val itemAddress = mView.findViewById<TextView>(R.id.address)
            // The elevation, point, weather and note groups are hidden.
            var lineElevation = mView.findViewById<View>(R.id.g_elevation)
            lineElevation.visibility = View.GONE
            var lineCoord = mView.findViewById<View>(R.id.g_point)
            lineCoord.visibility = View.GONE
            var lineWeather = mView.findViewById<View>(R.id.g_weather)
            lineWeather.visibility = View.GONE
            var lineRemark = mView.findViewById<View>(R.id.g_note)
            lineRemark.visibility = View.GONE

            val itemId = "4"
            // Code 4's time slot is PATTERN_S, shown in the view with id data.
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

            // The remark is hidden but still styled below.
            itemRemark.visibility = View.GONE

            // 设置文本
            val id = "87"
            // Code 87 sets only the date slot (PATTERN_J), so the time view shows the default
            // PATTERN_Q.
            itemTime.text = formatDate(id)
            itemDate.text = formatDate(id, false)
            itemAddress.text = wrapText(id)
            itemLaLo.text = buildLocationText(id)

            // make_text gets font 13 but no text.
            WatermarkUtils2.applyFont(13,itemTime, itemDate, itemAddress, itemLaLo, itemRemark, itemMake)
            // Sets linear_87_width to 0.5 of the screen width.
            applyCommonStyle(mView, id)
        }

        @SuppressLint("SetTextI18n")
        fun bindTemplate10(mView: View) {
            // 绑定时间
            val itemTime: TextView = mView.findViewById(R.id.time)
            // Code 10's time slot is PATTERN_U.
            itemTime.text = formatDate("10")


            // 绑定字段列表到 RecyclerView
            val recycler: RecyclerView = mView.findViewById(R.id.recycler_10)
            // The rows are plain strings with the label built in. Two-character labels are padded
            // to the four-character width of 道路情况.
            val mList = ArrayList<String>()
            mList.add("地${doubleIdeographicSpace}址：${wrapText("10")}")
            mList.add("道路情况：$editHint")
            mList.add("备${doubleIdeographicSpace}注：$editHint")

            recycler.adapter = StringTitleAdapter(mList)
            // Sets linear_10_width to 0.7 of the screen width.
            applyCommonStyle(mView, "10")
        }

        fun bindTemplate40(mView: View) {
            val itemTime = mView.findViewById<TextView>(R.id.time)
            val itemDate = mView.findViewById<TextView>(R.id.date)
            val itemAddress = mView.findViewById<TextView>(R.id.address)

            val id = "40"
            // Code 40 sets only the date slot (PATTERN_V), so the time view shows the default
            // PATTERN_Q.
            itemTime.text = formatDate(id)
            itemDate.text = formatDate(id, false)
            itemAddress.text = wrapText(id)

            // 设置混合字体
            WatermarkUtils2.applyFont(3, itemTime)
            // Time gets font 3 and date and address font 1.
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
            // The coordinate and address views are forced visible.
            itemAddress.visibility = View.VISIBLE
            // Code 88 has no formatDate entry, so time and date use the defaults PATTERN_Q and
            // PATTERN_E.
            itemTime.text = formatDate(itemId)
            // 添加星期信息
            itemWeek.text = DateUtils.getCurDate(DateUtils.FORMAT_WEEK)
            // The week line above comes from getCurDate with FORMAT_WEEK, not from formatDate.
            itemDate.text = formatDate(itemId, false)
            // The unsplit location text passes through WaterExtraHelper.formatLocation before
            // display.
            itemLaLo.text = WaterExtraHelper.formatLocation(buildLocationText(itemId))
            // The title is cut every 13 characters into at most three lines.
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
                // The default block is shown, the top list hidden, and the remark shown.
                linearDefault.visibility = View.VISIBLE
            val recycler100Top = mView.findViewById<View>(R.id.recycler_100_top)
                recycler100Top.visibility = View.GONE
            itemRemark.visibility = View.VISIBLE

            val id = "100"
                // Code 100 sets only the date slot (PATTERN_F), so the time view shows the default
                // PATTERN_Q.
                itemTime.text = formatDate(id)
                itemDate.text = formatDate(id, false)

                // Wrapped at 9 with continuation lines indented to match the six-width label. A
                // 20-character title becomes 9 characters, a break and indent, 9 more, a break and
                // indent, then 2.
                itemAddress.text = "地${tripleIdeographicSpace}点：${wrapText(id, 9)}"
                // Weather line with the same three-space label gap.
                itemWeather.text = "天${tripleIdeographicSpace}气：$weatherText"

            // cont1, company and remark get font 13 but keep their layout text.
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

            // Date slot for 41 (PATTERN_A_UPPER), a space, then the sample weather.
            itemWeekdayAndWeather.text = "${formatDate("41", false)} $weatherText"




            // Only the plain 41 layout hides the image. Other layouts keep it.
            if (layoutId == R.layout.watermark_template_41) {
                mView.findViewById<View>(R.id.image_view).visibility = View.GONE
            }

            val id = "41"
            // Code 41's time slot is the default PATTERN_Q.
            itemTime.text = formatDate(id)
            // 按当前时刻显示时段
            val time = DateUtils.getCurDate("HHmm")
            // The current time as HHmm text is parsed to an Int, so 0930 becomes 930 and selects
            // 上午 in getDayPeriod. A non-numeric result would throw NumberFormatException.
            itemTitleAddress.text = getDayPeriod(time.toInt())
            itemAddress.text = wrapText(id)

            // 设置混合字体
            WatermarkUtils2.applyFont(4,itemTime, itemTitleAddress, itemTitleName)
            // The title views and time get font 4, and the rest font 1.
            WatermarkUtils2.applyFont(1,itemWeekdayAndWeather, itemAddress, itemDescribe, itemRemark)
            // Sets linear_41_width to 0.55 of the screen width.
            applyCommonStyle(mView, id)
        }

        fun bindTemplate89(mView: View) {
            val itemTitleName = mView.findViewById<TextView>(R.id.item_89_title)
            val recycler = mView.findViewById<RecyclerView>(R.id.item_89_recycler)

            val list = arrayListOf<TitleTextInfo>()
            // Code 89's time slot is PATTERN_G, placed in a row with an empty title.
            list.add(TitleTextInfo("", formatDate("89")))
            list.add(TitleTextInfo("天气", weatherText))
            list.add(TitleTextInfo("巡逻人", editHint))
            list.add(TitleTextInfo("巡逻结果", editHint))
            list.add(TitleTextInfo("地点", wrapText("89")))

            // 设置适配器
            val adapter = LineTextPaddingAdapter(list, itemTitleName)
            // The adapter receives the title view along with the rows.
            recycler.adapter = adapter


            // Sets linear_89_width to 0.48 of the screen width.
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
                    // The weather text is written before the visibility decision and stays even
                    // when the row is hidden.
                    itemWeather.text = "天气：$weatherText"
                    val itemLaLo = mView.findViewById<TextView>(R.id.default_101_lola)
            val itemName = mView.findViewById<TextView>(R.id.default_101_name)

            // addPic shows or hides weather, coordinates and nickname together. Text is still
            // written to them when they are hidden.
            val visibility = if(addPic)View.VISIBLE else View.GONE
            itemWeather.visibility = visibility
            itemLaLo.visibility = visibility
            itemName.visibility = visibility


            // 设置文本
            itemTime.text = formatDate("101")
            // 添加星期信息
            itemWeek.text = DateUtils.getCurDate(DateUtils.FORMAT_WEEK)
            // Code 101 has no formatDate entry, so time and date use the defaults PATTERN_Q and
            // PATTERN_E.
            itemDate.text = formatDate("101", false)
            itemAddress.text = wrapText("101")
            itemLaLo.text = "经纬度：${buildLocationText("101")}"
                // The nickname comes from AppSettings.fillNickname with an empty argument.
                itemName.text = "昵称：${AppSettings.fillNickname("")}"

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

            // The shooting block is hidden.
            mView.findViewById<View>(R.id.shootingLL).visibility = View.GONE

            val id = "42"
            // Code 42 sets only the date slot (PATTERN_A_UPPER). Time uses the default PATTERN_Q.
            itemTime.text = formatDate(id)
            itemDate.text = formatDate(id, false)
            val time42 = DateUtils.getCurDate("HHmm")
            // Same HHmm-to-period conversion as in bindTemplate41.
            itemTitleAddress.text = getDayPeriod(time42.toInt())

            // The sample weather is prefixed with U+2000, an en quad space.
            val itemWeatherText = "\u2000$weatherText"
            itemWeather.text = itemWeatherText
            itemAddress.text = wrapText(id)

            // 设置混合字体
            WatermarkUtils2.applyFont(4,itemTime)
            WatermarkUtils2.applyFont(1,itemTitleAddress, itemTitleName, itemDate, itemWeather, itemWeather, itemAddress)
        }

        fun bindCoordinateList(mView: View) {
            val recyclerView = mView.findViewById<RecyclerView>(R.id.recyclerView)
            val titleView = mView.findViewById<TextView>(R.id.title)

            // The helper from AppSettings supplies both rounded backgrounds.
            val ht = AppSettings.helper
            // The title gets the #E61C8AFF color with all four radii at 0f.
            titleView.background = ht.roundedBackground("#E61C8AFF", 0f, 0f, 0f, 0f)

            val line9_width = mView.findViewById<LinearLayout>(R.id.linear_9_width)
            // The container's color passes through normalizeThemeColor first, and only the two
            // bottom corners are rounded, at 5f.
            line9_width.background = ht.roundedBackground(
                WatermarkUtils.normalizeThemeColor("#4DFFFFFF"),
                topLeft = 0f, topRight = 0f, bottomLeft = 5f,
                bottomRight = 5f
            )

            val listData = ArrayList<TitleTextInfo>()
            // Eight rows with empty titles. Two-character labels are padded to the width of
            // four-character ones such as 施工区域. Code 9's time slot is PATTERN_H.
            listData.add(TitleTextInfo("", "时${getDoubleIdeographicSpace()}间：${formatDate("9")}"))
            listData.add(TitleTextInfo("", "地${getDoubleIdeographicSpace()}址：${wrapText("9")}"))
            listData.add(TitleTextInfo("", "经${getDoubleIdeographicSpace()}度：${buildLocationText("9", 1)}"))
            listData.add(TitleTextInfo("", "纬${getDoubleIdeographicSpace()}度：${buildLocationText("9", 2)}"))
            // Altitude is a fixed 0.0米.
            listData.add(TitleTextInfo("", "海${getDoubleIdeographicSpace()}拔：0.0米"))
            listData.add(TitleTextInfo("", "施工区域：${getEditHint()}"))
            listData.add(TitleTextInfo("", "验收内容：${getEditHint()}"))
            listData.add(TitleTextInfo("", "备${getDoubleIdeographicSpace()}注：${getEditHint()}"))
            recyclerView.adapter = TitleValuePaddingAdapter(listData)
            // Sets linear_9_width to 0.7 of the screen width.
            applyDisplay(mView, "9")
        }

        // ID: default_102
        fun bindTimeAddress(mView: View) {
            val timeTv = mView.findViewById<TextView>(R.id.default_102_time)
            val addrTv = mView.findViewById<TextView>(R.id.default_102_address)
            val defaultHintTv = mView.findViewById<View>(R.id.default_102_hint)
            // The hint is shown and the list hidden.
            defaultHintTv.visibility = View.VISIBLE

            val rcTv = mView.findViewById<View>(R.id.recycler_102)
            rcTv.visibility = View.GONE

            // Code 102's time slot is PATTERN_E_UPPER.
            timeTv.text = formatDate("102")
            addrTv.text = wrapText("102")
            // Time and address are forced visible.
            timeTv.visibility = View.VISIBLE
            addrTv.visibility = View.VISIBLE
        }

        // ID: default_103
        @SuppressLint("SetTextI18n")
        fun bindTitledTime(mView: View) {
            val timeValTv = mView.findViewById<TextView>(R.id.default_103_time)
            val addrValTv = mView.findViewById<TextView>(R.id.default_103_address)
            val timeLabelTv = mView.findViewById<TextView>(R.id.default_103_title1)
            val addrLabelTv = mView.findViewById<TextView>(R.id.default_103_title2)
            val modelLabelTv = mView.findViewById<TextView>(R.id.default_103_title3)

            // Fonts are applied before the text. The three title views get font but no text.
            FontProvider.applyFont(1, timeLabelTv, addrLabelTv, modelLabelTv, timeValTv, addrValTv)
            // ASCII spaces separate the characters of 拍摄时间. Code 103's time slot is PATTERN_I.
            timeValTv.text = "拍 摄 时 间：${formatDate("103")}"
            addrValTv.text = "地${getTripleIdeographicSpace()}点：${wrapText("103")}"
        }

        // ID: default_44
        @SuppressLint("SetTextI18n")
        fun bindDetailList(mView: View) {
            val timeTv = mView.findViewById<TextView>(R.id.time)
            val dateTv = mView.findViewById<TextView>(R.id.date)
            val weekTv = mView.findViewById<TextView>(R.id.week)
            // The image is hidden.
            mView.findViewById<View>(R.id.image_view).visibility = View.GONE

            // Code 44 has no formatDate entry, so time and date use the defaults PATTERN_Q and
            // PATTERN_E.
            timeTv.text = formatDate("44")
            dateTv.text = formatDate("44", false)
            weekTv.text = DateUtils.formatNow(DateUtils.WEEK_FORMAT)

            FontProvider.applyFont(13, dateTv, weekTv, timeTv)

            val recycler = mView.findViewById<RecyclerView>(R.id.recycler_44)
            val listData = ArrayList<TitleTextInfo>().apply {
                add(TitleTextInfo("天气", getWeatherClear()))
                add(TitleTextInfo("经纬度", buildLocationText("44")))
                // The 巡检地点 row's title is cut every 10 characters into at most three lines.
                add(TitleTextInfo("巡检地点", wrapText("44", 10)))
            }
            recycler.adapter = LineTextSimpleAdapter(listData)
            // Sets linear_44_width to 0.48 of the screen width.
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
            // Scales the image with 1.0f, 180f and 42f. The helper ht fetched above is not used
            // further in this method.
            WatermarkUtils.applyLayoutScale(1.0f, 180f, 42f, imgView)

            val hbView = mView.findViewById<View>(R.id.item_90_hb)
            // The item_90_hb view is hidden.
            hbView.visibility = View.GONE

            // Code 90 sets only the date slot (PATTERN_B), so the time view shows the default
            // PATTERN_Q.
            timeTv.text = formatDate("90")
            weekTv.text = DateUtils.formatNow(DateUtils.WEEK_FORMAT)
            dateTv.text = formatDate("90", false)
            coordinateTv.text = buildLocationText("90")
            // The address label has a single ASCII space between 地 and 点.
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
            // The thin shadow goes to the same eight views that received font 13, listed in a
            // different order.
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
            // Six fixed sample readings, each 优 followed by a number.
            val listData = ArrayList<TitleTextInfo>().apply {
                add(TitleTextInfo("PM2.5", "优 2"))
                add(TitleTextInfo("SO2", "优 4"))
                add(TitleTextInfo("PM10", "优 33"))
                add(TitleTextInfo("NO2", "优 29"))
                add(TitleTextInfo("CO", "优 700"))
                add(TitleTextInfo("O3", "优 20"))
            }
            recycler2.adapter = SplitValueHintAdapter(listData)
            // Sets linear_90_width to 0.8 of the screen width, 864 px on a 1080 px screen.
            applyDisplay(mView, "90")
        }

        // ID: item_92
        fun bindImageTime(mView: View) {
            val relayout = mView.findViewById<View>(R.id.relayout_bg)
            // The background block and the list are hidden, and the default image shown.
            relayout.visibility = View.GONE
            val recycler = mView.findViewById<View>(R.id.item_92_recycler)
            recycler.visibility = View.GONE
            val imageView = mView.findViewById<View>(R.id.default_92_img)
            imageView.visibility = View.VISIBLE

            val timeTv = mView.findViewById<TextView>(R.id.item_92_time)
            val addressTv = mView.findViewById<TextView>(R.id.item_92_address)
            val watermarkTv = mView.findViewById<TextView>(R.id.jr_mark)

            // Code 92's time slot is PATTERN_L.
            timeTv.text = formatDate("92")
            addressTv.text = wrapText("92")

            // The jr_mark view gets font 1 but no text.
            FontProvider.applyFont(1, watermarkTv, timeTv, addressTv)
        }

        // ID: item_93
        fun bindDateAddress(mView: View) {
            val dateTv = mView.findViewById<TextView>(R.id.item_93_date)
            val addressTv = mView.findViewById<TextView>(R.id.item_93_address)

            val background = mView.findViewById<View>(R.id.default_93_bg)
            // The default background is shown and the relayout background hidden.
            background.visibility = View.VISIBLE

            val relayout = mView.findViewById<View>(R.id.relayout_bg)
            relayout.visibility = View.GONE
            // The date view receives code 93's time slot, PATTERN_K.
            dateTv.text = formatDate("93")
            addressTv.text = wrapText("93")

            FontProvider.applyFont(13, dateTv, addressTv)
        }

        // ID: item_91
        fun hideSunscreenViews(mView: View) {
            // Only hides two views. No text is written for this template.
            val notSunscreenTv = mView.findViewById<View>(R.id.item_91_not_sunscreen)
            notSunscreenTv.visibility = View.GONE
            val defaultView = mView.findViewById<View>(R.id.default_91_view)
            defaultView.visibility = View.GONE
        }

        // ID: item_104
        fun bindCircleTitle(mView: View) {
            val circleTitle = mView.findViewById<CircleTextView>(R.id.item_104_title)
            val addressTv = mView.findViewById<TextView>(R.id.item_104_address)

            // Draws the fixed title with 48, color #c91c1a and 1f.
            circleTitle.updateText("仅供万能水印专用", 48, "#c91c1a", 1f)
            // Code 104 appears here only for resolving the title.
            addressTv.text = wrapText("104")
        }

        // ID: item_106
        fun bindWaterBackground(mView: View) {
            // The image view is looked up as an OutLineView and given the water_106_bg mipmap.
            mView.findViewById<OutLineView>(R.id.image_view).setImageResource(R.mipmap.water_106_bg)
            val timeTv = mView.findViewById<TextView>(R.id.item_106_time)
            val dateTv = mView.findViewById<TextView>(R.id.item_106_date)
            val weekTv = mView.findViewById<TextView>(R.id.item_106_week)
            val addressTv = mView.findViewById<TextView>(R.id.item_106_address)
            // The three custom include blocks are hidden.
            val custom1IncldView = mView.findViewById<View>(R.id.item_106_custom1)
            custom1IncldView.visibility = View.GONE
            val custom2IncldView = mView.findViewById<View>(R.id.item_106_custom2)
            custom2IncldView.visibility = View.GONE
            val custom3IncldView = mView.findViewById<View>(R.id.item_106_custom3)
            custom3IncldView.visibility = View.GONE

            // Code 106 has no formatDate entry, so time and date use the defaults PATTERN_Q and
            // PATTERN_E.
            timeTv.text = formatDate("106")
            dateTv.text = formatDate("106", false)
            weekTv.text = DateUtils.formatNow(DateUtils.WEEK_FORMAT)
            addressTv.text = wrapText("106")

            // Font 18 goes to time and date only.
            FontProvider.applyFont(18, timeTv, dateTv)
            // Sets linear_106_width to 0.55 of the screen width.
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

            // Labels are padded with runs of ASCII spaces. Code 105's time slot is PATTERN_O.
            timeTv.text = "时     间：${formatDate("105")}"
            weatherTv.text = "天     气：30°C 西北风"
            addressTv.text = "地     址：${wrapText("105")}"
            // Style 3 puts both location parts on one comma-joined line.
            coordinateTv.text = "经 纬 度：${buildLocationText("105", 3)}"

            // ico_add is set as the view's background, not as its image source.
            imgView.setBackgroundResource(R.mipmap.ico_add)
            // Sets linear_105_width to 0.7 of the screen width.
            applyDisplay(mView, "105")

        }

        // ID: item_46
        fun bindInfoRecycler(mView: View) {
            val footer = mView.findViewById<View>(R.id.bottomRc)
            // The footer and title are hidden, leaving only the list with its own background.
            footer.visibility = View.GONE
            val header = mView.findViewById<View>(R.id.title)
            header.visibility = View.GONE
            val recycler = mView.findViewById<RecyclerView>(R.id.recycler_46)
            val listData = ArrayList<TitleTextInfo>()

            recycler.setBackgroundResource(R.drawable.default_46_shape)
            // Code 46's time slot is PATTERN_H. Labels are padded to four widths.
            listData.add(TitleTextInfo("", "时${getDoubleIdeographicSpace()}间：${formatDate("46")}"))
            listData.add(TitleTextInfo("", "地${getDoubleIdeographicSpace()}址：${wrapText("46")}"))
            listData.add(TitleTextInfo("", "经${getDoubleIdeographicSpace()}度：${buildLocationText("46", 1)}"))
            listData.add(TitleTextInfo("", "纬${getDoubleIdeographicSpace()}度：${buildLocationText("46", 2)}"))
            // The weather row has two ASCII spaces after the colon, then the longer sample string.
            listData.add(TitleTextInfo("", "天${getDoubleIdeographicSpace()}气：  ${getWeatherWind()}"))
            listData.add(TitleTextInfo("", "备${getDoubleIdeographicSpace()}注：${getEditHint()}"))
            recycler.adapter = TitleValueHighlightAdapter(listData)

            // Sets linear_46_width to 0.65 of the screen width, 702 px on a 1080 px screen.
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
            // The note frame is hidden, but tv_mk is still looked up and styled below.
            remarkFrame.visibility = View.GONE
            // Code 45 sets only the date slot (PATTERN_J), so the time view shows the default
            // PATTERN_Q.
            timeTv.text = formatDate("45")
            dateTv.text = formatDate("45", false)
            // The title is cut every 12 characters into at most three lines.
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

            // The separator line is forced visible.
            separatorLine.visibility = View.VISIBLE

            // Code 43 sets only the date slot, so currentTime uses the default PATTERN_Q.
            // Characters 0-1 and 3-4 go to two views, which needs at least five characters or
            // subSequence throws.
            val currentTime = formatDate("43")
            timeTv1.text = currentTime.subSequence(0, 2)
            timeTv2.text = currentTime.subSequence(3, 5)
            dateTv.text = formatDate("43", false)
            addressTv.text = wrapText("43")

            FontProvider.applyFont(1, dateTv, addressTv)
            // The two time halves get font 7, and date and address font 1.
            FontProvider.applyFont(7, timeTv1, timeTv2)
        }

        fun bindTemplate47(mView: View) {
            val recyclerOverseas47 = mView.findViewById<RecyclerView>(R.id.recycler_47)
            val recycler47List = arrayListOf<TitleTextInfo>()
            // Style 1 for the longitude row and style 2 for the latitude row.
            val longitude = buildLocationText("47", 1)
            val latitude = buildLocationText("47", 2)
            recycler47List.add(TitleTextInfo("", "经度：$longitude"))
            recycler47List.add(TitleTextInfo("", "纬度：$latitude"))
            // The title is cut every 15 characters into at most three lines.
            recycler47List.add(TitleTextInfo("", "地址：${wrapText("47", 15)}"))
            // Code 47's time slot is PATTERN_H.
            recycler47List.add(TitleTextInfo("", "时间：${formatDate("47")}"))
            recycler47List.add(TitleTextInfo("", "天气： 29 ~ 31°C 西北风"))
            recycler47List.add(TitleTextInfo("", "备注：点击水印编辑内容"))

            recyclerOverseas47.adapter = WeatherTextAdapter(recycler47List)
        }

        fun bindTemplate94(mView: View) {
            val item94Name = mView.findViewById<TextView>(R.id.item_94_name)
            val item94Address = mView.findViewById<TextView>(R.id.item_94_address)
            val item94Time = mView.findViewById<TextView>(R.id.item_94_time)
            // The nickname comes through AppSettings.helper here. Other binders call
            // AppSettings.fillNickname or WatermarkUtils.fillNickname.
            item94Name.text = AppSettings.helper.fillNickname("")
            item94Address.text = wrapText("94")
            // Code 94's time slot is PATTERN_H.
            item94Time.text = formatDate("94")
        }

        fun bindTemplate107(mView: View) {
            val recycler107 = mView.findViewById<RecyclerView>(R.id.item_107_recycler)
            val recycler107List = arrayListOf<TitleTextInfo>()

            // Code 107's time slot is PATTERN_G, placed in a first row with an empty title.
            recycler107List.add(TitleTextInfo("", formatDate("107")))
            recycler107List.add(TitleTextInfo("天气", weatherClear))
            recycler107List.add(TitleTextInfo("业务员", "请输入业务员名字"))
            recycler107List.add(TitleTextInfo("动销码", "请输入动销码"))
            recycler107List.add(TitleTextInfo("商品名称", "请输入商品名称"))
            recycler107List.add(TitleTextInfo("拜访总结", "请输入拜访总结"))
            // The customer-location row holds the one-line title.
            recycler107List.add(TitleTextInfo("客户位置", wrapText("107")))

            recycler107.adapter = LineTextSymbolValueAdapter(recycler107List)

            // The width is applied after the adapter is set, using the same key "107" as the
            // other lookups.
            applyWaterWidth(mView, "107")
        }

        fun bindTemplate48(mView: View) {
            val default48Time = mView.findViewById<TextView>(R.id.default_48_time)
            val default48Address = mView.findViewById<TextView>(R.id.default_48_address)
            val default48Title = mView.findViewById<TextView>(R.id.default_48_title)
            val default48Title1 = mView.findViewById<TextView>(R.id.default_48_title1)
            val default48Title2 = mView.findViewById<TextView>(R.id.default_48_title2)
            val default48Title3 = mView.findViewById<TextView>(R.id.default_48_title3)
            val default48Title4 = mView.findViewById<TextView>(R.id.default_48_title4)

            // Code 48's time slot is PATTERN_G.
            default48Time.text = formatDate("48")
            // Label 地, three full-width spaces, an en space, 点, ：. Wrapping at 9 with code 48
            // indents continuation lines to the same width. For example, 15 characters become 9, a
            // break and indent, then 6.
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

            // The three material rows are fixed literals.
            default95Cont1.text = "材料名称：三级螺纹钢"
            default95Cont2.text = "牌${doubleIdeographicSpace}号：HRB400E"
            default95Cont3.text = "规${doubleIdeographicSpace}格：点击输入"

            // Code 95's time slot is PATTERN_I.
            default95Time.text = "拍摄时间：${formatDate("95")}"
            default95Address.text = "地${doubleIdeographicSpace}点：${wrapText("95")}"

            // default95Ai gets no font call. It receives only the icon below.
            FontProvider.applyFont(
                1, default95Number, default95Cont1,
                default95Cont2, default95Cont3, default95Time, default95Address
            )

            // Recolors the label part of each row with the range 0 to 5. Each label (材料名称：, 牌 plus
            // two spaces plus 号：, 规 plus two spaces plus 格：) is five characters long.
            AppSettings.helper.applyTextColor(default95Cont1, "#006cdf", 0, 5)
            AppSettings.helper.applyTextColor(default95Cont2, "#006cdf", 0, 5)
            AppSettings.helper.applyTextColor(default95Cont3, "#006cdf", 0, 5)

            // The null check makes the icon optional. When no drawable comes back, the view gets
            // no left icon.
            val drawable: Drawable? = ContextCompat.getDrawable(mView.context, R.mipmap.water_95_ai_bg)
            if (drawable != null) {
                // setCompoundDrawables draws the drawable at its own bounds, so without setBounds
                // it has zero size and does not show. The 12f by 15f values pass through SizeUtils.dp2px
                // before becoming the width and height.
                drawable.setBounds(0, 0, SizeUtils.dp2px(12f), SizeUtils.dp2px(15f))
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

            // Code 108 sets only the date slot, so this is the default PATTERN_Q time, whatever
            // the variable name says.
            val serverTime: String = formatDate("108")

            // Needs at least five characters. Digits come from indexes 0, 1, 3 and 4, skipping
            // index 2, so a 12:34-shaped value yields 1, 2, 3 and 4. A shorter result leaves the
            // four digit views unchanged.
            if (serverTime.length > 4) {
                water108Time1.text = serverTime.subSequence(0, 1)
                water108Time2.text = serverTime.subSequence(1, 2)
                water108Time3.text = serverTime.subSequence(3, 4)
                water108Time4.text = serverTime.subSequence(4, 5)
            }

            // Every degree sign is removed from the unsplit coordinate text.
            water108Lola.text = "经纬度：${buildLocationText("108").replace("°", "")}"
            water108Address.text = "地　址：${wrapText("108")}"
            // Code 108's date slot is PATTERN_D.
            water108Date.text = formatDate("108", false)
            // The longer sample weather string plus a fixed 0.0米. The week view gets no text here.
            water108Weather.text = "$weatherWind 0.0米"

            // The shadow and font 22 go to the same four views. The stroke digit views are left to
            // their own styling.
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

            // Code 49 sets only the date slot (PATTERN_D), so the time view shows the default
            // PATTERN_Q.
            time.text = formatDate("49")
            date.text = formatDate("49", false)
            // Week text comes from formatCurrent with WEEK_PATTERN.
            week.text = DateUtils.formatCurrent(DateUtils.WEEK_PATTERN)
            address.text = wrapText("49")
        }

        fun bindTemplate96(mView: View) {
            val item96Time = mView.findViewById<TextView>(R.id.item_96_time)
            val item96Address = mView.findViewById<TextView>(R.id.item_96_address)

            // Only the date slot, PATTERN_M for 96, is shown, and it goes into the view named
            // time.
            item96Time.text = formatDate("96", false)
            item96Address.text = wrapText("96")

            FontProvider.applyFont(13, item96Time, item96Address)
        }

        fun bindTemplate109(mView: View) {
            val waterTime = mView.findViewById<TextView>(R.id.water_109_time)

            // Code 109's time slot is PATTERN_S. Every ASCII space in it becomes a full-width
            // space.
            waterTime.text = formatDate("109").replace(" ", "\u3000")
        }

        fun bindTemplate5(mView: View) {
            val data = mView.findViewById<TextView>(R.id.data)
            val address = mView.findViewById<TextView>(R.id.address)
            // g_note is looked up as a TextView only to be hidden.
            mView.findViewById<TextView>(R.id.g_note).visibility = View.GONE

            // Only the date slot (PATTERN_V for code 5) is shown.
            data.text = formatDate("5", false)
            address.text = wrapText("5")
        }

        fun bindTemplate97(mView: View) {
            val recycler97 = mView.findViewById<RecyclerView>(R.id.recycler_97)

            // Same #4DFFFFFF color and 0f, 0f, 5f, 5f values as bindCoordinateList, passed by
            // position and without normalizeThemeColor.
            recycler97.background = AppSettings.helper.roundedBackground(
                "#4DFFFFFF",
                0f,
                0f,
                5f,
                5f
            )

            val recycler97List = arrayListOf<TitleTextInfo>()
            // Code 97's time slot is PATTERN_N.
            recycler97List.add(TitleTextInfo("时间", formatDate("97")))
            // Wrapped at 15, but as code 97 it breaks only once: a 40-character title becomes 15
            // characters, a break, then 25.
            recycler97List.add(TitleTextInfo("地址", wrapText("97", 15)))
            recycler97List.add(TitleTextInfo("单位", editHint))
            recycler97List.add(TitleTextInfo("巡查区域", editHint))
            recycler97List.add(TitleTextInfo("巡查人", editHint))
            recycler97List.add(TitleTextInfo("巡查结果", editHint))
            recycler97List.add(TitleTextInfo("整改建议", editHint))
            recycler97List.add(TitleTextInfo("详细说明", editHint))

            recycler97.adapter = PrefixedTitleValueAdapter(recycler97List)
        }

        fun bindTemplate11(mView: View, templateId: Int) {
            // Each flag compares the layout id with one variant, so at most one is true. A layout
            // outside the list leaves all seven false.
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

            // Plain 11 gets water11_default_radius6_shape and every other layout
            // water11_default_radius3_shape.
            val imgBgRes = when {
                isTemplate11 -> R.drawable.water11_default_radius6_shape
                else -> R.drawable.water11_default_radius3_shape
            }

            // 11_7 and 11_9 get their own backgrounds, and everything else falls back to
            // water11_5_bg.
            val linear5BgRes = when {
                isTemplate117 -> R.mipmap.water11_7_bg
                isTemplate119 -> R.mipmap.water11_9_bg
                else -> R.mipmap.water11_5_bg // 默认
            }

            // 11_6, 11_10 and 11_8 get their own backgrounds, and everything else
            // shape_white_radius_8.
            val linearBgRes = when {
                isTemplate116 -> R.mipmap.water_11_6_bg
                isTemplate1110 -> R.mipmap.img_sy_11_10_time_bg
                isTemplate118 -> R.mipmap.water_11_8_bg
                else -> R.drawable.shape_white_radius_8 // 默认
            }

            // linear5 shows for 11_5, 11_7 and 11_9, and linear for 11, 11_6, 11_8 and 11_10. An
            // unknown layout hides both.
            linear5.visibility = if (isTemplate115 || isTemplate117 || isTemplate119) View.VISIBLE else View.GONE
            linear.visibility = if (isTemplate11 || isTemplate116 || isTemplate118 || isTemplate1110) View.VISIBLE else View.GONE

            // Both containers get a background whether or not they are visible.
            linear5.setBackgroundResource(linear5BgRes)
            linear.setBackgroundResource(linearBgRes)
            img.setBackgroundResource(imgBgRes)

            // 字体
            FontProvider.applyFont(1, address, lola, weather, remark, remark1, remark2)

            // Font 0 for 11_6 through 11_10, and font 3 for 11, 11_5 and any other layout.
            val timeFontType = when {
                isTemplate116 || isTemplate117 || isTemplate118 || isTemplate119 || isTemplate1110 -> 0
                else -> 3
            }
            FontProvider.applyFont(timeFontType, time, time5)

            // 字号
            time.textSize = if (isTemplate11) 24f else 27f
            // The textSize setter works in sp. time is 24 for plain 11 and 27 otherwise, and time5
            // is 26 for 11_5 and 32 otherwise.
            time5.textSize = if (isTemplate115) 26f else 32f

            // 数据
            val serverTime = formatDate("11")
            // Code 11 has no formatDate entry, so serverTime is the default PATTERN_Q time. 11_10
            // appends a colon and the current two-digit seconds.
            time.text =
                if (isTemplate1110) serverTime + ":" + DateUtils.formatMillis(System.currentTimeMillis(), "ss") else serverTime
            // time5 always gets the time without seconds.
            time5.text = serverTime
            address.text = wrapText("11")
            // Style 3 puts both location parts on one comma-joined line.
            lola.text = buildLocationText("11", 3)
            weather.text = weatherClear
        }

        fun bindTemplate50(mView: View) {
            val recyclerView50 = mView.findViewById<RecyclerView>(R.id.recyclerView)
            val recycler50List: ArrayList<TitleTextInfo> = ArrayList()
            // Two-character labels are padded with two full-width spaces. Code 50's time slot is
            // PATTERN_I.
            recycler50List.add(TitleTextInfo("时${doubleIdeographicSpace}间：", formatDate("50")))
            recycler50List.add(TitleTextInfo("地${doubleIdeographicSpace}点：", wrapText("50")))
            // 单位 and 上报人 start with empty values, and 上报人 is spaced with en spaces.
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

            // Code 98 sets only the date slot (PATTERN_B), so the time view shows the default
            // PATTERN_Q.
            item98Time.text = formatDate("98")
            item98Date.text = formatDate("98", false)

            val recycler98 = mView.findViewById<RecyclerView>(R.id.recycler_98)
            val recycler98List = arrayListOf<TitleTextInfo>()

            // 应用字体
            FontProvider.applyFont(1, item98Time, item98Date, item98SmallTitle)

            val lola98Longitude = buildLocationText("98", 1)
            val lola98Latitude = buildLocationText("98", 2)

            // Rows with empty titles: weather, title, then both coordinates in one value separated
            // by a newline.
            recycler98List.add(TitleTextInfo("", weatherClear))
            recycler98List.add(TitleTextInfo("", wrapText("98")))
            recycler98List.add(TitleTextInfo("", "经度 $lola98Longitude\n纬度 $lola98Latitude"))
            recycler98.adapter = TitleVisibilityAdapter(recycler98List)
        }

        @SuppressLint("SetTextI18n")
        fun bindTemplate110(mView: View) {
            val default110Time = mView.findViewById<TextView>(R.id.default_110_time)
            val default110Address = mView.findViewById<TextView>(R.id.default_110_address)
            val default110Hb = mView.findViewById<TextView>(R.id.default_110_hb)

            // Code 110's time slot is PATTERN_K.
            default110Time.text = "时　间：${formatDate("110")}"
            // The title is cut every 15 characters into at most three lines.
            default110Address.text = "地　点：${wrapText("110", 15)}"
            // Altitude is a fixed 85.7米.
            default110Hb.text = "海\u3000拔：85.7米"

            // Sets linear_110_width to 0.7 of the screen width.
            applyWaterWidth(mView, "110")
        }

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
            // The six digit views get font 2, and title and location font 1.
            FontProvider.applyFont(2, tvYear, tvMonth, tvDay, tvSecond, tvMinute, tvHour)
            // Code 51's time slot is PATTERN_D. Its result must split on dots into at least three
            // parts, or day[2] throws IndexOutOfBoundsException.
            val day = formatDate("51").split(".")
            tvYear.text = day[0]
            tvMonth.text = day[1]
            tvDay.text = day[2]
            // The date slot PATTERN_X must split on colons into at least three parts for the hour,
            // minute and second views.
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
            // Code 99 pairs PATTERN_D for time with PATTERN_X for date, and the PATTERN_D result
            // goes into the view named date.
            val dateStr = formatDate("99")
            date.text = dateStr
            time.text = formatDate("99", false)
            // The title is cut every 14 characters into at most three lines.
            address.text = wrapText("99", 14)
            // Time and date get font 12, and remark and address font 13.
            FontProvider.applyFont(12, time, date)
            FontProvider.applyFont(13, remark, address)
        }

        @JvmStatic
        fun bindDefault111(mView: View) {
            // Shows the image and hides the linear block. No text is written.
            mView.findViewById<View>(R.id.default_111_img).visibility = View.VISIBLE
            mView.findViewById<View>(R.id.default_111_linear).visibility = View.GONE
        }

        @JvmStatic
        fun bindTemplate52(mView: View) {
            val titleTextInfoList = arrayListOf<TitleTextInfo>()
            val title = mView.findViewById<TextView>(R.id.projectName52)
            val relativeLayout52 = mView.findViewById<RelativeLayout>(R.id.linear_bg)
            val recyclerView = mView.findViewById<RecyclerView>(R.id.recycler_52)
            // 隐藏图片布局
            mView.findViewById<View>(R.id.image_view_layout).visibility = View.GONE

            // Applies 1.0f and 35f to the layout. The setBackgroundColor call two lines down then
            // replaces the view's background with solid #1330E3.
            WatermarkUtils.applyBackgroundStyle(relativeLayout52, 1.0f, 35f)
            title.text = "工程记录"
            relativeLayout52.setBackgroundColor(Color.parseColor("#1330E3"))

            val locationLongitude = buildLocationText("52", 1)
            val locationLatitude = buildLocationText("52", 2)
            // The weather row combines the sample string with fixed wind and humidity texts.
            val weather = getWeatherClear() + " " + "西北风≤3级" + " " + "湿度50%"
            titleTextInfoList.add(TitleTextInfo("天气", weather))
            titleTextInfoList.add(TitleTextInfo("经度", locationLongitude))
            titleTextInfoList.add(TitleTextInfo("纬度", locationLatitude))
            titleTextInfoList.add(TitleTextInfo("地址", wrapText("52")))
            // Code 52's time slot is PATTERN_H.
            titleTextInfoList.add(TitleTextInfo("时间", formatDate("52")))

            recyclerView.adapter = LineTextColorAdapter(titleTextInfoList)
        }

        @JvmStatic
        fun bindDefault112(mView: View) {
            // Shows the image and hides the relative block. No text is written.
            mView.findViewById<View>(R.id.default_112_img).visibility = View.VISIBLE
            mView.findViewById<View>(R.id.default_112_rl).visibility = View.GONE
        }

        @JvmStatic
        fun bindTemplate53(mView: View) {
            val titleTextSmallInfoList = arrayListOf<TitleTextInfo>()
            val recyclerView = mView.findViewById<RecyclerView>(R.id.recycler_53)
            // 隐藏图片布局
            mView.findViewById<View>(R.id.image_view_layout).visibility = View.GONE

            // Code 53's time slot is PATTERN_H. Labels are padded to four widths.
            titleTextSmallInfoList.add(TitleTextInfo("", "时${getDoubleIdeographicSpace()}间：${formatDate("53")}"))
            // The title is cut every 15 characters into at most three lines.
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
            // Measures with paint, where adjustWidth uses drawPaint. The floor is the width of
            // 监理责任人 followed by a Latin a.
            val txtLength = texts.paint.measureText(s)
            val length = texts.paint.measureText("监理责任人a")
            if (txtLength < length) {
                // A two-character text below the floor gets 2 extra pixels. For example, a 150.6
                // px floor gives 152, while a longer short text gets 150.
                if (s.length == 2) {
                    texts.width = length.toInt() + 2
                } else {
                    texts.width = length.toInt()
                }
            } else {
                // A text at least as wide as the floor sets the width to its own measure,
                // truncated.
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

            // Code 113 sets only the date slot (PATTERN_P). The StrokeTextView named date receives
            // the default PATTERN_Q time.
            val dateStr = formatDate("113")
            val timeStr = formatDate("113", false)
            date.text = dateStr
            time.text = timeStr
            // The coordinate text uses the default style, the unsplit location.
            lola.text = "经纬度：${buildLocationText("113")}"
            // The title is cut every 15 characters into at most three lines.
            address.text = "地　点：${wrapText("113", 15)}"
            // The stroke date view gets no font call here.
            FontProvider.applyFont(22, angle, time, lola, address)
        }

        @JvmStatic
        fun bindTemplate54(mView: View) {
            val titleTextPlainInfoList = arrayListOf<TitleTextInfo>()
            val recyclerView = mView.findViewById<RecyclerView>(R.id.recycler_54)
            val locationLongitude = buildLocationText("54", 1)
            val locationLatitude = buildLocationText("54", 2)

            // Each two-character label carries two full-width spaces. Code 54's time slot is
            // PATTERN_H.
            titleTextPlainInfoList.add(TitleTextInfo("", "时　　间：${formatDate("54")}"))
            titleTextPlainInfoList.add(TitleTextInfo("", "地　　址：${wrapText("54", 15)}"))
            titleTextPlainInfoList.add(TitleTextInfo("", "经　　度：${locationLongitude}"))
            titleTextPlainInfoList.add(TitleTextInfo("", "纬　　度：${locationLatitude}"))

            titleTextPlainInfoList.add(TitleTextInfo("", "天　　气：${getWeatherClear()}"))
            // The remark row is a fixed literal.
            titleTextPlainInfoList.add(TitleTextInfo("", "备　　注：点击水印编辑内容"))

            recyclerView.adapter = TitleValuePlainAdapter(titleTextPlainInfoList)
        }

        // 按屏幕宽度的比例设置水印宽度
        @JvmStatic
        fun applyWaterWidth(mView: View, waterId: String, scale: Float = 1f) {
            // Stays 0 for ids the when does not list, and the check below then skips resizing.
            var reSizeId = 0
            // Fraction of the screen width. 112, 115 and 116 keep 1.0 and get the full width.
            var widthScale = 1.0f
            // Each listed id names its own container and fraction, so a new template needs an
            // entry here before any width call affects it.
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
            // Only ids with a container are resized. mView must contain that id, otherwise reading
            // layoutParams on the null lookup throws.
            if (reSizeId != 0) {
                val linearLayout3 = mView.findViewById<LinearLayout>(reSizeId)
                var params = linearLayout3.layoutParams

                // Extra pixels added after scaling. Only id 20 sets them, as dp2px(20f * scale),
                // so the extra grows with scale too.
                var addDp = 0

                if (waterId == "20") {
                    addDp += SizeUtils.dp2px(20f * scale)
                }

                // The width is ScreenUtils.getScreenWidth() times the case multiplier times scale, truncated, plus
                // addDp. For example, 1080 × 0.7 × 1.0 gives 756 for id "9".
                params.width = (ScreenUtils.getScreenWidth() * widthScale * scale).toInt() + addDp
                // The params object is assigned back so the container lays itself out again with
                // the new width.
                linearLayout3.layoutParams = params
            }
        }

        @JvmStatic
        fun bindWater114(mView: View) {
            val titleInfoList = arrayListOf<TitleTextInfo>()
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
            // Code 114's time slot is PATTERN_G.
            water_114_time.text = formatDate("114")

            // 设置内容和边距
            WatermarkUtils.applyLayoutParams(
                water_linear_114, 1f,
                margin = 65
            )

            // Three fixed prompt rows.
            titleInfoList.add(TitleTextInfo("餐次", "请输入餐次"))
            titleInfoList.add(TitleTextInfo("菜品", "请输入菜品"))
            titleInfoList.add(TitleTextInfo("留样人", "请输入留样人"))
            recycler_114.adapter = ItemViewVisibilityAdapter(
                titleInfoList
            )

            // Sets linear_114_width to 0.48 of the screen width.
            applyWaterWidth(mView, "114")
        }

        @SuppressLint("SetTextI18n")
        @JvmStatic
        fun bindItem55(mView: View) {
            val date = mView.findViewById<TextView>(R.id.item_55_date)
            val time = mView.findViewById<TextView>(R.id.item_55_time)
            val sign = mView.findViewById<TextView>(R.id.item_55_sign)
            val address = mView.findViewById<TextView>(R.id.item_55_address)
            // recycler_55 is looked up as a plain View only to be hidden.
            val remark = mView.findViewById<View>(R.id.recycler_55)
            remark.visibility = View.GONE
            // Code 55 sets only the date slot (PATTERN_D), so the date view shows the default
            // PATTERN_Q time and the time view shows PATTERN_D.
            val dateStr = formatDate("55")
            val timeStr = formatDate("55", false)
            date.text = dateStr
            time.text = timeStr
            // The nickname comes from WatermarkUtils and follows 签到打卡 and a ▪ separator.
            sign.text = "签到打卡▪${WatermarkUtils.fillNickname("")}"
            // The title is cut every 12 characters into at most three lines.
            address.text = wrapText("55", 12)
            // Date and time get font 17, and sign and address font 16.
            FontProvider.applyFont(17, date, time)
            FontProvider.applyFont(16, sign, address)
        }

        @JvmStatic
        fun bindDefault115(mView: View) {
            // Shows the default image before the container is hidden and sized.
            mView.findViewById<View>(R.id.default_115_img).visibility = View.VISIBLE
            // The layout is hidden here but still resized next. "115" keeps the 1.0 multiplier, so
            // its width is the full ScreenUtils.getScreenWidth() value.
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
            remark.visibility = View.GONE

            // The nickname from WatermarkUtils is followed by 的打卡.
            val signStr = WatermarkUtils.fillNickname("") + "的打卡"
            sign.text = signStr
            // Code 56 sets only the date slot (PATTERN_Z), so the date view shows the default
            // PATTERN_Q time and the time view shows PATTERN_Z.
            date.text = formatDate("56")
            time.text = formatDate("56", false)
            address.text = wrapText("56")
        }

        // 按 HHmm 形式的时间返回所属时段
        private fun getDayPeriod(hour: Int): String {
            // Examples: 13:45 arrives as 1345 and returns 下午. 00:30 arrives as 30, below every
            // range, and reaches else, 午夜, as 23:30 does through its own range. Only values of
            // 2400 and above return an empty string.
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
