package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.k0
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.activity.ZoomPicActivity
import com.quadalin.wannengcamera.databinding.LayoutIncludeJrMapBinding
import com.quadalin.wannengcamera.databinding.LayoutIncludeMapBinding
import com.quadalin.wannengcamera.dialog.WaterEditor
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model
import com.quadalin.wannengcamera.weight.ShadowTextView
import com.quadalin.wannengcamera.weight.StrokeTextView
import com.http.model.YXWaterSeting
import com.zenrelor.pictureold.lib.entity.LocalMedia
import com.utils.toolbox.DateUtils
import kotlin.math.abs

object WaterCardUtils {

    class ItemClickHandler  {


        // 应用地图布局
        fun applyMapLayout(model: BaseWaterModel, binding: LayoutIncludeMapBinding, isCard: Boolean, f1: Float) {
            val liMap = binding.liMap
            val linearMapJr = binding.linearMapJr
            val rlSetting1 = binding.includeMapJr.rlSetting1
            val liSetting2 = binding.includeMapJr.liSetting2
            val mapRl = binding.includeMapJr.mapRl
            val mapLight = binding.includeMapJr.mapLight
            val mapImg = binding.includeMapJr.mapImg
            val linearMapMk = binding.linearMapMk
            val linearQrcodeMake = binding.includeMapMk.linearQrcodeMake
            val linearQrcodeMake1 = binding.includeMapMk.linearQrcodeMake1
            val linearQrcodeMakeImg = binding.includeMapMk.linearQrcodeMakeImg
            val rlMakeMap = binding.includeMapMk.rlMakeMap
            val mapClick = binding.includeMapMk.mapClick
            instance.applyMapLayoutViews(
                model = model,
                liMap = liMap,
                linearMapJr = linearMapJr,
                rlSetting1 = rlSetting1,
                liSetting2 = liSetting2,
                mapRl = mapRl,
                mapLight = mapLight,
                mapImg = mapImg,
                linearMapMk = linearMapMk,
                linearQrcodeMake = linearQrcodeMake,
                linearQrcodeMake1 = linearQrcodeMake1,
                rlMakeMap = rlMakeMap,
                linearQrcodeMakeImg = linearQrcodeMakeImg,
                mapClick = mapClick,
                f1 = f1
            )
        }

        // 处理图片选择逻辑，创建 LocalMedia 并启动 ZoomPicActivity
        fun launchZoomPic(mContext: Context, selectImages: List<com.yalantis.ucrop.model.b_2>, model: BaseWaterModel) {
            val localMediaList = arrayListOf<LocalMedia>()
            // This throws on an empty list. Only the first selection is used, even when more are
            // passed.
            val selected = selectImages[0]
            val localMedia = LocalMedia().apply {
                strokePath = selected.strokePath
                J(true)
                path = selected.path
                cutPath = selected.cutPath
            }
            val bid = selected.id
            val json = selected.json
            val needUpload = selected.isNeedUpload
            val brandColor = selected.bgColor ?: ""
            localMedia.mimeType = com.zenrelor.pictureold.lib.config.b_2.a(selected.path)
            localMedia.O(1)
            localMediaList.add(localMedia)
            //获取选择数据
            model.picPosition = 0
            // The model and the activity receive cutPath, not path. When no crop exists, an empty
            // string is sent instead of null.
            val path = if (TextUtils.isEmpty(localMediaList[0].cutPath)) "" else localMediaList[0].cutPath
            val strokePath = if (TextUtils.isEmpty(localMediaList[0].strokePath)) "" else localMediaList[0].strokePath
            model.icon = path
            model.strokePath = strokePath
            // The model is applied before the activity starts, so the editor already holds the new
            // icon and strokePath.
            WaterEditor.applyModel(model)

            val intent = Intent(mContext, ZoomPicActivity::class.java)
            intent.putExtra("input_path", path)
            intent.putExtra("input_stork_path", strokePath)
            intent.putExtra("input_need_upload", needUpload)
            intent.putExtra("input_gson_data", json)
            intent.putExtra("brand_id", bid)
            intent.putExtra("input_brand_color", brandColor)
            mContext.startActivity(intent)
        }

        fun setAlignRule(position: Int, img: ImageView) {
            // This cast throws if img's parent does not use RelativeLayout.LayoutParams.
            val layoutParams = img.layoutParams as RelativeLayout.LayoutParams
            // The same LayoutParams object keeps its rules between calls, so every rule this
            // method can add is cleared first. Otherwise an earlier ALIGN_PARENT_RIGHT could
            // combine with a later ALIGN_PARENT_LEFT.
            layoutParams.removeRule(RelativeLayout.ABOVE)
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)

