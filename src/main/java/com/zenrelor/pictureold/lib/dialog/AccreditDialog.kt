/*
 * Shows a centered hint dialog that explains one permission group and lets the user confirm or
 * cancel. Only the first requested permission picks the group, the title and the body text.
 * Construction inflates the view and wires both buttons, but show() must be called afterwards to
 * create the DialogBuilder, because both click handlers close the dialog through that field.
 * Confirming asks PermissionHelper to request the matched group when the context is an Activity,
 * then reports true; cancelling only closes the dialog and reports false.
 */
package com.zenrelor.pictureold.lib.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zenrelor.pictureold.lib.R
import com.zenrelor.pictureold.lib.permission.PermissionHelper
import com.utils.toolbox.DisplayUtils
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition
import android.app.Activity

/**
 * Explains why a permission is needed. Confirming requests the matched permission group and
 * reports true. Cancelling reports false.
 */
class AccreditDialog(var context: Context, permissions: Array<String>, back: (Boolean) -> Unit) {
    /**
     * Inflated once, on first access from init, and the getter below always returns this same
     * instance, so show() displays the view whose listeners init already set.
     */
    private val viewLazy by lazy { LayoutInflater.from(context).inflate(R.layout.dialog_accredit_hint, null) }
    private val view: View get() = viewLazy
    private var dialog: DialogBuilder? = null

    init {
        val titleView = view.findViewById<TextView>(R.id.accredit_title)
        val contentView = view.findViewById<TextView>(R.id.accredit_cont)
        val cancelView = view.findViewById<TextView>(R.id.accredit_cancel)
        val sureView = view.findViewById<TextView>(R.id.accredit_sure)
        // Starts as the camera group. Only the matched branches below replace it, so a first
        // permission outside storage, location, record and phone gets the camera text and the
        // camera group.
        var permission = PermissionHelper.requester.camera()
        // Only permissions[0] is compared, and only against the first entry of each group, so the
        // array must hold at least one element.
        val content = when (permissions[0]) {
            PermissionHelper.requester.storage()[0] -> {
                titleView.text = "开启存储权限"
                permission = PermissionHelper.requester.storage()
                "查看系统相册、存储照片，请先到系统-应用管理-打开照片存储权限\n"
            }
            PermissionHelper.requester.location()[0] -> {
                titleView.text = "开启定位权限"
                permission = PermissionHelper.requester.location()
                "为了保证地址位置显示正常，请先到系统-应用管理-打开定位权限\n"
            }
            PermissionHelper.requester.record()[0] -> {
                titleView.text = "开启录音权限"
                permission = PermissionHelper.requester.record()
                "为了保证语音功能正常，请先到系统-应用管理-打开录音权限\n"
            }
            PermissionHelper.requester.phone()[0] -> {
                titleView.text = "开启电话权限"
                permission = PermissionHelper.requester.phone()
                "为了判断您大致IP信息，请先到系统-应用管理-打开电话权限\n"
            }
            else -> {
                titleView.text = "开启相机权限"
                "为了保证拍照正常，请先到系统-应用管理-打开相机权限\n"
            }
        }
        contentView.text = content
        cancelView.setOnClickListener {
            onCancelClick(back, it)
        }
        sureView.setOnClickListener {
            onSureClick(permission, back, it)
        }
    }

    private fun onSureClick(
        permission: Array<String>,
        back: (Boolean) -> Unit,
        it: View
    ) {
        (context as? Activity)?.let { PermissionHelper.requestPermissions(it, 0, permission) }
        // This does nothing before show(), because dialog is still null until then.
        dialog?.dismiss()
        back(true)
    }

    private fun onCancelClick(back: (Boolean) -> Unit, it: View) {
        dialog?.dismiss()
        back(false)
    }

    fun show() {
        // Each call makes a new builder and overwrites the reference, so the click handlers close
        // only the most recent one.
        dialog = DialogBuilder(context)
        // The width is 80% of the screen, e.g. a 1080 px screen gives 864 px. Back and outside
        // touches are disabled, so only the two buttons close the dialog.
        dialog?.setView(view)!!
            .setPosition(DialogPosition.CENTER)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setWidth((DisplayUtils.getScreenWidth(context) * 0.8f).toInt())
            .setDimEnabled(false)
            .show()
    }
}
