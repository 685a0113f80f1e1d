package com.quadalin.wannengcamera.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.g1
import com.blankj.utilcode.util.k0
import com.bumptech.glide.Glide
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.databinding.ActivityShootMainBinding
import com.quadalin.wannengcamera.databinding.LayoutIncludeStoreBinding
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_15_Model
import com.quadalin.wannengcamera.info.waterModel.Water_19_Model
import com.quadalin.wannengcamera.info.waterModel.Water_23_Model
import com.quadalin.wannengcamera.info.waterModel.Water_81_Model
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model
import com.quadalin.wannengcamera.utils.CameraUtils.BitmapDispatcher
import com.quadalin.wannengcamera.weight.TextSeekBar
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView
import com.http.model.WeatherInfo
import com.utils.toolbox.baseUi.BaseActivity
import com.utils.toolbox.DateUtils

import f.i.b.GsonBuilder

import java.io.File
import java.util.ArrayList
import java.util.Date

object WaterCardUtils {

    class ItemClickHandler {

        /**
         * 按类型更新水印字段的值，完成后回调
         * @param list 水印字段列表
         * @param model 当前水印模型
         * @param title 要更新的字段标题（类型1）
         * @param t1 更新类型
         * @param s1 新值
         * @param s2 附加值（类型7）
         * @param b 是否高亮
         * @param weatherInfo 天气信息
         * @param listener 完成回调
         */
        fun updateWaterLevels(
            list: ArrayList<Water_Level_Model>,
            model: BaseWaterModel,
            title: String,
            t1: Int,
            s1: String,
            s2: String,
            b: Boolean,
            weatherInfo: WeatherInfo?,
            listener: () -> Unit
        ) {
            when (t1) {
                0, 3, 4, 5, 8 -> for (waterLevelModel in list) {
                    // Types 0 and 3 both target "拍摄时间". day2 applies only to type 0 under a preset
                    // template, and it is the only case that changes the highlight.
                    val hour = waterLevelModel.title == "拍摄时间" && (t1 == 3 || t1 == 0)
                    val day = waterLevelModel.title == "日期" && t1 == 4
                    val time = waterLevelModel.title == "时间" && t1 == 5
                    val time2 = waterLevelModel.title == "结束时间" && t1 == 8
                    val day2 =
                        (AppSettings.helper.isPresetTemplate() || AppSettings.helper
                            .isPresetTemplateFor()) && waterLevelModel.title == "拍摄时间" && t1 == 0
                    if (hour || day || time || time2) {
                        waterLevelModel.auto = true
                        // The end time (type 8) is stored exactly as given. The other time fields
                        // are passed through d4 with the application's SIGN first. Every matched
                        // field is marked auto.
                        waterLevelModel.value =
                            if (time2) s1 else kotlin.s3.s.d4(s1, MyApplication.init().SIGN)
                        // A new shot time or date marks the model's date as custom. Only the "时间"
                        // field marks the time as custom. The end time sets neither flag.
                        if (hour || day) {
                            model.clockCustomDate = true
                        }
                        if (time) {
                            model.clockCustomTime = true
                        }
                    }
                    if (day2) {
                        waterLevelModel.highlighted =
                            b
                    }
                }


                // Type 1 is a manual edit. Every field whose title matches gets the value, loses
                // auto and takes the highlight flag.
                1 -> for (waterLevelModel in list) {
                    if (waterLevelModel.title == title) {
                        waterLevelModel.value = s1
                        waterLevelModel.auto = false
                        waterLevelModel.highlighted = b
                    }
                }


                2 -> for (waterLevelModel in list) {
                    if (waterLevelModel.title == "竣工倒计时") {
                        waterLevelModel.value = s1
                    }
                }


                6 -> {
                    // The default text is info and temperature joined by a space. Templates 23 and
                    // 81 build their own text with wind direction instead.
                    val string = "${weatherInfo?.info} ${weatherInfo?.temperature}"
                    for (waterLevelModel in list) {
                        if (waterLevelModel.title == "天气") {
                            if (model is Water_19_Model || model is Water_15_Model) {
                                // For example, "晴 25℃" becomes "晴 25°".
                                waterLevelModel.value = string.replace("℃", "°")
                            } else if (model is Water_23_Model) {
                                waterLevelModel.value =
                                    "${weatherInfo?.temperature} ${weatherInfo?.wind_dir}"
                            } else if (model is Water_81_Model) {
                                waterLevelModel.value =
                                    "${weatherInfo?.info} ${weatherInfo?.wind_dir} ${weatherInfo?.temperature}"
                            } else {
                                waterLevelModel.value = string
                            }
                        }
                    }
                }


                7 -> for (waterLevelModel in list) {
                    // s1 selects which title receives s2: 0, 1 or 2. && binds tighter than ||, so
                    // each title is paired only with its own number. s1 must parse as an integer
                    // once the list has entries, or toInt throws.
                    if (waterLevelModel.title == "抗疫标题" && s1.toInt() == 0
                        || waterLevelModel.title == "分类管理" && s1.toInt() == 1
                        || waterLevelModel.title == "时间标题" && s1.toInt() == 2
                    ) {
                        waterLevelModel.value = s2
                    }
                }
            }
            // The callback runs for every type, including unknown ones that change nothing.
            listener()
        }

