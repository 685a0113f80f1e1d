/*
 * Binds colour swatches in a grid. Row 0 is drawn as a special cell with its own icons, and every
 * later row tints a swatch with the item's colour. The item's select flag shows or hides the
 * selection overlay. In select mode each cell is resized and given rounded corners. Otherwise the
 * overlay gets the popup selection shape.
 */
package com.quadalin.wannengcamera.utils

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.ColorInfo

class ColorAdapter(list: MutableList<ColorInfo>, private val isSelectMode: Boolean) :
    BaseQuickAdapter<ColorInfo, BaseViewHolder>(R.layout.item_color, list) {

    override fun convert(helper: BaseViewHolder, info: ColorInfo) {
        val colorImg: ImageView = helper.getView(R.id.colorBg)
        val clickImg: ImageView = helper.getView(R.id.click_img)
        val selectImg: ImageView = helper.getView(R.id.select_bg)
        val colorLayout: RelativeLayout = helper.getView(R.id.rl_color)
        val selectNewImg: ImageView = helper.getView(R.id.select_new_img)

        // The mode is fixed per adapter, so every row takes the same branch.
        if (isSelectMode) {
            WaterCardUtils.resizeViews(60f, 60f, 1f, colorLayout)
            WatermarkOptions.applyCorners(colorLayout, 10f, bottomRight = 15f)
        } else {
            selectImg.setBackgroundResource(R.drawable.pop_select_shape)
        }

        // White gets padding from SizeUtils.dp2px(2f) on all sides; every other color gets 0.
        val pd = if (info?.color == "#FFFFFF") SizeUtils.dp2px(2f) else 0

        // Row 0 shows the click and new-select images and hides the swatch; every other row does
        // the reverse.
        clickImg.visibility = if (helper.layoutPosition == 0) View.VISIBLE else View.GONE
        colorImg.visibility = if (helper.layoutPosition == 0) View.GONE else View.VISIBLE
        selectNewImg.visibility = if (helper.layoutPosition == 0) View.VISIBLE else View.GONE

        colorImg.setPadding(pd, pd, pd, pd)

        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, so
        // each item's colour must be in a form it accepts, such as "#FFFFFF".
        colorImg.setColorFilter(Color.parseColor(info?.color))

        // The item itself must not be null.
        selectImg.visibility = if (info!!.select) View.VISIBLE else View.GONE

    }

}

/** 圆角：dp radii for the top-left, top-right and bottom-left corners and its own bottom-right; the children are clipped to it. */
private object WatermarkOptions {
    /**
     * For example, applyCorners(layout, 10f, bottomRight = 15f) gives dp2px(10) to three corners
     * and dp2px(15) to the fourth. The fifth and sixth array entries are GradientDrawable's
     * bottom-right radius pair.
     */
    fun applyCorners(view: View, radius: Float, bottomRight: Float = radius) {
        val r = SizeUtils.dp2px(radius).toFloat()
        val br = SizeUtils.dp2px(bottomRight).toFloat()
        view.background = android.graphics.drawable.GradientDrawable().apply {
            cornerRadii = floatArrayOf(r, r, r, r, br, br, r, r)
        }
        view.clipToOutline = true
    }
}
