/*
 * Builds the 57-family watermark (the base layout and the 57.1 and 57.2 layouts) by resolving a
 * Water_57_Model and writing its values onto a view that is already inflated. The model comes from
 * the caller's info if one is given. Otherwise it comes from JSON saved in ConfigStore under the
 * layout's key, or else from a new instance after init(), and the result is kept in model. Text
 * sizes, paddings and margins are given with mo.size, and each element's visibility follows the
 * model's isc flags. The nested TitleTextAdapter fills the recycler with title/value rows from
 * DataUtils, and a one-shot layout listener copies the same rows into the list shared through
 * WatermarkUtils2.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_57_1_Model
import com.quadalin.wannengcamera.info.waterModel.Water_57_2_Model
import com.quadalin.wannengcamera.info.waterModel.Water_57_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Watermark57Binder(info: Any?, layoutId: Int, view: View, isA: Boolean, setMyWeekFalse: Boolean) {

    var model: BaseWaterModel? = null

    init {
        var mo: Water_57_Model
        var type = 0
        // With no model supplied, the layout id picks both the config key and the subtype. For
        // example, watermark_template_57_2 gives key "57.2", type 2 and a Water_57_2_Model, and
        // any other layout gives key "57" and type 0.
        if (info == null) {
            var str = "57"
            mo = when (layoutId) {
                R.layout.watermark_template_57_1 -> {
                    str += ".1"
                    type = 1
                    Water_57_1_Model()
                }
                R.layout.watermark_template_57_2 -> {
                    str += ".2"
                    type = 2
                    Water_57_2_Model()
                }
                else -> Water_57_Model()
            }
            val c = ConfigStore.getInstance().getString(str)
            // Saved JSON takes precedence over defaults and is parsed into the class that matches
            // type; init() runs only when nothing is stored under the key.
            if (c != null) {
                var cls: Class<*> =
                    when (type) {
                        1 -> Water_57_1_Model::class.java
                        2 -> Water_57_2_Model::class.java
                        else -> Water_57_Model::class.java
                    }
                mo = Gson().fromJson(c, cls) as Water_57_Model
            } else {
                mo.init()
            }
        } else {
            // A supplied info is cast to the layout's subtype, so a model of another variant
            // throws ClassCastException. type is still set so that the title background matches
            // the layout.
            mo = when (layoutId) {
                R.layout.watermark_template_57_1 -> {
                    type = 1
                    info as Water_57_1_Model
                }
                R.layout.watermark_template_57_2 -> {
                    type = 2
                    info as Water_57_2_Model
                }
                else -> info as Water_57_Model

            }
        }
        val applyHelper = WatermarkUtils
        applyHelper.resetView(view)
        model = mo
//重置为不使用自定义星期
        if (setMyWeekFalse && model != null) {
            // This switches off the custom week on the model itself, so the time line below falls
            // back to getWeek().
            mo.isMyWeek = false
        }
        val tv_title = view.findViewById<TextView>(R.id.item_57_title)
        when (type) {
            1 -> tv_title.setBackgroundResource(R.drawable.water_57_1_title_bg)
            2 -> tv_title.setBackgroundResource(R.drawable.water_57_2_title_bg)
            else -> tv_title.setBackgroundResource(R.drawable.water_57_title_bg)
        }
        tv_title.text = mo.title
        tv_title.visibility = if (mo.getIscTitle()) View.VISIBLE else View.GONE


        val date = view.findViewById<TextView>(R.id.item_57_date)
        val time = view.findViewById<TextView>(R.id.item_57_time)
        val address = view.findViewById<TextView>(R.id.item_57_address)
        val img = view.findViewById<ImageView>(R.id.item_57_img) //位置图片

        val item_57_photo = view.findViewById<TextView>(R.id.item_57_photo)
        val recycler_57 = view.findViewById<RecyclerView>(R.id.recycler_57)
        val linear_57 = view.findViewById<LinearLayout>(R.id.linear_57)
        val linear_57_address = view.findViewById<LinearLayout>(R.id.linear_57_address)
        val view_57_1 = view.findViewById<View>(R.id.view_57_1)
        val view_57_2 = view.findViewById<View>(R.id.view_57_2)

        //设置距离
        WatermarkUtils2.styleTextColorSize(15f * mo.size, mo.textColor, tv_title)
        // Vertical title padding scales with size; for example, size 1.5 gives dp2px(10.5) pixels
        // above and below.
        val pad: Int = SizeUtils.dp2px(mo.size * 7f)
        tv_title.setPadding(0, pad, 0, pad)

        applyHelper.setMargins(linear_57, mo.size, top = 8f)
        applyHelper.setMargins(date, mo.size, left = 10f)
        applyHelper.setMargins(time, mo.size, left = 5f)
        applyHelper.setMargins(item_57_photo, mo.size, left = 12f)
        applyHelper.setMargins(linear_57_address, mo.size, top = 2f, left = 12f, right = 12f)
        applyHelper.setMargins(img, mo.size, top = 1f)
        applyHelper.setMargins(address, mo.size, left = 3f)
        applyHelper.setMargins(recycler_57, mo.size, left = 10f, right = 10f)

        applyHelper.applyBorder(view_57_1, mo.size, height = 1)
        applyHelper.applyBorder(view_57_2, mo.size, height = 1)
        applyHelper.setMargins(view_57_1, mo.size, top = 5f, bottom = 5f, left = 12f, right = 12f)
        applyHelper.setMargins(view_57_2, mo.size, top = 5f, bottom = 5f, left = 12f, right = 12f)

        WatermarkUtils2.styleTextColorSize(17f * mo.size, mo.textColor, date)
        WatermarkUtils2.styleTextColorSize(10f * mo.size, mo.textColor, time, address)
        // The photographer label keeps a fixed grey, while the other text follows mo.textColor.
        WatermarkUtils2.styleTextColorSize(10f * mo.size, "#BBBBBB", item_57_photo)

        WatermarkUtils2.applyShadowLarge(date, time, address)
        applyHelper.setImageStyle(img, mo.textColor, mo.size, 9f, 10.5f)

        // The view ids are the opposite of their content: item_57_date shows getTime() and is
        // gated by iscTime, while item_57_time shows the date plus the week and is gated by
        // iscDate.
        date.visibility = if (mo.iscTime()) View.VISIBLE else View.GONE
        time.visibility = if (mo.iscDate()) View.VISIBLE else View.GONE
        address.visibility = if (mo.iscAddress()) View.VISIBLE else View.GONE
        // The pin image uses the address flag, so the icon appears only together with the address.
        img.visibility = if (mo.iscAddress()) View.VISIBLE else View.GONE
        item_57_photo.visibility = if (mo.getIscPhotoGraphedPeople()) View.VISIBLE else View.GONE
        date.text = mo.getTime()
        // The week after the date is either the user's own myWeek text or the computed getWeek().
        if (mo.isMyWeek) {
            time.text = "${mo.getDate()} ${mo.myWeek}"
        } else {
            time.text = "${mo.getDate()} ${mo.getWeek()}"
        }

        item_57_photo.text = "拍照人 ：" + applyHelper.fillNickname(mo.photoGraphedPeople)
        address.text = mo.address

        // This list is built once for the adapter; the listener below builds a separate copy for
        // the shared list.
        val list = DataUtils.getTitleTextInfoList(model)
        val adapter = TitleTextAdapter(mo, layoutId, list)
        recycler_57.adapter = adapter
        // The listener runs after the first layout pass. It clears the list shared through
        // WatermarkUtils2.getTitleTextList(), refills it from a fresh build for model, and then
        // unregisters itself so that later layouts do not rebuild it.
        recycler_57.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                WatermarkUtils2.getTitleTextList().clear()
                val build = DataUtils.getTitleTextInfoList(model)
                WatermarkUtils2.getTitleTextList().addAll(build)
                recycler_57.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // Both resets run at the end of every bind, after all the views have been filled.
        MyApplication.isLocationReady = false
        mo.setWatermark(false)

    }

    /**
     * type receives the binder's layoutId, which getIndexText combines with each row's adapter
     * position.
     */
    class TitleTextAdapter(val model: Water_57_Model, val type: Int, val newList: ArrayList<TitleTextInfo>) :
        c_2<TitleTextInfo, e_2>(R.layout.item_title_text, newList) {

        /**
         * Styles one row as a grey title with an index suffix. The value is shown in white, or,
         * when it is null or empty, the field is left empty with a grey 请输入 hint at the same
         * scaled size.
         */
        override fun B(helper: e_2, item: TitleTextInfo?) {
            val value = helper.Q<TextView>(R.id.value)
            val title1 = helper.Q<TextView>(R.id.title)
            val applyHelper = WatermarkUtils

            applyHelper.setMargins(value, model.size, left = 5f)
            WatermarkUtils2.styleTextColorSize(10f * model.size, "#BBBBBB", title1)

            val pad: Int = SizeUtils.dp2px(model.size * 2f)
            helper.itemView.setPadding(0, pad, 0, pad)

            // A null item still renders, and the string template prints null as its title.
            title1.text = "${item?.title} :${applyHelper.getIndexText(type, helper.adapterPosition)}"
            if (item?.value.isNullOrEmpty()) {
                // The text is cleared first, so a recycled row that held a value shows the hint
                // instead of stale text.
                value.text = ""
                value.hint = "请输入"
                value.textSize = 10f * model.size
                value.setHintTextColor(Color.parseColor("#BBBBBB"))
            } else {
                value.text = item?.value
                WatermarkUtils2.styleTextColorSize(10f * model.size, "#FFFFFF", value)
            }
        }
    }
}
