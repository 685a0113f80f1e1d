/*
 * Builds the template-10 watermark on an inflated view. It picks a model from the saved instance,
 * from the JSON stored under "10", or from fresh defaults, in that order. It then fills the
 * date/time/week line, hands the model's info rows to a nested adapter, and scales text sizes and
 * paddings by the model's size factor. All work happens in the constructor, and the resolved model
 * stays readable in waterModel; the adapter shares that same model, so every row follows its size
 * and text colour.
 */
package com.quadalin.wannengcamera.utils.watermark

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
import com.quadalin.wannengcamera.info.waterModel.Water_10_Model
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

/**
 * Binds watermark template 10 onto [view]; the model comes from [savedData] or, if absent,
 * from the stored config for "10".
 */
class Watermark10Binder(savedData: Any?, view: View, animated: Boolean, setMyWeekFalse: Boolean) {
    /**
     * Set inside init once the model is resolved, so callers can read the model this view was
     * bound with.
     */
    var waterModel: BaseWaterModel? = null

    init {
        // savedData wins when present and must be a Water_10_Model; otherwise the stored JSON is
        // parsed, and only with no stored JSON is a new model created and given its defaults
        // through init().
        val waterModel: Water_10_Model = if (savedData == null) {
            val json: String? = ConfigStore.getInstance().getConfig("10")
            if (json != null)
                Gson().fromJson(json, Water_10_Model::class.java)
            else {
                Water_10_Model().also { it.init() }
            }
        } else {
            savedData as Water_10_Model
        }
        WatermarkUtils.adjustScreenScale(view)
        this.waterModel = waterModel

        //region 需要时关闭自定义星期显示
        if (setMyWeekFalse) waterModel?.isMyWeek = false
        //endregion

        //region 设置时间日期显示
        val tvTime = view.findViewById<TextView>(R.id.time)
        // The line is hidden only when both date and time are off; if either is on, the week is
        // always appended as well.
        if (!waterModel.iscDate() && !waterModel.iscTime()) {
            tvTime.visibility = View.GONE
        } else {
            tvTime.visibility = View.VISIBLE
            // Example: date "D" and time "T" give "D\tT\t" followed by the week, while date alone
            // gives "D\t" followed by the week.
            var timeInfo = ""
            if (waterModel.iscDate()) {
                timeInfo = "$timeInfo${waterModel.getDate()}"
            }
            if (waterModel.iscTime()) {
                if (timeInfo.isNotEmpty()) {
                    timeInfo += "\t"
                }
                timeInfo = "$timeInfo${waterModel.getTime()}"
            }
            if (timeInfo.isNotEmpty()) {
                timeInfo += "\t"
            }
            // The custom myWeek text is used when isMyWeek is set, otherwise the week from
            // getWeek().
            timeInfo =
                "$timeInfo${if (waterModel.isMyWeek) waterModel.myWeek else waterModel.getWeek()}"
            WatermarkUtils2.setTextAnimated(tvTime, timeInfo, animated)
        }
        //endregion

        //region 信息列表
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_10)
        val data = WaterInfoBuilder.buildItems(waterModel)
        val adapter = Watermark10Adapter(waterModel, data)
        recyclerView.adapter = adapter
        //endregion
        //region 左上角标题及边距
        val tvLeft = view.findViewById<TextView>(R.id.item_10_title)
        // Every size here scales with getSize(); at a factor of 1.5 the title and time text are 18
        // and the outer padding is 15dp converted to pixels.
        tvLeft.textSize = 12f * waterModel.getSize()
        var fontSize = 12f * waterModel.getSize()
        WatermarkUtils2.styleTextColorSize(fontSize, "#FFFFFF", tvTime)
        val linearTop = view.findViewById<LinearLayout>(R.id.linear_10_top) // 左上角布局
        val view10 = view.findViewById<View>(R.id.view_10)
        val v2 = SizeUtils.dp2px(2f * waterModel.getSize())
        val p5 = SizeUtils.dp2px(5f * waterModel.getSize())
        val p8 = SizeUtils.dp2px(8f * waterModel.getSize())
        val top = SizeUtils.dp2px(10f * waterModel.getSize())
        linearTop.setPadding(top, p8, top, p8)
        recyclerView.setPadding(top, top, top, top)
        tvLeft.setPadding(p5, v2, p5, 0)
        tvTime.setPadding(p5, 0, p5, 0)
        WatermarkUtils.applyLayoutParams(view10, waterModel.getSize(), height = 3)

        //endregion
        MyApplication.isLocationReady = false
        // Both flags are reset only after every view has been bound.
        waterModel.setWatermark(false)
    }

    class Watermark10Adapter(
        private val model: Water_10_Model,
        data: List<TitleTextInfo>
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(
        R.layout.item_model_10, (data as MutableList<TitleTextInfo>)
    ) {
        /**
         * Each row shows only the item's value, at 10 times the size factor in the model's text
         * colour.
         */
        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
            if (item == null) return
            val tvTitle = helper.getView<TextView>(R.id.title)
            tvTitle.text = item.value
            val fontSize: Float = 10f * model.getSize()
            val textColor: String = model.getTextColor()
            WatermarkUtils2.styleTextColorSize(fontSize, textColor, tvTitle)
        }
    }
}
