// Stand-in for Android-PickerView's wheel (com.contrarywind:wheelview, not served by Maven Central):
// a view showing its items with the current one in the middle; a vertical drag moves the current
// item by one row per row height dragged.
package com.contrarywind.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var items: List<String> = emptyList()
        set(value) { field = value; currentItem = currentItem.coerceIn(0, maxOf(0, value.size - 1)); invalidate() }
    var currentItem = 0
        set(value) { field = value; invalidate() }
    var onItemSelected: ((Int) -> Unit)? = null
    var visibleCount = 5
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 16 * resources.displayMetrics.density; textAlign = Paint.Align.CENTER }
    private val rowHeight get() = paint.textSize * 2
    private var downY = 0f
    private var downItem = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = resolveSize((paint.textSize * 4).toInt(), widthMeasureSpec)
        setMeasuredDimension(w, resolveSize((rowHeight * visibleCount).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val mid = height / 2f
        for (i in items.indices) {
            val y = mid + (i - currentItem) * rowHeight
            if (y < 0 || y > height + rowHeight) continue
            paint.color = if (i == currentItem) Color.BLACK else Color.GRAY
            canvas.drawText(items[i], width / 2f, y + paint.textSize / 3, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> { downY = event.y; downItem = currentItem }
            // A drag steps whole rows and stops at the list ends, with no fling; the library's
            // wheel also keeps scrolling after a fling.
            MotionEvent.ACTION_MOVE -> currentItem = (downItem - ((event.y - downY) / rowHeight).toInt()).coerceIn(0, maxOf(0, items.size - 1))
            // Fires on every lift; the library fires once its scroll has settled.
            MotionEvent.ACTION_UP -> onItemSelected?.invoke(currentItem)
        }
        return true
    }
}
