/*
 * Builds and fills watermark layout 86 from a Water_86_Model, taken from the caller, the JSON
 * stored under "86", or a freshly initialised model. The card background takes the text color at
 * half opacity, except white text, which gets a fixed ARGB color. The row list comes from
 * WaterInfoBuilder, with an optional remark row added at the end. Water86Adapter colors each row
 * by its isSelect flag and the text color, rounds the corners of the first and last rows, and
 * shows a trailing image on the last row when showLastImg is set. Like the other binders, it
 * replaces WatermarkUtils2's shared model and title list when the watermark type changes, and it
 * clears the location-ready and watermark flags at the end.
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
import com.quadalin.wannengcamera.info.waterModel.Water_86_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.quadalin.wannengcamera.weight.LineTextView17

/**
 * o must be null or a Water_86_Model, and any other type makes the cast throw.
 */
@SuppressLint("SetTextI18n")
class WaterMark86Binder(o: Any?, view: View, isA: Boolean) {
    var waterModel: BaseWaterModel? = null

    init {
        var waterModel86: Water_86_Model?
        if (o == null) {
            // The stored JSON is used whenever it exists, and init() runs only for a default
            // model.
            val json: String? = ConfigStore.instance().getString("86")
            if (json != null) {
                val decoder = com.google.gson.Gson()
                waterModel86 = decoder.fromJson(json, Water_86_Model::class.java)
            } else {
                waterModel86 = Water_86_Model()
                waterModel86!!.init()
            }
        } else {
            waterModel86 = o as Water_86_Model
        }
        WatermarkUtils.applyScale(view)
        this.waterModel = waterModel86

        // The shared state is reset only when the previous model was not a Water_86_Model.
        if (WatermarkUtils2.currentWaterModel !is Water_86_Model) {
            WatermarkUtils2.currentWaterModel = waterModel86
            WatermarkUtils2.titleTextList.clear()
        }

        val imageView = view.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.bindImage(imageView, waterModel86!!)

        val layout = view.findViewById<LinearLayout>(R.id.linear_86_bg)
        val tvName = view.findViewById<TextView>(R.id.item_86_name)
        val tvValue = view.findViewById<TextView>(R.id.water_86_tv)
        // "#RRGGBB" becomes "#80RRGGBB": the text color at half opacity
        val color = StringBuffer(waterModel86?.textColor)
        color.insert(1, "80")
        // For example, text "#1A2B3C" gives a card of "#801A2B3C", while white text always gives
        // "#B3457dd9".
        val mColor =
            if (waterModel86?.textColor == "#FFFFFF") "#B3457dd9" else color.toString()
        layout.background = WatermarkUtils.createRoundedBackground(mColor)

        // This padding is also passed to the adapter and reused as each row's left and right
        // padding.
        val padding = SizeUtils.dp2px(waterModel86!!.size * 5F)
        layout.setPadding(padding, padding, padding, padding)

        WatermarkUtils.setViewSize(tvValue , waterModel86!!.size, 8, 8)
        WatermarkUtils.applyMargins(tvValue, waterModel86!!.size, marginRight = 2F)

        tvName.text = waterModel86!!.projectName
        tvName.visibility = if (waterModel86.iscProjectName) View.VISIBLE else View.GONE
        WatermarkUtils2.styleTextColorSize(
            15f * waterModel86!!.size,
            waterModel86.textColor,
            tvName
        )
        // the shared rows and the 备注 row the editor offers for 86
        val mList = WaterInfoBuilder.buildItems(waterModel86!!).toMutableList()
        // The remark row is appended after the shared rows, so when it is enabled it becomes the
        // last row, the one that can carry the trailing image.
        if (waterModel86.iscRemark) mList.add(TitleTextInfo("备注", waterModel86.remark, type = 2))
        val customList = WaterInfoBuilder.parseCustomList(waterModel86!!.customList)
        var boo : Boolean = false
        customList.forEach {
            boo = it.isSelect
        }
        // The last row's image is shown when any of the five unit flags is enabled or when boo is
        // true.
        val showLastImg: Boolean =  waterModel86!!.iscConstructionUnit || waterModel86!!.iscSupervisingUnit || waterModel86!!.iscConstructionOrganization
                || waterModel86!!.iscDesignOrganization || waterModel86!!.iscExplorationUnit || boo

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_86)
        // The adapter receives the same half-opacity color buffer and the outer layout, so rows
        // can match the card color and share its transparency.
        val adapter = Water86Adapter(mList, waterModel86!!, padding, showLastImg, color, layout)
        recyclerView.adapter = adapter

