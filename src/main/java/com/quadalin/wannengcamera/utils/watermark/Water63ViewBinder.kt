/*
 * Builds watermark template 63 on an inflated view, all inside the constructor. It picks the model
 * the same way as the other binders, using key "63": the passed data first, then the stored JSON,
 * then a default. It writes labelled project name, construction site, shooting date and
 * coordinates as plain text with no animation. It hides lines according to the model's flags,
 * scales the padding, margins and text size by model.size, and ends by clearing
 * MyApplication.isLocationReady and calling setWatermark(false).
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_63_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water63ViewBinder(data: Any?, view: View) {
    var model: BaseWaterModel? = null

    init {
        // Without passed data, use the stored settings or fall back to defaults
        val model = (data as Water_63_Model?) ?: run {
            val json = ConfigStore.getInstance().getString("63")
            if (json != null) Gson().fromJson(json, Water_63_Model::class.java)
            else Water_63_Model().also { it.init() }
        }
        val util = WatermarkUtils.helper
        util.initWatermarkView(view)
        this.model = model

        val height = view.findViewById<TextView>(R.id.item_63_title1)
        val allTitle = view.findViewById<TextView>(R.id.item_63_title2)
        val gTime = view.findViewById<TextView>(R.id.item_63_time)
        val laLo = view.findViewById<TextView>(R.id.item_63_lalo)


        val linear = view.findViewById<LinearLayout>(R.id.linear_63)
        val p = SizeUtils.dp2px(3f * model.size)

        // The bottom padding is larger than the other sides; size 1 gives 3, 3, 3 and 7 dp.
        linear.setPadding(p, p, p, SizeUtils.dp2px(7f * model.size))

        // The site title and the coordinate line get left and top margins through the helper,
        // scaled by size.
        util.setScaledMargin(allTitle, model.size, marginLeft = 25f, marginTop = 25f)
        util.setScaledMargin(laLo, model.size, marginLeft = 2f, marginTop = 2f)


        height.text = "${model.projectNameTitle}:${model.projectName}"
        allTitle.text = "${model.constructionSiteTitle}:${model.constructionSite}"

        // WatermarkUtils2.orDefault supplies the placeholder text in place of the project name,
        // and the label is kept in front of it.
        val z = WatermarkUtils2.orDefault(
            model.projectName, "点击水印编辑内容"
        )
        height.text = "${model.projectNameTitle}:${z}"
        // Visibility follows iscProjectName alone, whatever text was set.
        height.visibility = if (model.iscProjectName) View.VISIBLE else View.GONE
        val z1 = WatermarkUtils2.orDefault(model.constructionSite, "点击水印编辑内容")
        allTitle.text = "${model.constructionSiteTitle}:${z1}"
        allTitle.visibility = if (model.iscConstructionSite) View.VISIBLE else View.GONE
        // MyApplication.init().SIGN is removed from the date. When the date is null the time line
        // keeps its old text, but its visibility is still decided below.
        val date = model.date?.replace(MyApplication.init().SIGN, "")
        date?.let {
            gTime.text = "拍摄时间:${date}"
        }

        gTime.visibility = if (model.iscDate()) View.VISIBLE else View.GONE

        if (model.isCLoLa) {
            // The label is passed into formatLoLa together with the coordinates, so the formatting
            // applies to the whole string.
            val data = DataUtils.formatLoLa("经纬度:${model.getLoLa()}")
            laLo.text = data
        }

        // All four lines share one size, 9f times model.size, for example 13.5 at size 1.5.
        WatermarkUtils2.styleTextColorSize(
            9f * model.size, model.textColor, height, allTitle, gTime, laLo
        )

        MyApplication.isLocationReady = false
        model.setWatermark(false)

    }
}
