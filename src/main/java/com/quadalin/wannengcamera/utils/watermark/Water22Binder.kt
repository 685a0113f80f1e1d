/*
 * Builds watermark style 22 onto an inflated view tree. The constructor first resolves a
 * Water_22_Model from one of three sources, then styles the tagline and phone TextViews, binds the
 * image and fills a RecyclerView with rows from WaterInfoBuilder.buildItems. The resolved model
 * becomes WatermarkUtils2.currentWaterModel only when the current one is of another type, and in
 * that case the shared titleTextList is cleared. Binding ends by setting
 * MyApplication.isLocationReady and model.isWatermark to false.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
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
import com.quadalin.wannengcamera.info.waterModel.Water_22_Model
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.google.gson.Gson

/**
 * 22号水印绑定器
 */
class Water22Binder(savedModel: Any?, root: View, animate: Boolean) {

    /**
     * Set once in init to the resolved model. It is typed as BaseWaterModel, so code holding any
     * binder can read it the same way.
     */
    var waterModel: BaseWaterModel? = null

    init {
        // The sources are tried in order: an explicit savedModel, then the JSON stored under key
        // "22", then a new default built with init(). A non-null savedModel of another type throws
        // ClassCastException at the cast.
        val model: Water_22_Model = if (savedModel == null) {
            val js = ConfigStore.getInstance().getString("22")
            if (js != null) {
                // If the stored JSON is malformed, Gson throws JsonSyntaxException instead of
                // falling back to the default model.
                Gson().fromJson(js, Water_22_Model::class.java)
            } else {
                Water_22_Model().apply { init() }
            }
        } else {
            savedModel as Water_22_Model
        }

        WatermarkUtils.helper.initBase(root)
        waterModel = model

        // Rebinding style 22 keeps the shared titleTextList. Switching from any other style
        // replaces the current model and empties the list.
        if (WatermarkUtils2.currentWaterModel !is Water_22_Model) {
            WatermarkUtils2.currentWaterModel = model
            WatermarkUtils2.titleTextList.clear()
        }

        val recyclerView = root.findViewById<RecyclerView>(R.id.recycler_22)
        val tagline = root.findViewById<TextView>(R.id.tagline)
        val phone = root.findViewById<TextView>(R.id.phone)

        // 样式设置
        WatermarkUtils2.styleTextColorSize(17f * model.size, model.textColor, tagline)
        // Text sizes scale linearly with model.size. For example, a size of 1.5 gives 25.5 for the
        // tagline and 21 for the phone.
        WatermarkUtils2.styleTextColorSize(14f * model.size, model.textColor, phone)
        WatermarkUtils2.applyShadowLarge(phone, tagline)

        // 标语设置
        WatermarkUtils2.setTextAnimated(tagline, model.tagline, animate)
        // GONE removes the tagline's space in the layout, but its text and layout params are still
        // applied.
        tagline.visibility = if (model.iscTagline) View.VISIBLE else View.GONE
        WatermarkUtils.helper.applyLayoutParams(tagline, model.size, top = 5f, right = 10f)

        // RecyclerView 布局
        WatermarkUtils.helper.applyLayoutParams(recyclerView, model.size, left = 5f, top = 5f, right = 10f, bottom = 10f)

        // 电话设置
        WatermarkUtils.helper.applyTextMargin(phone, model.size, marginBottom = 30)
        // Here the scale multiplies the result of SizeUtils.dp2px rather than its argument, so padd is a
        // Float. The adapter truncates it with toInt() for the top and bottom row padding.
        val padd = SizeUtils.dp2px(2f) * model.size
        // These values are scaled before conversion, so dp2px does the rounding once. A size of 2
        // gives dp2px(10f) top and bottom and dp2px(20f) left and right.
        val paddBaseTop = SizeUtils.dp2px(5f * model.size)
        val paddBaseLR = SizeUtils.dp2px(10f * model.size)
        phone.setPadding(paddBaseLR, paddBaseTop, paddBaseLR, paddBaseTop)
        WatermarkUtils2.setTextAnimated(phone, model.phone, animate)
        phone.visibility = if (model.iscPhone) View.VISIBLE else View.GONE

        // 图片加载
        val imageView = root.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.bindImage(imageView, model)

        WatermarkUtils2.applyFont(Typeface.BOLD, tagline, phone)

        // RecyclerView 数据
        val titleTextList = WaterInfoBuilder.buildItems(model)
        // The adapter takes model and indent as explicit constructor arguments and captures
        // nothing else from init. Each row is restyled on every bind, and item!! throws on a null
        // item.
        class Water22Adapter(
            private val model: Water_22_Model,
            private val indent: Float,
            data: List<TitleTextInfo>
        ) : c_2<TitleTextInfo, e_2>(R.layout.item_title_text, data) {
            @SuppressLint("ResourceAsColor", "SetTextI18n")
            override fun B(helper: e_2, item: TitleTextInfo?) {
                val title = helper.Q(R.id.title) as TextView
                val value = helper.Q(R.id.value) as TextView
                WatermarkUtils2.styleTextColorSize(
                    14f * model.size,
                    model.textColor,
                    title,
                    value
                )
                // If dp2px(2f) returns 6 and model.size is 1.25, indent is 7.5, so each row gets 7
                // px above and below.
                helper.itemView.setPadding(0, indent.toInt(), 0, indent.toInt())
                WatermarkUtils2.applyFont(Typeface.BOLD, title, value)
                WatermarkUtils2.applyShadowLarge(title, value)
                // Rows of type 5 always get the fixed label "时间：" whatever their own title is.
                // Every other row gets its title plus a full-width colon.
                title.text = if (item!!.type == 5) "时间：" else item.title + "："
                value.text = item.value
            }
        }
        val adapter = Water22Adapter(model, padd, titleTextList)
        recyclerView.adapter = adapter

        // These flags are reset after every style-22 bind. Style 46 instead copies isWatermark
        // into isLocationReady.
        MyApplication.isLocationReady = false
        model.isWatermark = false
    }
}
