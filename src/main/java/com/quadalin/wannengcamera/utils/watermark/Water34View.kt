/*
 * Builds the model-34 watermark view: a title, a phone bar with its own label, and a RecyclerView
 * of title/value rows from WaterInfoBuilder.getTitleList. The model comes from the argument, else
 * JSON stored under "34", else a fresh one with init(). WatermarkUtils2 holds the current model
 * and a titleTextList; when the current model is not a Water_34_Model, this one takes its place
 * and the list is emptied. Padding and text sizes scale with getSize(). isA only goes to
 * setTextAnimated. fitTextWidth is shared by the phone label and each row label, giving all of
 * them the same minimum width.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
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
import com.quadalin.wannengcamera.info.waterModel.Water_34_Model
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.OutLineView
import com.quadalin.wannengcamera.weight.LineTextView
import com.google.gson.Gson

class Water34View(any: Any?,view: View,isA: Boolean){
    var model: BaseWaterModel?=null

    init {
      val waterModel=  (any as Water_34_Model?) ?: run {
            val scfModel = ConfigStore.getInstance().getString("34")
            if (scfModel!=null){
                Gson().fromJson(scfModel, Water_34_Model::class.java)
            }else{
                Water_34_Model().apply { init() }
            }

        }
        val helper=WatermarkUtils
        helper.initViewStyle(view)
        this.model=waterModel
        // The shared titleTextList is kept while a Water_34_Model is already current and reset
        // only on a switch from another model type.
        if (WatermarkUtils2.currentWaterModel !is Water_34_Model){
            WatermarkUtils2.currentWaterModel=waterModel
            WatermarkUtils2.titleTextList.clear()
        }
            // 视图绑定
        val recycler = view.findViewById<RecyclerView>(R.id.recycler_34)
        val title = view.findViewById<TextView>(R.id.title)
        val phone = view.findViewById<TextView>(R.id.phone)
        val symbol = view.findViewById<TextView>(R.id.symbol)
        val phoneTitle = view.findViewById<LineTextView>(R.id.phoneTitle)
        val phone_l = view.findViewById<LinearLayout>(R.id.phone_layout)

        // 响应式基准值计算
        val baseSize = SizeUtils.dp2px(2 * waterModel.getSize())
        val paddingHoriz = SizeUtils.dp2px(5 * waterModel.getSize())
        val paddingAll = SizeUtils.dp2px(8 * waterModel.getSize())

        //  布局尺寸调整
        helper.setLayoutSize(phone_l,  waterModel.getSize(), 200, 25)
        phone_l.setPadding(paddingHoriz, baseSize, paddingHoriz, baseSize)
        recycler.setPadding(paddingHoriz, 0, paddingHoriz, 0)
        title.setPadding(paddingAll, paddingAll, paddingAll, paddingAll)

        // 间距调整
        helper.applyMargins(phone, waterModel.getSize(), right = 4f)

        // 文字尺寸与颜色
        val autoColor=if (waterModel.getTextColor()!="#FFFFFF"){
            "#FFFFFF"
        }else{
            waterModel.getTextColor()
        }

        // autoColor always ends up "#FFFFFF": non-white text gives the literal and white text
        // gives the text color itself. So phone, symbol and phone label stay white while the title
        // uses the model color.
        WatermarkUtils2.styleTextColorSize(12f*waterModel.getSize(), autoColor, phone)
        WatermarkUtils2.styleTextColorSize(13f*waterModel.getSize(), autoColor, symbol)
        WatermarkUtils2.styleTextColorSize(14f*waterModel.getSize(), waterModel.getTextColor(), title)
        WatermarkUtils2.applyFont(13,title,symbol,phone)
        // 背景处理
        // White text sits on the image resource. Any other color fills the phone bar with the text
        // color itself. Color.parseColor throws on a string it cannot parse.
        if (waterModel.getTextColor()=="#FFFFFF"){
            phone_l.setBackgroundResource(R.mipmap.text_bg_34)
        }else{
            phone_l.setBackgroundColor(Color.parseColor(waterModel.getTextColor()))
        }
        // The transparency goes on the background just set.
        val alpha = waterModel.getBgTransparency()
        helper.setBackgroundAlpha(alpha, phone_l)

        // 标题与电话
        if (waterModel.iscTitle){
            title.visibility= View.VISIBLE
            // The title is set only when shown; a hidden title keeps its old text.
            WatermarkUtils2.setTextAnimated(title,waterModel.getTitle(),isA)
        }else{
            title.visibility= View.GONE
        }

        if (waterModel.iscPhone){
            phone_l.visibility= View.VISIBLE
            WatermarkUtils2.setTextAnimated(phone,waterModel.getPhone(),isA)
            phoneTitle.setTextColor(Color.parseColor(autoColor))
            // The product is truncated to an int, so 12 × 1.3 = 15.6 gives 15.
            phoneTitle.setTextSizeDp((12F*waterModel.getSize()).toInt())
            phoneTitle.setFontIndex(13)
            phoneTitle.setMargin(0)
            phoneTitle.setDisplayText(waterModel.getPhoneTitle())
            // Runs after the label's size and font are set; the measured width depends on them.
            fitTextWidth(phoneTitle,waterModel.getPhoneTitle())
        }else{
            phone_l.visibility= View.GONE
        }

        val logo = view.findViewById<OutLineView>(R.id.image_view)
        WaterCardUtils.bindImage(logo, waterModel)
        val customList = WaterInfoBuilder.getTitleList(waterModel)
        recycler.adapter = Water34Adapter(waterModel,this,customList)
        // 重置状态
        MyApplication.isLocationReady = false
        waterModel.isWatermark = false
    }
    /**
     * Width is the larger of the text's width and the width of "监理责任人" minus 2dp, truncated to
     * int. With text measuring 40 px and the reference 60 − 4 = 56 px, the width becomes 56, so
     * short labels line up with the widest expected one.
     */
    fun fitTextWidth(texts: LineTextView, str:String){
        val length=texts.drawPaint.measureText(str)
        val length2=texts.drawPaint.measureText("监理责任人")-SizeUtils.dp2px(2f)
        if (length<length2){
            texts.width=length2.toInt()
        }else{
            texts.width=length.toInt()
        }
    }

    /**
     * Rows use item_line_text_4. The title list becomes the adapter's data without a copy.
     */
    class Water34Adapter(private val model: Water_34_Model,val owner: Water34View,titles: List<TitleTextInfo>) :
        BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(
            R.layout.item_line_text_4,
            (titles as MutableList<TitleTextInfo>)
        ) {

        @SuppressLint("ResourceAsColor")
        override fun convert(helper: BaseViewHolder,item: TitleTextInfo) {
            val textView = helper.getView<LineTextView>(R.id.title)
            val valueText = helper.getView<TextView>(R.id.value)
            val symbol = helper.getView<TextView>(R.id.symbol)
            item!!


            // Only the "拍摄时间" entry of type 5 is shortened to "时间"; other titles pass through
            // unchanged.
            val title = if (item.title=="拍摄时间"&&item.type==5){ "时间"}else{item.title}



            // Selected rows draw value and symbol at 13 × size, others at 12 × size; the label
            // itself stays at 12 × size.
            val dpSize = if (item.isSelect) 13f else 12f

            // 样式设置
            helper.itemView.setPadding(0,0,0,SizeUtils.dp2px(model.getSize() * 2.5f))
            textView.setTextColor(Color.parseColor(model.getTextColor()))
            textView.setFontIndex(13)
            textView.setTextSizeDp((12F*model.getSize()).toInt())
            textView.setMargin(1)
            textView.setDisplayText(title)
            // TextView.textSize takes sp, so at size 1.2 a selected row's value is 15.6sp.
            valueText.textSize = model.getSize() * dpSize
            symbol.textSize = dpSize * model.getSize()
            valueText.setTextColor(Color.parseColor(model.getTextColor()))
            symbol.setTextColor(Color.parseColor(model.getTextColor()))
            WatermarkUtils2.applyFont(13,valueText,symbol)
            // Each row label gets the same minimum width as the phone label, so the values start
            // in one column.
            owner.fitTextWidth(textView,title)

            // 文字内容
            valueText.text=item.value

        }
    }
}
