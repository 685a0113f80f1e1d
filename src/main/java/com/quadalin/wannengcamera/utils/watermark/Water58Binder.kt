/*
 * Binds either of two watermark layouts to its model inside the constructor, with the layout
 * picked by layoutId. watermark_template_58_1 uses Water_58_1_Model and the saved key "58.1"; any
 * other layout uses Water_58_Model and the key "58". The model comes from the caller, else from
 * saved JSON, else from a new instance that has been initialised. The rest of the binding is
 * shared and branches on the variant only for shadow, icon tint, week text and date-line size.
 * Sizes scale with m.size, except the mark icon, and the binding ends by clearing
 * MyApplication.isLocationReady and the model's watermark flag.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_58_1_Model
import com.quadalin.wannengcamera.info.waterModel.Water_58_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water58Binder(
    obj: Any?,
    view: View,
    layoutId: Int,
    setMyWeekFalse: Boolean,
) {

    /**
     * Set in init to the model that was bound; the binder keeps no other state.
     */
    var waterModel: BaseWaterModel? = null

    init {
        val helper = WatermarkUtils.Companion

        // layoutId alone chooses the variant, and a caller-supplied obj must then be of the
        // matching model class.
        val is_58_1 = layoutId == R.layout.watermark_template_58_1

        // Water_58_1_Model values are stored in this Water_58_Model variable, so the 58.1 model is
        // a subtype, and the shared code below works on both.
        var model: Water_58_Model? = null

        val cmodel: Water_58_Model?
        val clmodel: Water_58_1_Model?

        if (obj == null) {
            if (!is_58_1) {
                val string = ConfigStore.getInstance().getString("58")
                cmodel = if (string != null) {
                    Gson().fromJson(string, Water_58_Model::class.java)
                } else {
                    Water_58_Model().apply {
                        init()
                    }
                }
                model = cmodel
            } else {
                val string = ConfigStore.getInstance().getString("58.1")
                clmodel = if (string != null) {
                    Gson().fromJson(string, Water_58_1_Model::class.java)
                } else {
                    Water_58_1_Model().apply {
                        init()
                    }
                }
                model = clmodel
            }
        } else {
            // A non-null obj of the wrong class for the chosen layout makes these casts throw
            // ClassCastException.
            if (!is_58_1) {
                cmodel = obj as Water_58_Model
                model = cmodel
            } else {
                clmodel = obj as Water_58_1_Model
                model = clmodel
            }
        }

        helper.applyBaseStyle(view)

        model!!.let { m ->
            waterModel = m //传参
            if (setMyWeekFalse) {//用于取消当前传入的model中的mIsMyWeek，让日期默认显示
                m.isMyWeek = false
            }

            val dateView = view.findViewById<TextView>(R.id.item_58_date)
            val timeView = view.findViewById<TextView>(R.id.item_58_time)
            val signView = view.findViewById<TextView>(R.id.item_58_sign)

            val addressImg = view.findViewById<ImageView>(R.id.item_58_address_img)
            val signImg = view.findViewById<ImageView>(R.id.item_58_sign_img)

            val addressTv = view.findViewById<TextView>(R.id.item_58_address)
            val addressLinear = view.findViewById<LinearLayout>(R.id.linear_58_address)
            val signLinear = view.findViewById<LinearLayout>(R.id.linear_58_sign)
            val ivSign = view.findViewById<ImageView>(R.id.item_58_img)

            val rectView = view.findViewById<View>(R.id.view_58)
            val mainLinear = view.findViewById<LinearLayout>(R.id.linear_58)

            // The rectangle's corner radius (base 3) and its margins are scaled by m.size like
            // every other dimension here.
            helper.applyCornerRadius(rectView, m.size, 3)
            helper.applyMarginPadding(rectView, m.size, leftMargin = 3f, topMargin = 3f)
            helper.applyMarginPadding(mainLinear, m.size, rightMargin = 6f)

            //时间 日期
            helper.applyMarginPadding(timeView, m.size, topMargin = 1.5f, rightMargin = 10f)

            //地址 签名
            helper.applyMarginPadding(addressImg, m.size, rightMargin = 5f, bottomMargin = 5f)
            helper.applyMarginPadding(signImg, m.size, rightMargin = 5f, bottomMargin = 5f)

            //签名
            helper.applyMarginPadding(signLinear, m.size, leftMargin = 5f)

            //地址 签名 icon
            helper.applySize(addressImg, m.size, 15, 15)
            helper.applySize(signImg, m.size, 14, 14)

            // The mark drawable is picked by comparing m.mark with one fixed string; any other
            // value, including null, gives water_58_mark_false.
            ivSign.setImageResource(if (m.mark == "钉钉") R.mipmap.water_58_mark_true else R.mipmap.water_58_mark_false)

            // This icon is scaled by m.sceneWaterSize with a base of 45 by 17, not by m.size.
            helper.applyIconSize(m.sceneWaterSize, 45f, 17f, ivSign)

            // Visibility depends only on iscMark, whichever drawable was chosen.
            ivSign.visibility = if (m.iscMark) View.VISIBLE else View.GONE


            var finalWeekText =
                if (m.isMyWeek) m.myWeek else m.week //如果是is_58_1的话，就是""，要不然就是"周几"/"某某星期"

            // In the 58.1 variant the week text is cleared, so the date line becomes m.date
            // followed by a single trailing space.
            if (is_58_1) {
                WatermarkUtils2.setShadowWithResColor(
                    3f, 1f, 3f, R.color.black,
                    dateView, timeView, signView, addressTv
                )
                finalWeekText = ""
            } else {
                // Color.parseColor throws IllegalArgumentException when m.textColor cannot be
                // parsed; in the 58.1 variant the two icons keep their own colors and are not
                // tinted.
                addressImg.setColorFilter(Color.parseColor(m.textColor))
                signImg.setColorFilter(Color.parseColor(m.textColor))
            }

            // Only the date line's factor differs between variants: at size 2 it is 24 for 58.1
            // and 22 otherwise, while the time stays at 23 times the size.
            val dateSize = if (is_58_1) 12f else 11f

            WatermarkUtils2.styleTextColorSize(23 * m.size, m.textColor, dateView)
            WatermarkUtils2.styleTextColorSize(dateSize * m.size, m.textColor, timeView)

            WatermarkUtils2.styleTextColorSize(
                12 * m.size, m.textColor,
                addressTv, signView
            )

            // dateView follows iscTime() and shows m.time at the large size, while timeView
            // follows iscDate() and shows the date with the week text.
            dateView.visibility = if (m.iscTime()) View.VISIBLE else View.GONE
            timeView.visibility = if (m.iscDate()) View.VISIBLE else View.GONE
            dateView.text = m.time
            timeView.text = m.date + " " + finalWeekText
            addressTv.text = m.address
            // The sign name is shown only after it passes through fillNickname.
            signView.text = helper.fillNickname(m.signName)

            // Visibility is set on the containing rows, so each icon hides together with its text.
            signLinear.visibility = if (m.iscSignName) View.VISIBLE else View.GONE
            addressLinear.visibility = if (m.iscAddress()) View.VISIBLE else View.GONE

            // Both flags are cleared after binding, whichever variant was used.
            MyApplication.isLocationReady = false
            m.setWatermark(false)
        }
    }

}
