/*
 * Binds one layout of the template-11 family (base 11 and 11-5 through 11-10) to a watermark model
 * and fills the inflated view from it. The init block picks the model by layout id: it casts the
 * supplied data, or, when none is given, restores the model from ConfigStore JSON and falls back
 * to a freshly initialised default. The model's size factor scales every dimension and font, and
 * it is also published to AppConfig.templateScale. The nested TitleAdapter renders the info rows
 * built by WaterInfoBuilder into the RecyclerView, while custom rows parsed from the model's JSON
 * list are added directly to the shooting layout. Binding ends by clearing
 * MyApplication.isLocationReady and calling setWatermark(false) on the model.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.m.AppConfig
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_11_10_Model
import com.quadalin.wannengcamera.info.waterModel.Water_11_5_Model
import com.quadalin.wannengcamera.info.waterModel.Water_11_6_Model
import com.quadalin.wannengcamera.info.waterModel.Water_11_7_Model
import com.quadalin.wannengcamera.info.waterModel.Water_11_8_Model
import com.quadalin.wannengcamera.info.waterModel.Water_11_9_Model
import com.quadalin.wannengcamera.info.waterModel.Water_11_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.ItemViewFactory
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.utils.toolbox.DateUtils

/**
 * 模板 11 系列（11、11-5 ~ 11-10）绑定器。
 */
