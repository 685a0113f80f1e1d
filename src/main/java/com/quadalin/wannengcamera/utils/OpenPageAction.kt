package com.quadalin.wannengcamera.utils

import android.os.Bundle
import com.quadalin.wannengcamera.fragment.SavedSuccessfullyFragment
import com.utils.toolbox.baseUi.BaseActivity
import com.utils.toolbox.baseUi.GroupActivity

/**
 * Opens SavedSuccessfullyFragment inside a GroupActivity. The bundle may be null and is passed
 * through unchanged.
 */
internal class OpenPageAction(
    private val activity: BaseActivity<*>,
    private val bundle: Bundle?
) : () -> Unit {
    override fun invoke() {
        GroupActivity.startActivity(activity, SavedSuccessfullyFragment::class.java, bundle)
    }
}
