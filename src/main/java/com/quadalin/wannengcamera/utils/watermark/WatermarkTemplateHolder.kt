/*
 * Binds a 101 or 101.1 watermark template view to a water model. The constructor first resolves
 * the model from the caller, from JSON stored under "101.1" or "101", or from a new default. It
 * then scales paddings, margins, icons and text by the model's size factor and fills each field,
 * showing or hiding it by the model's flags. Finally it builds label/value rows for setupRecycler,
 * which binds them to the list and, after layout, copies them into the shared list from
 * WatermarkUtils2.getTitleTextList(). The constructor also clears MyApplication.isLocationReady
 * and the model's watermark flag.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_101_1_Model
import com.quadalin.wannengcamera.info.waterModel.Water_101_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 对101 和 101.1 单独做适配
 */
class WatermarkTemplateHolder(any: Any?, layoutId: Int, view: View) {

    /**
     * Holds the resolved model. It is assigned in init before any view is styled or filled, so it
     * is non-null once construction finishes.
     */
    var model: BaseWaterModel? = null

    init {
        // With a null argument the model comes from storage or defaults. Otherwise the argument is
        // cast to the class matching layoutId, and an object of any other class makes the cast
        // throw ClassCastException.
        val baseWaterModel = when (any) {
            null -> {
                //读取默认样式
                if (layoutId == R.layout.watermark_template_101_1) {
                    // Only the 101.1 layout id reads the "101.1" key and builds Water_101_1_Model.
                    // Every other layout id takes the 101 branch.
                    val json1 = ConfigStore.getInstance().getString("101.1")
                    if (json1 != null) {
                        Gson().fromJson(json1,
                            Water_101_1_Model::class.java) as Water_101_1_Model
                    } else {
                        // Nothing is stored yet, so a fresh model is created and init() supplies
                        // its starting values.
                        Water_101_1_Model().apply { init() }
                    }
                } else {
                    val json = ConfigStore.getInstance().getString("101")
                    if (json != null) {
                        Gson().fromJson(json, Water_101_Model::class.java)
                    } else {
                        Water_101_Model().apply { init() }
                    }
                }
            }
            else -> {
                if (layoutId == R.layout.watermark_template_101_1) {
                    any as Water_101_1_Model
                } else {
                    any as Water_101_Model
                }
            }
        }
        // Called on the root view before any child is looked up or styled.
        WatermarkUtils.prepareTemplate(view)
        model = baseWaterModel
        val mTitle = view.findViewById<TextView>(R.id.item_101_title)
        val mTime = view.findViewById<TextView>(R.id.item_101_time)
        val mDate = view.findViewById<TextView>(R.id.item_101_date)
        val mWeek = view.findViewById<TextView>(R.id.item_101_week)
        val mAddress = view.findViewById<TextView>(R.id.item_101_address)
        val mValue = view.findViewById<RecyclerView>(R.id.recycler_101)
        val mImg = view.findViewById<ImageView>(R.id.item_101_img)
        val mAddressImg = view.findViewById<ImageView>(R.id.item_101_img_address)
        val mLinear = view.findViewById<LinearLayout>(R.id.linear_101)
        val mView = view.findViewById<View>(R.id.item_101_view)
        val mAddressLinear = view.findViewById<LinearLayout>(R.id.linear_101_address)
        val defaultName = view.findViewById<TextView>(R.id.default_101_name)

        // Padding is 5dp times the size factor, converted to pixels. For example, size 1.2 gives
        // 6dp on all four sides.
        val dp2px = SizeUtils.dp2px(5f * baseWaterModel.size)
        mLinear.setPadding(dp2px, dp2px, dp2px, dp2px)

        WatermarkUtils.setScaledMargins(mTitle, baseWaterModel.size, right = 5f)
        WatermarkUtils.setScaledMargins(mTime, baseWaterModel.size, left = 3f)
        // The base dimensions 2 and 28 are scaled by the same size factor as the margins around
        // them.
        WatermarkUtils.setScaledSize(mView, baseWaterModel.size, 2, 28)
        WatermarkUtils.setScaledMargins(mView,
            baseWaterModel.size,
            right = 8f,
            bottom = 8f)
        WatermarkUtils.setScaledMargins(mAddressLinear, baseWaterModel.size, bottom = 3f, right = 1f)

        WatermarkUtils.setScaledMargins(mAddress, baseWaterModel.size, right = 5f)

        WatermarkUtils.setScaledMargins(defaultName, baseWaterModel.size, left = 5f)

        WatermarkUtils.setScaledMargins(mValue, baseWaterModel.size, left = 3f, top = 3f)

        WatermarkUtils.styleIcons(baseWaterModel.textColor, baseWaterModel.size, 13f, 10f, mImg)
        WatermarkUtils.styleIcons(baseWaterModel.textColor,
            baseWaterModel.size,
            13f,
            13f,
            mAddressImg)

        //初始化数据并展示
        mTitle.text = baseWaterModel.title
        // When the title flag is off, the whole padded container is hidden, not only the title
        // text.
        mLinear.visibility = if (baseWaterModel.isTitle) View.VISIBLE else View.GONE

        mTime.text = baseWaterModel.time
        mTime.visibility = if (baseWaterModel.iscTime()) View.VISIBLE else View.GONE

        mDate.text = baseWaterModel.date
        mDate.visibility = if (baseWaterModel.iscDate()) View.VISIBLE else View.GONE

        // The separator view is hidden only when both time and date are off. Showing either one
        // makes it visible.
        val lValue = if (!baseWaterModel.iscTime() && !baseWaterModel.iscDate()) View.GONE else View.VISIBLE
        mView.visibility = lValue

        // isMyWeek picks the custom week text over the default one. Visibility follows the date
        // flag, since there is no separate week flag here.
        mWeek.text = if (baseWaterModel.isMyWeek) baseWaterModel.myWeek else baseWaterModel.week
        mWeek.visibility = if (baseWaterModel.iscDate()) View.VISIBLE else View.GONE

        mAddress.text = baseWaterModel.address
        mAddress.visibility = if (baseWaterModel.iscAddress()) View.VISIBLE else View.GONE
        mAddressImg.visibility = if (baseWaterModel.iscAddress()) View.VISIBLE else View.GONE

        // Text sizes are base values times the size factor. For example, size 2 gives a title of
        // 31, time of 56, and date, week and address of 25.
        WatermarkUtils2.styleTextColorSize(15.5f * baseWaterModel.size, baseWaterModel.textColor, mTitle) //十五点五
        WatermarkUtils2.styleTextColorSize(28f * baseWaterModel.size, baseWaterModel.textColor, mTime) //二十八
        WatermarkUtils2.styleTextColorSize(12.5f * baseWaterModel.size,
            baseWaterModel.textColor,
            mDate,
            mWeek,
            mAddress)//十二点五

        WatermarkUtils2.applyFont(13, mTitle, mTime, mDate, mWeek, mAddress)

        WatermarkUtils.setupMark(view, baseWaterModel.mark, baseWaterModel.iscMark, baseWaterModel.size)

        mTitle.paint.isFakeBoldText = true
        mTime.paint.isFakeBoldText = true

        // Rows are added in a fixed order: weather, coordinates, nickname, remark, then the
        // selected custom entries.
        val baseTextList: ArrayList<TitleTextInfo> = ArrayList()
        if (baseWaterModel.iscWeather) {
            baseTextList.add(TitleTextInfo("天气", baseWaterModel.weather))
        }
        if (baseWaterModel.isCLoLa) {
            baseTextList.add(TitleTextInfo("经纬度", DataUtils.formatLoLa(baseWaterModel.getLoLa())))
        }
        if (baseWaterModel.iscNickName) {
            baseTextList.add(TitleTextInfo("昵称",
                WatermarkUtils.fillNickname(baseWaterModel.nickName)))
        }
        if (baseWaterModel.isRemark) {
            baseTextList.add(TitleTextInfo("备注", baseWaterModel.remark))
        }


        // customList holds a JSON array of TitleTextInfo. Only entries with isSelect set are kept,
        // and each is copied as a new row with just its title and value.
        val json =
            Gson().fromJson<List<TitleTextInfo>>(baseWaterModel.customList,
                object :
                    TypeToken<List<TitleTextInfo>>() {}.type)

        for (titleTextInfo in json) {
            if (titleTextInfo.isSelect) {
                baseTextList.add(TitleTextInfo(titleTextInfo.title, titleTextInfo.value))
            }
        }

        setupRecycler(baseWaterModel, baseTextList, mValue, view.context, baseWaterModel.size)
        // Both flags are reset after every bind, whether the model came from the caller, storage
        // or defaults.
        MyApplication.isLocationReady = false

        baseWaterModel.watermark = false
    }

