/*
 * Builds watermark template 84, whose body is a list of title and value rows shown in a
 * RecyclerView, plus an optional title line and an image. The constructor resolves the model, pads
 * and styles the views by its size factor, and gives Water84Adapter a row list built from the
 * model by InfoListBuilder. It also shares state through WatermarkUtils2: the current model and
 * titleTextList. That list is cleared when another template was current and refilled once after
 * the list's first layout.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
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
import com.quadalin.wannengcamera.info.waterModel.Water_84_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.InfoListBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.weight.LineTextView17
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water84Layout(model: Any?, parentView: View, animate: Boolean) {
    var model: BaseWaterModel? = null

    init {
        // A passed model is cast and used. Otherwise the JSON under key 84 is parsed, or a new
        // initialised model is made.
        val dModel = model as Water_84_Model? ?: run {
            val json = ConfigStore.instance().getString("84")
            if (json != null) {
                Gson().fromJson(json, Water_84_Model::class.java)
            } else {
                Water_84_Model().apply { init() }
            }
        }
        WatermarkUtils.prepareView(parentView)
        this.model = dModel

        // Switching here from another template drops the old shared rows. Rebuilding template 84
        // keeps them until the layout listener below refills them.
        if (WatermarkUtils2.currentWaterModel !is Water_84_Model) {
            WatermarkUtils2.currentWaterModel = dModel
            WatermarkUtils2.titleTextList.clear()
        }

        val recyclerView = parentView.findViewById<RecyclerView>(R.id.item_84_recycler)
        val topBg = parentView.findViewById<LinearLayout>(R.id.linear_84_bg1)
        val bottomBg = parentView.findViewById<LinearLayout>(R.id.linear_84_bg2)
        WatermarkUtils.setBackgroundAlpha(dModel.bgTransparency, topBg, bottomBg)

        val makeContainer = parentView.findViewById<LinearLayout>(R.id.linear_make)
        // At size 2 these are SizeUtils.dp2px(10f), SizeUtils.dp2px(12f) and SizeUtils.dp2px(14f). itemsPadding becomes each row's
        // bottom padding.
        val itemsPadding = SizeUtils.dp2px(5f * dModel.size)
        val bottomPadding = SizeUtils.dp2px(6f * dModel.size)
        val bgPadding = SizeUtils.dp2px(7f * dModel.size)
        bottomBg.setPadding(bgPadding, bgPadding, bgPadding, bgPadding)
        recyclerView.setPadding(bgPadding, bgPadding, bgPadding, 0)
        makeContainer.setPadding(bottomPadding, 0, bottomPadding, bottomPadding)

        val title = parentView.findViewById<TextView>(R.id.item_84_title)
        title.text = dModel.title
        title.visibility = if (dModel.iscTitle) View.VISIBLE else View.GONE
        // The TextView setter takes this size in scaled pixels, so size 1.5 gives 24.
        title.textSize = dModel.size * 16f
        title.setTextColor(Color.parseColor(dModel.textColor))
        WatermarkUtils2.applyFont(13, title)
        WatermarkUtils.setMargins(title, dModel.size, right = 5f)

        val makeImg = parentView.findViewById<ImageView>(R.id.item_84_img)
        WatermarkUtils.setScaledMargins(dModel.size, 35f, 26f, makeImg)

        WatermarkUtils.setWatermarkLayout(parentView, dModel.mark, dModel.iscMark, dModel.size)
        recyclerView.adapter = Water84Adapter(itemsPadding, dModel, InfoListBuilder.buildTitleTextList(this.model))

        // The listener removes itself, so the shared row list is rebuilt from the current model
        // only once, after the first layout pass.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                WatermarkUtils2.titleTextList.clear()
                WatermarkUtils2.titleTextList.addAll(InfoListBuilder.buildTitleTextList(this@Water84Layout.model))
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        MyApplication.isLocationReady = false
        dModel.watermark = false
    }

    /**
     * Supplies the rows of the RecyclerView. Each row gets the given bottom padding and takes its
     * colour and sizes from the model.
     */
    class Water84Adapter(
        private val bottomPadding: Int,
        private val data: Water_84_Model,
        list: ArrayList<TitleTextInfo>
    ) : c_2<TitleTextInfo, e_2>(R.layout.item_line_text_84, list) {

        /**
         * Fills one row. The title and symbol are hidden when the row's title is null or empty,
         * while the value text is set in every case and can be null.
         */
        override fun B(helper: e_2, info: TitleTextInfo?) {
            val title = helper.Q(R.id.item_title_84) as LineTextView17
            val symbol = helper.Q(R.id.item_symbol_84) as TextView
            val value = helper.Q(R.id.item_value_84) as TextView
            (helper.Q(R.id.linear_water_84) as LinearLayout).setPadding(0, 0, 0, bottomPadding)
            WatermarkUtils.setMargins(symbol, data.size, right = 3f)

            title.visibility = if (!info?.title.isNullOrEmpty()) View.VISIBLE else View.GONE
            symbol.visibility = if (!info?.title.isNullOrEmpty()) View.VISIBLE else View.GONE
            value.text = info?.value

            // The title size is truncated to whole dp, so size 1.5 gives 16 rather than 16.5.
            title.setTextSizeDp((11f * data.size).toInt())
            title.setTextColor(Color.parseColor(data.textColor))
            title.setFontIndex(13)
            title.displayText = info?.title

            WatermarkUtils2.applyFont(13, symbol, value)
            // The first row is a bit larger when the date is shown
            val textNum = if (data.iscDate() && helper.adapterPosition == 0) 12f else 11f
            // Symbol and value get size times textNum, so at size 2 the first row uses 24f and the
            // others 22f.
            WatermarkUtils2.styleTextColorSize(data.size * textNum, data.textColor, symbol, value)
        }
    }
}
