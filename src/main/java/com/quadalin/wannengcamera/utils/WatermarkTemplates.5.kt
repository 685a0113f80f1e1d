package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.g1
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.weight.LineTextView
import com.quadalin.wannengcamera.weight.TimeIndicator30
import com.quadalin.wannengcamera.weight.TimeIndicator37
import com.utils.toolbox.DateUtils

// Binders for the watermark templates, which fill the text views of each template card and style them.
class WatermarkTemplates {

    /**
     * Binders take the inflated template root and look up their own child ids. A layout missing
     * one of these ids fails as soon as that view is used.
     */
    companion object TemplateBinder {
        //模板 77
        // ✅ 最直接的绑定（无循环）
        fun bindCard77(mView: View) {
            val timeTv = mView.findViewById<TextView>(R.id.item_77_time)
            val dateTv = mView.findViewById<TextView>(R.id.item_77_date)
            val peopleTv = mView.findViewById<TextView>(R.id.item_77_people)
            val addressTv = mView.findViewById<TextView>(R.id.item_77_address)

            dateTv.text = formatDate("77")
            timeTv.text = formatDate("77", false)
            peopleTv.text = AppSettings.fillNickname("")
            addressTv.text = wrapText("77")

            // 不需要图片，直接隐藏
            mView.findViewById<View>(R.id.item_77_img).visibility = View.GONE
        }

        //模板 3
        // ✅ 水印三
        fun bindCard3(mView: View) {
            val timeTv = mView.findViewById<TextView>(R.id.time)
            val dateTv = mView.findViewById<TextView>(R.id.data)
            val addressTv = mView.findViewById<TextView>(R.id.address)
            // These groups get no data in this template, so they are removed from the layout
            // instead of showing empty.
            mView.findViewById<View>(R.id.g_point).visibility = View.GONE
            mView.findViewById<View>(R.id.g_weather).visibility = View.GONE
            mView.findViewById<View>(R.id.g_note).visibility = View.GONE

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
            // The divider is forced visible, so it shows even if the layout hides it by default.
            mView.findViewById<View>(R.id.line_78).visibility = View.VISIBLE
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

            remarkTv.text = "铭记这一刻--万能水印..."
            addressTv.text = wrapText("30")

            // 设置时间与日期
            timeIndicator.setTime(formatDate("30"))
            timeIndicator.date = formatDate("30", false)
        }
        //模板 79
        fun bindCard79(mView: View) {
            val timeTv = mView.findViewById<TextView>(R.id.item_79_time)
            val dateTv = mView.findViewById<TextView>(R.id.item_79_date)
            val image = mView.findViewById<ImageView>(R.id.item_79_img)
            timeTv.text = formatDate("79")
            dateTv.text = formatDate("79", false)
            FontProvider.applyFont(7, dateTv)
            FontProvider.applyFont(3, timeTv)
            // The shadow goes only on the image. The 28 px offsets push it well clear of the
            // image, while the 1 px radius keeps its edge sharp.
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
            // The company block and the list are hidden, so only time, date and the address row
            // remain. The address row is made visible explicitly below.
            mView.findViewById<View>(R.id.companyLL).visibility = View.GONE
            mView.findViewById<RecyclerView>(R.id.recycler_31).visibility = View.GONE
            // 时间与日期
            timeTv.text = formatDate("31")
            dateTv.text = formatDate("31", false)
            // U+3000 is the full-width ideographic space. Padding "地点" with it makes the
            // two-character label fill the same width as a four-character one, so the value after
            // it lines up.
            addressTv.text = "地" + doubleIdeographicSpace + "点\u3000" + wrapText("31")
            addressTv.visibility = View.VISIBLE
        }

        //模板 8
        fun bindCard8(mView: View) {
            val timeTv = mView.findViewById<TextView>(R.id.time)
            val addressTv = mView.findViewById<TextView>(R.id.address)
            val dateTv = mView.findViewById<TextView>(R.id.date)
            val remarkTv = mView.findViewById<TextView>(R.id.remark)
            mView.findViewById<View>(R.id.lalo).visibility = View.GONE
            // ✅ 设置图标
            AppSettings.setIconDrawable(mView.context, addressTv, R.mipmap.icon_location, 15f)
            AppSettings.setIconDrawable(mView.context, dateTv, R.mipmap.icon_white_date, 15f)
            AppSettings.setIconDrawable(mView.context, remarkTv, R.mipmap.icon_remark, 15f)
            //时间、日期和地址
            timeTv.text = formatDate("8")
            dateTv.text = formatDate("8", false)
            addressTv.text = wrapText("8")
        }

        //模板 32
        fun bindCard32(mView: View) {
            val timeTv = mView.findViewById<TextView>(R.id.time)
            val dateTv = mView.findViewById<TextView>(R.id.date)
            val weekTv = mView.findViewById<TextView>(R.id.week)
            val addressTv = mView.findViewById<TextView>(R.id.address)

            timeTv.text = formatDate("32")
            dateTv.text = formatDate("32", false)
            // The weekday comes straight from DateUtils with its week pattern, not from formatDate
            // like the other fields.
            weekTv.text = DateUtils.format(DateUtils.WEEK_PATTERN)
            addressTv.text = wrapText("32")
        }

        //模板 80
        // ✅ 简洁水印模板（时间 + 日期 + 地址）
        fun bindCard80(mView: View) {
            val timeTv = mView.findViewById<TextView>(R.id.item_80_time)
            val dateTv = mView.findViewById<TextView>(R.id.item_80_date)
            val addressTv = mView.findViewById<TextView>(R.id.item_80_address)

            timeTv.text = formatDate("80")
            dateTv.text = formatDate("80", false)
            addressTv.text = wrapText("80")

        }

        /**
         * Labels are put together from literals and spacer strings, which trips the SetTextI18n
         * lint check.
         */
        @SuppressLint("SetTextI18n")
        fun bindWaterReport(
            mView: View,
            waterId: String,
        ) {
            // === 基础值 ===
            var tdSpace = noBreakSpace
            // The two spacers pad short labels so their colons line up with longer labels.
            // Template 33 swaps them for em spaces (U+2003), so every label built below changes
            // width together.
            var tpSpace = tripleIdeographicSpace
            var padding = g1.b(45f)
            var verticalPaddingH = g1.b(5f)

            // 如果是模板 33，调整排版
            if (waterId == "33") {
                padding = g1.b(60f)
                tdSpace = "\u2003"
                tpSpace = "\u2003\u2003\u2003"
            }

            // === 从布局文件中获取控件 ===
            val titleText = mView.findViewById<TextView>(R.id.default_36_title)
            val timeText = mView.findViewById<TextView>(R.id.default_36_time)
            val weatherText = mView.findViewById<TextView>(R.id.default_36_weather)
            val addressTitle = mView.findViewById<TextView>(R.id.default_36_address_title)
            val addressCont = mView.findViewById<TextView>(R.id.default_36_address_cont)
            val lalo = mView.findViewById<TextView>(R.id.default_36_lola)

            // === 动态设置内容 ===

            titleText.setPadding(padding, verticalPaddingH, padding, verticalPaddingH)

            // The title, and further down the address label, coordinate row and background, all
            // depend on whether the id is 33.
            titleText.text =
                if (waterId == "33") "工程监督" else "物业日常汇报"
            timeText.text = formatDate(waterId)
            weatherText.text = "天${tpSpace}气：$weatherClear"

            // The waterId == "33" test appears four times in this method (spacing, title, address
            // label, coordinates and background). A new variant has to be handled in each place,
            // or its labels and padding will disagree.
            if (waterId == "33") {
                addressTitle.text = "地${tpSpace}点："
            } else {
                // Four characters joined by three tdSpace gaps. The 33 branch uses two characters
                // with one tpSpace gap, so both labels stay about the same width.
                addressTitle.text = "巡${tdSpace}检${tdSpace}地${tdSpace}点："
            }

            addressCont.text = wrapText(waterId, 8)


            // === 经纬度显示/隐藏 ===
            lalo.text = "经${tdSpace}纬${tdSpace}度：${buildLocationText(waterId)}"

            // The coordinate text is always built, but only template 33 shows the row. Every other
            // id collapses it with GONE, so it takes no space.
            lalo.visibility = if (waterId == "33") {
                View.VISIBLE
            } else {
                View.GONE
            }

            // template_33 需要设置专用背景
            if (waterId == "33") {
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
            imageView.visibility = View.GONE
            // 准备数据
            val list = ArrayList<TitleTextInfo>()
            // Here index 1 feeds 经度 and index 2 feeds 纬度. Each row reads one part of the location
            // text.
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
            val companyTv = mView.findViewById<TextView>(R.id.title)

            // 图片默认隐藏
            image_view.visibility = View.GONE
            // 设置线性文本
            lineTextView.setTextSizeDp(12)
            lineTextView.setTextColor(Color.WHITE)
            lineTextView.setFontIndex(13)
            lineTextView.setDisplayText("联系方式")
            // This must get the same string as setDisplayText above. Otherwise the width is
            // measured for different text than the one drawn.
            adjustWidth(lineTextView, "联系方式")
            // 信息列表
            val data = ArrayList<TitleTextInfo>()
            val addressText = wrapText("34")
            data.add(
                TitleTextInfo(
                    "时$tripleIdeographicSpace间",
                    formatDate("34"),
                )
            )

            data.add(
                TitleTextInfo(
                    "地$tripleIdeographicSpace点",
                    addressText,
                )
            )
            data.add(
                TitleTextInfo(
                    "天$tripleIdeographicSpace气",
                    weatherClear,
                )
            )
            data.add(
                TitleTextInfo(
                    "经${noBreakSpace}纬${noBreakSpace}度",
                    buildLocationText("34"),
                )
            )
            // Besides the rows, the adapter gets the phone and title views, so whatever it does
            // with them happens when the adapter is attached.
            rcv.adapter = LineTextWithSymbolAdapter(
                data,
                phoneTv,
                companyTv
            )

            applyTemplateStyle(mView, "34")
        }

        //模板 82
        @SuppressLint("SetTextI18n")
        fun bindCard82(mView: View) {
            // 获取控件
            val weekTv = mView.findViewById<TextView>(R.id.item_82_week)
            val addressTv = mView.findViewById<TextView>(R.id.item_82_address)
            val dakaTv = mView.findViewById<TextView>(R.id.item_82_daka)
            val laloTv = mView.findViewById<TextView>(R.id.item_82_lalo)
            mView.findViewById<View>(R.id.item_82_remark).visibility = View.GONE
            mView.findViewById<View>(R.id.item_82_title).visibility = View.GONE
            // 设置文本
            weekTv.text = formatDate("82")
            addressTv.text = wrapText("82")
            // A fixed label and separator go before the second date form, so this text is built
            // rather than set directly.
            dakaTv.text = "打卡  |  " + formatDate("82", false)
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
            // This template passes the indexes the other way round from template 81: 2 for 经度 and
            // 1 for 纬度.
            list.add(TitleTextInfo("经度", buildLocationText("35", 2)))
            list.add(TitleTextInfo("纬度", buildLocationText("35", 1)))
            list.add(TitleTextInfo("时间", formatDate("35")))
            list.add(TitleTextInfo("地点", wrapText("35", 12)))
            list.add(TitleTextInfo("天气", weatherClear))
            rcv.adapter = TitleValueUnitAdapter(list)
        }

        //模板 83
        fun bindCard83(mView: View) {
            val rcv = mView.findViewById<RecyclerView>(R.id.recycler_83)
            val imageView = mView.findViewById<View>(R.id.image_view)
            imageView.visibility = View.GONE
            val timeTv = mView.findViewById<TextView>(R.id.item_83_time)
            timeTv.text = formatDate("83")
            val list = ArrayList<TitleTextInfo>()
            val addressText =
                wrapText("83")
            // Both construction rows start with the shared edit hint as placeholder text.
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
            // The time view goes to the adapter along with the rows, next to the time set above.
            rcv.adapter = TimeLineAdapter(
                list, timeTv
            )

            applyTemplateStyle(mView, "83")
        }


        //模板 37
        fun bindTimeIndicator37(mView: View) {
            val timeIndicator = mView.findViewById<TimeIndicator37>(R.id.timeIndicator)
            val remarkTv = mView.findViewById<TextView>(R.id.custom)
            val addressTv = mView.findViewById<TextView>(R.id.address)
            mView.findViewById<View>(R.id.numberLL).visibility = View.GONE
            addressTv.text = wrapText("37")

            // 设置时间与日期
            timeIndicator.setTime(formatDate("37"))
            timeIndicator.date = formatDate("37", false)
            FontProvider.applyFont(1, remarkTv, addressTv)
        }

        //模板 84
        fun bindCard84(mView: View) {
            val rcv = mView.findViewById<RecyclerView>(R.id.item_84_recycler)
            val list = ArrayList<TitleTextInfo>()
            val timeText = formatDate("84")
            // The first row has an empty title, so the time shows alone without a label.
            list.add(
                TitleTextInfo(
                    "",
                    timeText,
                )
            )
            // These values are prompt text shown until the user types real entries.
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
            // The !! makes a missing id fail here with a NullPointerException, before any view is
            // changed, instead of at first use further down.
            val tvTheme = mView.findViewById<TextView>(R.id.tv_theme)!!
            val tvDate = mView.findViewById<TextView>(R.id.tv_date)!!
            // tv_week, tv_minute and tv_affiliatedUnit are only hidden, so a plain View type is
            // enough for them.
            val tvWeek = mView.findViewById<View>(R.id.tv_week)!!
            tvWeek.visibility = View.GONE
            val tvMinute = mView.findViewById<View>(R.id.tv_minute)!!
            tvMinute.visibility = View.GONE
            val tvAffiliatedUnit = mView.findViewById<View>(R.id.tv_affiliatedUnit)!!
            tvAffiliatedUnit.visibility = View.GONE
            tvDate.text = formatDate("38")
            FontProvider.applyFont(1, tvDate, tvTheme)
            val rv = mView.findViewById<RecyclerView>(R.id.rv)!!
            val list = ArrayList<TitleTextInfo>().apply {
                add(TitleTextInfo("工作纪实", "网格员工作情况"))
                add(TitleTextInfo("网格员", "请输入名字"))
                add(TitleTextInfo("地点", wrapText("38")))
            }
            val adapter = LineTextSymbolAdapter(list)
            rv.adapter = adapter
            applyTemplateStyle(mView, "38")
        }
    }

}
