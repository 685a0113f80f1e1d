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
import com.blankj.utilcode.util.g1
import com.blankj.utilcode.util.k0
import com.bumptech.glide.Glide
import com.quadalin.wannengcamera.MyApplication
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

class WaterCardUtils {

    companion object {

        // 四周各留 12 像素的透明边
        private fun addPadding(bitmap: Bitmap): Bitmap {
            val offsetXy = 12f
            val newBitmap =  Bitmap.createBitmap(bitmap.width+offsetXy.toInt()*2, bitmap.height+offsetXy.toInt()*2, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newBitmap)
            canvas.drawBitmap(bitmap, offsetXy, offsetXy, null)
            // The source bitmap is recycled here, so callers must use only the returned copy. For
            // example, 100x50 in gives 124x74 out, with the original drawn at (12, 12).
            bitmap.recycle()
            return newBitmap
        }

        // type 决定时间选择器显示哪些列（年、月、日、时、分、秒）
        private fun showTimePickerByType(
            activity: BaseActivity<*>,
            title: String,
            type: Int = -1,
            listener: (String) -> Unit
        ) {
            // Columns are year, month, day, hour, minute, second. Any type other than 0 to 3,
            // including the default -1, shows all six.
            var types = booleanArrayOf(true, true, true, true, true, true)
            when (type) {
                // Type 0 is hour and minute only, 1 is the date only, 2 is date plus hour and
                // minute, and 3 is hour, minute and second.
                0 -> types = booleanArrayOf(false, false, false, true, true, false)
                1 -> types = booleanArrayOf(true, true, true, false, false, false)
                2 -> types = booleanArrayOf(true, true, true, true, true, false)
                3 -> types = booleanArrayOf(false, false, false, true, true, true)
            }
            WatermarkUtils.showTimePicker(activity, types, title) { time -> listener(time) }
        }

        private fun showProjectTimePicker(
            activity: BaseActivity<*>,
            id: String,
            onDateTextCallback: (date: String, project: String) -> Unit
        ) {
            // 隐藏键盘
            KeyboardUtils.hideKeyboard(activity)
            // These holders are shared by the lambdas below and filled later by the layout
            // callback. The select handler's !! throws if initPickerLayout never set projectTitle.
            val projectTitle = Ref.ObjectRef<TextView>()
            val projectHint =  Ref.ObjectRef<TextView>()

            val pvTimerView = Ref.ObjectRef<TimePickerView>()
            // The picker shows date columns only, and the result is formatted with
            // TimeUtils.DEFAULT_PATTERN.
            pvTimerView.element = TimePickerBuilder(
                activity
            ) { date: Date, v: View? ->
                val fmtTime = TimeUtils.formatTime(date.time, TimeUtils.DEFAULT_PATTERN)
                onDateTextCallback(fmtTime, projectTitle.element!!.text.toString())
            }.f(true)
                .e(true)
                .setLayoutRes(R.layout.pickerview_custom_options) { v: View -> initPickerLayout(projectTitle, projectHint, id, pvTimerView, v) }
                .setType(booleanArrayOf(true, true, true, false, false, false)).setLineSpacingMultiplier(2F)
                .q(5)
                .setTimeSelectChangeListener { date: Date ->
                    updateTimeHint(projectHint, date)
                }.build()

            // Pins the dialog to the top of the window, full width and wrapping its height.
            pvTimerView.element.dialog.window?.setGravity(Gravity.TOP)
            val dialogContainerLayout = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP
            )
            pvTimerView.element.dialogContainerLayout.layoutParams = dialogContainerLayout
            pvTimerView.element.x()
        }

