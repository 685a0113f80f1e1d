/*
 * Floats one content view over an activity by adding it to that activity's android.R.id.content
 * layout with wrap-content frame params and top-left margins, taking the view, position and drag
 * listener from a FloatViewBuilder. show detaches from any earlier activity, attaches to the new
 * one and registers lifecycle callbacks on the application; dismiss undoes both. The showing flag
 * makes repeated attach or dismiss calls do nothing. Each position recompute also notifies the
 * builder's Draggable.
 */
package com.quadalin.wannengcamera.view.floating

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

class FloatView(private val builder: FloatViewBuilder) : FloatWindow {

    /**
     * Shared by attach and update so both apply the same margins object.
     */
    private val layoutParams = lazy {
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    private val callbacks = lazy { LifecycleCallbacks(this) }
    private var activity: Activity? = null
    private var showing = false


    private fun updatePosition() {
        with(builder) {
            getContentView()?.measure(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            if (getPosition().first >= 0) {
                if (getPosition().first > getScreenWidth(activity!!) - (getContentView()?.measuredWidth
                        ?: 0)
                ) {
                    getScreenWidth(activity!!) - (getContentView()?.measuredWidth ?: 0)
                }
            }
            if (getPosition().second >= 0) {
                if (getPosition().second > getScreenHeight(activity!!) - (getContentView()?.measuredHeight
                        ?: 0)
                ) {
                    getScreenHeight(activity!!) - (getContentView()?.measuredHeight ?: 0)
                }
            }

            // The stored position is replaced whatever was set before: x becomes screen width
            // minus one and a half content widths, y becomes 0; on a 1080 px screen with a 200 px
            // view, x = 1080 - 300 = 780.
            val newLeft = getScreenWidth(activity!!) - (getContentView()?.measuredWidth!! * 1.5).toInt()
            withOffset(newLeft,0)

            // The position becomes the left and top margins; right and bottom stay 0.
            val margin = Pair(getPosition().first, getPosition().second)
            this@FloatView.layoutParams.value.setMargins(
                margin.first,
                margin.second,
                0,
                0
            )
            getDraggable()?.onPositionChanged(this@FloatView)
        }

    }

    private fun getScreenWidth(c: Context): Int {
        return c.resources.displayMetrics.widthPixels
    }

    private fun getScreenHeight(c: Context): Int {
        return c.resources.displayMetrics.heightPixels
    }


    private fun findContentView(activity: Activity?): ViewGroup? {
        return activity?.findViewById<ViewGroup>(android.R.id.content)
    }

    private fun attach() {
        try {
            if (showing) return
            showing = true

            val builder = this.builder
            updatePosition()

            // A view can have only one parent and addView throws otherwise, so it is pulled from
            // any earlier parent first.
            if (builder.getContentView()?.parent != null) {
                (builder.getContentView()?.parent as ViewGroup?)?.removeView(
                    builder.getContentView()
                )
            }

            findContentView(activity)?.addView(builder.getContentView(), layoutParams.value)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun isShowing(): Boolean = showing

    override fun dismiss() {
        try {
            if (!showing) return
            showing = false
            activity?.application?.unregisterActivityLifecycleCallbacks(callbacks.value)
            findContentView(activity)?.removeView(builder.getContentView())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun show(activity: Activity) {
        try {
            if (builder.getContentView() == null)
                throw NullPointerException("contentView is must not be null")
            // Runs before the new activity is stored, so removeView and unregistering act on the
            // previous activity.
            dismiss()
            this.activity = activity
            attach()
            // Registered after attach; dismiss unregisters this same lazily created instance.
            activity.application?.registerActivityLifecycleCallbacks(callbacks.value)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun update() {
        try {
            updatePosition()
            // Needs show to have run first, since updatePosition uses the stored activity;
            // re-applies the new margins to the already added view.
            findContentView(activity)?.updateViewLayout(builder.getContentView(), layoutParams.value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
