/*
 * Builds, styles and edits the watermark cards laid over camera shots and edited photos. A card is
 * usually inflated with inflateTemplate and then filled by the bind, style and apply helpers,
 * which set visibility, text, images and sizes from a BaseWaterModel and a scale factor. A tap on
 * a field goes to onItemClicked or showWaterItem, which open a picker, dialog or activity; the
 * values they return are written back through updateWaterLevels into the model's Water_Level_Model
 * list. The security code row, the personal-info panel and the store panel are rendered to bitmaps
 * with captureView and handed to callbacks, PersonalWatermark or BitmapDispatcher. Many helpers
 * read shared state from MyApplication and PrefsStore, and all of them touch views, so they must
 * run on the main thread.
 */
package com.quadalin.wannengcamera.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.utils.WatermarkTemplates.TemplateBinder
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.weight.ShadowTextView
import com.http.model.YXWaterSeting
import com.utils.toolbox.KeyboardUtils
import com.utils.toolbox.TimeUtils
import com.utils.toolbox.baseUi.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.jvm.internal.Ref
import android.widget.Button
import android.widget.ScrollView
import com.bigkoo.pickerview.g.c_2
import com.blankj.utilcode.util.ToastUtils
import com.quadalin.wannengcamera.dialog.ChooseTimeDialog
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView
import com.http.model.WeatherInfo
import android.content.Intent
import com.quadalin.wannengcamera.activity.BrandActivity
import com.quadalin.wannengcamera.activity.GD3DMapActivity
import com.quadalin.wannengcamera.activity.SignBoardActivity
import com.quadalin.wannengcamera.activity.WaterMapActivity
import com.quadalin.wannengcamera.info.waterModel.Water_100_Model
import com.quadalin.wannengcamera.info.waterModel.Water_102_Model
import com.quadalin.wannengcamera.info.waterModel.Water_103_Model
import com.quadalin.wannengcamera.info.waterModel.Water_105_Model
import com.quadalin.wannengcamera.info.waterModel.Water_107_Model
import com.quadalin.wannengcamera.info.waterModel.Water_108_Model
import com.quadalin.wannengcamera.info.waterModel.Water_110_Model
import com.quadalin.wannengcamera.info.waterModel.Water_111_Model
import com.quadalin.wannengcamera.info.waterModel.Water_112_Model
import com.quadalin.wannengcamera.info.waterModel.Water_113_Model
import com.quadalin.wannengcamera.info.waterModel.Water_114_Model
import com.quadalin.wannengcamera.info.waterModel.Water_115_Model
import com.quadalin.wannengcamera.info.waterModel.Water_116_Model
import com.quadalin.wannengcamera.info.waterModel.Water_117_Model
import com.quadalin.wannengcamera.info.waterModel.Water_118_Model
import com.quadalin.wannengcamera.info.waterModel.Water_119_Model
import com.quadalin.wannengcamera.info.waterModel.Water_11_Model
import com.quadalin.wannengcamera.info.waterModel.Water_12_Model
import com.quadalin.wannengcamera.info.waterModel.Water_13_1_Model
import com.quadalin.wannengcamera.info.waterModel.Water_14_Model
import com.quadalin.wannengcamera.info.waterModel.Water_15_Model
import com.quadalin.wannengcamera.info.waterModel.Water_18_Model
import com.quadalin.wannengcamera.info.waterModel.Water_19_Model
import com.quadalin.wannengcamera.info.waterModel.Water_20_Model
import com.quadalin.wannengcamera.info.waterModel.Water_23_Model
import com.quadalin.wannengcamera.info.waterModel.Water_25_Model
import com.quadalin.wannengcamera.info.waterModel.Water_26_Model
import com.quadalin.wannengcamera.info.waterModel.Water_2_Model
import com.quadalin.wannengcamera.info.waterModel.Water_30_Model
import com.quadalin.wannengcamera.info.waterModel.Water_31_Model
import com.quadalin.wannengcamera.info.waterModel.Water_32_Model
import com.quadalin.wannengcamera.info.waterModel.Water_37_Model
import com.quadalin.wannengcamera.info.waterModel.Water_38_Model
import com.quadalin.wannengcamera.info.waterModel.Water_39_Model
import com.quadalin.wannengcamera.info.waterModel.Water_3_Model
import com.quadalin.wannengcamera.info.waterModel.Water_40_Model
import com.quadalin.wannengcamera.info.waterModel.Water_41_1_Model
import com.quadalin.wannengcamera.info.waterModel.Water_41_Model
import com.quadalin.wannengcamera.info.waterModel.Water_42_Model
import com.quadalin.wannengcamera.info.waterModel.Water_43_Model
import com.quadalin.wannengcamera.info.waterModel.Water_45_Model
import com.quadalin.wannengcamera.info.waterModel.Water_46_Model
import com.quadalin.wannengcamera.info.waterModel.Water_47_Model
import com.quadalin.wannengcamera.info.waterModel.Water_48_Model
import com.quadalin.wannengcamera.info.waterModel.Water_49_Model
import com.quadalin.wannengcamera.info.waterModel.Water_51_Model
import com.quadalin.wannengcamera.info.waterModel.Water_52_Model
import com.quadalin.wannengcamera.info.waterModel.Water_53_Model
import com.quadalin.wannengcamera.info.waterModel.Water_54_Model
import com.quadalin.wannengcamera.info.waterModel.Water_55_Model
import com.quadalin.wannengcamera.info.waterModel.Water_56_Model
import com.quadalin.wannengcamera.info.waterModel.Water_57_1_Model
import com.quadalin.wannengcamera.info.waterModel.Water_57_2_Model
import com.quadalin.wannengcamera.info.waterModel.Water_57_Model
import com.quadalin.wannengcamera.info.waterModel.Water_58_1_Model
import com.quadalin.wannengcamera.info.waterModel.Water_58_Model
import com.quadalin.wannengcamera.info.waterModel.Water_59_Model
import com.quadalin.wannengcamera.info.waterModel.Water_5_Model
import com.quadalin.wannengcamera.info.waterModel.Water_60_Model
import com.quadalin.wannengcamera.info.waterModel.Water_61_Model
import com.quadalin.wannengcamera.info.waterModel.Water_62_Model
import com.quadalin.wannengcamera.info.waterModel.Water_64_Model
import com.quadalin.wannengcamera.info.waterModel.Water_66_Model
import com.quadalin.wannengcamera.info.waterModel.Water_67_Model
import com.quadalin.wannengcamera.info.waterModel.Water_68_Model
import com.quadalin.wannengcamera.info.waterModel.Water_69_Model
import com.quadalin.wannengcamera.info.waterModel.Water_6_Model
import com.quadalin.wannengcamera.info.waterModel.Water_70_Model
import com.quadalin.wannengcamera.info.waterModel.Water_71_Model
import com.quadalin.wannengcamera.info.waterModel.Water_72_Model
import com.quadalin.wannengcamera.info.waterModel.Water_73_Model
import com.quadalin.wannengcamera.info.waterModel.Water_74_Model
import com.quadalin.wannengcamera.info.waterModel.Water_75_Model
import com.quadalin.wannengcamera.info.waterModel.Water_76_Model
import com.quadalin.wannengcamera.info.waterModel.Water_77_Model
import com.quadalin.wannengcamera.info.waterModel.Water_79_Model
import com.quadalin.wannengcamera.info.waterModel.Water_7_Model
import com.quadalin.wannengcamera.info.waterModel.Water_80_Model
import com.quadalin.wannengcamera.info.waterModel.Water_81_Model
import com.quadalin.wannengcamera.info.waterModel.Water_82_Model
import com.quadalin.wannengcamera.info.waterModel.Water_84_Model
import com.quadalin.wannengcamera.info.waterModel.Water_85_Model
import com.quadalin.wannengcamera.info.waterModel.Water_86_Model
import com.quadalin.wannengcamera.info.waterModel.Water_87_Model
import com.quadalin.wannengcamera.info.waterModel.Water_8_Model
import com.quadalin.wannengcamera.info.waterModel.Water_90_Model
import com.quadalin.wannengcamera.info.waterModel.Water_91_Model
import com.quadalin.wannengcamera.info.waterModel.Water_92_Model
import com.quadalin.wannengcamera.info.waterModel.Water_94_Model
import com.quadalin.wannengcamera.info.waterModel.Water_95_Model
import com.quadalin.wannengcamera.info.waterModel.Water_96_Model
import com.quadalin.wannengcamera.info.waterModel.Water_97_Model
import com.quadalin.wannengcamera.info.waterModel.Water_98_Model
import com.quadalin.wannengcamera.info.waterModel.Water_99_Model
import com.quadalin.wannengcamera.info.waterModel.Water_9_Model
import com.utils.toolbox.DateUtils
import androidx.appcompat.app.AppCompatActivity
import com.quadalin.wannengcamera.adapter.WaterLevelAdapter
import com.quadalin.wannengcamera.databinding.ActivityPhotoeditMain2Binding
import com.quadalin.wannengcamera.databinding.ActivityPhotoeditMainBinding
import com.quadalin.wannengcamera.databinding.ActivityShootMainBinding
import com.quadalin.wannengcamera.dialog.LocationDialog
import com.quadalin.wannengcamera.dialog.NumberDialog
import com.quadalin.wannengcamera.dialog.SettingItemDialog
import com.quadalin.wannengcamera.dialog.SpeedSettingDialog
import com.quadalin.wannengcamera.dialog.WeatherDialog
import com.quadalin.wannengcamera.mapsearch.EditPopup
import com.quadalin.wannengcamera.mapsearch.LocationEditPopup
import com.quadalin.wannengcamera.mapsearch.SpinnerEditPopup
import com.http.model.EditPhoto
import com.utils.toolbox.FileHelper
import java.io.File
import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.quadalin.wannengcamera.activity.ZoomPicActivity
import com.quadalin.wannengcamera.databinding.LayoutIncludeJrMapBinding
import com.quadalin.wannengcamera.databinding.LayoutIncludeMapBinding
import com.quadalin.wannengcamera.dialog.WaterEditor
import com.quadalin.wannengcamera.weight.StrokeTextView
import com.zenrelor.pictureold.lib.entity.LocalMedia
import kotlin.math.abs
import android.graphics.Color
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.databinding.LayoutIncludeMkMapBinding
import android.graphics.BitmapFactory
import com.quadalin.wannengcamera.databinding.LayoutIncludeStoreBinding
import com.quadalin.wannengcamera.utils.CameraUtils.BitmapDispatcher
import com.quadalin.wannengcamera.utils.CameraUtils.PersonalWatermark
import com.quadalin.wannengcamera.weight.TextSeekBar
import com.google.gson.GsonBuilder
import java.util.ArrayList
import android.view.LayoutInflater

/**
 * Holds no per-instance state. Every helper lives in the companion object and is reached as
 * WaterCardUtils.name, or through instance from code that needs an object reference.
 */
class WaterCardUtils {

    companion object {

        // 四周各留 12 像素的透明边
        private fun addPadding(bitmap: Bitmap): Bitmap {
            // The 12-pixel offset is added on all four sides, so a 100×40 mark becomes a 124×64
            // ARGB_8888 bitmap with the source drawn at (12, 12) and a transparent border around
            // it. The source bitmap is recycled right after the draw, so the caller must drop its
            // own reference and use only the returned bitmap; getWatermarkBitmap does this by
            // assigning the result back to the same variable.
            val offsetXy = 12f
            val newBitmap =  Bitmap.createBitmap(bitmap.width+offsetXy.toInt()*2, bitmap.height+offsetXy.toInt()*2, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newBitmap)
            canvas.drawBitmap(bitmap, offsetXy, offsetXy, null)
            bitmap.recycle()
            return newBitmap
        }

        // type 决定时间选择器显示哪些列（年、月、日、时、分、秒）
        fun showTimePickerByType(
            activity: BaseActivity<*>,
            title: String,
            type: Int = -1,
            listener: (String) -> Unit
        ) {
            // The six flags stand for year, month, day, hour, minute and second, in that order.
            // Type 3 gives false, false, false, true, true, true, so only hour, minute and second
            // wheels are shown; type 1 gives only the date; type 2 gives the date plus hour and
            // minute. The default -1 and any value not listed keep all six columns.
            var types = booleanArrayOf(true, true, true, true, true, true)
            when (type) {
                0 -> types = booleanArrayOf(false, false, false, true, true, false)
                1 -> types = booleanArrayOf(true, true, true, false, false, false)
                2 -> types = booleanArrayOf(true, true, true, true, true, false)
                3 -> types = booleanArrayOf(false, false, false, true, true, true)
            }
            // Callers in onItemClicked pass a date pattern in the title slot. Each time string the
            // picker reports is forwarded to listener unchanged, so any formatting happens inside
            // WatermarkUtils.showTimePicker or in the listener.
            WatermarkUtils.showTimePicker(activity, types, title) { time -> listener(time) }
        }

        /**
         * Opens a year, month and day picker on a custom layout that carries an editable project
         * title and a live days-until hint. On confirm it formats the date with
         * TimeUtils.DEFAULT_PATTERN and reports it together with whatever text the title view
         * holds at that moment, so a title the user edited is what the caller receives. The id
         * argument only seeds that title; onItemClicked passes the field's title for the countdown
         * item.
         */
        private fun showProjectTimePicker(
            activity: BaseActivity<*>,
            id: String,
            onDateTextCallback: (date: String, project: String) -> Unit
        ) {
            // 隐藏键盘
            KeyboardUtils.hideKeyboard(activity)
            // The title and hint views only exist once the custom-layout callback runs inside
            // build(), so they are held in Ref boxes. The layout callback fills them, and the
            // select and scroll callbacks read them later, after build() has returned.
            val projectTitle = Ref.ObjectRef<TextView?>()
            val projectHint =  Ref.ObjectRef<TextView?>()

            // The picker is boxed the same way, because initTimePickerView needs a handle to it
            // for the cancel and submit buttons, and that handle has to be shared before the
            // assignment on the next line completes.
            val pvTimerView = Ref.ObjectRef<TimePickerView?>()
            // Line spacing is doubled, only the year, month and day wheels are on, and every wheel
            // change calls showDaysUntil, so the hint tracks the chosen date before the user
            // confirms.
            pvTimerView.element = TimePickerBuilder(
                activity
            ) { date: Date, v: View? ->
                val fmtTime = TimeUtils.formatTime(date.time, TimeUtils.DEFAULT_PATTERN)
                // Relies on initTimePickerView having filled projectTitle. The custom layout must
                // contain R.id.projectTitle, or the non-null assertion throws here when a date is
                // confirmed.
                onDateTextCallback(fmtTime, projectTitle.element!!.text.toString())
            }.f(true)
                .e(true)
                .setLayoutRes(R.layout.pickerview_custom_options) { v: View -> initTimePickerView(projectTitle, projectHint, id, pvTimerView, v) }
                .setType(booleanArrayOf(true, true, true, false, false, false)).setLineSpacingMultiplier(2F)
                .q(5)
                .setTimeSelectChangeListener { date: Date ->
                    showDaysUntil(projectHint, date)
                }.build()

            // The dialog window and its content container are pinned to the top of the screen,
            // with full width and wrapped height. All of this is set on the built picker before
            // x() is called on it, and the order should stay that way.
            pvTimerView.element!!.dialog.window?.setGravity(Gravity.TOP)
            val dialogContainerLayout = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP
            )
            pvTimerView.element!!.dialogContainerLayout.layoutParams = dialogContainerLayout
            pvTimerView.element!!.x()
        }

