/*
 * Builds watermark template 23. The constructor resolves a Water_23_Model from the caller's
 * object, JSON under key "23" or a default. It registers that model as the global current model
 * only when another template type was active, then binds a RecyclerView of rows from
 * WaterInfoBuilder. Water23Adapter turns each row into one or two text lines whose labels depend
 * on both the row's title and its type. Unlike the other binders shown, it copies
 * model.isWatermark into MyApplication.isLocationReady instead of clearing it.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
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
import com.quadalin.wannengcamera.info.waterModel.Water_23_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.IconHelper
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

/**
 * 水印模板 23 的绑定类：恢复配置并渲染信息列表
 */
class Water23Binder(data: Any?, view: View, isA: Boolean) {

    var model: BaseWaterModel? = null

    class Water23Adapter(
        private val model: Water_23_Model,
        list: List<TitleTextInfo>
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_model_23, (list as MutableList<TitleTextInfo>)) {
        @SuppressLint("ResourceAsColor")
        override fun convert(helper: BaseViewHolder, info: TitleTextInfo) {
            val tv1=helper.getView<TextView>(R.id.title)
            val tv2=helper.getView<TextView>(R.id.title1)

            WatermarkUtils2.styleTextColorSize(model.size*14f,model.textColor,tv1,tv2)
            WatermarkUtils2.setShadowWithResColor(5f,1f,1f,R.color.color_8C8D8E,tv1,tv2)
            // tv2 is hidden first on every bind because holders are recycled; only the coordinate
            // branch shows it again.
            tv2.visibility = View.GONE
            // Each branch needs both the title prefix and the matching type. The weather title
            // loses its spaces, and the icon size is SizeUtils.dp2px(15f) times model.size, truncated to Int.
            if (info!!.title.startsWith("天气") && info.type == 3) {
                val s=(SizeUtils.dp2px(15f) * model.size).toInt()
                IconHelper.setIcon(
                    tv1, s,s,3,4, info.title.replace(" ", "") + "：  " + info.value,
                    WatermarkUtils2.getWeatherIcon(model.pos)
                )
            } else if (info.title.startsWith("经纬度") && info.type == 2) {
                // Both lines are derived from the same info.value; the boolean passed to
                // DataUtils.formatValue is the only difference between them.
                tv1.text= "经度：${DataUtils.formatValue(info.value, true)}"
                tv2.text= "纬度：${DataUtils.formatValue(info.value, false)}"
                tv2.visibility= View.VISIBLE
            } else if (info.title.startsWith("地点") && info.type == 4) {
                tv1.text = "地址：" + info.value
            } else if (info.title.startsWith("拍摄时间") && info.type == 5) {
                tv1.text = "时间"+"：" + info.value
            } else {
                // Rows whose title prefix and type do not match as a pair, such as a weather title
                // with type 2, fall through to the plain title：value form.
                tv1.text = info.title + "：" + info.value
            }
        }
    }


    init {
        // A non-null data that is not a Water_23_Model makes the cast throw.
        val safeModel = if (data == null) {
            // 从本地恢复配置
            val json = ConfigStore.getInstance().getString("23")
            if (json != null) {
                Gson().fromJson(json, Water_23_Model::class.java)
            } else {
                // 初始化默认配置
                Water_23_Model().apply { init() }
            }
        } else data as Water_23_Model
        WatermarkUtils.setupView(view)
        model = safeModel
        // 全局状态同步
        if (WatermarkUtils2.getCurrentWaterModel() !is Water_23_Model) {
            WatermarkUtils2.setCurrentWaterModel(safeModel)
            WatermarkUtils2.getTitleTextList().clear()
        }

        // 查找 View
        val recyclerView=view.findViewById<RecyclerView>(R.id.recycler_23)

        val list= WaterInfoBuilder.buildItems(safeModel)
        recyclerView.adapter=Water23Adapter(safeModel, list)
        MyApplication.isLocationReady = safeModel.isWatermark

    }
}
