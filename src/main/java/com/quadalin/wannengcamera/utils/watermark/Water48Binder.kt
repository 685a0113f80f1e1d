/*
 * Fills a watermark layout from a Water_48_Model, taken from the caller or, when none is passed,
 * read as JSON from ConfigStore key "48" or freshly initialised. The init block styles the title
 * and date line, scales margins, padding and text sizes by the model's size, then splits the
 * enabled fields into an upper list and a bottom list, each shown by its own RecyclerView adapter.
 * Both adapters draw rows the same way and read WatermarkUtils2.titleTextList to decide whether a
 * value animates. A one-shot layout listener refills that shared list with both lists, so on later
 * binds rows already recorded appear without animation.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_48_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.weight.LineTextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * o must be null or a Water_48_Model, because the cast below throws for any other type; isA turns
 * value animation on, and setMyWeekFalse drops the weekday from the date.
 */
class Water48Binder(o: Any?, view: View, isA: Boolean, setMyWeekFalse: Boolean  ) {

    val editHint = "点击水印编辑内容"
    var model: BaseWaterModel? = null
    /**
     * Every title column gets the measured width of the same fixed label times size, whatever its
     * own text, so values in both lists line up; size 2 doubles that width.
     */
    fun setTextWidth(texts:LineTextView,size:Float){
        texts.width = (texts.paint.measureText("监理责任人")*size).toInt()
    }

