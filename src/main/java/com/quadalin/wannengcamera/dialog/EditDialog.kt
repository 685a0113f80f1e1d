/*
 * Shows a one-field text entry dialog. The dialog uses the edit_dialog layout inside a
 * DialogBuilder, with title as the heading and cont as the starting text. Confirm trims the input
 * and shows a toast if it is empty; otherwise it closes the dialog and passes the text to back.
 * Cancel only closes the dialog.
 */
package com.quadalin.wannengcamera.dialog

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.quadalin.wannengcamera.R
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder

class EditDialog(var context: Context, var title: String, var cont: String, var back: (String) -> Unit) {

    fun show() {
        var dialog = DialogBuilder(context)
        var view = LayoutInflater.from(context).inflate(R.layout.edit_dialog, null)
        var editTitle = view.findViewById<TextView>(R.id.edit_title)
        var editContent = view.findViewById<EditText>(R.id.edit_content)
        editTitle.text = title
        editContent.setText(cont)
        // A distance title is detected by comparing it with the distance_start_end resource
        // string. That field then accepts only decimal numbers, at most six characters long.
        if (title == context.getString(R.string.distance_start_end)) {
            editContent.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
            editContent.hint = "公里数"
            editContent.filters = arrayOf(InputFilter.LengthFilter(6))
        }
        view.findViewById<TextView>(R.id.sure).setOnClickListener {
            var content = editContent.text.toString().trim()
            // Whitespace-only input trims to empty, so the dialog stays open and back is not
            // called.
            if (content.isEmpty()) {
                ToastUtils.showShort("请输入$title")
                return@setOnClickListener
            }
            // Closing comes before the callback, so back runs after the dialog is gone.
            dialog.dismiss()
            back(content)
        }
        view.findViewById<TextView>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setView(view)
                .setWidth(300)
                .show()
    }
}