    /**
     * Builds an adapter over the given rows and attaches it with a vertical LinearLayoutManager.
     * The list is also captured by the layout listener below, so rows added to it before that
     * listener runs end up in the shared list too.
     */
    private fun setupRecycler(model: BaseWaterModel, list: ArrayList<TitleTextInfo>, view: RecyclerView, context: Context, size: Float) {
        val adapter = object : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_101_text, list) {

            @SuppressLint("ResourceAsColor", "SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
                val mText = helper.getView<TextView>(R.id.item_101_value)
                val mImg = helper.getView<ImageView>(R.id.item_101_img)
                WatermarkUtils.setScaledMargins(mImg, size, left = 2f)
                val px = SizeUtils.dp2px(5f * 1f)
                WatermarkUtils.setScaledSize(mImg, size, 5, 5)
                // Each row reads as "title：value", using a full-width colon between the two parts.
                mText.text = "${item?.title}：${item?.value}"

                helper.itemView.setPadding(0, 0, 0, 0)

                mImg.setImageResource(R.mipmap.water_20_round)
                // The dot icon is tinted with the model's textColor string. Color.parseColor
                // throws IllegalArgumentException for any string it cannot parse.
                mImg.setColorFilter(Color.parseColor(model.textColor))

                WatermarkUtils2.applyFont(13, mText)
                WatermarkUtils2.applyShadowSoft(mText)
                // Row text is 12 times the size factor, slightly smaller than the 12.5 base used
                // for date and address.
                WatermarkUtils2.styleTextColorSize(12f * model.size, model.textColor, mText)
            }
        }
        view.layoutManager = LinearLayoutManager(context)
        view.adapter = adapter

        // 布局完成后把列表数据存入全局列表
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener runs on the first global layout and then removes itself, so the
                // shared list is replaced only once. Clearing it first means it holds only this
                // template's rows.
                WatermarkUtils2.getTitleTextList().clear()
                WatermarkUtils2.getTitleTextList().addAll(list)
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

    }

}
