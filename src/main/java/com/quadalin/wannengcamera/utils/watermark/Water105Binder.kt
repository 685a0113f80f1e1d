/*
 * Binds a type-105 watermark onto an inflated item view, all inside the constructor, so each new
 * binder rebinds the view. The model comes from the bean, else from the JSON saved under "105",
 * else from a fresh init(), and is kept in currentModel. Text sizes and margins scale with the
 * model's size, and each labelled row is filled and hidden when its flag is off.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_105_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water105Binder(bean: Any?, itemView: View) {

    /**
     * Holds the model as bound, so callers can read it after construction.
     */
    var currentModel: BaseWaterModel? = null

    init {
        // A null bean passes the nullable cast. It then falls back to the JSON saved under "105",
        // or to a new model filled by init() when nothing is saved.
        val model: Water_105_Model? = bean as Water_105_Model? ?: run {
            val jsonStr = ConfigStore.getInstance().getWaterJson("105")
            if (jsonStr != null) {
                Gson().fromJson(jsonStr, Water_105_Model::class.java)
            } else {
                Water_105_Model().apply { init() }
            }
        }

        //初始化水印布局
        WatermarkUtils.initLayout(itemView)

        currentModel = model

        // A non-null bean that is not a Water_105_Model throws ClassCastException at the cast
        // above, so binding never gets this far.
        val imageView = itemView.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.bindImage(imageView, model!!)

        val titleTv = itemView.findViewById<TextView>(R.id.item_105_title)
        val timeTv = itemView.findViewById<TextView>(R.id.item_105_time)
        val weatherTv = itemView.findViewById<TextView>(R.id.item_105_weather)
        val addressTv = itemView.findViewById<TextView>(R.id.item_105_address)
        val lolaTv = itemView.findViewById<TextView>(R.id.item_105_lola)


        // Only the time and address rows get 4f margins scaled by size; the other rows keep their
        // layout margins.
        WatermarkUtils.applyLayoutParams(timeTv, model.getSize(), marginLeft = 4f, marginTop = 4f)
        WatermarkUtils.applyLayoutParams(addressTv, model.getSize(), marginLeft = 4f, marginTop = 4f)

        //字体大小
        WatermarkUtils2.styleTextColorSize((14.5 * model.getSize()).toFloat(), model.getTextColor(), titleTv)
        // Title text is 14.5 times size and the rest 13 times, so size 1.2 gives 17.4 and 15.6.
        WatermarkUtils2.styleTextColorSize((13 * model.getSize()).toFloat(), model.getTextColor(), timeTv, weatherTv, addressTv, lolaTv)

        //标题
        titleTv.text = model.getTitle()
        titleTv.visibility = if (model.iscTitle) View.VISIBLE else View.GONE

        //时间
        timeTv.text = "时\u3000\u3000间：" + model.getDate()
        timeTv.visibility = if (model.iscDate()) View.VISIBLE else View.GONE

        //天气
        weatherTv.text = "天\u3000\u3000气：" + model.weather
        weatherTv.visibility = if (model.iscWeather) View.VISIBLE else View.GONE

        //地址
        addressTv.text = "地\u3000\u3000址：" + model.getAddress()
        addressTv.visibility = if (model.iscAddress()) View.VISIBLE else View.GONE

        //经纬度
        lolaTv.text = "经\u2002纬\u2002度：" + DataUtils.formatLocation( model.loLa)
        lolaTv.visibility = if (model.isCLoLa) View.VISIBLE else View.GONE

        MyApplication.isLocationReady = false

        //重置模板是否需要保存
        model.setWatermark(false)
    }
}
