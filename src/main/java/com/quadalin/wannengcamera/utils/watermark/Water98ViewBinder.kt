/*
 * Lays out the type-98 watermark from a Water_98_Model, which is the caller's value, the JSON
 * stored under key "98", or an initialized default. Margins, padding and text sizes are scaled by
 * model.size, and the background is a rounded shape in the theme color with an alpha prefix. The
 * header, subtitle, time and date follow the model's flags. The detail rows come from
 * DataUtils.buildTitleList plus the selected entries of the model's custom-list JSON, shown
 * through Water98Adapter. After the first layout pass the same rows are copied into the shared
 * title list, and the location and isWatermark flags are cleared.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_98_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.weight.StrokeTextView
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView
import com.google.gson.Gson

class Water98ViewBinder(value: Any?, itemView: View) {

    var model: BaseWaterModel? = null

    init {
        // 读取旧配置
        val model: Water_98_Model =
            if (value == null) {
                val json = ConfigStore.get().readWatermark("98")
                if (json != null) {
                    Gson().fromJson(json, Water_98_Model::class.java)
                } else {
                    Water_98_Model().apply {
                        init()
                    }
                }
            } else {
                // A non-null value of any other type fails this cast with ClassCastException.
                value as Water_98_Model
            }
        val helper = WatermarkUtils
        helper.setupScale(itemView)
        this.model = model

        val recycler = itemView.findViewById<RecyclerView>(R.id.recycler_98)
        val itemTime = itemView.findViewById<TextView>(R.id.item_98_time)
        val itemDate = itemView.findViewById<TextView>(R.id.item_98_date)
        val itemTitle = itemView.findViewById<StrokeTextView>(R.id.item_98_big_title)
        val itemSubTitle = itemView.findViewById<TextView>(R.id.item_98_small_title)
        val waterLinearBg = itemView.findViewById<LinearLayout>(R.id.linear_98_bg)
        val waterLinearTop = itemView.findViewById<LinearLayout>(R.id.linear_98_top)
        val relativeLayout = itemView.findViewById<RelativeLayout>(R.id.rl_98)
        val linearLayout98 = itemView.findViewById<LinearLayout>(R.id.linear_98)
        val view98 = itemView.findViewById<View>(R.id.view_98)
        val tvLine98 = itemView.findViewById<TextView>(R.id.tv_line_98)
        val linearBottom = itemView.findViewById<LinearLayout>(R.id.linear_98_bottom)

        // 尺寸
        helper.applySize(relativeLayout, model.size, 46, 46)
        helper.applyPadding(view98, model.size, padding2 = 4)
        helper.applyLayoutParams(relativeLayout, model.size, margin3 = 5F, margin4 = 5F)
        helper.applyLayoutParams(linearLayout98, model.size, margin3 = 5F)
        helper.applyLayoutParams(itemSubTitle, model.size, margin = 5F)
        helper.applyLayoutParams(view98, model.size, margin3 = 4F, margin4 = 4F)

        // padding
        val paddingPx = SizeUtils.dp2px(5F * model.size)
        itemTitle.setPadding(0, paddingPx, 0, 0)
        waterLinearTop.setPadding(0, paddingPx, 0, paddingPx)

        // 中间的横线文字
        helper.applyLayoutParams(view98, model.size, margin3 = 4F, margin4 = 4F)
        tvLine98.textSize = 12F * model.size

        // 底部时间
        helper.applyLayoutParams(tvLine98, model.size, margin3 = 5F, margin4 = 3F)
        helper.applyLayoutParams(linearBottom, model.size, margin3 = 7F, margin4 = 5F)
        helper.applyLayoutParams(itemDate, model.size, margin2 = 2F, margin3 = 8F)

        // recycle参数
        helper.applyLayoutParams(recycler, model.size, margin2 = 5F, margin3 = 5F, margin4 = 5F)
        // The theme color is expected in #RRGGBB form. For example, "#1E88E5" becomes "#801E88E5",
        // the same color at roughly half opacity.
        val b = StringBuilder(model.themeColor)
        // 在颜色值的 # 之后插入透明度 80
        b.insert(1,"80")
        // All four corner values are the same fixed 5F and are not scaled by model.size.
        waterLinearBg.setBackground(helper.createRoundBackground(
            b.toString(),
            5F,
            5F,
            5F,
            5F,
        ))

        val imageView = itemView.findViewById<RoundedImageView>(R.id.image_view)
        WaterCardUtils.bindImage(imageView, model)

        itemTitle.apply {
            textSize = 14F * model.size
            // The stroked title receives the same scaled size through both setters, 14sp at size
            // 1.
            setInnerTextSize(14F * model.size)
            setTranslate(true)
            visibility = if (model.isSpreadHead) View.VISIBLE else View.GONE
            text = model.spreadHead
            setShadowLayer(2f, 0f, 2f, ContextCompat.getColor(context, R.color.black))
        }

        itemSubTitle.apply {
            visibility = if (model.isSubtitle) View.VISIBLE else View.GONE
            text = model.subtitle
            textSize = 14F * model.size
        }

        itemTime.apply {
            visibility = if (model.iscTime()) View.VISIBLE else View.GONE
            text = model.time
            // The time is the largest text, 30 times model.size, and gets its own font index,
            // separate from the date and subtitle.
            textSize = 30F * model.size
        }

        itemDate.apply {
            visibility = if (model.iscDate()) View.VISIBLE else View.GONE
            text = model.date
            textSize = 14F * model.size
        }
        WatermarkUtils2.applyFont(1, itemDate, itemSubTitle)
        WatermarkUtils2.applyFont(4, itemTime)

        val titles = arrayListOf<TitleTextInfo>()
        titles.addAll(DataUtils.buildTitleList(model))
        // customList must hold a JSON array of TitleTextInfo, and CustomListTypeToken supplies the
        // generic type that Gson cannot infer from a plain class.
        val list = Gson().fromJson<List<TitleTextInfo>>(model.customList,
            CustomListTypeToken().type)
        // Only entries with isSelect set are appended, after the built-in rows, and each is copied
        // as a plain title and value pair.
        for (aBoolean in list) {
            if (aBoolean.isSelect) {
                titles.add(TitleTextInfo(aBoolean.title, aBoolean.value))
            }
        }
        // 设置适配器
        val adapter = Water98Adapter(
            titles,
            paddingPx,
            model
        )
        recycler.adapter = adapter
        // The shared title list is refilled only once the first global layout completes. Until
        // then it keeps whatever rows it held before, so readers should not rely on it right after
        // construction.
        recycler.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                WatermarkUtils2.getTitleTextList().clear()
                WatermarkUtils2.getTitleTextList().addAll(titles)
                // 移除监听器避免重复回调
                recycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // Both flags are cleared unconditionally after binding, as in Water113ViewBinder.
        MyApplication.location = false
        model.isWatermark = false
    }

}
