/*
 * Binds a Water_39 watermark model onto an inflated view. The constructor uses the passed data as
 * a Water_39_Model, or loads JSON stored under "39", or creates a new model and calls init() on
 * it, and then vh39 binds it. vh39 registers the model in WatermarkUtils2 when a different model
 * type was current, and splits the time into hour, minute and second boxes. It also fills
 * recycler_39 through Water39Adapter and scales text and box sizes by the model size.
 * Water39Adapter gives each row an icon picked by its title, tinted and sized from the same model.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_39_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.google.gson.Gson

/**
 * 绑定 Water_39 水印模板的视图；未传入数据时从本地配置读取，读取不到则初始化默认模型。
 */
class Water39ViewBinder(data: Any?, v: View, animated: Boolean, resetMyWeek: Boolean) {

    /**
     * Set to the bound model while vh39 runs. It stays null only until construction finishes.
     */
    var waterModel: BaseWaterModel? = null

    init {

        val model = if (data == null) {
            val json = ConfigStore.getInstance().getString("39")
            if (json != null) Gson().fromJson(json, Water_39_Model::class.java)
            else Water_39_Model().apply { init() }
        } else {
            // Non-null data must be a Water_39_Model, otherwise the cast throws a
            // ClassCastException.
            data as Water_39_Model
        }
        vh39(model, v, animated, resetMyWeek)
    }

    private fun vh39(waterModel: Water_39_Model, v: View, animated: Boolean, resetMyWeek: Boolean) {
        WatermarkUtils.applyLayout(v)
        this.waterModel = waterModel
        if (resetMyWeek) {
            waterModel.isMyWeek = false
        }
        // When the shared current model is of another type, this model replaces it and the shared
        // title-text list is cleared. Rebinding a Water_39 template keeps both as they are.
        if (WatermarkUtils2.getCurrentWaterModel() !is Water_39_Model) {
            WatermarkUtils2.setCurrentWaterModel(waterModel)
            WatermarkUtils2.getTitleTextList().clear()
        }
        val T1 = v.findViewById<TextView>(R.id.tv_1)
        val T2 = v.findViewById<TextView>(R.id.tv_2)
        val Linear_1 = v.findViewById<LinearLayout>(R.id.layout_1)
        val RIV1 = v.findViewById<TextView>(R.id.tv_hour)
        val RIV2 = v.findViewById<TextView>(R.id.tv_minute)
        val RIV3 = v.findViewById<TextView>(R.id.tv_sec)
        val RIV6 = v.findViewById<TextView>(R.id.tv_week)
        val TV8 = v.findViewById<View>(R.id.view_1)
        val lm = v.findViewById<LinearLayout>(R.id.linear_make)


        WatermarkUtils.applyMakeStyle(v, waterModel.make, waterModel.isMake, waterModel.size, true)
        lm.setPadding(SizeUtils.dp2px(1f), SizeUtils.dp2px(2f), 0, 0)

        WatermarkUtils.applyAlpha(waterModel.bgTransparency, RIV1, RIV2, RIV3, TV8)
        val binding = v.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.bindImage(binding, waterModel)
        // Shape 0 uses bg_change_time with text size 29f and box size 34f. Any other shape indexes
        // DataUtils.getShapeDrawables(), so it must be a valid index, and uses 35f for both.
        val shape1 = if (waterModel.shape == 0) R.drawable.bg_change_time else DataUtils.getShapeDrawables()[waterModel.shape]
        val intsizes1 = if (waterModel.shape == 0) 29f else 35f
        val intWH1 = if (waterModel.shape == 0) 34f else 35f
        RIV1.setBackgroundResource(shape1)
        RIV2.setBackgroundResource(shape1)
        RIV3.setBackgroundResource(shape1)
        WaterCardUtils.resizeViews(intsizes1, intWH1, waterModel.size, RIV1, RIV2, RIV3)

        if (waterModel.iscTime()) {
            Linear_1.visibility = View.VISIBLE
            // time must have at least eight characters in hh:mm:ss positions. For example,
            // "09:41:27" gives "09", "41" and "27". A shorter string throws from substring.
            WatermarkUtils2.setTextAnimated(RIV1, waterModel.time.substring(0, 2), animated)
            WatermarkUtils2.setTextAnimated(RIV2, waterModel.time.substring(3, 5), animated)
            WatermarkUtils2.setTextAnimated(RIV3, waterModel.time.substring(6, 8), animated)
            // isMyWeek picks the custom weekday over the model's week. When resetMyWeek is set,
            // the flag was already cleared above, so week is always used in that case.
            val weekToShow = if (waterModel.isMyWeek) waterModel.myWeek else waterModel.week
            WatermarkUtils2.setTextAnimated(RIV6, waterModel.date + "  " + weekToShow, animated)
        } else {
            Linear_1.visibility = View.GONE
        }

        val recycler = v.findViewById<RecyclerView>(R.id.recycler_39)
        val items = WaterInfoBuilder.buildItems(waterModel)
        val adapter = Water39Adapter(waterModel, items)
        recycler.adapter = adapter


        // The time boxes, tv_1/tv_2 and the date line all scale from one model size. At size 1
        // these are 19, 24 and 18 units.
        WatermarkUtils2.styleTextColorSize(19f * waterModel.size, waterModel.textColor, RIV1, RIV2, RIV3)
        WatermarkUtils2.styleTextColorSize(24f * waterModel.size, waterModel.textColor, T1, T2)
        WatermarkUtils2.styleTextColorSize(18f * waterModel.size, waterModel.textColor, RIV6)

        WatermarkUtils2.applyFont(13, T1, T2, RIV6, RIV1, RIV2, RIV3)
        WatermarkUtils2.applyShadowSoft(T1, T2, RIV6, RIV1, RIV2, RIV3)
        WatermarkUtils.applyIconStyle(TV8, waterModel.size, left = 3f, top = 3f)
        WatermarkUtils.applyTextSize(TV8, waterModel.size, maxSp = 3)
        MyApplication.isLocationReady = false
        waterModel.setWatermark(false)


    }

