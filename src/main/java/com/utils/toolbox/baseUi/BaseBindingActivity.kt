package com.utils.toolbox.baseUi

import androidx.viewbinding.ViewBinding

/** The base activity under the name some screens extend. */
typealias BaseBindingActivity<T> = BaseActivity<T>
