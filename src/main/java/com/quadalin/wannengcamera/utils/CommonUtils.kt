package com.quadalin.wannengcamera.utils

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.utils.toolbox.util.StatusBarUtils

/**
 * 品牌图编辑页用到的模板判断与视图工具
 */
object CommonUtils {
    /** Templates whose binders tint the brand (setting_water_brand, brandColor). */
    private val colorBrandIds = setOf("11", "119")

    /** Templates whose binders read brandStyle (white card or line). */
    private val customBrandIds = setOf("17", "17.1", "27", "28", "103")

    fun isColorBrandModel(id: String) = id in colorBrandIds || id.startsWith("11.")

    fun isCustomBrandModel(id: String) = id in customBrandIds

    /** The brand is drawn inside the template itself: the colour and style templates. */
    fun isBrandInLayout(id: String) = isColorBrandModel(id) || isCustomBrandModel(id)

    fun setViewSize(view: View, width: Int, height: Int) {
        val params = view.layoutParams
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    fun setBottomDrawable(activity: Activity, view: TextView, res: Int) {
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(activity, res))
    }

    fun setLeftDrawable(activity: Activity, view: TextView, res: Int) {
        view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, res), null, null, null)
    }

    /** Pushes the title bar below the status bar and sets the status bar text colour. */
    fun fitStatusBar(activity: Activity, titleLayout: View, isDark: Boolean) {
        titleLayout.setPadding(titleLayout.paddingLeft, StatusBarUtils.getStatusBarHeight(activity),
            titleLayout.paddingRight, titleLayout.paddingBottom)
        StatusBarUtils.setStatusBarMode(activity, isDark)
    }
}
