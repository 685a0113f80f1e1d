/*
 * Renders watermark style 47: a title bar above a RecyclerView of labelled rows. The constructor
 * resolves the model, registers it in the shared WatermarkUtils2 state, styles the title and hands
 * the rows from WaterInfoBuilder.buildItems to Watermark47Adapter. Sizes, paddings and text sizes
 * all multiply by the model's size factor, so one value scales the whole watermark. The adapter
 * then shows each row as weather with an icon, as longitude and latitude on two lines, or as a
 * plain label and value.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_47_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.IconHelper
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

/**
 * 水印样式47 (TitleTextInfo 列表渲染)
 */
class Watermark47Layout(
    waterModel: Any?,
    itemView: View,
    isA: Boolean
) {

    val hint = "点击水印编辑内容"
    var model: BaseWaterModel? = null

    init {
        // waterModel must be null or a Water_47_Model, or this cast throws ClassCastException; on
        // null the model is parsed from the JSON saved under key 47, or created and initialised
        // when nothing is saved.
        val waterModel47 = waterModel as Water_47_Model? ?: run {
            val jsonData = ConfigStore.get().getJson("47")
            if (jsonData != null) {
                Gson().fromJson(jsonData, Water_47_Model::class.java)
            } else {
                Water_47_Model().apply { init() }
            }
        }

        val helper = WatermarkUtils.helper
        helper.initView(itemView)
        model = waterModel47

        // Only a switch from another style replaces the shared current model and empties the
        // shared title text list; if a style 47 model is already current, the existing list is
        // kept.
        if (WatermarkUtils2.currentWaterModel !is Water_47_Model) {
            WatermarkUtils2.currentWaterModel = waterModel47
            WatermarkUtils2.titleTextList.clear()
        }

        val title = itemView.findViewById<TextView>(R.id.title)
        title.text = waterModel47.title
        title.visibility = if (waterModel47.iscTitle) View.VISIBLE else View.GONE

        // All three scale with size before SizeUtils.dp2px. For example, size 2 gives 10f, 14f and 60f.
        val paddingLarge = SizeUtils.dp2px(5f * waterModel47.size)
        val paddingMedium = SizeUtils.dp2px(7f * waterModel47.size)
        val paddingSmall = SizeUtils.dp2px(30f * waterModel47.size)
        title.setPadding(paddingSmall, paddingMedium, paddingSmall, paddingMedium)

        // The title gets a fixed colour and base size 15, while the rows use the model's
        // textColor.
        WatermarkUtils2.styleTextColorSize(15f * waterModel47.size, "#0F58A3", title)

        val recyclerView = itemView.findViewById<RecyclerView>(R.id.recycler_47)
        helper.setMargins(recyclerView, waterModel47.size, left = 7f)
        recyclerView.setPadding(paddingLarge, paddingLarge, paddingLarge, paddingLarge)
        recyclerView.adapter = Watermark47Adapter(waterModel47, WaterInfoBuilder.buildItems(waterModel47))

        // This style copies the model's isWatermark flag into the app-wide isLocationReady, where
        // styles 70 and 93 set it to false.
        MyApplication.isLocationReady = waterModel47.isWatermark
    }

    /**
     * 内部适配器类
     */
    class Watermark47Adapter(
        private val waterModel: Water_47_Model,
        data: List<TitleTextInfo>
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_model_29, (data as MutableList<TitleTextInfo>)) {

        /**
         * Every branch sets title1's visibility because RecyclerView reuses holders, and a reused
         * row could otherwise keep a second line from an earlier binding.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
            val title = helper.getView<TextView>(R.id.title)
            val title1 = helper.getView<TextView>(R.id.title1)

            WatermarkUtils2.styleTextColorSize(
                13.5f * waterModel.size, waterModel.textColor, title, title1
            )

            // Here size multiplies the result of SizeUtils.dp2px and is then truncated, unlike the layout
            // paddings, which scale before SizeUtils.dp2px.
            val padding = (SizeUtils.dp2px(1.5f) * waterModel.size).toInt()
            helper.itemView.setPadding(0, padding, 0, padding)

            // A special row needs both the exact title and the matching type; for example, a row
            // titled 天气 without the trailing space, or 经纬度 with type 3, falls through to the plain
            // label and value branch.
            val isDate = item!!.title == "拍摄时间" && item.type == 5
            val isAddress = item.title == "地点" && item.type == 4
            val isWeather = item.title == "天气 " && item.type == 3
            val isLatLng = item.title == "经纬度" && item.type == 2

            var itemTitle = item.title.toString()
            if (isDate) itemTitle = "时间" else if (isAddress) itemTitle = "地址"

            if (isWeather) {
                val weatherText = "天气：  ${item.value}"
                // This is scaled after conversion and truncated: if dp2px(15f) returns 45 and size
                // is 1.2, the icon is 54 by 54 pixels.
                val iconSize = (SizeUtils.dp2px(15f) * waterModel.size).toInt()
                IconHelper.applyWeatherIcon(
                    title, iconSize, iconSize, 3, 4,
                    weatherText, WatermarkUtils2.getWeatherIcon(waterModel.pos)
                )
                title1.visibility = View.GONE
            } else if (isLatLng) {
                // Both coordinates come from the single loLa value; true selects longitude and
                // false selects latitude.
                val lng = DataUtils.formatter.formatLatLng(waterModel.loLa, true)
                val lat = DataUtils.formatter.formatLatLng(waterModel.loLa, false)
                title.text = "经度： $lng"
                title1.text = "纬度： $lat"
                title1.visibility = View.VISIBLE
            } else {
                title.text = "$itemTitle： ${item.value}"
                title1.visibility = View.GONE
            }
        }
    }
}
