/*
 * Builds the 80 watermark by resolving a Water_80_Model and writing its title, date with week,
 * large time, address and mark onto a view that is already inflated. The model comes from info
 * when one is given, otherwise from JSON stored in ConfigStore under "80", otherwise from a new
 * instance after init(), and it is kept in model. Paddings, margins and text sizes are given with
 * mo.size, and each element's visibility follows its isc flag.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_80_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Watermark80Binder(info: Any?, view: View, isA: Boolean, setMyWeekFalse: Boolean) {

    var model: BaseWaterModel? = null

    init {
        var mo: Water_80_Model
        if (info == null) {
            val c = ConfigStore.getInstance().getString("80")
            if (c != null) {
                mo = Gson().fromJson(c, Water_80_Model::class.java)
            } else {
                mo = Water_80_Model()
                mo.init()
            }
        } else {
            // Any info that is not a Water_80_Model makes this cast throw ClassCastException.
            mo = info as Water_80_Model
        }
        val applyHelper = WatermarkUtils
        applyHelper.resetView(view)
        model = mo

//重置为不使用自定义星期
        if (setMyWeekFalse && model != null) {
            // This turns off the custom week on the model, so the date line below uses getWeek().
            mo.isMyWeek = false
        }
        val tv_80_title = view.findViewById<TextView>(R.id.item_80_title)
        val date = view.findViewById<TextView>(R.id.item_80_date)
        val time = view.findViewById<TextView>(R.id.item_80_time)
        val address = view.findViewById<TextView>(R.id.item_80_address)

        val linear_80 = view.findViewById<LinearLayout>(R.id.linear_80)
        val view_80 = view.findViewById<View>(R.id.view_80)

        applyHelper.setMargins(linear_80, mo.size, top = 5f, bottom = 5f)
        applyHelper.setMargins(address, mo.size, top = 3f)
        applyHelper.setMargins(view_80, mo.size, top = 4f, bottom = 4f, left = 7f, right = 7f)
        applyHelper.applyBorder(view_80, mo.size, 2)
        tv_80_title.text = mo.title
        tv_80_title.setTextColor(Color.parseColor(mo.textColor))
        WatermarkUtils2.styleTextColorSize(16.5f * mo.size, mo.textColor, tv_80_title)
        // This caps the title at the width of 13 of the measured glyph, using the paint after
        // styleTextColorSize has applied the scaled size, so it must stay below that call. For
        // example, a glyph 40 px wide gives a 520 px limit.
        tv_80_title.maxWidth = (tv_80_title.paint.measureText("哦") * 13).toInt()
        tv_80_title.visibility = if (mo.getIscTitle()) View.VISIBLE else View.GONE
        val pad: Int = SizeUtils.dp2px(mo.size * 3f)
        val pad_l_r: Int = SizeUtils.dp2px(mo.size * 10f)
        // Sides get dp2px(10 × size) and top and bottom get dp2px(3 × size); at size 1 that is 10
        // dp and 3 dp.
        tv_80_title.setPadding(pad_l_r, pad, pad_l_r, pad)

        if (mo.isMyWeek) {
            date.text = "${mo.getDate()} ${mo.myWeek}"
        } else {
            date.text = "${mo.getDate()} ${mo.getWeek()}"
        }

        date.setTextColor(Color.parseColor(mo.textColor))
        date.visibility = if (mo.iscDate()) View.VISIBLE else View.GONE
        time.text = mo.time
        WatermarkUtils2.styleTextColorSize(31.5f * mo.size, mo.textColor, time)
        time.visibility = if (mo.iscTime()) View.VISIBLE else View.GONE
        address.text = mo.address
        address.setTextColor(Color.parseColor(mo.textColor))
        address.visibility = if (mo.iscAddress()) View.VISIBLE else View.GONE
        // Date and address get their scaled size of 14 here, after their colors were already set
        // above.
        WatermarkUtils2.styleTextColorSize(14f * mo.size, mo.textColor, date, address)
        WatermarkUtils2.setShadowWithColor(1f, 1f, 1f, "#535353", tv_80_title, time)
        applyHelper.applyMark(view, mo.mark, mo.iscMark, mo.size)

        // As in the other binders, both resets run last, once every view has been filled.
        MyApplication.isLocationReady = false
        mo.setWatermark(false)
    }

}
