/*
 * Binds the type-89 watermark model onto an inflated card view. It resolves the model and shares
 * it through WatermarkUtils2, then hands the outline image to WaterCardUtils. Next it scales the
 * title, icon, line and list padding by model.size and fills a RecyclerView with label, colon and
 * value rows through Water89Adapter. The padding value computed once is reused both as the list's
 * side and bottom padding and as each row's top padding. After the first layout, the shared title
 * list is refilled from the model.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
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
import com.quadalin.wannengcamera.info.waterModel.Water_89_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.quadalin.wannengcamera.weight.LineTextView17
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water89Binder(
    data: Any?,
    parentView: View,
    setScreenView: Boolean,
    isA: Boolean
) {

    /**
     * Keeps the resolved model so the layout listener can rebuild the shared info list from it.
     */
    var model: BaseWaterModel ?= null

    init {
        // The model comes from one of three sources, in order: the passed data cast to
        // Water_89_Model, else the string stored under key "89" passed through Gson().fromJson, else a new
        // initialised Water_89_Model.
        val model = if (data == null) {
            val model = ConfigStore.getInstance().getString("89")
            if (model != null) Gson().fromJson(
                model,
                Water_89_Model::class.java
            ) else {
                val model = Water_89_Model()
                model.init()
                model
            }
        } else data as Water_89_Model

        WatermarkUtils.setScreenView(parentView)
        this.model = model

        if (isA && model != null) {
            model.isMyWeek = false
        }

        // The shared model and title list are reset only when the previous watermark was of
        // another type.
        if (WatermarkUtils2.currentWaterModel !is Water_89_Model) {
            WatermarkUtils2.currentWaterModel = model
            WatermarkUtils2.titleTextList.clear()
        }

        val outLineView = parentView.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.bindImage(outLineView, model)

        val recyclerView = parentView.findViewById<RecyclerView>(R.id.item_89_recycler)
        val line = parentView.findViewById<View>(R.id.line_view_89)
        val titleText = parentView.findViewById<TextView>(R.id.item_89_title)
        val imageView = parentView.findViewById<ImageView>(R.id.item_89_img)
        // The negative left margin pulls the icon 4dp × size outward from its constrained
        // position.
        WatermarkUtils.setMargins(imageView, model.size, imageMarginLeft = -4f)

        // At size 1.0 this is dp2px(5f). The same value pads the list's left, right and bottom
        // edges, and the adapter gives it to each row as top padding, so rows are spaced as far
        // apart as the list's edges.
        val padding = SizeUtils.dp2px(5f * model.size)
        // Only the left side of the title is padded, by 10dp × size.
        titleText.setPadding(SizeUtils.dp2px(10f * model.size), 0, 0, 0)
        WatermarkUtils.setLineMargins(line, model.size, marginTop = 5)
        recyclerView.setPadding(padding, 0, padding, padding)

        titleText.text = model.title
        titleText.visibility = if (model.iscTitle) View.VISIBLE else View.GONE
        WatermarkUtils2.applyFont(13, titleText)
        WatermarkUtils2.styleTextColorSize(model.size * 17f, model.textColor, titleText)
        // The icon is 35 wide by 29 high, scaled by size.
        WatermarkUtils.setIconSize(model.size, 35f, 29f,imageView)

        val adapter = Water89Adapter(
            model,
            padding,
            DataUtils.buildInfoList(this.model)
        )
        // The transparency setting reaches the title, the list and the line, but not the outline
        // image.
        WatermarkUtils.setBgAlpha(model.bgTransparency, titleText, recyclerView, line)

        recyclerView.adapter = adapter

        // Runs once after the next layout, then unregisters itself so later layout passes leave
        // the shared list alone.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                WatermarkUtils2.titleTextList.clear()
                WatermarkUtils2.titleTextList.addAll((DataUtils.buildInfoList(this@Water89Binder.model)))

                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })
        // Every bind resets the global location-ready flag to false.
        MyApplication.isLocationReady = false

        model.setWatermark(false)



    }

    /**
     * topOffset is the padding value computed by the binder, applied as every row's top padding.
     */
    class Water89Adapter(
        private val model: Water_89_Model,
        private val topOffset: Int,
        data: ArrayList<TitleTextInfo>
    ) : c_2<TitleTextInfo, e_2>(
        R.layout.item_line_text_84,
        data
    ) {
        override fun B(helper: e_2, item: TitleTextInfo?) {
            val topText = helper.Q(R.id.item_title_84) as LineTextView17
            val colon = helper.Q(R.id.item_symbol_84) as TextView
            val bottomText = helper.Q(R.id.item_value_84) as TextView

            // From size 0.85 upward, a -3 margin pulls the colon toward the value. At size 0.8 the
            // offset is 0, and at 1.0 it is -3f before scaling.
            val offset = if (model.size < 0.85f) 0f else -3f
            WatermarkUtils.setMargins(colon, model.size, imageMarginRight = offset)
            topText.setFontIndex(13)
            topText.setTextColor(Color.parseColor(model.textColor))
            // toInt truncates, so size 1.1 gives 13.2 and then 13.
            topText.setTextSizeDp((model.size * 12).toInt())
            // A null or empty title hides both the label and the colon, leaving only the value
            // text.
            topText.visibility = if (!item?.title.isNullOrEmpty()) View.VISIBLE else View.GONE
            // The colon is followed by a U+2000 space character.
            colon.text = ":\u2000"
            colon.visibility = if (!item?.title.isNullOrEmpty()) View.VISIBLE else View.GONE
            topText.setDisplayText(item?.title)
            bottomText.text = item?.value
            WatermarkUtils2.applyFont(13, bottomText, colon)
            // A value without a title is drawn at 14 × size instead of 12 × size, and the colon
            // always takes the same size as the value.
            val textSize = model.size * (if (item?.title.isNullOrEmpty()) 14f else 12f)
            WatermarkUtils2.styleTextColorSize(textSize, model.textColor, bottomText, colon)


            helper.itemView.setPadding(0, topOffset, 0, 0)
        }

    }


}
