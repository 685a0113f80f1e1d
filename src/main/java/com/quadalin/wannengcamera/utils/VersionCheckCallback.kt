/*
 * Decides what to do with a version-check response. isType true marks a user-started check, which
 * adds toasts for "already latest" and for a failed fetch. When no update is shown, the listener
 * runs; when the update dialog opens, it does not run here.
 */
package com.quadalin.wannengcamera.utils

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.dialog.UpdateVersionDialog
import com.http.model.CheckVersionRep

/**
 * 描述   : 检测更新回调
 */
class VersionCheckCallback(
    private val context: Context,
    private val isType: Boolean,
    private val listener: () -> Unit,
) : (CheckVersionRep?) -> Unit {

    override fun invoke(rep: CheckVersionRep?) {

        if (rep != null) {
            val updateTip = ShootTimeState.getUpdateTip(context, 24)
            // An isUpdate of "0" means no update. For an automatic check, an existing update-tip
            // record with forceUpdate other than "1" also skips the dialog. For example,
            // forceUpdate "1" still opens it.
            if (rep.isUpdate == "0") {
                // 不需要更新
                if (isType) {
                    ToastUtils.showShort("当前已经是最新版本哦")
                }
                listener()
            } else if (!updateTip.isNullOrEmpty() && !isType && (rep.forceUpdate != "1")) {
                // 已有提示记录、自动检测且非强制更新时，不弹出
                listener()
            } else {
                // The dialog gets the inverse of isType, so it knows whether the check was
                // automatic.
                UpdateVersionDialog(context, rep, !isType).show()
            }
        } else {
            // A null response is treated like "no update": the listener still runs, so the
            // caller's flow goes on.
            listener()
            if (isType) {
                ToastUtils.showShort("获取版本信息失败")
            }
        }

        // The response is logged in every case, including null.
        LogUtils.e("版本信息：$rep")

    }

}
