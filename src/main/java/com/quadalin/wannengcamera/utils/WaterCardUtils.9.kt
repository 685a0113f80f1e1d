package com.quadalin.wannengcamera.utils

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.utils.toolbox.FileHelper
import java.io.File

class WaterCardUtils {

    companion object ItemClickHandler {

        /**
         * For example, 150 becomes 100 and -5 becomes 0.
         */
        fun clampPercent(value: Int): Int = value.coerceIn(0, 100)



        fun bindRemark(
            view: View,
            enable: Boolean,
            isTransRemark: Boolean,
            scale: Float,
            textColor: String,
            verify: String
        ) {
            val groupRemark = view.findViewById<View>(R.id.group_remark)
            val remark = view.findViewById<TextView>(R.id.remark)
            val remark1 = view.findViewById<TextView>(R.id.remark1)
            val remark2 = view.findViewById<TextView>(R.id.remark2)
            val icon = view.findViewById<ImageView>(R.id.icon_2)
            groupRemark.visibility = if (enable) View.VISIBLE else View.GONE
            remark1.visibility = if (isTransRemark) View.VISIBLE else View.GONE
            remark2.visibility = if (isTransRemark) View.VISIBLE else View.GONE
            remark.text = verify
            // Inserts "CC" after the first character, e.g. "#RRGGBB" -> "#CCRRGGBB"
            val c2 = StringBuffer(textColor).insert(1, "CC").toString()
            // For scale 2, remark and remark2 get 23 and remark1 gets 18.
            FontProvider.applyTextSizeColor(11.5f * scale, c2, remark, remark2)
            FontProvider.applyTextSizeColor(9f * scale, c2, remark1)
            FontProvider.applyFont(1, remark, remark1, remark2)
            FontProvider.applyShadowLarge(remark, remark1, remark2)
            AppSettings.applyIconTint(textColor, scale, 14f, 14f, icon)
            AppSettings.applyPicLayout(remark1, scale, marginRight = 3.5f, marginBottom = 3.5f)
        }


        fun bindImage(img: ImageView, model: BaseWaterModel) {
            val enable2 = model.isShowPic == true && model.picPosition == 0
            val enable = !MyApplication.instance.isCheckingUpdate && model.isShowPic == true
            if (AppSettings.isSpecialWaterId(model.id)) {
                img.visibility = if (enable2) View.VISIBLE else View.GONE
            } else {
                img.visibility = if (!MyApplication.instance.isCheckingUpdate) {
                    if (enable && model.picPosition == 0) View.VISIBLE else View.GONE
                } else {
                    if (enable) View.VISIBLE else View.GONE
                }
            }

            // Overrides the hide from above. During an update check the non-special branch always
            // hides the image, but a shown picture at position 0 with no icon still gets its
            // placeholder.
            if (enable2 && model.icon.isNullOrEmpty()) {
                img.visibility = View.VISIBLE
            }

            if (enable2) {
                if (model.icon.isNullOrEmpty()) {
                    // The default placeholder is 65x21. The ids below swap the resource and/or
                    // size.
                    var res = R.mipmap.ico_add
                    var w = 65
                    var h = 21
                    when (model.id) {
                        "119" -> { res = R.mipmap.water_119; w = 45; h = 45 }
                        "11.7", "11.9", "11.5" -> { w = 60; h = 19 }
                        "41.1" -> { res = R.mipmap.water_41_add; h = 30 }
                        "106" -> { w = 27; h = 22; res = R.mipmap.water_106_bg }
                        "117" -> { w = 61; h = 16; res = R.mipmap.water_117_add_brand }
                        "20", "33", "36", "39" -> { res = R.mipmap.default_brand_img; w = 162; h = 40 }
                    }
                    img.setImageResource(res)

                    // Id "103" keeps whatever size the view already had.
                    if (model.id != "103")
                        AppSettings.setPicSize(img, model.size, w, h)

                    // Ids 52, 27 and 28 are square-cornered. 111 is forced square below,
                    // regardless of this.
                    val round = (model.id != "52" && model.id != "27" && model.id != "28")
                    if (!AppSettings.isSkipIcon(model.id)) {
                        val extra = if (model.id == "111") false else round
                        AppSettings.applyPicLayout(img, model.size, extra, marginTop = 5f)
                    }
                } else {
                    val bitmap = loadIconBitmap(img.context, model.icon)
                    AppSettings.resetPicLayout(img)
                    img.setImageBitmap(bitmap)
                    RoundCornerHelper.setRoundedCorners(img, model.isRound)
                }
                // Alpha is only updated when the picture is shown at position 0.
                img.alpha = model.trans.toFloat()
            }
        }

        fun bindFwText(mView: View, fw: String, isCrossRow: Boolean) {
            val tv = mView.findViewById<TextView>(R.id.water_fw)
            tv.text = fw
            if (isCrossRow) {
                AppSettings.applyTextSize(tv.context, tv, 19f, 11f)
                FontProvider.applyFont(15, tv)
                tv.setShadowLayer(3f, 0f, 3f, Color.BLACK)
            }
            tv.visibility = if (isCrossRow) View.VISIBLE else View.GONE
        }

        fun bindBottomFw(mView: View) {
            val waterFw = mView.findViewById<ImageView>(R.id.water_bottom_fw)
            val file = File(FileHelper.getDirPath(waterFw.context))
            if (file.exists() && file.path.isNotEmpty()) {
                waterFw.setImageBitmap(BitmapFactory.decodeFile(file.path))
            }
            // Visibility depends only on the config flag, not on whether a bitmap was loaded.
            waterFw.visibility =
                if (!MyApplication.instance.configInfo.isOpenYouXia) View.GONE else View.VISIBLE
        }

        fun bindWeather(data: BaseWaterModel, tv: TextView, title: String) {
            // The title must match exactly, including the full-width space.
            val has = data.isWeatherStyle &&
                    title == "天　气" &&
                    data.weatherStyle.isNotEmpty()
            tv.visibility = if (has) View.VISIBLE else View.GONE
            if (has) {
                tv.text = data.weatherStyle
                FontProvider.applyShadowLarge(tv)
                // weatherStyleIndex must be a valid index into the weather background list, or
                // this throws.
                tv.setBackgroundResource(DataUtils.getWeatherBackgrounds()[data.weatherStyleIndex])
                FontProvider.applyFont(1, tv)
                FontProvider.applyTextSizeColor(14.5f * data.size, data.textColor, tv)
            }
        }


        /**
         * Only shrinks. The pivot is the bottom-left corner, so the view shrinks toward it. Any
         * level above 1 resets to 1 instead of enlarging. The pivot uses the current height, so
         * before layout the pivot sits at the top.
         */
        fun applyScale(mView: View, levelScale: Float) {
            if (levelScale <= 1.0f) {
                mView.pivotX = 0f
                mView.pivotY = mView.height.toFloat()
                mView.scaleX = levelScale
                mView.scaleY = levelScale
            } else {
                mView.scaleX = 1.0f
                mView.scaleY = 1.0f
            }
        }



    }

}
