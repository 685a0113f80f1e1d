package com.quadalin.wannengcamera.utils

import android.view.View
import android.widget.RelativeLayout

/**
 * Anchors the floating brand in its RelativeLayout for a position of PositionDataUtils: 2..5 the
 * corners, 6 the centre; 0 and 1 keep no anchor (1 is dragged by hand).
 */
object BrandPositionUtils {
    fun applyPosition(position: Int, view: View) {
        val params = view.layoutParams as? RelativeLayout.LayoutParams ?: return
        for (rule in intArrayOf(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_BOTTOM,
            RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_IN_PARENT)) {
            params.removeRule(rule)
        }
        when (position) {
            2 -> { params.addRule(RelativeLayout.ALIGN_PARENT_TOP); params.addRule(RelativeLayout.ALIGN_PARENT_LEFT) }
            3 -> { params.addRule(RelativeLayout.ALIGN_PARENT_TOP); params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT) }
            4 -> { params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); params.addRule(RelativeLayout.ALIGN_PARENT_LEFT) }
            5 -> { params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT) }
            6 -> params.addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        view.layoutParams = params
    }
}
