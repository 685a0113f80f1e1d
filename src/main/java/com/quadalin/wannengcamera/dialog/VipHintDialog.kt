/*
 * Shows a membership prompt dialog at 85% of the screen width that back-press can close but an
 * outside touch cannot. One button opens the VIP page and a close icon dismisses the dialog.
 */
package com.quadalin.wannengcamera.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.utils.toolbox.DisplayUtils

class VipHintDialog(mContext: Context) : Dialog(mContext, R.style.style_dialog_40) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.vip_hint_dialog, null)
        setContentView(view)
        //设置是否可以按返回键退出 true:能退出 false:不能退出
        setCancelable(true)
        //设置点击区域外是否可以取消 true:点击区域外可取消 false:点击区域外不可取消
        setCanceledOnTouchOutside(false)
        // 获取dialog布局的参数
        val params = window?.attributes
        if (params != null) {
            // Example: a 1080-pixel-wide screen gives a 918-pixel dialog.
            params.width = (DisplayUtils.getScreenWidth(mContext) * 0.85).toInt()
        }
        // The changed attributes are assigned back so the window applies the new width.
        window?.attributes = params

        view.findViewById<LinearLayout>(R.id.linear_go_vip).setOnClickListener {
            // The dialog is left open after the page is opened.
            WatermarkUtils.showVipPage(context)
        }
        view.findViewById<ImageView>(R.id.vip_hint_close).setOnClickListener {
            this.dismiss()
        }
    }
}
