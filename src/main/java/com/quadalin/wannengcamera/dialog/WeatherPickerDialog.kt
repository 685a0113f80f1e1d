/*
 * Shows a centered picker of date formats built from the current date and reports the choice
 * through listener. The row named by clickPosition is read into selectedResult at start, and each
 * pick replaces both selectedResult and clickPosition, so confirming sends the latest text, its
 * position and the checkbox state. The checkbox row is hidden unless Tools unlocks or allows time
 * formats, and back closes without calling listener.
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
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.Tools
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition
import com.utils.toolbox.DateUtils

class WeatherPickerDialog(
    var context: Context,
    var value: String,
    var isNextChecked: Boolean,
    var clickPosition: String="",
    var listener: (Result: String, position: Int, checked:Boolean) -> Unit,
) {
    /**
     * Holds the preselected row's text, or stays empty until a row is picked; passed as-is on confirm.
     */
    private var selectedResult = ""
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.include_customize, null)
        val builder = DialogBuilder(context)
        val linearLayout: LinearLayout = view.findViewById(R.id.linear_layout)
        val checkBox1: CheckBox = view.findViewById(R.id.check_time_box)
        if (!Tools.isTimeFormatUnlocked() && !Tools.isTimeFormatAllowed()) {
            linearLayout.visibility = View.GONE
        } else {
            linearLayout.visibility = View.VISIBLE
        }

        builder.setView(view).setPosition(DialogPosition.CENTER).show()

        checkBox1.isChecked = isNextChecked
        checkBox1.setOnCheckedChangeListener { _, isChecked ->
            isNextChecked = isChecked
        }
        view.findViewById<TextView>(R.id.weather_next).setOnClickListener {
            // With no preselection and no pick, confirming sends empty text and position 0.
            val finalPosition = if (clickPosition.isNotEmpty()) clickPosition.toInt() else 0
            listener.invoke(
                selectedResult,finalPosition,isNextChecked
            )
            builder.dismiss()
        }
        view.findViewById<ImageView>(R.id.weather_back).setOnClickListener {
            builder.dismiss()
        }
        view.findViewById<TextView>(R.id.weather_title).text ="选择时间格式"

        val formattedData = DataUtils.getDateFormatList(DateUtils.getCurDate(WatermarkUtils.getDefaultDatePattern()))
        // A preselected position past the end of the list yields empty text instead of throwing,
        // while a non-numeric clickPosition throws in toInt.
        if (clickPosition.isNotEmpty()) selectedResult = formattedData.getOrElse(clickPosition.toInt()) { "" }
        LogUtils.e("弹框类型：${value} > ${clickPosition}")

        DataUtils.Set_True(context,view,formattedData,clickPosition){ position ->
            selectedResult = formattedData[position]
            clickPosition = position.toString()
            LogUtils.e("弹框类型：${formattedData[position]}")
        }
    }
}
