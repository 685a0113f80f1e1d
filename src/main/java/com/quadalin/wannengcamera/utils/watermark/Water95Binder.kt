/*
 * Binds a Water_95_Model to a watermark view built from a number text, a heading, a mark hint,
 * three icons and two RecyclerViews of title/value rows. The model comes from savedModel, then
 * from JSON under key "95", then from a newly initialised model, in that order. The constructor
 * scales icons, paddings and text sizes by model.size. The top list is filled from
 * DataUtils.buildInfoList and the bottom list from up to three flagged fields, and each list has
 * its own nested BaseQuickAdapter subclass. It also keeps the shared
 * WatermarkUtils2.currentWaterModel and titleTextList in step with this template, refilling the
 * list once after each list's first layout.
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
import com.quadalin.wannengcamera.info.waterModel.Water_95_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.weight.LineTextView17
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water95Binder(savedModel: Any?, view: View) {

    var model: BaseWaterModel? = null

    init {
        val bind = savedModel ?: run {
            val string = ConfigStore.instance().getString("95")
            if (string != null) {
                Gson().fromJson(string, Water_95_Model::class.java)
            } else {
                val model = Water_95_Model()
                model.init()
                model
            }
        }
        // Throws ClassCastException if savedModel is another type, so only a Water_95_Model or
        // null is accepted.
        val water_95_model = bind as Water_95_Model
        WatermarkUtils.applyLayout(view)
        model = water_95_model

        // titleTextList is cleared only when switching from another template type. Rebinding a 95
        // model keeps the existing entries until the layout listeners below refill them.
        if (WatermarkUtils2.currentWaterModel !is Water_95_Model) {
            WatermarkUtils2.currentWaterModel = water_95_model
            WatermarkUtils2.titleTextList.clear()
        }

        val waterImg95 = view.findViewById<ImageView>(R.id.item_95_img)
        val aiIcon = view.findViewById<ImageView>(R.id.item_img_ai)
        val waterMark = view.findViewById<ImageView>(R.id.water_95_mark)

        val itemNumber = view.findViewById<TextView>(R.id.item_95_number)
        val item95the = view.findViewById<TextView>(R.id.item_95_the)
        val recycler95 = view.findViewById<RecyclerView>(R.id.recycler_95)
        val recyclerButtom = view.findViewById<RecyclerView>(R.id.recycler_95_bottom)
        val item95hint = view.findViewById<TextView>(R.id.item_95_hint)
        val linear95 = view.findViewById<LinearLayout>(R.id.linear_95)
        val linearAi = view.findViewById<LinearLayout>(R.id.linear_ai)
        val view951 = view.findViewById<View>(R.id.view_95_1)
        val view952 = view.findViewById<View>(R.id.view_95_2)

        val help = WatermarkUtils
        help.applyRecyclerInsets(recyclerButtom, water_95_model.size, true, 5f, 5f, 5f, 5f)

        help.applyDimens(linear95, water_95_model.size, top = 7f, left = 5f, right = 5f)
        help.applyDimens(itemNumber, water_95_model.size, top = -5f, left = 10f)
        help.applyDimens(item95the, water_95_model.size, bottom = 2f)

        help.applyDimens(item95hint, water_95_model.size, left = 2f)

        help.applyInset(view951, water_95_model.size, 5)
        help.applyInset(view952, water_95_model.size, 5)
        help.applyDimens(item95hint, water_95_model.size, left = 2f)

        // Computed once and reused for paddings and bottom rows. For example, size 2 gives
        // SizeUtils.dp2px(2f), SizeUtils.dp2px(4f) and SizeUtils.dp2px(10f).
        val val1 = SizeUtils.dp2px(water_95_model.size * 1f)
        val val2 = SizeUtils.dp2px(water_95_model.size * 2f)
        val val5 = SizeUtils.dp2px(water_95_model.size * 5f)

        // linearAi gets 5 dp per size unit on the left and bottom and 2 dp on top, while both
        // lists get 5 dp per unit above and below.
        linearAi.setPadding(val5, val2, 0, val5)
        recycler95.setPadding(0, val5, 0, val5)
        recyclerButtom.setPadding(0, val5, 0, val5)

        item95hint.text = water_95_model.getMark()
        // The mark text is always set, but it is shown only when iscMark is on.
        item95hint.visibility = if (water_95_model.iscMark) View.VISIBLE else View.GONE

        WatermarkUtils2.applyFont(1, item95the, item95hint, itemNumber)

        help.applyIconSize(water_95_model.size, 60f, 26f, waterImg95)
        help.applyIconSize(water_95_model.size, 30f, 28f, waterMark)
        help.applyIconSize(water_95_model.size, 15f, 13f, aiIcon)

        itemNumber.text = water_95_model.getAiNumber()
        // The number is 29 sp-units per size unit and the heading is 14, both in the model color,
        // which must be non-null. The hint is 9 per unit in a fixed color that ignores the model.
        WatermarkUtils2.styleTextColorSize(water_95_model.size * 29f, water_95_model.getTextColor()!!, itemNumber)

        WatermarkUtils2.styleTextColorSize(water_95_model.size * 14f, water_95_model.getTextColor()!!, item95the)
        WatermarkUtils2.styleTextColorSize(water_95_model.size * 9f, "#99ffffff", item95hint)

        // The adapter keeps this list instance. Reassigning infos further down points the variable
        // at a new list and leaves the adapter's list as it is.
        var infos = DataUtils.buildInfoList(model)
        recycler95.adapter = Water95InfoAdapter(water_95_model, infos)

        // Runs once, after the first global layout. It clears titleTextList, refills it from a
        // fresh buildInfoList(model), and then unregisters itself. Because it clears first, the
        // two listeners together leave one copy of the entries, not two.
        recycler95.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                WatermarkUtils2.titleTextList.clear()
                WatermarkUtils2.titleTextList.addAll(DataUtils.buildInfoList(model))
                recycler95.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        ////////////底部
        infos = ArrayList()
        // Bottom rows appear in a fixed order: acceptance personnel, shooting time, location. Each
        // row is added only when its flag is on, so with all three off the bottom list is empty.
        if (water_95_model.iscAcceptancePersonnel) {
            infos.add(TitleTextInfo("验收人员", water_95_model.getAcceptancePersonnel()))
        }
        if (water_95_model.iscDate()) {
            infos.add(TitleTextInfo("拍摄时间", water_95_model.getDate()))
        }
        if (water_95_model.iscAddress()) {
            infos.add(TitleTextInfo("地点", water_95_model.getAddress()))
        }

        recyclerButtom.adapter = Water95BottomAdapter(infos, val5, val1, water_95_model)
        // The same one-shot refill as for the top list. Whichever listener fires last decides the
        // final contents of titleTextList.
        recyclerButtom.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                WatermarkUtils2.titleTextList.clear()
                WatermarkUtils2.titleTextList.addAll(DataUtils.buildInfoList(model))
                recyclerButtom.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        MyApplication.isLocationReady = false
        water_95_model.setWatermark(false)
    }

    /////顶部适配
    class Water95InfoAdapter(private val model_95: Water_95_Model, infos: ArrayList<TitleTextInfo>?) :
        BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_95, infos) {
        /**
         * Top rows use fixed colors instead of the model's: blue for the title and symbol, dark
         * grey for the value. The symbol's blue is set after the shared styling call, so it is the
         * later of the two color settings.
         */
        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
            val title = helper.getView<LineTextView17>(R.id.item_95_title)
            val symbol = helper.getView<TextView>(R.id.item_95_symbol)
            val value = helper.getView<TextView>(R.id.item_95_value)

            val help = WatermarkUtils
            help.applyDimens(value, model_95.size, left = 5f)

            title.setNumberSize(4)
            // The product is converted with toInt(), so any fraction is truncated. Size 2 gives
            // 20.
            title.setTextSizeDp((model_95.size * 10).toInt())
            title.setTextColor(Color.parseColor("#006cdf"))
            title.setFontIndex(1)
            title.setDisplayText(item?.title)

            value.text = item?.value
            WatermarkUtils2.styleTextColorSize(model_95.size * 10f, "#1c1c1e", symbol, value)
            symbol.setTextColor(Color.parseColor("#006cdf"))
            WatermarkUtils2.applyFont(1, symbol, value)
        }
    }

    //////底部适配
    class Water95BottomAdapter(
        infos: ArrayList<TitleTextInfo>?,
        private val val5: Int,
        private val val1: Int,
        private val model_95: Water_95_Model
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_95, infos) {
        /**
         * Bottom rows use the model's text color for the title, symbol and value. Each row is
         * padded by val5 left and right and val1 top and bottom, so size 2 gives
         * SizeUtils.dp2px(10f) and SizeUtils.dp2px(2f).
         */
        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
            val title = helper.getView<LineTextView17>(R.id.item_95_title)
            val symbol = helper.getView<TextView>(R.id.item_95_symbol)
            val value = helper.getView<TextView>(R.id.item_95_value)

            helper.itemView.setPadding(val5, val1, val5, val1)

            title.setNumberSize(4)
            title.setTextSizeDp((model_95.size * 10).toInt())
            title.setTextColor(Color.parseColor(model_95.getTextColor()))
            title.setFontIndex(1)
            title.setDisplayText(item?.title)

            value.text = item?.value

            // getTextColor() must be non-null here, or !! throws NullPointerException.
            WatermarkUtils2.styleTextColorSize(model_95.size * 10f, model_95.getTextColor()!!, symbol, value)

            WatermarkUtils2.applyFont(1, symbol, value)
        }
    }
}
