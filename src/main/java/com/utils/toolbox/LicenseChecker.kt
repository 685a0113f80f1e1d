package com.utils.toolbox

import android.content.Context

/**
 * Checks the licence data the build carries. This build carries no licence and no key exists to
 * verify one, so every check refuses.
 */
class LicenseChecker(private val context: Context, private val licenseData: String) {
    fun isValid(): Boolean = false
}
