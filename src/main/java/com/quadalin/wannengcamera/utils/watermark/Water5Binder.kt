/*
 * Fills in the watermark 5 layout from a Water_5_Model when the binder is constructed, and keeps
 * the model in its model field. The model is the caller's obj, or else the JSON saved under "5",
 * or else a default built with init(). After initWaterView, the constructor may clear isMyWeek. It
 * then scales padding, icon sizes, margins and text sizes by the model's size and shows each row
 * only when its flag is set. The date, address and note rows are toggled through their group
 * views, so each icon and its text hide together. It ends by clearing
 * MyApplication.isLocationReady and calling setWatermark(false).
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_5_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

class Water5Binder(
    obj: Any?,
    water5View: View,
    showWaterMark: Boolean,
    setMyWeekFalse: Boolean
) {
    var model: BaseWaterModel? = null

    init {
        // A non-null obj that is not a Water_5_Model makes this cast throw ClassCastException; the
        // saved JSON is read only when obj is null.
        val modelData = (obj ?: run {
            val json = ConfigStore.getInstance().getString("5")
            if (json != null) Gson().fromJson(json, Water_5_Model::class.java)
            else Water_5_Model().apply { init() }
        }) as Water_5_Model

        WatermarkUtils.helper.initWaterView(water5View)
        this.model = modelData

        modelData?.let {
            // The cast does not copy, so clearing isMyWeek here also changes the caller's object.
            // It must happen before the date line below reads isMyWeek.
            if (setMyWeekFalse) it.isMyWeek = false
        }

        // 绑定 View
        val title = water5View.findViewById<TextView>(R.id.title)
        val gNote = water5View.findViewById<View>(R.id.g_note)
        val gAddress = water5View.findViewById<View>(R.id.g_address)
        val note = water5View.findViewById<TextView>(R.id.note)
        val address = water5View.findViewById<TextView>(R.id.address)
        val data = water5View.findViewById<TextView>(R.id.data)
        val gData = water5View.findViewById<View>(R.id.g_data)
        val remark = water5View.findViewById<TextView>(R.id.remark)
        val contact = water5View.findViewById<TextView>(R.id.contact)
        val linear5 = water5View.findViewById<LinearLayout>(R.id.linear_5)
        val view5 = water5View.findViewById<View>(R.id.view_5)
        val img51 = water5View.findViewById<View>(R.id.img_5_1)
        val img52 = water5View.findViewById<View>(R.id.img_5_2)
        val img53 = water5View.findViewById<View>(R.id.img_5_3)

        // padding
        val padding = SizeUtils.dp2px(modelData.size * 8F)
        // The same scaled padding is used on all four sides; at size 1.5 SizeUtils.dp2px receives 12.
        linear5.setPadding(padding, padding, padding, padding)

        // 图标
        WatermarkUtils.helper.setScaledSize(view5, modelData.size, 6, 20)
        // The three icons share one base size of 18 by 18, and the marker view beside them is 6 by
        // 20, all passed with the model's size.
        WatermarkUtils.helper.setScaledSize(img51, modelData.size, 18, 18)
        WatermarkUtils.helper.setScaledSize(img52, modelData.size, 18, 18)
        WatermarkUtils.helper.setScaledSize(img53, modelData.size, 18, 18)

        // margins
        WatermarkUtils.helper.setScaledMargins(view5, modelData.size, bottom = 9f)
        WatermarkUtils.helper.setScaledMargins(contact, modelData.size, bottom = 9f)
        WatermarkUtils.helper.setScaledMargins(remark, modelData.size, left = 3f)
        // The date, address and note groups share the same side margins, and only the note group
        // adds a top margin.
        WatermarkUtils.helper.setScaledMargins(gData, modelData.size, left = 4f, right = 7f)
        WatermarkUtils.helper.setScaledMargins(gAddress, modelData.size, left = 4f, right = 7f)
        WatermarkUtils.helper.setScaledMargins(gNote, modelData.size, left = 4f, top = 5f, right = 7f)
        WatermarkUtils.helper.setScaledMargins(data, modelData.size, right = 5f)
        WatermarkUtils.helper.setScaledMargins(address, modelData.size, right = 5f)
        WatermarkUtils.helper.setScaledMargins(note, modelData.size, right = 5f)

        // 字体大小和颜色
        WatermarkUtils2.styleTextColorSize(modelData.size * 18f, modelData.textColor, title)
        WatermarkUtils2.styleTextColorSize(modelData.size * 14f, modelData.textColor, contact, remark)
        WatermarkUtils2.styleTextColorSize(modelData.size * 13f, modelData.textColor, data, address, note)

        // 根据内容动态显示
        if (modelData.iscTitle()) {
            WatermarkUtils2.setTextAnimated(title, modelData.title, showWaterMark)
            title.visibility = View.VISIBLE
        } else title.visibility = View.GONE

        if (modelData.iscName()) {
            // Contact and remark show fixed label prefixes followed by the model's name and user,
            // and are hidden entirely when their flag is off.
            WatermarkUtils2.setTextAnimated(contact, "单位名称: ${modelData.name}", showWaterMark)
            contact.visibility = View.VISIBLE
        } else contact.visibility = View.GONE

        if (modelData.iscUser()) {
            WatermarkUtils2.setTextAnimated(remark, "工作人员: ${modelData.user}", showWaterMark)
            remark.visibility = View.VISIBLE
        } else remark.visibility = View.GONE

        if (modelData.iscDate()) {
            // With isMyWeek set, the date is followed by myWeek, otherwise by week, joined by one
            // space.
            if (modelData.isMyWeek) WatermarkUtils2.setTextAnimated(data, "${modelData.date} ${modelData.myWeek}", showWaterMark)
            else WatermarkUtils2.setTextAnimated(data, "${modelData.date} ${modelData.week}", showWaterMark)
            gData.visibility = View.VISIBLE
        } else gData.visibility = View.GONE

        if (modelData.iscAddress()) {
            WatermarkUtils2.setTextAnimated(address, modelData.address, showWaterMark)
            gAddress.visibility = View.VISIBLE
        } else gAddress.visibility = View.GONE

        // The note row is driven by the isNote property rather than an isc method as the other
        // rows are.
        if (modelData.isNote) {
            WatermarkUtils2.setTextAnimated(note, modelData.note, showWaterMark)
            gNote.visibility = View.VISIBLE
        } else gNote.visibility = View.GONE

        // 阴影
        WatermarkUtils2.setShadowWithResColor(3f, 3f, 3f, R.color.black, data, address, note)

        // The shadow call above gives only date, address and note a black shadow built from three
        // 3f values; title, contact and remark get none.
        MyApplication.isLocationReady = false
        modelData.setWatermark(false)
    }
}