        /**
         * 上传水印模型并将其记录添加到收藏
         * @param mActivity 当前Activity
         * @param model 当前水印模型
         * @param cont 上传内容
         * @param json 自定义字段值
         * @param listener 收藏成功回调
         */
        fun uploadWaterModel(
            mActivity: BaseActivity<*>,
            model: BaseWaterModel,
            cont: String,
            json: String,
            listener: () -> Unit
        ) {
            // A user who is not logged in is sent to sign-in, and the callback is not run.
            if (MyApplication.init().isLogin()) {
                mActivity.showLoadingDialog()
                val gson = GsonBuilder().o().create()
                StoragePaths.submitRecord(
                    mActivity,
                    cont,
                    "",
                    "1",
                    model.id.replace(".", "_"),
                    if (TextUtils.isEmpty(model.time)) model.date else model.time,
                    model.address,
                    gson.toJson(model),
                    object : CollectWaterHandler(mActivity, json, listener) {})
            } else {
                WebNavigator.openSignIn(mActivity)
            }
        }

        fun getWeekday(date: String, pattern: String): String {
            // The date must match the pattern, since its millis are converted back to a weekday.
            val week = Date(DateUtils.string2Millis(date, pattern))

            return DateUtils.dateToWeek(week)

        }

        fun bindPersonalInfo(
            mActivity: AppCompatActivity,
            binding: ActivityShootMainBinding,
            include: Boolean
        ) {
            val binding = binding.includePersonal
            bindPersonalViews(
                mActivity,
                include,
                binding.linearBg1,
                binding.personalIcon,
                binding.personalName,
                binding.personalTeam,
                binding.personalPhone,
                binding.personalModel,
                binding.linearBg2,
                binding.linearBg3,
                binding.linearBg4
            )
        }

        /**
         * 绑定识别信息
         * @param binding 绑定对象
         */

        fun bindRecognizeInfo(
            mContext: Context,
            binding: LayoutIncludeStoreBinding,
            include: Boolean,
        ) {
            // The background is cleared on every call. When hidden, a false flag with a null
            // bitmap is dispatched, and no capture is made.
            binding.linearRecognize.visibility = if (include) View.VISIBLE else View.GONE
            binding.linearRecognize.setBackgroundResource(0)
            if (!include) {
                BitmapDispatcher.dispatchBitmap(false, null)
                return
            }
            // 获取本地保存的识别信息
            PrefsStore.getInstance(mContext).recognizeInfo?.let {
                Glide.with(mContext)
                    .load(it.doorPicture)
                    .into(binding.recognizeImg)
                binding.linearRecognizeImg.visibility =
                    if (it.isDoorPicture) View.VISIBLE else View.GONE
                binding.recognizeTitle.text = it.storeName
                binding.recognizeDisplayShop.visibility =
                    if (it.isDisplayShop) View.VISIBLE else View.GONE
                binding.recognizePhotographer.text = "拍照人：${it.photographer}"
                binding.recognizePhotographer.visibility =
                    if (it.isPhotographer) View.VISIBLE else View.GONE
            }

            // The capture happens after the texts and visibilities above are set, so it reflects
            // them.
            val bitmap = ViewBitmapUtil.processor.captureView(binding.linearRecognize)
            BitmapDispatcher.dispatchBitmap(true, bitmap)
        }

        /**
         * Splits the text into at most three lines of maxWidth chars. Everything past 2 × maxWidth
         * stays on the third line. For example, "abcdefgh" with 3 gives "abc\ndef\ngh". Text no
         * longer than maxWidth is returned unchanged.
         */
        fun wrapText(value: String, maxWidth: Int): String {
            if (value.length <= maxWidth) return value


            val line1 = "${value.subSequence(0, maxWidth)}\n"
            val remainderText = value.subSequence(maxWidth, value.length)
            if (remainderText.length <= maxWidth) {
                return line1 + remainderText
            }
            val line2 = "${remainderText.subSequence(0, maxWidth)}\n"

            val line3 = remainderText.subSequence(maxWidth, remainderText.length)
            val fullWrappedText = line1 + line2 + line3
            return fullWrappedText
        }

