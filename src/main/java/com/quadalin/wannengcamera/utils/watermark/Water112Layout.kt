/*
 * Builds the 112 watermark card on the given view. It takes its model the same way as the 111
 * card: the passed model, else JSON stored under key "112", else a new default. It then binds the
 * image, title, time and address. The bottom strip's background changes with isShowPic, and only
 * time and address get the model's color and scaled size. The chosen model is kept for
 * getCurrentModel and setCurrentModel.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_112_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water112Layout(saved: Any?, view: View) {

    private var model: BaseWaterModel? = null

    init {
        // A non-null saved argument must be a Water_112_Model, or the cast throws
        // ClassCastException.
        val model = if (saved == null) {
            val savedJson = ConfigStore.getInstance().getString("112")
            if (savedJson != null) {
                Gson().fromJson(savedJson, Water_112_Model::class.java)
            } else {
                val model = Water_112_Model()
                model.init()
                model
            }
        } else saved as Water_112_Model

        val base = WatermarkUtils
        base.initWaterView(view)
        this.model = model
        //图片
        val imageView: OutLineView = view.findViewById(R.id.image_view)
        val waterCardUtils = WaterCardUtils
        waterCardUtils.bindImage(imageView, model)

        //文字水印
        val time: TextView = view.findViewById(R.id.water_112_time)
        val address: TextView = view.findViewById(R.id.water_112_address)
        val img: ImageView = view.findViewById(R.id.water_112_img)
        val title: TextView = view.findViewById(R.id.water_112_title)
        val bottomBg: LinearLayout = view.findViewById(R.id.water_112_linear)
        // When isShowPic is true the strip uses the bottom background; otherwise it uses the
        // center one.
        bottomBg.setBackgroundResource(if (model.isShowPic()) R.mipmap.water_112_bottom_bg else R.mipmap.water_112_center_bg)

        title.text = model.title
        // Title visibility is read from isTitle(), while time and address use the iscTime() and
        // iscAddress() switches.
        title.visibility = if (model.isTitle()) View.VISIBLE else View.GONE
        time.text = model.date
        time.visibility = if (model.iscTime()) View.VISIBLE else View.GONE
        address.text = model.address
        address.visibility = if (model.iscAddress()) View.VISIBLE else View.GONE
        // The icon is resized with a fixed 1.0f rather than model.size, so it does not follow the
        // size setting.
        base.resizeImage(img, 1.0f, 8, 12)
        WatermarkUtils2.applyFont(13, time, address, title)
        // Only time and address are colored and scaled, e.g. size 2.0 gives 28. The title gets the
        // font but keeps its layout color and size.
        WatermarkUtils2.styleTextColorSize(14.0f * model.size, model.textColor, time, address)

        // 不带图片水印
        MyApplication.isLocationReady = false
        // Both flags end up false for this card regardless of the model's earlier isWatermark
        // value.
        model.isWatermark = false
    }

    fun getCurrentModel(): BaseWaterModel? {
        return model
    }

    fun setCurrentModel(model: BaseWaterModel?) {
        // Swaps the stored model only; the bound views are not refreshed.
        this.model = model
    }
}
