/*
 * Builds a table-style watermark from a Water_9_Model: a coloured title badge above a RecyclerView
 * of label-and-value rows for date, address, coordinates, altitude, direction and several editable
 * project fields. The model comes from the argument, else from JSON saved under key "9", else from
 * a new initialised instance. WatermarkUtils2 holds state shared across binders: the current model
 * and a list of the rows last shown. This binder resets that list when the template type changes
 * and refreshes it after layout, so that with isA true only rows whose text changed are animated.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_9_Model
import com.quadalin.wannengcamera.utils.DirectionUtils
import com.quadalin.wannengcamera.utils.LocationUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

class Watermark9Binder(modelProperty: Any?, view: View, isA: Boolean) {
    private var model: BaseWaterModel? = null
    /**
     * This is the fallback text handed to orDefault for the editable fields; the remark field
     * passes its own fallback instead.
     */
    val placeholder = "点击水印编辑内容"
    init {
        val temp = if (modelProperty == null) {
            val json = ConfigStore.getInstance().getString("9")

            if (json != null) {
                val jsonDecoder = Gson()
                jsonDecoder.fromJson(json, Water_9_Model::class.java)
            } else {
                Water_9_Model().apply { init() }
            }
        } else {
            // A non-null argument of any other type makes this cast throw ClassCastException.
            modelProperty as Water_9_Model
        }
        WatermarkUtils.prepareWatermarkView(view)
        model = temp

        // The model's flag is copied into the global one, and nothing in this binder clears it
        // afterwards.
        MyApplication.isWatermark = temp.isWatermark
        // Switching in from another template type stores this model and empties the cached rows,
        // so no row left from the previous template can match and skip its animation.
        if (WatermarkUtils2.getCurrentWaterModel() !is Water_9_Model) {
            WatermarkUtils2.setCurrentWaterModel(temp)
            WatermarkUtils2.getTitleTextList().clear()
        }

        val title = view.findViewById<TextView>(R.id.title)
        WatermarkUtils2.styleTextColorSize(temp.size * 13f, "#FFFFFF", title)
        // A single pixel padding, derived from 5dp scaled by size (10dp at size 2), is used on all
        // sides of the title and of the list below.
        val pa = SizeUtils.dp2px(5f * temp.size)
        title.setPadding(pa, pa, pa, pa)
        if (temp.iscTitle) {
            title.text = temp.title
            title.visibility = View.VISIBLE
        } else {
            title.visibility = View.GONE
        }
        title.background = WatermarkUtils.createRoundDrawable(temp.themeColor)

        val linear9Width = view.findViewById<LinearLayout>(R.id.linear_9_width)
        // The list background uses theme1Color after normalizeThemeColor, with all four radius
        // arguments set to 5f. The title badge uses themeColor with no radius arguments.
        linear9Width.background = WatermarkUtils.createRoundDrawable(WatermarkUtils.normalizeThemeColor(temp.theme1Color),
            5f,
            5f,
            5f,
            5f
        )


        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setPadding(pa, pa, pa, pa)
        // Rows are appended in a fixed order and only for enabled flags, so a row's position
        // shifts when any earlier field is turned off.
        val dataList = mutableListOf<TitleTextInfo>()
        if (temp.iscDate()) {
            val dataStr = "时　　间：${temp.date}"
            dataList.add(TitleTextInfo("",dataStr))
        }
        if (temp.iscAddress()) {
            val dataStr = "地　　址：${temp.address}"
            dataList.add(TitleTextInfo("",dataStr))
        }
        // This one flag yields two rows, longitude then latitude, both formatted from the same
        // loLa value with the boolean choosing the part.
        if (temp.isCLoLa) {
            val clola = LocationUtils.formatLoLa(temp.loLa,true)
            val dataStr = "经　　度：$clola"
            dataList.add(TitleTextInfo("",dataStr))
            val clola1 = LocationUtils.formatLoLa(temp.loLa,false)
            val dataStr1 = "纬　　度：$clola1"
            dataList.add(TitleTextInfo("",dataStr1))
        }
        if (temp.iscAltitude) {
            val o = LocationUtils.formatAltitude(temp.altitude)
            val dataStr = "海　　拔：${o}米"
            dataList.add(TitleTextInfo("",dataStr))
        }
        if (temp.isChooseFw) {
            val f = DirectionUtils.stripDirectionWords(temp.chooseFw)
            val dataStr = "方\u2002位\u2002角：${f}"
            dataList.add(TitleTextInfo("",dataStr))
        }
        if (temp.iscExecutionArea) {
            val content = WatermarkUtils2.orDefault(temp.executionArea, placeholder)
            val dataStr = "${temp.executionAreaTitle}：${content}"
            dataList.add(TitleTextInfo("",dataStr))
        }
        if (temp.iscAcceptance) {
            val content = WatermarkUtils2.orDefault(temp.acceptance, placeholder)
            val dataStr = "验收内容：${content}"
            dataList.add(TitleTextInfo("",dataStr))
        }
        if (temp.iscResponsible) {
            val content = WatermarkUtils2.orDefault(temp.responsible, placeholder)
            val dataStr = "${temp.responsibleTitle}：${content}"
            dataList.add(TitleTextInfo("",dataStr))
        }
        if (temp.iscAcceptor) {
            val content = WatermarkUtils2.orDefault(temp.acceptor, placeholder)
            val dataStr = "验\u2002收\u2002人：${content}"
            dataList.add(TitleTextInfo("",dataStr))
        }
        if (temp.iscConstructionUnit) {
            val content = WatermarkUtils2.orDefault(temp.constructionUnit, placeholder)
            val dataStr = "建筑单位：${content}"
            dataList.add(TitleTextInfo("",dataStr))
        }
        if (temp.iscDesignOrganization) {
            val content = WatermarkUtils2.orDefault(temp.designOrganization, placeholder)
            val dataStr = "${temp.designOrganizationTitle}：${content}"
            dataList.add(TitleTextInfo("",dataStr))
        }
        if (temp.iscExplorationUnit) {
            val content = WatermarkUtils2.orDefault(temp.explorationUnit, placeholder)
            val dataStr = "${temp.explorationUnitTitle}：${content}"
            dataList.add(TitleTextInfo("",dataStr))
        }
        if (temp.iscRemark) {
            // The remark label is spaced out by spaceOutText, while the other labels carry their
            // spacing inline in the string.
            val s = WatermarkUtils2.spaceOutText(temp.remarkTitle, "　　")
            val content = WatermarkUtils2.orDefault(temp.remark, "点击水印编辑备注")
            val dataStr = "${s}：${content}"
            dataList.add(TitleTextInfo("",dataStr))
        }
        val adapter = object : c_2<TitleTextInfo, e_2>(
            R.layout.item_title_text,
            dataList
        ) {
            override fun B(
                helper: e_2,
                item1: TitleTextInfo?
            ) {
                helper.Z(R.id.title, true)
                helper.Q<TextView>(R.id.title).textSize = 10f * temp.size

                val textView = helper.Q<TextView>(R.id.value)
                WatermarkUtils2.styleTextColorSize(10f * temp.size, temp.textColor, textView)

                // Rows get vertical padding of 1.5dp scaled by size, for example 3dp at size 2,
                // and no horizontal padding.
                val dp1p5 = SizeUtils.dp2px(1.5f * temp.size).toInt()
                helper.itemView.setPadding(0, dp1p5, 0, dp1p5)
                WatermarkUtils.setMargins(
                    textView,
                    temp.size,
                    right = 5f
                )
                if (isA) {
                    // Rows already shown with the same content are set without animation
                    var gown = false
                    for (e in WatermarkUtils2.getTitleTextList()) {
                        // A row matches a cached one only when both title and value are equal.
                        // Every title built above is empty, so equal value text is enough.
                        if (item1?.title == e.title && e.value == item1.value) {
                            WatermarkUtils2.setTextAnimated(textView, item1.value,false)
                            gown = true
                            break
                        }
                    }
                    if (!gown) {
                        // item1 must be non-null here, or the !! throws NullPointerException.
                        WatermarkUtils2.setTextAnimated(textView, item1!!.value,isA)
                    }
                } else {
                    WatermarkUtils2.setTextAnimated(textView, item1!!.value,isA)
                }
            }
        }

        recyclerView.adapter = adapter
        // Remember the rows shown once the list has been laid out
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // This runs after the layout pass in which rows are bound, so those rows are compared
            // against the previous list before it is replaced by this one. Removing the listener
            // keeps the callback to a single run.
            override fun onGlobalLayout() {
                WatermarkUtils2.getTitleTextList().clear()
                WatermarkUtils2.getTitleTextList().addAll(dataList)
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Setting replaces only the stored reference; the title and list are not rebuilt.
     */
    var modelProperty: BaseWaterModel?
        get() = model
        set(modelProperty) {
            model = modelProperty
        }
}
