package com.utils.toolbox.baseUi

import android.app.Application

/** Registers the application with the shared screens and the utility library. */
object BaseUiSetup {
    @JvmStatic
    var application: Application? = null
        private set

    @JvmStatic
    fun init(application: Application) {
        this.application = application
        com.blankj.utilcode.util.Utils.init(application)
    }
}
