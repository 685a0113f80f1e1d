/*
 * Builds the 102 watermark view inside the constructor. It takes the model from `data`, or from
 * JSON stored under "102", or from a freshly initialised model, and scales text and spacing by the
 * model's size. It then collects the enabled fields and the selected custom entries into an
 * ordered list of title-less rows. `initRecycler` gives the rows to `Water102Adapter` and
 * registers `Water102LayoutListener`, which copies them once into the shared
 * `WatermarkUtils2.titleTextList`.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_102_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Water102Layout(data: Any?, view: View) {

    var waterModel: BaseWaterModel? = null

    init {
        // A non-null `data` must be a `Water_102_Model` or the cast throws; null falls back to the
        // saved JSON, and only when nothing is saved does it fall back to a new model set up by
        // `init()`.
        val waterModel = data as Water_102_Model?
            ?: run {
                val json = ConfigStore.getInstance().getString("102")
                if (json != null) {
                    Gson().fromJson(json, Water_102_Model::class.java)
                } else {
                    Water_102_Model().apply { init() }
                }
            }
        WatermarkUtils.helper.prepareWatermarkView(view)
        this.waterModel = waterModel
        val recycler102 = view.findViewById<RecyclerView>(R.id.recycler_102)
        val hint = view.findViewById<TextView>(R.id.default_102_hint)
        view.findViewById<TextView>(R.id.default_102_address).textSize = 12f * waterModel.size
        // Sizes scale with the model's size factor, e.g. size 1.2 gives 12 × 1.2 = 14.4 sp address
        // text and a 6 sp margin converted to pixels, used sideways on the list and above and
        // below the hint.
        val margin = SizeUtils.sp2px(5f * waterModel.size)
        recycler102.setPadding(margin, 0, margin, 0)
        hint.setPadding(0, margin, 0, margin)

        // Rows go in a fixed order: date with weekday, nickname, remark, address, then selected
        // custom entries; every title is empty, so only values are shown.
        val list: ArrayList<TitleTextInfo> = arrayListOf()
        if (waterModel.iscDate()) {
            var strTime = waterModel.date
            // The user's own weekday text replaces the computed one when `isMyWeek` is set, and it
            // is appended after a space.
            val week = if (waterModel.isMyWeek) waterModel.myWeek else waterModel.week
            strTime = strTime + " " + week

            list.add(TitleTextInfo("", strTime))
        }
        if (waterModel.iscNickName) {
            val nickname = WatermarkUtils.helper.fillNickname(waterModel.nickName)
            list.add(TitleTextInfo("", nickname))
        }
        if (waterModel.isRemark) {
            val remarks =
                waterModel.remark
            list.add(TitleTextInfo("", remarks))
        }
        if (waterModel.iscAddress()) {//地址
            val address = waterModel.address
            list.add(TitleTextInfo("", address))
        }
        //自定义
        val tempList = Gson().fromJson<List<TitleTextInfo>>(
            waterModel.customList,
            Water102TypeToken().type
        )
        // `customList` is a JSON array of `TitleTextInfo`; entries with `isSelect` false are
        // dropped, and only the value of each kept entry is copied.
        tempList.forEach {
            if (it.isSelect) {
                list.add(TitleTextInfo("", it.value))
            }

        }

        initRecycler(waterModel, list, recycler102, view.context)
        MyApplication.isLocationReady=false
        waterModel.watermark = false
    }

    private fun initRecycler(
        model: BaseWaterModel,
        list: ArrayList<TitleTextInfo>,
        recycler102: RecyclerView,
        context: Context
    ) {
        val adapter102 = Water102Adapter(list, model)
        recycler102.setLayoutManager(LinearLayoutManager(context))
        recycler102.setAdapter(adapter102)
        recycler102.viewTreeObserver.addOnGlobalLayoutListener(Water102LayoutListener(list, recycler102))
    }

    class Water102Adapter(layout: List<TitleTextInfo>?, model: BaseWaterModel) :
        c_2<TitleTextInfo, e_2>(R.layout.item_101_text, layout) {

        private val model: BaseWaterModel = model

        @SuppressLint("ResourceAsColor", "SetTextI18n")
        override fun B(helper: e_2, item: TitleTextInfo?) {
            val keyTv = helper.Q(R.id.item_101_value) as TextView
            keyTv.text = item?.value

            val padding = SizeUtils.dp2px(2F * O().size)
            helper.itemView.setPadding(0, padding, 0, 0)
            // Row text is 13 scaled by the model's size, e.g. 13 × 1.5 = 19.5, in the model's text
            // colour.
            WatermarkUtils2.styleTextColorSize(model.size * 13F, model.textColor,keyTv)
        }

    }

    /**
     * Runs once: on the first global layout it replaces the shared list's contents with these
     * rows, then unregisters itself so later layouts leave that list alone.
     */
    class Water102LayoutListener(var list: ArrayList<TitleTextInfo>, var recycler102: RecyclerView) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            WatermarkUtils2.titleTextList.clear()
            WatermarkUtils2.titleTextList.addAll(list)
            recycler102.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }


    /**
     * Captures the generic `List<TitleTextInfo>` type so Gson can build a typed list from
     * `customList`.
     */
    class Water102TypeToken : TypeToken<List<TitleTextInfo>>() {

    }

}
