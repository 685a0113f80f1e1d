/*
 * Shows the image at path in a centred dialog as wide as the screen. The layout is inflated and
 * the image is wired in the constructor, so show() only builds and displays the dialog. Tapping
 * the image is the only way to close it, because back presses and outside touches are turned off.
 */
package com.quadalin.wannengcamera.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.quadalin.wannengcamera.R
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition
import com.utils.toolbox.image.BitmapUtils

class LookImageDialog(var mContext: Context, var path: String) {

    private var dialog: DialogBuilder? = null

    private val mView by lazy { LayoutInflater.from(mContext).inflate(R.layout.dialog_look_image, null) }

    init {
        val lookImg = mView.findViewById<ImageView>(R.id.look_img)
        // An empty path leaves the image view without content instead of trying to load it.
        if (path.isNotEmpty()) BitmapUtils.loadImage(lookImg, path)
        lookImg.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        dialog?.dismiss()
    }

    fun show() {
        dialog = DialogBuilder(mContext)
        dialog?.let {
            it.setContentView(mView)
                .setPosition(DialogPosition.CENTER)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setWidth(ScreenUtils.getScreenWidth()).show()
        }
    }
}
