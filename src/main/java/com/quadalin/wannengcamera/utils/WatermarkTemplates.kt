package com.quadalin.wannengcamera.utils

import com.quadalin.wannengcamera.MyApplication
import com.utils.toolbox.DateUtils

class WatermarkTemplates {

    companion object TemplateBinder {
        private val EDIT_HINT = "\u70b9\u51fb\u6c34\u5370\u7f16\u8f91\u5185\u5bb9"
        private val SAMPLE_WEATHER = "\u6674 30\u00b0C"
        private val SAMPLE_WEATHER_DETAIL = "25~30\u00b0C \u897f\u5317\u98ce"
        private val DOUBLE_IDEOGRAPHIC_SPACE = "　　"
        private val NO_BREAK_SPACE = "\u00a0"
        private val TRIPLE_IDEOGRAPHIC_SPACE = "　　　"
        private val EN_SPACE = '\u2002'

        /**
         * Breaks the title of a template into lines of [splitIndex] characters.
         * Codes "12" and "97" keep everything after the first line on one line.
         */
        private fun wrapText(code: String, splitIndex:Int=0):String{
            var text =  LocationNameFormatter.resolveTitle(code)
            // A splitIndex of 0, the default, turns wrapping off, and a title no longer than
            // splitIndex comes back unchanged.
            if (text.length > splitIndex&& splitIndex>0){
                val first = text.subSequence(0,splitIndex)
                var second = text.subSequence(splitIndex,text.length)
                var third = ""
                // For these codes, the second line keeps every character after the first
                // splitIndex.
                val isBreakSpace = code=="12"||code=="97"

                // With splitIndex 4 and a 10-character title, the lines hold 4, 4 and 2
                // characters. The third line is never split again, so a 15-character title ends
                // with 7 characters on it.
                if  (second.length > splitIndex && !isBreakSpace){
                    third = second.subSequence(splitIndex,second.length).toString()
                    second = second.subSequence(0, splitIndex).toString()
                }
                // Codes "100" and "48" start each continuation line with six ideographic spaces,
                // and "48" adds an en space. Other codes break with a bare newline.
                val firstWrap = when (code) {
                    "100" -> "\n${TRIPLE_IDEOGRAPHIC_SPACE+TRIPLE_IDEOGRAPHIC_SPACE}"
                    "48" -> "\n${TRIPLE_IDEOGRAPHIC_SPACE + TRIPLE_IDEOGRAPHIC_SPACE + EN_SPACE}"
                    else -> "\n"
                }
                val lastWrap = when (code) {
                    "100" -> "\n${TRIPLE_IDEOGRAPHIC_SPACE+TRIPLE_IDEOGRAPHIC_SPACE}"
                    "48" -> "\n${TRIPLE_IDEOGRAPHIC_SPACE + TRIPLE_IDEOGRAPHIC_SPACE + EN_SPACE}"
                    else -> "\n"
                }
                // When there is no third part, no break is added, so the text never ends with a
                // dangling newline.
                val lastSplit = if (third.isNullOrEmpty()) "" else lastWrap
                text = "${first}$firstWrap${second}$lastSplit${third}"
            }
            return text
        }

        /**
         * Builds the location line of a template; empty while no location is known.
         * Style 1 and 2 give one part, 3 both parts on one line, 4 both parts on two lines.
         */
        private fun buildLocationText(code: String,style:Int=0): String {
            // With no location yet, every style yields an empty string rather than a partial line.
            val tencentLocation = MyApplication.getInstance().tencentLocation
            return if (tencentLocation!=null){
                val formatter = DataUtils.TextFormatter
                val locationText = formatter.getLocationText(code)
                val shortLoc = formatter.formatPart(locationText, false)
                val longLoc = formatter.formatPart(locationText, true)
                when(style){
                    1, 2->{
                        // Style 1 gives the same part as longLoc and style 2 the same part as
                        // shortLoc.
                        formatter.formatPart(locationText, style == 1)
                    }
                    3->{
                        "$shortLoc,$longLoc"
                    }
                    // Only code "33" indents the second part, by six ideographic spaces.
                    4->{
                        "$shortLoc,\n${if (code=="33") TRIPLE_IDEOGRAPHIC_SPACE+
                                TRIPLE_IDEOGRAPHIC_SPACE else ""}$longLoc"
                    }

                    else->{
                        // Style 0, the default, and any unlisted style return the unformatted
                        // location text.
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
            // These defaults apply to every code the when below does not list, such as "13", "1"
            // or "11". Matching is an exact string compare, so "13.1" and "13" are different
            // codes.
            var time = DateUtils.PATTERN_Q
            var date = DateUtils.PATTERN_E
            // Most branches replace only one of the two patterns, and the other keeps its default.
            // Codes "8", "30", "37", "39", "51", "82" and "99" set both.
            when (code) {
                "2" -> time = DateUtils.PATTERN_I
                "3" -> date = DateUtils.PATTERN_V
                "4" -> time = DateUtils.PATTERN_S
                "5" -> date = DateUtils.PATTERN_V
                "6" -> time = DateUtils.PATTERN_H
                "7" -> date = DateUtils.PATTERN_F
                "8" -> {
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
            // Only the chosen pattern is formatted, so a caller wanting both a time and a date
            // line calls this twice. Each call reads the clock anew.
            return if (isTwo) {DateUtils.getCurDate(time)}else{ DateUtils.getCurDate(date)}
        }
    }


}
