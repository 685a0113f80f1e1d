/*
 * Binds a Water_72_Model to an inflated watermark view, doing all of the work in the constructor
 * of Water72Binder. The model is taken from savedModel when one is given. Otherwise it is parsed
 * from JSON stored under key "72", and failing that a new model is created and initialised. The
 * constructor scales margins, insets, paddings and text sizes by model.size. It then fills the
 * title, time, address and remark rows and shows or hides each row from its matching flag. After
 * that it applies the shared text styling and the mark overlay. Resetting
 * MyApplication.isLocationReady and calling setWatermark(false) come last, after every read of the
 * model.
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
import com.quadalin.wannengcamera.info.waterModel.Water_72_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.google.gson.Gson

@SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
class Water72Binder(savedModel: Any?, view: View, force: Boolean, twoBind: Boolean) {

    /**
     * Typed as BaseWaterModel so callers can hold it without knowing the template, but once
     * construction succeeds it refers to the Water_72_Model bound below.
     */
    var model: BaseWaterModel? = null


    init {
        // A non-null savedModel wins over stored config. Only when nothing is stored under "72" is
        // a fresh model built, and init() is called on it before use.
        val bind = savedModel ?: run {
            val string = ConfigStore.instance().getString("72")
            if (string != null) {
                Gson().fromJson(string, Water_72_Model::class.java)
            } else {
                val model = Water_72_Model()
                model.init()
                model
            }
        }

        // Throws ClassCastException if savedModel is any other type, so callers must pass a
        // Water_72_Model or null.
        val water_72_model = bind as Water_72_Model

        WatermarkUtils.applyLayout(view)
        model = water_72_model
        // This changes the model object itself, not just this render, so the time row below uses
        // getWeek() instead of myWeek, and the flag stays off for any later bind of the same
        // model.
        if (twoBind) {
            water_72_model.isMyWeek = false
        }

        val aloneViewImg2 = view.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.bindImage(aloneViewImg2, water_72_model)

        val item72title1 = view.findViewById<TextView>(R.id.item_72_title1)
        val item72title2 = view.findViewById<TextView>(R.id.item_72_title2)
        val item72time = view.findViewById<TextView>(R.id.item_72_time)
        val item72Address = view.findViewById<TextView>(R.id.item_72_address)
        val item72Remark = view.findViewById<TextView>(R.id.item_72_remark)
        val item72View = view.findViewById<View>(R.id.item_72_view)

        val linear72 = view.findViewById<LinearLayout>(R.id.linear_72)
        val linearView = view.findViewById<View>(R.id.linear_view)
        val view72Bottom = view.findViewById<View>(R.id.view_72_bottom)
        val view72 = view.findViewById<View>(R.id.view_72)
        val linear72Bottom = view.findViewById<LinearLayout>(R.id.linear_72_bottom)

        WatermarkUtils.applyInset(view72, water_72_model.size, height = 2)
        WatermarkUtils.applyInset(view72Bottom, water_72_model.size, height = 2)
        WatermarkUtils.applyInset(item72View, water_72_model.size, height = 7)
        WatermarkUtils.applyInset(linearView, water_72_model.size, 1)
        WatermarkUtils.applyDimens(view72, water_72_model.size, top = 5f)
        WatermarkUtils.applyDimens(item72title2, water_72_model.size, top = 5f)
        WatermarkUtils.applyDimens(linear72, water_72_model.size, left = 10f, right = 10f)
        WatermarkUtils.applyDimens(view72Bottom, water_72_model.size, top = 5f, bottom = 5f)
        WatermarkUtils.applyDimens(linearView, water_72_model.size, top = 2f, bottom = 5f, left = 12f, right = 12f)
        WatermarkUtils.applyDimens(linear72Bottom, water_72_model.size, top = 3f, left = 10f, right = 10f)

        // The top padding is 3 dp per size unit, so size 2 gives SizeUtils.dp2px(6f).
        linear72.setPadding(0, SizeUtils.dp2px(water_72_model.size * 3f), 0, 0)

        // --- Layout Logic ---
        item72View.visibility = if (water_72_model.iscRemark) View.VISIBLE else View.GONE

        // When the remark row is shown, the top margin is zero (-SizeUtils.dp2px(0f) is 0). Otherwise it is
        // SizeUtils.dp2px(size * 5f), with size 2 giving SizeUtils.dp2px(10f).
        val linear72LayoutParams = linear72.layoutParams as LinearLayout.LayoutParams
        // The left and right margins are 10 dp per size unit, so size 2 gives SizeUtils.dp2px(20f)
        // on each side.
        linear72LayoutParams.setMargins(
            SizeUtils.dp2px(water_72_model.size * 10f),
            if (water_72_model.iscRemark) -SizeUtils.dp2px(0f) else SizeUtils.dp2px(water_72_model.size * 5f),
            SizeUtils.dp2px(water_72_model.size * 10f),
            0
        )
        // Assigning the params back makes the view request a new layout, so the edited margins are
        // applied.
        linear72.layoutParams = linear72LayoutParams


        // --- Data Binding ---
        item72title1.text = water_72_model.getTitle1()
        item72title1.visibility = if (water_72_model.iscTitle1) View.VISIBLE else View.GONE
        // TextView.setTextSize(float) takes sp, so size 2 gives 27sp. item72title1 is not passed
        // to the shared styling below, so this call sets its size.
        item72title1.setTextSize(water_72_model.size * 13.5f)

        item72title2.text = water_72_model.getTitle2()
        item72title2.visibility = if (water_72_model.iscTitle2) View.VISIBLE else View.GONE
        item72title2.setTextColor(Color.parseColor(water_72_model.getTextColor()))

        // isMyWeek picks the stored myWeek text over getWeek(). The date and time flags choose the
        // pattern: both on gives date, week, time; time only gives week, time; date only gives
        // date, week. With both off no branch runs, the earlier text is kept, and the row is
        // hidden below.
        if (water_72_model.isMyWeek) {
            if (water_72_model.iscTime() && water_72_model.iscDate()) {
                item72time.text = water_72_model.getDate() + " " + water_72_model.myWeek + " " + water_72_model.getTime()
            } else if (water_72_model.iscTime() && !water_72_model.iscDate()) {
                item72time.text = water_72_model.myWeek + " " + water_72_model.getTime()
            } else if (!water_72_model.iscTime() && water_72_model.iscDate()) {
                item72time.text = water_72_model.getDate() + " " + water_72_model.myWeek
            }
        } else {
            if (water_72_model.iscTime() && water_72_model.iscDate()) {
                item72time.text = water_72_model.getDate() + " " + water_72_model.getWeek() + " " + water_72_model.getTime()
            } else if (water_72_model.iscTime() && !water_72_model.iscDate()) {
                item72time.text = water_72_model.getWeek() + " " + water_72_model.getTime()
            } else if (!water_72_model.iscTime() && water_72_model.iscDate()) {
                item72time.text = water_72_model.getDate() + " " + water_72_model.getWeek()
            }
        }
        item72time.visibility = if (water_72_model.iscTime() || water_72_model.iscDate()) View.VISIBLE else View.GONE

        item72Address.text = water_72_model.getAddress()
        item72Address.visibility = if (water_72_model.iscAddress()) View.VISIBLE else View.GONE

        item72Remark.text = water_72_model.getRemark()
        item72Remark.visibility = if (water_72_model.iscRemark) View.VISIBLE else View.GONE

        // --- Style Application ---
        val fontSize = water_72_model.size * 13.5f
        val textColor = water_72_model.getTextColor()
        // getTextColor() must be non-null here, or !! throws NullPointerException. The same string
        // already went through Color.parseColor for title2, which throws IllegalArgumentException
        // if it is malformed.
        WatermarkUtils2.styleTextColorSize(fontSize, textColor!!, item72title2, item72time, item72Address, item72Remark)
        WatermarkUtils2.applyShadowLarge(item72title2, item72time, item72Address, item72Remark)
        // --- Watermark Logic ---
        WatermarkUtils.applyMarkOverlay(view, water_72_model.getMark(), water_72_model.iscMark, water_72_model.size)

        // These resets come after every getter above has read the model.
        MyApplication.isLocationReady = false
        water_72_model.setWatermark(false)
    }
}
