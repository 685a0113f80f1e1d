package com.quadalin.wannengcamera.view.floating

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the floating view over the activity in front: it moves to each activity that resumes.
 */
class LifecycleCallbacks(private val floatView: FloatView) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        floatView.show(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
