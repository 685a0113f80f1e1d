/*
 * Shows a drop-down popup of four radio buttons for choosing a flash mode, and passes each choice
 * to a callback supplied by the caller. The constructor inflates the layout right away through
 * contentLazy, finds the buttons and hooks their check-change events. The PopupWindow itself is
 * only built on the first showBelow. Call setListeners before any button becomes checked, because
 * a check that arrives while its listener is still null is dropped.
 */
package com.quadalin.wannengcamera.mapsearch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.PopupWindow
import android.widget.RadioButton
import com.quadalin.wannengcamera.R

class FlashPopup(val context: Context) {

    private var autoButton: RadioButton
    private var closeButton: RadioButton
    private var openButton: RadioButton
    private var keepButton: RadioButton

    private val contentLazy = lazy { LayoutInflater.from(context).inflate(R.layout.layout_flash, null) }
    /**
     * The popup matches the parent's width, wraps the height of the layout, and reuses the content
     * view already inflated in init.
     */
    private val popupLazy = lazy {
        PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            contentView = contentLazy.value
            isOutsideTouchable = true
        }
    }

    private var autoListener: ((Boolean) -> Unit)? = null
    private var closeListener: ((Boolean) -> Unit)? = null
    private var openListener: ((Boolean) -> Unit)? = null
    private var keepListener: ((Boolean) -> Unit)? = null

    /**
     * Integer codes for the modes, 1 to 4, in the same order as the parameters of setListeners.
     */
    class FlashMode {
        companion object {
            const val AUTO = 1
            const val CLOSE = 2
            const val OPEN = 3
            const val KEEP = 4
        }
    }

    /**
     * Reading contentLazy.value here inflates the layout during construction, so all four button
     * fields are set before any other method can run.
     */
    init {
        closeButton = contentLazy.value.findViewById<RadioButton>(R.id.rd_close)
        autoButton = contentLazy.value.findViewById<RadioButton>(R.id.rd_auto)
        openButton = contentLazy.value.findViewById<RadioButton>(R.id.rd_open)
        keepButton = contentLazy.value.findViewById<RadioButton>(R.id.rd_keep)
        closeButton.setOnCheckedChangeListener { buttonView, isChecked -> onCloseChecked(buttonView, isChecked) }
        autoButton.setOnCheckedChangeListener { buttonView, isChecked -> onAutoChecked(buttonView, isChecked) }
        openButton.setOnCheckedChangeListener { buttonView, isChecked -> onOpenChecked(buttonView, isChecked) }
        keepButton.setOnCheckedChangeListener { buttonView, isChecked -> onKeepChecked(buttonView, isChecked) }
    }

    /**
     * Only the change to checked is reported, so the callback always receives true; a button
     * losing its check is ignored.
     */
    private fun onCloseChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) closeListener?.invoke(isChecked)
    }

    private fun onAutoChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) autoListener?.invoke(isChecked)
    }

    private fun onOpenChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) openListener?.invoke(isChecked)
    }

    private fun onKeepChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) keepListener?.invoke(isChecked)
    }

    /**
     * Checking a button that is already checked fires no change event, so closeListener runs only
     * if close was not selected before.
     */
    fun selectCloseMode() {
        closeButton.isChecked = true
    }

    fun setListeners(
        autoChange: (Boolean) -> Unit,
        closeChange: (Boolean) -> Unit,
        openChange: (Boolean) -> Unit,
        keepChange: (Boolean) -> Unit) {
        autoListener = autoChange
        closeListener = closeChange
        openListener = openChange
        keepListener = keepChange
    }

    fun showBelow(view: View) {
        popupLazy.value.showAsDropDown(view)
    }
}
