/*
 * Binds a Water_106_Model to a watermark layout, all inside the WaterMark106View constructor. The
 * model comes from the caller, from JSON stored in ConfigStore under "106", or from a new
 * instance. It is kept in the model property once WatermarkUtils.prepareView has run on the root.
 * model.size scales every padding, margin and text size, and the model's show flags switch each
 * text line and the picture block between VISIBLE and GONE. Construction ends by clearing
 * MyApplication.isLocationReady and the model's watermark flag.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_106_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class WaterMark106View(m_: Any?, markView: View) {
    //修改函数说明:	m_ 输入是否有model
    var model: BaseWaterModel? = null
    /**
     * A null m_ loads the JSON stored under key "106", or else a new Water_106_Model filled by init(). A
     * non-null m_ of another type throws ClassCastException.
     */
    init {
        var model: Water_106_Model
        if (m_ == null) {
            val record = ConfigStore.getInstance().getString("106")
            if (record != null) {
                // A stored record is used as Gson rebuilds it; init() is called only on the newly
                // created model, never on this one.
                model = Gson().fromJson(record, Water_106_Model::class.java)
            } else {
                 model = Water_106_Model().apply { init() }
            }
        } else {
            model = m_ as Water_106_Model
        }
        val watermarkUtils = WatermarkUtils
        // prepareView runs on the root before any child view is looked up or styled below.
        watermarkUtils.prepareView(markView)
        this.model = model

        val v106LinearLayoutW = markView.findViewById<LinearLayout>(R.id.linear_106_width)
        val v106LinearLayout = markView.findViewById<LinearLayout>(R.id.linear_106)
        val v106LinearLayoutTop = markView.findViewById<LinearLayout>(R.id.linear_106_top)
        val v106LinearLayoutBottom = markView.findViewById<LinearLayout>(R.id.linear_106_bottom)
        //修改函数说明:	定义padding
        val padding = SizeUtils.dp2px(model.size * 3)
        val padding7 = SizeUtils.dp2px(model.size * 7)
        val padding12 = SizeUtils.dp2px(model.size * 12)
        // Paddings scale linearly with model.size: at size 1.5, linear_106_width gets 18dp left
        // and right and 10.5dp top and bottom, and linear_106 gets 4.5dp on every side, each
        // converted to pixels by dp2px.
        v106LinearLayoutW.setPadding(padding12, padding7, padding12, padding7)
        watermarkUtils.setRoundCorner(v106LinearLayout, model.size, radius = 50)

        v106LinearLayout.setPadding(padding, padding, padding, padding)
        watermarkUtils.setLayoutMargin(v106LinearLayoutTop, model.size, marginTop = 2f)
        watermarkUtils.setLayoutMargin(v106LinearLayoutBottom, model.size, marginBottom = 10f)
        // A false isShowPic collapses the whole linear_106 block with GONE, so its padding and
        // rounded background take no space.
        v106LinearLayout.visibility = (if (model.isShowPic) VISIBLE else GONE)

        val v106ImageView = markView.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.bindImage(v106ImageView, model)
        //修改函数说明:	内容开始

        val v106TextTime = markView.findViewById<TextView>(R.id.item_106_time)
        val v106TextDate = markView.findViewById<TextView>(R.id.item_106_date)
        val v106TextWeek = markView.findViewById<TextView>(R.id.item_106_week)
        val v106TextAddress = markView.findViewById<TextView>(R.id.item_106_address)
        val v106TextCustom1 = markView.findViewById<TextView>(R.id.item_106_custom1)
        val v106TextCustom2 = markView.findViewById<TextView>(R.id.item_106_custom2)
        val v106TextCustome3 = markView.findViewById<TextView>(R.id.item_106_custom3)
        // Text sizes come in three tiers of model.size: 30 for the time, 13 for date and week, and
        // 11 for address and the three custom lines. Size 1.0 gives 30, 13 and 11, and size 2.0
        // doubles each. All tiers use the same textColor.
        val mContentSize106: Float = model.size * 30
        val mContentColor106: String = model.textColor
        WatermarkUtils2.styleTextColorSize(
            mContentSize106,
            mContentColor106, v106TextTime
        )
        val mContentSize106_d: Float = model.size * 13
        val mContentColor106_d: String = model.textColor

        WatermarkUtils2.styleTextColorSize(
            mContentSize106_d,
            mContentColor106_d, v106TextDate, v106TextWeek
        )
        val mContentSize106_a: Float = model.size * 11
        val mContentColor106_a: String = model.textColor

        WatermarkUtils2.styleTextColorSize(
            mContentSize106_a,
            mContentColor106_a,
            v106TextAddress, v106TextCustom1, v106TextCustom2, v106TextCustome3
        )

        // Font 18 goes only to time and date; week, address and the custom lines keep whatever
        // font they already have.
        WatermarkUtils2.applyFont(18, v106TextTime, v106TextDate)


        v106TextTime.text = model.time
        v106TextTime.visibility = (if (model.iscTime()) VISIBLE else GONE)
        v106TextDate.text = model.date
        v106TextDate.visibility = (if (model.iscDate()) VISIBLE else GONE)
        // The week line shows myWeek when isMyWeek is set and week otherwise. Its visibility
        // follows iscDate, so date and week always appear or vanish together.
        v106TextWeek.text = if (model.isMyWeek) model.myWeek else model.week
        v106TextWeek.visibility = (if (model.iscDate()) VISIBLE else GONE)
        v106TextAddress.text = model.address
        v106TextAddress.visibility = (if (model.iscAddress()) VISIBLE else GONE)
        v106TextCustom1.text = model.custom1
        v106TextCustom1.visibility = (if (model.isCustom1) VISIBLE else GONE)
        v106TextCustom2.text = model.custom2
        v106TextCustom2.visibility = (if (model.isCustom2) VISIBLE else GONE)
        v106TextCustome3.text = model.custom3
        v106TextCustome3.visibility = (if (model.isCustom3) VISIBLE else GONE)

        // Both flags are cleared at the end of every construction, after all views are bound,
        // whichever source supplied the model.
        MyApplication.isLocationReady = false
        model.watermark = false
    }

}