        /**
         * 加载并展示水印图片到指定的ImageView中。
         *
         * @param mActivity    当前Activity，用于加载图片。
         * @param model        当前水印模型。
         * @param img          显示水印图片的ImageView。
         */
        fun loadWaterImage(
            mActivity: AppCompatActivity, model: BaseWaterModel, img: ImageView
        ) {
            // The view is hidden before the finishing check, so a closing activity leaves it
            // hidden. Glide is never started on a finishing or destroyed activity.
            img.visibility = View.GONE // 默认隐藏水印图片视图
            val path =
                AppSettings.helper.getTemplateImagePath(model, true)
            if (mActivity.isFinishing || mActivity.isDestroyed) return
            // An empty path keeps the image hidden. A non-empty path still loads even when the
            // template says the image is not visible.
            if (path.isNotEmpty()) {
                img.visibility =
                    if (AppSettings.helper.isTemplateImageVisible(
                            model,
                            true
                        )
                    ) View.VISIBLE else View.GONE
                Glide.with(mActivity).load(path).into(img)

            }
        }

        /**
         * 绑定地图与二维码相关视图
         * @param model 水印
         * @param view 水印根视图
         */
        fun bindMapViews(model: BaseWaterModel, view: View) {
            val liMap = view.findViewById<LinearLayout>(R.id.li_map)
            val linearMapJr = view.findViewById<LinearLayout>(R.id.linear_map_jr)
            val rlSetting = view.findViewById<RelativeLayout>(R.id.rl_setting1)
            val liSetting = view.findViewById<LinearLayout>(R.id.li_setting2)
            val mapRl = view.findViewById<RelativeLayout>(R.id.map_rl)
            val mapLight = view.findViewById<ImageView>(R.id.map_light)
            val mapImg = view.findViewById<ImageView>(R.id.map_img)
            val linearMapMk = view.findViewById<LinearLayout>(R.id.linear_map_mk)
            val linearBg1 = view.findViewById<LinearLayout>(R.id.linear_qrcode_make)
            val linearBg2 = view.findViewById<LinearLayout>(R.id.linear_qrcode_make1)
            val qrcodeMakeImg = view.findViewById<ImageView>(R.id.linear_qrcode_make_img)
            val rlMakeMap = view.findViewById<RelativeLayout>(R.id.rl_make_map)
            val mapClick = view.findViewById<RoundedImageView>(R.id.map_click)

            bindMapLayouts(
                model,
                liMap,
                linearMapJr,
                rlSetting,
                liSetting,
                mapRl,
                mapLight,
                mapImg,
                linearMapMk,
                linearBg1,
                linearBg2,
                rlMakeMap,
                qrcodeMakeImg,
                mapClick,
                isLoadPic = true
            )
        }

        /**
         * 切换水印编辑状态并调整水印图片、删除按钮与VIP标识的显示
         * @param isScaled 是否处于编辑状态
         * @param scaleImg 编辑入口图片
         * @param waterImage 水印图片
         * @param waterLayout 水印编辑容器
         * @param deleteImg 删除按钮
         * @param vipImg VIP标识
         */
        fun applyWatermarkScale(
            isScaled: Boolean,
            scaleImg: ImageView,
            waterImage: ImageView,
            waterLayout: RelativeLayout,
            deleteImg: ImageView,
            vipImg: ImageView
        ) {
            // 处理缩放背景的显示与隐藏
            scaleImg.visibility = if (isScaled) View.GONE else View.VISIBLE

            if (isScaled) {
                // Deferred with post so the container has finished layout before
                // onWaterLayoutReady runs.
                waterLayout.post {
                    onWaterLayoutReady(waterLayout)
                }
            }

            // VIP users get zero offsets. Otherwise the image is shifted by 40 and the delete
            // button by 5, and the VIP badge is shown.
            val x = if (MyApplication.init().isVip()) 0f else 40f
            val y = if (MyApplication.init().isVip()) 0f else 5f
            AppSettings.helper.resetImageLayout(waterImage, 1f, offset = x)
            AppSettings.helper.setViewOffset(deleteImg, y)
            // 更新VIP图片显示状态
            vipImg.visibility = if (MyApplication.init().isVip()) View.GONE else View.VISIBLE
        }

