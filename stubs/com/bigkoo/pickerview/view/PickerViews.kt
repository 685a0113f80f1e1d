// Stand-in for Android-PickerView's picker views (com.contrarywind:Android-PickerView 4.1.9, not
// served). A picker is a dialog holding either the caller's layout (its wheels found by the library's
// id names year, month, day, hour, min, second) or a plain one: a cancel/confirm row over the wheels.
// Obfuscated names the app calls: j() dialog, k() dialogContainerLayout, x() show, f() dismiss,
// H() returnData, G(list) setPicker.
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.contrarywind.view.WheelView
import java.util.Calendar
import java.util.Date

open class BasePickerView(context: Context, layoutRes: Int, customListener: CustomListener?, wheelCount: Int, outSideCancelable: Boolean) {
    val dialog = Dialog(context)
    val dialogContainerLayout = FrameLayout(context)
    val wheels = ArrayList<WheelView>()

    init {
        val content: View
        if (layoutRes != 0) {
            content = View.inflate(context, layoutRes, null)
            for (name in listOf("year", "month", "day", "hour", "min", "second", "options1")) {
                val id = context.resources.getIdentifier(name, "id", context.packageName)
                content.findViewById<View>(id)?.let { if (it is WheelView) wheels.add(it) }
            }
            customListener?.customLayout(content)
        } else {
            val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val bar = LinearLayout(context)
            bar.addView(TextView(context).apply { text = "取消"; setOnClickListener { dismiss() } }, LinearLayout.LayoutParams(0, -2, 1f))
            bar.addView(TextView(context).apply { text = "确定"; setOnClickListener { returnData(); dismiss() } })
            column.addView(bar)
            val row = LinearLayout(context)
            repeat(wheelCount) { wheels.add(WheelView(context).also { row.addView(it, LinearLayout.LayoutParams(0, -2, 1f)) }) }
            column.addView(row)
            content = column
        }
        dialogContainerLayout.addView(content, FrameLayout.LayoutParams(-1, -2))
        dialog.setContentView(dialogContainerLayout, ViewGroup.LayoutParams(-1, -2))
        dialog.window?.setLayout(-1, -2) // the screen's width, as the library's dialog has
        dialog.setCanceledOnTouchOutside(outSideCancelable)
    }

    open fun returnData() {}
    fun show() = dialog.show()
    fun dismiss() = dialog.dismiss()
    fun j() = dialog
    fun k() = dialogContainerLayout
    fun x() = show()
    fun f() = dismiss()
}

/** type says which of year, month, day, hour, minute, second are shown (the wheels keep that order). */
class TimePickerView(context: Context, layoutRes: Int, customListener: CustomListener?, type: BooleanArray, outSideCancelable: Boolean,
                     private val listener: OnTimeSelectListener, private val changeListener: OnTimeSelectChangeListener?) :
    BasePickerView(context, layoutRes, customListener, type.count { it }, outSideCancelable) {
    private val fields = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
    private val shown = fields.indices.filter { layoutRes != 0 || type[it] }
    private val calendar = Calendar.getInstance()

    init {
        val now = Calendar.getInstance()
        shown.zip(wheels).forEach { (f, wheel) ->
            val (min, max) = when (f) { 0 -> now.get(Calendar.YEAR) - 100 to now.get(Calendar.YEAR) + 100; 1 -> 1 to 12; 2 -> 1 to 31; 3 -> 0 to 23; else -> 0 to 59 }
            wheel.items = (min..max).map { it.toString() }
            wheel.currentItem = now.get(fields[f]) + (if (f == 1) 1 else 0) - min
            wheel.visibility = if (type[f]) View.VISIBLE else View.GONE
            wheel.onItemSelected = { changeListener?.onTimeSelectChanged(selectedDate()) }
        }
    }

    private fun selectedDate(): Date {
        calendar.set(Calendar.MILLISECOND, 0)
        shown.zip(wheels).forEach { (f, wheel) ->
            val value = wheel.items[wheel.currentItem].toInt() - (if (f == 1) 1 else 0)
            calendar.set(fields[f], if (f == 2) minOf(value, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) else value)
        }
        return calendar.time
    }

    // The view argument is always null here; the library passes the view that was clicked.
    override fun returnData() = listener.onTimeSelect(selectedDate(), null)
    fun H() = returnData()
}

class OptionsPickerView<T>(context: Context, outSideCancelable: Boolean, private val selectOption: Int, private val listener: OnOptionsSelectListener) :
    BasePickerView(context, 0, null, 1, outSideCancelable) {
    fun setPicker(list: List<T>) {
        wheels[0].items = list.map { it.toString() }
        wheels[0].currentItem = selectOption.coerceIn(0, maxOf(0, list.size - 1))
    }

    fun G(list: List<T>) = setPicker(list)
    /**
     * With a single wheel the second and third options are always 0, unlike the library's picker
     * of up to three linked wheels.
     */
    override fun returnData() = listener.onOptionsSelect(wheels[0].currentItem, 0, 0, null)
}
