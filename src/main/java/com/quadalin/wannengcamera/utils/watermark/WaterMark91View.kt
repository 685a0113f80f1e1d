/*
 * Binds a Water_91_Model to a watermark with a coloured title bar, an image, the v91RelativeNo and
 * v91RelativeYes panels and a RecyclerView of rows. The constructor resolves the model from the
 * caller, from ConfigStore JSON under "91", or from a new init() instance. themeStyle 3 selects a
 * two-column grid on an opaque theme1Color background and sets panel visibility from isHas. Every
 * other style uses one column, prefixes an alpha taken from bgTransparency to both theme colours,
 * and shows the yes panel. After the first layout pass, the shared title text list in
 * WatermarkUtils2 is refilled from DataUtils.buildTitleTextList. WaterMark91Adapter colours, pads
 * and fills each row.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.activity.PhotoEditMainActivity2
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_91_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.quadalin.wannengcamera.weight.LineTextView17
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class WaterMark91View(m_: Any?, markView: View, isA: Boolean, isHas: Boolean,isMyWeek:Boolean) {
    //修改函数说明:	m_ 输入是否有model
    var model: BaseWaterModel? = null

    init {
        var model: Water_91_Model
        if (m_ == null) {
            val record = ConfigStore.getInstance().getString("91")
            model = if (record != null) {
                Gson().fromJson(record, Water_91_Model::class.java)
            } else {
                Water_91_Model().apply {
                    init()
                }
            }
        } else {
            // Any non-null m_ that is not a Water_91_Model throws ClassCastException here.
            model = m_ as Water_91_Model
        }

        val watermarkUtils = WatermarkUtils
        watermarkUtils.prepareView(markView)
        this.model = model
        // A true isMyWeek argument switches the model's own isMyWeek flag off; false leaves the
        // loaded value as it is.
        if (isMyWeek && model != null) {
            model.isMyWeek = false
        }

        // The test looks only at the type, so a different Water_91_Model instance neither replaces
        // the current model nor clears the list.
        if (WatermarkUtils2.getCurrentWaterModel() !is Water_91_Model) { //model换了就清空
            WatermarkUtils2.setCurrentWaterModel(model)
            WatermarkUtils2.getTitleTextList().clear()
        }


        val v91ImageView = markView.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.bindImage(v91ImageView, model)
        //修改函数说明:	内容绑定
        val v91RecyclerView = markView.findViewById<RecyclerView>(R.id.recycler_91)
        val v91TitleTextView = markView.findViewById<TextView>(R.id.item_91_title)
        val v91TitleBackground = markView.findViewById<LinearLayout>(R.id.title_bg)
        val v91RelativeNo = markView.findViewById<TextView>(R.id.item_91_has_sunscreen)
        val v91RelativeYes = markView.findViewById<LinearLayout>(R.id.item_91_not_sunscreen)
        // Base paddings are 3dp and 6dp times model.size; at size 1 the title bar gets 3dp top and
        // bottom.
        val padding = SizeUtils.dp2px(model.size * 3)
        val padding6 = SizeUtils.dp2px(model.size * 6)

        v91TitleBackground.setPadding(0, padding, 0, padding)
        v91TitleTextView.text = model.title
        v91TitleTextView.visibility = (if (model.iscTitle) VISIBLE else GONE)
        v91TitleBackground.visibility = (if (model.iscTitle) VISIBLE else GONE)


        // Theme 3 adds a fixed 5dp bottom padding under the title text, but only while
        // isCheckingUpdate is set.
        if (model.themeStyle == 3 && MyApplication.getInstance().isCheckingUpdate) {
            v91TitleTextView.setPadding(0, 0, 0, SizeUtils.dp2px(5f))
        }
        val mContentSize91: Float = model.size * 16
        // The title is always white, whatever textColor holds, at 16 times model.size.
        val mContentColor91 = "#FFFFFF"
        WatermarkUtils2.styleTextColorSize(
            mContentSize91,
            mContentColor91, v91TitleTextView
        )

        var themeColor = model.themeColor
        // Theme 3 lays rows out in two columns on an opaque theme1Color background. When
        // isCheckingUpdate and PhotoEditMainActivity2.isProcessing are both set, the "yes" panel and
        // image are forced visible regardless of isHas.
        if (model.themeStyle == 3) {
            v91RecyclerView.layoutManager = GridLayoutManager(markView.context, 2)
            v91RecyclerView.setBackgroundColor(Color.parseColor(model.theme1Color))
            if (MyApplication.getInstance().isCheckingUpdate && PhotoEditMainActivity2.isProcessing) {
                v91RelativeNo.visibility = GONE
                v91RelativeYes.visibility = VISIBLE
                v91ImageView.visibility = VISIBLE
            } else {
                //修改函数说明:	是否防晒
                v91RelativeNo.visibility = if (isHas) GONE else VISIBLE
                v91RelativeYes.visibility = if (isHas) VISIBLE else GONE
                v91ImageView.visibility = if (isHas && model.isShowPic) VISIBLE else GONE
            }
        } else {

            // The getAlphaList() entry at index bgTransparency.toInt() is inserted after the
            // leading '#', so "#RRGGBB" becomes "#" + entry + "RRGGBB" for Color.parseColor. The
            // Float index is truncated toward zero, and an index outside the list throws.
            val builder = StringBuffer(themeColor)
            builder.insert(
                1,
                DataUtils.getAlphaList()[model.bgTransparency.toInt()]
            )
            themeColor = builder.toString()

            // theme1Color gets the same alpha prefix and becomes the recycler background, while
            // the title bar uses the prefixed themeColor.
            val builder2 = StringBuffer(model.theme1Color)
            builder2.insert(
                1,
                DataUtils.getAlphaList()[model.bgTransparency.toInt()]
            )
            // Outside theme 3 the isHas argument plays no part: v91RelativeYes always shows,
            // v91RelativeNo is hidden, and the image follows isShowPic alone.
            v91RelativeNo.visibility = GONE
            v91RelativeYes.visibility = VISIBLE
            v91ImageView.visibility = (if (model.isShowPic) VISIBLE else GONE)
            v91RecyclerView.layoutManager = LinearLayoutManager(markView.context)
            v91RecyclerView.setBackgroundColor(Color.parseColor(builder2.toString()))
        }

        v91TitleBackground.setBackgroundColor(Color.parseColor(themeColor))
        // Grid cells get 3dp times size on each side and single-column rows get 6dp times size,
        // i.e. 3dp versus 6dp at size 1. Vertical padding is 3dp times size in both layouts.
        val horizontalPadding = if (model.themeStyle == 3) {
            padding
        } else {
            padding6
        }

        //修改函数说明:	recycle
        val data = WaterInfoBuilder.buildInfoList(model) //绑定数据

        val waterMark91Adapter = WaterMark91Adapter(model, horizontalPadding,padding,data)
        v91RecyclerView.adapter = waterMark91Adapter
        // After the first layout pass, the shared title text list is replaced, not appended to,
        // with entries built from the model property. The listener then removes itself, so this
        // runs once per construction.
        v91RecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                WatermarkUtils2.getTitleTextList().clear()
                WatermarkUtils2.getTitleTextList().addAll(DataUtils.buildTitleTextList(this@WaterMark91View.model))
                v91RecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        MyApplication.isLocationReady = false
        model.watermark = false
    }

    /**
     * Styles each item_line_text_84 row from the model given at construction. The row background
     * comes from highlighted and itemIsBottom, the title can be rewritten for the shooting-time
     * row, and a colon and a value follow. Paddings are supplied by the enclosing view.
     */
    class WaterMark91Adapter internal constructor(
        private val model: Water_91_Model,
       private val horizontalPadding: Int,
        private val verticalPadding:Int,
        data: List<TitleTextInfo>
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_84, (data as MutableList<TitleTextInfo>)) {
        override fun convert(holder: BaseViewHolder, item: TitleTextInfo) {
            val title = holder.getView<LineTextView17>(R.id.item_title_84)
            val colon = holder.getView<TextView>(R.id.item_symbol_84)
            val content = holder.getView<TextView>(R.id.item_value_84)
            val layoutView = holder.getView<LinearLayout>(R.id.linear_water_84)
            // In theme 3, highlighted rows use "#FFDA1D" and all others "#00000000". In other
            // themes, highlighted rows use "#FFDA1D", itemIsBottom rows "#005EFB", and the rest
            // "#33FFFFFF".
            var bgColor =
                if (model.themeStyle == 3) {
                    if (item!!.highlighted) "#FFDA1D" else "#00000000"
                } else {
                    if (item!!.highlighted) "#FFDA1D" else if (!item.highlighted && item.itemIsBottom) "#005EFB" else "#33FFFFFF"
                }
            layoutView.setBackgroundColor(Color.parseColor(bgColor))
            // The colon is followed by U+2000, an en quad, which spaces it from the value.
            colon.setText(":\u2000")
                var titleString =item.title
            val mContentSize91: Float = model.size * 10.5f
            val mContentColor91 = model.textColor
            // The row titled 拍摄时间 with type 5 shows 时间 in theme 3. In other themes its title
            // becomes empty, which hides the title and colon and leaves an empty name in the
            // placeholder.
            val mceShi = (item.title == "拍摄时间" && item.type == 5)
            titleString = if (mceShi) {
                if (model.themeStyle == 3) {
                    "时间"
                } else {
                    ""
                }
            } else {
                item.title
            }
            title.setFontIndex(13)
            title.setTextColor(Color.parseColor(mContentColor91))
            // The title size is truncated to Int, so 10.5 at size 1.0 becomes 10, while the colon
            // and value keep 10.5 through styleTextColorSize.
            title.setTextSizeDp(mContentSize91.toInt())
            title.setDisplayText(titleString)
            title.visibility = if (!titleString.isNullOrEmpty()) VISIBLE else GONE
            colon.visibility = if (!titleString.isNullOrEmpty()) VISIBLE else GONE

            WatermarkUtils2.applyFont(13,colon,content)


            WatermarkUtils2.styleTextColorSize(
                mContentSize91,
                mContentColor91, content, colon
            )


            holder.itemView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            // An empty value is replaced by a "请输入" + title placeholder drawn in grey. The
            // placeholder is shown only and the item keeps its empty value.
            if (item.value.isNullOrEmpty()) {
                // This runs after styleTextColorSize, so the grey replaces textColor; with an
                // empty titleString the placeholder is just 请输入.
                content.setTextColor(Color.parseColor("#BBBBBB"))
                content.text = "请输入${titleString}"
            } else {
                content.text = item.value
            }

        }
    }

}
