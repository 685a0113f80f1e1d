package com.utils.toolbox.payment

/** Told when a payment has succeeded. */
interface PayCallback {
    fun onPay()
}
