/*
 * Binds a watermark layout to a Water_85_Model. The model comes from the caller, from JSON stored
 * under the key "85", or from a fresh default set up by init(). Paddings, margins and text sizes
 * all scale by the model's size, and texts and visibility follow the model's fields. It then
 * builds the address, custom and remark rows for the recycler. All work runs in the constructor,
 * so each instance binds one view once; the shared WatermarkUtils2 list is refilled by
 * RecyclerLayoutListener only after layout.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_85_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water85Binder(data: Any?, view: View, flag: Boolean) {
    var model: BaseWaterModel? = null

    init {
        // Shadows the parameter so it can be replaced; after the if/else it is smart cast to
        // Water_85_Model.
        var data: Any? = data
        if (data == null) {
            val s = ConfigStore.getInstance().getString("85")
            if (s != null) {
                data = Gson().fromJson(s, Water_85_Model::class.java)
            } else {
                data = Water_85_Model()
                data.init()
            }
        } else {
            // A non-null argument of another type throws ClassCastException here.
            data = data as Water_85_Model
        }
        WatermarkUtils.initWatermarkView(view)
        model = data
        // The shared title list is cleared only when switching from another model type, so
        // rebinding this type keeps the old rows until the layout listener replaces them.
        if (WatermarkUtils2.currentWaterModel !is Water_85_Model) {
            WatermarkUtils2.currentWaterModel = data
            WatermarkUtils2.getTitleTextList().clear()
        }
        val title1View: TextView = view.findViewById(R.id.item_85_title1)
        val title2View: TextView = view.findViewById(R.id.item_85_title2)
        val timeView: TextView = view.findViewById(R.id.item_85_time)
        val dateView: TextView = view.findViewById(R.id.item_85_date)
        val linearBgView: LinearLayout = view.findViewById(R.id.linear_85_bg)
        val lineView: View = view.findViewById(R.id.line_view_85)
        val imgView: ImageView = view.findViewById(R.id.line_img_85)
        // With size 2, title 1 gets 6 dp side and 10 dp vertical padding, and the background 16 dp
        // on every side, all converted to pixels.
        val modeW = SizeUtils.dp2px(data.size * 3)
        val modeH = SizeUtils.dp2px(data.size * 5)
        // n is also passed to WaterLineAdapter as each row's top padding.
        val n = SizeUtils.dp2px(data.size * 8)
        linearBgView.setPadding(n, n, n, n)
        title1View.setPadding(modeW, modeH, modeW, modeH)
        WatermarkUtils.setScaledMargins(title2View, data.size, right = 5f)
        WatermarkUtils.setScaledMargins(imgView, data.size, left = 4f, top = 3f)
        WatermarkUtils.setScaledLayoutSize(lineView, data.size, height = 1)
        WatermarkUtils.setScaledLayoutSize(imgView, data.size, height = 3)

        WatermarkUtils.setBgTransparency(
            data.bgTransparency,
            linearBgView,
            lineView,
            imgView,
            title1View
        )
        title1View.setText(data.title1)
        title2View.setText(data.title2)
        timeView.setText(data.time)
        dateView.setText(data.date)

        timeView.visibility = if (data.iscTime()) View.VISIBLE else View.GONE
        dateView.visibility = if (data.iscDate()) View.VISIBLE else View.GONE
        title1View.visibility = if (data.iscTitle1) View.VISIBLE else View.GONE
        title2View.visibility = if (data.iscTitle2) View.VISIBLE else View.GONE
        // Title 1 is always black while the others use textColor; at size 2 the four text sizes
        // become 32, 32, 64 and 27.
        WatermarkUtils2.setTextSizeColor(data.size * 16f, "#000000", title1View);
        WatermarkUtils2.setTextSizeColor(data.size * 16f, data.textColor, title2View);
        WatermarkUtils2.setTextSizeColor(data.size * 32f, data.textColor, timeView);
        WatermarkUtils2.setTextSizeColor(data.size * 13.5f, data.textColor, dateView);
        WatermarkUtils2.applyTextStyle(13, title1View, title2View, dateView, timeView)
        // Rows are added in display order: address first, then selected custom entries, then the
        // remark.
        val titleTextList: ArrayList<TitleTextInfo> = ArrayList<TitleTextInfo>()
        if (data.iscAddress()) {
            val value = TitleTextInfo("", data.address)
            titleTextList.add(value)
        }
        // customList is JSON text; the parsed result is cast to a mutable list of rows.
        val car: MutableList<TitleTextInfo> =  // 自定义
            Gson().fromJson<Any?>(
                data.customList,
                TitleListTypeToken().type
            ) as MutableList<TitleTextInfo>
        //添加已选择显示数据
        car.forEach {
            if (it.isSelect) {
                // Only selected entries appear, labelled with a colon and an en quad space, so
                // "Name" shows as "Name:" followed by that space.
                val value = TitleTextInfo(it.title + ":\u2000", it.value, true)
                titleTextList.add(value)
            }
        }
        if (data.iscRemark) {
            val value = TitleTextInfo("", data.remark, true, true)
            titleTextList.add(value)
        }
        val adapter: WaterLineAdapter = WaterLineAdapter(titleTextList, data, n)
        val recyclerView: RecyclerView = view.findViewById(R.id.item_85_recycler)
        recyclerView.adapter = adapter;
        // The listener publishes titleTextList to the shared list after the first layout pass.
        recyclerView.getViewTreeObserver()
            .addOnGlobalLayoutListener(RecyclerLayoutListener(titleTextList, recyclerView))
        // Both flags are reset at the end of every bind.
        MyApplication.isLocationReady = false
        data.watermark = false
    }
}
