package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.g1
import com.blankj.utilcode.util.k0
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.utils.toolbox.DateUtils

/**
 * Each bind method takes the inflated view of one watermark template, finds its children by id and
 * fills them with the current time plus fixed sample values. The string passed to formatDate,
 * wrapText and buildLocationText is that template's key.
 */
class WatermarkTemplates {
    // Binds the text views and recycler lists of the individual watermark templates.
    companion object TemplateBinder {
        private val doubleIdeographicSpace: String
        private val tripleIdeographicSpace: String
        private val weatherClear: String
        private val editHint: String

        fun bindItem2(view: View) {
            val timeText = view.findViewById<TextView>(R.id.time)
            val addressText = view.findViewById<TextView>(R.id.address)
            // Across the binders, the one-argument formatDate and the false form fill separate
            // time and date views of the same template.
            timeText.text = formatDate("2")
            addressText.text = wrapText("2")
        }
        @SuppressLint("SetTextI18n")
        fun bindItem63(view: View) {
            val timeText = view.findViewById<TextView>(R.id.item_63_time)
            val lalaText = view.findViewById<TextView>(R.id.item_63_lalo)
            timeText.text = "拍摄时间:${formatDate("63")}"
            lalaText.text = "经纬度:${buildLocationText("63")}"
        }
        fun bindItem64(view: View) {
            val dateText = view.findViewById<TextView>(R.id.item_64_date)
            val timeText = view.findViewById<TextView>(R.id.item_64_time)
            val remarkText = view.findViewById<TextView>(R.id.item_64_remark)
            val addressText = view.findViewById<TextView>(R.id.item_64_address)
            dateText.text = formatDate("64", false)
            timeText.text = formatDate("64")
            addressText.text = wrapText("64")
            // Two font ids are applied here: 12 for the date and time, 9 for the remark and
            // address.
            FontProvider.applyFont(12, dateText, timeText)
            FontProvider.applyFont(9, remarkText, addressText)
            // Called last, after all text and fonts are set. Templates 65 and 20 keep the same
            // order.
            bindCardHeight(view, "64")
        }
        fun bindItem65(view: View) {
            val timeText = view.findViewById<TextView>(R.id.item_65_time)
            val weekText = view.findViewById<TextView>(R.id.item_65_week)
            val dateText = view.findViewById<TextView>(R.id.item_65_date)
            val remarkText = view.findViewById<TextView>(R.id.item_65_title)
            timeText.text = formatDate("65")
            weekText.text = DateUtils.formatCurrent(DateUtils.WEEK_FORMAT)
            dateText.text = formatDate("65", false)

            val recyclerView = view.findViewById<RecyclerView>(R.id.item_65_recycler)
            val itemList = mutableListOf<TitleTextInfo>()
            itemList.add(TitleTextInfo("water_65_weather", "天气：$weatherClear"))
            itemList.add(TitleTextInfo("water_65_lalo", "经纬度：${buildLocationText("65")}"))
            itemList.add(TitleTextInfo("water_65_address", "地点：${wrapText("65")}"))
            // The adapter is given the header text views as well as the rows.
            recyclerView.adapter = ImageValueRowAdapter(
                itemList,
                timeText,
                weekText,
                dateText,
                remarkText
            )
            bindCardHeight(view, "65")
        }
        fun bindItem66(view: View) {
            val titleText = view.findViewById<TextView>(R.id.item_66_title)
            val timeText = view.findViewById<TextView>(R.id.item_66_time)
            val addressText = view.findViewById<TextView>(R.id.item_66_address)
            val latLonText = view.findViewById<TextView>(R.id.item_66_lalo)
            val personLine = view.findViewById<View>(R.id.item_66_line_people)
            // The person and remark divider lines are hidden for this template.
            personLine.isVisible = false
            val remarkLine = view.findViewById<View>(R.id.item_66_line_remark)
            remarkLine.isVisible = false
            timeText.text = formatDate("66")
            addressText.text = wrapText("66")
            latLonText.text = buildLocationText("66")
            FontProvider.applyFont(13, titleText, timeText, addressText, latLonText)
            // Assigning the params object back is what makes the new height take effect, since
            // changing the field alone does not relayout the view. This replaces whatever height
            // the layout set.
            val layoutParams = latLonText.layoutParams
            layoutParams.height = g1.b(35f)
            latLonText.layoutParams = layoutParams
        }
        fun bindItem67(view: View) {
            val timeText = view.findViewById<TextView>(R.id.item_67_time)
            val addressText = view.findViewById<TextView>(R.id.item_67_address)
            val titleText = view.findViewById<TextView>(R.id.item_67_title)
            FontProvider.applyFont(7, timeText)
            FontProvider.applyFont(1, titleText, addressText)
            timeText.text = formatDate("67")
            addressText.text = wrapText("67")
        }
        fun bindItem68(view: View) {
            val recyclerView = view.findViewById<RecyclerView>(R.id.item_68_recycler)
            val itemList = mutableListOf<TitleTextInfo>()
            // doubleIdeographicSpace sits between the two characters of a short label so it lines
            // up with four-character labels such as 巡逻区域.
            itemList.add(
                TitleTextInfo(
                    "时${doubleIdeographicSpace}间：",
                    formatDate("68")
                )
            )
            itemList.add(TitleTextInfo("巡逻区域：", "请输入巡逻区域"))
            itemList.add(TitleTextInfo("巡逻人员：", "请输入人员名字"))
            itemList.add(TitleTextInfo("巡逻结果：", "未发现异常"))
            itemList.add(
                TitleTextInfo(
                    "地${doubleIdeographicSpace}址：",
                    wrapText("68")
                )
            )
            itemList.add(TitleTextInfo("备注信息：", editHint))
            recyclerView.adapter = TitleValueRowAdapter(itemList)
        }
        fun bindItem69(view: View) {
            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_69)
            val itemList = mutableListOf<TitleTextInfo>()
            itemList.add(TitleTextInfo("拍摄时间：", formatDate("69")))
            itemList.add(TitleTextInfo("天${doubleIdeographicSpace}气：", "晴 西北风 30°c"))
            itemList.add(
                TitleTextInfo(
                    "地${doubleIdeographicSpace}点：",
                    wrapText("69")
                )
            )
            // Argument 1 is used for the longitude row and 2 for the latitude row. Template 16
            // passes 3 for a combined line, and the no-argument form is used wherever one combined
            // value is shown.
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
            recyclerView.adapter = TitleValueAdapter(itemList)
        }
        fun bindItem70(view: View) {
            val timeText = view.findViewById<TextView>(R.id.item_70_time)
            val dateText = view.findViewById<TextView>(R.id.item_70_date)
            val addressText = view.findViewById<TextView>(R.id.item_70_address)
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
            longitudeText.text = "经度：${buildLocationText("14", 1)}"
            latitudeText.text = "纬度：${buildLocationText("14", 2)}"
            addressText.text = "地址：${wrapText("14")}"
            timeText.text = "时间：${formatDate("14")}"
        }

