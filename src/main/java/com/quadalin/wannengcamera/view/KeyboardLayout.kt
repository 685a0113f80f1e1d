package com.quadalin.wannengcamera.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame that reports when the soft keyboard opens or closes over it, with the keyboard height:
 * the part of the screen below the window's visible frame.
 */
class KeyboardLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var listener: ((Boolean, Int) -> Unit)? = null
    private var keyboardVisible = false

    init {
        viewTreeObserver.addOnGlobalLayoutListener {
            val frame = Rect()
            getWindowVisibleDisplayFrame(frame)
            val keyboardHeight = rootView.height - frame.bottom
            // A gap of more than a quarter of the screen is taken for a keyboard, not a bar.
            val visible = keyboardHeight > rootView.height / 4
            if (visible != keyboardVisible) {
                keyboardVisible = visible
                listener?.invoke(visible, if (visible) keyboardHeight else 0)
            }
        }
    }

    fun setOnKeyboardVisibilityChangeListener(listener: (isVisible: Boolean, keyboardHeight: Int) -> Unit) {
        this.listener = listener
    }

    fun setOnKeyboardStateListener(listener: (isVisible: Boolean, keyboardHeight: Int) -> Unit) =
        setOnKeyboardVisibilityChangeListener(listener)
}
