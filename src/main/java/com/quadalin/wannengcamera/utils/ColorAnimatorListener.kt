/*
 * Applies the stored color list to the text view's text color only when an animation ends, not
 * while it runs.
 */
package com.quadalin.wannengcamera.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.ColorStateList
import android.widget.TextView

class ColorAnimatorListener(private val textView: TextView, private val colorList: ColorStateList?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        textView.setTextColor(colorList)
    }
}
