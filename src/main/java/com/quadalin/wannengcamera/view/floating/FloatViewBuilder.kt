/*
 * Holds the settings a FloatView reads on every show and update: the content view, a top-left
 * position in pixels defaulting to (0, 0), and an optional drag listener. The with methods return
 * the same builder for chaining, and FloatView overwrites the position itself.
 */
package com.quadalin.wannengcamera.view.floating

import android.view.View
import com.quadalin.wannengcamera.view.floating.drag.Draggable

class FloatViewBuilder {

    private var contentView: View? = null
    private var position: Pair<Int, Int> = Pair(0, 0)
    private var draggable: Draggable? = null

    fun withOffset(x: Int, y: Int): FloatViewBuilder {
        setPosition(Pair(x, y))
        return this
    }

    fun setPosition(position: Pair<Int, Int>) {
        this.position = position
    }

    fun getPosition(): Pair<Int, Int> {
        return this.position
    }

    fun withContentView(contentView: View): FloatViewBuilder {
        setContentView(contentView)
        return this
    }

    /**
     * Accepts null; FloatView.show then refuses to display anything.
     */
    fun setContentView(contentView: View?) {
        this.contentView = contentView
    }

    fun getContentView(): View? = contentView


    fun withDraggable(draggable: Draggable): FloatViewBuilder {
        setDraggable(draggable)
        return this
    }

    fun setDraggable(draggable: Draggable?) {
        this.draggable = draggable
    }

    fun getDraggable(): Draggable? = draggable
}
