/*
 * Resolves a Water_31_Model, resets the root layout and scales every padding, margin, image size
 * and text size by model.size. It then fills the header views and hands the row data to a
 * RecyclerView adapter. The title, time, date and company flags decide which header parts are
 * shown. The nested adapter styles each title/value row with the same size and colour, and calls
 * back into the outer fitTextWidth. Because of that callback, the template instance is passed in
 * while it is still being constructed. Construction ends by clearing MyApplication.isLocationReady
 * and the model's watermark flag.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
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
import com.quadalin.wannengcamera.info.waterModel.Water_31_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.weight.LineTextView
import com.google.gson.Gson

/**
 * Renders watermark template 31: title, time, date, company line and a list of title/value rows.
 * Without a saved model the stored JSON for "31" is used, or a freshly initialised model.
 */
class WaterTemplate31(saved: Any?, root: View, animate: Boolean) {
    var model: BaseWaterModel? = null

    init {
        // A non-null saved value of any other type makes this cast throw ClassCastException. A
        // null value falls through to the stored JSON under key "31", and only when that is absent
        // is a new model built and init() called on it.
        val model = saved as Water_31_Model? ?: ConfigStore.getInstance().getString("31").let {
            if (it != null) Gson().fromJson(it, Water_31_Model::class.java) else Water_31_Model().apply { init() }
        }
        val util = WatermarkUtils
        util.resetLayout(root)
        this.model = model

        val titleTV: TextView = root.findViewById(R.id.title)
        val nianyueTV: TextView = root.findViewById(R.id.time)
        val ririTV: TextView = root.findViewById(R.id.date)
        val infoTV: TextView = root.findViewById(R.id.company)
        val lineLinear: LinearLayout = root.findViewById(R.id.companyLL)
        val rc: RecyclerView = root.findViewById(R.id.recycler_31)
        val addressImg: ImageView = root.findViewById(R.id.item_31_img)
        val londonLayout: LinearLayout = root.findViewById(R.id.linear_31)
        val linear: LinearLayout = root.findViewById(R.id.linear_31_top)
        // The base heights 53 and 40 go through scaleLayoutParams with model.size, so the header
        // and company rows grow by the same factor as the text.
        util.scaleLayoutParams(linear, model.size, height = 53)
        util.scaleLayoutParams(lineLinear, model.size, height = 40)
        // Every spacing here scales with model.size. At size 1.5 these start from 4.5, 7.5, 12 and
        // 15 before SizeUtils.dp2px is applied.
        val margin3 = SizeUtils.dp2px(3 * model.size)
        val margin5 = SizeUtils.dp2px(5 * model.size)
        val margin8 = SizeUtils.dp2px(8 * model.size)
        val padding10 = SizeUtils.dp2px(10 * model.size)
        titleTV.setPadding(padding10, 0, padding10, 0)
        londonLayout.setPadding(margin5, margin5, margin5, margin5)
        ririTV.setPadding(margin3, margin5, margin3, margin5)
        rc.setPadding(margin8, margin5, margin8, margin5)
        lineLinear.setPadding(padding10, margin8, padding10, margin8)
        util.setScaledSize(addressImg, model.size, 17, 17)
        util.setScaledMargins(infoTV, model.size, right = 10f)
        // A header view whose flag is off is set to GONE rather than INVISIBLE, so it gives up its
        // space in the layout; the company flag hides the whole company row, not just its text.
        if (model.isTitle) {
            WatermarkUtils2.setTextAnimated(titleTV, model.title, animate)
            titleTV.visibility = View.VISIBLE
        } else titleTV.visibility = View.GONE
        if (model.iscTime()) {
            WatermarkUtils2.setTextAnimated(nianyueTV, model.time, animate)
            nianyueTV.visibility = View.VISIBLE
        } else nianyueTV.visibility = View.GONE
        if (model.iscDate()) {
            WatermarkUtils2.setTextAnimated(ririTV, model.date, animate)
            ririTV.visibility = View.VISIBLE
        } else ririTV.visibility = View.GONE
        if (model.isCompany) {
            WatermarkUtils2.setTextAnimated(infoTV, WatermarkUtils2.orDefault(model.company, "点击编辑本条内容"), animate)
            lineLinear.visibility = View.VISIBLE
        } else lineLinear.visibility = View.GONE

        // The shared current model is replaced, and the shared title text list cleared, only when
        // switching in from another template type. If a template-31 model is already current, that
        // one stays, even when it is a different instance from this model.
        if (WatermarkUtils2.getCurrentWaterModel() !is Water_31_Model) {
            WatermarkUtils2.setCurrentWaterModel(model)
            WatermarkUtils2.getTitleTextList().clear()
        }
        WatermarkUtils2.styleTextColorSize(16 * model.size, model.textColor, titleTV)
        WatermarkUtils2.styleTextColorSize(17.5f * model.size, model.textColor, nianyueTV)
        WatermarkUtils2.styleTextColorSize(9f * model.size, model.textColor, ririTV)
        WatermarkUtils2.styleTextColorSize(12 * model.size, model.textColor, infoTV)
        util.tintImages(model.textColor, model.size, 15f, 15f, addressImg)
        val titleTextInfoList = WaterInfoBuilder.buildItems(model)
        // margin5 doubles as the adapter's itemHeight, which becomes each row's top and bottom
        // padding, so row spacing also scales with model.size.
        val mAdapter = TitleAdapter(model, this, margin5, (titleTextInfoList as MutableList<TitleTextInfo>))
        rc.setAdapter(mAdapter)

        MyApplication.isLocationReady = false
        model.setWatermark(false)
    }

