// Stand-in for Android-PickerView's builders (com.contrarywind:Android-PickerView 4.1.9, not served).
// Obfuscated names the app calls: J(type) setType, s(res, listener) setLayoutRes, e(b)
// setOutSideCancelable, f(b) isDialog, h(color) setBgColor, n(color) setOutSideColor, q(n)
// setItemVisibleCount, w(n) setSelectOptions, b() build.
package com.bigkoo.pickerview.builder

import android.content.Context
import android.graphics.drawable.ColorDrawable
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.BasePickerView
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView

abstract class BasePickerBuilder<B : BasePickerBuilder<B>> {
    protected var outSideCancelable = true
    protected var bgColor: Int? = null
    protected var outSideColor: Int? = null
    protected var itemVisibleCount = 5
    @Suppress("UNCHECKED_CAST") private val self get() = this as B
    fun e(cancelable: Boolean) = self.also { outSideCancelable = cancelable }
    /**
     * The flag is ignored, whereas Android-PickerView's isDialog shows the picker as a dialog.
     */
    fun f(dialog: Boolean) = self
    fun h(color: Int) = self.also { bgColor = color }
    fun n(color: Int) = self.also { outSideColor = color }
    fun q(count: Int) = self.also { itemVisibleCount = count }

    protected fun <V : BasePickerView> V.styled(): V {
        bgColor?.let { k().setBackgroundColor(it) }
        outSideColor?.let { j().window?.setBackgroundDrawable(ColorDrawable(it)) }
        wheels.forEach { it.visibleCount = itemVisibleCount }
        return this
    }
}

class TimePickerBuilder(private val context: Context, private val listener: OnTimeSelectListener) : BasePickerBuilder<TimePickerBuilder>() {
    private var type = booleanArrayOf(true, true, true, false, false, false)
    private var layoutRes = 0
    private var customListener: CustomListener? = null
    private var changeListener: OnTimeSelectChangeListener? = null

    fun setType(type: BooleanArray) = also { this.type = type }
    fun J(type: BooleanArray) = setType(type)
    fun setLayoutRes(res: Int, listener: CustomListener) = also { layoutRes = res; customListener = listener }
    fun s(res: Int, listener: CustomListener) = setLayoutRes(res, listener)
    /**
     * The multiplier is ignored, whereas Android-PickerView applies it to the line spacing of the
     * wheels.
     */
    fun setLineSpacingMultiplier(multiplier: Float) = this
    fun setTimeSelectChangeListener(listener: OnTimeSelectChangeListener) = also { changeListener = listener }
    fun build() = TimePickerView(context, layoutRes, customListener, type, outSideCancelable, listener, changeListener).styled()
    fun b() = build()
}

class OptionsPickerBuilder(private val context: Context, private val listener: OnOptionsSelectListener) : BasePickerBuilder<OptionsPickerBuilder>() {
    private var selectOption = 0
    fun w(option: Int) = also { selectOption = option }
    fun <T> build() = OptionsPickerView<T>(context, outSideCancelable, selectOption, listener).styled()
    fun <T> b() = build<T>()
}
