/*
 * Binds one watermark template to an inflated view. The init block takes a Water_110_Model from
 * the constructor argument, else from JSON saved under key "110", else from a fresh init(), and
 * then fills a header TextView and a RecyclerView from it. DataUtils.builder.buildTitleList(model)
 * builds the rows, and the private adapter styles each row from the same model's size and
 * textColor, so the header and the rows scale together. When binding ends, the resolved model
 * stays in the model field, and the location flag and the model's watermark flag are cleared.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_110_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water110Binder(obj: Any?, itemView: View) {
    /**
     * Set once in init to the resolved model and exposed only as the base type.
     */
    var model: BaseWaterModel? = null

    /**
     * A non-null argument of any other type makes the cast below throw ClassCastException, so the
     * fallbacks run only when the argument is null.
     */
    init {
        // Use the given model, else the saved one, else a fresh default
        var model: Water_110_Model? = obj as Water_110_Model?
        if (model == null) {
            val json = ConfigStore.getInstance().getString("110")
            if (json != null) {
                model = Gson().fromJson(json, Water_110_Model::class.java)
            } else {
                model = Water_110_Model().also {
                    it.init()
                }
            }
        }
        val utils = WatermarkUtils.helper
        utils.initLayout(itemView)
        this.model = model

        // 绑定View
        val mark = itemView.findViewById<OutLineView>(R.id.image_view)
        val waterCard = WaterCardUtils.instance
        // The model is passed whole, so bindImage reads whatever image settings it needs straight
        // from it.
        waterCard.bindImage(mark, model)

        val title = itemView.findViewById<TextView>(R.id.water_110_title)
        val recycler = itemView.findViewById<RecyclerView>(R.id.recycler_110)

        // 绑定标题
        title.text = model.title
        title.visibility = if (model.isTitle) View.VISIBLE else View.GONE

        // 标题的样式
        WatermarkUtils2.styleTextColorSize(11.5f * model.size, model.textColor, title)
        // The header is sized at 11.5 times model.size and the rows at 13 times. At size 2 that is
        // 23 for the header and 26 for the rows.
        WatermarkUtils2.applyFont(13, title)


        // 构建list
        val list = DataUtils.builder.buildTitleList(model)

        // 绑定数据
        recycler.adapter = TextLineAdapter(model, title, list)

        // These resets run only after every view is bound, whichever of the three sources supplied
        // the model.
        MyApplication.isLocationReady = false
        model.setWatermark(false)
    }

    /**
     * Row adapter for the list; it also holds the outer header view.
     */
    private class TextLineAdapter(
        private val model: Water_110_Model,
        private val titleView: TextView,
        list: ArrayList<TitleTextInfo>?,
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_110, list) {
        /**
         * Called for each visible row. It reads text from the row's TitleTextInfo but takes all
         * styling from the shared model.
         */
        override fun convert(helper: BaseViewHolder, info: TitleTextInfo) {
            val title = helper.getView<TextView>(R.id.item_110_title)
            val dian = helper.getView<TextView>(R.id.item_110_symbol)
            val content = helper.getView<TextView>(R.id.item_110_value)
            val line = helper.getView<View>(R.id.item_110_view)
            title.text = info?.title
            content.text = info?.value
            // The divider line is shown only on rows flagged itemIsBottom.
            line.visibility = if (info!!.itemIsBottom) View.VISIBLE else View.GONE
            if (info.isSelect){
                helper.itemView.setBackgroundResource(R.drawable.shape_water_110_bg)
            } else {
                // Resource 0 clears the background. Without this, a recycled holder would keep a
                // previous row's selected background.
                helper.itemView.setBackgroundResource(0)
            }
            //  设置样式
            WatermarkUtils2.styleTextColorSize(13f * model.size, model.textColor, title, dian, content)
            // The font goes to this row's title, symbol and value.
            WatermarkUtils2.applyFont(13,title,dian,content)
        }

    }


}