        // 防伪码水印
        private fun setSecurityCodeWatermark(
            waterView: ShadowTextView,
            waterIcon: ImageView, waterImageIcon: ImageView, fwLayoutEs: LinearLayout, fwTextLayout: LinearLayout, fwTextContent: TextView, mode: YXWaterSeting, isCamera: Boolean = false, fwSemScale: Float = 1f, needRandom: Boolean = false, isFront: Boolean = false, callback: (Bitmap) -> Unit ){
            // Front-facing uses the vertical zoom and otherwise the horizontal one. In camera mode
            // it is multiplied by fwSemScale, e.g. 1.5 * 0.8 = 1.2.
            val fwScale = if(isFront)mode.fwZoomV else mode.fwZoomH
            val readBaseScale =
            if(isCamera)fwSemScale*fwScale
            else fwScale

            fwTextContent.visibility = if (mode.isSignCheck)  View.VISIBLE else View.GONE
            fwTextContent.text = mode.waterSignature

            fwLayoutEs.visibility =  if (mode.isSec)  View.VISIBLE else View.GONE
            var newRandomStr = RandomStringUtils.randomCode()
            val MatchRandomCode = mode.waterSec
            var randomAppend = ""
            // For type G with a stored code longer than 2 chars, keep all but the last two chars
            // and add two random digits. For example, "AB1234" becomes "AB12" plus two fresh
            // digits.
            if(WatermarkUtils3.helper.isWatermarkTypeG(mode.waterId) && MatchRandomCode.length>2){
                newRandomStr=MatchRandomCode.subSequence(0 , MatchRandomCode.length-2).toString()
                randomAppend=RandomStringUtils.randomDigits(2)
            }

            // The stored code is reused verbatim only when it is non-empty and needRandom is true.
            // Otherwise the generated code is shown.
            val codeDesc =if(MatchRandomCode.isNotEmpty() && needRandom) MatchRandomCode else newRandomStr+randomAppend
            k0.l("防伪码：${MatchRandomCode} > ${needRandom}")
            waterView.text = codeDesc


            WatermarkUtils3.helper.apply {
                scaleWatermarkText(waterIcon,waterView,readBaseScale,mode.waterId)
                setViewMargins(fwLayoutEs, false, mode.leftFwMargin,mode.topFwMargin,mode.rightFwMargin,mode.bottomFwMargin )
                waterImageIcon.alpha = mode.alpha
                waterIcon.alpha = mode.alpha
                waterView.alpha = mode.alpha
                applyFwStyle(mode.waterId, fwLayoutEs,waterIcon, waterView)
            }


            // The capture is launched rather than run inline, so it happens after this function
            // has set the text, visibility and style. The callback is skipped if captureView
            // returns null.
            GlobalScope.launch(Dispatchers.Main) {
                BitmapUtils.processor.captureView(fwTextLayout)?.let { callback(it) }
            }
        }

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
            // Hiding clears the cached personal bitmap. A null info afterwards leaves the views
            // and cache as they were.
            personalLayout.visibility = if (isShow) View.VISIBLE else View.GONE
            if (!isShow) {
                CameraUtils.PersonalWatermark.setBitmap(false, null)
                return
            }
            val info = PersonalInfoManager.getInstance(context).getPersonalInfo()
            if (info != null) {
                // Every line starts hidden, and the branches below re-show only the ones they
                // fill.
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
                    val avatarSize = 25 * scale
                    setViewsSize(avatarSize, avatarSize, scale, avatarView)
                    avatarView.visibility = View.VISIBLE
                    k0.l("updatePersonalUi：${scale} > ${onlyPreview}")
                }
                val margin = g1.b(2.5f * scale).toFloat()
                WatermarkUtils.setMargins(avatarView, right = margin)
                WatermarkUtils.setMargins(middleLayout, right = margin)
                WatermarkUtils.setMargins(bottomLayout, right = margin, bottom = margin)
                val layoutParams = personalLayout.layoutParams
                layoutParams.height = g1.b(40f * scale)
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
                val allChecked = info.isName && info.isPhone && info.isModel && info.isCompany && info.isTeam

                // Backgrounds are cleared first so one from an earlier combination does not stay
                // behind.
                personalLayout.setBackgroundResource(0)
                textLayout.setBackgroundResource(0)
                // A single checked item goes in nameView, with the background on textLayout.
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
                // Preview mode skips the capture, so the cached bitmap keeps its previous value.
                if (onlyPreview) {
                    return
                }
                val bitmap = BitmapUtils.processor.captureView(personalLayout)
                CameraUtils.PersonalWatermark.setBitmap(true, bitmap)
            }
        }

        private fun setBrandViewDoTu(model: BaseWaterModel, view: ImageView) {
            val bitmap = BitmapUtils.processor.base64ToBitmap(model.icon)
            // trans is scaled to a 0-255 alpha, e.g. 0.5 gives 127.
            view.setImageBitmap(BitmapUtils.processor.setBitmapAlpha(bitmap, (model.trans * 255).toInt()))
            ViewRoundUtils.setRound(view, model.isRound)
            k0.l("setBrandViewDoTu：${bitmap.width} > ${bitmap.height} > ${model.picPosition}")
            // The cast requires the view's parent to be a RelativeLayout.
            val params = view.layoutParams as RelativeLayout.LayoutParams
            // Old alignment rules are cleared so positions from earlier calls do not stack.
            params.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            params.removeRule(RelativeLayout.CENTER_IN_PARENT)
            val x = model.x.toInt()
            val y = model.y.toInt()
            when (model.picPosition) {
                1 -> {
                    // Position 1 uses model.x and model.y, truncated, as top and left margins.
                    params.setMargins(x, y, 0, 0)
                    k0.l("位置比例：${model.x} > ${model.y}")
                }
                // Positions 2 to 6 are left, right, bottom-left, bottom-right and centre. Any
                // other value adds no rule.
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
            // Reassigning the params makes the new rules and margins take effect.
            view.layoutParams = params
        }

        // 以 dp 为单位设置图片尺寸
        private fun setImageSize(view: ImageView, width: Float, height: Float) {
            val density = MyApplication.appResources2.displayMetrics.density
            // dp times density, truncated. For example, 24 dp at density 3 gives 72 px.
            view.layoutParams.width = (width * density).toInt()
            view.layoutParams.height = (height * density).toInt()
        }
    }
}
