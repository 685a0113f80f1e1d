/*
 * Bottom dialog for choosing a color, which it returns as a string through `back`. The mixer from
 * `WatermarkUtils.bindColorMixer` pushes each change into `currentColor` and `showAlpha`. When the
 * hex input row is visible, Save first checks the typed text and, if it passes, uses it instead.
 * Save then calls `back` and dismisses, while the back icon dismisses without a result. The views
 * are wired in `init`, and `show()` builds the dialog.
 */
package com.quadalin.wannengcamera.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

class ColorHexDialog(mContext: Context, back: (currentHex: String) -> Unit) {

    var context: Context = mContext
    private var showAlpha = true
    /**
     * Returned as-is if Save is pressed before the mixer or the hex field changes it.
     */
    private var currentColor = "#FFFFFF"
    private var dialog: DialogBuilder? = null
    private val dialogView by lazy {
        LayoutInflater.from(context).inflate(R.layout.color_hex_dialog, null)
    }

    fun show() {
        dialog = DialogBuilder(context)
        dialog!!.setView(dialogView).setPosition(DialogPosition.BOTTOM).setCancelable(false).show()
    }

    init {
        dialogView.findViewById<ImageView>(R.id.mixer_back_img).setOnClickListener {
            dialog?.dismiss()
        }
        val linearHex = dialogView.findViewById<LinearLayout>(R.id.linear_pop_hex)
        val mixerEdit = dialogView.findViewById<EditText>(R.id.mixer_edit)
        dialogView.findViewById<TextView>(R.id.mixer_save).setOnClickListener {
            // Typed input counts only while the hex row is shown; otherwise the mixer's last color
            // is returned.
            if (linearHex.visibility == View.VISIBLE) {
                // 验证颜色的合法性
                val hexStr = mixerEdit.text.toString().trim()
                if (WatermarkUtils.isHexColor(hexStr)) {
                    // A `#` is added in front of the trimmed text, so an input of ` FF0000 ` gives
                    // `#FF0000`.
                    currentColor = "#" + mixerEdit.text.trim()
                    LogUtils.e("类型：$currentColor")
                } else {
                    ToastUtils.showShort("请输入正确的Hex值")
                    return@setOnClickListener
                }
            }
            back(currentColor)
            dialog?.dismiss()
        }
        // `showAlpha` is read only once, here, so changing it in the callback does not rebind the
        // mixer.
        WatermarkUtils.bindColorMixer(context, dialogView, showAlpha) { color: String, showHex: Boolean ->
            showAlpha = showHex
            currentColor = color
            LogUtils.e("的卡拉反馈：$currentColor")
        }
    }
}
