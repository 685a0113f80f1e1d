/*
 * Builds the layout-14 watermark from a Water_14_Model and shows its fields as a list of rows. The
 * model comes from the saved object if one is given. Otherwise it is parsed from the JSON stored
 * under "14", or created with defaults. The model becomes WatermarkUtils2's current model, and
 * WaterInfoBuilder turns it into the rows that Water14Adapter fills. The coordinate row is split
 * into a longitude line and a latitude line.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_14_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.config.ConfigStore
import com.google.gson.Gson

class Water14Layout(saved: Any?, view: View, isA: Boolean) {

    var model: BaseWaterModel? = null

    init {
        // The nullable cast lets a null saved value fall through to the stored or default model. A
        // non-null saved value of another type throws ClassCastException here.
        val waterModel = saved as Water_14_Model? ?: run {
            val jsonString = ConfigStore.getInstance().getString("14")
            if (jsonString != null) {
                Gson().fromJson(jsonString, Water_14_Model::class.java)
            } else {
                Water_14_Model().also { it.init() }
            }
        }
        WatermarkUtils.initWatermarkView(view)
        model = waterModel
        // Only a switch from a different model type resets the shared state. Rebuilding this
        // layout over an existing Water_14_Model keeps titleTextList.
        if (WatermarkUtils2.currentWaterModel !is Water_14_Model) {
            WatermarkUtils2.currentWaterModel = waterModel
            WatermarkUtils2.titleTextList.clear()
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_14)
        val list = WaterInfoBuilder.buildItems(waterModel)
        recyclerView.adapter = Water14Adapter(waterModel, list)
        // The flag copies the model's isWatermark, so it follows whatever the model holds.
        MyApplication.isLocationReady = waterModel.isWatermark
    }

    /**
     * Takes the row list built from the model and keeps the model to read size, text colour and
     * loLa for every row.
     */
    class Water14Adapter(private val waterModel: Water_14_Model, list: List<TitleTextInfo>) :
        c_2<TitleTextInfo, e_2>(R.layout.item_model_14, list) {
        @SuppressLint("SetTextI18n")
        override fun B(helper: e_2, data: TitleTextInfo?) {
            helper.t0(R.id.title, data?.title)
            val title = helper.Q(R.id.title) as TextView
            val value = helper.Q(R.id.value) as TextView
            val linear14 = helper.Q(R.id.linear_14) as LinearLayout
            val title1 = helper.Q(R.id.title1) as TextView
            val value1 = helper.Q(R.id.value1) as TextView
            // The coordinate row shows longitude and latitude on two lines
            val isSpecial = data!!.title == "经纬度" && data.type == 2

            // Matches the time row by both title and type 5, so it gets a shorter label instead of
            // its own title.
            val isTime = data.title == "拍摄时间" && data.type == 5

            // Visibility is set on every bind, because a reused row view would otherwise keep the
            // second line from an earlier coordinate row.
            linear14.visibility = if (isSpecial) View.VISIBLE else View.GONE

            // Base size 15 is scaled by the model size, so size 1.2 gives 18 for all four text
            // views.
            WatermarkUtils2.styleTextColorSize(
                15f * waterModel.size.toFloat(), waterModel.textColor,
                title, value, title1, value1
            )
            // The same loLa value is formatted twice: true selects the longitude part and false
            // selects the latitude part.
            val longitude = DataUtils.formatCoordinate(waterModel.loLa, true)
            val latitude = DataUtils.formatCoordinate(waterModel.loLa, false)
            if (isSpecial) {
                title.text = "经度："
                title1.text = "纬度："
                value.text = longitude
                value1.text = latitude
            } else {
                // Other rows append a full-width colon to their title, so a title "地点" shows as
                // "地点：". title1 and value1 are left untouched inside the hidden second line.
                title.text = if (isTime) "时间：" else "${data.title}："
                value.text = data.value
            }
        }
    }

}
