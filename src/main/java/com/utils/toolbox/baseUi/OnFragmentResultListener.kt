package com.utils.toolbox.baseUi

import android.os.Bundle

/**
 * Interface to handle communication between Fragments.
 * This allows a child fragment to return data to its parent.
 */
interface OnFragmentResultListener {
    /**
     * @param requestCode The code used to identify the request.
     * @param resultCode The result code set by the child.
     * @param data The Bundle containing the result data.
     */
    fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?)
}
