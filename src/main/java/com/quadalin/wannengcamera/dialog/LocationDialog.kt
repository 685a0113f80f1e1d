/*
 * Views are inflated and wired once at construction, and each locate call wraps the same content
 * view in a new DialogBuilder kept in dialog, so onClick can dismiss whichever one is showing. The
 * address text comes from the application's current location when it has a non-empty address, and
 * from value otherwise; the relocate view reruns that same rule. Only the sure view reports back,
 * and it passes clickPosition and shootLaLo through unchanged.
 */
package com.quadalin.wannengcamera.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

/**
 * Address editor of a watermark row. locate() fills the field with the current location's address
 * (or keeps the row's value when there is none) and shows the dialog; "relocate" fills it again.
 * Confirming hands back the text, the highlight box, the tapped template position and the
 * shoot-coordinates flag.
 */
class LocationDialog(
    val context: Context,
    title: String,
    val value: String,
    val clickPosition: Int,
    highlighted: Boolean,
    val shootLaLo: Boolean,
    val onClickOverBack: (String, Boolean, Int, Boolean) -> Unit
) : View.OnClickListener {
    private val contentView: View = LayoutInflater.from(context).inflate(R.layout.location_dialog, null)
    private val valueEdit: EditText = contentView.findViewById(R.id.value)
    private val checkBox: CheckBox = contentView.findViewById(R.id.check_box)
    private val rebuildView: TextView = contentView.findViewById(R.id.rebuild)
    private val sureView: TextView = contentView.findViewById(R.id.dialog_sure)
    private val cancelView: View = contentView.findViewById(R.id.dialog_cancel)
    private var dialog: DialogBuilder? = null

    init {
        contentView.findViewById<TextView>(R.id.dialog_title).text = title
        checkBox.isChecked = highlighted
        // The highlight checkbox row shows when either WatermarkUtils check is true. When the row
        // is gone, the checkbox still holds the highlighted value, and sure returns it.
        contentView.findViewById<View>(R.id.linear_highlight).visibility =
            if (WatermarkUtils.isHighlightMode() || WatermarkUtils.isHighlightWatermark()) View.VISIBLE else View.GONE
        rebuildView.setOnClickListener(this)
        sureView.setOnClickListener(this)
        cancelView.setOnClickListener(this)
    }

    private fun fillAddress() {
        val address = MyApplication.init().location?.address
        // The fallback is the constructor's value, not the text in the field, so relocating with
        // no address discards typed edits. For example, a null location address with value "Main
        // St" gives "Main St".
        valueEdit.setText(if (address.isNullOrEmpty()) value else address)
        valueEdit.setSelection(valueEdit.text.length)
    }

    fun locate() {
        fillAddress()
        dialog = DialogBuilder(context)
        dialog!!.setContentView(contentView).setPosition(DialogPosition.CENTER).setCancelable(false).show()
    }

    override fun onClick(v: View) {
        when (v) {
            rebuildView -> fillAddress()
            sureView -> {
                dialog?.dismiss()
                onClickOverBack(valueEdit.text.toString().trim(), checkBox.isChecked, clickPosition, shootLaLo)
            }
            // Cancel dismisses without calling onClickOverBack.
            cancelView -> dialog?.dismiss()
        }
    }
}
