/*
 * Shows a top-positioned explanation for one permission kind, chosen by an integer type from 0
 * (camera) through 5 (install). init fills the title and content text; any other type value leaves
 * the layout's own text. show() builds a new DialogBuilder on each call, and dismiss() closes the
 * latest one.
 */
package com.zenrelor.pictureold.lib.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.zenrelor.pictureold.lib.R
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

class PermissionHintDialog(
    var type: Int,
    var context: Context,
    var callback: (Float) -> Unit,
    ) {
    /**
     * The titleView and contentView initializers below force inflation during construction, so the
     * views exist before init sets their text.
     */
    private val view by lazy { LayoutInflater.from(context).inflate(R.layout.permission_dialog, null) }
    private val titleView: TextView = view.findViewById(R.id.hint_title)
    private val contentView: TextView = view.findViewById(R.id.hint_content)

    var dialog: DialogBuilder? = null
    init {
        when (type) {
            0 -> {
                titleView.text = "相机权限使用说明"
                contentView.text = "在您使用拍摄照片的功能时，需您同意授权相机权限"
            }
            1 -> {
                titleView.text = "存储权限使用说明"
                contentView.text = "在您使用上传相册图片或保存图片至相册的功能时，需您同意授权存储权限"
            }
            2 -> {
                titleView.text = "地理位置权限使用说明"
                contentView.text = "在您使用添加含有地理位置水印的功能时，需您同意授权地理位置权限"
            }
            3 -> {
                titleView.text = "录音权限使用说明"
                contentView.text = "在您录制视频的功能时，需您同意授权录音权限"
            }
            4 -> {
                titleView.text = "电话权限使用说明"
                contentView.text = "在您使用水印及地址信息的功能时，需您同意授权电话权限"
            }
            5 -> {
                titleView.text = "安装权限使用说明"
                contentView.text = "在您使用应用更新功能时，需您同意授权安装权限"
            }
        }
    }

    fun show() {
        dialog = DialogBuilder(context)
        // Only the view and position are set here, so the builder's defaults apply for width,
        // cancelability and dimming.
        dialog?.setView(view)
            ?.setPosition(DialogPosition.TOP)
            ?.show()
    }
    fun dismiss() {
        // Does nothing if show() has not run yet, because dialog is still null.
        dialog?.dismiss()
    }

    /** dismiss, under its short name */
    fun a() = dismiss()
}
