/*
 * Shows custom toasts from inflated layouts. Each public call posts work to a handler on the main
 * looper. That work cancels the toast held in the shared field, builds a new Toast around the
 * view, stores it and shows it, so a new call hides the one before it. The entry points differ
 * only in the layout, the text they fill in, and the gravity, offset and duration they pass.
 */
package com.quadalin.wannengcamera.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.R

object ToastUtils2 {
    /**
     * Holds the most recently shown toast. It is read and replaced only inside runnables posted to
     * the main handler, so cancelling and replacing never interleave.
     */
    private var toast: Toast? = null

    /**
     * 创建并返回主线程的Handler
     */
    private var mainHandler: Handler? = null
        get() {
            // Created on the first access. The second null check inside the lock stops two threads
            // that both saw null from each creating a handler. After the first call the getter
            // never returns null, which is why callers use !!.
            if (field == null) {
                synchronized(ToastUtils2::class.java) {
                    if (field == null) {
                        field = Handler(Looper.getMainLooper())
                    }
                }
            }
            return field
        }

    /**
     * 显示自定义toast
     * @param context
     * @param layoutId
     */
    fun showLayout(context: Context, layoutId: Int) {
        showLayoutAt(context, layoutId, Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
    }

    private fun showLayoutAt(context: Context, layoutId: Int, gravity: Int) {
        // Cancel and the replacement both run later on the main thread, so any thread may
        // call this. Only the latest toast is kept for cancelling.
        mainHandler!!.post {
            toast?.cancel()
            showLayoutAtNow(context, layoutId, gravity)
        }
    }

    private fun showLayoutAtNow(context: Context, layoutId: Int, gravity: Int) {
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        toast = Toast(context)
        toast?.setView(view)
        toast?.setGravity(gravity, 0, 0)
        toast?.show()
    }

    /**
     * 显示带文字的自定义view
     * @param context
     * @param s
     */
    fun showPictureToast(context: Context?, s: String?) {
        // Here the layout is inflated and its text set on the calling thread, and only the cancel
        // and show steps are posted.
        val toastLayout = LayoutInflater.from(context).inflate(R.layout.picture_view, null)
        toastLayout.findViewById<TextView>(R.id.tv_text).text = s
        showViewToastAt(context, toastLayout, Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
    }

    /**
     * 显示计时数字toast
     */
    fun showTimerToast(context: Context?, i: Int) {
        mainHandler!!.post {
            toast?.cancel()
            showTimerToastNow(context, i)
        }
    }

    private fun showTimerToastNow(context: Context?, i: Int) {
        val toastLayout = LayoutInflater.from(context).inflate(R.layout.beat_mode_timer, null)
        // The int is turned into a String first, because setText with a bare Int would be read as
        // a string resource id.
        toastLayout.findViewById<TextView>(R.id.mTv_timer).text = "$i"
        toast = Toast(context)
        toast?.setView(toastLayout)
        toast?.setGravity(Gravity.CENTER, 0, SizeUtils.dp2px(-80f)) // 位置向上偏移
        toast?.setDuration(Toast.LENGTH_SHORT)
        toast?.show()
    }


    /**
     * 显示倒计时toast，view可变
     * @param context
     */
    fun showCountdownToast(context: Context,layoutId: Int, count: Int) {
        // The layoutId passed in must contain a TextView with id mTv_timer, because the posted
        // code sets that view's text without a null check.
        showCountdownToastAt(
            context,
            layoutId,
            Toast.LENGTH_SHORT,
            Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL,
            count
        )
    }

    private fun showCountdownToastAt(context: Context, layoutId: Int, duration: Int, gravity: Int, count: Int) {
        mainHandler!!.post {
            toast?.cancel()
            // The order of the parameters changes between the two methods: the At method takes
            // duration, gravity, count, while the Now method takes count, gravity, duration.
            showCountdownToastNow(context, layoutId, count, gravity, duration)
        }
    }

    private fun showCountdownToastNow(context: Context, layoutId: Int, count: Int, gravity: Int, duration: Int) {
        val toastLayout = LayoutInflater.from(context).inflate(layoutId, null)
        toastLayout.findViewById<TextView>(R.id.mTv_timer).text = "倒计时 $count"
        toast = Toast(context)
        toast?.setView(toastLayout)
        toast?.setGravity(gravity, 0, 0)
        toast?.setDuration(duration)
        toast?.show()
    }

    private fun showViewToastAt(context: Context?, view: View, gravity: Int) {
        mainHandler!!.post {
            toast?.cancel()
            showViewToastNow(context, view, gravity)
        }
    }

    private fun showViewToastNow(context: Context?, view: View?, gravity: Int) {
        toast = Toast(context)
        toast?.setView(view)
        toast?.setGravity(gravity, 0, 0)
        toast?.show()
    }
}
