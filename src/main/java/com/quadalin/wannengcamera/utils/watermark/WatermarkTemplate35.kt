/*
 * Binds one of two watermark layouts to an inflated view: the plain 35 template, or its 35.1
 * variant when layoutId is watermark_template_35_1. The constructor first resolves a
 * Water_35_Model: it is passed in, restored from ConfigStore as JSON, or freshly initialised. It
 * then publishes the model to WatermarkUtils2 shared state, sizes the header image and fills a
 * RecyclerView through the nested adapter, which renders one title/value row per item from
 * WaterInfoBuilder. Every dimension is a multiple of the model's size factor, so the same code
 * scales the whole watermark. It finishes by setting MyApplication.isLocationReady and the model's
 * watermark flag according to the variant.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_35_1_Model
import com.quadalin.wannengcamera.info.waterModel.Water_35_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

/**
 * The constructor works only through side effects on include and shared state; currentModel
 * exposes the resolved model afterwards.
 */
class WatermarkTemplate35(
    obj: Any?,
    include: View,
    layoutId: Int,
    resetMyWeek: Boolean,
) {
    var currentModel: BaseWaterModel? = null
    init {
        val water35Model: Water_35_Model
        if (obj == null) {
            if (layoutId == R.layout.watermark_template_35_1) {
                val config = ConfigStore.getInstance().getConfig("35.1")
                // Saved config is the JSON form of the model; with none saved, a default model is
                // built and init() fills it. Water_35_1_Model is assignable to water35Model, so it
                // is a subtype of Water_35_Model, and the rest of the constructor handles both.
                water35Model = if (config != null) Gson()
                    .fromJson(config, Water_35_1_Model::class.java)
                else Water_35_1_Model().also {
                    it.init()
                }
            } else {
                val config = ConfigStore.getInstance().getConfig("35")
                water35Model = if (config != null) Gson()
                    .fromJson(config, Water_35_Model::class.java)
                else Water_35_Model().also {
                    it.init()
                }
            }
        } else {
            // A model passed in must match the layout: a Water_35_1_Model for
            // watermark_template_35_1, otherwise a Water_35_Model.
            water35Model = if (layoutId == R.layout.watermark_template_35_1) obj as Water_35_1_Model
            else obj as Water_35_Model
        }

        currentModel = water35Model
        WatermarkUtils.helper.run {
            updateScreenLayout(include)
        }
        if (resetMyWeek) {
            currentModel?.isMyWeek=false
        }
        // The is-check also matches Water_35_1_Model, so switching between 35 and 35.1 keeps the
        // existing shared model and titleTextList. Only arriving from another template type
        // replaces the model and empties the list.
        if (WatermarkUtils2.currentWaterModel !is Water_35_Model) {
            WatermarkUtils2.currentWaterModel = water35Model
            WatermarkUtils2.titleTextList.clear()
        }
        val recyclerViewMy35 =
            include.findViewById<RecyclerView>(R.id.recycler_35).run {

                WatermarkUtils.helper.applyScaledPadding(
                    this,
                    water35Model.size, pl = 10f,
                )

                // The header image is handled only for the model whose id is "35". Its box scales
                // with size, e.g. size 2 passes 320 by 80 to applyImageSize together with
                // sceneWaterSize.
                if (currentModel?.id == "35") {
                    include.findViewById<ImageView>(R.id.image_35)
                        .run {
                            visibility = if (water35Model.iscPhotoSpot) View.VISIBLE else View.GONE
                            WatermarkUtils.helper.applyImageSize(
                                water35Model.sceneWaterSize,
                                water35Model.size * 160,
                                water35Model.size * 40,
                                this
                            )
                        }

                }
                this
            }
        val adapter = WaterInfoBuilder.buildItems(water35Model).let {
            WatermarkTemplate35Adapter(
                water35Model,
                it
            )
        }
        recyclerViewMy35.layoutManager = LinearLayoutManager(include.context)
        recyclerViewMy35.adapter = adapter

        // Only the 35.1 variant marks location as ready and turns the model's watermark flag on;
        // the 35 layout sets both to false.
        if (currentModel is Water_35_1_Model) {
            MyApplication.isLocationReady = true
            water35Model.setWatermark(true)
        } else {
            MyApplication.isLocationReady = false
            water35Model.setWatermark(false)
        }
    }

    /**
     * Renders each TitleTextInfo into item_model_14. A second title/value pair inside linear_14 is
     * shown only on the coordinates row, so that one list row can carry both longitude and
     * latitude.
     */
    private class WatermarkTemplate35Adapter(
        private val water35Model: Water_35_Model,
        data: List<TitleTextInfo>
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_model_14, (data as MutableList<TitleTextInfo>)) {
        @SuppressLint("ResourceAsColor")
        override fun convert(baseViewHolder: BaseViewHolder, titleTextInfo: TitleTextInfo) {
            val titleView = baseViewHolder.getView<TextView>(R.id.title)
            val latTitleView = baseViewHolder.getView<TextView>(R.id.title1)
            val valueView = baseViewHolder.getView<TextView>(R.id.value)
            val latValueView = baseViewHolder.getView<TextView>(R.id.value1)
            val latLngLayout = baseViewHolder.getView<LinearLayout>(R.id.linear_14)
            var isTime = false
            // The coordinates row is recognised by title 经纬度 with type 2, and the time row by 拍摄时间
            // with type 5. Both title and type must match.
            val isLatLng = titleTextInfo.title == "经纬度" && titleTextInfo.type == 2
            if (titleTextInfo.title == "拍摄时间" && titleTextInfo.type == 5) {
                isTime = true
            }
            // Both values come from getLoLa(). The boolean picks which coordinate formatCoordinate
            // returns: true for the value shown beside 经度, false for 纬度.
            val loLa = DataUtils.textFormatter.formatCoordinate(water35Model.getLoLa(), true)
            val loLa2 = DataUtils.textFormatter.formatCoordinate(water35Model.getLoLa(), false)

            // Visibility is set on every bind, not only when shown, because RecyclerView reuses
            // holders that may still carry a previous row's state.
            latLngLayout.visibility = if (isLatLng) View.VISIBLE else View.GONE

            var textTitle = "${titleTextInfo.title}:"

            var valueText =titleTextInfo.value
            if (isLatLng) {
                textTitle = "经度:"
                valueText =loLa
                latTitleView.text = "纬度:"
                latValueView.text = loLa2
            }

            // The time row keeps its stored value but shows the shorter label 时间:.
            if (isTime) {
                textTitle = "时间:"
            }
            titleView.text=textTitle
            valueView.text = valueText

            WatermarkUtils2.applyFont(
                13,
                valueView, titleView, latValueView, latTitleView
            )
            // Text scales at 12 per size unit, e.g. 24 at size 2. It is applied with textColor to
            // all four views, including the latitude views even when hidden.
            val zoomLevel = water35Model.size * 12
            WatermarkUtils2.styleTextColorSize(
                zoomLevel.toFloat(),
                water35Model.textColor, valueView, titleView, latValueView, latTitleView
            )
            WatermarkUtils2.applyShadowSoft(
                titleView, valueView, latValueView, latTitleView
            )
            // Left inset of the value columns is size * 7, for example 14 at size 2, before
            // conversion by SizeUtils.dp2px.
            val scaledPadding = SizeUtils.dp2px((water35Model.size * 7).toFloat())

            valueView.setPadding(scaledPadding, 0, 0, 0)
            latValueView.setPadding(scaledPadding, 0, 0, 0)
        }
    }
}
