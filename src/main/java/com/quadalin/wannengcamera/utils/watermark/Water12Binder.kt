/*
 * Binds one watermark layout to a Water_12_Model, all inside the constructor. The model comes from
 * the caller, else from JSON saved under key "12", else from a new instance that has been
 * initialised. The root view gets the base style. Each child's margins and sizes are then scaled
 * by the model's size factor. Each row is shown or hidden by its own model flag, and its text is
 * written through setTextAnimated with the isA flag. Text color and size are applied after the
 * texts, and the binding ends by clearing MyApplication.isLocationReady and the model's watermark
 * flag.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_12_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

class Water12Binder(
    obj: Any?,
    view: View,
    isA: Boolean,
    setMyWeekFalse: Boolean,
) {

    /**
     * Set in init to the model the view was bound to, so callers can read back the same instance;
     * the binder keeps no other state.
     */
    var waterModel: BaseWaterModel? = null

    init {
        // A non-null obj must be a Water_12_Model, because any other type makes this cast throw
        // ClassCastException; a null obj falls back to the saved settings.
        val model = obj?.let { it as Water_12_Model } ?: run {
            val string = ConfigStore.getInstance().getString("12")
            if (string != null) {
                Gson().fromJson(
                    string,
                    Water_12_Model::class.java
                )
            } else {
                // When nothing is saved, init() runs on the new model before any of its fields are
                // read below.
                Water_12_Model().apply {
                    init()
                }
            }
        }

        val helper = WatermarkUtils.Companion

        helper.applyBaseStyle(view)

        model.let { m ->
            waterModel = m //传参

            // Clearing isMyWeek here, before the date row is built, makes that row use m.week
            // instead of m.myWeek.
            if (setMyWeekFalse) {
                m.isMyWeek = false
            }
            val titleView = view.findViewById<TextView>(R.id.title)

            val linearBg = view.findViewById<LinearLayout>(R.id.linear_12)

            val sign = view.findViewById<View>(R.id.view_12)
            val address = view.findViewById<TextView>(R.id.address)
            val content1 = view.findViewById<TextView>(R.id.content1)
            val content2 = view.findViewById<TextView>(R.id.content2)
            val content3 = view.findViewById<TextView>(R.id.content3)
            val content4 = view.findViewById<TextView>(R.id.content4)
            val remark = view.findViewById<TextView>(R.id.remark)

            // Margins, view sizes and the icon size are all passed as base values together with
            // m.size, so one size factor enlarges the whole watermark evenly.
            helper.applyMarginPadding(titleView, m.size, rightMargin = 9f)

            helper.applyMarginPadding(linearBg, m.size, leftMargin = 8f)
            // The sign view gets base dimensions 2 and 14, which are scaled by m.size in the same
            // way as the margins.
            helper.applySize(sign, m.size, 2, 14)
            helper.applyMarginPadding(sign, m.size, bottomMargin = 10f, rightMargin = 10f)

            setContentMargins(
                m.size, address, content1,
                content2, content3,
                content4, remark
            )

            //标题
            if (m.iscTitle()) {
                // setTextSize(float) takes sp, so a size of 1.5 gives a 21sp title; the title is
                // the only text sized here rather than in the styleTextColorSize calls below.
                titleView.setTextSize(14 * m.size)
                titleView.visibility = View.VISIBLE
                WatermarkUtils2.setTextAnimated(titleView,m.title,isA)
            } else {
                titleView.visibility = View.GONE
            }

            //时间
            val timeView = view.findViewById<TextView>(R.id.time)
            if (m.iscTime()) {
                timeView.visibility = View.VISIBLE
                WatermarkUtils2.setTextAnimated(timeView,m.time,isA)
            } else {
                timeView.visibility = View.GONE
            }

            //日期
            val dateView = view.findViewById<TextView>(R.id.date)
            if (m.iscDate()) {
                dateView.visibility = View.VISIBLE
                // The date and the chosen week string are joined by a tab character, with the date
                // always first.
                if (m.isMyWeek) {
                    WatermarkUtils2.setTextAnimated(dateView,m.date + "\t" + m.myWeek,isA)
                } else {
                    WatermarkUtils2.setTextAnimated(dateView,m.date + "\t" + m.week,isA)
                }
            } else {
                dateView.visibility = View.GONE
            }

            //地址
            if (m.iscAddress()) {
                address.visibility = View.VISIBLE
                // The address row uses a fixed label, while the content rows below build their
                // label from key1 to key4 followed by the same full-width colon.
                WatermarkUtils2.setTextAnimated(address,"地　　址：" + m.address,isA)
            } else {
                address.visibility = View.GONE
            }

            //内容1
            if (m.iscContent1()) {
                content1.visibility = View.VISIBLE
                WatermarkUtils2.setTextAnimated(content1,m.key1 + "：" + m.content1,isA)
            } else {
                content1.visibility = View.GONE
            }

            //内容2
            if (m.iscContent2()) {
                content2.visibility = View.VISIBLE
                WatermarkUtils2.setTextAnimated(content2,m.key2 + "：" + m.content2,isA)
            } else {
                content2.visibility = View.GONE
            }

            //内容3
            if (m.iscContent3()) {
                content3.visibility = View.VISIBLE
                WatermarkUtils2.setTextAnimated(content3,m.key3 + "：" + m.content3,isA)
            } else {
                content3.visibility = View.GONE
            }

            //内容4
            if (m.iscContent4()) {
                content4.visibility = View.VISIBLE
                WatermarkUtils2.setTextAnimated(content4,m.key4 + "：" + m.content4,isA)
            } else {
                content4.visibility = View.GONE
            }

            //备注
            if (m.iscRemark()) {
                remark.visibility = View.VISIBLE
                // alignTitle receives the remark title together with two ideographic spaces
                // (U+3000), and its result is followed by the full-width colon used on the other
                // rows.
                val remarkTitle = m.remarkTitle
                WatermarkUtils2.setTextAnimated(
                    remark,
                    WatermarkUtils2.alignTitle(remarkTitle, "\u3000\u3000") + "：" + m.remark,
                    isA
                )
            } else {
                remark.visibility = View.GONE
            }

            val iconView = view.findViewById<ImageView>(R.id.item_12_img)

            // Time and date use 15 times the size, and the detail rows use 12 times the size; at
            // size 1.5 that gives 22.5 and 18, both in m.textColor.
            WatermarkUtils2.styleTextColorSize(
                15 * m.size, m.textColor,
                timeView, dateView
            )

            WatermarkUtils2.styleTextColorSize(
                12 * m.size, m.textColor,
                address, content1,
                content2, content3,
                content4, remark
            )

            // The item_12_img icon starts from a base of 30 by 30 and is scaled by m.size.
            helper.applyIconSize(m.size, 30f, 30f, iconView)

            // Both flags are cleared once the view is filled, whichever rows were shown.
            MyApplication.isLocationReady = false
            m.setWatermark(false)
        }
    }

    // Left and top margins of each row scale with the watermark size
    private fun setContentMargins(size: Float, vararg views: View) {
        for (view in views) {
            // Every view passed in must carry LinearLayout.LayoutParams, which means it sits in a
            // LinearLayout; otherwise this cast throws ClassCastException.
            val params = view.layoutParams as LinearLayout.LayoutParams
            // With size 1.5, the left margin is SizeUtils.dp2px(4.5f) and the top margin is SizeUtils.dp2px(3f).
            params.leftMargin = SizeUtils.dp2px(3 * size)
            params.topMargin = SizeUtils.dp2px(2 * size)
            // Assigning the params back, rather than only changing their fields, makes the view
            // request a new layout with the changed margins.
            view.layoutParams = params
        }
    }
}