        fun bindTemplate15(view: View, templateId: Int) {
            val timeText = view.findViewById<TextView>(R.id.time)
            // templateId is compared with a layout resource id, so 15 and 15.1 share this binder.
            // Only the address and location lookups switch to the "15.1" key. The date row and the
            // time view always use "15".
            val isTemplate15_1 = templateId == R.layout.watermark_template_15_1
            val templateName = if (isTemplate15_1) "15.1" else "15"
            val itemList = mutableListOf<TitleTextInfo>()
            itemList.add(TitleTextInfo(formatDate("15", false)))
            itemList.add(TitleTextInfo(wrapText(templateName)))
            itemList.add(TitleTextInfo(buildLocationText(templateName)))
            view.findViewById<RecyclerView>(R.id.recycler_15).adapter =
                ModelTimeAdapter(itemList, isTemplate15_1, timeText)
            timeText.text = formatDate("15")
            val remarkText = view.findViewById<LinearLayout>(R.id.remarkLL)
            // The remark row is hidden for both variants.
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
            tvTime.text = "时　间：${formatDate("16")}"
            tvAddress.text = "地　址：${wrapText("16")}"
            tvLoLa.text = "经纬度：${buildLocationText("16", 3)}"
            FontProvider.applyFont(1, tvTime, tvAddress, tvLoLa, tvCustom)
            // Exactly one divider is shown: view1 for layout 16 and view2 for 16_1. Any other
            // templateId hides both.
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
            // Only 17_1 changes the background. Every other id keeps the layout's own background.
            if (templateId == R.layout.watermark_template_17_1) {
                llRoot.setBackgroundResource(R.drawable.default_17_1_shape)
            }
            // The spacing characters pad each label so the colons line up across rows.
            tvTime.text = "拍${noBreakSpace}摄${noBreakSpace}时${noBreakSpace}间：${formatDate("17")}"
            tvWeather.text = "天${tripleIdeographicSpace}气：$weatherClear"
            tvAddress.text = "地${tripleIdeographicSpace}址：${wrapText("17")}"
            tvLongitude.text = "经${tripleIdeographicSpace}度：${buildLocationText("17", 1)}"
            tvLatitude.text = "纬${tripleIdeographicSpace}度：${buildLocationText("17", 2)}"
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
            dateText.text = formatDate("18")
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            val itemList = mutableListOf<TitleTextInfo>()
            // Empty titles make these rows show only their value.
            itemList.add(TitleTextInfo("", formatDate("18", false)))
            itemList.add(TitleTextInfo("", buildLocationText("18")))
            itemList.add(TitleTextInfo("", wrapText("18")))
            recyclerView.adapter = DefaultValueAdapter(itemList)
        }

