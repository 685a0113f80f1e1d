/*
 * Binds a watermark that shows its details as a scrolling list. The model comes from the caller,
 * else from JSON saved under "81", else from a new instance that has been initialised. An image is
 * bound into an OutLineView, WaterInfoBuilder turns the model into TitleTextInfo rows, and
 * TitleAdapter renders each row into the RecyclerView using the model's size and text color. Mark
 * styling comes next, and MyApplication.isLocationReady is copied from the model's watermark flag
 * rather than cleared.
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
import com.quadalin.wannengcamera.info.waterModel.Water_81_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.view.OutLineView
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water81Binder(
    obj: Any?,
    view: View,
    isA: Boolean,
) {

    var waterModel: BaseWaterModel? = null

    /**
     * The adapter holds the model itself and reads size and textColor each time a row is bound, so
     * rows bound later reflect the model's values at that moment.
     */
    internal class TitleAdapter(
        private val model: Water_81_Model,
        list: List<TitleTextInfo>
    ) :
        BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_model_29, (list as MutableList<TitleTextInfo>)) {
        override fun convert(
            helper: BaseViewHolder,
            item: TitleTextInfo,
        ) {
            var tvTitle: TextView = helper.getView(R.id.title)
            var tvTitle1: TextView = helper.getView(R.id.title1)
            // The second text view is used only for a row titled "经纬度" with type 2; its visibility
            // is reset on every bind so a recycled row never keeps a stale second line.
            val show1 = item!!.title == "经纬度" && item.type == 2
            tvTitle1.visibility = if (show1) View.VISIBLE else View.GONE
            if (show1) {
                // The same item.value feeds both lines, with formatValue given true for the
                // longitude line and false for the latitude line.
                val lng = DataUtils.formatValue(item.value, true)
                val lat = DataUtils.formatValue(item.value, false)
                tvTitle.text = "经度: $lng"
                tvTitle1.text = "纬度: $lat"
            } else tvTitle.text = item.value

            // Both text views get 14 times the size, for example 21 at size 1.5.
            WatermarkUtils2.styleTextColorSize(14 * model.size, model.textColor, tvTitle, tvTitle1)
            // The same padding goes above and below each row; size 2 passes 3f to SizeUtils.dp2px.
            val dp2px = SizeUtils.dp2px(model.size * 1.5f)
            helper.itemView.setPadding(0, dp2px, 0, dp2px)
        }
    }

    init {
        // A non-null obj must be a Water_81_Model, or the cast throws ClassCastException.
        val model = obj?.let { it as Water_81_Model } ?: run {
            val string = ConfigStore.getInstance().getString("81")
            if (string != null) {
                Gson().fromJson(
                    string,
                    Water_81_Model::class.java
                )
            } else {
                Water_81_Model().apply {
                    init()
                }
            }
        }

        val helper = WatermarkUtils.Companion

        helper.applyBaseStyle(view)

        model.let { m ->
            waterModel = m //传参

            val imageView = view.findViewById<OutLineView>(R.id.image_view)
            WaterCardUtils.bindImage(imageView, m)
            val list = WaterInfoBuilder.buildTitleInfoList(m)
            val titleAdapter = TitleAdapter(m, list)


            val recycler = view.findViewById<RecyclerView>(R.id.recycler_81)
            recycler.adapter = titleAdapter

            helper.applyMarkStyle(view, m.mark, m.iscMark, m.size)
            // Unlike binders that always clear this flag, this one copies whatever the model
            // reports.
            MyApplication.isLocationReady = m.isWatermark()
        }
    }


}
