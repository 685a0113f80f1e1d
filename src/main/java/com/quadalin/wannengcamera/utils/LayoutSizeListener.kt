/*
 * One-shot global-layout listener that stretches linear to the screen width and caps scroll at two
 * thirds of the screen height when linear is taller than that.
 */
package com.quadalin.wannengcamera.utils

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ScrollView
import com.blankj.utilcode.util.ScreenUtils

class LayoutSizeListener(
    private val linear: LinearLayout,
    private val scroll: ScrollView
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val layoutParams: ViewGroup.LayoutParams = linear.layoutParams
        layoutParams.width = ScreenUtils.getScreenWidth()
        linear.layoutParams = layoutParams

        // The division runs first, so a 1920-pixel screen gives 640 * 2 = 1280.
        val scrollHeight = (ScreenUtils.getScreenHeight() / 3) * 2
        if (linear.height > scrollHeight) {
            val scrollParams: ViewGroup.LayoutParams = scroll.layoutParams
            scrollParams.height = scrollHeight
            scroll.layoutParams = scrollParams
        }

        // Removing itself keeps the resize from repeating on later layout passes.
        linear.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
