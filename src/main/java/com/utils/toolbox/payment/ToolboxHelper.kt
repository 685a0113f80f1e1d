package com.utils.toolbox.payment

/** Hands a payment success on to the registered callback (the screen that started the payment). */
object ToolboxHelper {
    private var callback: PayCallback? = null

    @JvmStatic
    fun register(callback: PayCallback) {
        this.callback = callback
    }

    @JvmStatic
    fun notifyPaid() {
        callback?.onPay()
    }
}
