/*
 * Shows two images the first time it is invoked and sets stored Boolean key 10; once that key is
 * set, each later invoke reports false to the listener instead.
 */
package com.quadalin.wannengcamera.utils

import android.view.View
import android.widget.ImageView
import com.utils.toolbox.baseUi.BaseActivity

internal class CheckAndShowImagesAction(
    private val activity: BaseActivity<*>,
    private val listener: (Boolean) -> Unit,
    private val endImg: ImageView,
    private val numberImg: ImageView
) : () -> Unit {
    override fun invoke() {
        if (PrefsStore.getInstance(activity).getBoolean(10)) {
            listener(false)
        } else {
            // The flag is written before the images are shown, so every later invoke takes the
            // listener branch.
            PrefsStore.getInstance(activity).putBoolean(10, true)
            endImg.visibility = View.VISIBLE
            numberImg.visibility = View.VISIBLE
        }
    }
}
