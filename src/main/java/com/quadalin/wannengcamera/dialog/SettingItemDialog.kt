/*
 * Shows a bottom-anchored dialog with one setting's title and value. The user can confirm, cancel,
 * or pass the item on to a weather or location dialog, and the result goes to the callback as
 * text, index and checkbox state. The constructor inflates the layout and wires the listeners.
 * show() must be called before any button is tapped, because every click path dismisses through
 * the dialog field. The checkbox writes into the checked property, which each callback path reads
 * when it fires.
 */
package com.quadalin.wannengcamera.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

class SettingItemDialog(context: Context,
                        title: String,
                        value: String,
                        callback: (String, Int, Boolean) -> Unit,
                        hideRebuild: Boolean = true,
                        checked: Boolean,
                        val keepValue: Boolean = false,
                        val index: Int = 0): View.OnClickListener {

    var title: String = title
    var value: String = value
    var context: Context = context
    var callback: (String, Int, Boolean) -> Unit = callback
    val hideRebuild: Boolean = hideRebuild
    var checked: Boolean = checked
    var result: String = ""
    /**
     * Although this is lazy, the view is inflated during construction, because the view properties
     * just below call findViewById on it as they initialise.
     */
    private val dialogView: View by lazy { LayoutInflater.from(context).inflate(R.layout.div_dialog, null) }
    private val cancelButton = dialogView.findViewById<ImageView>(R.id.dialog_cancel)
    private val sureButton = dialogView.findViewById<TextView>(R.id.dialog_sure)
    private val rebuildButton = dialogView.findViewById<TextView>(R.id.rebuild)
    private var valueText = dialogView.findViewById<TextView>(R.id.temperature)
    private var titleText = dialogView.findViewById<TextView>(R.id.dialog_title)
    private val checkBox = dialogView.findViewById<CheckBox>(R.id.check_box)
    private val highlightLayout = dialogView.findViewById<LinearLayout>(R.id.linear_highlight)
    var dialog: DialogBuilder? = null
    fun show() {
        dialog = DialogBuilder(context)
        dialog!!.setView(dialogView)
            .setPosition(DialogPosition.BOTTOM)
            .show()
    }

    /**
     * Runs after the view properties above, which are declared earlier and so already hold their
     * views when the listeners are attached here.
     */
    init {
        sureButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)
        rebuildButton.setOnClickListener(this)
        // 去掉值中的SIGN标记
        val prefix = MyApplication.init().SIGN
        // The SIGN prefix is stripped only for display; the confirm path may add it back to the
        // returned text.
        valueText.text = value.replace(prefix, "")
        titleText.text = title
        if (hideRebuild) {
            rebuildButton.visibility = View.GONE
        }
        // 判断是否显示高亮选项
        var showLight = when(title) {
            "天气", "拍摄时间" -> {
                if (title == "拍摄时间" && !WatermarkUtils2.helper.isShootTimeHighlight()) {
                    false
                } else true
            }
            "日期" -> true
            "时间" -> {
                WatermarkUtils2.helper.isTimeHighlight()
            }
            else -> false
        }
        highlightLayout.visibility = if (showLight) View.VISIBLE else View.GONE
        LogUtils.e("弹框类型：$title >>> $value")
        checkBox.isChecked = checked
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            this.checked = isChecked
        }
    }

    override fun onClick(v: View?) {
        if (v == sureButton) {
            MyApplication.init().pendingCount = index
            // Plain text is returned only when the rebuild button is hidden and keepValue is
            // false. For example, hideRebuild=true with keepValue=true returns SIGN followed by
            // the text.
            var hide = hideRebuild&&(!keepValue)
            if (hide) {
                callback.invoke(valueText.text.toString(), index, checked)
            } else {
                callback.invoke(MyApplication.init().SIGN + valueText.text, index, checked)
            }
            dialog!!.dismiss()
            LogUtils.e("选中的：${valueText.text} > $index > $hideRebuild > $hide")
        } else if (v == cancelButton) {
            dialog!!.dismiss()
        } else if (v == rebuildButton) {
            // Titles containing this string open WeatherDialog, and its callback reports this
            // dialog's index. Any other title opens LocationDialog, whose callback supplies its
            // own pendingCount as the index.
            if (title.contains("天气")) {
                WeatherDialog(context, title, value, index) { t, pendingCount, isChecked, hideRebuildElse ->
                    callback.invoke(t, index, checked)
                }.show()
            } else {
                LocationDialog(
                    context, this.title, this.value, 0, false, false, onClickOverBack = { t, b, pendingCount, checked ->
                        callback.invoke(t, pendingCount, this.checked)
                    }
                ).locate()
            }
            // Dismissed right after the follow-up dialog is started; that dialog's callback still
            // reaches this instance's callback later.
            dialog!!.dismiss()
        }
    }
}
