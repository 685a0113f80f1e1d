/*
 * Fills the type-29 watermark's RecyclerView with rows that WaterInfoBuilder builds from a
 * Water_29_Model, shown through Water29Adapter. The model is the caller's value, or the JSON
 * stored under key "29", or an initialized default. The model also becomes the shared current
 * watermark model, and the shared title list is cleared when switching from a model of another
 * type. The model's isWatermark flag is copied into MyApplication.location.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_29_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

class Water29ViewBinder(value: Any?, itemView: View, isA: Boolean) {

    var model: BaseWaterModel? = null

    init {
        // 读取旧配置
        val model: Water_29_Model =
            if (value == null) {
                val json = ConfigStore.get().readWatermark("29")
                if (json != null) {
                    Gson().fromJson(json, Water_29_Model::class.java)
                } else {
                    Water_29_Model().apply {
                        init()
                    }
                }
            } else {
                // A non-null value of any other type fails this cast with ClassCastException.
                value as Water_29_Model
            }
        val helper = WatermarkUtils
        helper.setupScale(itemView)
        this.model = model

        // Clearing happens only when the shared model is null or of another type. Rebinding while
        // a type-29 model is already current leaves both the shared model reference and the list
        // as they are.
        if (WatermarkUtils2.currentWaterModel !is Water_29_Model) {
            WatermarkUtils2.currentWaterModel = model
            WatermarkUtils2.getTitleTextList().clear()
        }
        val recycler = itemView.findViewById<RecyclerView>(R.id.recycler_29)
        val builder = WaterInfoBuilder.Companion
        val list = builder.buildItems(model)
        val adapter = Water29Adapter(model,list)
        // A new vertical LinearLayoutManager and adapter are set on each bind, so rows are rebuilt
        // from the current model every time.
        recycler.layoutManager = LinearLayoutManager(itemView.context)
        recycler.adapter = adapter

        MyApplication.location = model.isWatermark
    }

}