        // 防伪码水印
        fun setSecurityCodeWatermark(
            waterView: ShadowTextView,
            waterIcon: ImageView, waterImageIcon: ImageView, fwLayoutEs: LinearLayout, fwTextLayout: LinearLayout, fwTextContent: TextView, mode: YXWaterSeting, isCamera: Boolean = false, fwSemScale: Float = 1f, needRandom: Boolean = false, isFront: Boolean = false, callback: (Bitmap) -> Unit ){
            // isFront selects the vertical zoom, otherwise the horizontal one. On the camera path
            // fwSemScale multiplies in as well, so fwZoomH 1.2 with fwSemScale 0.5 gives 0.6;
            // otherwise the zoom is used as stored.
            val fwScale = if(isFront)mode.fwZoomV else mode.fwZoomH
            val readBaseScale =
            if(isCamera)fwSemScale*fwScale
            else fwScale

            // The signature line is shown only when isSignCheck is on; its text is set from
            // waterSignature in either case, so switching the flag later needs no new text.
            fwTextContent.visibility = if (mode.isSignCheck)  View.VISIBLE else View.GONE
            fwTextContent.text = mode.waterSignature

            fwLayoutEs.visibility =  if (mode.isSec)  View.VISIBLE else View.GONE
            // A fresh code is drawn on every call. For watermarks of type G whose stored waterSec
            // is longer than two characters, the fresh code is instead waterSec without its last
            // two characters followed by two new random digits, so a stored six-character code
            // keeps its first four characters and gets a new two-digit tail.
            var newRandomStr = RandomStringUtils.randomCode()
            val MatchRandomCode = mode.waterSec
            var randomAppend = ""
            if(WatermarkUtils3.helper.isWatermarkTypeG(mode.waterId) && MatchRandomCode.length>2){
                newRandomStr=MatchRandomCode.subSequence(0 , MatchRandomCode.length-2).toString()
                randomAppend=RandomStringUtils.randomDigits(2)
            }

            // When needRandom is true and a stored code exists, the stored waterSec is shown
            // verbatim. In every other case the code built above is used, so needRandom false
            // yields a newly generated code for this render, and needRandom true with an empty
            // waterSec does too.
            val codeDesc =if(MatchRandomCode.isNotEmpty() && needRandom) MatchRandomCode else newRandomStr+randomAppend
            LogUtils.e("防伪码：${MatchRandomCode} > ${needRandom}")
            waterView.text = codeDesc


            // Scaling, margins, the shared alpha on both icons and the text, and the per-id style
            // are all applied before the capture below, so each of them ends up in the bitmap
            // handed to callback.
            WatermarkUtils3.helper.apply {
                scaleWatermarkText(waterIcon,waterView,readBaseScale,mode.waterId)
                setViewMargins(fwLayoutEs, false, mode.leftFwMargin,mode.topFwMargin,mode.rightFwMargin,mode.bottomFwMargin )
                waterImageIcon.alpha = mode.alpha
                waterIcon.alpha = mode.alpha
                waterView.alpha = mode.alpha
                applyFwStyle(mode.waterId, fwLayoutEs,waterIcon, waterView)
            }


            // Dispatchers.Main posts the block, so the capture of the whole fwTextLayout runs in a
            // later main-thread turn instead of inline with the changes above. If captureView
            // returns null, callback is not invoked at all and the caller gets no bitmap for this
            // call.
            GlobalScope.launch(Dispatchers.Main) {
                BitmapUtils.processor.captureView(fwTextLayout)?.let { callback(it) }
            }
        }

        /**
         * Fills the personal-info panel from the saved personal info and, unless only previewing,
         * renders it to a bitmap for PersonalWatermark. The two photo-edit screens call it with
         * onlyPreview true; bindPersonalInfo on the camera screen leaves onlyPreview false and
         * scale 1, so only that path stores a bitmap.
         */
        private fun updatePersonalUi(
            context: Context,
            isShow: Boolean,
            personalLayout: LinearLayout,
            avatarView: ImageView,
            nameView: TextView,
            secondView: TextView,
            thirdView: TextView,
            fourthView: TextView,
            textLayout: LinearLayout,
            middleLayout: LinearLayout,
            bottomLayout: LinearLayout,
            onlyPreview: Boolean = false,
            scale: Float = 1f
        ) {
            personalLayout.visibility = if (isShow) View.VISIBLE else View.GONE
            // Hiding reports false with no bitmap to PersonalWatermark and returns, so nothing
            // inside the panel is restyled while it is hidden.
            if (!isShow) {
                PersonalWatermark.setBitmap(false, null)
                return
            }
            val info = PrefsStore.getInstance(context).getPersonalInfo()
            // With no saved info the panel stays visible, but its rows are not touched and no
            // bitmap is handed to PersonalWatermark.
            if (info != null) {
                // Every row starts hidden and only the rows chosen below are shown again, so an
                // item switched off since the last call disappears on this one. Text sizes scale
                // too: at scale 2 the name is 26, the second row 20 and the last two rows 22.
                avatarView.visibility = View.GONE
                nameView.visibility = View.GONE
                secondView.visibility = View.GONE
                thirdView.visibility = View.GONE
                fourthView.visibility = View.GONE
                nameView.textSize = 13f * scale
                secondView.textSize = 10f * scale
                val smallSize = 11f * scale
                thirdView.textSize = smallSize
                fourthView.textSize = smallSize
                if (info.avatar.isNotEmpty() && info.isAvatar) {
                    // 头像较长时为编码后的图片数据，否则按地址加载
                    if (info.avatar.length > 100) {
                        avatarView.setImageBitmap(BitmapUtils.processor.base64ToBitmap(info.avatar))
                    } else {
                        Glide.with(context).load(info.avatar).into(avatarView)
                    }
                    // resizeViews multiplies its dp arguments by scale once more, so at scale 2
                    // each side of the avatar is dp2px(50) × 2 pixels.
                    val avatarSize = 25 * scale
                    resizeViews(avatarSize, avatarSize, scale, avatarView)
                    avatarView.visibility = View.VISIBLE
                    LogUtils.e("updatePersonalUi：${scale} > ${onlyPreview}")
                }
                // The 2.5 dp spacing and the 40 dp panel height both follow scale; at scale 2 the
                // panel is dp2px(80) pixels tall and each right margin is dp2px(5).
                val margin = SizeUtils.dp2px(2.5f * scale).toFloat()
                WatermarkUtils.setMargins(avatarView, right = margin)
                WatermarkUtils.setMargins(middleLayout, right = margin)
                WatermarkUtils.setMargins(bottomLayout, right = margin, bottom = margin)
                val layoutParams = personalLayout.layoutParams
                layoutParams.height = SizeUtils.dp2px(40f * scale)
                personalLayout.layoutParams = layoutParams

                // 根据勾选的个人信息项组合决定显示内容和背景
                val onlyName = info.isName && !info.isPhone && !info.isModel && !info.isCompany && !info.isTeam
                val onlyPhone = !info.isName && info.isPhone && !info.isModel && !info.isCompany && !info.isTeam
                val onlyModel = !info.isName && !info.isPhone && info.isModel && !info.isCompany && !info.isTeam
                val onlyCompany = !info.isName && !info.isPhone && !info.isModel && info.isCompany && !info.isTeam
                val onlyTeam = !info.isName && !info.isPhone && !info.isModel && !info.isCompany && info.isTeam
                val namePhone = info.isName && info.isPhone && !info.isModel && !info.isCompany && !info.isTeam
                val nameModel = info.isName && !info.isPhone && info.isModel && !info.isCompany && !info.isTeam
                val nameCompany = info.isName && !info.isPhone && !info.isModel && info.isCompany && !info.isTeam
                val nameTeam = info.isName && !info.isPhone && !info.isModel && !info.isCompany && info.isTeam
                val namePhoneModel = info.isName && info.isPhone && info.isModel && !info.isCompany && !info.isTeam
                val namePhoneCompany = info.isName && info.isPhone && !info.isModel && info.isCompany && !info.isTeam
                val namePhoneTeam = info.isName && info.isPhone && !info.isModel && !info.isCompany && info.isTeam
                val namePhoneModelCompany = info.isName && info.isPhone && info.isModel && info.isCompany && !info.isTeam
                val namePhoneModelTeam = info.isName && info.isPhone && info.isModel && !info.isCompany && info.isTeam
                // Each flag matches one exact on/off pattern of the five items, so at most one of
                // them is true. Any pattern not named here, such as nothing checked or phone with
                // model but no name, matches none and falls through to the last branch below.
                val allChecked = info.isName && info.isPhone && info.isModel && info.isCompany && info.isTeam

                // Both backgrounds are cleared first because the one- and two-line layouts put
                // their background on textLayout, while the three- and four-line layouts put it on
                // personalLayout; without this a switch between them would keep both backgrounds.
                personalLayout.setBackgroundResource(0)
                textLayout.setBackgroundResource(0)
                // Single item: its value goes into nameView. With only company checked, for
                // example, the panel shows one line holding the company name on the personal_bg
                // background.
                if (onlyName || onlyPhone || onlyModel || onlyCompany || onlyTeam) {
                    var name = info.name
                    if (onlyPhone) {
                        name = info.phone
                    } else if (onlyModel) {
                        name = info.model
                    } else if (onlyCompany) {
                        name = info.company
                    } else if (onlyTeam) {
                        name = info.team
                    }
                    nameView.text = name
                    nameView.visibility = View.VISIBLE
                    textLayout.setBackgroundResource(R.mipmap.personal_bg)
                } else if (namePhone || nameModel || nameCompany || nameTeam) {
                    var phone = info.phone
                    if (nameModel) {
                        phone = info.model
                    } else if (nameCompany) {
                        phone = info.company
                    } else if (nameTeam) {
                        phone = info.team
                    }
                    nameView.text = info.name
                    secondView.text = phone
                    nameView.visibility = View.VISIBLE
                    secondView.visibility = View.VISIBLE
                    textLayout.setBackgroundResource(R.mipmap.personal_bg)
                } else if (namePhoneModel || namePhoneCompany || namePhoneTeam) {
                    var phone = info.phone
                    var model = info.model
                    if (namePhoneCompany) {
                        phone = info.company
                        model = info.phone
                    } else if (namePhoneTeam) {
                        phone = info.team
                        model = info.phone
                    }
                    nameView.text = info.name
                    secondView.text = phone
                    thirdView.text = model
                    nameView.visibility = View.VISIBLE
                    secondView.visibility = View.VISIBLE
                    thirdView.visibility = View.VISIBLE
                    personalLayout.setBackgroundResource(R.mipmap.personal_bg1)
                } else {
                    var company = "${info.company}-${info.team}"
                    if (namePhoneModelCompany) {
                        company = info.company
                    } else if (namePhoneModelTeam) {
                        company = info.team
                    }
                    nameView.text = info.name
                    secondView.text = company
                    thirdView.text = info.phone
                    fourthView.text = info.model
                    nameView.visibility = View.VISIBLE
                    secondView.visibility = View.VISIBLE
                    thirdView.visibility = View.VISIBLE
                    fourthView.visibility = View.VISIBLE
                    personalLayout.setBackgroundResource(R.mipmap.personal_bg1)
                }
                nameView.setTypeface(null, Typeface.BOLD)
                thirdView.setTypeface(null, Typeface.BOLD)
                // Preview callers stop here, after all styling, leaving whatever bitmap
                // PersonalWatermark held before.
                if (onlyPreview) {
                    return
                }
                // The capture reflects the texts, sizes, margins and backgrounds set earlier in
                // this call.
                val bitmap = BitmapUtils.processor.captureView(personalLayout)
                PersonalWatermark.setBitmap(true, bitmap)
            }
        }

