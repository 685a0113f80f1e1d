/*
 * Turns pinch gestures into a zoom factor clamped to 1–3 and passes each value to the back
 * callback.
 */
package com.quadalin.wannengcamera.utils

import android.view.ScaleGestureDetector

class ZoomGestureListener(var back: (Float) -> Unit) : ScaleGestureDetector.OnScaleGestureListener {

    private var scale = 0f

    private var lastScale = 1f
    override fun onScale(detector: ScaleGestureDetector): Boolean {

        var lastSpan = detector.previousSpan

        var curSpan = detector.currentSpan
        if (curSpan < lastSpan) {
            // A span change of 1000px moves the factor by 1 from the value committed at the last
            // gesture end; e.g. with lastScale 1, a span going from 400 to 600 gives 1.2.
            scale = lastScale - (lastSpan - curSpan) / 1000
        } else {
            scale = lastScale + (curSpan - lastSpan) / 1000
        }
        if (scale <= 1.0f) {
            scale = 1.0f
        } else if (scale >= 3.0f) {
            scale = 3.0f
        }
        back.invoke(scale)
        // Returning false keeps the detector's previous span at its gesture-start value, so the
        // difference above is measured from the start of the pinch.
        return false
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // Committing the factor here makes the next pinch continue from it.
        lastScale = scale

    }
}
