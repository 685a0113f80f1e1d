/*
 * Builds a one-layout prompt whose look and buttons depend on type: 0 is a single-button hint, 1 a
 * close prompt with a cancel button, and 2 a bottom name editor prefilled with content. The init
 * block sets visibility, texts and click handlers on the lazily inflated view, and show wraps that
 * view in a DialogBuilder that the buttons later dismiss. back receives true only from the confirm
 * button, together with the current edit text.
 */
package com.quadalin.wannengcamera.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.quadalin.wannengcamera.R
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

class RecognizeDialog(var context: Context, var type: Int = 0, var content: String = "", back: (Boolean, String) -> Unit) {

    /**
     * Inflated without a parent on first use, which happens in init, so the view exists before
     * show is called.
     */
    private val mView by lazy { LayoutInflater.from(context).inflate(R.layout.dialog_recognize_hint, null) }

    private var dialog: DialogBuilder? = null

    init {
        var tv = mView.findViewById<TextView>(R.id.recognize_tv)
        var cancel = mView.findViewById<TextView>(R.id.know_cancel)
        var sure = mView.findViewById<TextView>(R.id.know_sure)
        var title = mView.findViewById<TextView>(R.id.recognize_title)
        var name = mView.findViewById<EditText>(R.id.recognize_name)
        // Only type 0 hides cancel; any other type, including values above 2, shows it.
        cancel.visibility = if (type == 0) View.GONE else View.VISIBLE
        title.visibility = if (type == 2) View.VISIBLE else View.GONE
        name.visibility = if (type == 2) View.VISIBLE else View.GONE
        tv.visibility = if (type == 2) View.GONE else View.VISIBLE
        cancel.setOnClickListener {
            // If show was never called, dialog is null and dismiss is skipped, but back still
            // fires.
            dialog?.dismiss()
            back(false, name.text.toString())
        }
        sure.setOnClickListener {
            // For type 2 an empty name keeps the dialog open and back is not called.
            if (type == 2 && name.text.toString().isEmpty()) {
                return@setOnClickListener
            }
            dialog?.dismiss()
            back(true, name.text.toString())
        }
        // Type 0 gets the dark selector background, every other type the rounded shape.
        val background = if (type == 0) R.drawable.selected_theme_dark_15 else R.drawable.shape_theme_radius_5
        var tvRes = R.string.recognize_hint
        var sureRes = R.string.save_i_know
        // Types other than 1 and 2 keep the hint text and the save label, so a type 3 reads like
        // type 0 but still shows cancel.
        if (type == 1) {
            tvRes = R.string.close_store
            sureRes = R.string.close
        }
        if (type == 2) {
            sureRes = R.string.sure
            cancel.text = context.getString(R.string.cancel)
            name.setText(content)
        }
        tv.text = context.getString(tvRes)
        sure.text = context.getString(sureRes)
        sure.setBackgroundResource(background)
    }

    /**
     * 显示
     */
    fun show() {
        dialog = DialogBuilder(context)
        // Type 2 sits at the bottom with a dimmed backdrop, others are centred without dim; back
        // presses and outside touches cannot close it, so only the buttons do.
        dialog?.setContentView(mView)!!
            .setPosition(if (type == 2) DialogPosition.BOTTOM else DialogPosition.CENTER)
            .setCancelable(false)
            .setDimEnabled(type == 2)
            .setCanceledOnTouchOutside(false)
            .show()
    }

}
