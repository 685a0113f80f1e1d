package com.utils.toolbox

import android.content.Context

/** Keeps text sizes independent of the system font scale, as the activities do. */
object AppearanceHelper {
    @JvmStatic
    fun applyTo(context: Context) {
        val resources = context.resources
        val configuration = resources.configuration
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
