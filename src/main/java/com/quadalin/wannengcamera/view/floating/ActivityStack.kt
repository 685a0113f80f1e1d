/*
 * Keeps activities in push order through weak references, so the stack never holds an activity
 * back from collection, and lets callers close the most recently pushed live one with a downward
 * exit animation. Reads first drop entries whose activity has been cleared. One shared instance
 * comes from getInstance.
 */
package com.quadalin.wannengcamera.view.floating

import android.app.Activity
import com.quadalin.wannengcamera.R
import java.lang.ref.WeakReference
import java.util.Stack

class ActivityStack {

    /**
     * Null until the first pushActivity, so finishTopActivity before any push does nothing.
     */
    private var activities: Stack<WeakReference<Activity>>? = null

    private fun removeDeadReferences() {
        activities?.run {
            val it = iterator()
            while (it.hasNext()) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the stack.
                if (it.next()?.get() == null) it.remove()
            }
        }
    }

    private fun getTopActivity(): Activity? {
        removeDeadReferences()
        return activities?.run {
            // lastElement is the latest push; pruning just before means it is a live activity
            // unless the stack is empty.
            if (isNotEmpty()) lastElement()?.get() else null
        }
    }


    /**
     * 移除Activity
     *
     * @param activity 移除的Activity
     */
    private fun removeActivity(activity: Activity?) {
        if (activity == null || activities == null) return
        activities?.run {
            val it = iterator()
            while (it.hasNext()) {
                val tempActivity = it.next()?.get()
                if (tempActivity == null) {
                    //防止内存泄漏
                    it.remove()
                    continue
                }
                // Every matching entry is removed, so an activity pushed twice goes completely in
                // one call.
                if (tempActivity == activity) {
                    //元素相同移除
                    it.remove()
                }
            }
            // Runs even when no entry matched, as long as the stack exists.
            activity.finish()
            //设置finish时动画
            activity.overridePendingTransition(0, R.anim.anim_dialog_down)
        }
    }

    /**
     * 添加Activity
     *
     * @param activity 添加的Activity
     */
    fun pushActivity(activity: Activity) {
        // Duplicates are not checked.
        if (activities == null) activities = Stack()
        activities?.add(WeakReference(activity))
    }

    /**
     * 关闭最上层的Activity
     */
    fun finishTopActivity() {
        getTopActivity()?.let { removeActivity(it) }
    }

    companion object {
        private var instance: ActivityStack? = null

        fun getInstance(): ActivityStack? {
            if (instance == null) {
                // Double-checked: the second null test stops two threads that both saw null from
                // each creating an instance.
                synchronized(ActivityStack::class.java) {
                    if (instance == null) {
                        instance = ActivityStack()
                    }
                }
            }
            return instance
        }
    }

}
