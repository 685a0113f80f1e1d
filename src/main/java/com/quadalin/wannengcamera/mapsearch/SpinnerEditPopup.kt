/*
 * Shows a centered dialog where a value is picked from a spinner whose entries come from
 * LocationNameFormatter for the given title. An auto checkbox disables the spinner, and a second
 * checkbox is mirrored into checked. The constructor builds the adapter and preselects the entry
 * matching any; show() must then be called to create the dialog. Confirm cuts the chosen entry
 * down to the text before its first '-'. It adds a unit for one title and passes the result with
 * both checkbox states to back.
 */
package com.quadalin.wannengcamera.mapsearch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.LocationNameFormatter
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

class SpinnerEditPopup(val context: Context,
                            var titleInfo:String,
                            var any:String,
                            var autoSelect :Boolean,
                            var checked:Boolean,
                            var back:(value:String, autoSelect :Boolean, checked:Boolean)->Unit
) :View.OnClickListener{
    private val contentView: View = LayoutInflater.from(context).inflate(R.layout.popup_edit_style2, null)
    var dialog: DialogBuilder?=null

    private  val autoBox: CheckBox

    private  val titleView: TextView

    private  val cancelView: TextView

    private  val sureView: TextView

    private  val valueSpinner: Spinner

    private  val unitView: TextView

    private  val highlightLayout: LinearLayout
    private  val checkBox: CheckBox
    /**
     * Filled once in the constructor; the adapter wraps this same list.
     */
    var items=ArrayList<String>()
    private val  adapter:ArrayAdapter<String>
    init {
        autoBox= contentView.findViewById(R.id.cb_auto)
        titleView= contentView.findViewById(R.id.title)
        cancelView= contentView.findViewById(R.id.cancel)
        sureView= contentView.findViewById(R.id.sure)
        valueSpinner= contentView.findViewById(R.id.value)
        unitView= contentView.findViewById(R.id.unit)
        highlightLayout= contentView.findViewById(R.id.linear_highlight)
        checkBox= contentView.findViewById(R.id.check_box)

        cancelView.setOnClickListener(this)
        sureView.setOnClickListener(this)
        titleView.setText(titleInfo)

        unitView.setVisibility(View.VISIBLE)
        // Only highlight mode or a highlight template shows this row here; the watermark check is
        // not consulted.
        highlightLayout.setVisibility(if(WatermarkUtils.isHighlightMode()||WatermarkUtils.isHighlightTemplate()) View.VISIBLE else View.GONE)
        // Only these two titles set a unit label; other titles keep the layout's default unit
        // text.
        when(titleInfo){

            "方位角"->{
               unitView.setText("°")
            }
            "分贝"->{
                unitView.setText("分贝")
            }
        }

        checkBox.setChecked(checked)
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            checked=isChecked
        }
        LogUtils.e("弹框类型："+titleInfo)
        items.addAll(LocationNameFormatter.getListByTitle(titleInfo))
        adapter = ArrayAdapter<String>(context, R.layout.item_select, items)
        valueSpinner.setAdapter(adapter)
        valueSpinner.setSelection(LocationNameFormatter.indexOfValue(titleInfo,any))
        // The listener is attached before setChecked, so the initial state also toggles the
        // spinner. The explicit isEnabled line covers the case where setChecked leaves the state
        // unchanged and fires no callback.
        autoBox.setOnCheckedChangeListener { buttonView, isChecked ->
            valueSpinner.setEnabled(!isChecked)
        }
        autoBox.setChecked(autoSelect)
        valueSpinner.isEnabled=!autoSelect


    }

    override fun onClick(v: View) {
        if (v == cancelView) {

            dialog!!.dismiss()

        } else if (v == sureView) {
            // Only the degree title carries a unit into the result; the decibel title shows a
            // label but gets an empty suffix.
            val unit=when(titleInfo){

                "方位角"-> "°"


                else-> ""
            }
            val string = valueSpinner.selectedItem .toString()
            // An empty entry shows a toast and leaves the dialog open.
            if (string.isEmpty()) {
                ToastUtils.showShort("请输入内容")
                return
            }
            // Example: entry "90-x" under the degree title gives "90°".
            val value=string.substring(0, string.indexOf("-"))+unit
            back(value,autoBox.isChecked,checked)
            dialog!!.dismiss()
        }
    }


    fun show() {
        // Each call creates a new DialogBuilder, which onClick then dismisses.
        dialog = DialogBuilder(context)
        dialog?.let {it.setContentView(contentView)
            .setPosition(DialogPosition.CENTER).show()  }

    }



}
