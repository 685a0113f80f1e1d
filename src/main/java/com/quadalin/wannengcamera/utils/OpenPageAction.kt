package com.quadalin.wannengcamera.utils

import android.os.Bundle
import com.quadalin.wannengcamera.fragment.SavedSuccessfullyFragment
import com.utils.toolbox.baseUi.BaseActivity
import com.utils.toolbox.baseUi.GroupActivity

/**
 * Opens SavedSuccessfullyFragment inside a GroupActivity. The bundle is passed through unchanged;
 * GroupActivity needs one, so a null bundle fails here.
 */
internal class OpenPageAction(
    private val activity: BaseActivity<*>,
    private val bundle: Bundle?
) : () -> Unit {
    override fun invoke() {
        GroupActivity.start(activity, SavedSuccessfullyFragment::class.java, bundle!!)
    }
}
