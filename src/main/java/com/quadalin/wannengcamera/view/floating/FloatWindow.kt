/*
 * Contract for a view floated over one activity at a time.
 */
package com.quadalin.wannengcamera.view.floating

import android.app.Activity

interface FloatWindow {
    fun dismiss()
    fun show(activity: Activity)
    fun update()
    fun isShowing(): Boolean
}