class WaterTemplate11Binder(
    data: Any?,
    modelId: Int,
    view: View,
    enable: Boolean,
    clearwaterIsMyWeek: Boolean
) {
    /**
     * Holds the model chosen in init. It is assigned before any view is filled, so it is available
     * to callers once construction returns.
     */
    var currentModel: BaseWaterModel? = null

    /**
     * 11 系列标题列表适配器。
     */
    class TitleAdapter internal constructor(
        private val list: List<TitleTextInfo>,
        internal val model: Water_11_Model
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_model, (list as MutableList<TitleTextInfo>)) {

        /**
         * Renders one info row. Every row except the last gets bottom padding of 3dp times the
         * model size, so the list ends flush; with size 1.5, for example, rows are separated by
         * dp2px(4.5) pixels.
         */
        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
            if (item == null) {
                return
            }
            val title = helper.getView<TextView>(R.id.title)
            val root = helper.getView<LinearLayout>(R.id.linear_model)
            root.setPadding(
                0,
                0,
                0,
                if (helper.getLayoutPosition() == list.size - 1) 0 else SizeUtils.dp2px(model.getSize() * 3f)
            )

            title.setText(item.value)
            // A row whose title equals that literal and whose type is 4 uses a base size of 15.2;
            // every other row uses 14.5. Either value is multiplied by the model size, so 14.5 ×
            // 1.2 gives 17.4.
            val textSize = if (item.title == "\u5730\u70b9" && item.type == 4) 15.2f else 14.5f
            WatermarkUtils2.styleTextColorSize(model.getSize() * textSize, model.getTextColor(), title)
            WatermarkUtils2.applyFont(1, title)
            WatermarkUtils.applyHighlight(title, item.highlighted)
            WatermarkUtils2.applyShadowLarge(title)
        }
    }

    /**
     * Gson TypeToken subclass that captures the generic List<TitleTextInfo> type, so the JSON from
     * getCustomList() deserialises into TitleTextInfo elements rather than generic maps.
     */
    private class TitleListTypeToken : TypeToken<List<TitleTextInfo>>()

    init {
        // 按布局 id 决定模型类型：无传入数据时读取已保存的配置，否则新建默认模型
        val model: Water_11_Model = when (data) {
            // With no data, each layout id has its own ConfigStore key. A stored JSON string is
            // deserialised into the matching subclass; otherwise a new instance is initialised
            // with the view's context. Any id not listed, including the base template-11 layout,
            // falls through to the "11" key.
            null -> when (modelId) {
                R.layout.watermark_template_11_10 -> {
                    val json: String? = ConfigStore.getInstance().getString("11.10")
                    if (json != null) {
                        Gson().fromJson(json, Water_11_10_Model::class.java)
                    } else {
                        Water_11_10_Model().apply { init(view.getContext()) }
                    }
                }
                R.layout.watermark_template_11_5 -> {
                    val json: String? = ConfigStore.getInstance().getString("11.5")
                    if (json != null) {
                        Gson().fromJson(json, Water_11_5_Model::class.java)
                    } else {
                        Water_11_5_Model().apply { init(view.getContext()) }
                    }
                }
                R.layout.watermark_template_11_6 -> {
                    val json: String? = ConfigStore.getInstance().getString("11.6")
                    if (json != null) {
                        Gson().fromJson(json, Water_11_6_Model::class.java)
                    } else {
                        Water_11_6_Model().apply { init(view.getContext()) }
                    }
                }
                R.layout.watermark_template_11_7 -> {
                    val json: String? = ConfigStore.getInstance().getString("11.7")
                    if (json != null) {
                        Gson().fromJson(json, Water_11_7_Model::class.java)
                    } else {
                        Water_11_7_Model().apply { init(view.getContext()) }
                    }
                }
                R.layout.watermark_template_11_8 -> {
                    val json: String? = ConfigStore.getInstance().getString("11.8")
                    if (json != null) {
                        Gson().fromJson(json, Water_11_8_Model::class.java)
                    } else {
                        Water_11_8_Model().apply { init(view.getContext()) }
                    }
                }
                R.layout.watermark_template_11_9 -> {
                    val json: String? = ConfigStore.getInstance().getString("11.9")
                    if (json != null) {
                        Gson().fromJson(json, Water_11_9_Model::class.java)
                    } else {
                        Water_11_9_Model().apply { init(view.getContext()) }
                    }
                }
                else -> {
                    val json: String? = ConfigStore.getInstance().getString("11")
                    if (json != null) {
                        Gson().fromJson(json, Water_11_Model::class.java)
                    } else {
                        Water_11_Model().apply { init(view.getContext()) }
                    }
                }
            }
            else -> when (modelId) {
                // When data is supplied, it is cast to the subclass that matches the layout id. An
                // object of a different type throws ClassCastException here.
                R.layout.watermark_template_11_10 -> data as Water_11_10_Model
                R.layout.watermark_template_11_5 -> data as Water_11_5_Model
                R.layout.watermark_template_11_6 -> data as Water_11_6_Model
                R.layout.watermark_template_11_7 -> data as Water_11_7_Model
                R.layout.watermark_template_11_8 -> data as Water_11_8_Model
                R.layout.watermark_template_11_9 -> data as Water_11_9_Model
                else -> data as Water_11_Model
            }
        }

        WatermarkUtils.prepareView(view)
        this.currentModel = model
        /**
         * The size is stored globally as the template scale before any view is sized, so the
         * binding steps below run with this model's scale already published.
         */
        AppConfig.templateScale = model.getSize()
        /**
         * When this flag is set, isMyWeek is forced off on the chosen model, including a model
         * restored from ConfigStore.
         */
        if (clearwaterIsMyWeek) {
            currentModel?.isMyWeek = false
        }

        val isOrg = modelId == R.layout.watermark_template_11
        val is11_5 = modelId == R.layout.watermark_template_11_5
        val is11_6 = modelId == R.layout.watermark_template_11_6
        val is11_7 = modelId == R.layout.watermark_template_11_7
        val is11_8 = modelId == R.layout.watermark_template_11_8
        val is11_9 = modelId == R.layout.watermark_template_11_9
        val is11_10 = modelId == R.layout.watermark_template_11_10

        // 11公共
        val viewAllColor: View = view.findViewById(R.id.theme_view)
        val mTitleLinearLayout: LinearLayout = view.findViewById(R.id.linear_bg_top)
        val zaixian = is11_5 || is11_7 || is11_9

        val mBackGroundLL: LinearLayout = view.findViewById(R.id.linear_11_bg)
        WatermarkUtils.applyBgTransparency(model.getBgTransparency(), mBackGroundLL)

        /**
         * icn is true for 11-6 through 11-10. Those variants apply font 0 to the time view, while
         * base 11 and 11-5 apply font 3.
         */
        val icn = is11_6 || is11_7 || is11_8 || is11_9 || is11_10

        val image: ImageView = if (zaixian) {
            view.findViewById(R.id.image_view)
        } else {
            view.findViewById(R.id.image_view)
        }

        WaterCardUtils.bindImage(image, model)

        val isc_kp_title = model.getIscTitle()
        val kp_2_title = model.getTitle()
        val scale = model.getSize()
        val themeColor = model.getThemeColor()
        WaterCardUtils.updateSettingRow(view, true, isc_kp_title, "打卡标题", kp_2_title, scale, themeColor)

        /**
         * Brand models get the brand layout tinted with the brand colour; all other models get the
         * plain title bar, both scaled by the model size.
         */
        if (WatermarkUtils.isBrandModel(model.getId())) {
            WaterCardUtils.styleBrandLayout(view, model.getSize(), model.getBrandColor())
        } else {
            WaterCardUtils.styleTitleBar(view, model.getSize())
        }

        val timeTv: TextView = view.findViewById(R.id.time)
        timeTv.setVisibility(if (model.iscTime()) View.VISIBLE else View.GONE)

        /**
         * For 11-10, the seconds field is refreshed from the current clock ("ss", two digits from
         * 00 to 59) before displayTime() builds the shown text. The other variants use getTime()
         * unchanged.
         */
        if (is11_10 && model is Water_11_10_Model) {
            val water110 = model
            water110.second = DateUtils.getDateToString(System.currentTimeMillis(), "ss")
            WatermarkUtils2.setTextAnimated(timeTv, water110.displayTime(), enable)
        } else {
            WatermarkUtils2.setTextAnimated(timeTv, model.getTime(), enable)
        }
        /**
         * Letter spacing is applied only to 11-6 through 11-10, because the base layout and 11-5
         * are excluded by this check.
         */
        if (!isOrg && !is11_5) {
            WaterCardUtils.applyLetterSpacing(timeTv, timeTv.getText().toString())
        }

        /**
         * The theme colour string goes through Color.parseColor, which throws
         * IllegalArgumentException for a value it cannot parse.
         */
        viewAllColor.setBackgroundColor(Color.parseColor(model.getThemeColor()))
        WatermarkUtils.applyScaledSize(viewAllColor, model.getSize(), 3)
        WatermarkUtils.setScaledMargins(viewAllColor, model.getSize(), bottom = 8f)

        val models: List<TitleTextInfo> = WaterInfoBuilder.buildInfoList(model)

        val mRecyclerView: RecyclerView = view.findViewById(R.id.recycler_11)
        /**
         * The adapter receives the rows built from the model, together with the model itself,
         * which supplies each row's size and text colour.
         */
        mRecyclerView.setAdapter(TitleAdapter(models, model))

        val shootingLinearLayout: LinearLayout = view.findViewById(R.id.shootingLL)
        /**
         * Existing rows are removed first, so binding the same view again does not stack a second
         * set of tip and custom rows.
         */
        shootingLinearLayout.removeAllViews()
        val titleTextInfoList2: List<TitleTextInfo> =
            Gson().fromJson(model.getCustomList(), TitleListTypeToken().type)

        /**
         * When the tip is enabled, the tip row is added before the custom rows. It falls back to
         * the literal default text when getTip() gives nothing.
         */
        if (model.iscTip()) {
            shootingLinearLayout.setVisibility(View.VISIBLE)
            val sthString = WatermarkUtils2.orDefault(model.getTip(), "上班打卡")
            shootingLinearLayout.addView(
                ItemViewFactory.createTitleItemWithPadding(
                    view.getContext(), sthString, "", model.getSize(), model.getTextColor(), model.isTipHighlighted()
                )
            )
        }
        for (titlepos in titleTextInfoList2) {
            // Only custom entries marked isSelect are added, in list order, each with its own
            // highlight flag.
            if (titlepos.isSelect) {
                shootingLinearLayout.addView(
                    ItemViewFactory.createTitleItemWithPadding(
                        view.getContext(),
                        titlepos.title,
                        titlepos.value,
                        model.getSize(),
                        model.getTextColor(),
                        titlepos.highlighted
                    )
                )
            }
        }
        /**
         * The final visibility follows the child count alone: the layout is gone when neither the
         * tip nor any selected custom row was added.
         */
        shootingLinearLayout.setVisibility(if (shootingLinearLayout.getChildCount() > 0) View.VISIBLE else View.GONE)

        WaterCardUtils.bindRemark(
            view, model.iscRemark(), model.isRemarkType(), model.getSize(), model.getTextColor(), model.getRemark()
        )

        val mLogoicn2: ImageView = view.findViewById(R.id.icon_2)
        /**
         * The icon edge is the model size times dp2px(15). For example, a size of 1.2 on a
         * 3x-density screen gives 1.2 × 45 = 54 pixels square.
         */
        val ww1 = (model.getSize() * SizeUtils.dp2px(15f)).toInt()
        WatermarkUtils2.setViewSize(mLogoicn2, ww1, ww1)

        /**
         * Base time font size by variant: 11-5 with a picture gets 27; 11-6 and 11-8 get 25; 11-10
         * gets 20; 11-7 and 11-9 get 31 with a picture and 25 without; everything else gets 22.5.
         * Since only base 11 and 11-5 use the value below, the result is 27 or 22.5, e.g. 27 × 1.2
         * = 32.4.
         */
        val fontSize: Float = if (is11_5 && model.isShowPic()) {
            27f
        } else if (!is11_6 && !is11_8) {
            if (is11_10) {
                20f
            } else if (!is11_7 && !is11_9) {
                22.5f
            } else if (model.isShowPic()) {
                31f
            } else {
                25f
            }
        } else {
            25f
        }
        /**
         * Only base 11 and 11-5 restyle the time view's size and colour here; the other variants
         * keep the styling from their layout.
         */
        if (isOrg || is11_5) {
            WatermarkUtils2.styleTextColorSize(model.getSize() * fontSize, model.getTextColor(), timeTv)
        }
        WatermarkUtils2.applyFont(if (icn) 0 else 3, timeTv)

        WatermarkUtils.setScaledMargins(
            shootingLinearLayout,
            model.getSize(),
            top = if (model.iscRemark()) 6f else 0f
        )
        /**
         * The title bar gets a 5dp left margin, plus a 7dp top margin when a remark or at least
         * one shooting row sits above it; both are scaled by the model size.
         */
        WatermarkUtils.setScaledMargins(
            mTitleLinearLayout,
            model.getSize(),
            left = 5f,
            top = if (model.iscRemark() || shootingLinearLayout.getChildCount() != 0) 7f else 0f
        )
        val padding = SizeUtils.dp2px(model.getSize() * 3f)
        shootingLinearLayout.setPadding(padding, padding, padding, padding)

        /**
         * Resets the global location-ready flag and the model's watermark flag after the view has
         * been bound.
         */
        MyApplication.isLocationReady = false
        model.setWatermark(false)
    }
}
