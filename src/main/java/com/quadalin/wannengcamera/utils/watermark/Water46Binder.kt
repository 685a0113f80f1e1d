/*
 * Builds watermark style 46 in three stacked parts. The top holds the title and project name, the
 * centre is a RecyclerView of parameter rows from WaterInfoBuilder.buildItems drawn by
 * Water46ItemAdapter, and the bottom is a RecyclerView of unit lines built from five optional
 * fields. The model is resolved like the other binders: an explicit savedModel, then the JSON
 * under "46", then a default from init(). The centre list's background depends on whether there
 * are any bottom lines, and the bottom list is hidden when there are none. Unlike styles 22 and 6,
 * isLocationReady is set from model.isWatermark and neither flag is reset.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_46_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.IconHelper
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

/**
 * 46号水印绑定器
 * 上中下三段布局：标题区 + 参数项 + 单位信息
 */
class Water46Binder(savedModel: Any?, root: View, animate: Boolean) {

    /**
     * Set once in init to the resolved Water_46_Model so callers can read it back through the base
     * type.
     */
    var waterModel: BaseWaterModel? = null
    /**
     * Passed to WatermarkUtils2.orDefault as the fallback text for each enabled unit field.
     */
    val editHint: String = "点击水印编辑内容"

    init {
        val model: Water_46_Model = if (savedModel == null) {
            val js = ConfigStore.getInstance().getString("46")
            if (js != null) {
                Gson().fromJson(js, Water_46_Model::class.java)
            } else {
                Water_46_Model().apply { init() }
            }
        } else {
            savedModel as Water_46_Model
        }

        WatermarkUtils.helper.initBase(root)
        waterModel = model

        val linear = root.findViewById<LinearLayout>(R.id.linear_46)
        val recyclerView = root.findViewById<RecyclerView>(R.id.recycler_46)
        val bottomRc = root.findViewById<RecyclerView>(R.id.bottomRc)

        // Four padding steps are scaled by model.size. At size 1 they are 3, 5, 7 and 9 dp; at
        // size 2 they are 6, 10, 14 and 18 dp, each rounded to px by dp2px.
        val dxs = SizeUtils.dp2px(3f * model.size)
        val paddVertical = SizeUtils.dp2px(5f * model.size)
        val dxb = SizeUtils.dp2px(7f * model.size)
        val paddingTop = SizeUtils.dp2px(9f * model.size)

        linear.setPadding(dxb, dxb, dxb, dxb)
        // The centre list gets a deeper top inset (paddingTop) than its sides and bottom
        // (paddVertical).
        recyclerView.setPadding(paddVertical, paddingTop, paddVertical, paddVertical)
        bottomRc.setPadding(dxs, paddVertical, dxs, paddVertical)

        // This mirrors the model's own flag instead of forcing false as the other binders do.
        MyApplication.isLocationReady = model.isWatermark

        // Same switching rule as style 22: the shared titleTextList is cleared only when coming
        // from another model type.
        if (WatermarkUtils2.currentWaterModel !is Water_46_Model) {
            WatermarkUtils2.currentWaterModel = model
            WatermarkUtils2.titleTextList.clear()
        }

        val title = root.findViewById<TextView>(R.id.title)
        val projectName = root.findViewById<TextView>(R.id.projectName)

        WatermarkUtils2.styleTextColorSize(
            10f * model.size,
            model.textColor,
            title, projectName
        )

        // Text is assigned only when the view is shown, so a hidden projectName keeps whatever
        // text it had before.
        projectName.run {
            if (model.iscProjectName) {
                text = model.projectName
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        title.run {
            if (model.iscTitle) {
                text = model.title
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        val titleTextList = WaterInfoBuilder.buildItems(model)
        recyclerView.adapter = Water46ItemAdapter(model, '\u3000', titleTextList)

        // Each enabled unit adds one line, "title：content", held in value with an empty title. The
        // order is fixed: construction, supervising, construction organization, design,
        // exploration. The list ends up with between zero and five entries.
        val bottomTitleTextList = java.util.ArrayList<TitleTextInfo>()
        if (model.iscConstructionUnit) {
            val content = WatermarkUtils2.orDefault(model.constructionUnit, editHint)
            bottomTitleTextList.add(TitleTextInfo("", "${model.constructionUnitTitle}：$content"))
        }
        if (model.iscSupervisingUnit) {
            val content = WatermarkUtils2.orDefault(model.supervisingUnit, editHint)
            bottomTitleTextList.add(TitleTextInfo("", "${model.supervisingUnitTitle}：$content"))
        }
        if (model.iscConstructionOrganization) {
            val content = WatermarkUtils2.orDefault(model.constructionOrganization, editHint)
            bottomTitleTextList.add(TitleTextInfo("", "${model.constructionOrganizationTitle}：$content"))
        }
        if (model.iscDesignOrganization) {
            val content = WatermarkUtils2.orDefault(model.designOrganization, editHint)
            bottomTitleTextList.add(TitleTextInfo("", "${model.designOrganizationTitle}：$content"))
        }
        if (model.iscExplorationUnit) {
            val content = WatermarkUtils2.orDefault(model.explorationUnit, editHint)
            bottomTitleTextList.add(TitleTextInfo("", "${model.explorationUnitTitle}：$content"))
        }

        // The run block limits the local adapter class to this setup step.
        run {
            class Water46BottomAdapter(data: ArrayList<TitleTextInfo>, private val model: Water_46_Model) :
                com.chad.library.b.a.c_2<TitleTextInfo, e_2>(R.layout.item_title_text, data) {
                /**
                 * All visible text goes into value. The title view only receives a text size.
                 */
                override fun B(helper: e_2, item: TitleTextInfo?) {
                    helper.Z(R.id.title, true)
                    val title = helper.Q(R.id.title) as TextView
                    title.setTextSize(10f * model.size)
                    val value = helper.Q(R.id.value) as TextView
                    WatermarkUtils2.styleTextColorSize(10f * model.size, model.textColor, value)
                    // This row padding is not multiplied by model.size, unlike the other paddings,
                    // so bottom rows keep the same spacing as the watermark scales.
                    val padTop = SizeUtils.dp2px(1.2f)
                    helper.itemView.setPadding(0, padTop, 0, padTop)
                    value.text = item!!.value
                }
            }
            // With no bottom lines, the centre list uses the shape drawable. Otherwise it uses a
            // flat semi-transparent colour from the ARGB string.
            if (bottomTitleTextList.isEmpty()) {
                recyclerView.setBackgroundResource(R.drawable.shape_water46_center)
            } else {
                recyclerView.setBackgroundColor(Color.parseColor("#80788db6"))
            }
            val adapter = Water46BottomAdapter(bottomTitleTextList, model)
            // Hiding the empty bottom list removes its padded space from the layout.
            bottomRc.visibility = if (bottomTitleTextList.isEmpty()) View.GONE else View.VISIBLE
            bottomRc.adapter = adapter
        }
    }

    /**
     * Renders each parameter row into item_model_23. The second text view, title1, is shown only
     * for coordinate rows.
     */
    class Water46ItemAdapter(
        private val model: Water_46_Model,
        private val indent: Char,
        data: List<TitleTextInfo>
    ) : c_2<TitleTextInfo, e_2>(R.layout.item_model_23, data) {

        @SuppressLint("SetTextI18n")
        override fun B(helper: e_2, item: TitleTextInfo?) {
            val title = helper.Q(R.id.title) as TextView
            val title1 = helper.Q(R.id.title1) as TextView
            val linear_model = helper.Q(R.id.linear_model) as LinearLayout
            (helper.Q(R.id.title) as TextView).setTextSize(10f * model.size)
            WatermarkUtils2.styleTextColorSize(10f * model.size, model.textColor, title, title1)
            linear_model.setPadding(SizeUtils.dp2px(5f * model.size), 0, 0, 0)
            // The row kind is found by exact matches on both title and type: "天气 " (with a
            // trailing space) and type 3 means weather, and "经纬度" and type 2 means coordinates.
            // Any mismatch falls through to plain value text.
            var isWeather = false
            var isLoLa = false
            // Both formatted values are computed for every row, but only the coordinate branch
            // uses them.
            val formattedLongitude = DataUtils.formatLatLng(item!!.value, true)
            val formattedLatitude = DataUtils.formatLatLng(item.value, false)
            if (item.title == "天气 " && item.type == 3) {
                isWeather = true
            }
            if (item.title == "经纬度" && item.type == 2) {
                isLoLa = true
            }
            // Both views first get the raw value. The weather and coordinate branches below then
            // replace title's content.
            title.text = item.value
            title1.text = item.value
            if (!isLoLa) {
                title1.visibility = View.GONE
            } else {
                title1.visibility = View.VISIBLE
            }
            // A weather row keeps the raw value and adds an icon chosen by model.pos, with the
            // icon size scaled as 13 times model.size.
            if (isWeather) {
                IconHelper.setIcon(
                    title,
                    item.value,
                    13f * model.size,
                    5,
                    6,
                    WatermarkUtils2.getWeatherIcon(model.pos)
                )
            } else if (isLoLa) {
                // With the full-width space as indent, each label becomes 经, two spaces, 度 and a
                // colon, four full-width characters before the colon. Longitude goes in title and
                // latitude in title1.
                title.text = "经$indent${indent}度：$formattedLongitude"
                title1.text = "纬$indent${indent}度：$formattedLatitude"
            }
        }
    }
}
