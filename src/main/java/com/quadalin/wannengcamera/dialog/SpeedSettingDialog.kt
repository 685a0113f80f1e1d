/*
 * First step of a speed setup: it lists the speeds from DataUtils.getSpeedList, tracks the tapped
 * row in speedIndex and shows a checkbox seeded from checked. Confirm closes it and opens
 * SpeedPickerDialog with the checkbox state, speedIndex and the untouched selectedIndex. Cancel
 * only closes it, so listener is never called from here and nothing is reported. The listener
 * travels on to the picker, which reports the final values.
 */
package com.quadalin.wannengcamera.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

class SpeedSettingDialog(
    var context: Context,
    var checked: Boolean,
    var speedIndex: Int,
    var selectedIndex: Int,
    var listener: (String, Boolean, Int, Int) -> Unit
) : View.OnClickListener {
    var dialog: DialogBuilder? = null
    var text = ""

    private val view: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_speed, null)
    }
    private val cancelView: TextView = view.findViewById(R.id.cancel)
    private val sureView: TextView = view.findViewById(R.id.sure)
    private val recyclerView: RecyclerView = view.findViewById(R.id.rv)
    private val checkBox: CheckBox = view.findViewById(R.id.check_box)
    private val highlightView: View = view.findViewById(R.id.cb_hight_light)
    private var adapter: c_2<String, e_2>

    init {
        sureView.setOnClickListener(this)
        cancelView.setOnClickListener(this)
        val items = DataUtils.getSpeedList()
        adapter = object : c_2<String, e_2>(R.layout.item_video_resolution, items) {
            override fun B(helper: e_2, item: String?) {
                // Marking compares row text with the item at speedIndex, so duplicate texts in the
                // speed list would be marked together.
                helper.t0(R.id.tv, item)
                    .x0(R.id.selectIv, item == O()[speedIndex])

            }
        }
        adapter.w1 { _, _, position ->
            speedIndex = position
            // Redraws all rows so only the newly tapped speed stays marked.
            adapter.notifyDataSetChanged()
        }

        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
        // The checkbox is read again on confirm rather than copied back into checked.
        checkBox.isChecked = checked
        // The row is shown when any one of the three WatermarkUtils checks returns true and hidden
        // only when all three are false.
        highlightView.visibility = if (WatermarkUtils.isHighlightEnabled()
            || WatermarkUtils.isHighlightUnlocked()
            || WatermarkUtils.isHighlightAvailable()
        ) View.VISIBLE else View.GONE
    }

    fun show() {
        dialog = DialogBuilder(context)
        dialog!!.setView(view)
            .setPosition(DialogPosition.DEFAULT)
            .show()
    }

    override fun onClick(v: View?) {
        if (v == sureView) {
            dialog!!.dismiss()
            SpeedPickerDialog(context, checkBox.isChecked, speedIndex, selectedIndex, listener).show()
        } else if (v == cancelView) {
            dialog!!.dismiss()
        }
    }
}
