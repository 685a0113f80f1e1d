/*
 * Wraps one Dialog and sets it up through chained calls. Content, cancel behaviour and the dismiss
 * listener go straight onto the Dialog. Position, width, height and dim are kept in fields and
 * only reach the window when show() runs.
 */
package com.zenrelor.pictureold.lib.dialog.dialogstyle

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager

/**
 * Builds a borderless dialog around a content view: position, size, dim and cancel behaviour are
 * set in a chain, then show() applies them. The window takes the screen's width unless setWidth says otherwise.
 */
open class DialogBuilder(context: Context) {
    /**
     * One Dialog per builder; every setter, show() and dismiss() act on this same instance.
     */
    private val dialog = Dialog(context)
    private var position = DialogPosition.DEFAULT
    private var width = WindowManager.LayoutParams.MATCH_PARENT
    /**
     * Height wraps the content view unless setHeight gives a pixel size or another LayoutParams
     * constant.
     */
    private var height = WindowManager.LayoutParams.WRAP_CONTENT
    private var dimEnabled = true

    val isShowing: Boolean get() = dialog.isShowing

    fun setContentView(view: View): DialogBuilder {
        dialog.setContentView(view)
        return this
    }

    fun setView(view: View): DialogBuilder = setContentView(view)

    fun setPosition(position: DialogPosition): DialogBuilder {
        this.position = position
        return this
    }

    fun setCancelable(cancelable: Boolean): DialogBuilder {
        dialog.setCancelable(cancelable)
        return this
    }

    fun setCanceledOnTouchOutside(cancel: Boolean): DialogBuilder {
        dialog.setCanceledOnTouchOutside(cancel)
        return this
    }

    fun setDimEnabled(enabled: Boolean): DialogBuilder {
        dimEnabled = enabled
        return this
    }

    fun setBackgroundDim(enabled: Boolean): DialogBuilder = setDimEnabled(enabled)

    fun setWidth(width: Int): DialogBuilder {
        this.width = width
        return this
    }

    fun setHeight(height: Int): DialogBuilder {
        this.height = height
        return this
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener): DialogBuilder {
        dialog.setOnDismissListener(listener)
        return this
    }

    fun show(): DialogBuilder {
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // DEFAULT sets no gravity, so the window keeps whatever placement its theme gives it.
            when (position) {
                DialogPosition.TOP -> window.setGravity(Gravity.TOP)
                DialogPosition.CENTER -> window.setGravity(Gravity.CENTER)
                DialogPosition.BOTTOM -> window.setGravity(Gravity.BOTTOM)
                DialogPosition.DEFAULT -> {}
            }
            // True leaves the window's default dim alone; only false changes anything, by clearing
            // the dim flag.
            if (!dimEnabled) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        dialog.show()
        // The size is set after show(), once the window holds its content, so width and height are
        // the last layout set on it.
        dialog.window?.setLayout(width, height)
        return this
    }

    fun dismiss() {
        // Only the dialog is dismissed. The builder keeps its settings, so a later show() applies
        // them again.
        dialog.dismiss()
    }
}