        /**
         * 根据传入的水印ID和模板布局，返回对应的Bitmap
         *
         * @param mContext    上下文，用于加载资源
         * @param waterId     水印ID，用于选择具体的水印资源
         * @param templateType 模板布局ID，用于确定特定模版水印
         * @return 返回加载的Bitmap对象
         */
        fun getWatermarkBitmap(mContext: Context, waterId: String, templateType: Int): Bitmap {
            // 默认水印资源
            var watermarkResId =
                if (MyApplication.init().storage.isPhotoMark()) R.mipmap.mark_photo else R.mipmap.mark_shoot
            k0.l("懒得看：" + MyApplication.init().storage.isPhotoMark())
            // 根据 waterId 选择水印资源
            when (waterId) {
                "77" -> watermarkResId = R.mipmap.water_77_logo_zhen
                "107" -> watermarkResId = R.mipmap.mark_107
                "35.1" -> watermarkResId = R.mipmap.mark_35
                "14" -> watermarkResId = R.mipmap.mark_14
                "29" -> watermarkResId = R.mipmap.mark_29
                "58" -> watermarkResId =
                    if (ShootTimeState.helper.getOptionText(mContext, 27) == "钉钉") R.mipmap.water_58_mark_true else R.mipmap.water_58_mark_false
                "58.1" -> watermarkResId =
                    if (ShootTimeState.helper.getOptionText(mContext, 27) == "钉钉") R.mipmap.water_58_mark_true else R.mipmap.water_58_mark_false
            }

            // 根据模板布局选择模版水印资源
            when (templateType) {
                // Checked after waterId, so a matching template layout overrides the mark chosen
                // by id.
                R.layout.watermark_template_107 -> watermarkResId = R.mipmap.mark_107
                R.layout.watermark_template_35_1 -> watermarkResId = R.mipmap.mark_35
                R.layout.watermark_template_14 -> watermarkResId = R.mipmap.mark_14
                R.layout.watermark_template_29 -> watermarkResId = R.mipmap.mark_29
            }

            // 从资源文件中加载Bitmap
            var decodeResource = BitmapFactory.decodeResource(mContext.resources, watermarkResId)

            // 根据 watermarkResId 判断是否需要处理
            decodeResource = when (watermarkResId) {
                // Only the default shoot or photo marks are processed. Marks chosen by id or
                // template are returned as decoded.
                R.mipmap.mark_shoot, R.mipmap.mark_photo -> {
                    processMarkBitmap(decodeResource)  // 如果水印资源是 shoot 或 photo，则处理图片
                }

                else -> decodeResource // 否则直接返回原始图片
            }

            return decodeResource  // 返回最终的Bitmap
        }

        /**
         * 根据预设类型调整SeekBar的值
         *
         * @param templateType 预设类型
         * @param waterOpacity 当前水印透明度
         * @param seekBar      透明度SeekBar
         * @return 返回调整后的水印透明度
         */
        fun adjustSeekBarValue(
            templateType: Int,
            waterOpacity: Float,
            seekBar: TextSeekBar
        ): Float {
            var updatedOpacity = waterOpacity

            // Only preset templates force an opacity. Types 0, 1 and 2 map to 0, 50 and 100, and
            // other types keep the passed value. The SeekBar is set even when the value is
            // unchanged.
            if (AppSettings.helper.isPresetTemplate() || AppSettings.helper.isAltPresetTemplate()) {
                // 根据预设类型调整透明度值
                updatedOpacity = when (templateType) {
                    0 -> 0f  // 类型为0时，设置透明度为0
                    1 -> 50f // 类型为1时，设置透明度为50
                    2 -> 100f // 类型为2时，设置透明度为100
                    else ->
                        updatedOpacity  // 默认情况下保持不变
                }
                seekBar.setSeekProgress(updatedOpacity.toInt()) // 更新透明度SeekBar
            }

            return updatedOpacity  // 返回调整后的透明度
        }

        /**
         * 通用方法来设置 View 的尺寸根据密度和缩放比例调整
         *
         * @param widthDp 宽度（dp）
         * @param heightDp 高度（dp）
         * @param scale 缩放因子
         */
        fun resizeViews(widthDp: Float, heightDp: Float, scale: Float, vararg view: View) {
            // 遍历视图并设置宽高
            view.forEach { item ->
                val layoutParams = item.layoutParams
                // Every view gets the same size. The converted dp value is multiplied by scale,
                // then truncated. For example, 10.6 px becomes 10.
                layoutParams.width = (g1.b(widthDp) * scale).toInt()
                layoutParams.height = (g1.b(heightDp) * scale).toInt()
                item.layoutParams = layoutParams
            }
        }

        fun loadIconBitmap(mContext: Context, icon: String): Bitmap {
            // Strings shorter than 100 chars are treated as file paths, and longer ones as Base64
            // image data. A path that does not exist falls back to the ico_add resource.
            return if (icon.length < 100) {
                val file = File(icon)
                if (file.exists()) BitmapFactory.decodeFile(icon) else BitmapFactory.decodeResource(
                    mContext.resources, R.mipmap.ico_add
                )
            } else {
                ViewBitmapUtil.processor.decodeBase64(icon)
            }
        }
    }
}
