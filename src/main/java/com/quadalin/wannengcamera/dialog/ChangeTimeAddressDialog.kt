/*
 * Shows a fragment dialog that displays the current style id from WatermarkUtils2 and offers two
 * actions plus a close button. initView binds the lateinit views, so those fields can only be used
 * after it has run. Each action button first dismisses the dialog and then runs its own lambda:
 * callback for the time/address button, callback2 for the picture button. The close button only
 * dismisses.
 */
package com.quadalin.wannengcamera.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.base.BaseDialogFragment
import com.quadalin.wannengcamera.utils.WatermarkUtils2

class ChangeTimeAddressDialog(
    var callback: () -> Unit,
    var callback2: () -> Unit,
) : BaseDialogFragment() {
    lateinit var btnChangeTimeAddress: ImageView
    lateinit var btnPicture: ImageView
    lateinit var ivClose: ImageView
    lateinit var tvNumber: TextView

    override fun getLayoutId(): Int {
        return R.layout.dialog_have_number
    }

    /**
     * Height is 70% of the screen, truncated by toInt; for example, a 2000 px tall screen gives
     * 1400 px.
     */
    override fun getHeight(): Int {
        return (ScreenUtils.getScreenHeight() * 0.7).toInt()
    }

    override fun getWidth(): Int {
        return (ScreenUtils.getScreenWidth() * 0.9).toInt()
    }

    override fun initView(view: View) {
        btnChangeTimeAddress = view.findViewById(R.id.btn_change_time_address)
        btnPicture = view.findViewById(R.id.btn_picture)
        ivClose = view.findViewById(R.id.iv_close)
        tvNumber = view.findViewById(R.id.tv_number)
        tvNumber.text = WatermarkUtils2.getStyleId().toString()

        // Dismissing before invoking keeps this dialog from staying on top of whatever the
        // callback opens. dismissAllowingStateLoss does not throw if the host's state has already
        // been saved.
        btnChangeTimeAddress.setOnClickListener {
            dismissAllowingStateLoss()
            callback.invoke()
        }
        btnPicture.setOnClickListener {
            dismissAllowingStateLoss()
            callback2.invoke()
        }
        ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

}