    init {
        // A caller's model wins, then the saved JSON, and only when nothing is stored is a new
        // model created and init() called on it.
        val m = if (o == null) {
            val json = ConfigStore.getInstance().getString("48")
            if (json != null) {
                Gson().fromJson(json, Water_48_Model::class.java)
            } else {
                Water_48_Model().apply {
                    init()
                }
            }
        } else {
            o as Water_48_Model
        }
        WatermarkUtils.helper.bindView(view)
        model = m
        // Clearing isMyWeek here, before the date is formatted below, makes the raw date string
        // show.
        if (setMyWeekFalse) m?.isMyWeek = false
        // The shared model is replaced and the recorded rows cleared only when switching from
        // another model type. On a rebind of this type the earlier model object stays current and
        // the list survives, so unchanged rows do not animate again.
        if (WatermarkUtils2.currentWaterModel !is Water_48_Model){
            WatermarkUtils2.currentWaterModel = model
            WatermarkUtils2.titleTextList.clear()
        }
        val color = m.textColor

        val title = view.findViewById<TextView>(R.id.title)

        if (m.iscTitle) {
            WatermarkUtils2.setTextAnimated(title, m.title, isA)
            title.visibility = View.VISIBLE
        } else {
            title.visibility =View.GONE
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val bottomRc = view.findViewById<RecyclerView>(R.id.bottomRc)

        val lineText = view.findViewById<LinearLayout>(R.id.linear_48_bg)
        val linear48Line = view.findViewById<LinearLayout>(R.id.linear_48_line)
        val listText = ArrayList<TitleTextInfo>()
        val alpha = m.bgTransparency
        WatermarkUtils.helper.applyBackgroundAlpha(alpha, bottomRc,
        lineText,linear48Line,
        recyclerView
        )
        val itemTime = view.findViewById<TextView>(R.id.item_48_time)
        val img48 = view.findViewById<ImageView>(R.id.img_48)
        WatermarkUtils.helper.let {
            it.applyMargins(view = linear48Line, size = m.size, left = 10F)
            it.applyMargins(view = img48, size = m.size, left = -10F)
            it.applyMargins(view = title, size = m.size, right = 5F, bottom = 5F)
            it.applyLayout(view = lineText, size = m.size, extra = 38)
            it.setImageSize(view = img48, size = m.size, baseWidth = 47, baseHeight = 47)
        }
        // All spacings scale with m.size. Size 2 passes 6, 10 and 20 to SizeUtils.dp2px for item spacing,
        // bottom padding and side padding.
        val ww = SizeUtils.dp2px(m.size * 3f)
        val linePB = SizeUtils.dp2px(m.size * 5f)
        val iTP = SizeUtils.dp2px(m.size * 10f)
        // Date padding is top and left iTP and bottom linePB, with no right padding; ww is passed
        // to both adapters as each row's top and bottom padding.
        itemTime.setPadding(iTP, iTP, 0, linePB)
        recyclerView.setPadding(iTP, 0, iTP, 0)
        bottomRc.setPadding(iTP, 0, iTP, 0)
        itemTime.visibility =  if ( m.iscDate()) View.VISIBLE else View.GONE
        // With isMyWeek the date is formatted together with myWeek, otherwise m.date is shown as
        // stored.
        if (m.isMyWeek) {
            itemTime.text = DataUtils.textFormatter.formatDateWithWeek(m.date, m.myWeek)
        } else {
            itemTime.text = m.date
        }
        WatermarkUtils2.styleTextColorSize(m.size * 13f, m.textColor, itemTime)

        WatermarkUtils2.applyFont(13,itemTime)

        //拜访人
        if (m.isVisitor) {
            listText.add(TitleTextInfo("拜访人", m.visitor))
        }
        //客户地址
        if (m.isCustomerAddress) {
            listText.add(TitleTextInfo(m.customerAddressTitle, m.customerAddress))
        }
        if (m.isPhoto) {
            listText.add(TitleTextInfo(m.photoTitle, m.photo))
        }
        if (m.isVisitSummary) {
            listText.add(TitleTextInfo(m.visitSummaryTitle, m.visitSummary))
        }
        if (m.iscAddress()) {
            listText.add(TitleTextInfo("地点", m.address))
        }
        val recyclerAdapter = VisitorAdapter(listText, m , ww,color,this,isA)
        recyclerView.adapter = recyclerAdapter
        val bottomList = ArrayList<TitleTextInfo>()
        if (m.isTenement) {
            bottomList.add(TitleTextInfo(m.tenementTitle, m.tenement))
        }
        //所属村（居）委会
        if (m.isVillageName) {
            bottomList.add(TitleTextInfo(m.villageNameTitle, m.villageName))
        }
        // customList holds JSON; the TypeToken subclass keeps the element type so Gson builds
        // TitleTextInfo objects, and only entries with isSelect set are appended after tenement
        // and village.
        val textList: List<TitleTextInfo> = Gson().fromJson(m.customList, TitleTextListType().type)
        textList.forEach {

            if (it.isSelect)
                bottomList.add(TitleTextInfo(it.title, it.value))
        }
        bottomRc.adapter = CustomAdapter(bottomList,m ,ww, color,this,isA)

        // Layout binds the rows before this listener fires, so rows bound in this pass still
        // compare against entries recorded by an earlier bind. Only then is the list replaced with
        // both current lists, and the listener removes itself so it runs once per bind.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                // 记录当前显示的条目
                WatermarkUtils2.titleTextList.clear()
                WatermarkUtils2.titleTextList.addAll(listText)
                WatermarkUtils2.titleTextList.addAll(bottomList)

                // 移除监听
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })


        // The title uses 15.5 times size, a little larger than the date's 13 times size.
        WatermarkUtils2.styleTextColorSize(m.size * 15.5f, color, title)

