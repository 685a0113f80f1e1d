/*
 * Binds a type-90 watermark onto an inflated item view inside the constructor. The model comes
 * from the bean, else from the JSON saved under "90", else from a fresh init(), and is kept in
 * currentModel. It becomes the shared current model in WatermarkUtils2 only when that slot does
 * not already hold a Water_90_Model. Sizes, paddings and fonts scale with the model's size, and
 * header rows are filled and toggled by their flags. Two RecyclerViews follow: recyclerView1 shows
 * the selected entries of the model's custom JSON list through Water90TitleAdapter, recyclerView2
 * shows DataUtils.buildInfoList through Water90InfoAdapter, and each refills the shared
 * titleTextList once after its first layout.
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
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_90_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.weight.LineTextView17
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@SuppressLint("SetTextI18n")
class Water90Binder(bean: Any?, itemView: View, isA: Boolean, setMyWeekFalse: Boolean) {

    /**
     * Read later by the layout listeners, which build the shared title list from whatever model
     * this holds at that time.
     */
    var currentModel: BaseWaterModel? = null

    init {
        val model: Water_90_Model?
        if (bean == null) {
            val modelJsonStr = ConfigStore.getInstance().getWaterJson("90")
            if (modelJsonStr != null) {
                model = Gson().fromJson(modelJsonStr, Water_90_Model::class.java)
            } else {
                model = Water_90_Model()
                model.init()
            }
        } else {
            // A non-null bean of any other type throws ClassCastException here.
            model = bean as Water_90_Model
        }

        //初始化水印布局
        WatermarkUtils.initLayout(itemView)

        currentModel = model

        // Runs before the week text is chosen, so a true flag makes the week row use getWeek()
        // instead of myWeek.
        if (setMyWeekFalse) {
            model?.isMyWeek = false
        }

        // When another type is current, this model takes the slot and the shared list is emptied
        // until a layout listener refills it. If a Water_90_Model is already current, the slot
        // keeps that earlier instance, even when it is not this one.
        if (WatermarkUtils2.getCurrentWaterModel() !is Water_90_Model) {
            WatermarkUtils2.setCurrentWaterModel(model)
            WatermarkUtils2.titleTextList.clear()
        }

        val timeTv = itemView.findViewById<TextView>(R.id.item_90_time)
        val weekTv = itemView.findViewById<TextView>(R.id.item_90_week)
        val dateTv = itemView.findViewById<TextView>(R.id.item_90_date)
        val weatherTv = itemView.findViewById<TextView>(R.id.item_90_weather)
        val airQuality = itemView.findViewById<TextView>(R.id.item_90_air_quality)
        val altitudeTv = itemView.findViewById<TextView>(R.id.item_90_hb)
        val lolaTitleTv = itemView.findViewById<TextView>(R.id.item_90_lola_title)
        val lolaTv = itemView.findViewById<TextView>(R.id.item_90_lola)
        val addressTv = itemView.findViewById<TextView>(R.id.item_90_address)
        val recyclerView1 = itemView.findViewById<RecyclerView>(R.id.item_90_recycler1)
        val recyclerView2 = itemView.findViewById<RecyclerView>(R.id.item_90_recycler2)
        val img = itemView.findViewById<ImageView>(R.id.item_90_img)
        val bgLinear = itemView.findViewById<LinearLayout>(R.id.linear_90_bg)
        val linearTime = itemView.findViewById<LinearLayout>(R.id.linear_90_time)
        val linear981 = itemView.findViewById<LinearLayout>(R.id.linear_98_1)
        val linear982 = itemView.findViewById<LinearLayout>(R.id.linear_98_2)

        // 设置Img
        WatermarkUtils.applySizeScale(model!!.getSize(), 180f, 42f, img)
        // The model!! above throws if the model is null. Background transparency reaches the
        // image, bgLinear and recyclerView2, but not recyclerView1.
        WatermarkUtils.applyBackgroundAlpha(model.getBgTransparency(), img, bgLinear, recyclerView2)

        //时间设置
        WatermarkUtils.applyLayoutParams(timeTv, model.getSize(), marginRight = 10f, marginBottom = 5f)
        WatermarkUtils.applyLayoutParams(linearTime, model.getSize(), marginRight = 3f)

        // All three paddings scale with size. For example, size 2 passes 5, 10 and 20 to SizeUtils.dp2px.
        val pxLinear : Int= SizeUtils.dp2px((model.getSize() * 2.5f).toFloat())
        val padding : Int= SizeUtils.dp2px((model.getSize() * 5f).toFloat())
        val bgPadding : Int= SizeUtils.dp2px((model.getSize() * 10f).toFloat())
        // Only bgLinear gets side padding, twice its top and bottom; the three rows below get
        // vertical padding only.
        bgLinear.setPadding(bgPadding, padding, bgPadding, padding)
        linear981.setPadding(0,pxLinear, 0 ,pxLinear)
        linear982.setPadding(0,pxLinear, 0 ,pxLinear)
        addressTv.setPadding(0, pxLinear, 0, pxLinear)

        //时间
        timeTv.text = model.getTime()
        timeTv.visibility = if (model.iscTime()) View.VISIBLE else View.GONE
        //星期
        if (model.isMyWeek) {
            // A custom week text wins when isMyWeek is set. The week row's visibility is never
            // changed here, unlike the other rows.
            weekTv.text = model.myWeek
        } else {
            weekTv.text = model.getWeek()
        }

        //日期
        dateTv.text = model.getDate()
        dateTv.visibility = if (model.iscDate()) View.VISIBLE else View.GONE

        //天气
        weatherTv.text = "天\u3000气:\u2000${DataUtils.formatValue(model.weather).replace("℃", "°C")}"
        // The weather text above goes through DataUtils.formatValue and then has each ℃ replaced
        // with °C.
        weatherTv.visibility = if (model.iscWeather) View.VISIBLE else View.GONE

        //空气质量
        airQuality.text = "空\u2000气\u2000质\u2000量:\u2000${model.getAirQuality()}"
        airQuality.visibility = if (model.iscAirQuality) View.VISIBLE else View.GONE

        //海拔
        altitudeTv.text = "海\u3000拔:\u2000${DataUtils.formatValue(model.altitude)}米"
        altitudeTv.visibility = if (model.iscAltitude) View.VISIBLE else View.GONE

        //经纬度
        lolaTv.text = DataUtils.formatLocation(model.getLoLa())
        lolaTv.visibility = if (model.isCLoLa) View.VISIBLE else View.GONE

        //详细地址
        addressTv.text = "地\u3000点:\u2000${model.getAddress()}"
        addressTv.visibility = if (model.iscAddress()) View.VISIBLE else View.GONE

        // This label is fixed and never hidden here; only lolaTv follows isCLoLa.
        lolaTitleTv.text = "经纬度:\u2000"
        //字体颜色
        var textColor = model.getTextColor()
        // Only the exact string "#FFFFFF" becomes black; "#ffffff" or any other colour passes
        // through. The info adapter below reads getTextColor() itself, so white stays white there.
        if (textColor == "#FFFFFF") {
            textColor = "#000000"
        }
        // Font index 13 matches the index both adapters pass to applyFont.
        val fontTv = 13
        //中文通用
        WatermarkUtils2.applyFont(fontTv, addressTv, timeTv, weekTv, dateTv, weatherTv, airQuality, altitudeTv, lolaTitleTv, lolaTv)
        WatermarkUtils2.applyShadowThin(addressTv, timeTv, weekTv, dateTv, weatherTv, airQuality, altitudeTv, lolaTitleTv, lolaTv)

        //字体大小
        WatermarkUtils2.styleTextColorSize(32.5f * model.getSize(), textColor, timeTv)
        // Time is 32.5 times size and the rest 11.5 times, so at size 2 that is 65 and 23.
        WatermarkUtils2.styleTextColorSize(11.5f * model.getSize(), textColor, weekTv, dateTv, lolaTitleTv, weatherTv, airQuality, altitudeTv, lolaTv, addressTv)

        //======================================================================================================================================
        val selectTextList = ArrayList<TitleTextInfo>()
        val gsonTitle = Gson()
        // The TypeToken keeps the generic element type so Gson builds TitleTextInfo objects rather
        // than maps.
        val listType = object : TypeToken<List<TitleTextInfo>>() {}.type

        val list: List<TitleTextInfo> = gsonTitle.fromJson(model.getCustomList(), listType)

        // Only entries with isSelect set are kept, each copied into a new TitleTextInfo holding
        // just its title and value.
        for (info in list) {
            if (info.isSelect) {
                selectTextList.add(TitleTextInfo(info.title, info.value))
            }
        }
        val textAdapter = Water90TitleAdapter(selectTextList, "\u2000", model)
        recyclerView1.adapter = textAdapter

        // Runs once after recyclerView1's first layout, then removes itself. Both listeners clear
        // before adding, so whichever fires second leaves one copy of the list, not two.
        recyclerView1.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                WatermarkUtils2.titleTextList.clear()
                WatermarkUtils2.titleTextList.addAll(DataUtils.buildInfoList(currentModel))
                recyclerView1.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
        })

        //======================================================================================================================================

        val list1 : ArrayList<TitleTextInfo> = DataUtils.buildInfoList(currentModel)
        // The info adapter gets its own list built now; the shared titleTextList is only filled
        // later by the listeners.
        val textAdapter1 = Water90InfoAdapter(model, list1)
        recyclerView2.adapter = textAdapter1
        recyclerView2.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                WatermarkUtils2.titleTextList.clear()
                WatermarkUtils2.titleTextList.addAll(DataUtils.buildInfoList(currentModel))
                recyclerView2.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
        })

        // Cleared at the end of each bind, as Water105Binder also does.
        MyApplication.isLocationReady = false

        //重置模板是否需要保存
        model.setWatermark(false)
    }

    /**
     * Rows of item_line_text_84 for the selected custom entries; all their text is black whatever
     * the model's colour.
     */
    class Water90TitleAdapter : BaseQuickAdapter<TitleTextInfo, BaseViewHolder> {
        private val symbol: String
        private val model: Water_90_Model

        constructor(listData: ArrayList<TitleTextInfo>, symbol: String, model: Water_90_Model) : super(R.layout.item_line_text_84, listData) {
            this.symbol = symbol
            this.model = model
        }

        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
            val title = helper.getView<LineTextView17>(R.id.item_title_84)
            val symbolTv = helper.getView<TextView>(R.id.item_symbol_84)
            val value = helper.getView<TextView>(R.id.item_value_84)

            symbolTv.text = ":" + this.symbol
            WatermarkUtils.applyLayoutParams(symbolTv, model.getSize(), marginRight = 0f)

            title.setFontIndex(13)
            title.setTextColor(Color.parseColor("#000000"))
            // Size is truncated to whole units: at size 1.5, 11 times gives 16.5 and becomes 16.
            title.setTextSizeDp((11 * model.getSize()).toInt())
            title.setShadow(true)
            title.setDisplayText(item?.title)

            value.text = item?.value

            WatermarkUtils2.applyFont(13, value, symbolTv)
            WatermarkUtils2.applyShadowThin(value, symbolTv)
            // Value and symbol keep the fractional size, so at size 1.5 they get 16.5 while the
            // title gets 16.
            WatermarkUtils2.styleTextColorSize(11f * model.getSize(), "#000000", value, symbolTv)

            //设置内边距
            helper.itemView.setPadding(0, SizeUtils.dp2px(3f * model.getSize()), 0, 0)
        }
    }

    /**
     * Rows of item_line_text_90 for DataUtils.buildInfoList entries, coloured with the model's
     * text colour unchanged.
     */
    class Water90InfoAdapter(

        private val model: Water_90_Model,

        listData: ArrayList<TitleTextInfo>
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_90, listData) {

        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {

            val title = helper.getView<TextView>(R.id.item_90_title)
            val contTv = helper.getView<TextView>(R.id.item_90_cont)
            val valueTv = helper.getView<TextView>(R.id.item_90_val)
            val hint = helper.getView<TextView>(R.id.item_90_hint)

            // Throws on a null item. The value is split at its first space: "12 34" gives cont
            // "12" and val " 34", which keeps the space. Without a space, both views are cleared.
            if (item!!.value.contains(" ")) {
                val contStr = item.value.substring(0,item.value.indexOf(" "))
                val valStr = item.value.substring(item.value.indexOf(" "), item.value.length)
                contTv.text = contStr
                valueTv.text = valStr
            } else {
                contTv.text = ""
                valueTv.text = ""
            }

            title.text = item.title

            // The hint gets font and size here but no text, so it shows whatever its layout holds.
            WatermarkUtils2.applyFont(13, title, contTv, valueTv, hint)

            WatermarkUtils2.styleTextColorSize(13f * model.getSize(), model.getTextColor(), title, contTv)
            // The part after the space is drawn at 25 times size, against 13 for title and cont
            // and 9 for the hint; at size 2 that is 50, 26 and 18.
            WatermarkUtils2.styleTextColorSize(25f * model.getSize(), model.getTextColor(), valueTv)
            WatermarkUtils2.styleTextColorSize(9f * model.getSize(), model.getTextColor(), hint)

        }
    }


}
