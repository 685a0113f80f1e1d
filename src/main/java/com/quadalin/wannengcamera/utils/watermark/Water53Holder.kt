/*
 * Builds the type-53 watermark. It resolves a model from the caller, the JSON saved under "53" or
 * defaults, and registers it with WatermarkUtils2. It then shows an optional name line and picture
 * and lists info rows in a RecyclerView. The rows come from WaterInfoBuilder, followed by phone,
 * IMEI and remark rows when their flags are on. Water53Adapter turns each row into a label and
 * value line, with a second latitude line for the coordinate row. Unlike the other holders shown,
 * it copies model.isWatermark into MyApplication.isLocationReady instead of clearing it.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_53_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView
import com.google.gson.Gson
import android.annotation.SuppressLint

class Water53Holder(
    initialModel: Any?,
    itemView: View,
    animate: Boolean
) {
    var waterModel: BaseWaterModel? = null

    init {
        // Without a given model, restore the saved one or start from defaults
        val input = if (initialModel == null) {
            val json = ConfigStore.getInstance().getConfigJson("53")
            if (json != null) {
                Gson().fromJson(json, Water_53_Model::class.java)
            } else {
                Water_53_Model().apply { init() }
            }
        } else {
            // A non-null initialModel must be a Water_53_Model, or this cast throws.
            initialModel as Water_53_Model
        }

        WatermarkUtils.bindView(itemView)
        val model = input
        waterModel = model
        // Registration and clearing the shared title list happen only when the current model is of
        // another type. Rebuilding a 53 card over a 53 card keeps both the existing current model
        // and the list.
        if (WatermarkUtils2.getCurrentWaterModel() !is Water_53_Model) {
            WatermarkUtils2.setCurrentWaterModel(model)
            WatermarkUtils2.getTitleTextList().clear()
        }

        val tvName = itemView.findViewById<TextView>(R.id.water_53_name)
        tvName.visibility = if (model.iscTitle) View.VISIBLE else View.GONE
        tvName.text = model.title
        val textSize = model.size * 14f
        val textColor = model.textColor
        WatermarkUtils2.styleTextColorSize(textSize, textColor, tvName)

        val imageView = itemView.findViewById<RoundedImageView>(R.id.image_view)
        WaterCardUtils.bindImage(imageView, model)

        val imageLayout = itemView.findViewById<RelativeLayout>(R.id.image_view_layout)
        imageLayout.visibility = if (model.isShowPic) View.VISIBLE else View.GONE

        // the shared rows, then the 手机号, IMEI and 备注 rows the editor offers for 53
        val items = WaterInfoBuilder.buildInfoList(model).toMutableList()
        if (model.iscPhoto) items.add(TitleTextInfo("手机号", model.photo, type = 2))
        if (model.iscIMEI) items.add(TitleTextInfo("IMEI", model.IMEI, type = 2))
        if (model.iscRemark) items.add(TitleTextInfo("备注", model.remark, type = 2))
        // The added rows use type 2, which the adapter's phone and IMEI checks require.
        val adapter = Water53Adapter(model, items)

        val recyclerView = itemView.findViewById<RecyclerView>(R.id.recycler_53)
        WatermarkUtils.scaleView(imageLayout, model.size, 45, 45)

        // Padding scales too: size 1 passes 5 to SizeUtils.dp2px for the right and bottom edges.
        val pad = SizeUtils.dp2px(model.size * 5f)
        recyclerView.setPadding(0, 0, pad, pad)
        // The first background is chosen when a name or picture sits above the list, and the
        // second when the list stands alone.
        val hasTopSection = model.iscTitle || model.isShowPic
        recyclerView.setBackgroundResource(
            if (hasTopSection) R.drawable.shape_water53_bottom5_bg
            else R.drawable.shape_water47_bg
        )

        recyclerView.adapter = adapter
        // The flag is passed on as-is, so whatever the model holds decides the app-wide value.
        MyApplication.isLocationReady = model.isWatermark
    }

    /**
     * Binds one item_model_29 row per TitleTextInfo and reads size, colour and coordinates from
     * the shared model.
     */
    class Water53Adapter(
        private val model: Water_53_Model,
        data: List<TitleTextInfo>
    ) : c_2<TitleTextInfo, e_2>(R.layout.item_model_29, data) {
        @SuppressLint("SetTextI18n")
        override fun B(holder: e_2, item: TitleTextInfo?) {
            val tvTitle = holder.Q<TextView>(R.id.title)
            val tvExtra = holder.Q<TextView>(R.id.title1)
            val container = holder.Q<LinearLayout>(R.id.linear_29)

            val textSize = model.size * 13f
            WatermarkUtils.applyTextLayout(tvExtra, model.size, marginTop = 2f)
            WatermarkUtils2.styleTextColorSize(textSize, model.textColor, tvTitle, tvExtra)
            val extraPad = SizeUtils.dp2px(2f)
            container.setPadding(extraPad, extraPad, extraPad, 0)
            // A null item throws NullPointerException here, after the styling above has already
            // been applied.
            item!!

            // Each check needs both the title and the type. A row titled "地点" with a type other
            // than 4 keeps its own label and value.
            val isTime = item.title == "拍摄时间" && item.type == 5
            val isAddress = item.title == "地点" && item.type == 4
            val isPhone = item.title == "手机号" && item.type == 2
            val isImei = item.title == "IMEI" && item.type == 2
            val isLatLng = item.title == "经纬度" && item.type == 2

            var label = item.title
            var value = item.value
            val geoInfo = model.loLa
            val formattedLatLng = DataUtils.formatText(geoInfo, true)
            val formattedDms = DataUtils.formatText(geoInfo, false)

            if (isTime) {
                label = "时间"
            } else if (isAddress) {
                label = "地址"
            } else if (isPhone) {
                label = "手" + "\u2000" + "机" + "\u2000" + "号"
            } else if (isImei) {
                label = "I" + "\u2000" + " M" + "\u2000" + " E" + "\u2000" + "I"
            } else if (isLatLng) {
                label = "经度"
                value = formattedLatLng
            }

            tvExtra.visibility = if (isLatLng) View.VISIBLE else View.GONE
            // Widen two-character labels with full-width spaces
            if (label.length == 2) {
                label = label[0].toString() + "\u3000\u3000" + label[1]
            }

            tvTitle.text = "$label：$value"
            tvExtra.text = "纬" + "\u3000\u3000" + "度：$formattedDms"
        }
    }
}
