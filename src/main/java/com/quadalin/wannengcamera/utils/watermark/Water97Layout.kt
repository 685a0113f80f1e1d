/*
 * Builds the 97 watermark: a title header above a RecyclerView of title-value rows produced by
 * DataUtils.buildTitleTextList. The model comes from the argument, else JSON stored under key
 * "97", else a new default. State is shared through WatermarkUtils2. When the shared current model
 * is not a 97 model, this one becomes current and the shared title-text list is emptied. After the
 * first layout, that list is refilled from whatever getCurrentModel returns at that moment. All
 * spacing is in dp scaled by model.size. Unlike the 111 and 112 cards, the model's isWatermark is
 * copied into MyApplication.isLocationReady.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewTreeObserver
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
import com.quadalin.wannengcamera.info.waterModel.Water_97_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson
import java.util.ArrayList

@SuppressLint("SetTextI18n")
class Water97Layout(saved: Any?, view: View) {

    private var model: BaseWaterModel? = null

    init {
        // A non-null saved argument must be a Water_97_Model, or the cast throws
        // ClassCastException.
        val model = if (saved == null) {
            val savedJson = ConfigStore.getInstance().getString("97")
            if (savedJson != null) {
                Gson().fromJson(savedJson, Water_97_Model::class.java)
            } else {
                val model = Water_97_Model()
                model.init()
                model
            }
        } else saved as Water_97_Model

        val base = WatermarkUtils
        base.initWaterView(view)
        this.model = model

        // 当前模型不是97水印时，切换当前模型并清空标题文本列表
        if (WatermarkUtils2.getCurrentWaterModel() !is Water_97_Model) {
            WatermarkUtils2.setCurrentWaterModel(model)
            WatermarkUtils2.getTitleTextList().clear()
        }

        // 初始化RecyclerView与标题
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_97)
        val title: TextView = view.findViewById(R.id.item_97_title)
        // With size 1.0 these are 2, 5, 7 and 8 dp converted to pixels; with size 2.0 each
        // doubles.
        val betweenSpace = SizeUtils.dp2px(2.0f * model.size)
        val padding = SizeUtils.dp2px(5.0f * model.size)
        val margin = SizeUtils.dp2px(7.0f * model.size)
        val mktMargin = SizeUtils.dp2px(8.0f * model.size)

        recyclerView.setPadding(0, mktMargin, 0, mktMargin)

        title.text = model.title
        title.visibility = if (model.iscTitle) View.VISIBLE else View.GONE
        title.textSize = 12.0f * model.size
        // The title drawable gets 5.0f on its first two corner arguments and the list drawable on
        // its last two, so the two pieces carry complementary rounding.
        title.background = base.createCornerDrawable("#CC4ec279", 5.0f, 5.0f, 0.0f, 0.0f)
        title.setPadding(margin, margin, margin, margin)
        recyclerView.background = base.createCornerDrawable("#4DFFFFFF", 0.0f, 0.0f, 5.0f, 5.0f)
        // The adapter rows are built once, from the model held at construction.
        val infos: ArrayList<TitleTextInfo> = DataUtils.buildTitleTextList(this.model)
        recyclerView.adapter = Water97Adapter(padding, betweenSpace, model, infos)

        // 布局完成后重新填充标题文本列表
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Runs once, because it removes itself after the first global layout. It reads
            // getCurrentModel at that point, so a model swapped in earlier is what the shared list
            // reflects, while the adapter still shows the rows built at construction.
            override fun onGlobalLayout() {
                val layoutInfoList = WatermarkUtils2.getTitleTextList()
                layoutInfoList.clear()
                layoutInfoList.addAll(DataUtils.buildTitleTextList(this@Water97Layout.getCurrentModel()))
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        //是否带图片水印
        MyApplication.isLocationReady = model.isWatermark
    }

    fun getCurrentModel(): BaseWaterModel? {
        return model
    }

    /**
     * Affects only the later layout refill of the shared list, not the rows already in the
     * adapter.
     */
    fun setCurrentModel(model: BaseWaterModel?) {
        this.model = model
    }

    /**
     * Binds each TitleTextInfo row with the scaled padding and spacing computed in init.
     */
    private class Water97Adapter(
        private val padding: Int,
        private val betweenSpace: Int,
        private val model: Water_97_Model,
        list: ArrayList<TitleTextInfo>
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_97, list) {

        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
            val tv: TextView = helper.getView(R.id.item_97_value)
            val layout: LinearLayout = helper.getView(R.id.linear_item_97)
            // padding is applied horizontally and betweenSpace vertically, so neighbouring rows
            // are 2 × betweenSpace apart.
            layout.setPadding(padding, betweenSpace, padding, betweenSpace)

            WatermarkUtils.setScaledMargins(tv, model.size, right = 3.0f)

            // Both item and its title are asserted non-null, so a row with a null title throws
            // NullPointerException. The value follows the formatted title after a full-width
            // colon.
            tv.text = DataUtils.formatTitle(item!!.title!!) + "：" + item.value
            // Row text is 10 × model.size, e.g. 15 at size 1.5, in the model's text color.
            WatermarkUtils2.styleTextColorSize(10.0f * model.size, model.textColor, tv)
        }
    }

}
