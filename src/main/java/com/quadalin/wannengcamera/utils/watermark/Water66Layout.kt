/*
 * Binds one Water_66_Model onto a card-style watermark layout, doing all the work in the
 * constructor. The model is taken from the caller, or from saved JSON or fresh defaults when none
 * is given. After the layout is reset and the image is bound, size-scaled paddings, margins and
 * icon sizes are applied. A rounded background is tinted from textColor. The title, date-time,
 * address, coordinate, content and remark rows are then filled and shown or hidden by the model's
 * flags. Two private helpers apply fixed margin patterns to lists of LinearLayout children.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_66_Model
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.view.OutLineView
import com.google.gson.Gson

@SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
class Water66Layout(info: Any?, layout: View, isWeekNull: Boolean) {
    var waterModel: BaseWaterModel? = null

    init {
        // With a null info, the model is parsed from the JSON stored under key "66", or built
        // fresh and init() is called when nothing is stored. Any other non-null info must be a
        // Water_66_Model, or the cast throws.
        val mWater66Model: Water_66_Model = info.let {
            if (info == null) {
                val currentJson = ConfigStore.getInstance().getString("66")
                if (currentJson != null) {
                    return@let Gson().fromJson(currentJson, Water_66_Model::class.java)
                } else {
                    return@let Water_66_Model().apply { init() }
                }
            }
            it as Water_66_Model
        }

        val helper = WatermarkUtils.Companion
        helper.resetLayout(layout)

        waterModel = mWater66Model
        if (isWeekNull) mWater66Model?.isMyWeek = false
        WaterCardUtils.bindImage(layout.findViewById<OutLineView>(R.id.image_view), mWater66Model)

        val mItemTitle = layout.findViewById<TextView>(R.id.item_66_title)
        val mItemImageTop = layout.findViewById<ImageView>(R.id.item_66_img1)
        val mItemImageBottom = layout.findViewById<ImageView>(R.id.item_66_img2)
        val mItemBg = layout.findViewById<LinearLayout>(R.id.linear_66_bg)
        val mItemDateTime = layout.findViewById<TextView>(R.id.item_66_time)

        // 水印 背景的透明度 透明度
        val alpha: Float = mWater66Model!!.getBgTransparency()
        // The same alpha is applied to the background block and to both divider images, so they
        // fade together.
        helper.setBackgroundAlpha(alpha, mItemBg, mItemImageTop, mItemImageBottom)

        val mItemAddress = layout.findViewById<LinearLayout>(R.id.item_66_line_address)
        val mItemLL = layout.findViewById<LinearLayout>(R.id.item_66_line_lalo)
        val mItemPeople = layout.findViewById<LinearLayout>(R.id.item_66_line_people)
        val mItemRemark = layout.findViewById<LinearLayout>(R.id.item_66_line_remark)


        val mImgClearAddress = layout.findViewById<ImageView>(R.id.item_66_img_address)
        val mImgClearLL = layout.findViewById<ImageView>(R.id.item_66_img_lalo)
        val mImgClearPeople = layout.findViewById<ImageView>(R.id.item_66_img_people)
        val mImgClearRemark = layout.findViewById<ImageView>(R.id.item_66_img_remark)
        // paddingLR (7dp times size) pads the top and bottom of mItemBg, and paddingTB (2dp times
        // size) pads mItemDateTime vertically. Left and right padding stay 0 for both.
        val paddingTB = com.blankj.utilcode.util.SizeUtils.dp2px(2f * mWater66Model.size)
        val paddingLR = com.blankj.utilcode.util.SizeUtils.dp2px(7f * mWater66Model.size)
        mItemBg.setPadding(0, paddingLR, 0, paddingLR)
        mItemDateTime.setPadding(0, paddingTB, 0, paddingTB)
        helper.setMarginDp(mItemBg, mWater66Model.size, top = 5f, right = 10f)
        helper.setMarginDp(mItemTitle, mWater66Model.size, bottom = 7f, left = 15f, right = 15f)
        helper.setDividerMargins(mItemImageTop, mWater66Model.size, height = 5)
        helper.setDividerMargins(mItemImageBottom, mWater66Model.size, height = 5)
        helper.setMarginDp(mItemImageTop, mWater66Model.size, left = 5f, right = 5f)
        helper.setMarginDp(mItemImageBottom, mWater66Model.size, left = 5f, right = 5f)
        helper.setMarginDp(mItemDateTime, mWater66Model.size, top = 5f, bottom = 5f)

        // Each row container gets 6dp times size above and on both sides, and each row icon gets
        // 1dp times size on the left and 7dp on the right.
        setTopSideMargins(
            mWater66Model.size,
            mItemAddress, mItemLL, mItemPeople, mItemRemark
        )
        setSideMargins(
            mWater66Model.size,
            mImgClearAddress, mImgClearLL, mImgClearPeople, mImgClearRemark
        )
        // The string match is exact and case-sensitive, so only "#FFFFFF" gets the fixed purple
        // background. Any other color is expected in #RRGGBB form and gets "E6" inserted after '#'
        // as an alpha of 230/255: "#336699" becomes "#E6336699".
        if (mWater66Model.textColor.equals("#FFFFFF")) {
            mItemBg.background = helper.createBackground("#E6764DCD", bottomRight = 5f, bottomLeft = 5f)
        } else {
            val builder = StringBuffer(mWater66Model.textColor)
            builder.insert(1, "E6")
            val colorValue = builder.toString()
            mItemBg.background = helper.createBackground(colorValue, bottomRight = 5f, bottomLeft = 5f)
        }
        mItemTitle.text = mWater66Model.title
        // The title flag controls both the title and the top divider image.
        mItemTitle.visibility = if (mWater66Model.iscTitle) View.VISIBLE else View.GONE
        mItemImageTop.visibility = if (mWater66Model.iscTitle) View.VISIBLE else View.GONE
        val weekText = if (mWater66Model.isMyWeek) mWater66Model.myWeek else mWater66Model.week
        // The text is joined as date, week and time with single spaces, and myWeek replaces week
        // when isMyWeek is set.
        mItemDateTime.text = mWater66Model.date + " " + weekText + " " + mWater66Model.time

        // 水印 颜色
        val textColor =
            if (mWater66Model.textColor.equals("#FFFFFF")) "#E6DFFE" else mWater66Model.textColor
        WatermarkUtils2.styleTextColorSize(15f * mWater66Model.size, textColor, mItemDateTime)
        // The date-time line and the bottom divider show if either date or time is enabled, but
        // the text always contains date, week and time.
        mItemDateTime.visibility =
            if (mWater66Model.iscDate() || mWater66Model.iscTime()) View.VISIBLE else View.GONE
        mItemImageBottom.visibility =
            if (mWater66Model.iscDate() || mWater66Model.iscTime()) View.VISIBLE else View.GONE
        // Every row icon is sized at 12.5 times size in both dimensions.
        helper.setIconSizes(
            mWater66Model.size,
            12.5f,
            12.5f,
            mImgClearAddress, mImgClearLL, mImgClearPeople, mImgClearRemark
        )
        val itemAddress = layout.findViewById<TextView>(R.id.item_66_address)
        itemAddress.text = mWater66Model.address
        mItemAddress.visibility = if (mWater66Model.iscAddress()) View.VISIBLE else View.GONE

        val itemLL = layout.findViewById<TextView>(R.id.item_66_lalo)
        // The coordinate text is styled on its own with the raw textColor, size 13 times size, and
        // font 13.
        itemLL.text =
            DataUtils.formatCoordinates(mWater66Model.loLa)
        itemLL.setTextColor(Color.parseColor(mWater66Model.textColor))
        itemLL.textSize = 13f * mWater66Model.size
        WatermarkUtils2.applyFont(13, itemLL)
        mItemLL.visibility = if (mWater66Model.isCLoLa) View.VISIBLE else View.GONE

        val itemPeople = layout.findViewById<TextView>(R.id.item_66_people)
        // WatermarkUtils2.orDefault decides when the prompt "点击水印编辑内容" stands in for the content;
        // remark below uses the same prompt.
        itemPeople.text = WatermarkUtils2.orDefault(
            mWater66Model.content, "点击水印编辑内容"
        )
        mItemPeople.visibility = if (mWater66Model.iscContent) View.VISIBLE else View.GONE

        val itemRemark = layout.findViewById<TextView>(R.id.item_66_remark)
        itemRemark.text = WatermarkUtils2.orDefault(
            mWater66Model.remark, "点击水印编辑内容"
        )
        mItemRemark.visibility = if (mWater66Model.iscRemark) View.VISIBLE else View.GONE

        WatermarkUtils2.applyFont(
            13, mItemDateTime, mItemTitle, itemAddress, itemPeople, itemRemark
        )
        // The title is set to 15 times size, and the address, content and remark texts to 11.5
        // times size.
        WatermarkUtils2.styleTextColorSize(15f * mWater66Model.size, mWater66Model.textColor, mItemTitle)
        WatermarkUtils2.styleTextColorSize(11.5f * mWater66Model.size, mWater66Model.textColor, itemAddress, itemPeople, itemRemark)
        // This runs last, after all views are bound, as in the other watermark layouts.
        MyApplication.isLocationReady = false
        mWater66Model.setWatermark(false)
    }


    /**
     * Every view must sit in a LinearLayout, or the cast throws ClassCastException. Only the left
     * and right margins change, to 1dp and 7dp times size: size 2 gives 2dp and 14dp. Assigning
     * layoutParams back applies the change.
     */
    private fun setSideMargins(size: Float, vararg views: View) {
        for (view in views) {
            val lp = view.layoutParams as LinearLayout.LayoutParams
            lp.leftMargin = com.blankj.utilcode.util.SizeUtils.dp2px(1f * size)
            lp.rightMargin = com.blankj.utilcode.util.SizeUtils.dp2px(7f * size)
            view.layoutParams = lp
        }
    }

    /**
     * This sets the top, left and right margins each to 6dp times size and leaves the bottom
     * margin as it is; the same LinearLayout parent requirement applies.
     */
    private fun setTopSideMargins(size: Float, vararg views: View) {
        for (view in views) {
            val lp = view.layoutParams as LinearLayout.LayoutParams
            lp.topMargin = com.blankj.utilcode.util.SizeUtils.dp2px(6f * size)
            lp.leftMargin = com.blankj.utilcode.util.SizeUtils.dp2px(6f * size)
            lp.rightMargin = com.blankj.utilcode.util.SizeUtils.dp2px(6f * size)
            view.layoutParams = lp
        }
    }
}