            // setMargins takes raw pixels, so these 10px are not scaled by density.
            layoutParams.setMargins(10, 10, 10, 10)

            // Position 1 and any unlisted value add no rule, so the image falls back to the
            // parent's top-left, inside the margins.
            when (position) {
                0 -> {
                    layoutParams.addRule(RelativeLayout.ABOVE, R.id.img_water)//位于 img_water 上方
                }

                2 -> {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)//左上

                }


                3 -> {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)//右上

                }


                4 -> {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)//左下
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

                }

                5 -> {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)//右下
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

                }


                6 -> {
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)//居中
                }
            }
            // Assigning the params back is what makes the new rules take effect on the next
            // layout.
            img.layoutParams = layoutParams;
        }


        /**
         * 更新倒计时日程信息视图
         *
         * @param item 水印项数据
         * @param mView 视图容器
         * @param title 标题文本
         */
        fun updateCountdown(item: Water_Level_Model, mView: View, title: String) {
            val countdownLL = mView.findViewById<LinearLayout>(R.id.countdownLL)
            val projectCompletion = mView.findViewById<TextView>(R.id.project_completion)
            val tvCountDown = mView.findViewById<StrokeTextView>(R.id.tv_count_down)
            val tvCountDownUnit = mView.findViewById<StrokeTextView>(R.id.tv_count_down_unit)
            val tvDayHint = mView.findViewById<TextView>(R.id.tv_day_hint)
            val tvCutOff = mView.findViewById<TextView>(R.id.tv_cut_off)

            val timeFormat = DateUtils.timeFormat
            // The container is hidden when isC is false, and none of the child views are touched
            // in that case.
            countdownLL.visibility = if (item.isC) View.VISIBLE else View.GONE

            // 显示倒计时时处理日程逻辑
            if (item.isC) {
                WatermarkUtils2.applyFont(1, projectCompletion, tvCutOff, tvDayHint)
                tvCountDown.setFont(8)

                // 初始化截止日期（默认当前时间）
                if (item.value.isEmpty()) {
                    item.value = DateUtils.getDateToString(System.currentTimeMillis(), timeFormat)
                }
                tvCutOff.text = item.value

                // 计算相差天数
                tvDayHint.text = "截止日期"
                val endMillis = DateUtils.parseDateToMillis(item.value, timeFormat)  // 目标时间戳
                // Today is formatted and parsed again rather than taken straight from
                // System.currentTimeMillis(), so it is cut to the same precision as the stored end
                // date.
                val todayMillis = DateUtils.parseDateToMillis(DateUtils.getDateToString(System.currentTimeMillis(), timeFormat), timeFormat) // 当前时间戳
                // Both timestamps pass through the same timeFormat, and each is cut to whole days
                // by integer division, 86,400,000 ms per day, before subtracting. The result
                // counts day boundaries crossed, not elapsed hours. For example, 172,800,000 and
                // 86,400,000 give 2 - 1 = 1.
                val diffDays = (endMillis / 1000 / 3600 / 24) - (todayMillis / 1000 / 3600 / 24)

                // 动态调整标题字号
                val measureTitle = TitleUtils.measureTitle(title)
                // This rounds half the measured title length up. For example, 9 gives 5 (9sp), 12
                // gives 6 (8sp) and 14 gives 7, which falls to the 11sp default. Only 5 and 6
                // shrink the text, so longer titles are back at 11sp.
                val textSize = if (measureTitle % 2 == 0) measureTitle / 2 else measureTitle / 2 + 1
                when (textSize) {
                    5 -> projectCompletion.textSize = 9.0f
                    6 -> projectCompletion.textSize = 8.0f
                    else -> projectCompletion.textSize = 11.0f
                }

                // 颜色与文本逻辑
                val orangeColor = ContextCompat.getColor(tvCountDown.context, R.color.color_FF7A00)
                val greenColor = ContextCompat.getColor(tvCountDown.context, R.color.color_28BC80)
                var showUnit = false
                var countText = ""
                var titlePrefix = ""
                var textColor = orangeColor

                // Font 1 replaces the font 8 set above only when the end date is today. Every
                // other count keeps font 8.
                if (diffDays.toInt() == 0){
                    tvCountDown.setFont(1)
                }

                when {
                    diffDays > 0 -> {
                        titlePrefix = "$title" + "还有"
                        countText = "$diffDays"
                        showUnit = true
                    }

                    diffDays < 0 -> {
                        titlePrefix = "$title" + "已经"
                        tvDayHint.text = "开始日期"
                        countText = "${abs(diffDays)}"
                        showUnit = true
                        textColor = greenColor // 已过去的日期用绿色
                    }

                    else -> {
                        titlePrefix = "$title" + "就在"
                        countText = "今天"
                    }
                }

                // 统一更新UI
                projectCompletion.text = titlePrefix
                tvCountDown.text = countText
                tvCountDown.setTextColor(textColor)
                tvCountDownUnit.setTextColor(textColor)
                tvCountDownUnit.visibility = if (showUnit) View.VISIBLE else View.GONE
            }
        }


        /**
         * 更新设置行视图
         *
         * @param view 视图容器
         * @param isQ 为 false 且偏好项 14 开启时，图标固定使用打卡图标
         * @param flag 标志位，控制设置行的显示
         * @param type 当前水印类型文本
         * @param title 要设置的文本内容
         * @param f1 缩放比例因子
         * @param themeColor 主题颜色
         */
        fun updateSettingRow(
            view: View,
            isQ: Boolean,
            flag: Boolean,
            type: String,
            title: String,
            f1: Float,
            themeColor: String,
        ) {
            val setRl = view.findViewById<RelativeLayout>(R.id.set_rl)
            val setTv = view.findViewById<TextView>(R.id.set_tv)
            val img = view.findViewById<ImageView>(R.id.set_img)

            val helper = WatermarkUtils.helper
            val isTypeOne = helper.isFillStyleOne() || helper.isFillStyleThree()
            val isTypeTwo = helper.isFillStyleTwo() || helper.isFillStyleFour()
            val isTypeThree = helper.isStrokeStyleOne() || helper.isStrokeStyleTwo()

            // 逻辑一：设置 RelativeLayout 的可见性
            val setRlVisible = type == "打卡标题" && flag
            setRl.visibility = if (setRlVisible) View.VISIBLE else View.GONE

            // 逻辑二：设置 TextView 和 ImageView 的可见性及图片资源
            val isShowImage = title == "打卡" || title == "万能"
            setTv.text = title
            img.visibility = if (isShowImage) View.VISIBLE else View.GONE
            setTv.visibility = if (isShowImage) View.GONE else View.VISIBLE
            WatermarkUtils2.applyFont(19, setTv)
            WatermarkUtils2.setTextSizeAndColor(18.0f * f1, "#111111", setTv)


            val randomImg = if (isTypeOne || isTypeTwo) {
                R.mipmap.daka2_img
            } else {
                R.mipmap.daka1_img
            }
            // With preference 14 on and isQ false, the style-based daka icon is always used. In
            // every other case, only the title "打卡" gets it and anything else gets wn_img.
            img.setImageResource(
                if (PrefsStore.getInstance(MyApplication.getContext()).getBoolean(14)) {
                    if (!isQ) randomImg else (if (title == "打卡") randomImg else R.mipmap.wn_img)
                } else {
                    if (title == "打卡") randomImg else R.mipmap.wn_img
                }
            )

            // 逻辑五：设置背景样式
            when{
                isTypeOne||isTypeTwo -> helper.applyBackground(setRl, f1, themeColor, 3.0f)
            }
            when {
                isTypeThree -> helper.applyStroke(setRl, f1, themeColor)
            }


        }

        /**
         * 更新品牌图片展示逻辑
         *
         * @param model    水印数据模型（包含图片位置、透明度等信息）
         * @param imgBrand 图片位置不为 0 时显示的品牌图片视图
         * @param brandImg 图片位置为 0 时显示的品牌图片视图
         * @param f1       缩放因子，用于调整边距
         */
        fun updateBrandImage(
            model: BaseWaterModel?,
            imgBrand: ImageView,
            brandImg: ImageView,
            f1: Float,
        ) {
            // A null model leaves both views exactly as they were.
            model?.apply {
                val isShow = icon.isNotEmpty() && isShowPic
                if (!isShow) {
                    // 隐藏逻辑
                    imgBrand.visibility = View.GONE
                    brandImg.visibility = View.GONE
                    return
                }

                val isIdHidden = WatermarkUtils.helper.isIdHidden(id)
                // Here only imgBrand is hidden. brandImg keeps its previous visibility, and the
                // margins below are still applied.
                if (isIdHidden) {
                    imgBrand.visibility = View.GONE
                } else {
                    when {
                        picPosition == 0 -> {
                            // 处理 Base64 图片
                            val bmp = ViewBitmapUtil.helper.decodeBase64(icon)
                            // trans is a 0..1 fraction mapped to an 8-bit alpha. For example, 0.5
                            // gives 127.
                            val alpha = (255 * trans).toInt()
                            brandImg.setImageBitmap(ViewBitmapUtil.helper.applyAlpha(bmp, alpha))
                            model.let { RoundCornerHelper.setRoundedCorners(brandImg, it.isRound) }
                        }

                        else -> {
                            // 处理其他图片逻辑
                            instance.updatePictureView(model, imgBrand)
                        }
                    }

                    // 统一设置可见性
                    brandImg.visibility = if (picPosition == 0) View.VISIBLE else View.GONE
                    imgBrand.visibility = if (picPosition == 0) View.GONE else View.VISIBLE
                }
                WatermarkUtils.helper.applyMargins(brandImg, f1, top = 5f, left = 5f, right = 5f)
                k0.l("设置边距：$f1")
            }
        }


        /**
         * 缩放地图相关视图
         *
         * @param binding   布局绑定对象，包含地图布局中的所有视图组件
         * @param f1        缩放因子，用于调整视图尺寸
         */
        fun scaleMapViews(binding: LayoutIncludeJrMapBinding, f1: Float) {
            with(binding) {
                WatermarkUtils.helper.apply {
                    scaleView(mapRl, f1, 85, 85)
                    applyMargins(mapLight, f1, false, bottom = -5f)
                    applyMargins(mapLocation, f1, false, bottom = -5f)
                    scaleView(mapLight, f1, 50, 50)
                    scaleView(mapLocation, f1, 18, 29)
                }
            }
        }


        @SuppressLint("SetTextI18n")
        fun setupWaterView(
            mContext: Context,
            fwTv: ShadowTextView,
            fwImg: ImageView,
            waterImg: ImageView,
            linearFw: LinearLayout,
            linear: LinearLayout,
            sm: TextView,
            custom: TextView,
            custom1: TextView,
            custom2: TextView,
            custom3: TextView,
            custom4: TextView,
            custom5: TextView,
            custom6: TextView,
            linearRightTop: LinearLayout,
            config: YXWaterSeting,
            scaled: Boolean,
            f1: Float,
            flagB: Boolean,
            vertical: Boolean,
            listener: (Bitmap) -> Unit,
        ) {

            // ========== 缩放参数计算 ==========
            var dw = if (vertical) config.getWaterZoomV() else config.getWaterZoomH()
            var da = if (vertical) config.getFwZoomV() else config.getFwZoomH()

            // The zoom values are multiplied by f1 only when scaled is true. Otherwise the
            // configured values are used as-is.
            if (scaled) {
                dw *= f1
                da *= f1
            }

            var dx = config.getMarginHorizontal()
            var dy = config.getMarginVertical()

            if (scaled) {
                // This truncates toward zero. For example, 15 × 0.9 = 13.5 gives 13 px.
                dx = (dx * f1).toInt()
                dy = (dy * f1).toInt()
            }

            WatermarkUtils3.helper.setViewMargins(linear, true, dx, dy, dx, dy)
            k0.l("间距：$dx" + " > " + "$dy" + " > " + "$dw" + " > " + "$da")

            linear.visibility = View.VISIBLE
            // When the id and text match no known watermark text, the styled text views are shown
            // and the logo is applied at once. Otherwise the watermark image is loaded first.
            val mismatch = WatermarkUtils3.helper.mismatchesAnyWatermarkText(config.waterId, config.waterText)

            waterImg.visibility = if (!mismatch) View.VISIBLE else View.GONE
            WatermarkUtils3.helper.setTextVisibility(config.waterId, mismatch, linearRightTop, custom, custom5, custom6)
            if (mismatch) {
                WatermarkUtils3.helper.applyWatermarkStyle(mContext, config.waterId, config.waterText, custom, custom1, custom2, custom3, custom4, custom5, custom6)
                instance.applyWaterLogo(fwTv, fwImg, waterImg, linearFw, linear, sm, config, scaled, f1, flagB, vertical) { bitmap ->
                    listener(bitmap)
                }
            } else {
                // 水印图片加载完成后再应用水印标志
                WatermarkUtils3.helper.loadWatermarkImage(mContext, config.waterPath, waterImg, dw) {
                    // The logo is applied only in the load callback, after waterImg has its image,
                    // so the bitmap handed to listener includes it.
                    instance.applyWaterLogo(fwTv, fwImg, waterImg, linearFw, linear, sm, config, scaled, f1, flagB, vertical, listener)
                }
            }

        }


    }

    /**
     * This is Kotlin's default synchronized lazy, so every caller shares one ItemClickHandler,
     * created on first access.
     */
    val instance by lazy { ItemClickHandler() }

}
