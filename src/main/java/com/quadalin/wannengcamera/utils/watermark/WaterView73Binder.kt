/*
 * Binds another watermark layout from a Water_73_Model, chosen the same way: the `saved` object,
 * else JSON under ConfigStore key "73", else a new model with init() run. The constructor scales
 * margins by getSize() and splits the weather string into a large temperature and a small weather
 * label. It fills time, week, date, address, author and remark, taking each view's visibility from
 * its flag, then tints the two icons and applies font and text sizes. A private applyMargins
 * helper sets all four margins on views inside a ConstraintLayout. Like the layout-4 binder, it
 * ends by clearing MyApplication.isLocationReady and calling setWatermark(false).
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_73_Model
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class WaterView73Binder(saved: Any?, view: View, animate: Boolean, setMyWeekFalse: Boolean) {
    var model: BaseWaterModel? = null

    init {
        val validModel = if (saved == null) {
            val json = ConfigStore.get().getString("73")
            if (json != null) {
                Gson().fromJson(json, Water_73_Model::class.java)
            } else {
                Water_73_Model().apply { init() }
            }
        } else {
            saved as Water_73_Model
        }
        model = validModel
        val watermarkUtils = WatermarkUtils.Companion
        watermarkUtils.initView(view)

        // With setMyWeekFalse set, the custom week text is switched off before binding, so the
        // week view below shows getWeek() instead of myWeek.
        if (setMyWeekFalse && validModel != null) validModel.isMyWeek = false

        // 获取所有视图引用
        val time = view.findViewById<TextView>(R.id.item_73_time)
        val week = view.findViewById<TextView>(R.id.item_73_week)
        val date = view.findViewById<TextView>(R.id.item_73_date)
        val address = view.findViewById<TextView>(R.id.item_73_address)
        val addressTag = view.findViewById<ImageView>(R.id.item_73_address_img)
        val author = view.findViewById<TextView>(R.id.item_73_author)
        val authorTag = view.findViewById<ImageView>(R.id.item_73_author_img)
        val remark = view.findViewById<TextView>(R.id.item_73_remark)
        val temperature = view.findViewById<TextView>(R.id.item_73_temperature)
        val weather = view.findViewById<TextView>(R.id.item_73_weather)

        watermarkUtils.applyMargins(temperature, validModel.getSize(), bottom = -5f, right = 5f)
        watermarkUtils.applyMargins(weather, validModel.getSize(), left = 3f)

        watermarkUtils.applyMargins(week, validModel.getSize(), left = 10f, right = 10f)

        // The private applyMargins takes top, bottom, start and end in that order, so the address
        // text gets top 3, bottom 3, left 8 and right 8, each times size.
        applyMargins(addressTag, validModel.getSize(), 3f, 0f, 0f, 0f)
        applyMargins(address, validModel.getSize(), 3f, 3f, 8f, 8f)

        applyMargins(authorTag, validModel.getSize(), 6f, 0f, 0f, 0f)
        applyMargins(author, validModel.getSize(), 3f, 0f, 7f, 7f)

        applyMargins(remark, validModel.getSize(), 3f, 0f, 0f, 0f)

        // The SIGN value from MyApplication and ℃ are stripped first; for example, "Cloudy 25℃"
        // with no SIGN becomes "Cloudy 25", which splits into weather "Cloudy" and temperature
        // "25°".
        val weatherModelSDKSource = validModel.weather
        val sign = MyApplication.init().SIGN
        val text = weatherModelSDKSource.replace(sign, "").replace("℃", "")
        com.blankj.utilcode.util.LogUtils.e("气温：$text")

        // Only text containing a space is split, with s[0] before the first space and s[1] after
        // it; without a space, neither view's text or size is set here.
        if (text.contains(" ")) {
            val s = text.split(" ")

            // The temperature is styled at 68 times size, far larger than any other view in this
            // layout.
            WatermarkUtils2.styleTextColorSize(
                68f * validModel.getSize(),
                validModel.getTextColor(),
                temperature
            )
            WatermarkUtils2.styleTextColorSize(
                12f * validModel.getSize(),
                validModel.getTextColor(),
                weather
            )

            temperature.text = "${s[1]}°"
            weather.text = s[0]
        }

        time.text = validModel.getTime()
        time.visibility = if (validModel.iscTime()) View.VISIBLE else View.GONE

        if (validModel.isMyWeek) {
            week.text = validModel.myWeek
        } else {
            week.text = validModel.getWeek()
        }

        // Only a 10-character date is shortened: subSequence(5, 10) keeps characters 5 to 9, so
        // "YYYY-MM-DD" gives "MM-DD"; any other length leaves the view's current text.
        if (validModel.getDate().length == 10) {
            date.text = validModel.getDate().subSequence(5, 10)
        }
        date.visibility = if (validModel.iscDate()) View.VISIBLE else View.GONE

        address.text = validModel.getAddress()
        address.visibility = if (validModel.iscAddress()) View.VISIBLE else View.GONE
        // Each icon uses the same flag as its text, so the icon and its text always appear and
        // hide together.
        addressTag.visibility = if (validModel.iscAddress()) View.VISIBLE else View.GONE

        author.text = validModel.getAuthor()
        author.visibility = if (validModel.getIscAuthor()) View.VISIBLE else View.GONE
        authorTag.visibility = if (validModel.getIscAuthor()) View.VISIBLE else View.GONE

        remark.text = validModel.getRemark()
        remark.visibility = if (validModel.getIscRemark()) View.VISIBLE else View.GONE

        // Both icons take the text colour; the two calls differ only in the fourth value, 14f for
        // the address icon and 8f for the author icon.
        watermarkUtils.tintIcons(
            validModel.getTextColor(), validModel.getSize(), 11f, 14f, addressTag
        )

        watermarkUtils.tintIcons(
            validModel.getTextColor(), validModel.getSize(), 11f, 8f, authorTag
        )

        // 应用字体
        WatermarkUtils2.applyFont(
            13,
            temperature,
            weather,
            author,
            remark,
            address,
            weather,
            time,
            date,
            week
        )
        WatermarkUtils2.styleTextColorSize(
            15f * validModel.getSize(),
            validModel.getTextColor(),
            week
        )
        WatermarkUtils2.styleTextColorSize(
            16f * validModel.getSize(),
            validModel.getTextColor(),
            time,
            date
        )
        WatermarkUtils2.styleTextColorSize(
            17f * validModel.getSize(),
            validModel.getTextColor(),
            weather
        )
        WatermarkUtils2.styleTextColorSize(
            10f * validModel.getSize(),
            validModel.getTextColor(),
            address,
            author,
            remark
        )

        // As in the layout-4 binder, these resets run after every bind regardless of the flags.
        MyApplication.isLocationReady = false
        validModel.setWatermark(false)
    }

    /**
     * The view's layoutParams must be ConstraintLayout.LayoutParams, or the cast throws. Each
     * margin is its value times size, passed through SizeUtils.dp2px. Assigning layoutParams back makes the
     * view apply the new margins.
     */
    private fun applyMargins(
        view: View, size: Float, top: Float, bottom: Float, start: Float, end: Float
    ) {
        // The start and end arguments are written to the physical left and right margins, not to
        // the start and end margins.
        val lp = view.layoutParams as ConstraintLayout.LayoutParams
        // For example, with size 2 and top 3, dp2px receives 6.
        lp.topMargin = com.blankj.utilcode.util.SizeUtils.dp2px(top * size)
        lp.bottomMargin = com.blankj.utilcode.util.SizeUtils.dp2px(bottom * size)
        lp.leftMargin = com.blankj.utilcode.util.SizeUtils.dp2px(start * size)
        lp.rightMargin = com.blankj.utilcode.util.SizeUtils.dp2px(end * size)
        view.layoutParams = lp
    }
}
