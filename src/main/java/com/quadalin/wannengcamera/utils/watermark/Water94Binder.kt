/*
 * Fills the type-94 watermark: a background image and four rows (title, nickname, address, date),
 * each a text with a small icon on its left. The model is the passed savedModel, else JSON saved
 * under "94" in ConfigStore, else a default built by init(). Spacing is set first. Each row then
 * gets its text and visibility, and the image sizes and one shared text style follow, all scaled
 * by the model's size factor. Finally the shared MyApplication.isLocationReady flag and the
 * model's watermark flag are cleared.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_94_Model
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

@SuppressLint("SetTextI18n")
class Water94Binder(
    savedModel: Any?,
    view: View
) {
    var model: BaseWaterModel? = null

    init {
        // 未传入数据时读取已保存的配置，没有则新建默认数据
        val waterModel = if (savedModel == null) {
            val json = ConfigStore.getInstance().getString("94")
            if (json != null) {
                Gson().fromJson(json, Water_94_Model::class.java)
            } else {
                Water_94_Model().apply { init() }
            }
        } else {
            // A non-null savedModel of another type makes this cast throw ClassCastException.
            savedModel as Water_94_Model
        }

        val helper = WatermarkUtils
        helper.resetView(view)
        model = waterModel

        // 初始化视图组件
        val backgroundImageView = view.findViewById<ImageView>(R.id.item_94_img)
        val titleTextView = view.findViewById<TextView>(R.id.item_94_title)
        val personNameTextView = view.findViewById<TextView>(R.id.item_94_name)
        val personAddressTextView = view.findViewById<TextView>(R.id.item_94_address)
        val timeTextView = view.findViewById<TextView>(R.id.item_94_time)

        val leftTitleImg = view.findViewById<ImageView>(R.id.item_94_title_img)
        val leftNameImg = view.findViewById<ImageView>(R.id.item_94_name_img)
        val leftAddressImg = view.findViewById<ImageView>(R.id.item_94_address_img)
        val leftTimeImg = view.findViewById<ImageView>(R.id.item_94_time_img)

        val linearLayout = view.findViewById<LinearLayout>(R.id.linear_94)
        val linearLayout1 = view.findViewById<LinearLayout>(R.id.linear_94_1)
        val linearLayout2 = view.findViewById<LinearLayout>(R.id.linear_94_2)
        val linearLayout3 = view.findViewById<LinearLayout>(R.id.linear_94_3)

        // 计算间距
        val basePadding = SizeUtils.sp2px(waterModel.size * 8.0f)

        // 1. 间距
        linearLayout.setPadding(basePadding, 0, basePadding, 0)

        // Each row text gets a right margin of 5 and the three row containers a left margin of 5,
        // both passed with the size factor; the horizontal padding above is size*8 sp converted to
        // pixels, so size 1.0 gives the pixel value of 8sp.
        helper.setMarginsDp(titleTextView, waterModel.size, right = 5f)
        helper.setMarginsDp(personNameTextView, waterModel.size, right = 5f)
        helper.setMarginsDp(personAddressTextView, waterModel.size, right = 5f)
        helper.setMarginsDp(timeTextView, waterModel.size, right = 5f)

        helper.setMarginsDp(linearLayout1, waterModel.size, left = 5f)
        helper.setMarginsDp(linearLayout2, waterModel.size, left = 5f)
        helper.setMarginsDp(linearLayout3, waterModel.size, left = 5f)

        // 2. 内容
        titleTextView.text = waterModel.getTitle()
        titleTextView.visibility = if (waterModel.iscTitle) View.VISIBLE else View.GONE
        // Each icon copies its row's visibility flag, so hiding a row hides its text and icon
        // together.
        leftTitleImg.visibility = if (waterModel.iscTitle) View.VISIBLE else View.GONE

        // The nickname passes through fillNickname before display, while the other rows show model
        // values directly.
        personNameTextView.text = helper.fillNickname(waterModel.nickName)
        personNameTextView.visibility = if (waterModel.iscNickName) View.VISIBLE else View.GONE
        leftNameImg.visibility = if (waterModel.iscNickName) View.VISIBLE else View.GONE

        personAddressTextView.text = waterModel.address
        personAddressTextView.visibility = if (waterModel.iscAddress()) View.VISIBLE else View.GONE
        leftAddressImg.visibility = if (waterModel.iscAddress()) View.VISIBLE else View.GONE

        // Despite the view's name, this row shows getDate() and is controlled by iscDate().
        timeTextView.text = waterModel.getDate()
        timeTextView.visibility = if (waterModel.iscDate()) View.VISIBLE else View.GONE
        leftTimeImg.visibility = if (waterModel.iscDate()) View.VISIBLE else View.GONE

        // 3. 尺寸
        helper.setRatioViews(waterModel.size, 65.0f, 49.0f, backgroundImageView)
        // All four icons get the same 13 by 13 values, so they stay equal to one another, and the
        // background gets 65 by 49. The text style that follows gives all four rows one size, for
        // example 22 with size 2.0.
        helper.setRatioViews(waterModel.size, 13.0f, 13.0f, leftTitleImg, leftNameImg, leftAddressImg, leftTimeImg)

        // 统一文字样式
        WatermarkUtils2.styleTextColorSize(
            waterModel.size * 11.0f,
            waterModel.textColor,
            titleTextView,
            personNameTextView,
            personAddressTextView,
            timeTextView
        )

        // Both flags are cleared only after every view has been sized and styled.
        MyApplication.isLocationReady = false
        waterModel.watermark = false
    }
}
