/*
 * Builds the 111 watermark card on the given view. It uses the model passed in; if none is passed,
 * it uses one parsed by Gson from the JSON stored under key "111"; if nothing is stored, it uses a
 * new default. It then binds the image, time, address, maker, title and subtitle views from that
 * model. Each text view's visibility follows its switch flag on the model, and text sizes scale
 * with model.size. Callers read and replace the kept model through getCurrentModel and
 * setCurrentModel.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_111_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water111Layout(saved: Any?, view: View) {

    /**
     * Holds the model the views were bound from; setCurrentModel can replace it without rebinding
     * any view.
     */
    private var model: BaseWaterModel? = null

    init {
        // A non-null saved argument must be a Water_111_Model, or the cast throws
        // ClassCastException.
        val model = if (saved == null) {
            val savedJson = ConfigStore.getInstance().getString("111")
            if (savedJson != null) {
                Gson().fromJson(savedJson, Water_111_Model::class.java)
            } else {
                val model = Water_111_Model()
                // init() runs only on a freshly constructed model; a model restored from JSON is
                // used exactly as parsed.
                model.init()
                model
            }
        } else saved as Water_111_Model

        val base = WatermarkUtils
        base.initWaterView(view)
        this.model = model

        // 图片
        val imageView: OutLineView = view.findViewById(R.id.image_view)
        val waterCardUtils = WaterCardUtils
        waterCardUtils.bindImage(imageView, model)
        waterCardUtils.bindFwText(view, model.fw, model.iscFw)

        // 时间、地点、制作人、主标题、副标题
        val time: TextView = view.findViewById(R.id.water_111_time)
        val address: TextView = view.findViewById(R.id.water_111_address)
        val make: TextView = view.findViewById(R.id.water_111_make)
        val title: TextView = view.findViewById(R.id.water_111_title)
        val content: TextView = view.findViewById(R.id.water_111_content)

        time.text = model.date
        time.visibility = if (model.iscTime()) View.VISIBLE else View.GONE

        // Only the address passes through wrapText (with 12) before display; the other fields are
        // set unchanged.
        address.text = waterCardUtils.wrapText(model.address, 12)
        address.visibility = if (model.iscAddress()) View.VISIBLE else View.GONE

        make.text = model.make
        make.visibility = if (model.iscMake) View.VISIBLE else View.GONE

        title.text = model.title
        // Both subtitles are always joined on two lines; the block shows if either flag is set.
        // 主题 and 内容 each show only while switched on
        content.text = listOfNotNull(model.title1.takeIf { model.iscTitle1 }, model.title2.takeIf { model.iscTitle2 }).joinToString("\n")

        title.visibility = if (model.iscTitle) View.VISIBLE else View.GONE
        // The content block hides only when both subtitle flags are off, which is exactly when its
        // joined text is empty; with iscTitle1 on and iscTitle2 off it shows title1 alone.
        content.visibility = if (model.iscTitle1 || model.iscTitle2) View.VISIBLE else View.GONE
        WatermarkUtils2.applyFont(13, time, address, title, make, content)

        // The maker text always uses the fixed color "#CCFFFFFF" instead of model.textColor. Sizes
        // scale linearly: with size 1.5, time and address get 21, title 27 and content 72.
        WatermarkUtils2.styleTextColorSize(14.0f * model.size, "#CCFFFFFF", make)
        WatermarkUtils2.styleTextColorSize(14.0f * model.size, model.textColor, time, address)
        WatermarkUtils2.styleTextColorSize(18.0f * model.size, model.textColor, title)
        WatermarkUtils2.styleTextColorSize(48.0f * model.size, model.textColor, content)

        // 不带图片水印
        MyApplication.isLocationReady = false
        // This card sets both flags to false, whereas Water97Layout copies isWatermark into
        // isLocationReady.
        model.isWatermark = false
    }

    fun getCurrentModel(): BaseWaterModel? {
        return model
    }

    /**
     * Replaces only the stored model; views already bound keep showing the old values.
     */
    fun setCurrentModel(model: BaseWaterModel?) {
        this.model = model
    }
}
