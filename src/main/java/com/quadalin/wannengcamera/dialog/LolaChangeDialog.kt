/*
 * Shows a confirmation dialog that compares a location before and after a change. The old value
 * comes from the startLola string. The new one is entry index of the list that DataUtils builds
 * from nowLa and nowLo, formatted by WatermarkUtils. Both buttons dismiss the dialog and then
 * report the choice through callback: false to keep the old value, true to apply the new one. The
 * back key also closes it without calling callback.
 */
package com.quadalin.wannengcamera.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.zenrelor.pictureold.lib.d0.ScreenSize

class LolaChangeDialog(
    private val context: Context,
    private val startLola: String,
    private val nowLo: Double,
    private val nowLa: Double,
    private val index: Int,
    private val callback: (update: Boolean) -> Unit,
) : Dialog(context, R.style.style_dialog_40) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.lola_change_dialog, null)
        setContentView(view)
        setCancelable(true)
        // Back cancels the dialog, but outside touches are ignored.
        setCanceledOnTouchOutside(false)

        initViews(view)

        val window = window
        val layoutParams = window?.attributes
        // Width is 85% of the screen width; for example, 1080 px gives 918.
        layoutParams?.width = (ScreenSize.width(context) * 0.85).toInt()
        window?.attributes = layoutParams
    }

    @SuppressLint("SetTextI18n")
    private fun initViews(view: View) {
        val lolaStart = view.findViewById<TextView>(R.id.lola_start)
        val lolaEnd = view.findViewById<TextView>(R.id.lola_end)

        // An empty start value is shown as the origin "0.0,0.0" rather than passing an empty
        // string to formatLalo.
        val s = if (startLola.isEmpty()) "0.0,0.0" else startLola
        val formatLalo = DataUtils.textFormatter.formatLalo(s)
        lolaStart.text = "修改前：${formatLalo}"

        // Latitude is passed first. index must be within the returned list's size, or the list
        // access throws.
        val s1 = DataUtils.textFormatter.getLaloList(nowLa, nowLo)[index]
        lolaEnd.text = "修改后：${WatermarkUtils.helper.formatLaloText(s1)}"

        val lolaNotUpdate = view.findViewById<TextView>(R.id.lola_not_update)
        val lolaHasUpdate = view.findViewById<TextView>(R.id.lola_has_update)

        lolaNotUpdate.setOnClickListener {
            dismiss()
            callback(false)
        }

        lolaHasUpdate.setOnClickListener {
            dismiss()
            callback(true)
        }
    }

}
