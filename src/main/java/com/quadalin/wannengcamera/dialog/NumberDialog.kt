/*
 * Edits a title and a three-part number, together with two check boxes, and reports them through
 * back. show() loads the starting values: it fills the parts from any, the title from key and both
 * boxes. It also sets the highlight row's visibility from two WatermarkUtils flags. The rebuild
 * button replaces the parts with a newly created number, cancel only dismisses, and sure joins the
 * parts with dashes before calling back and dismissing.
 */
package com.quadalin.wannengcamera.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

class NumberDialog(
    var context: Context, var key: String, var any: String, var checked: Boolean,
    var autoCheck: Boolean, var back: (String, String, Boolean, Boolean) -> Unit
) : View.OnClickListener {

    var dialog: DialogBuilder? = null

    private val mView by lazy { LayoutInflater.from(context).inflate(R.layout.number_dialog, null) }
    /**
     * Reading these views during construction forces mView to inflate right away, so the click
     * listeners in init can be attached before show() runs.
     */
    private val cancelButton: TextView = mView.findViewById(R.id.cancel)
    private val sureButton: TextView = mView.findViewById(R.id.sure)
    private val titleInput: AppCompatEditText = mView.findViewById(R.id.title)
    private val input1: AppCompatEditText = mView.findViewById(R.id.tv1)
    private val input2: AppCompatEditText = mView.findViewById(R.id.tv2)
    private val input3: AppCompatEditText = mView.findViewById(R.id.tv3)
    private val rebuildButton: TextView = mView.findViewById(R.id.rebuild)
    private val highlightLayout: LinearLayout = mView.findViewById(R.id.linear_highlight)
    private val checkBox: CheckBox = mView.findViewById(R.id.check_box)
    private val autoCheckBox: CheckBox = mView.findViewById(R.id.cb_auto)

    init {
        cancelButton.setOnClickListener(this)
        sureButton.setOnClickListener(this)
        rebuildButton.setOnClickListener(this)
    }

    // Fills the three inputs only when the text splits into exactly three parts
    private fun parseAndFill(s: String) {
        LogUtils.e("数据：" + s)
        // An empty string skips the split entirely, so the inputs keep whatever text they already
        // hold.
        if (s.length > 0) {
            val array = DataUtils.splitNumber(s)
            if (array.size == 3) {
                input1.setText(array[0])
                input2.setText(array[1])
                input3.setText(array[2])
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == rebuildButton) {
            parseAndFill(DataUtils.createNumber())
        } else if (v == cancelButton) {
            dialog?.dismiss()
        } else if (v == sureButton) {
            val value1 = input1.text.toString()
            val value2 = input2.text.toString()
            val value3 = input3.text.toString()
            // If any part is blank, a short toast asks for a number and the dialog stays open.
            // Otherwise parts 12, 34 and 5, for example, are passed on as 12-34-5.
            if (value1.isNotEmpty() && value2.isNotEmpty() && value3.isNotEmpty()) {
                // The highlight flag comes from the checked field kept in step by the check box
                // listener, while the auto flag is read straight from its box.
                back.invoke(
                    titleInput.text.toString(),
                    value1 + "-" + value2 + "-" + value3,
                    checked,
                    autoCheckBox.isChecked
                )
                dialog?.dismiss()
            } else {
                ToastUtils.showShort("请输入编号")
            }
        }
    }

    fun show() {
        dialog = DialogBuilder(context)
        parseAndFill(any)
        titleInput.setText(key)
        highlightLayout.visibility =
            if (WatermarkUtils.isHighlightEnabled() || WatermarkUtils.isHighlightAllowed()) View.VISIBLE else View.GONE
        autoCheckBox.isChecked = autoCheck
        checkBox.isChecked = checked
        // The listener is attached after the initial isChecked is set, so only later changes
        // update checked, which sure then passes to back.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            checked = isChecked
        }
        dialog!!
            .setContentView(mView)
            .setPosition(DialogPosition.BOTTOM)
            .show()
    }

}