    class TitleAdapter(
        private val waterModel: Water_31_Model,
        private val self: WaterTemplate31,
        private val itemHeight: Int,
        mData: MutableList<TitleTextInfo>?,
    ) : c_2<TitleTextInfo, e_2>(R.layout.item_line_text_5, mData) {

        @SuppressLint("ResourceAsColor")
        override fun B(helper: e_2, item: TitleTextInfo?) {
            val value: TextView = helper.Q(R.id.value)
            val title: LineTextView = helper.Q(R.id.title)
            title.setTextSizeDp((10 * waterModel.size).toInt())
            title.setTextColor(Color.parseColor(waterModel.textColor))
            title.setDisplayText(item?.title)
            title.getDrawPaint().setLetterSpacing(0.05f)
            title.setFakeBold(true)
            val util = WatermarkUtils
            util.setScaledMargins(value, waterModel.size, right = 13f)
            value.setTextColor(Color.parseColor(waterModel.textColor))
            // The value's text size is set here, before the measurements below, so the fixed
            // address and remark widths scale with model.size as well.
            value.setTextSize(10f * waterModel.size)
            // Text size and letter spacing are applied to the title before fitTextWidth measures
            // it, so the width reflects the scaled text; measuring earlier would size the column
            // for the default text.
            self.fitTextWidth(title, item!!.title, waterModel.size)
            helper.itemView.setPadding(0, itemHeight, 0, itemHeight)
            // Fixed widths for the address and remark rows, measured from sample text
            when (item.title) {
                "地点" -> {
                    val layoutParams = value.layoutParams
                    layoutParams.width = value.paint.measureText("重庆市·重庆市重庆市市").toInt()
                    value.layoutParams = layoutParams
                }
                "备注" -> {
                    val layoutParams = value.layoutParams
                    layoutParams.width = value.paint.measureText("啦啦啦啦啦啦啦啦啦啦啦").toInt()
                    value.layoutParams = layoutParams
                }
            }
            // The value text goes through orDefault with the edit prompt as fallback, and only
            // after any fixed width has been applied.
            value.text = WatermarkUtils2.orDefault(item.value, "点击编辑本条内容")
        }
    }

    /** Sets the width of [texts] from the measured title, at least the width of four characters. */
    fun fitTextWidth(texts: LineTextView, title: String, size: Float) {
        // Both widths are measured at the current text size and the larger one wins. At size 1.5, a
        // title measuring 60 and "啊啊啊啊" measuring 80 give a width of 80.
        val paint = texts.getDrawPaint().measureText(title)
        val maxPaint = texts.getDrawPaint().measureText("啊啊啊啊")
        if (paint < maxPaint) texts.setWidth(maxPaint.toInt()) else texts.setWidth(paint.toInt())
    }
}
