package com.fl.flpush.manager

import com.luck.picture.lib.entity.LocalMedia

/** 媒体选择结果回调接口 */
interface MediaSelectCallback {
    /**
     * 选择结果回调
     * @param result 选中的媒体列表
     */
    fun onResult(result: ArrayList<LocalMedia>?)

    /**
     * 权限申请结果回调
     * @param permissions 已授权的权限列表
     * @param allGranted 是否全部授权
     */
    fun onPermissionResult(permissions: List<String>, allGranted: Boolean)

    /**
     * 用户取消选择时的回调
     */
    fun onCancel()
}
