/*
 * Passes every scroll-position change of a nested scroll view to one optional callback, with the
 * new and old left and top offsets, before the base class handles it.
 */
package com.quadalin.wannengcamera.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class TopScrollView(context: Context, attributeSet: AttributeSet): NestedScrollView(context, attributeSet) {

    var scrollListener: ((Int, Int, Int, Int) -> Unit)? = null

    fun setOnScrollListener(listener: (Int, Int, Int, Int) -> Unit) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        scrollListener?.invoke(l, t, oldl, oldt)
        super.onScrollChanged(l, t, oldl, oldt)
    }

}
