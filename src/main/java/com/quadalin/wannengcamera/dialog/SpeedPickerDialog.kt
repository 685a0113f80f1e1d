/*
 * Second step of a speed setup that SpeedSettingDialog opens: it lists update intervals and tracks
 * the tapped row in selectedIndex. On confirm it hands listener the text from
 * DataUtils.getSpeedText(speedIndex), together with checked, speedIndex and selectedIndex. Cancel
 * does not end the flow but reopens SpeedSettingDialog with the current values, so the selection
 * made here survives the round trip. Across the two dialogs, only this confirm path calls
 * listener, and checked and speedIndex pass through here unchanged.
 */
package com.quadalin.wannengcamera.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.DataUtils
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

class SpeedPickerDialog(
    var context: Context,
    var checked: Boolean,
    var speedIndex: Int,
    var selectedIndex: Int,
    var listener: (String, Boolean, Int, Int) -> Unit
) : View.OnClickListener {
    var dialog: DialogBuilder? = null
    var text = ""

    private val view: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_speed2, null)
    }
    private val cancelView: TextView = view.findViewById(R.id.cancel)
    private val sureView: TextView = view.findViewById(R.id.sure)
    private val recyclerView: RecyclerView = view.findViewById(R.id.rv)
    private val items: ArrayList<String> = ArrayList<String>()
    private lateinit var adapter: c_2<String, e_2>

    init {
        // Five fixed intervals sit at indices 0 to 4, and index 5 holds an option that follows
        // latitude and longitude changes; selectedIndex refers to these positions.
        items.add("3秒/次")
        items.add("10秒/次")
        items.add("15秒/次")
        items.add("30秒/次")
        items.add("60秒/次")
        items.add("跟随经纬度变化自动更新")

        sureView.setOnClickListener(this)
        cancelView.setOnClickListener(this)
        adapter = object : c_2<String, e_2>(R.layout.item_video_resolution, items) {
            override fun B(helper: e_2, item: String?) {
                // A row is marked when its text equals the item at selectedIndex, so with
                // selectedIndex 1 only the row reading 10秒/次 is marked.
                helper.t0(R.id.tv, item)
                    .x0(R.id.selectIv, item == O()[selectedIndex])

            }
        }
        adapter.w1 { _, _, position ->
            selectedIndex = position
            // Rebinding every row clears the mark on the previous choice.
            adapter.notifyDataSetChanged()
        }

        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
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
            listener(DataUtils.getSpeedText(speedIndex), checked, speedIndex, selectedIndex)
        } else if (v == cancelView) {
            dialog!!.dismiss()
            SpeedSettingDialog(context, checked, speedIndex, selectedIndex, listener).show()
        }
    }
}
