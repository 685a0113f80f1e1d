/*
 * Builds watermark template 107 onto an inflated view. The constructor picks a model in this
 * order: the caller's object, then JSON saved under key "107", then a freshly initialised default.
 * It scales paddings, dividers and text by model.size and fills a RecyclerView with rows from
 * DataUtils.buildList. Water107Adapter styles each row from the same model instance, so size and
 * textColor drive both the header and the rows. Once everything is bound, it clears
 * MyApplication.isLocationReady and model.isWatermark.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_107_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.weight.LineTextView17
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water107Binder(data: Any?, view: View) {

    var model: BaseWaterModel? = null

    /**
     * Row adapter that keeps the binder's model, so every bound row uses its current size and
     * textColor. A malformed colour string makes Color.parseColor throw while a row is being
     * bound.
     */
    class Water107Adapter(list: ArrayList<TitleTextInfo>,
                          private val model: Water_107_Model) :
        BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_107, list) {

        override fun convert(helper: BaseViewHolder, info: TitleTextInfo) {
            val tvTitle=helper.getView<LineTextView17>(R.id.item_107_title)
            val tvSymbol=helper.getView<TextView>(R.id.item_107_symbol)
            val tvValue=helper.getView<TextView>(R.id.item_107_value)
            val llContainer=helper.getView<LinearLayout>(R.id.linear_107)
            WatermarkUtils.styleText(tvSymbol, model.size, top = 1f, right = 4f)
            // Title size is truncated to whole dp: size 1.5 gives 18 and size 1.25 gives 15.
            tvTitle.setTextSizeDp((12 * model.size).toInt() )
            tvTitle.setTextColor(Color.parseColor(model.textColor))
            tvTitle.setDisplayText(info?.title)


            tvValue.text=info?.value
            tvSymbol.setTextColor(Color.parseColor(model.textColor))
            WatermarkUtils2.applyFont(13,tvTitle,tvSymbol,tvValue)
            // Selected rows get larger text: with size 1.5 a selected row uses 19.5 and an
            // unselected row 18.
            WatermarkUtils2.styleTextColorSize(model.size*(if (info!!.isSelect) 13 else 12),model.textColor,tvSymbol,tvValue)
            // Visibility is reset on every bind because holders are recycled; a row hidden below
            // would otherwise stay hidden when its holder shows another item.
            tvTitle.visibility= View.VISIBLE
            tvSymbol.visibility= View.VISIBLE
            if(info.isSelect){
                llContainer.setBackgroundColor(Color.parseColor("#4D2b52d9"))
            }else{
                llContainer.setBackgroundColor(Color.TRANSPARENT)
            }
            // A selected row with a null or empty title shows only its value and drops the
            // highlight again. The highlight therefore ends up only on selected rows that have a
            // title.
            if(info.isSelect ){
                if(info.title.isNullOrEmpty()){
                    tvTitle.visibility= View.GONE
                    tvSymbol.visibility= View.GONE
                    llContainer.setBackgroundColor(Color.TRANSPARENT)
                }else{
                    llContainer.setBackgroundColor(Color.parseColor("#4D2b52d9"))
                }

            }

        }


    }

    init {
        // A non-null data must be a Water_107_Model, or the cast throws ClassCastException.
        val model = if (data == null) {
            val json = ConfigStore.getInstance().getString("107")
            if (json != null) {
                Gson().fromJson(json, Water_107_Model::class.java)
            } else {
                Water_107_Model().apply { init() }
            }
        } else {
            data as Water_107_Model
        }
        WatermarkUtils.setupView(view)
        this.model = model
        val tvName = view.findViewById<TextView>(R.id.water_107_title)
        val shopImg = view.findViewById<ImageView>(R.id.water_107_img)
        val recyclerView=view.findViewById<RecyclerView>(R.id.item_107_recycler)
        val bgView=view.findViewById<LinearLayout>(R.id.linear_water_107)
        val line1 = view.findViewById<View>(R.id.water_107_view1)
        val line2 = view.findViewById<View>(R.id.water_107_view2)
        val line3 = view.findViewById<View>(R.id.water_107_view3)
        val line4 = view.findViewById<View>(R.id.water_107_view4)



        WatermarkUtils.styleView(line1, model.size, endDp = 4)
        WatermarkUtils.styleView(line2, model.size, endDp = 2)
        WatermarkUtils.styleView(line3, model.size, endDp = 2)
        WatermarkUtils.styleView(line4, model.size, endDp = 4)


        // With size 1.0 the shop name gets 3 dp padding on every side, and the list gets 10 dp
        // left and right and 5 dp top and bottom.
        val p6 = SizeUtils.dp2px(model.size * 3f)
        val p4 = SizeUtils.dp2px(model.size * 5f)
        val p10 = SizeUtils.dp2px(model.size * 10f)
        tvName.setPadding(p6, p6, p6, p6)
        recyclerView.setPadding(p10, p4, p10, p4)


        // Only the exact string "#FFFFFF" swaps the first divider to the fixed alternative colour;
        // any other textColor, including lowercase white, is used as is.
        val tag1=(if(model.textColor=="#FFFFFF") "#CCff9f5a" else model.textColor)
        line1.background = WatermarkUtils.createBackground(tag1)
        tvName.text = model.shopName
        tvName.visibility = if (model.isShopName) View.VISIBLE else View.GONE

        WatermarkUtils2.applyFont(13,tvName)
        WatermarkUtils2.styleTextColorSize(model.size*15f,model.textColor,tvName)


        WatermarkUtils.applyMargins(model.size, 48f, 48f, shopImg)
        // Background transparency applies to the container and all four dividers, not to the
        // texts.
        WatermarkUtils.applyAlpha(model.bgTransparency, bgView, line1, line2, line3, line4)

        val list = DataUtils.buildList(model)
        recyclerView.adapter=Water107Adapter(list, model)



        // Both flags are cleared only after the list is bound, so they read false once the
        // constructor returns.
        MyApplication.isLocationReady = false
        model.isWatermark=false
    }
}
