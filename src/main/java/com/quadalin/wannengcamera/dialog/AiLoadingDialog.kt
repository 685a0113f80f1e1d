/*
 * Shows a centred, non-cancelable loading dialog whose image is loaded with Glide when the object
 * is built. `show()` creates the dialog; `dismiss()` closes it and does nothing if `show()` was
 * never called.
 */
package com.quadalin.wannengcamera.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.quadalin.wannengcamera.R
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

class AiLoadingDialog(var context: Context) {
    var dialog: DialogBuilder? = null
    private val view: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.ailoading_dialog, null)
    }

    init {
        val aiLoading = view.findViewById<ImageView>(R.id.ai_loading)
        Glide.with(context).load(R.mipmap.ai_loading_img).into(aiLoading)
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun show() {
        // A new `DialogBuilder` is created on every call, and `dismiss()` closes only the most
        // recent one.
        dialog = DialogBuilder(context)
        dialog?.setContentView(view)
            ?.setPosition(DialogPosition.CENTER)
            ?.setCancelable(false)
            ?.show()
    }
}