        // Both flags are reset at the end of every bind, whichever way the model was obtained.
        MyApplication.isLocationReady = false
        m.watermark = false
    }

    /**
     * Renders the bottom list (tenement, village and selected custom entries) using the row layout
     * shared with VisitorAdapter.
     */
    internal class CustomAdapter(list:ArrayList<TitleTextInfo>,
                                 private val model:Water_48_Model,
                                 private val padding:Int,
                                 private  val textColor:String,
                                 private val binder: Water48Binder,
                                 private val isA: Boolean
    ) :
        BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_4,list) {

        @SuppressLint("ResourceAsColor")
        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
            val title = helper.getView<LineTextView>(R.id.title)
            val value = helper.getView<TextView>(R.id.value)
            val symbol = helper.getView<TextView>(R.id.symbol)
            WatermarkUtils.helper.applyMargins(
                view = symbol,
                size = model.size,
                left = 1f,
                bottom = 4f
            )
            helper.itemView.setPadding(0, padding, 0,padding)
            // An empty title hides the whole title container, leaving only symbol and value in the
            // row.
            if (item!!.title.isEmpty()) {
                helper.getView<LinearLayout>(R.id.ll_title).visibility = View.GONE
            } else {
                helper.getView<LinearLayout>(R.id.ll_title).visibility = View.VISIBLE
                // setTextSizeDp takes an Int, so the size is truncated: size 1.5 gives 17.25,
                // passed as 17, while value and symbol below keep 17.25.
                title.setTextSizeDp((model.size * 11.5f).toInt())
                // parseColor throws IllegalArgumentException for a colour string it cannot parse,
                // which would abort binding this row.
                title.setTextColor(Color.parseColor(textColor))
                title.setFontIndex(13)
                title.setMargin(1)
                binder.setTextWidth(title, model.size)
                title.displayText = item.title
            }

            value.textSize = model.size * 11.5f
            symbol.textSize = model.size * 11.5f
            value.setTextColor(Color.parseColor(textColor))
            symbol.setTextColor(Color.parseColor(textColor))
            WatermarkUtils2.applyFont(13,value, symbol)
            // When animating, a row whose title and value both match a recorded entry is set
            // without animation. The return inside the inline forEach leaves convert itself, so
            // the check after the loop is reached only when nothing matched.
            if (isA) {
                var isH  = false
                // 已显示过的条目不再播放动画
                WatermarkUtils2.titleTextList.forEach {
                    if (item.title == it.title && it.value == item.value){
                        WatermarkUtils2.setTextAnimated(value , item.value,false)
                        isH = true
                        return
                    }

                }
                if (!isH) WatermarkUtils2.setTextAnimated(value , item.value,isA)

            } else {
                // With isA false the value is set through the same helper, passing false, so
                // nothing animates.
                WatermarkUtils2.setTextAnimated(value , item.value,isA)
            }


        }

    }

    /**
     * Renders the upper list (visitor, address, photo, summary, location) with the same row logic
     * as CustomAdapter; a change to one row layout or rule needs the same change in the other.
     */
    internal class VisitorAdapter(list: ArrayList<TitleTextInfo>, private val model: Water_48_Model,
                                  private val padding: Int, private  val textColor: String, private val binder: Water48Binder, private val isA:Boolean):BaseQuickAdapter<TitleTextInfo,BaseViewHolder>
        (R.layout.item_line_text_4,list){
        @SuppressLint("ResourceAsColor")
        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {

            val title = helper.getView<LineTextView>(R.id.title)
            val value = helper.getView<TextView>(R.id.value)
            val symbol = helper.getView<TextView>(R.id.symbol)

            WatermarkUtils.helper.applyMargins(symbol,model.size,left = 1f,bottom = 4f)
            helper.itemView.setPadding(0, padding, 0,padding)

            if (item!!.title.isEmpty()) {
                helper.getView<LinearLayout>(R.id.ll_title).visibility = View.GONE
            } else {
                helper.getView<LinearLayout>(R.id.ll_title).visibility = View.VISIBLE
                title.setTextSizeDp((model.size * 11.5f).toInt())
                title.setTextColor(Color.parseColor(textColor))
                title.setFontIndex(13)
                title.setMargin(1)
                binder.setTextWidth(title,model.size)
                title.displayText = item.title
            }

            value.textSize = model.size * 11.5f
            symbol.textSize = model.size * 11.5f
            value.setTextColor(Color.parseColor(textColor))
            symbol.setTextColor(Color.parseColor(textColor))
            WatermarkUtils2.applyFont(13,value,symbol )
            // Same rule as the bottom list: a matching title and value pair in the recorded list
            // returns from convert after a non-animated set.
            if (isA){
                var isH  = false
                // 已显示过的条目不再播放动画
                WatermarkUtils2.titleTextList.forEach {
                    if (item.title == it.title && it.value == item.value){
                        WatermarkUtils2.setTextAnimated(value, item.value,false)
                        isH = true
                        return
                    }

                }
                if (!isH)
                    WatermarkUtils2.setTextAnimated(value, item.value, isA)

            }else{
                WatermarkUtils2.setTextAnimated(value, item.value, isA)
            }

        }
    }

    /**
     * The anonymous TypeToken subclass keeps List<TitleTextInfo> at runtime, which Gson needs to
     * read customList into typed elements instead of maps.
     */
    class TitleTextListType : TypeToken<List<TitleTextInfo>>(){}
}
