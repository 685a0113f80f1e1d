package com.quadalin.wannengcamera.utils

import android.view.View
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model

/**
 * Writes the rows many templates share (经纬度, 海拔, 方位角, 地图, 天气样式) back onto the
 * watermark model: the row's text, its show switch (isC) and its highlight. The fillers call
 * each under two names (fillX and addX).
 */
object WaterExtraHelper {

    fun fillLatLng(model: BaseWaterModel, item: Water_Level_Model) {
        model.loLa = item.value
        model.isCLoLa = item.isC
        model.isLoLaHighlighted = item.isHighlighted
    }

    fun fillAltitude(model: BaseWaterModel, item: Water_Level_Model) {
        model.altitude = item.value
        model.iscAltitude = item.isC
        model.iscAlHighlighted = item.isHighlighted
    }

    fun fillAzimuth(model: BaseWaterModel, item: Water_Level_Model) {
        model.chooseFw = item.value
        model.isChooseFw = item.isC
        model.iscChooseFwHighlighted = item.isHighlighted
    }

    /** The row's text is the style name; [style] is the index chosen in the style picker. */
    fun fillWeatherStyle(model: BaseWaterModel, item: Water_Level_Model, style: Int) {
        model.weatherStyle = item.value
        model.isWeatherStyle = item.isC
        model.weatherStyleIndex = style
    }

    /** The made-map layout shows while the 地图 row is switched on. */
    fun fillMap(item: Water_Level_Model, model: BaseWaterModel, rlMakeMap: View) {
        rlMakeMap.visibility = if (item.isC) View.VISIBLE else View.GONE
    }

    /** Puts each comma-separated part of a location line on its own line. */
    fun formatLocation(text: String): String = text.split(",").joinToString("\n") { it.trim() }

    fun addLatLng(model: BaseWaterModel, item: Water_Level_Model) = fillLatLng(model, item)
    fun addAltitude(model: BaseWaterModel, item: Water_Level_Model) = fillAltitude(model, item)
    fun addAzimuth(model: BaseWaterModel, item: Water_Level_Model) = fillAzimuth(model, item)
    fun addWeatherStyle(model: BaseWaterModel, item: Water_Level_Model, style: Int) = fillWeatherStyle(model, item, style)
    fun addMapView(item: Water_Level_Model, model: BaseWaterModel, rlMakeMap: View) = fillMap(item, model, rlMakeMap)
}
