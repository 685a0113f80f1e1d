/*
 * Hides the soft keyboard by asking the input method service to drop it from a window token; the
 * two shorter entry points both pass no view, so the token comes from the focused or root view.
 */
package com.utils.toolbox

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard. */
object KeyboardUtils {
    @JvmStatic
    fun hideSoftInput(activity: Activity, view: View? = null) {
        // The given view wins, then the focused view, then the window's root view, so a token is
        // found even when nothing has focus.
        val target = view ?: activity.currentFocus ?: activity.window.decorView
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 hides the keyboard whatever way it was opened.
        manager.hideSoftInputFromWindow(target.windowToken, 0)
    }

    @JvmStatic
    fun hideSoftKeyboard(activity: Activity) = hideSoftInput(activity)

    @JvmStatic
    fun hideKeyboard(activity: Activity) = hideSoftInput(activity)
}
