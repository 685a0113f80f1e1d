/*
 * Decides whether an activity should be treated as having an on-screen navigation bar.
 * hasNavigationBar first answers false when the device reports both back and home keys. It answers
 * true when isNavigationHidden does. Otherwise it compares the real display height with the
 * window's visible frame.
 */
package com.quadalin.wannengcamera.utils

import android.app.Activity
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View

class NavBarUtils {

    companion object NavBarHelper {


        // 用屏幕真实高度与可见区域高度之差判断
        private fun hasNavBarByHeight(activity: Activity): Boolean {
            val windowFrame = Rect().apply {
                activity.window.decorView.getWindowVisibleDisplayFrame(this)
            }
            // getRealMetrics gives the full panel height, and the visible frame excludes system
            // decorations, so the difference covers the bars.
            val displayHeight =
                DisplayMetrics().apply { activity.windowManager.defaultDisplay.getRealMetrics(this) }.heightPixels
            val windowFrameHeight = windowFrame.height()


            val resourceId = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")

            // With no such system dimension, the height is 0 and the comparison below is always
            // true.
            val navigationBarHeight = if (resourceId > 0) {
                activity.resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }

            // E.g. a display of 2400, a frame of 2200 and a bar height of 132 give 200 ≥ 132, so
            // the result is true.
            return displayHeight - windowFrameHeight >= navigationBarHeight
        }



        // 同时有返回键和 Home 键时视为没有导航栏
        private fun hasHardwareKeys(): Boolean {
            val back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
            val home = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME)
            return back && home
        }



        fun hasNavigationBar(activity: Activity): Boolean {
            if (hasHardwareKeys()) return false
            if (isNavigationHidden(activity)) return true

            return hasNavBarByHeight(activity)
        }



        fun isNavigationHidden(activity: Activity): Boolean {
            val window = activity.window.decorView
            val visibility =
                window.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION == 0
            val full =
                window.systemUiVisibility and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY == View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

            return visibility || full
        }
    }
}
