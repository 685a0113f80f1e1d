/*
 * Builds and runs a bottom dialog for editing one watermark field, chosen by the title string
 * passed in. The constructor inflates one layout, fills its inputs from the current value, and
 * shows, hides or limits views per title and per WatermarkUtils flags. show() wraps that same view
 * in a DialogBuilder. The confirm button in onClick builds the edited text and hands it to back
 * with both checkbox states, then writes a preference flag and may save the text. The confirmed
 * field links the confirm click to the dismiss listener, so that only one of them passes text
 * back.
 */
package com.quadalin.wannengcamera.mapsearch

import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.ImageSource
import com.quadalin.wannengcamera.utils.PrefsStore
import com.quadalin.wannengcamera.utils.RandomStringUtils
import com.quadalin.wannengcamera.utils.ShootTimeState
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

/**
 * any is the current value text. back receives the edited text, the auto checkbox state and the
 * box checkbox state. boxChecked is updated by the checkbox listener, so it holds the user's last
 * choice when back is called.
 */
class EditPopup(
    val activity: AppCompatActivity,
    var titleInfo: String,
    var any: String,
    var autoChecked: Boolean,
    var boxChecked: Boolean,
    var back: (String, Boolean, Boolean) -> Unit
) : View.OnClickListener {

    /**
     * Null until show() runs, and still null when show() returns early, so the dismiss calls in
     * onClick do nothing then.
     */
    var dialog: DialogBuilder? = null
    /**
     * Set once in init from the title. When true, the confirm button sends the time and count
     * instead of the value inputs.
     */
    private var workMode = false
    /**
     * Reset by show() and set by the confirm button before dismiss, so the dismiss listener can
     * tell a confirm from a cancel.
     */
    private var confirmed = false

    /**
     * Although this is lazy, the view is inflated during construction, because the field
     * initializers below read it at once.
     */
    private val popupView: View by lazy { LayoutInflater.from(activity).inflate(R.layout.popup_edit_style, null) }

    private val autoCheckBox: CheckBox = popupView.findViewById(R.id.cb_auto)
    private val titleView: TextView = popupView.findViewById(R.id.dialog_title)
    private val cancelView: ImageView = popupView.findViewById(R.id.dialog_cancel)
    private val sureView: TextView = popupView.findViewById(R.id.dialog_sure)
    private val valueInput: AppCompatEditText = popupView.findViewById(R.id.value)
    private val value1Input: AppCompatEditText = popupView.findViewById(R.id.value1)
    private val unitView: TextView = popupView.findViewById(R.id.unit)
    private val highlightLayout: LinearLayout = popupView.findViewById(R.id.linear_highlight)
    private val checkBox: CheckBox = popupView.findViewById(R.id.check_box)
    private val hintView: TextView = popupView.findViewById(R.id.edit_hint)
    private val workLayout: LinearLayout = popupView.findViewById(R.id.linear_work)
    private val resetView: TextView = popupView.findViewById(R.id.work_reset)
    private val hourMinuteView: TextView = popupView.findViewById(R.id.work_hour_minute)
    private val workNumberInput: EditText = popupView.findViewById(R.id.work_number)
    private val randomView: TextView = popupView.findViewById(R.id.fw_random)

    init {
        cancelView.setOnClickListener(this)
        sureView.setOnClickListener(this)
        hourMinuteView.setOnClickListener(this)
        resetView.setOnClickListener(this)

        val helper = WatermarkUtils
        // The value is split at its first space. For "a b c" the first input gets "a" and the
        // second gets "b c". With no space, both inputs get the whole string.
        if (helper.isDualInputMode()) {
            var value0 = any
            var value1 = any
            if (any.contains(" ")) {
                value0 = any.substring(0, any.indexOf(" "))
                value1 = any.substring(any.indexOf(" ") + 1)
            }

            valueInput.setText(value0)
            value1Input.setText(value1)
        } else {
            // Single input mode passes the value through DataUtils.formatValue, except that the
            // literal 万能 is kept as it is in the universal edition.
            val value = DataUtils.formatValue(any)
            // 内容是'万能'时保留'万能'
            valueInput.setText(if (helper.isUniversalEdition() && value == "万能") "万能" else value)
        }

        titleView.text = titleInfo

        unitView.visibility = View.VISIBLE
        highlightLayout.visibility = View.GONE

        // 判断是否显示提示文字
        val isEditLogoName = helper.isUniversalEdition() && titleInfo == "打卡标题"
        hintView.visibility = if ((helper.isLogoHintEnabled() && titleInfo == "Logo") || isEditLogoName) View.VISIBLE else View.GONE
        if (isEditLogoName) hintView.text = "点击内容可输入自定义修改"

        // 日期参数 always uses one input, even in dual mode. This matches the confirm button, which
        // skips the second input for that title.
        if (titleInfo == "日期参数") value1Input.visibility = View.GONE
        else value1Input.visibility = if (helper.isDualInputMode()) View.VISIBLE else View.GONE

        workMode = helper.isWorkRecordTitle(titleInfo)

        // 内容格式：时间\u2000\u2000已拍张数
        if (workMode && any.contains("\u2000\u2000")) {
            val timeAndNumber = any.split("\u2000\u2000")
            hourMinuteView.text = timeAndNumber[0]
            workNumberInput.setText(timeAndNumber[1])
        }

        // In work mode, the time and count views replace the main value input.
        workLayout.visibility = if (workMode) View.VISIBLE else View.GONE
        resetView.visibility = if (workMode) View.VISIBLE else View.GONE
        valueInput.visibility = if (workMode) View.GONE else View.VISIBLE
        randomView.visibility = if (titleInfo == "防伪码" && (helper.isRandomCodeEnabled() || helper.isRandomCodeAvailable())) View.VISIBLE else View.GONE

        // Per-title extras: unit text, numeric keyboards with length limits, and whether the
        // highlight row shows. Titles without a case hide the unit view, which was made visible
        // above.
        when (titleInfo) {
            "分贝" -> unitView.text = "分贝"
            "气压" -> {
                valueInput.inputType = InputType.TYPE_CLASS_NUMBER
                valueInput.filters = arrayOf(LengthFilter(5))
            }
            "海拔" -> unitView.text = ""
            "速度" -> {
                autoCheckBox.visibility = View.VISIBLE
                unitView.text = "公里/小时"
                highlightLayout.visibility = if (helper.isHighlightEnabled() || helper.isUniversalEdition() || helper.isCustomTextHighlight()) View.VISIBLE else View.GONE
            }
            "方位角" -> unitView.text = "°"
            "指南针" -> {
                valueInput.inputType = InputType.TYPE_CLASS_NUMBER
                valueInput.filters = arrayOf(LengthFilter(3))
            }
            "计数" -> {
                highlightLayout.visibility = if (helper.isHighlightEnabled() || helper.isCustomTextHighlight()) View.VISIBLE else View.GONE
                if (helper.isNumericCount()) {
                    valueInput.inputType = InputType.TYPE_CLASS_NUMBER
                    valueInput.filters = arrayOf(LengthFilter(6))
                }
            }
            "备注" -> highlightLayout.visibility = if (helper.isUniversalEdition()) View.VISIBLE else View.GONE
            "标题", "竣工标题" -> if (helper.isShortTitle()) valueInput.filters = arrayOf(LengthFilter(6))
            "标题高度" -> {
                valueInput.inputType = InputType.TYPE_CLASS_NUMBER
                valueInput.filters = arrayOf(LengthFilter(2))
            }
            "自定义文字" -> highlightLayout.visibility = if (helper.isCustomTextHighlight()) View.VISIBLE else View.GONE
            "手机号码" -> {
                valueInput.inputType = InputType.TYPE_CLASS_NUMBER
                valueInput.filters = arrayOf(LengthFilter(11))
            }
            "检测人数" -> {
                // This title shows fixed text that cannot be focused, and the confirm button
                // closes it without calling back.
                valueInput.setText("拍照后自动识别人数")
                valueInput.isFocusable = false
            }
            else -> unitView.visibility = View.GONE
        }

        LogUtils.e("弹框类型：" + titleInfo + " > " + any + " > " + boxChecked)
        checkBox.isChecked = boxChecked
        checkBox.setOnCheckedChangeListener { _, isChecked -> boxChecked = isChecked }

        // Checking auto disables the value input. The listener is attached before the initial
        // state is set below, so a box that starts checked also disables it.
        autoCheckBox.setOnCheckedChangeListener { _, isChecked -> valueInput.isEnabled = !isChecked }
        // The random view is visible only for 防伪码 when one of the two random code flags is on.
        randomView.setOnClickListener { valueInput.setText(RandomStringUtils.randomCode()) }

        autoCheckBox.isChecked = autoChecked
    }

    override fun onClick(v: View) {
        val helper = WatermarkUtils
        when (v) {
            hourMinuteView -> helper.showTimePicker(activity, DataUtils.timeOptions()) { hourMinuteView.text = it }
            resetView -> {
                // Reset takes the time from the current water data. If the instance or its data is
                // null, the time view is cleared.
                hourMinuteView.text = ImageSource.getInstance()?.waterData()?.time

                workNumberInput.setText("0")
            }
            cancelView -> dialog?.dismiss()
            sureView -> {
                if (titleInfo == "检测人数") {
                    dialog?.dismiss()
                    return
                }
                var value = StringBuffer(valueInput.text.toString())
                // In dual mode the second input is joined with one space, even when it is empty,
                // so "a" and "" become "a ". This mirrors the split in init.
                if (helper.isDualInputMode() && titleInfo != "日期参数") value.append(" ${value1Input.text}")

                if (workMode) {
                    if (workNumberInput.text.trim().isEmpty()) {
                        ToastUtils.showShort("请输入已拍张数")
                        return
                    }

                    value = StringBuffer("${hourMinuteView.text}\u2000\u2000${workNumberInput.text}")
                }

                // Set before dismiss so the dismiss listener does not call back a second time.
                confirmed = true
                back.invoke(value.toString(), autoCheckBox.isChecked || false, boxChecked)
                dialog?.dismiss()

                // 打卡标题内容为'万能'时记录
                val flag = helper.isUniversalEdition() && titleInfo == "打卡标题" && valueInput.text.toString() == "万能"
                // Preference 14 is true only when the universal edition's 打卡标题 is confirmed with
                // the text 万能. The dismiss listener writes the same expression again.
                PrefsStore.getInstance(activity).putBoolean(14, flag)

                // 保存编辑后的内容
                if (helper.shouldSaveEditedValue()) {
                    // The sent text, including the work mode form, is stored under key 27 only
                    // when shouldSaveEditedValue() is true.
                    ShootTimeState.saveShootSettingString(
                        activity, 27, value.toString())
                }
            }
        }
    }

    /**
     * Creates a new DialogBuilder on each call around the same popupView, so input contents from
     * an earlier showing remain. For 导航二维码 it returns before creating one.
     */
    fun show() {
        // 导航二维码不弹窗
        if (titleInfo == "导航二维码") return

        dialog = DialogBuilder(activity)
        // Cleared for each showing, so an earlier confirm does not suppress this showing's dismiss
        // callback.
        confirmed = false
        dialog?.setContentView(popupView)
            ?.setPosition(DialogPosition.BOTTOM)
            ?.setOnDismissListener {
                // 打卡标题关闭时也回传内容
                if (!confirmed && WatermarkUtils.isUniversalEdition() && titleInfo == "打卡标题") {
                    // Runs on dismiss without confirm, including cancel, so for this title the
                    // current text is passed back even without confirming.
                    back.invoke(valueInput.text.toString(), autoCheckBox.isChecked || false, boxChecked)
                    dialog?.dismiss()
                }

                // Runs on every dismiss, confirmed or not, so the flag follows whatever text is in
                // the input when the dialog closes.
                PrefsStore.getInstance(activity).putBoolean(
                    14,
                    WatermarkUtils.isUniversalEdition() && titleInfo == "打卡标题" && valueInput.text.toString() == "万能"
                )
            }
            ?.show()
    }
}
