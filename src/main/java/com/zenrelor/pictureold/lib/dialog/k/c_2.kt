package com.zenrelor.pictureold.lib.dialog.k

import android.content.Context
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

/** DialogBuilder under the short names some dialogs call it by. */
class c_2(context: Context) : DialogBuilder(context) {
    /** setContentView */
    fun n(view: android.view.View): c_2 = apply { setContentView(view) }

    /** setPosition */
    fun j(position: DialogPosition): c_2 = apply { setPosition(position) }

    /** setCancelable */
    fun e(cancelable: Boolean): c_2 = apply { setCancelable(cancelable) }

    /** setCanceledOnTouchOutside */
    fun d(cancel: Boolean): c_2 = apply { setCanceledOnTouchOutside(cancel) }

    /** setDimEnabled */
    fun g(enabled: Boolean): c_2 = apply { setDimEnabled(enabled) }

    /** setWidth */
    fun o(width: Int): c_2 = apply { setWidth(width) }

    /** setOnDismissListener */
    fun f(listener: () -> Unit): c_2 = apply { setOnDismissListener { listener() } }

    /** show */
    fun p(): c_2 = apply { show() }

    /** dismiss */
    fun b() = dismiss()
}

/** The DialogPosition values under their short names. */
object e_2 {
    @JvmField
    val d = DialogPosition.CENTER

    @JvmField
    val e = DialogPosition.TOP

    @JvmField
    val f = DialogPosition.BOTTOM
}

typealias c = c_2
typealias e = e_2
