/*
 * Builds watermark template 92. The constructor resolves a Water_92_Model from the caller's
 * object, JSON under key "92" or a default, and can turn off the week-day date format. It renders
 * a people count, date, address, mark and a list of selected custom entries. Those entries are
 * parsed from model.customList JSON, filtered to selected ones and shown through Water92Adapter.
 * Shared state changes in two steps: the current model and title list are reset at the start when
 * another template was active, and the list is refilled after the first layout pass.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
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
import com.quadalin.wannengcamera.info.waterModel.Water_92_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@SuppressLint("SetTextI18n")
class Water92Binder(data: Any?, view: View, isA: Boolean, setMyWeekFalse: Boolean) {

    var model: BaseWaterModel? = null

    /**
     * Subclassing keeps the full List<TitleTextInfo> type available to Gson at runtime; a plain
     * List class would lose the element type to erasure.
     */
    class TitleListToken : TypeToken<List<TitleTextInfo>>()

    /**
     * Replaces the shared title list with this binder's entries once the RecyclerView has laid
     * out, then unregisters itself, so it runs once per binder.
     */
    class LayoutListener(private val list: ArrayList<TitleTextInfo>,
        private val recycler: RecyclerView) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            WatermarkUtils2.getTitleTextList().clear()
            WatermarkUtils2.getTitleTextList().addAll(list)
            recycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }



    class Water92Adapter(list: ArrayList<TitleTextInfo>, private val model: Water_92_Model) :
        BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_68, list) {
        override fun convert(helper: BaseViewHolder, info: TitleTextInfo) {
            val tvT = helper.getView<TextView>(R.id.title)
            val tvV = helper.getView<TextView>(R.id.value)
            // Each row prints the title with a full-width colon, with the value in its own view.
            tvT.text = "${info?.title}："
            tvV.text = info?.value

            WatermarkUtils2.applyFont(1, tvT, tvV)
            WatermarkUtils2.applyShadowLarge(tvT, tvV)
            WatermarkUtils2.styleTextColorSize(model.size*14f,model.textColor,tvT,tvV)
        }
    }

    init {
        val model = if (data == null) {
            val json = ConfigStore.getInstance().getString("92")
            if (json != null) {
                Gson().fromJson(json, Water_92_Model::class.java)
            } else {
                Water_92_Model().apply { init() }
            }
        } else {
            data as Water_92_Model
        }
        WatermarkUtils.setupView(view)
        this.model = model
        // The flag is cleared on the model object itself, so the change outlives this view, and
        // the date below is shown exactly as stored.
        if (setMyWeekFalse && model != null) {
            model.isMyWeek = false
        }
        // 同步到 WatermarkUtils2 的全局状态
        if (WatermarkUtils2.getCurrentWaterModel() !is Water_92_Model) {
            WatermarkUtils2.setCurrentWaterModel(model)
            WatermarkUtils2.getTitleTextList().clear()
        }
        val water92Recycler = view.findViewById<RecyclerView>(R.id.item_92_recycler)
        val tvPeople = view.findViewById<TextView>(R.id.item_92_people)
        val tvTime = view.findViewById<TextView>(R.id.item_92_time)
        val tvAddress = view.findViewById<TextView>(R.id.item_92_address)
        val imgAvatar = view.findViewById<ImageView>(R.id.item_92_img)
        val relLayout = view.findViewById<RelativeLayout>(R.id.relayout_bg)

        /*----------------------- 样式设置 -----------------------*/

        val p = SizeUtils.dp2px(model.size * 10f)

        // Left padding scales from 12 dp and top and bottom from 10 dp, with right at zero: size
        // 1.0 gives 12, 10, 0, 10 dp.
        relLayout.setPadding(SizeUtils.dp2px(model.size * 12f), p, 0, p)

        WatermarkUtils.styleText(tvTime, model.size, top = 4f, bottom = 5f)
        WatermarkUtils.styleText(tvAddress, model.size, top = 1f, bottom = 5f)
        WatermarkUtils.styleText(water92Recycler, model.size, top = 5f, bottom = 5f)

        tvPeople.text = "已识别到${model.aiNumber}人"
        tvPeople.visibility = if (model.isIscAiNumber) View.VISIBLE else View.GONE
        if (model.isMyWeek) {
            tvTime.text = DataUtils.formatDate(model.date, model.myWeek)
        } else {
            tvTime.text = model.date
        }
        tvTime.visibility = if (model.iscDate()) View.VISIBLE else View.GONE


        tvAddress.text = model.address
        tvAddress.visibility = if (model.iscAddress()) View.VISIBLE else View.GONE
        WatermarkUtils.applyMark(view, model.mark, model.iscMark, model.size)
        val people = tvPeople.text.toString()
        // The span starts after the four-character prefix and stops before the last character, so
        // it covers just the count: aiNumber "12" gives a text length of 7 and a span from 4 to 6.
        // It reads tvPeople's text, so it has to run after that text is set.
        WatermarkUtils.applySpan(tvPeople,model.size*13f,"#FFE500",4,people.length-1,startU = 4,endU = people.length-1
        )

        /*----------------------- 字样 -----------------------*/

        WatermarkUtils2.styleTextColorSize(model.size*14f, model.textColor, tvTime, tvPeople, tvAddress)
        WatermarkUtils2.applyFont(1,tvPeople, tvTime, tvAddress)                  // 字体
        WatermarkUtils.applyMargins(model.size,20f,19f,imgAvatar)
        WatermarkUtils2.applyShadowLarge(tvTime, tvAddress)

        // Counts of two or more characters get 130 as the first margin value instead of 110; the
        // second value stays 62.
        if(model.aiNumber.length>=2){
            WatermarkUtils.applyMargins(model.size, 130f, 62f, relLayout)
        }else{
            WatermarkUtils.applyMargins(model.size, 110f, 62f, relLayout)
        }
        /*----------------------- 自定义文本列表 -----------------------*/
        // 解析 customList，只保留选中的项
        val list: ArrayList<TitleTextInfo> = java.util.ArrayList()

        val parsed: List<TitleTextInfo> = Gson()
            .fromJson(model.customList,TitleListToken().type)

        // Only title and value are copied into new TitleTextInfo objects, so the adapter and the
        // shared list get fresh items, not the parsed ones.
        for (it in parsed) {
            if (it.isSelect) {
                list.add(TitleTextInfo(it.title, it.value))
            }
        }
        // With no selected entries the list is hidden, but the adapter and the layout listener are
        // still attached, so the shared list ends up empty.
        water92Recycler.visibility = if (list.size > 0) View.VISIBLE else View.GONE

        val adapter = Water92Adapter(list, model)
        water92Recycler.adapter = adapter

        // 列表布局完成后，用新的 list 覆盖全局列表
        water92Recycler.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutListener(list, water92Recycler)
        )

        MyApplication.isLocationReady = false
        model.isWatermark = false
    }
}