        /**
         * Places the brand image when picPosition is not 0; updateBrandImage sends position 0 to
         * brandImg instead. The icon is decoded from base64 and faded by trans, so trans 0.5 gives
         * alpha 127.
         */
        private fun setBrandViewDoTu(model: BaseWaterModel, view: ImageView) {
            val bitmap = BitmapUtils.processor.base64ToBitmap(model.icon)
            view.setImageBitmap(BitmapUtils.processor.setBitmapAlpha(bitmap, (model.trans * 255).toInt()))
            RoundCornerHelper.setRoundedCorners(view, model.isRound)
            LogUtils.e("setBrandViewDoTu：${bitmap.width} > ${bitmap.height} > ${model.picPosition}")
            val params = view.layoutParams as RelativeLayout.LayoutParams
            // All five placement rules are removed first, because RelativeLayout keeps earlier
            // rules on the same params; a switch from bottom-right to centred would otherwise
            // combine them.
            params.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            params.removeRule(RelativeLayout.CENTER_IN_PARENT)
            val x = model.x.toInt()
            val y = model.y.toInt()
            when (model.picPosition) {
                // Position 1 places the image at model.x and model.y, truncated to whole pixels,
                // as left and top margins. The other positions leave the params' existing margins
                // as they are.
                1 -> {
                    params.setMargins(x, y, 0, 0)
                    LogUtils.e("位置比例：${model.x} > ${model.y}")
                }
                // Positions 2 to 6 are top-left, top-right, bottom-left, bottom-right and centre.
                // No top rule is needed because RelativeLayout stacks a child at the top when no
                // vertical rule is set, and any value not listed leaves the image at the top-left.
                2 -> params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                3 -> params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                4 -> {
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
                5 -> {
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
                6 -> params.addRule(RelativeLayout.CENTER_IN_PARENT)
                else -> {}
            }
            // Reassigning layoutParams makes the view pick up the changed rules and margins.
            view.layoutParams = params
        }

        // 以 dp 为单位设置图片尺寸
        private fun setImageSize(view: ImageView, width: Float, height: Float) {
            // Density converts dp to pixels, so 28 dp on a density-3 screen becomes 84 px; any
            // fractional part is dropped.
            val density = MyApplication.appResources2.displayMetrics.density
            view.layoutParams.width = (width * density).toInt()
            view.layoutParams.height = (height * density).toInt()
        }

    /**
     * Opens the shoot-time chooser for templates AppSettings.isSpecialModel accepts. The result
     * comes back through ItemClickHandler, which receives the model, the field, markId and
     * callback together.
     */
    private fun showTimeChooser(
      mActivity: BaseActivity<*>,
      data: BaseWaterModel,
      mWaterModel: Water_Level_Model,
      markId: String,
      callback: (markId: Int, waterLevel: String, isWeatherStyle: Boolean, weatherMarkInt: Int, resultText: String) -> Unit
    ) {
      ChooseTimeDialog(
        ItemClickHandler(data, mActivity, mWaterModel, markId, callback)
      ).show(mActivity.supportFragmentManager, "ChooseTime")
    }

    /**
     * 时间选择器自定义布局初始化
     */
    private fun initTimePickerView(
      projectTitle: Ref.ObjectRef<TextView?>,
      projectHint: Ref.ObjectRef<TextView?>,
      title: String,
      timeView: Ref.ObjectRef<c_2?>,
      view: View
    ) {
      // An empty listener makes the custom layout clickable, so taps on its blank areas are
      // consumed by the layout itself.
      view.setOnClickListener { }
      projectTitle.element = view.findViewById(R.id.projectTitle)
      projectHint.element = view.findViewById(R.id.projectHint)
      // title comes from showProjectTimePicker's id and is passed to TitleUtils.limitText with a
      // limit of 6.
      projectTitle.element?.text = title
      TitleUtils.limitText(projectTitle.element, 6)
      // Both buttons use the picker held in timeView, which showProjectTimePicker assigns after
      // build() returns; the buttons only act on taps, by which time the holder is set.
      view.findViewById<Button>(R.id.btnCancel).setOnClickListener {
        dismissTimePicker(
          timeView,
          it
        )
      }
      view.findViewById<Button>(R.id.btnSubmit).setOnClickListener {
        confirmTimePicker(
          timeView,
          it
        )
      }
    }

    /**
     * f() is called on the held picker; nothing happens while the holder is still empty.
     */
    private fun dismissTimePicker(timeView: Ref.ObjectRef<c_2?>, view: View) {
      timeView.element?.f()
    }

    /**
     * 确认时间选择并关闭选择器
     */
    private fun confirmTimePicker(
      timeView: Ref.ObjectRef<c_2?>,
      v: View
    ) {
      // H() is called before f(), and this order should be kept; both calls are skipped while the
      // holder is still empty.
      timeView.element?.H()
      timeView.element?.f()
    }

    private fun showDaysUntil(projectHint: Ref.ObjectRef<TextView?>, date: Date) {
      // Both instants are reduced to whole days since the epoch by integer division before
      // subtracting. A date three epoch-days ahead reads 还有3天, one two epoch-days back reads 已经2天,
      // and any instant inside the current epoch day reads 就在今天.
      val time = date.time / 1000 / 3600 / 24 - System.currentTimeMillis() / 1000 / 3600 / 24
      if (time > 0)
        projectHint.element?.text= "还有${time}天"
      else if (time < 0) {
        projectHint.element?.text= "已经${Math.abs(time)}天"
      } else {
        projectHint.element?.text ="就在今天"
      }
    }

    /**
     * 水印布局滚动到初始位置
     * @param waterLayout 水印布局
     */
    private fun resetScroll(waterLayout: RelativeLayout) {
      waterLayout.scrollTo(0, 0)
    }

    /**
     * Toggles the extra-info, custom-video and custom-image blocks of a card from the model and,
     * for custom-image cards, rebuilds their translucent white backgrounds. dp multiplies every
     * size here, and isMapClick decides whether the stored map picture is redrawn.
     */
    private fun updateWaterLayout(
      model: BaseWaterModel,
      baseInfo: LinearLayout,
      customVideo: LinearLayout,
      customVideoImg: RelativeLayout,
      scanCode: LinearLayout,
      qrCodeBar: RelativeLayout,
      coilBgImg: ImageView,
      trackImg: ImageView,
      customImgs: LinearLayout,
      customQrCodeLl: LinearLayout,
      customQrCodeItem: LinearLayout,
      qrCodeBack: RelativeLayout,
      ivBackItem: ImageView,
      logoImageView: RoundedImageView,
      dp: Float = 1.0f,
      isMapClick: Boolean = false
    ) {
      // When extras are off, the three blocks are hidden and the method returns at once, so their
      // inner views keep whatever state the previous call left.
      if (!ShootTimeState.isExtraEnabled(model)) {
        baseInfo.visibility = View.GONE
        customVideo.visibility = View.GONE
        customImgs.visibility = View.GONE
        return
      } else {
        baseInfo.visibility = View.VISIBLE
      }

      val isBaseInfo = WatermarkUtils.isBaseInfo(model.id)
      val isCustomImg = WatermarkUtils.isCustomImg(model.id)

      customVideo.visibility = if (isBaseInfo) View.VISIBLE else View.GONE
      customImgs.visibility = if (isCustomImg) View.VISIBLE else View.GONE

      // qrCodeType picks the QR slots: 1 shows customVideoImg, 0 shows scanCode and 2 shows both.
      // Neither shows unless isQrCode is set.
      customVideoImg.visibility =
              if ((model.qrCodeType == 1 || model.qrCodeType == 2) && model.isQrCode) View.VISIBLE else View.GONE
      scanCode.visibility =
              if ((model.qrCodeType == 0 || model.qrCodeType == 2) && model.isQrCode) View.VISIBLE else View.GONE

      qrCodeBar.visibility = if (model.isNewMap) View.VISIBLE else View.GONE
      customQrCodeLl.visibility = if (model.isQrCode) View.VISIBLE else View.GONE
      qrCodeBack.visibility = if (model.isMap) View.VISIBLE else View.GONE

      // The map picture is replaced only when isMapClick is set and stored user info exists. The
      // heading rotation comes from the model's chosen direction and is applied whether or not
      // that info exists.
      if (isBaseInfo && model.isNewMap) {
        val storage = MyApplication.getInstance().getStorage()
        val dto = storage.userInfoDto()
        if (dto != null) {
          coilBgImg.setVisibility(if (dto.mapAzimuth) View.VISIBLE else View.GONE)
          if (isMapClick) {
            trackImg.setImageBitmap(BitmapUtils.base64ToBitmap(dto.mapBase64))
          }
        }
        coilBgImg.rotation = WatermarkUtils.directionToRotation(model.getChooseFw())
      }

      if (isCustomImg) {
        val logoCorner = SizeUtils.dp2px(2 * dp).toFloat()
        // A global title-transparency switch decides whether titleTransparency or bgTransparency
        // drives the three alphas below.
        val transparency =
                (if (WatermarkUtils.isTitleTransparency()) model.titleTransparency else model.bgTransparency).toInt()
        val alphaList = DataUtils.getAlphaList()
        // The three alphas sit at transparency minus 10, minus 35 and plus 10, each clamped to 0
        // to 100, so transparency 30 gives list indices 20, 0 and 40. Indices can reach 100, so
        // alphaList must hold at least 101 entries.
        var firstAlpha = alphaList[clampPercent(transparency - 10)]
        var secondAlpha = alphaList[clampPercent(transparency - 35)]
        var thirdAlpha = alphaList[clampPercent(transparency + 10)]
        // 透明度为100时全部不透明
        if (transparency == 100) {
          thirdAlpha = "FF"
          firstAlpha = "FF"
          secondAlpha = "FF"
        }

        val topBottom = SizeUtils.dp2px(1 * dp)
        val leftRight = SizeUtils.dp2px(7 * dp)
        val increasedLeftRight = SizeUtils.dp2px(20 * dp)
        val customImgPadding = SizeUtils.dp2px(62 * dp)

        // Each colour is white with a two-character alpha prefix, so the alpha CC yields
        // #CCFFFFFF.
        customQrCodeLl.background = WatermarkUtils.getCustomBgDrawable(
          "#" + firstAlpha + "FFFFFF",
          dp
        )
        customQrCodeItem.background = WatermarkUtils.getCustomItemDrawable(
          "#" + secondAlpha + "FFFFFF",
          dp,
          true
        )

        qrCodeBack.background = WatermarkUtils.getMapBgDrawable(dp)

        ivBackItem.background = WatermarkUtils.getCornerDrawable(
          "#" + thirdAlpha + "FFFFFF",
          0.0f,
          0.0f,
          logoCorner,
          logoCorner
        )
        // Padding is 7 dp on top and 1 dp at the bottom, both times dp. When isCheckingUpdate is
        // set, FontProvider.setSize additionally receives 62 dp and 20 dp values for ivBackItem.
        ivBackItem.setPadding(0,leftRight,0,topBottom)
        if(MyApplication.getInstance().isCheckingUpdate){
          FontProvider.setSize(ivBackItem,customImgPadding,increasedLeftRight)
        }
        // The logo changes only when a shared logoBitmap exists; all four corner radii equal the 7
        // dp padding value.
        MyApplication.logoBitmap?.let {
          logoImageView.setImageBitmap(it)
          logoImageView.setCornerRadii(
            leftRight.toFloat(),
            leftRight.toFloat(),
            leftRight.toFloat(),
            leftRight.toFloat()
          )
        }
      }


    }


    /**
     * 根据地址查询天气
     * @param callback 查询到数据后的回调
     */
    private fun queryWeatherByCity(callback: (weatherInfo: WeatherInfo) -> Unit) {
      // The city comes from the app's current location object. Without a location, or with an
      // empty city, the user sees a toast and callback is never invoked.
      val currCity = MyApplication.getInstance().tencentLocation?.city ?: ""
      if (currCity.isEmpty()) {
        ToastUtils.showShort("请先确定地区")
        return
      }
      StoragePaths.fetchWeather(currCity, WeatherInfoCallbackAdapter(callback))
    }

    /**
     * 显示天气内容
     * @param data 水印数据
     * @param weather 天气内容
     * @param tv1 天气内容显示
     * @param tv2 天气标题显示
     */
    fun bindWeatherText(
      data: BaseWaterModel,
      weather: String,
      tv1: TextView,
      tv2: TextView
    ) {
      // The short title is the text before the first space and is used only when a weather style
      // is on and set, so 晴 25℃ is shown as 晴.
      val varied = data.isWeatherStyle && data.weatherStyle.isNotEmpty()
      val limit = weather.isNotEmpty() && weather.contains(" ")

      val displayTitle =
        if (varied && limit)
          weather.substring(0, weather.indexOf(" "))
        else
          weather

      tv1.text = displayTitle
      // bindWeather below sets tv2's visibility again with its own rule, so the final state also
      // needs a non-empty weatherStyle. The label passed must match its check character for
      // character, full-width space included.
      tv2.visibility = if (data.isWeatherStyle==true) View.VISIBLE else View.GONE

      bindWeather(data,
        tv2,
        "天　气")
    }

    /**
     * 添加天气布局监听
     * @param weatherLL 天气布局
     * @param scrollView 需要监听的ScrollView
     */
    fun addScrollLayoutListener(weatherLL: LinearLayout, scrollView: ScrollView) {
      // Each call registers a new LayoutSizeListener on weatherLL's view tree with this
      // scrollView; fitPreview routes here.
      weatherLL.viewTreeObserver.addOnGlobalLayoutListener(
        LayoutSizeListener(
          weatherLL,
          scrollView
        )
      )
    }

        /**
         * Opens the editor that fits a tapped field, chosen by the field's title. Activities are
         * started for results with request codes 12 location, 13 map, 123 brand, 512 signature and
         * 1297 corner images, so their results arrive through the host activity. Pickers report
         * through the notifier wrappers around listener, and a title not listed does nothing.
         */
        fun onItemClicked(
            mActivity: BaseActivity<*>, model: BaseWaterModel, item: Water_Level_Model, title: String, dateIndex: String, itemType: Int,
            isHoliday: Boolean, lola: String, holidayGuanlianItem: Int, listener: (Int, String, String, Boolean, WeatherInfo?, String?) -> Unit
        ) {
            when (item.title) {
                "地点" -> {
                    val intent = Intent(mActivity, WaterMapActivity::class.java)
                    intent.putExtra("waterModel", model.layoutId)
                    intent.putExtra("OBJECTID", model.id)
                    intent.putExtra("source", itemType)
                    intent.putExtra("lock", isHoliday)
                    intent.putExtra("address", item.value)
                    // The coordinate text is parsed by AppSettings.parseLola before it is sent,
                    // and holidayGuanlianItem travels alongside it unchanged.
                    intent.putExtra("map_lola", AppSettings.parseLola(lola))
                    intent.putExtra("map_lola_index", holidayGuanlianItem)
                    mActivity.startActivityForResult(intent, 12)
                }

                "地图" -> {
                    val intent = Intent(mActivity, GD3DMapActivity::class.java)
                    intent.putExtra("location", item.value)
                    intent.putExtra("lock", item.mapLock)
                    mActivity.startActivityForResult(intent, 13)
                }

                "品牌图片" -> {
                    // The brand screen opens only when ShootTimeState.canOpenBrand allows it;
                    // otherwise the tap is dropped without any result.
                    if (!ShootTimeState.canOpenBrand(mActivity)) return
                    val intent = Intent(mActivity, BrandActivity::class.java)
                    mActivity.startActivityForResult(intent,123)
                }

                "天气" -> {
                    // Weather is fetched for the current city and reported through
                    // WeatherNotifier; with no city only a toast appears.
                    queryWeatherByCity(WeatherNotifier(listener))
                }

                "日期" -> {
                    // formatType feeds showTimePickerByType: 1 gives year, month and day, 2 adds
                    // hour and minute, and -1 shows all six columns. The branches are tested in
                    // order and the first matching model class wins, so a class added to two lists
                    // only gets the earlier pattern.
                    var formatType = 1
                    var pattern = DateUtils.DATE_FORMAT
                    if (model is Water_41_Model || model is Water_41_1_Model || model is Water_42_Model) {
                        pattern = DateUtils.WATER_41_DATE_FORMAT
                    } else if (model is Water_25_Model || model is Water_43_Model || model is Water_85_Model || model is Water_90_Model || model is Water_98_Model) {
                        pattern = DateUtils.WATER_56_DATE_FORMAT
                    } else if (model is Water_56_Model) {
                        pattern = DateUtils.WATER_56_MODEL_DATE_FORMAT
                    } else if (model is Water_58_Model || model is Water_58_1_Model) {
                        pattern = DateUtils.WATER_41_DATE_FORMAT
                    } else if (model is Water_7_Model || model is Water_12_Model || model is Water_13_1_Model
                        || model is Water_20_Model || model is Water_45_Model || model is Water_66_Model
                        || model is Water_73_Model || model is Water_74_Model || model is Water_100_Model
                        || model is Water_118_Model) {
                        pattern = DateUtils.WATER_7_DATE_FORMAT
                    } else if (model is Water_2_Model || model is Water_99_Model || model is Water_3_Model
                        || model is Water_26_Model || model is Water_5_Model || model is Water_30_Model
                        || model is Water_37_Model || model is Water_11_Model || model is Water_15_Model
                        || model is Water_31_Model || model is Water_32_Model || model is Water_38_Model
                        || model is Water_40_Model || model is Water_49_Model || model is Water_51_Model || model is Water_55_Model
                        || model is Water_57_Model || model is Water_57_1_Model || model is Water_57_2_Model
                        || model is Water_59_Model || model is Water_60_Model || model is Water_61_Model
                        || model is Water_62_Model || model is Water_67_Model || model is Water_68_Model
                        || model is Water_70_Model || model is Water_71_Model || model is Water_72_Model
                        || model is Water_77_Model || model is Water_79_Model || model is Water_80_Model
                        || model is Water_108_Model || model is Water_119_Model) {
                        pattern = DateUtils.WATER_2_DATE_FORMAT
                    } else if (model is Water_81_Model) {
                        pattern = DateUtils.WATER_81_DATE_FORMAT
                        formatType = -1
                    } else if (model is Water_82_Model || model is Water_95_Model) {
                        pattern = DateUtils.WATER_82_DATE_FORMAT
                        formatType = 2
                    } else if (model is Water_87_Model) {
                        pattern = DateUtils.WATER_87_DATE_FORMAT
                    } else if (model is Water_113_Model) {
                        pattern = DateUtils.WATER_113_DATE_FORMAT
                    } else if (model is Water_117_Model) {
                        pattern = DateUtils.WATER_117_DATE_FORMAT
                    }
                    // The chosen pattern goes into the title slot of showTimePickerByType, and
                    // ValueNotifier wraps listener for the result.
                    showTimePickerByType(mActivity, pattern, formatType, ValueNotifier(listener))
                }

                "时间" -> {
                    // Time defaults to hour and minute (type 0). The listed models add seconds
                    // (type 3) and use WATER_8_TIME_FORMAT.
                    var formatType = 0
                    var pattern = DateUtils.TIME_FORMAT
                    if (model is Water_8_Model || model is Water_37_Model || model is Water_6_Model
                        || model is Water_14_Model || model is Water_30_Model || model is Water_39_Model
                        || model is Water_51_Model || model is Water_64_Model || model is Water_99_Model) {
                        formatType = 3
                        pattern = DateUtils.WATER_8_TIME_FORMAT
                    }
                    showTimePickerByType(mActivity, pattern, formatType, CountNotifier(listener))
                }

                "拍摄时间" -> {
                    // Shoot time defaults to SHOOT_TIME_FORMAT with hour and minute (type 2); a
                    // model in one of the lists below overrides both values, first match winning.
                    var pattern = DateUtils.SHOOT_TIME_FORMAT
                    var formatType = 2
                    if (model is Water_18_Model || model is Water_19_Model || model is Water_69_Model || model is Water_86_Model || model is Water_103_Model) {
                        pattern = DateUtils.WATER_82_DATE_FORMAT
                        formatType = 2
                    } else if (model is Water_9_Model || model is Water_14_Model || model is Water_23_Model
                        || model is Water_46_Model || model is Water_47_Model || model is Water_52_Model
                        || model is Water_53_Model || model is Water_54_Model || model is Water_94_Model) {
                        pattern = DateUtils.WATER_81_DATE_FORMAT
                        formatType = -1
                    } else if (model is Water_48_Model || model is Water_75_Model || model is Water_76_Model
                        || model is Water_84_Model || model is Water_107_Model || model is Water_114_Model
                        || model is Water_115_Model) {
                        pattern = DateUtils.WATER_48_SHOOT_TIME_FORMAT
                        formatType = 2
                    } else if (model is Water_91_Model || model is Water_110_Model || model is Water_111_Model
                        || model is Water_112_Model || model is Water_116_Model) {
                        pattern = DateUtils.WATER_91_SHOOT_TIME_FORMAT
                        formatType = 2
                    } else if (model is Water_92_Model) {
                        pattern = DateUtils.WATER_92_SHOOT_TIME_FORMAT
                        formatType = 2
                    } else if (model is Water_96_Model) {
                        pattern = DateUtils.WATER_117_DATE_FORMAT
                        formatType = 1
                    } else if (model is Water_97_Model || model is Water_102_Model) {
                        pattern = DateUtils.WATER_97_SHOOT_TIME_FORMAT
                        formatType = -1
                    } else if (model is Water_105_Model) {
                        pattern = DateUtils.WATER_105_SHOOT_TIME_FORMAT
                        formatType = -1
                    }
                    // Models AppSettings.isSpecialModel accepts get the ChooseTimeDialog with
                    // dateIndex as markId; the pattern and formatType worked out above are not
                    // used for them.
                    if (AppSettings.isSpecialModel(model)) {
                        showTimeChooser(mActivity, model, item, dateIndex, FiveArgNotifier(listener))
                    } else {
                        showTimePickerByType(mActivity, pattern, formatType, PositionNotifier(listener))
                    }
                }

                "签名" -> {
                    val intent = Intent(mActivity, SignBoardActivity::class.java)
                    mActivity.startActivityForResult(intent, 512)
                }

                "分类管理", "抗疫标题", "时间标题" -> {
                    // 分类管理为 1，时间标题为 2，抗疫标题为 0
                    val type = Ref.IntRef()
                    // The type sits in an IntRef that starts at 0, so the anti-epidemic title
                    // keeps 0, and WaterTypeNotifier receives the same holder the picker type is
                    // read from.
                    if (item.title == "分类管理") {
                        type.element = 1
                    } else if (item.title == "时间标题") {
                        type.element = 2
                    }
                    showOptionPicker(mActivity, type.element, WaterTypeNotifier(listener, type))
                }

                "结束时间" -> {
                    val pattern = DateUtils.WATER_56_DATE_FORMAT
                    // End time always uses the year, month and day picker (type 1) with
                    // WATER_56_DATE_FORMAT, whatever the model.
                    showTimePickerByType(mActivity, pattern, 1, IdNotifier(listener))
                }

                "竣工倒计时" -> {
                    // The countdown picker shows title as its project name and reports both the
                    // date and the possibly edited title through PairNotifier.
                    showProjectTimePicker(mActivity, title, PairNotifier(listener))
                }

                "右上角标志", "上传右下角" -> {
                    // PickKind.current is a shared setting and is set to 8 before
                    // PictureUtils.openPicker runs with request code 1297.
                    com.zenrelor.pictureold.lib.config.PickKind.current = 8
                    PictureUtils.openPicker(mActivity, 1297)
                }
            }
        }

        /**
         * 弹出选项列表：type 为 1、2 时取对应列表，为 3 时是 1 到 50，其余取默认列表
         */
        fun showOptionPicker(
            mActivity: BaseActivity<*>,
            type: Int,
            listener: (String) -> Unit
        ) {
            // Type 0 and any value other than 1, 2 or 3 use the default list; type 3 builds the
            // strings 1 to 50. The type itself is passed on to showListPicker, and the choice
            // comes back through StringValueCallbackAdapter.
            var list: List<String> = DataUtils.getAllItems()
            when (type) {
                1 -> list = DataUtils.getFirstList()
                2 -> list = DataUtils.getSecondList()
                3 -> { val l = ArrayList<String>(); list = l; for (i in 1..50) { l.add(i.toString()) } }
            }
            AppSettings.showListPicker(mActivity, list, type, listener = StringValueCallbackAdapter(listener))
        }

        /**
         * 展开修改不同样式的水印信息
         * [item] 模板项目
         * [position] 当前模板的中的第几个属性
         * [clickPosition] 点击的第几个模板
         */
        fun showWaterItem(
            mContext: AppCompatActivity,
            position: Int,
            itemType: Int,
            item: Water_Level_Model,
            adapter: WaterLevelAdapter,
            weatherIndex: String,
            clickPosition: Int,
            listener: (String, Boolean) -> Unit,
        ) {
            // itemType picks the editor: 0 setting item, 1 weather, 2 location, 3 number, 4
            // location text, 5 spinner, 6 speed, and any other value the plain text popup. Each
            // receives a handler built from adapter and position, plus item, listener or
            // weatherIndex where passed.
            when (itemType) {
                0 ->
                    SettingItemDialog(
                        mContext,
                        item.title,
                        item.value,
                        WaterLevelSelectHandler(weatherIndex, adapter, position, item),
                        false,
                        item.isHighlighted
                    ).show()

                // weatherIndex must be empty or numeric: empty becomes 0, and any other text fails
                // in toInt with NumberFormatException.
                1 -> //天气
                    WeatherDialog(
                        mContext, item.title, item.value,
                        item.position, item.isHighlighted, if (weatherIndex.isNotEmpty()) weatherIndex.toInt() else 0,
                        WaterLevelSelectListener(adapter, position, item, listener, weatherIndex)
                    ).show()

                // The location dialog is started with locate() instead of show().
                2 ->//地址
                    LocationDialog(
                        mContext, item.title, item.value, clickPosition,
                        item.isHighlighted, item.isShootLaLo,
                        WaterLevelSignHandler(listener, adapter, position, item)
                    ).locate()

                3 ->
                    NumberDialog(
                        mContext, item.title, item.value,
                        item.isHighlighted, item.isAuto,
                        WaterLevelPositionHandler(adapter, position)
                    ).show()

                4 -> {
                    LocationEditPopup(
                        mContext, item.title, item.value, item.isHighlighted,
                        WaterLevelTitleHandler(adapter, position, item)
                    ).show()
                }

                5 ->
                    SpinnerEditPopup(
                        mContext, item.title, item.value, item.isAuto, item.isHighlighted,
                        WaterLevelFlagHandler(adapter, position, item)
                    ).show()

                6 ->
                    SpeedSettingDialog(
                        mContext, item.isHighlighted, item.position2, item.position3,
                        WaterLevelValueHandler(adapter, position, item)
                    ).show()

                else ->
                    EditPopup(
                        mContext, item.title, item.value, item.isAuto, item.isHighlighted,
                        AdapterRefreshHandler(item, listener, adapter, position)
                    ).show()

            }
        }

        /**
         * Draws the right-side code watermark on the camera screen from the main settings in the
         * remote config, and hands the rendered code row to listener.
         */
        fun applyShootWater(
            mContext: Context,
            binding: ActivityShootMainBinding,
            listener: (Bitmap) -> Unit,
        ) {
            // The code is drawn only when a code type is set, the user is VIP, a file exists at
            // FileHelper.getFilePath and the config enables isOpenYouXia. Otherwise the views are
            // left as they were and listener is never called.
            val shootFile = File(FileHelper.getFilePath(mContext))
            val refreshCodeMain =
                AppSettings.getCodeType() != 0 && MyApplication.getInstance().isVip() && shootFile.exists()
            LogUtils.e("refreshCodeMain：$refreshCodeMain > ${MyApplication.getInstance().getConfigInfo().isOpenYouXia}")
            if (refreshCodeMain && MyApplication.getInstance().getConfigInfo().isOpenYouXia) {
                val youXiaShootLand: YXWaterSeting =
                    MyApplication.getInstance().getConfigInfo().mainYxwaterSeting
                // The camera path passes scaled false, so zoom and margins come straight from the
                // settings, and flagB false, so the security code is generated anew rather than
                // reused.
                setupWaterView(
                    mContext,
                    binding.includeRightWater.rightWaterCode,
                    binding.includeRightWater.rightWaterFw,
                    binding.includeRightWater.rightWaterImg,
                    binding.includeRightWater.linearSignName,
                    binding.includeRightWater.linearWater,
                    binding.includeRightWater.rightWaterSm,
                    binding.includeRightWater.rightWaterOther,
                    binding.includeRightWater.rightWaterTop1,
                    binding.includeRightWater.rightWaterTop2,
                    binding.includeRightWater.rightWaterTop3,
                    binding.includeRightWater.rightWaterTop4,
                    binding.includeRightWater.rightWaterBottom,
                    binding.includeRightWater.rightWaterBottom1,
                    binding.includeRightWater.linearRightTop,
                    youXiaShootLand,
                    false, 1f, false, false, BitmapCallbackAdapter(listener)
                )
            }
        }

        /**
         * Draws the right-side code watermark on this edit screen from the edit settings in the
         * remote config, and hands the rendered code row to callBack.
         */
        fun applyEditWaterMain2(
            mContext: Context,
            scale: Float,
            refreshCode: Boolean,
            binding: ActivityPhotoeditMain2Binding,
            refreshSign: Boolean,
            callBack: ((Bitmap) -> Unit)?,
        ) {
            val youXiaEditPhoto: YXWaterSeting =
                MyApplication.getInstance().getConfigInfo().editYxwaterSeting
            // scaled is true but f1 is 1, so zoom and margins keep their configured values.
            // refreshCode lands in flagB, where true reuses the stored waterSec, and refreshSign
            // lands in vertical, which selects the V zoom values.
            setupWaterView(
                mContext,
                binding.includeRightWater.rightWaterCode,
                binding.includeRightWater.rightWaterFw,
                binding.includeRightWater.rightWaterImg,
                binding.includeRightWater.linearSignName,
                binding.includeRightWater.linearWater,
                binding.includeRightWater.rightWaterSm,
                binding.includeRightWater.rightWaterOther,
                binding.includeRightWater.rightWaterTop1,
                binding.includeRightWater.rightWaterTop2,
                binding.includeRightWater.rightWaterTop3,
                binding.includeRightWater.rightWaterTop4,
                binding.includeRightWater.rightWaterBottom,
                binding.includeRightWater.rightWaterBottom1,
                binding.includeRightWater.linearRightTop,
                youXiaEditPhoto,
                true,
                1f,
                refreshCode,
                refreshSign,
                NullableBitmapCallback(callBack)
            )
        }


        /**
         * Draws the right-side code watermark on the other edit screen from the same edit
         * settings.
         */
        fun applyEditWaterMain(
            mContext: Context,
            scale: Float,
            refreshCode: Boolean,
            binding: ActivityPhotoeditMainBinding,
            refreshSign: Boolean,
            callback: ((Bitmap) -> Unit)?,
        ) {
            val youXiaEditPhoto: YXWaterSeting =
                MyApplication.getInstance().getConfigInfo().editYxwaterSeting
            // Same wiring as applyEditWaterMain2 on this screen's binding; the callback is wrapped
            // in BitmapCallbackForwarder rather than NullableBitmapCallback.
            setupWaterView(
                mContext,
                binding.includeRightWater.rightWaterCode,
                binding.includeRightWater.rightWaterFw,
                binding.includeRightWater.rightWaterImg,
                binding.includeRightWater.linearSignName,
                binding.includeRightWater.linearWater,
                binding.includeRightWater.rightWaterSm,
                binding.includeRightWater.rightWaterOther,
                binding.includeRightWater.rightWaterTop1,
                binding.includeRightWater.rightWaterTop2,
                binding.includeRightWater.rightWaterTop3,
                binding.includeRightWater.rightWaterTop4,
                binding.includeRightWater.rightWaterBottom,
                binding.includeRightWater.rightWaterBottom1,
                binding.includeRightWater.linearRightTop,
                youXiaEditPhoto,
                true,
                1f,
                refreshCode,
                refreshSign,
                BitmapCallbackForwarder(callback)
            )
        }

        /**
         * Chooses the anti-fake mark resource for an edited photo and stores it in
         * editPhoto.antiFakeId.
         */
        fun setWatermarkIcon(editPhoto: EditPhoto, id: Int) {
            // The photo or shoot mark is the default, by the storage's photo mode; the four listed
            // template layouts override it with their own marks.
            var idx = if (MyApplication.getInstance().getStorage().isPhotoMode()) {
                R.mipmap.mark_photo
            } else {
                R.mipmap.mark_shoot
            }
            when (id) {
                R.layout.watermark_template_107 -> idx = R.mipmap.mark_107
                R.layout.watermark_template_14 -> idx = R.mipmap.mark_14
                R.layout.watermark_template_35_1 -> idx = R.mipmap.mark_35
                R.layout.watermark_template_29 -> idx = R.mipmap.mark_29
            }

            editPhoto.antiFakeId = idx
        }

        /**
         * Styles the personal-info panel on this edit screen at the given scale without capturing
         * it.
         */
        fun applyPersonalInfoMain2(
            mContext: Context,
            binding: ActivityPhotoeditMain2Binding,
            targetShow: Boolean,
            scale: Float
        ) {
            // onlyPreview is true here, so the panel is styled but no bitmap is handed to
            // PersonalWatermark.
            updatePersonalUi(
                mContext,
                targetShow,
                binding.includePersonal.linearBg1,
                binding.includePersonal.personalIcon,
                binding.includePersonal.personalName,
                binding.includePersonal.personalTeam,
                binding.includePersonal.personalPhone,
                binding.includePersonal.personalModel,
                binding.includePersonal.linearBg2,
                binding.includePersonal.linearBg3,
                binding.includePersonal.linearBg4,
                true,
                scale
            )
        }


        /**
         * Styles the personal-info panel on the other edit screen at the given scale without
         * capturing it.
         */
        fun applyPersonalInfoMain(
            mContext: Context,
            binding: ActivityPhotoeditMainBinding,
            targetShow: Boolean,
            scale: Float
        ) {
            // As in applyPersonalInfoMain2, this is preview only and no bitmap is stored.
            updatePersonalUi(
                mContext,
                targetShow,
                binding.includePersonal.linearBg1,
                binding.includePersonal.personalIcon,
                binding.includePersonal.personalName,
                binding.includePersonal.personalTeam,
                binding.includePersonal.personalPhone,
                binding.includePersonal.personalModel,
                binding.includePersonal.linearBg2,
                binding.includePersonal.linearBg3,
                binding.includePersonal.linearBg4,
                true,
                scale
            )
        }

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
            // isLoadPic keeps its default false here, so the stored map picture is not reloaded;
            // only visibility, the heading rotation and the 85 dp map size times f1 are applied.
            bindMapLayouts(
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
        fun launchZoomPic(mContext: Context, selectImages: List<com.yalantis.ucrop.model.CutInfo>, model: BaseWaterModel) {
            // Only the first selection is used, so selectImages must not be empty.
            val localMediaList = arrayListOf<LocalMedia>()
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
            // A missing background colour is sent as an empty string.
            val brandColor = selected.bgColor ?: ""
            localMedia.mimeType = com.zenrelor.pictureold.lib.config.PictureMimeType.imageMimeType(selected.path)
            localMedia.O(1)
            localMediaList.add(localMedia)
            //获取选择数据
            model.picPosition = 0
            // Empty paths become empty strings, and the model is updated and passed to
            // WaterEditor.applyModel before the zoom screen starts.
            val path = if (TextUtils.isEmpty(localMediaList[0].cutPath)) "" else localMediaList[0].cutPath
            val strokePath = if (TextUtils.isEmpty(localMediaList[0].strokePath)) "" else localMediaList[0].strokePath
            model.icon = path
            model.strokePath = strokePath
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

        /**
         * Places a corner image inside its RelativeLayout parent by position code.
         */
        fun setAlignRule(position: Int, img: ImageView) {
            // The five rules are cleared first so the new position does not combine with the
            // previous one, and margins are fixed at 10 px on every side.
            val layoutParams = img.layoutParams as RelativeLayout.LayoutParams
            layoutParams.removeRule(RelativeLayout.ABOVE)
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)

            layoutParams.setMargins(10, 10, 10, 10)

            // 0 puts the image above R.id.img_water; position 1 and any value not listed add no
            // rule, leaving the image at the parent's top-left.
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
            // The whole countdown block shows only when item.isC is set; when it is not, the inner
            // views keep their last content.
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
                // Today is formatted and parsed back with the same pattern, so both sides drop the
                // same fields before the difference is taken in whole epoch days. A deadline three
                // days ahead gives diffDays 3.
                val endMillis = DateUtils.parseDateToMillis(item.value, timeFormat)  // 目标时间戳
                val todayMillis = DateUtils.parseDateToMillis(DateUtils.getDateToString(System.currentTimeMillis(), timeFormat), timeFormat) // 当前时间戳
                val diffDays = (endMillis / 1000 / 3600 / 24) - (todayMillis / 1000 / 3600 / 24)

                // 动态调整标题字号
                val measureTitle = TitleUtils.measureTitle(title)
                // Half the measured title width, rounded up: 9 gives 5 and 9 sp, 11 or 12 give 6
                // and 8 sp, and any other result 11 sp.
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

                // A zero difference switches the counter to font 1; its text is then 今天 rather
                // than a number.
                if (diffDays.toInt() == 0){
                    tvCountDown.setFont(1)
                }

                when {
                    // Future days: orange count with the unit shown. Past days: green absolute
                    // count with the unit, and the hint changes to 开始日期. Same day: 今天 in orange
                    // with no unit.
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
            // Fill styles one to four and stroke styles one and two come from
            // WatermarkUtils.helper; they decide both the icon variant and the background applied
            // below.
            val isTypeOne = helper.isFillStyleOne() || helper.isFillStyleThree()
            val isTypeTwo = helper.isFillStyleTwo() || helper.isFillStyleFour()
            val isTypeThree = helper.isStrokeStyleOne() || helper.isStrokeStyleTwo()

            // 逻辑一：设置 RelativeLayout 的可见性
            val setRlVisible = type == "打卡标题" && flag
            setRl.visibility = if (setRlVisible) View.VISIBLE else View.GONE

            // 逻辑二：设置 TextView 和 ImageView 的可见性及图片资源
            val isShowImage = title == "打卡" || title == "万能"
            // Titles 打卡 and 万能 show as an image in place of text; every other title shows as text
            // at 18 times f1 in #111111.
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
            // With preference 14 on and isQ false, the fill-style icon is used for every title.
            // Otherwise 打卡 gets the fill-style icon and any other title wn_img.
            img.setImageResource(
                if (PrefsStore.getInstance(MyApplication.getContext()).getBoolean(14)) {
                    if (!isQ) randomImg else (if (title == "打卡") randomImg else R.mipmap.wn_img)
                } else {
                    if (title == "打卡") randomImg else R.mipmap.wn_img
                }
            )

            // 逻辑五：设置背景样式
            when{
                // Neither branch resets the background, so when no style matches setRl keeps what
                // it had; if fill and stroke flags both hold, both are applied in this order.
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
            // A null model leaves both views untouched.
            model?.apply {
                val isShow = icon.isNotEmpty() && isShowPic
                if (!isShow) {
                    // 隐藏逻辑
                    imgBrand.visibility = View.GONE
                    brandImg.visibility = View.GONE
                    // The early return also skips the margins at the end.
                    return
                }

                val isIdHidden = WatermarkUtils.helper.isIdHidden(id)
                // A hidden id only hides imgBrand; brandImg keeps its current visibility and
                // image.
                if (isIdHidden) {
                    imgBrand.visibility = View.GONE
                } else {
                    when {
                        picPosition == 0 -> {
                            // 处理 Base64 图片
                            val bmp = ViewBitmapUtil.helper.decodeBase64(icon)
                            // trans is a fraction, so 0.4 gives alpha 102.
                            val alpha = (255 * trans).toInt()
                            brandImg.setImageBitmap(ViewBitmapUtil.helper.applyAlpha(bmp, alpha))
                            model.let { RoundCornerHelper.setRoundedCorners(brandImg, it.isRound) }
                        }

                        else -> {
                            // 处理其他图片逻辑
                            instance.setBrandViewDoTu(model, imgBrand)
                        }
                    }

                    // 统一设置可见性
                    brandImg.visibility = if (picPosition == 0) View.VISIBLE else View.GONE
                    imgBrand.visibility = if (picPosition == 0) View.GONE else View.VISIBLE
                }
                // Margins of 5 on top, left and right, scaled by f1, are set on brandImg whenever
                // the image is shown, whichever slot it uses.
                WatermarkUtils.helper.applyMargins(brandImg, f1, top = 5f, left = 5f, right = 5f)
                LogUtils.e("设置边距：$f1")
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
                    // Sizes in dp before scaling: map box 85×85, light 50×50, location pin 18×29;
                    // both icons get a -5 bottom margin.
                    scaleView(mapRl, f1, 85, 85)
                    applyMargins(mapLight, f1, false, bottom = -5f)
                    applyMargins(mapLocation, f1, false, bottom = -5f)
                    scaleView(mapLight, f1, 50, 50)
                    scaleView(mapLocation, f1, 18, 29)
                }
            }
        }


        /**
         * Lays out the right-side code watermark: margins and zoom come from config, then either
         * styled text or a loaded image is shown, and setSecurityCodeWatermark renders the code
         * row and passes the captured bitmap to listener.
         */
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

            // f1 enters only when scaled is set, so a horizontal zoom of 1.2 with f1 0.5 gives
            // 0.6.
            if (scaled) {
                dw *= f1
                da *= f1
            }

            var dx = config.getMarginHorizontal()
            var dy = config.getMarginVertical()

            // Margins are truncated after scaling, so 15 with f1 0.5 becomes 7.
            if (scaled) {
                dx = (dx * f1).toInt()
                dy = (dy * f1).toInt()
            }

            WatermarkUtils3.helper.setViewMargins(linear, true, dx, dy, dx, dy)
            LogUtils.e("间距：$dx" + " > " + "$dy" + " > " + "$dw" + " > " + "$da")

            linear.visibility = View.VISIBLE
            // When mismatch is true the text views are styled and the image hidden; when false the
            // image is loaded and shown instead.
            val mismatch = WatermarkUtils3.helper.mismatchesAnyWatermarkText(config.waterId, config.waterText)

            waterImg.visibility = if (!mismatch) View.VISIBLE else View.GONE
            WatermarkUtils3.helper.setTextVisibility(config.waterId, mismatch, linearRightTop, custom, custom5, custom6)
            if (mismatch) {
                // On the text path the code row is rendered at once, right after styling.
                WatermarkUtils3.helper.applyWatermarkStyle(mContext, config.waterId, config.waterText, custom, custom1, custom2, custom3, custom4, custom5, custom6)
                instance.setSecurityCodeWatermark(fwTv, fwImg, waterImg, linearFw, linear, sm, config, scaled, f1, flagB, vertical) { bitmap ->
                    listener(bitmap)
                }
            } else {
                // 水印图片加载完成后再应用水印标志
                WatermarkUtils3.helper.loadWatermarkImage(mContext, config.waterPath, waterImg, dw) {
                    // On the image path listener is reached only through loadWatermarkImage's
                    // completion block, after dw has been handed to it.
                    instance.setSecurityCodeWatermark(fwTv, fwImg, waterImg, linearFw, linear, sm, config, scaled, f1, flagB, vertical, listener)
                }
            }

        }



        /**
         * The companion itself, so Java and Kotlin callers reach every member through it.
         */
        @JvmField val instance = this

        /**
         * Shows the map part of a watermark: the map card follows isMap, the made-map card
         * isNewMap, and liMap hides when neither shows nor the QR code is on. The QR slots
         * follow qrCodeType as on the map settings screen (1 the first, 0 the second, 2 both),
         * none unless isQrCode. The heading light and the stored map image follow the saved map
         * setting.
         */
        private fun bindMapLayouts(
            model: BaseWaterModel,
            liMap: LinearLayout,
            linearMapJr: LinearLayout,
            rlSetting1: RelativeLayout,
            liSetting2: LinearLayout,
            mapRl: RelativeLayout,
            mapLight: ImageView,
            mapImg: ImageView,
            linearMapMk: LinearLayout,
            linearQrcodeMake: LinearLayout,
            linearQrcodeMake1: LinearLayout,
            rlMakeMap: RelativeLayout,
            linearQrcodeMakeImg: ImageView,
            mapClick: ImageView,
            f1: Float = 1f,
            isLoadPic: Boolean = false
        ) {
            linearMapJr.visibility = if (model.isMap) View.VISIBLE else View.GONE
            linearMapMk.visibility = if (model.isNewMap) View.VISIBLE else View.GONE
            // rlMakeMap and the QR make views copy visibilities set on the line before, so each
            // copy must stay after its source.
            rlMakeMap.visibility = linearMapMk.visibility
            liMap.visibility = if (model.isMap || model.isNewMap || model.isQrCode) View.VISIBLE else View.GONE
            val showFirst = model.isQrCode && (model.qrCodeType == 1 || model.qrCodeType == 2)
            val showSecond = model.isQrCode && (model.qrCodeType == 0 || model.qrCodeType == 2)
            rlSetting1.visibility = if (showFirst) View.VISIBLE else View.GONE
            linearQrcodeMake.visibility = rlSetting1.visibility
            liSetting2.visibility = if (showSecond) View.VISIBLE else View.GONE
            linearQrcodeMake1.visibility = liSetting2.visibility
            linearQrcodeMakeImg.visibility = if (showFirst || showSecond) View.VISIBLE else View.GONE
            val mapSetting = MyApplication.getInstance().storage.mapSetting
            // Without a saved map setting, the heading light shows by default.
            val azimuth = mapSetting?.mapAzimuth ?: true
            mapLight.visibility = if (azimuth) View.VISIBLE else View.GONE
            if (azimuth) mapLight.rotation = AppSettings.parseFwValue(model.getChooseFw())
            // The stored map picture is decoded only with isLoadPic and a non-empty base64 string,
            // and goes into both mapImg and mapClick.
            if (isLoadPic && mapSetting != null && mapSetting.mapBase64.isNotEmpty()) {
                val bitmap = ViewBitmapUtil.processor.decodeBase64(mapSetting.mapBase64)
                mapImg.setImageBitmap(bitmap)
                mapClick.setImageBitmap(bitmap)
            }
            // mapRl is resized to 85 dp square times f1 on every call.
            resizeViews(85f, 85f, f1, mapRl)
        }

        // The names other screens call these helpers by.
        fun applyBrand(model: BaseWaterModel?, imgBrand: ImageView, brandImg: ImageView, f1: Float) = updateBrandImage(model, imgBrand, brandImg, f1)
        fun applyImage(img: ImageView, model: BaseWaterModel) = bindImage(img, model)
        fun loadImage(img: ImageView, model: BaseWaterModel) = bindImage(img, model)
        fun applyItemEdit(list: ArrayList<Water_Level_Model>, model: BaseWaterModel, title: String, t1: Int, s1: String, s2: String, b: Boolean, weatherInfo: WeatherInfo?, listener: () -> Unit) = updateWaterLevels(list, model, title, t1, s1, s2, b, weatherInfo, listener)
        fun applyPersonalLayout(mContext: Context, binding: ActivityPhotoeditMain2Binding, targetShow: Boolean, scale: Float) = applyPersonalInfoMain2(mContext, binding, targetShow, scale)
        fun applyStyleTransparency(templateType: Int, waterOpacity: Float, seekBar: TextSeekBar) = adjustSeekBarValue(templateType, waterOpacity, seekBar)
        /**
         * bindItemClick, bindTitleItem and setItemStyle all style the weather tag at size 1.
         */
        fun bindItemClick(data: BaseWaterModel, showWaterType: Boolean, helper: BaseViewHolder) = bindWeatherStyle(data, showWaterType, helper, 1f)
        fun bindTitleItem(data: BaseWaterModel, showWaterType: Boolean, helper: BaseViewHolder) = bindWeatherStyle(data, showWaterType, helper, 1f)
        fun setItemStyle(data: BaseWaterModel, showWaterType: Boolean, helper: BaseViewHolder) = bindWeatherStyle(data, showWaterType, helper, 1f)
        fun fitPreview(weatherLL: LinearLayout, scrollView: ScrollView) = addScrollLayoutListener(weatherLL, scrollView)
        fun getIconBitmap(mContext: Context, icon: String) = loadIconBitmap(mContext, icon)
        fun getTransparencyIndex(value: Int) = clampPercent(value)
        fun onImagesSelected(mContext: Context, selectImages: List<com.yalantis.ucrop.model.CutInfo>, model: BaseWaterModel) = launchZoomPic(mContext, selectImages, model)
        fun setEditControlsHidden(isScaled: Boolean, scaleImg: ImageView, waterImage: ImageView, waterLayout: RelativeLayout, deleteImg: ImageView, vipImg: ImageView) = applyWatermarkScale(isScaled, scaleImg, waterImage, waterLayout, deleteImg, vipImg)
        fun showEditDialog(mActivity: BaseActivity<*>, model: BaseWaterModel, item: Water_Level_Model, title: String, dateIndex: String, itemType: Int, isHoliday: Boolean, lola: String, holidayGuanlianItem: Int, listener: (Int, String, String, Boolean, WeatherInfo?, String?) -> Unit) = onItemClicked(mActivity, model, item, title, dateIndex, itemType, isHoliday, lola, holidayGuanlianItem, listener)
        fun showItemDialog(mContext: AppCompatActivity, position: Int, itemType: Int, item: Water_Level_Model, adapter: WaterLevelAdapter, weatherIndex: String = "", selectIndex: Int = 0, listener: (String, Boolean) -> Unit) = showWaterItem(mContext, position, itemType, item, adapter, weatherIndex, selectIndex, listener)
        fun showRightWater(mContext: Context, scale: Float, refreshCode: Boolean, binding: ActivityPhotoeditMain2Binding, refreshSign: Boolean, callBack: ((Bitmap) -> Unit)?) = applyEditWaterMain2(mContext, scale, refreshCode, binding, refreshSign, callBack)
        fun submitJson(mActivity: BaseActivity<*>, model: BaseWaterModel, cont: String, json: String, listener: () -> Unit) = uploadWaterModel(mActivity, model, cont, json, listener)
        fun updateMapView(model: BaseWaterModel, view: View) = bindMapViews(model, view)

    // Styles the map, title, brand, date, time and weather parts of a water card.
        fun applyMapLayout(mContext: Context, binding: LayoutIncludeJrMapBinding, scale: Float) {
            // Two separate scales: the map views use mapSize times scale and the QR views
            // qrCodeInfo.size times scale; each falls back to scale alone when its setting is
            // missing. mapSize 1.2 at scale 0.5 gives 0.6.
            val mapSetting = PrefsStore.getInstance(mContext).mapSetting
            val mapScale = if (mapSetting != null) mapSetting.mapSize * scale else scale
            scaleMapViews(binding, mapScale)

            val qrCodeInfo = PrefsStore.getInstance(mContext).qrCodeInfo
            val qrScale = if (qrCodeInfo != null) qrCodeInfo.size * scale else scale
            val helper = AppSettings.WatermarkOptions
            helper.setScaledSize(binding.rlSetting1, qrScale, 60, 75)
            helper.setScaledSize(binding.mapQrcode1, qrScale, 52, 52)
            helper.setScaledSize(binding.mapQrcode2, qrScale, 45, 45)
            val logoPadding = SizeUtils.dp2px(qrScale * 2f)
            binding.mapQrcode2.setPadding(logoPadding, logoPadding, logoPadding, logoPadding)
            helper.setScaledSize(binding.mapQrcode3, qrScale, 58, 16)
            helper.setScaledSize(binding.mapLogo, qrScale, 35, 15)
            helper.applyScaledMargins(binding.mapQrcode1, qrScale, false, 4f)
            helper.applyScaledMargins(binding.mapQrcode3, qrScale, false, 3f)
            // mapRl is sized by the map scale in scaleMapViews but gets its background, margin and
            // padding from the QR scale here.
            binding.mapRl.background = helper.createDefaultBackground(qrScale)
            helper.applyScaledMargins(binding.mapRl, qrScale, false, 0f, 0f, 5f)
            helper.applyScaledMargins(binding.liSetting2, qrScale, false, 0f, 0f, 5f)
            binding.mapImg.setCornerRadius(10f * qrScale)
            // This padding is qrScale times 8 in raw pixels, while logoPadding above goes through
            // dp2px.
            val padding8 = (qrScale * 8f).toInt()
            binding.mapRl.setPadding(padding8, padding8, padding8, padding8)
        }

        /**
         * Shows the quick remark as a rounded tag, with text colour chosen for contrast against
         * its background colour.
         */
        fun renderQuickRemark(colorText: TextView, data: BaseWaterModel) {
            val fontColor: String
            // quickRemarkColor must be #RRGGBB. CC is inserted after the hash, giving an 80%
            // opaque background, and the text is black on white and white on any other colour.
            val bgColor = StringBuffer(data.quickRemarkColor)
            fontColor = if (data.quickRemarkColor == "#FFFFFF") {
                "#000000"
            } else {
                "#FFFFFF"
            }
            bgColor.insert(1, "CC")
            val helper = AppSettings.WatermarkOptions
            colorText.background = helper.createRoundedBackground(bgColor.toString(), 2f, 2f, 2f, 2f)
            colorText.text = data.quickRemarks
            // The text is set even when the tag is hidden; the tag shows only when the remark is
            // non-empty and isQuickRemarks is on.
            colorText.visibility = if (data.quickRemarks.isNotEmpty() && data.isQuickRemarks) View.VISIBLE else View.GONE
            colorText.setTextColor(Color.parseColor(fontColor))
        }

        /**
         * Styles the time title bar of the template 11 family by the current style.
         */
        fun styleTitleBar(view: View, size: Float) {
            val mBaseLayout = view.findViewById<LinearLayout>(R.id.linear_11_title_bg)
            val mSetRl = view.findViewById<RelativeLayout>(R.id.set_rl)
            val mSetIg = view.findViewById<ImageView>(R.id.set_img)
            val time = view.findViewById<TextView>(R.id.time)
            val commonPadding = SizeUtils.dp2px(3f * size)
            val mHeight = 4f * size
            val leftPadding = SizeUtils.dp2px(mHeight)
            val rightPadding = SizeUtils.dp2px(mHeight)
            var bottomMarginDp = 6f
            val helper = AppSettings.WatermarkOptions
            // Styles 3, 6, 10 and 8 are checked in that order and only the first match applies;
            // style 3 also tightens the bottom margin from 6 to 3 dp.
            if (helper.isStyle3()) {
                helper.applyOverlay(mBaseLayout, size)
                bottomMarginDp = 3f
            } else if (helper.isStyle6()) {
                mBaseLayout.setBackgroundResource(R.mipmap.water_11_6_bg)
                applyScale(mBaseLayout, size)
            } else if (helper.isStyle10()) {
                mBaseLayout.setBackgroundResource(R.mipmap.img_sy_11_10_time_bg)
                applyScale(mBaseLayout, size)
            } else if (helper.isStyle8()) {
                mBaseLayout.setBackgroundResource(R.mipmap.water_11_8_bg)
                applyScale(mBaseLayout, size)
            }
            if (helper.isStyle10()) {
                val baseTime = 20f
                // Time text is never shrunk: at size 0.8 it stays 25 sp (20 for style 10), and at
                // 1.5 it becomes 37.5.
                if (size <= 1) {
                    time.textSize = baseTime
                } else {
                    time.textSize = baseTime * size
                }
            } else {
                val baseTime = 25f
                if (size <= 1) {
                    time.textSize = baseTime
                } else {
                    time.textSize = baseTime * size
                }
            }
            mBaseLayout.setPadding(leftPadding, 0, rightPadding, 0)
            mSetRl.setPadding(commonPadding, 0, commonPadding, 0)
            helper.applyScaledMargins(mSetRl, size, false, 4f, 4f, 0f, bottomMarginDp)
            // The set image is 28×14 dp times size.
            setImageSize(mSetIg, 28f * size, 14f * size)
        }

        /**
         * Styles the brand version of the template 11 title bar and tints its brand backdrop.
         */
        fun styleBrandLayout(view: View, size: Float, brandColor: String) {
            val mBaseLayout = view.findViewById<LinearLayout>(R.id.linear_11_title_bg)
            val mImgLogoRound = view.findViewById<RoundedImageView>(R.id.image_view)
            val mSetRl = view.findViewById<RelativeLayout>(R.id.set_rl)
            val mSetIg = view.findViewById<ImageView>(R.id.set_img)
            val ivSetBrand = view.findViewById<ImageView>(R.id.setting_water_brand)
            val time = view.findViewById<TextView>(R.id.time)
            val padding5 = SizeUtils.dp2px(4f * size)
            val padding3 = SizeUtils.dp2px(3f * size)
            var imageBg = R.mipmap.water_11_5_brand_bg
            var brandWidth = 75
            var brandHeight = 45
            val helper = AppSettings.WatermarkOptions
            // Styles 5, 7 and 9 are checked in that order; 7 and 9 swap the brand backdrop, and 9
            // also narrows it from 75×45 to 72×42 dp before scaling.
            if (helper.isStyle5()) {
                helper.applyOverlay(mBaseLayout, size)
            } else if (helper.isStyle7()) {
                applyScale(mBaseLayout, size)
                mBaseLayout.setBackgroundResource(R.mipmap.water_11_7_bg)
                imageBg = R.mipmap.water_11_7_brand_bg
            } else if (helper.isStyle9()) {
                brandWidth = 72
                brandHeight = 42
                applyScale(mBaseLayout, size)
                mBaseLayout.setBackgroundResource(R.mipmap.water_11_9_bg)
                imageBg = R.mipmap.water_11_9_brand_bg
            }
            // As in styleTitleBar, the time text only grows: 28.5 sp up to size 1, 28.5 times size
            // above.
            if (size <= 1) {
                time.textSize = 28.5f
            } else {
                time.textSize = 28.5f * size
            }
            ivSetBrand.setImageResource(imageBg)
            // An empty brandColor keeps the image's own colours; any other value must parse with
            // Color.parseColor.
            if (!TextUtils.isEmpty(brandColor)) ivSetBrand.setColorFilter(Color.parseColor(brandColor))
            mBaseLayout.setPadding(padding5, 0, 0, 0)
            mSetRl.setPadding(padding3, 0, padding3, 0)
            helper.applyScaledMargins(mImgLogoRound, size, false, 0f, 0f, 8f)
            helper.applyScaledMargins(mSetRl, size, false, 3f, 3f)
            helper.applyScaledMargins(time, size, false, 0f, 0f, 5f, 0f)
            setImageSize(mSetIg, 30f * size, 15f * size)
            setImageSize(ivSetBrand, brandWidth * size, brandHeight * size)

        }


        /**
         * Draws a date as ten digit and separator images, one per character, sized and tinted
         * together.
         */
        fun bindDateViews(mView: View, time: String, size: Float, color: String) {
            val tvD1 = mView.findViewById<ImageView>(R.id.item_13_2_date1)
            val tvD2 = mView.findViewById<ImageView>(R.id.item_13_2_date2)
            val tvD3 = mView.findViewById<ImageView>(R.id.item_13_2_date3)
            val tvD4 = mView.findViewById<ImageView>(R.id.item_13_2_date4)
            val tvD5 = mView.findViewById<ImageView>(R.id.item_13_2_date5)

            val tvD6 = mView.findViewById<ImageView>(R.id.item_13_2_date6)
            val tvD7 = mView.findViewById<ImageView>(R.id.item_13_2_date7)
            val tvD8 = mView.findViewById<ImageView>(R.id.item_13_2_date8)
            val tvD9 = mView.findViewById<ImageView>(R.id.item_13_2_date9)
            val tvD10 = mView.findViewById<ImageView>(R.id.item_13_2_date10)

            // Expects exactly ten characters with digits at positions 0 to 3, 5 to 6 and 8 to 9;
            // positions 4 and 7 are the separators drawn by tvD5 and tvD8 and are not read. Any
            // other length leaves the views untouched, and a non-digit in a digit position throws
            // NumberFormatException.
            if (time.isNotEmpty() && time.length == 10) {
                val y1 = Integer.parseInt(time.subSequence(0, 1).toString())
                val y2 = Integer.parseInt(time.subSequence(1, 2).toString())
                val y3 = Integer.parseInt(time.subSequence(2, 3).toString())
                val y4 = Integer.parseInt(time.subSequence(3, 4).toString())

                // dateIcons is indexed by digit value, so it needs ten entries.
                val dateIcons = DataUtils.TextFormatter.dateDigitIcons()

                tvD1.setImageResource(dateIcons[y1])
                tvD2.setImageResource(dateIcons[y2])
                tvD3.setImageResource(dateIcons[y3])
                tvD4.setImageResource(dateIcons[y4])

                val m1 = Integer.parseInt(time.subSequence(5, 6).toString())
                val m2 = Integer.parseInt(time.subSequence(6, 7).toString())

                tvD6.setImageResource(dateIcons[m1])
                tvD7.setImageResource(dateIcons[m2])

                val d1 = Integer.parseInt(time.subSequence(8, 9).toString())
                val d2 = Integer.parseInt(time.subSequence(9, 10).toString())

                tvD9.setImageResource(dateIcons[d1])
                tvD10.setImageResource(dateIcons[d2])

                // A month starting with 1 pulls the first separator in by 1.5; a day starting with
                // 1 sets the second separator's last offset to -3.5 instead of -1.5.
                if (m1 == 1) {
                    val margin = -1.5f
                    AppSettings.WatermarkOptions.applyOffset(tvD5, 0f, 0f, 0f, margin)
                } else {
                    AppSettings.WatermarkOptions.applyOffset(tvD5)
                }

                val de = -3.5f
                val de1 = -1.5f
                if (d1 == 1) {
                    AppSettings.WatermarkOptions.applyOffset(tvD8, 0f, 0f, de1, de)
                } else {
                    AppSettings.WatermarkOptions.applyOffset(tvD8, 0f, 0f, de1, de1)
                }
                val viewsDay = arrayOf(tvD1, tvD2, tvD3, tvD4, tvD5, tvD6, tvD7, tvD8, tvD9, tvD10)
                // All ten images get the same 9.2×14.4 size scaled by size.
                AppSettings.WatermarkOptions.setDigitSize(size, 9.2f, 14.4f, *viewsDay)

                // White text maps the digits to fully transparent #00000000, and any other colour
                // to white.
                AppSettings.WatermarkOptions.setViewsColor(if (color == "#FFFFFF") "#00000000" else "#FFFFFF", tvD1, tvD2, tvD3, tvD4, tvD5, tvD6, tvD7, tvD8, tvD9, tvD10)

            }
        }

        /**
         * Draws a time as four digit images around one separator image.
         */
        fun bindTimeViews(mView: View, time: String, size: Float) {
            val tvT1 = mView.findViewById<ImageView>(R.id.item_13_2_tim1)
            val tvT2 = mView.findViewById<ImageView>(R.id.item_13_2_tim2)
            val tvT3 = mView.findViewById<ImageView>(R.id.item_13_2_tim3)
            val tvT4 = mView.findViewById<ImageView>(R.id.item_13_2_tim4)
            val tvT5 = mView.findViewById<ImageView>(R.id.item_13_2_tim5)
            // Expects five characters with digits at 0, 1, 3 and 4; position 2 is the separator
            // image tvT3 and is not read. Each digit position has its own icon set.
            if (time.isNotEmpty() && time.length == 5) {
                val t1 = Integer.parseInt(time.subSequence(0, 1).toString())
                val t2 = Integer.parseInt(time.subSequence(1, 2).toString())
                val t4 = Integer.parseInt(time.subSequence(3, 4).toString())
                val t5 = Integer.parseInt(time.subSequence(4, 5).toString())
                val timeFormatter = DataUtils.TextFormatter
                tvT1.setImageResource(timeFormatter.hourTensIcons()[t1])
                tvT2.setImageResource(timeFormatter.hourOnesIcons()[t2])
                tvT4.setImageResource(timeFormatter.minuteTensIcons()[t4])
                tvT5.setImageResource(timeFormatter.minuteOnesIcons()[t5])
                val views = arrayOf(tvT1, tvT2, tvT4, tvT5)

                AppSettings.WatermarkOptions.setDigitSize(size, 19f, 31f, *views)
                val views1 = arrayOf(tvT3)
                AppSettings.WatermarkOptions.setDigitSize(size, 6f, 14.5f, *views1)
                // Every digit 1 is then resized to the narrower 13.5×30, replacing the 19×31 set
                // above.
                if (t1 == 1) {
                    AppSettings.WatermarkOptions.setDigitSize(size, 13.5f, 30f, tvT1)
                }
                if (t2 == 1) {
                    AppSettings.WatermarkOptions.setDigitSize(size, 13.5f, 30f, tvT2)
                }
                if (t4 == 1) {
                    AppSettings.WatermarkOptions.setDigitSize(size, 13.5f, 30f, tvT4)
                }
                if (t5 == 1) {
                    AppSettings.WatermarkOptions.setDigitSize(size, 13.5f, 30f, tvT5)
                }

            }
        }

        /**
         * Shows the weather style tag on a list item when both switches allow it.
         */
        fun bindWeatherStyle(data: BaseWaterModel, showWaterType: Boolean, helper: BaseViewHolder, size: Float) {
            // Nothing changes unless showWaterType and data.isWeatherStyle are both true, so a tag
            // shown earlier stays as it was when either is off.
            val showWeatherStyle = showWaterType && data.isWeatherStyle
            if (showWeatherStyle) {
                val wSSeting2 = helper.getView<TextView>(R.id.weather_style)
                wSSeting2.visibility = if (showWeatherStyle) View.VISIBLE
                else View.GONE
                // Text size follows data.size times size, while the height below uses data.size
                // alone: 18 dp times data.size.
                FontProvider.styleTextColorSize( data.size * size, "#FFFFFF", wSSeting2)
                if (showWeatherStyle) {
                    wSSeting2.text = data.weatherStyle
                    // weatherStyleIndex indexes the icon list directly and must be in range.
                    wSSeting2.setBackgroundResource(
                        DataUtils.TextFormatter.weatherStyleIcons()[data.weatherStyleIndex]
                    )
                    FontProvider.applyFont(1, wSSeting2)
                    val layoutParams = wSSeting2.layoutParams
                    layoutParams.height = SizeUtils.dp2px(data.size * 18)
                    wSSeting2.layoutParams = layoutParams
                }
            }
        }

        /**
         * Widens letter spacing as the digit 1 occurs more often in time.
         */
        fun applyLetterSpacing(tvTime: TextView, time: String) {
            // The 1s are counted by the length lost when removing them, so 11:15 has three and
            // gets 0.085; none, or five and more, give 0.04.
            val occurrenceCount = time.length - time.replace("1", "").length
            val letterSpacing = when (occurrenceCount) {
                1 -> 0.055f
                2 -> 0.07f
                3 -> 0.085f
                4 -> 0.1f
                else -> 0.04f
            }
            tvTime.letterSpacing = letterSpacing
        }

        fun applyMakeMapLayout(size: Float, binding: LayoutIncludeMkMapBinding) {
            // Sizes in dp before scaling: outer box 70×90, map 70×70, both padded 2 dp times size.
            val qrScale = size * 1f
            val helper = AppSettings.WatermarkOptions
            helper.setScaledSize(binding.linearQrcodeMake, qrScale, 70, 90)
            helper.setScaledSize(binding.rlMakeMap, qrScale, 70, 70)
            val padding = SizeUtils.dp2px(2f * qrScale)
            binding.linearQrcodeMake.setPadding(padding, padding, padding, padding)
            binding.rlMakeMap.setPadding(padding, padding, padding, padding)
        }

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
                // Types 0, 3, 4, 5 and 8 write a picked time into the field they belong to: 0 and
                // 3 the shoot time, 4 the date, 5 the time, 8 the end time.
                0, 3, 4, 5, 8 -> for (waterLevelModel in list) {
                    val hour = waterLevelModel.title == "拍摄时间" && (t1 == 3 || t1 == 0)
                    val day = waterLevelModel.title == "日期" && t1 == 4
                    val time = waterLevelModel.title == "时间" && t1 == 5
                    val time2 = waterLevelModel.title == "结束时间" && t1 == 8
                    // For preset templates, type 0 also sets the shoot time's highlight flag to b;
                    // other types leave highlighting alone.
                    val day2 =
                        (AppSettings.helper.isPresetTemplate() || AppSettings.helper
                            .isPresetTemplateFor()) && waterLevelModel.title == "拍摄时间" && t1 == 0
                    if (hour || day || time || time2) {
                        waterLevelModel.isAuto = true
                        // The end time (type 8) is stored exactly as given. The other time fields
                        // lose a leading application SIGN. Every matched
                        // field is marked auto.
                        waterLevelModel.value =
                            if (time2) s1 else s1.removePrefix(MyApplication.init().SIGN)
                        // Shoot time and date mark the model's date as custom and the time field
                        // its time; the end time marks neither.
                        if (hour || day) {
                            model.clockCustomDate = true
                        }
                        if (time) {
                            model.clockCustomTime = true
                        }
                    }
                    if (day2) {
                        waterLevelModel.isHighlighted =
                            b
                    }
                }


                // Type 1 writes s1 into every field whose title equals title, marks it as manual
                // and sets its highlight to b.
                1 -> for (waterLevelModel in list) {
                    if (waterLevelModel.title == title) {
                        waterLevelModel.value = s1
                        waterLevelModel.isAuto = false
                        waterLevelModel.isHighlighted = b
                    }
                }


                // Type 2 sets the countdown field's value.
                2 -> for (waterLevelModel in list) {
                    if (waterLevelModel.title == "竣工倒计时") {
                        waterLevelModel.value = s1
                    }
                }


                6 -> {
                    // Joins weather info and temperature with a space, as in 晴 25℃; with a null
                    // weatherInfo each part becomes the text null.
                    val string = "${weatherInfo?.info} ${weatherInfo?.temperature}"
                    for (waterLevelModel in list) {
                        if (waterLevelModel.title == "天气") {
                            // Models 19 and 15 show ℃ as °, 23 shows temperature and wind
                            // direction, and 81 shows info, wind direction and temperature.
                            if (model is Water_19_Model || model is Water_15_Model) {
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
                    // s1 picks the title by number, 0, 1 or 2, and s2 is the new value. s1 is
                    // parsed only for fields carrying one of the three titles, and a non-numeric
                    // s1 then throws NumberFormatException.
                    if (waterLevelModel.title == "抗疫标题" && s1.toInt() == 0
                        || waterLevelModel.title == "分类管理" && s1.toInt() == 1
                        || waterLevelModel.title == "时间标题" && s1.toInt() == 2
                    ) {
                        waterLevelModel.value = s2
                    }
                }
            }
            // listener runs after every call, including unknown types that change nothing.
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
            // When not logged in, the sign-in page opens and nothing is uploaded.
            if (MyApplication.init().isLogin()) {
                mActivity.showLoadingDialog()
                // HTML escaping is off, so characters such as <, >, & and = stay literal in the
                // model JSON instead of becoming unicode escapes.
                val gson = GsonBuilder().disableHtmlEscaping().create()
                // Dots in the id become underscores, so 11.5 is sent as 11_5, and an empty time
                // falls back to the model's date.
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
            // date is parsed with pattern, and the weekday name comes from DateUtils.dateToWeek.
            val week = Date(DateUtils.string2Millis(date, pattern))

            return DateUtils.dateToWeek(week)

        }

        fun bindPersonalInfo(
            mActivity: AppCompatActivity,
            binding: ActivityShootMainBinding,
            include: Boolean
        ) {
            // Shadows the outer binding with its personal-info include. onlyPreview stays false
            // and scale 1, so the panel is also captured into PersonalWatermark.
            val binding = binding.includePersonal
            updatePersonalUi(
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
            binding.linearRecognize.visibility = if (include) View.VISIBLE else View.GONE
            // The background is cleared on every call, whether the panel is shown or not.
            binding.linearRecognize.setBackgroundResource(0)
            // Turning the panel off sends false with no bitmap to BitmapDispatcher.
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

            // The panel is captured and dispatched even when no recognition info is saved.
            val bitmap = ViewBitmapUtil.processor.captureView(binding.linearRecognize)
            BitmapDispatcher.dispatchBitmap(true, bitmap)
        }

        fun wrapText(value: String, maxWidth: Int): String {
            // Splits into at most three lines of maxWidth characters, the third holding the whole
            // rest: 25 characters at width 10 become 10, 10 and 5; 35 characters become 10, 10 and
            // 15.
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
            // Starts hidden, so a missing path or a closing activity leaves nothing shown.
            img.visibility = View.GONE // 默认隐藏水印图片视图
            val path =
                AppSettings.helper.getTemplateImagePath(model, true)
            // Glide.with rejects a destroyed activity, so the load is skipped once the activity is
            // finishing or destroyed.
            if (mActivity.isFinishing || mActivity.isDestroyed) return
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

            // isLoadPic is true here, unlike applyMapLayout, so the stored map picture is drawn
            // into mapImg and mapClick; f1 stays 1.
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
                // resetScroll runs.
                waterLayout.post {
                    resetScroll(waterLayout)
                }
            }

            // Non-VIP users get a 40 offset on the watermark image, a 5 offset on the delete
            // button and a visible VIP badge; VIP users get 0 offsets and no badge.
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
            // Ids 58 and 58.1 choose between two marks by comparing option text 27 with a fixed
            // label; the other listed ids map to fixed marks.
            LogUtils.e("懒得看：" + MyApplication.init().storage.isPhotoMark())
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
                // Template layouts are checked after waterId, so a template match wins over an id
                // match.
                R.layout.watermark_template_107 -> watermarkResId = R.mipmap.mark_107
                R.layout.watermark_template_35_1 -> watermarkResId = R.mipmap.mark_35
                R.layout.watermark_template_14 -> watermarkResId = R.mipmap.mark_14
                R.layout.watermark_template_29 -> watermarkResId = R.mipmap.mark_29
            }

            // 从资源文件中加载Bitmap
            var decodeResource = BitmapFactory.decodeResource(mContext.resources, watermarkResId)

            // 根据 watermarkResId 判断是否需要处理
            decodeResource = when (watermarkResId) {
                // Only the two default marks get the 12-pixel border; addPadding recycles the
                // decoded source and returns a new bitmap.
                R.mipmap.mark_shoot, R.mipmap.mark_photo -> {
                    addPadding(decodeResource)  // 如果水印资源是 shoot 或 photo，则处理图片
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

            // Outside the two preset template kinds, waterOpacity comes back unchanged and the
            // seek bar is not moved. Inside them, an unknown type keeps the value but still moves
            // the bar to it, truncated to an int.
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
                // Width is dp2px(widthDp) times scale, truncated, so 85 dp on a density-3 screen
                // at scale 0.5 gives 127 px.
                layoutParams.width = (SizeUtils.dp2px(widthDp) * scale).toInt()
                layoutParams.height = (SizeUtils.dp2px(heightDp) * scale).toInt()
                item.layoutParams = layoutParams
            }
        }

        fun loadIconBitmap(mContext: Context, icon: String): Bitmap {
            // Strings under 100 characters are treated as file paths, with the add icon when the
            // file is missing; longer ones are decoded as base64.
            return if (icon.length < 100) {
                val file = File(icon)
                if (file.exists()) BitmapFactory.decodeFile(icon) else BitmapFactory.decodeResource(
                    mContext.resources, R.mipmap.ico_add
                )
            } else {
                ViewBitmapUtil.processor.decodeBase64(icon)
            }
        }

        @SuppressLint("SetTextI18n")
        fun inflateTemplate(context: Context, layoutId: Int): View {

            // These flags group template variants that share one binder; bindCommon28 and
            // bindCommon101 are also passed on, so the shared binder knows which variant it fills.
            val bindCommon11 = layoutId == R.layout.watermark_template_11 || layoutId == R.layout.watermark_template_11_5 || layoutId == R.layout.watermark_template_11_6 || layoutId == R.layout.watermark_template_11_7 || layoutId == R.layout.watermark_template_11_8 || layoutId == R.layout.watermark_template_11_9 || layoutId == R.layout.watermark_template_11_10

            val bindCommon28 = layoutId == R.layout.watermark_template_28

            val bindCommon57 = layoutId == R.layout.watermark_template_57 || layoutId == R.layout.watermark_template_57_1 || layoutId == R.layout.watermark_template_57_2

            val bindCommon101 = layoutId == R.layout.watermark_template_101

            // Inflated without a parent, so the root's own layout_ attributes are not applied.
            var rootView = LayoutInflater.from(context).inflate(layoutId, null)

            // 按模板调用对应的绑定方法
            when (layoutId) {
                R.layout.watermark_template_2 -> TemplateBinder.bindItem2(rootView)
                R.layout.watermark_template_3 -> TemplateBinder.bindCard3(rootView)
                R.layout.watermark_template_4 -> TemplateBinder.bindTemplate4(rootView)
                R.layout.watermark_template_5 -> TemplateBinder.bindTemplate5(rootView)
                R.layout.watermark_template_6 -> TemplateBinder.bindTemplate6(rootView)
                R.layout.watermark_template_7 -> TemplateBinder.bindTemplate7(rootView)
                R.layout.watermark_template_8 -> TemplateBinder.bindCard8(rootView)
                R.layout.watermark_template_9 -> TemplateBinder.bindCoordinateList(rootView)
                R.layout.watermark_template_10 -> TemplateBinder.bindTemplate10(rootView)
                else -> {
                    when {
                        bindCommon11 -> {
                            // For some templates the first inflation is discarded and a shared
                            // default layout is inflated in its place, then bound, with layoutId
                            // where the binder takes it so variants can be told apart.
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_11, null)
                            TemplateBinder.bindTemplate11(rootView, layoutId)
                        }
                        layoutId == R.layout.watermark_template_12 -> TemplateBinder.bindTemplate12(rootView)
                        layoutId in arrayOf(R.layout.watermark_template_13, R.layout.watermark_template_13_2, R.layout.watermark_template_13_3) -> TemplateBinder.bindTemplate13(rootView, layoutId)
                        layoutId == R.layout.watermark_template_13_1 -> TemplateBinder.bindTemplate13Variant(rootView)
                        layoutId == R.layout.watermark_template_14 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_14, null)
                            TemplateBinder.bindTemplate14(rootView)
                        }
                        layoutId in arrayOf(R.layout.watermark_template_15, R.layout.watermark_template_15_1) -> TemplateBinder.bindTemplate15(rootView, layoutId)
                        layoutId in arrayOf(R.layout.watermark_template_16, R.layout.watermark_template_16_1) -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_16, null)
                            TemplateBinder.bindTemplate16(rootView, layoutId)
                        }
                        layoutId in arrayOf(R.layout.watermark_template_17, R.layout.watermark_template_17_1) -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_17, null)
                            TemplateBinder.bindTemplate17(rootView, layoutId)
                        }
                        layoutId == R.layout.watermark_template_18 -> TemplateBinder.bindTemplate18(rootView)
                        layoutId == R.layout.watermark_template_19 -> TemplateBinder.bindTemplate19(rootView)
                        layoutId == R.layout.watermark_template_20 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_20, null)
                            TemplateBinder.bindTemplate20(rootView)
                        }
                        layoutId == R.layout.watermark_template_21 -> TemplateBinder.bindTemplate21(rootView)
                        layoutId == R.layout.watermark_template_22 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_22, null)
                            TemplateBinder.bindTemplate22(rootView)
                        }
                        layoutId == R.layout.watermark_template_23 -> TemplateBinder.bindCard23(rootView)
                        layoutId in arrayOf(R.layout.watermark_template_24, R.layout.watermark_template_24_1) -> TemplateBinder.bindTemplate24(rootView, layoutId)
                        layoutId == R.layout.watermark_template_25 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_25, null)
                            TemplateBinder.bindTemplate25(rootView)
                        }
                        layoutId == R.layout.watermark_template_26 -> TemplateBinder.bindTemplate26(rootView)
                        layoutId in arrayOf(R.layout.watermark_template_27, R.layout.watermark_template_28) -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_27, null)
                            TemplateBinder.bindTemplate27(rootView, bindCommon28)
                        }
                        layoutId == R.layout.watermark_template_29 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_29, null)
                            TemplateBinder.bindTemplate29(rootView)
                        }
                        layoutId == R.layout.watermark_template_30 -> TemplateBinder.bindTimeIndicator30(rootView)
                        layoutId == R.layout.watermark_template_31 -> TemplateBinder.bindCard31(rootView)
                        layoutId == R.layout.watermark_template_32 -> TemplateBinder.bindCard32(rootView)
                        layoutId == R.layout.watermark_template_34 -> TemplateBinder.bindCard34(rootView)
                        layoutId in arrayOf(R.layout.watermark_template_35, R.layout.watermark_template_35_1) -> TemplateBinder.bindCard35(rootView)
                        // Templates 33 and 36 share one layout and differ only by the label passed
                        // to bindWaterReport.
                        layoutId == R.layout.watermark_template_33 || layoutId == R.layout.watermark_template_36 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_36, null)
                            val typeLabel = if (layoutId == R.layout.watermark_template_33) "33" else "36"
                            TemplateBinder.bindWaterReport(rootView, typeLabel)
                        }
                        layoutId == R.layout.watermark_template_37 -> TemplateBinder.bindTimeIndicator37(rootView)
                        layoutId == R.layout.watermark_template_38 -> TemplateBinder.bindTemplate38(rootView)
                        layoutId == R.layout.watermark_template_39 -> TemplateBinder.bindTemplate39(rootView)
                        layoutId == R.layout.watermark_template_40 -> TemplateBinder.bindTemplate40(rootView)
                        layoutId in arrayOf(R.layout.watermark_template_41, R.layout.watermark_template_41_1) -> TemplateBinder.bindTemplate41(rootView, layoutId)
                        layoutId == R.layout.watermark_template_42 -> TemplateBinder.bindTemplate42(rootView)
                        layoutId == R.layout.watermark_template_43 -> TemplateBinder.bindSplitTime(rootView)
                        layoutId == R.layout.watermark_template_44 -> TemplateBinder.bindDetailList(rootView)
                        layoutId == R.layout.watermark_template_45 -> TemplateBinder.bindRemarkFields(rootView)
                        layoutId == R.layout.watermark_template_46 -> TemplateBinder.bindInfoRecycler(rootView)
                        layoutId == R.layout.watermark_template_47 -> TemplateBinder.bindTemplate47(rootView)
                        layoutId == R.layout.watermark_template_48 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_48, null)
                            TemplateBinder.bindTemplate48(rootView)
                        }
                        layoutId == R.layout.watermark_template_49 -> TemplateBinder.bindTemplate49(rootView)
                        layoutId == R.layout.watermark_template_50 -> TemplateBinder.bindTemplate50(rootView)
                        layoutId == R.layout.watermark_template_51 -> TemplateBinder.bindTemplate51(rootView)
                        layoutId == R.layout.watermark_template_52 -> TemplateBinder.bindTemplate52(rootView)
                        layoutId == R.layout.watermark_template_53 -> TemplateBinder.bindTemplate53(rootView)
                        layoutId == R.layout.watermark_template_54 -> TemplateBinder.bindTemplate54(rootView)
                        layoutId == R.layout.watermark_template_55 -> TemplateBinder.bindItem55(rootView)
                        layoutId == R.layout.watermark_template_56 -> TemplateBinder.bindItem56(rootView)
                        bindCommon57 -> TemplateBinder.bindTemplate57(rootView, layoutId)
                        layoutId in arrayOf(R.layout.watermark_template_58, R.layout.watermark_template_58_1) -> TemplateBinder.bindTemplate58(rootView, layoutId)
                        layoutId == R.layout.watermark_template_59 -> TemplateBinder.bindTemplate59(rootView)
                        layoutId == R.layout.watermark_template_60 -> TemplateBinder.bindTemplate60(rootView)
                        layoutId == R.layout.watermark_template_61 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_61, null)
                            TemplateBinder.bindTemplate61(rootView)
                        }
                        layoutId == R.layout.watermark_template_62 -> TemplateBinder.bindTemplate62(rootView)
                        layoutId == R.layout.watermark_template_63 -> TemplateBinder.bindItem63(rootView)
                        layoutId == R.layout.watermark_template_64 -> TemplateBinder.bindItem64(rootView)
                        layoutId == R.layout.watermark_template_65 -> TemplateBinder.bindItem65(rootView)
                        layoutId == R.layout.watermark_template_66 -> TemplateBinder.bindItem66(rootView)
                        layoutId == R.layout.watermark_template_67 -> TemplateBinder.bindItem67(rootView)
                        layoutId == R.layout.watermark_template_68 -> TemplateBinder.bindItem68(rootView)
                        layoutId == R.layout.watermark_template_69 -> TemplateBinder.bindItem69(rootView)
                        layoutId == R.layout.watermark_template_70 -> TemplateBinder.bindItem70(rootView)
                        layoutId == R.layout.watermark_template_71 -> TemplateBinder.bindTemplate71(rootView)
                        layoutId == R.layout.watermark_template_72 -> TemplateBinder.bindTemplate72(rootView)
                        layoutId == R.layout.watermark_template_73 -> TemplateBinder.bindTemplate73(rootView)
                        layoutId == R.layout.watermark_template_74 -> TemplateBinder.bindTemplate74(rootView)
                        layoutId == R.layout.watermark_template_75 -> TemplateBinder.bindTemplate75(rootView)
                        layoutId == R.layout.watermark_template_76 -> TemplateBinder.bindTemplate76(rootView)
                        layoutId == R.layout.watermark_template_77 -> TemplateBinder.bindCard77(rootView)
                        layoutId == R.layout.watermark_template_78 -> TemplateBinder.bindCard78(rootView)
                        layoutId == R.layout.watermark_template_79 -> TemplateBinder.bindCard79(rootView)
                        layoutId == R.layout.watermark_template_80 -> TemplateBinder.bindCard80(rootView)
                        layoutId == R.layout.watermark_template_81 -> TemplateBinder.bindCard81(rootView)
                        layoutId == R.layout.watermark_template_82 -> TemplateBinder.bindCard82(rootView)
                        layoutId == R.layout.watermark_template_83 -> TemplateBinder.bindCard83(rootView)
                        layoutId == R.layout.watermark_template_84 -> TemplateBinder.bindCard84(rootView)
                        layoutId == R.layout.watermark_template_85 -> TemplateBinder.bindTemplate85(rootView)
                        layoutId == R.layout.watermark_template_86 -> TemplateBinder.bindTemplate86(rootView)
                        layoutId == R.layout.watermark_template_87 -> TemplateBinder.bindTemplate87(rootView)
                        layoutId == R.layout.watermark_template_88 -> TemplateBinder.bindTemplate88(rootView)
                        layoutId == R.layout.watermark_template_89 -> TemplateBinder.bindTemplate89(rootView)
                        layoutId == R.layout.watermark_template_90 -> TemplateBinder.bindAirQuality(rootView)
                        layoutId == R.layout.watermark_template_91 -> TemplateBinder.hideSunscreenViews(rootView)
                        layoutId == R.layout.watermark_template_92 -> TemplateBinder.bindImageTime(rootView)
                        layoutId == R.layout.watermark_template_93 -> TemplateBinder.bindDateAddress(rootView)
                        layoutId == R.layout.watermark_template_94 -> TemplateBinder.bindTemplate94(rootView)
                        layoutId == R.layout.watermark_template_95 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_95, null)
                            TemplateBinder.bindTemplate95(rootView)
                        }
                        layoutId == R.layout.watermark_template_96 -> TemplateBinder.bindTemplate96(rootView)
                        layoutId == R.layout.watermark_template_97 -> TemplateBinder.bindTemplate97(rootView)
                        layoutId == R.layout.watermark_template_98 -> TemplateBinder.bindTemplate98(rootView)
                        layoutId == R.layout.watermark_template_99 -> TemplateBinder.bindItem99(rootView)
                        layoutId == R.layout.watermark_template_100 -> TemplateBinder.bindTemplate100(rootView)
                        bindCommon101 || layoutId == R.layout.watermark_template_101_1 -> TemplateBinder.bindTemplate101(rootView, bindCommon101)
                        layoutId == R.layout.watermark_template_102 -> TemplateBinder.bindTimeAddress(rootView)
                        layoutId == R.layout.watermark_template_103 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_103, null)
                            TemplateBinder.bindTitledTime(rootView)
                        }
                        layoutId == R.layout.watermark_template_104 -> TemplateBinder.bindCircleTitle(rootView)
                        layoutId == R.layout.watermark_template_105 -> TemplateBinder.bindCoordinateTime(rootView)
                        layoutId == R.layout.watermark_template_106 -> TemplateBinder.bindWaterBackground(rootView)
                        layoutId == R.layout.watermark_template_107 -> TemplateBinder.bindTemplate107(rootView)
                        layoutId == R.layout.watermark_template_108 -> TemplateBinder.bindTemplate108(rootView)
                        layoutId == R.layout.watermark_template_109 -> TemplateBinder.bindTemplate109(rootView)
                        layoutId == R.layout.watermark_template_110 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_110, null)
                            TemplateBinder.bindTemplate110(rootView)
                        }
                        layoutId == R.layout.watermark_template_111 -> TemplateBinder.bindDefault111(rootView)
                        layoutId == R.layout.watermark_template_112 -> TemplateBinder.bindDefault112(rootView)
                        layoutId == R.layout.watermark_template_113 -> TemplateBinder.bindWater113(rootView)
                        layoutId == R.layout.watermark_template_114 -> TemplateBinder.bindWater114(rootView)
                        layoutId == R.layout.watermark_template_115 -> TemplateBinder.bindDefault115(rootView)
                        layoutId == R.layout.watermark_template_116 -> TemplateBinder.bindTemplate116(rootView)
                        layoutId == R.layout.watermark_template_117 -> TemplateBinder.bindTemplate117(rootView)
                        layoutId == R.layout.watermark_template_118 -> TemplateBinder.bindTemplate118(rootView)
                        layoutId == R.layout.watermark_template_119 -> TemplateBinder.bindTemplate119(rootView)
                    }
                }
            }

            // A layoutId with no branch comes back inflated but unbound.
            return rootView
        }

        /**
         * Clamps to 0 to 100 so the value can index the alpha list: -5 gives 0 and 110 gives 100.
         */
        fun clampPercent(value: Int): Int = value.coerceIn(0, 100)



        /**
         * Shows or hides the remark group and styles its three texts and icon from one colour and
         * scale.
         */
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
            // remark1 and remark2 show only with isTransRemark; remark always takes verify as its
            // text.
            groupRemark.visibility = if (enable) View.VISIBLE else View.GONE
            remark1.visibility = if (isTransRemark) View.VISIBLE else View.GONE
            remark2.visibility = if (isTransRemark) View.VISIBLE else View.GONE
            remark.text = verify
            // Inserts "CC" after the first character, e.g. "#RRGGBB" -> "#CCRRGGBB"
            val c2 = StringBuffer(textColor).insert(1, "CC").toString()
            FontProvider.applyTextSizeColor(11.5f * scale, c2, remark, remark2)
            FontProvider.applyTextSizeColor(9f * scale, c2, remark1)
            FontProvider.applyFont(1, remark, remark1, remark2)
            FontProvider.applyShadowLarge(remark, remark1, remark2)
            // The icon tint uses the raw textColor, without the CC alpha added for the texts.
            AppSettings.applyIconTint(textColor, scale, 14f, 14f, icon)
            AppSettings.applyPicLayout(remark1, scale, marginRight = 3.5f, marginBottom = 3.5f)
        }


        /**
         * Shows the in-card brand image, or a sized placeholder when no icon is set.
         */
        fun bindImage(img: ImageView, model: BaseWaterModel) {
            // Outside update checks, both branches reduce to isShowPic with picPosition 0. During
            // an update check enable is always false, so non-special ids are hidden unless the
            // empty-icon placeholder below turns the view back on.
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

            if (enable2 && model.icon.isNullOrEmpty()) {
                img.visibility = View.VISIBLE
            }

            if (enable2) {
                if (model.icon.isNullOrEmpty()) {
                    // Placeholder size in dp defaults to 65×21 with the add icon; the listed ids
                    // swap in their own image or size, so 119 uses a 45×45 image.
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

                    // Id 103 keeps its layout size; 52, 27 and 28 skip rounding, 111 always passes
                    // false, and ids AppSettings.isSkipIcon accepts skip the layout step.
                    if (model.id != "103")
                        AppSettings.setPicSize(img, model.size, w, h)

                    val round = (model.id != "52" && model.id != "27" && model.id != "28")
                    if (!AppSettings.isSkipIcon(model.id)) {
                        val extra = if (model.id == "111") false else round
                        AppSettings.applyPicLayout(img, model.size, extra, marginTop = 5f)
                    }
                } else {
                    // A set icon replaces the placeholder layout and uses the model's round flag.
                    val bitmap = loadIconBitmap(img.context, model.icon)
                    AppSettings.resetPicLayout(img)
                    img.setImageBitmap(bitmap)
                    RoundCornerHelper.setRoundedCorners(img, model.isRound)
                }
                // Alpha follows trans in both cases.
                img.alpha = model.trans.toFloat()
            }
        }

        /**
         * Shows the cross-row text in water_fw, or hides it.
         */
        fun bindFwText(mView: View, fw: String, isCrossRow: Boolean) {
            val tv = mView.findViewById<TextView>(R.id.water_fw)
            tv.text = fw
            // Cross-row text gets size 19 or 11 via AppSettings.applyTextSize, font 15 and a black
            // shadow of radius 3 offset 3 down; otherwise the view is hidden.
            if (isCrossRow) {
                AppSettings.applyTextSize(tv.context, tv, 19f, 11f)
                FontProvider.applyFont(15, tv)
                tv.setShadowLayer(3f, 0f, 3f, Color.BLACK)
            }
            tv.visibility = if (isCrossRow) View.VISIBLE else View.GONE
        }

        /**
         * Shows the bottom mark image from the file under FileHelper.getDirPath.
         */
        fun bindBottomFw(mView: View) {
            val waterFw = mView.findViewById<ImageView>(R.id.water_bottom_fw)
            val file = File(FileHelper.getDirPath(waterFw.context))
            // The image is replaced only when the file exists, while visibility follows
            // isOpenYouXia alone, so the view can show with its previous image.
            if (file.exists() && file.path.isNotEmpty()) {
                waterFw.setImageBitmap(BitmapFactory.decodeFile(file.path))
            }
            waterFw.visibility =
                if (!MyApplication.instance.configInfo.isOpenYouXia) View.GONE else View.VISIBLE
        }

        /**
         * Shows the weather style tag next to the weather field.
         */
        fun bindWeather(data: BaseWaterModel, tv: TextView, title: String?) {
            // title must equal the label with a full-width space between the two characters, as
            // bindWeatherText passes it.
            val has = data.isWeatherStyle &&
                    title == "天　气" &&
                    data.weatherStyle.isNotEmpty()
            tv.visibility = if (has) View.VISIBLE else View.GONE
            if (has) {
                tv.text = data.weatherStyle
                FontProvider.applyShadowLarge(tv)
                // weatherStyleIndex indexes the backgrounds directly; text size is 14.5 times
                // data.size, in data.textColor.
                tv.setBackgroundResource(DataUtils.getWeatherBackgrounds()[data.weatherStyleIndex])
                FontProvider.applyFont(1, tv)
                FontProvider.applyTextSizeColor(14.5f * data.size, data.textColor, tv)
            }
        }


        fun applyScale(mView: View, levelScale: Float) {
            // Only shrinking is applied: at 0.8 the view draws at 80% anchored to its bottom-left
            // corner, while any value above 1 resets it to full size. height is 0 before the first
            // layout pass, which puts the pivot at the top instead.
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
