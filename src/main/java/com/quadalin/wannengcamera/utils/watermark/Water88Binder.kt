/*
 * Binds a Water_88_Model onto an inflated watermark view, all inside the constructor. The view
 * holds a rotating compass dial, time, date, week and a heading title, plus a RecyclerView of info
 * rows. The model source follows the same order as the other binders: the caller's object, then
 * JSON under key "88" in ConfigStore, then an init()ed default. The binder shares state with
 * WatermarkUtils2. If the current model there is not a Water_88_Model, it replaces it and empties
 * titleTextList. After the recycler's first layout, it refills titleTextList from the bound model.
 * The nested adapter renders each TitleTextInfo row with sizes and colours taken from the same
 * model.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_88_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water88Binder(data: Any?, view: View, flag: Boolean, isOutSide: Boolean) {

    var waterModel: BaseWaterModel? = null

    init {
        val water88Model: Water_88_Model
        // Without a model, fall back to the stored settings, else to defaults
        if (data == null) {
            val json = ConfigStore.getInstance().getString("88")
            if (json != null) {
                water88Model = Gson().fromJson(json, Water_88_Model::class.java)
            } else {
                water88Model = Water_88_Model().apply {
                    init()
                }
            }
        } else {
            water88Model = data as Water_88_Model

        }
        WatermarkUtils.initWaterView(view)

        waterModel = water88Model
        // When isOutSide is set, isMyWeek is forced false, so the standard week text is shown
        // instead of the custom one. When data was passed, this changes the caller's own object,
        // since the cast keeps the same reference.
        if (isOutSide && waterModel != null) {
            (waterModel as Water_88_Model).isMyWeek = false
        }
        // The shared list is reset only when switching from another watermark type. A second 88
        // bind leaves the earlier Water_88_Model in currentWaterModel and the list untouched until
        // the layout listener below runs.
        if (WatermarkUtils2.currentWaterModel !is Water_88_Model) {
            WatermarkUtils2.currentWaterModel = water88Model
            WatermarkUtils2.titleTextList.clear()

        }

        val item88Title = view.findViewById<TextView>(R.id.item_88_title)
        val item88Time = view.findViewById<TextView>(R.id.item_88_time)
        val item88Date = view.findViewById<TextView>(R.id.item_88_date)
        val item88Week = view.findViewById<TextView>(R.id.item_88_week)
        val item88Img = view.findViewById<ImageView>(R.id.item_88_img)
        val item88Pan = view.findViewById<ImageView>(R.id.item_88_pan)
        val item88Line = view.findViewById<ImageView>(R.id.item_88_line)
        val linear88Bg = view.findViewById<LinearLayout>(R.id.linear_88_bg)
        val lineView88 = view.findViewById<View>(R.id.line_view_88)
        val linear88Line = view.findViewById<LinearLayout>(R.id.linear_88_line)
        val rlBg = view.findViewById<RelativeLayout>(R.id.rl_bg)

        rlBg.visibility = if (water88Model.isCompass()) View.VISIBLE else View.GONE


        // At size 1.0 this gives 5dp vertical and 9dp horizontal padding. The vertical value is
        // also handed to the adapter as each row's top padding, so row spacing scales with the
        // header.
        var getPaddingTB = SizeUtils.dp2px(5f * water88Model.size)
        var getPaddingLR = SizeUtils.dp2px(9f * water88Model.size)
        linear88Bg.setPadding(getPaddingLR, getPaddingTB, getPaddingLR, getPaddingTB)

        WatermarkUtils
            .setImageSize(item88Img, water88Model.size, 21, 21)

        WatermarkUtils
            .setLineSize(lineView88, water88Model.size, 2, 0)
        WatermarkUtils
            .setScaledMargins(item88Title, water88Model.size, false, 0f, 0f, 10f, 0f)
        WatermarkUtils
            .setScaledMargins(lineView88, water88Model.size, false, 3f, 3f, 5f, 5f)
        WaterCardUtils
            .resizeViews(180f, 180f, water88Model.size, rlBg)
        WatermarkUtils
            .setViewSize(
                water88Model.size,
                (2.5f * water88Model.size),
                (19f),
                item88Line
            )
        // A white text colour is swapped for "#2e5bff" on the divider line. Any other colour, such
        // as "#FF0000", is used as is.
        lineView88.setBackgroundColor(android.graphics.Color.parseColor(if(water88Model.textColor=="#FFFFFF") "#2e5bff" else water88Model.textColor))
        WatermarkUtils.setBgTransparency(water88Model.bgTransparency, linear88Bg,lineView88)
        // The line strip stays slightly more opaque unless the background is fully transparent
        val alpha=if(water88Model.bgTransparency==0f) 0 else 20
        WatermarkUtils.setBgTransparency(water88Model.bgTransparency+alpha, linear88Line)

        // The dial turns opposite to the parsed heading, so a parsed value of 90 gives a rotation
        // of 270.
        item88Pan.setRotation((360f - WatermarkUtils.parseFwValue(water88Model.chooseFw)))

        item88Title.text=water88Model.chooseFw
        // When the azimuth edit flag is on, the title shows the edited text instead of chooseFw,
        // but the dial rotation above still comes from chooseFw.
        if(water88Model.iscAzimuthEdit){
            item88Title.text=water88Model.azimuthEdit
        }

        LogUtils.e("度数：${water88Model.chooseFw}")
        // A positive compassAngle overrides the rotation from chooseFw. For example, "45" gives a
        // rotation of 315, while "0" keeps the chooseFw rotation. The length check keeps an empty
        // string away from toInt, which would throw NumberFormatException.
        if(water88Model.compassAngle.length > 0 && water88Model.compassAngle.toInt() > 0){
            item88Pan.setRotation((360f - (water88Model.compassAngle.toFloat())))
        }



        item88Time.text = water88Model.time
        item88Date.text = water88Model.date
        item88Time.visibility = if (water88Model.iscTime()) View.VISIBLE else View.GONE
        item88Date.visibility = if (water88Model.iscDate()) View.VISIBLE else View.GONE
        // This chooses the custom week text or the standard one. With isOutSide the choice is
        // always the standard week.
        if (water88Model.isMyWeek)
            item88Week.text = water88Model.myWeek
        else
            item88Week.text = water88Model.week

        item88Title.visibility = if (water88Model.isChooseFw) View.VISIBLE else View.GONE
        WatermarkUtils2.styleTextColorSize(
            (32f * water88Model.size),
            water88Model.textColor,
            item88Time
        )

        WatermarkUtils2.styleTextColorSize(
            (14f * water88Model.size),
            water88Model.textColor,
            item88Week, item88Date
        )
        // The title is always drawn in "#2e5bff", whatever textColor is, and at 20 × size.
        WatermarkUtils2.styleTextColorSize(
            (20f * water88Model.size),
            "#2e5bff",
            item88Title
        )

        WatermarkUtils2.applyFont(
            13,
            item88Title,
            item88Date,
            item88Time,
            item88Week, item88Date)


        // This list feeds the adapter directly. The shared titleTextList is rebuilt separately by
        // the listener below.
        var infoList: ArrayList<TitleTextInfo> =
            DataUtils.buildInfoList(waterModel)

        var adapter = Water88TitleAdapter(water88Model, getPaddingTB, infoList)
        val recyclerView = view.findViewById<RecyclerView>(R.id.item_88_recycler)
        recyclerView.setAdapter(adapter)

        // The listener removes itself on its first callback, so the shared list is refilled once
        // per bind, after the recycler has first laid out. It holds a fresh list built from the
        // bound model, not the adapter's own list.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                WatermarkUtils2.titleTextList.clear()
                WatermarkUtils2.titleTextList.addAll(DataUtils.buildInfoList(waterModel))
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })


        MyApplication.isLocationReady = false
        water88Model.watermark = false
    }

    /**
     * Renders one row per TitleTextInfo. The row's icon is named by the item's title and its text
     * is the item's value. Colour, sizes and top padding come from the model and padding passed
     * in, so rows scale with the same size factor as the header.
     */
    class Water88TitleAdapter(private val water88Model: Water_88_Model, private val paddingTB: Int,data:ArrayList<TitleTextInfo>) :
        c_2<TitleTextInfo, e_2>(R.layout.item_line_text_65,  data){

    /**
     * Each row gets scaled margins, an icon looked up by name, the value text, a tint in
     * textColor, a 12-unit icon size scaled by size, font 13 and text at 11 × size.
     */
    override fun B(helper: e_2, item: TitleTextInfo?) {
        val item6588Img = helper.Q<ImageView>(R.id.item_line_65_img)
        val item6588Value = helper.Q<TextView>(R.id.item_line_65_value)
            WatermarkUtils
                .setScaledMargins(item6588Value, water88Model.size, false, 0f, 0f, 5f, 0f)
            WatermarkUtils
                .setScaledMargins(item6588Img, water88Model.size, false, 1f, 0f, 0f, 0f)
            // The item title names a mipmap icon
            val id = item6588Img.resources.getIdentifier(
                item?.title,
                "mipmap",
                item6588Img.context.packageName
            )
            item6588Value.text = (item?.value)
            // If the title names no mipmap in this package, getIdentifier returns 0 and no valid
            // icon resource is set.
            item6588Img.setImageResource(id)

            item6588Img.setColorFilter(android.graphics.Color.parseColor(water88Model.textColor))
            WatermarkUtils.setViewSize(
                water88Model.size,
                (12f),
                (12f),
                item6588Img
            )

            WatermarkUtils2.applyFont(13,
                item6588Value)

            WatermarkUtils2.styleTextColorSize(
                (11f * water88Model.size),
                water88Model.textColor,
                item6588Value
            )

            // Only the top padding is set, matching the header's vertical padding.
            helper.itemView.setPadding(0, paddingTB, 0, 0)
    }
    }
}
