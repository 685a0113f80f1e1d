package com.quadalin.wannengcamera.view.floating.drag

import com.quadalin.wannengcamera.view.floating.FloatView

/**
 * Drag handling for a floating view; told each time the view's margins have been moved.
 */
interface Draggable {
    fun onPositionChanged(floatView: FloatView)
}
