/*
 * Builds watermark card 68 on an inflated view. The constructor gets a Water_68_Model (passed in,
 * restored from JSON under key "68", or newly initialised), binds the image, optional title and
 * mark, scales margins and sizes by model.size, and fills a RecyclerView from DataUtils' info
 * list. A one-shot global-layout listener then copies a freshly built info list into the shared
 * WatermarkUtils2.titleTextList.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_68_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.google.gson.Gson

@SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
class Water68Card(data: Any?, view: View, isA: Boolean) {
    var model: BaseWaterModel? = null

    init {
        val model = if (data==null) {
            val value = ConfigStore.getInstance().getString("68")
            val model = if (value != null) {
                Gson().fromJson(value, Water_68_Model::class.java)
            } else {
                Water_68_Model().apply { init() }
            }
            model
        } else {
            data as Water_68_Model
        }
        WatermarkUtils.helper.prepareView(view)
        this.model = model

        // The shared title list is cleared only when the previous current model was of another
        // type.
        WatermarkUtils2.apply {
            if (currentWaterModel !is Water_68_Model) {
                currentWaterModel = model
                titleTextList.clear()
            }
        }
        val img = view.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.instance.bindImage(img, model)
        val title = view.findViewById<TextView>(R.id.item_68_title)
        title.text = model.title
        // The text is set before the visibility check, so a hidden title still holds model.title.
        title.visibility = if (model.iscTitle) View.VISIBLE else View.GONE
        WatermarkUtils2.styleTextColorSize(14f * model.size, model.textColor, title)

        WatermarkUtils.helper.apply {
            setScaledMargins(title, model.size, left = 5f)
            applyMark(view, model.mark, model.iscMark, model.size)
        }

        // This list feeds only the adapter; the listener below builds a separate list for
        // titleTextList.
        val imp = DataUtils.infoListBuilder.getInfoList(model)
        val infoAdapter = Water68Adapter(model, imp)
        val recycler = view.findViewById<RecyclerView>(R.id.item_68_recycler)
        val linear = view.findViewById<LinearLayout>(R.id.linear_68)
        val line = view.findViewById<View>(R.id.view_68)
        val img68 = view.findViewById<ImageView>(R.id.item_68_line)
        WatermarkUtils.helper.apply {
            setScaledMargins(recycler, model.size, left = 5f)
            setScaledMargins(line, model.size, top = 5f)
            setScaledSize(line, model.size, height = 1)
            setScaledSize(img68, model.size, height = 5)
            setScaledMargins(linear, model.size, top = 7f, right = 8f, bottom = 8f)
        }
        // At size 1.5 the recycler gets 12 on each side before SizeUtils.dp2px is applied. Top and bottom
        // padding stay zero.
        val p = SizeUtils.dp2px(model.size * 8f)
        recycler.setPadding(p, 0, p, 0)
        recycler.adapter = infoAdapter

        // 使用 ViewTreeObserver 监听布局更新
        val vto = recycler.viewTreeObserver
        // Fires after a layout pass and then removes itself, so titleTextList is replaced at most
        // once per card. Clearing first keeps entries from an earlier card from staying alongside
        // the new ones.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                WatermarkUtils2.titleTextList.clear()
                WatermarkUtils2.titleTextList.addAll(DataUtils.infoListBuilder.getInfoList(this@Water68Card.model))
                recycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // Both flags are reset after every build, whichever branch supplied the model.
        MyApplication.isLocationReady = false
        model.watermark = false
    }

    /**
     * Shows each info entry as a title/value pair in item_line_text_68.
     */
    private class Water68Adapter(private val model: Water_68_Model, list: ArrayList<TitleTextInfo>)
        : c_2<TitleTextInfo, e_2>(R.layout.item_line_text_68, list) {
        override fun B(helper: e_2, item: TitleTextInfo?) {
            val title = helper.Q<TextView>(R.id.title)
            val value = helper.Q<TextView>(R.id.value)
            title.text = item?.title
            value.text = item?.value
            // Title and value share one size, 12.5 * size, so size 2 gives 25.
            WatermarkUtils2.styleTextColorSize(12.5f*model.size, model.textColor, title, value)
        }
    }

}
