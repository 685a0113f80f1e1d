/*
 * Opens the VIP page through WebNavigator for the given activity when invoked.
 */
package com.quadalin.wannengcamera.utils

import com.utils.toolbox.baseUi.BaseActivity

internal class CloseActivityAction(private val activity: BaseActivity<*>) : () -> Unit {
    override fun invoke() {
        WebNavigator.openVipPage(activity)
    }
}
