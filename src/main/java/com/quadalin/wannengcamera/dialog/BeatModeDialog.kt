/*
 * Shows a picker with three options (3, 5 or 10) in a DialogBuilder and reports the chosen value
 * through callback. The constructor inflates the layout, wires each option and button to this
 * listener and marks the starting beat. A tap on an option updates beat and the drawn marker, and
 * only the confirm button passes beat on. A starting beat other than 3, 5 or 10 leaves no option
 * marked, and that value is returned unchanged if confirmed without a tap.
 */
package com.quadalin.wannengcamera.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

class BeatModeDialog(
    var context: Context,
    var beat: Int,
    var callback: (Int) -> Unit
) : View.OnClickListener {
    private var dialog: DialogBuilder? = null

    private val view: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.beat_mode_dialog, null)
    }
    /**
     * These initializers read view during construction, so the lazy inflation happens before init
     * runs.
     */
    private val cancelView: TextView = view.findViewById(R.id.beat_cancel)
    private val sureView: TextView = view.findViewById(R.id.beat_sure)
    private val beat3View: TextView = view.findViewById(R.id.beat_3)
    private val beat5View: TextView = view.findViewById(R.id.beat_5)
    private val beat10View: TextView = view.findViewById(R.id.beat_10)

    init {
        sureView.setOnClickListener(this)
        cancelView.setOnClickListener(this)
        beat3View.setOnClickListener(this)
        beat5View.setOnClickListener(this)
        beat10View.setOnClickListener(this)
        when (beat) {
            3 -> selectBeat(beat3View)
            5 -> selectBeat(beat5View)
            10 -> selectBeat(beat10View)
        }
    }


    fun show() {
        // Each call builds a new DialogBuilder, and onClick dismisses whichever one was built
        // last.
        dialog = DialogBuilder(context)
        dialog!!.setView(view)
            .setPosition(DialogPosition.DEFAULT)
            .show()
    }

    override fun onClick(v: View?) {
        when (v) {
            beat3View -> {
                selectBeat(beat3View)
                beat = 3
            }
            beat5View -> {
                selectBeat(beat5View)
                beat = 5
            }
            beat10View -> {
                selectBeat(beat10View)
                beat = 10
            }
            sureView -> {
                // With no prior show, dialog is null and nothing is dismissed, yet callback still
                // receives beat.
                dialog?.dismiss()
                callback(beat)
            }
            cancelView -> dialog?.dismiss()
        }
    }

    private fun selectBeat(view: TextView) {
        // All three are reset to choiceno first, so the chosen one, set last, keeps choice;
        // reversing the order would clear the mark.
        WatermarkUtils.setTextViewDrawable(context, beat3View, R.mipmap.choiceno)
        WatermarkUtils.setTextViewDrawable(context, beat5View, R.mipmap.choiceno)
        WatermarkUtils.setTextViewDrawable(context, beat10View, R.mipmap.choiceno)
        WatermarkUtils.setTextViewDrawable(context, view, R.mipmap.choice)
    }
}