    class Water39Adapter(private val model: Water_39_Model, list: List<TitleTextInfo>) :
        BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_model_39, (list as MutableList<TitleTextInfo>)) {

        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
            val item = item ?: return

            val img = helper.getView<ImageView>(R.id.img)
            val tv = helper.getView<TextView>(R.id.title)
            val ll = helper.getView<LinearLayout>(R.id.linear_padding)

            // Unlisted titles map to 0, and setImageResource(0) leaves the row without an icon.
            val imgRes = when (item.title) {
                "天气" -> R.mipmap.ico_weather
                "经纬度" -> R.mipmap.ico_situation
                "备注" -> R.mipmap.ico_write
                "地点" -> R.mipmap.ico_address
                "昵称" -> R.mipmap.water_65_sgzr
                else -> 0
            }
            img.setImageResource(imgRes)
            // The icon is tinted with the text color, so icon and text change together when the
            // color changes.
            img.setColorFilter(Color.parseColor(model.getTextColor()))
            WaterCardUtils.resizeViews(13f, 13f, model.getSize(), img)

            // Inserts an alpha byte after the hash. For example, "#1B3862" becomes "#E61B3862",
            // which is slightly translucent.
            val newColor = model.getTextColor().replace("#", "#E6")
            tv.text = item.value
            WatermarkUtils2.styleTextColorSize(12.5f * model.getSize(), newColor, tv)
            WatermarkUtils2.applyFont(13, tv)
            WatermarkUtils2.applyShadowSoft(tv)
            // Gives the text 5f of right spacing scaled by size, which separates the row text from
            // whatever follows it.
            WatermarkUtils.applyIconStyle(tv, model.getSize(), right = 5f)

            // Vertical padding scales with size: size 1.5 passes 3 to SizeUtils.dp2px.
            val padding = SizeUtils.dp2px(model.getSize() * 2f)
            ll.setPadding(0, padding, 0, padding)
        }
    }
}
