/*
 * Builds and fills watermark layout 62 from a Water_62_Model: the model passed in, else one parsed
 * from the JSON stored under key "62", else a fresh model after init(). Every size, margin and
 * padding is a base dp value multiplied by the model's size. The binder shares two fields in
 * WatermarkUtils2 with the rest of the app: currentWaterModel and titleTextList. A RecyclerView,
 * fed through Water62Adapter, shows the title/value rows. After its first layout pass, a one-shot
 * listener refills titleTextList. The constructor ends by clearing MyApplication.isLocationReady
 * and the model's watermark flag.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_62_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.weight.LineTextView17

/**
 * o must be null or a Water_62_Model; any other type makes the cast below throw
 * ClassCastException. When setMyWeekFalse is true, the model's isMyWeek is forced off before the
 * week text is chosen.
 */
class WaterMark62Binder(o: Any?, view: View, isA: Boolean, setMyWeekFalse: Boolean) {
    var waterModel: BaseWaterModel? = null

    init {
        var waterModel62: Water_62_Model?
        if (o == null) {
            // With no model passed in, the saved JSON wins, and a default model is built only when
            // nothing is stored under "62".
            val json: String? = ConfigStore.instance().getString("62")
            if (json != null) {
                val decoder = com.google.gson.Gson()
                waterModel62 = decoder.fromJson(json, Water_62_Model::class.java)
            } else {
                waterModel62 = Water_62_Model()
                waterModel62.init()
            }
        } else {
            waterModel62 = o as Water_62_Model
        }
        WatermarkUtils.applyScale(view)
        this.waterModel = waterModel62

        if (setMyWeekFalse) {
            waterModel62?.isMyWeek = false
        }

        // The shared model and title list are reset only when switching from another watermark
        // type, so re-binding layout 62 keeps the existing list.
        if (WatermarkUtils2.currentWaterModel !is Water_62_Model) {
            WatermarkUtils2.currentWaterModel = waterModel62
            WatermarkUtils2.titleTextList.clear()
        }

        val tvTitle = view.findViewById<TextView>(R.id.item_62_title)
        tvTitle!!.text = waterModel62!!.title
        // Text sizes scale linearly; for example, with size 1.2 the title gets 17 × 1.2 = 20.4.
        WatermarkUtils2.styleTextColorSize(
            17F * waterModel62.size,
            waterModel62.textColor,
            tvTitle
        )

        val tv1 = view.findViewById<TextView>(R.id.item_62_time1)
        val tv2 = view.findViewById<TextView>(R.id.item_62_time2)
        val tv3 = view.findViewById<TextView>(R.id.item_62_time3)
        val tvWeek = view.findViewById<TextView>(R.id.item_62_week)
        val tvDate = view.findViewById<TextView>(R.id.item_62_date)
        val rlTop = view.findViewById<RelativeLayout>(R.id.item_62_rl)!!
        val line1 = view.findViewById<View>(R.id.item_62_line1)!!
        val line2 = view.findViewById<View>(R.id.item_62_line2)!!
        val img = view.findViewById<ImageView>(R.id.item_62_img)!!
        val recyclerView = view.findViewById<RecyclerView>(R.id.item_62_recycler)!!
        WatermarkUtils.setViewSize(img, waterModel62.size, 21, 21)
        WatermarkUtils.setLineSize(line1, waterModel62.size, height = 1)
        WatermarkUtils.setLineSize(line2, waterModel62.size, height = 1)

        // The image gets 6 dp on every side, and the title gets 10 dp above and below and 22 dp
        // left and right, each times size.
        setScaledMargins(img, waterModel62.size, 6F, 6F)

        setScaledMargins(tvTitle, waterModel62.size, 10F, 22F)
        WatermarkUtils.applyMargins(line1, waterModel62.size, marginRight = 13F, marginBottom = 15F)
        WatermarkUtils.applyMargins(line2, waterModel62.size, marginRight = 13F, marginBottom = 15F)
        // With size 1, the rows get 15 dp on both sides, 8 dp on top and 3 dp at the bottom,
        // converted to pixels.
        val bottom = SizeUtils.dp2px(waterModel62.size * 3F)
        val top = SizeUtils.dp2px(waterModel62.size * 8F)
        val start = SizeUtils.dp2px(waterModel62.size * 15F)
        recyclerView.setPadding(start, top, start, bottom)

        tvDate!!.text = waterModel62.date
        if (waterModel62.isMyWeek) {
            tvWeek!!.text = waterModel62.myWeek
        } else {
            tvWeek!!.text = waterModel62.week
        }
        val time = waterModel62.time
        // Only an "HH:mm"-shaped string is split: "08:30" puts "08" in tv1 and "30" in tv3. Any
        // other length leaves both views with their previous text.
        if (time != null && time.length == 5) {
            tv1!!.text = time.subSequence(0, 2)
            tv3!!.text = time.subSequence(3, 5)
        }

        var isTime = false
        // The time header row and its divider show when either the date or the time is enabled.
        if (waterModel62.iscDate() || waterModel62.iscTime()) isTime = true
        rlTop.visibility = if (isTime) View.VISIBLE else View.GONE
        line2.visibility = if (isTime) View.VISIBLE else View.GONE
        tvTitle!!.visibility = if (waterModel62.iscTitle) View.VISIBLE else View.GONE
        line1.visibility = if (waterModel62.iscTitle) View.VISIBLE else View.GONE
        img.visibility = if (waterModel62.iscTitle) View.VISIBLE else View.GONE

        WatermarkUtils2.styleTextColorSize(
            45f * waterModel62.size,
            waterModel62.textColor,
            tv1,
            tv2,
            tv3
        )
        WatermarkUtils2.styleTextColorSize(
            16 * waterModel62.size,
            waterModel62.textColor,
            tvWeek
        )
        WatermarkUtils2.styleTextColorSize(
            11F * waterModel62.size,
            waterModel62.textColor,
            tvDate
        )

        WatermarkUtils2.applyFont(11, tv1, tv2, tv3)

        // This list feeds the adapter once. The shared titleTextList is rebuilt separately after
        // layout.
        val mList = DataUtils.buildTitleList(this.waterModel)
        val adapter = Water62Adapter(waterModel62, mList)
        recyclerView!!.adapter = adapter

        // The listener removes itself on its first call, so titleTextList is refilled once per
        // binding and not on every later layout pass.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                WatermarkUtils2.titleTextList.clear()
                WatermarkUtils2.titleTextList.addAll(DataUtils.buildTitleList(waterModel))
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        MyApplication.isLocationReady = false
        waterModel62.watermark = false
    }

