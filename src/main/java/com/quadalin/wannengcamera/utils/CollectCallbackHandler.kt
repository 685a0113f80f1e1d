/*
 * Finishes a save request: it closes the activity's loading dialog whatever the outcome, then runs
 * listener only when the request reports success.
 */
package com.quadalin.wannengcamera.utils

import com.utils.toolbox.baseUi.BaseActivity

class CollectCallbackHandler(
    private val activity: BaseActivity<*>,
    private val listener: () -> Unit
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        activity.dismissLoadingDialog()
        if (success) {
            listener()
        }
    }
}