        MyApplication.isLocationReady = false
        waterModel86!!.watermark = false
    }

    class Water86Adapter(
        private val mList: List<TitleTextInfo>,
        private var model: Water_86_Model,
        private var padding: Int,
        private var showLastImg: Boolean,
        private var colorBuffer: StringBuffer,
        private var bgLayout: LinearLayout
    ) :
        c_2<TitleTextInfo, e_2>(R.layout.item_line_text_86, mList) {

        /**
         * Runs for each row: it sizes the image and margins, picks colors and corner rounding from
         * the row's position and isSelect, then fills the value text.
         */
        override fun B(helper: e_2, bean: TitleTextInfo?) {
            val tvTitle = helper.Q(R.id.item_86_title) as LineTextView17
            val tvValue = helper.Q(R.id.item_86_value) as TextView
            val linear = helper.Q(R.id.linear_86) as LinearLayout
            val tvSymbol = helper.Q(R.id.item_symbol_86) as TextView
            val img = helper.Q(R.id.item_86_img) as ImageView
            WatermarkUtils.setViewSize(img, model.size, 30, 14)
            WatermarkUtils.applyMargins(img, model.size, false, marginBottom = 3F)

            WatermarkUtils.applyMargins(tvSymbol, model.size, marginBottom = 5F)
            linear.setPadding(padding, 0, padding, 0)

            // The image shows only on the final position, and only when showLastImg is true; for
            // example, in a 4-row list only position 3 qualifies.
            val visible =
                if (mList.size - 1 == helper.layoutPosition && showLastImg) View.VISIBLE else View.GONE
            img.visibility = visible

            // Selected rows default to a white title with a light value hint, and unselected rows
            // to dark text. A non-white model text color overrides both below.
            var mColor = if (bean!!.isSelect) "#FFFFFF" else "#232325"
            var mValueColor = if (bean.isSelect) "#abb6cc" else "#7d7d7c"
            // Selected rows take the card color (the translucent text color, or the fixed color
            // for white text). Unselected rows get translucent white.
            var mLinearColor = if (bean.isSelect) {
                if (model!!.textColor != "#FFFFFF") colorBuffer.toString()
                else "#B3457dd9"
            } else {
                "#B3FFFFFF"
            }

            if (model!!.textColor != "#FFFFFF") {
                mColor = model!!.textColor!!
                mValueColor = colorBuffer.toString()
            }

            tvTitle.setTextSizeDp((model.size * 11F).toInt())
            tvTitle.setTextColor(Color.parseColor(mColor))
            tvTitle.setFontIndex(13)
            tvTitle.setDisplayText(bean.title)

            // With the project name hidden, the first row is the top of the card: only its top
            // corners are rounded, or all four if it is the only row. A row showing the trailing
            // image rounds its bottom corners, and every other row is square.
            if (!model!!.iscProjectName && helper.adapterPosition == 0) {
                if (mList.size != 1) {
                    linear.background = WatermarkUtils.createRoundedBackground(mLinearColor, 5F, 5F, 0F, 0F)
                } else {
                    linear.background = WatermarkUtils.createRoundedBackground(mLinearColor, 5F, 5F, 5F, 5F)
                }
            } else {
                if (visible == View.VISIBLE) {
                    linear.background = WatermarkUtils.createRoundedBackground(mLinearColor, 0F, 0F, 5F, 5F)
                } else {
                    linear.background = WatermarkUtils.createRoundedBackground(mLinearColor, 0F, 0F, 0F, 0F)
                }
            }

            // A value carrying the SIGN marker is shown as a hint without the marker
            if (bean.value.contains(MyApplication.init().SIGN)) {
                tvValue.text = ""
                tvValue.hint = bean.value.replace(MyApplication.init().SIGN, "")
                // The hint uses the value color, so a marked value looks fainter than plain text.
                tvValue.setHintTextColor(Color.parseColor(mValueColor))
            } else {
                tvValue.text = bean.value
            }

            tvValue.setTextColor(Color.parseColor(mColor))
            tvSymbol.setTextColor(Color.parseColor(mColor))
            WatermarkUtils2.styleTextColorSize(
                11F * model.size,
                mColor,
                tvSymbol, tvValue
            )

            WatermarkUtils2.applyFont(13, tvSymbol, tvValue)
            // The transparency is applied to the outer card and the current row on every bind.
            WatermarkUtils.applyBackgroundAlpha(model.bgTransparency, bgLayout, linear)
        }
    }
}