    /**
     * Expects FrameLayout.LayoutParams, and any other type throws. The top and bottom margins both
     * get verticalDp and the left and right margins get horizontalDp, each scaled. Assigning
     * layoutParams back makes the view request a new layout.
     */
    private fun setScaledMargins(
        target: View,
        multiplier: Float,
        verticalDp: Float,
        horizontalDp: Float
    ) {
        val params = target.layoutParams as FrameLayout.LayoutParams
        params.topMargin = SizeUtils.dp2px(verticalDp * multiplier)
        params.bottomMargin = SizeUtils.dp2px(verticalDp * multiplier)
        params.leftMargin = SizeUtils.dp2px(horizontalDp * multiplier)
        params.rightMargin = SizeUtils.dp2px(horizontalDp * multiplier)
        target.layoutParams = params
    }

    class Water62Adapter(
        private var waterModel: Water_62_Model?,
        mList: java.util.ArrayList<TitleTextInfo>,
    ) :
        c_2<TitleTextInfo, e_2>(R.layout.item_line_text_62, mList) {

        /**
         * Styles each row from the shared model, so every row uses the same size and text color. A
         * null model throws on the first !!.
         */
        override fun B(helper: e_2, bean: TitleTextInfo?) {
            val tvTitle = helper.Q(R.id.item_title_62) as LineTextView17

            val tvValue = helper.Q(R.id.item_value_62) as TextView
            WatermarkUtils.applyMargins(tvValue, waterModel!!.size, marginRight = 6F)
            // The size is truncated to a whole dp: 1.5 × 11 = 16.5 becomes 16.
            tvTitle.setTextSizeDp((waterModel!!.size * 11F).toInt())
            tvTitle.setTextColor(Color.parseColor(waterModel!!.textColor))
            tvTitle.setNumberSize(4)

            tvTitle.setDisplayText(bean?.title)
            tvValue.text = bean?.value

            WatermarkUtils2.styleTextColorSize(
                11F * waterModel!!.size,
                waterModel!!.textColor,
                tvValue
            )
        }
    }
}
