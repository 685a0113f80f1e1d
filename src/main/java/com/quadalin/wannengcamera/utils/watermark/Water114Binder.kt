/*
 * Binds a watermark layout to a Water_114_Model. The model is resolved in a fixed order: the
 * object passed in, else JSON stored under the key "114", else a new default with init() called.
 * The header title and date are then filled, text sizes and the layout width are scaled by the
 * model's size factor, and DataUtils.getTitleTextList turns the model into rows for the nested
 * adapter. That adapter reads the same model for its row size and color, so the header and the
 * rows scale together.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_114_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.google.gson.Gson
import java.util.ArrayList

@SuppressLint("SetTextI18n")
class Water114Binder(model: Any?, view: View) {

    /**
     * Set once in init to the resolved model and typed as the base class, so callers can read it
     * back without knowing the concrete type.
     */
    var model: BaseWaterModel? = null

    init {
        // A non-null argument must be a Water_114_Model, because any other type makes this cast
        // throw ClassCastException.
        val water: Water_114_Model = if (model == null) {
            val string: String? = ConfigStore.getInstance().getString("114")
            // When nothing is stored, the default model built here is used for this binding only;
            // this code does not write it back to ConfigStore.
            if (string != null) {
                Gson().fromJson(string, Water_114_Model::class.java)
            } else {
                Water_114_Model().apply { init() }
            }
        } else {
            model as Water_114_Model
        }

        WatermarkUtils.initWaterView(view)
        this.model = water

        val titleTv = view.findViewById<TextView>(R.id.water_114_title)
        val remarkTv = view.findViewById<TextView>(R.id.water_114_content)
        val dateTv = view.findViewById<TextView>(R.id.water_114_time)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_114)

        val linear = view.findViewById<LinearLayout>(R.id.linear_water_114)

        val imageView = view.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.bindImage(imageView, water)

        titleTv.text = water.getTitle()
        titleTv.setVisibility(if (water.isTitle()) View.VISIBLE else View.GONE)

        dateTv.text = water.getDate()
        dateTv.setVisibility(if (water.iscDate()) View.VISIBLE else View.GONE)

        // Each text size is a base size times the size factor. At getSize() 1.5 the title gets 24,
        // the remark 16.5 and the date 22.5.
        WatermarkUtils2.styleTextColorSize(
            water.getSize() * 16f,
            water.getTextColor(),
            titleTv
        )

        // The remark view only gets a size here; this binder sets no text, color or font on it.
        remarkTv.setTextSize(water.getSize() * 11f)

        WatermarkUtils2.styleTextColorSize(
            water.getSize() * 15f,
            water.getTextColor(),
            dateTv
        )

        WatermarkUtils2.applyFont(13, titleTv, dateTv)

        WatermarkUtils2.applyShadowSoft(titleTv)

        WatermarkUtils.setLayoutWidth(linear, water.getSize(), width = 65)

        // The list is handed to the adapter by reference. The adapter also uses its size to find
        // the last row, so changing the list later changes which divider is hidden.
        val list = DataUtils.getTitleTextList(water)
        recyclerView.adapter = Water114Adapter(list, water)

        MyApplication.isLocationReady = false
        water.setWatermark(false)
    }
    /**
     * Renders one TitleTextInfo per row in item_line_text_114, with the title and value in two
     * text views. The model is kept so every row is restyled with the current size and color each
     * time it is bound.
     */
    class Water114Adapter(
        private val list: ArrayList<TitleTextInfo>,
        private val model: Water_114_Model
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_114, list) {

        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
            val titleTv = helper.getView<TextView>(R.id.item_114_title)
            val dateTv = helper.getView<TextView>(R.id.item_114_content)
            val line = helper.getView<View>(R.id.item_114_view)

            titleTv.text = item?.title
            dateTv.text = item?.value

            // At size factor 1.0 both the row title and the row value are 12; at 2.0 both are 24.
            WatermarkUtils2.styleTextColorSize(
                model.getSize() * 12f,
                model.getTextColor(),
                titleTv,
                dateTv
            )
            WatermarkUtils2.applyFont(13, titleTv, dateTv)

            // the divider is hidden under the last row
            line.setVisibility(if (helper.getLayoutPosition() == list.size - 1) View.GONE else View.VISIBLE)
        }
    }
}
