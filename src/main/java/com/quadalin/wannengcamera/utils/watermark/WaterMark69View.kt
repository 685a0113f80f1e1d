/*
 * Builds a watermark from a Water_69_Model: a title, a mark, an image and a RecyclerView of title
 * and value rows. The constructor resolves the model from the caller, from ConfigStore JSON under
 * "69", or from a new init() instance. When the current model in WatermarkUtils2 is not already a
 * Water_69_Model, the constructor registers this model there and empties the shared title text
 * list. Rows come from WaterInfoBuilder.buildInfoList and are drawn by the nested
 * WaterMark69Adapter, which turns the row titled 经纬度 into two coordinate lines taken from
 * model.loLa. model.size scales the paddings, mark and text sizes.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_69_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.google.gson.Gson

@SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
class WaterMark69View(m_: Any?, markView: View, isA: Boolean) {
    //修改函数说明:	m_ 输入是否有model
    var model: BaseWaterModel? = null

    init {
        var model: Water_69_Model
        if (m_ == null) {
            val record = ConfigStore.getInstance().getString("69")
            model = if (record != null) {
                Gson().fromJson(record, Water_69_Model::class.java)
            } else {
                Water_69_Model().apply {
                    init()
                }
            }

        } else {
            // Any non-null m_ that is not a Water_69_Model throws ClassCastException here.
            model = m_ as Water_69_Model
        }

        val watermarkUtils = WatermarkUtils
        watermarkUtils.prepareView(markView)
        this.model = model

        // Switching in from another watermark type replaces the current model and empties the
        // title text list. Rebuilding over an existing Water_69_Model leaves both untouched, even
        // when this model is a different instance.
        if (WatermarkUtils2.getCurrentWaterModel() !is Water_69_Model) {
            WatermarkUtils2.setCurrentWaterModel(model)
            WatermarkUtils2.getTitleTextList().clear()
        }

        val v69ImageView = markView.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.bindImage(v69ImageView, model)

        val v69TitleTextView = markView.findViewById<TextView>(R.id.item_69_title)
        v69TitleTextView.text = model.title
        v69TitleTextView.visibility = if (model.iscTitle) VISIBLE else GONE
        val mContentSize69: Float = model.size * 13
        val mContentColor69: String = model.textColor
        WatermarkUtils2.styleTextColorSize(
            mContentSize69,
            mContentColor69, v69TitleTextView
        )
        // The title's vertical padding is a fixed 4dp and is not scaled by model.size, unlike the
        // other paddings here.
        val titleLetterSpacing = SizeUtils.dp2px(4f)
        v69TitleTextView.setPadding(0, titleLetterSpacing, 0, titleLetterSpacing)

        watermarkUtils.bindMark(
            markView, model.mark,
            model.iscMark, 1.0f * model.size
        )

        val data = WaterInfoBuilder.buildInfoList(model) //绑定数据
        val waterMark69Adapter: WaterMark69Adapter =
            WaterMark69Adapter(model, data)
        // Both paddings are 3dp times model.size, e.g. 6dp at size 2. The recycler takes the top
        // edge and linear_69 the bottom edge, and each gets the same horizontal padding.
        val paddingV = SizeUtils.dp2px(model.size * 3)
        val paddingH = SizeUtils.dp2px(model.size * 3)
        val v69RecyclerView = markView.findViewById<RecyclerView>(R.id.recycler_69)
        val v69LinearLayout = markView.findViewById<LinearLayout>(R.id.linear_69)
        v69RecyclerView.setPadding(paddingH, paddingV, paddingH, 0)
        v69LinearLayout.setPadding(paddingH, 0, paddingH, paddingV)
        v69RecyclerView.adapter = waterMark69Adapter

        MyApplication.isLocationReady = false
        model.watermark = false
    }


    class WaterMark69Adapter internal constructor(
        private val model: Water_69_Model,
        data: List<TitleTextInfo>
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_68, (data as MutableList<TitleTextInfo>)) {
        override fun convert(holder: BaseViewHolder, item: TitleTextInfo) {
            val text1 = holder.getView<TextView>(R.id.title)
            val text2 = holder.getView<TextView>(R.id.title1)
            val content1 = holder.getView<TextView>(R.id.value)
            val content2 = holder.getView<TextView>(R.id.value1)
            val latLngView = holder.getView<LinearLayout>(R.id.linear_68)
            // Only a row titled 经纬度 with type 2 uses the coordinate layout; linear_68 is VISIBLE
            // for that row and GONE for every other.
            val isLatLng = item!!.title == "经纬度" && item.type == 2
            latLngView.visibility = if (isLatLng) VISIBLE else GONE
            if (!isLatLng) {
                text1.text = if (item.title.length == 2) item.title[0]
                    .toString() + "　　" + item.title[1] + "：" else item.title + "："
                content1.text = item.value
            } else {
                // Both coordinate lines are formatted from model.loLa rather than from item.value.
                // The call with true feeds the 经度 label and the call with false feeds the 纬度
                // label.
                val latDegrees = DataUtils.formatCoordinate(model.loLa, true)
                val lngDegrees = DataUtils.formatCoordinate(model.loLa, false)
                text1.text = "经　　" + "度："
                content1.text = latDegrees
                text2.text = "纬　　" + "度："
                content2.text = lngDegrees
            }

            // Labels and values share 12 times model.size and textColor. text2 and content2 are
            // styled even on rows where linear_68 is hidden.
            val mContentSize69: Float = model.size * 12
            val mContentColor69: String = model.textColor
            WatermarkUtils2.styleTextColorSize(
                mContentSize69,
                mContentColor69, text1, content1, text2, content2
            )
        }
    }


}