        fun bindTemplate19(view: View) {
            val dateText = view.findViewById<TextView>(R.id.tv_time)
            dateText.text = formatDate("19")
            val recyclerView = view.findViewById<RecyclerView>(R.id.centerRc)
            val itemList = mutableListOf<TitleTextInfo>()
            itemList.add(TitleTextInfo("施工区域", editHint))
            itemList.add(TitleTextInfo("施工内容", editHint))
            itemList.add(TitleTextInfo("天气", weatherClear))
            itemList.add(TitleTextInfo("地点", wrapText("19").toString()))
            itemList.add(TitleTextInfo("经纬度", buildLocationText("19").toString()))
            k0.l("地点经纬度：" + itemList.size)
            // The root view is handed to the adapter along with the rows.
            recyclerView.adapter = CenterListAdapter(itemList, view)
        }

        fun bindTemplate20(view: View) {
            val timeText = view.findViewById<TextView>(R.id.default_20_time)
            val addressText = view.findViewById<TextView>(R.id.default_20_address)
            val latLonText = view.findViewById<TextView>(R.id.default_20_lola)
            val weekText = view.findViewById<TextView>(R.id.default_20_week)
            latLonText.text = buildLocationText("20")
            // The formatted date goes into the week view. The time view only gets its font.
            weekText.text = formatDate("20")
            addressText.text = wrapText("20")
            FontProvider.applyFont(13, timeText, addressText, latLonText, weekText)
            bindCardHeight(view, "20")
        }

        @SuppressLint("SetTextI18n")
        fun bindTemplate21(view: View) {
            val titleText = view.findViewById<TextView>(R.id.title)
            val timeText = view.findViewById<TextView>(R.id.default_21_time)
            val addressText = view.findViewById<TextView>(R.id.default_21_address)
            val recyclerView = view.findViewById<View>(R.id.recyclerView)
            // The list and company block are hidden, and time and address are forced visible, so
            // this binder shows only those two lines whatever the layout defaults are.
            recyclerView.isVisible = false
            val companyLayout = view.findViewById<View>(R.id.companyLL)
            companyLayout.isVisible = false
            timeText.text = "时　　间：${formatDate("21")}"
            addressText.text = "地　　点：${wrapText("21")}"
            timeText.isVisible = true
            addressText.isVisible = true
            FontProvider.applyFont(1, timeText, addressText, titleText)
        }

        fun bindTemplate7(view: View) {
            val timeText = view.findViewById<TextView>(R.id.time)
            val dateText = view.findViewById<TextView>(R.id.date)
            val weekText = view.findViewById<TextView>(R.id.week)
            val weatherIcon = view.findViewById<View>(R.id.temperature)
            // The temperature and unit views are hidden. The weather view shows one fixed string
            // instead.
            weatherIcon.isVisible = false
            val weatherText = view.findViewById<TextView>(R.id.weather)
            val weatherUnit = view.findViewById<View>(R.id.unit)
            weatherUnit.isVisible = false
            val addressText = view.findViewById<TextView>(R.id.address)
            val remarkText = view.findViewById<TextView>(R.id.remark)
            timeText.text = formatDate("7")
            dateText.text = formatDate("7", false)
            weekText.text = DateUtils.formatCurrent(DateUtils.WEEK_FORMAT)
            weatherText.text = "25~30°C 西北风"
            addressText.text = wrapText("7")
            // Icons are attached at size 15f to the weather, address and remark views, using the
            // view's own context.
            val assets = AppSettings
            assets.applyIcon(view.context, weatherText, R.mipmap.overcast, 15f)
            assets.applyIcon(view.context, addressText, R.mipmap.icon_location, 15f)
            assets.applyIcon(view.context, remarkText, R.mipmap.icon_remark, 15f)
        }
    }
}
