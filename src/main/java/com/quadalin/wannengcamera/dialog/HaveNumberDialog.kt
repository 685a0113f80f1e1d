package com.quadalin.wannengcamera.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.base.BaseDialogFragment
import com.quadalin.wannengcamera.utils.WatermarkUtils2

/**
 * callback runs for the open-VIP button and callback2 for the picture button. The close icon runs
 * neither. The dialog is dismissed before either callback runs.
 */
class HaveNumberDialog(
    var callback: () -> Unit,
    var callback2: () -> Unit,
) : BaseDialogFragment() {
    lateinit var btnOpenVip: ImageView
    lateinit var btnPicture: ImageView
    lateinit var ivClose: ImageView
    lateinit var tvNumber: TextView

    override fun getLayoutId(): Int {
        return R.layout.dialog_have_number2
    }

    override fun getHeight(): Int {
        return (ScreenUtils.getScreenHeight() * 0.7).toInt()
    }

    override fun getWidth(): Int {
        return (ScreenUtils.getScreenWidth() * 0.9).toInt()
    }

    override fun initView(view: View) {
        btnOpenVip = view.findViewById(R.id.btn_open_vip)
        btnPicture = view.findViewById(R.id.btn_picture)
        ivClose = view.findViewById(R.id.iv_close)
        tvNumber = view.findViewById(R.id.tv_number)
        // Shows the value from WatermarkUtils2.getStyleId() as plain text.
        tvNumber.text = WatermarkUtils2.getStyleId().toString()

        btnOpenVip.setOnClickListener {
            // Uses the state-loss variant so a click after the host has saved its state does not
            // throw.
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
