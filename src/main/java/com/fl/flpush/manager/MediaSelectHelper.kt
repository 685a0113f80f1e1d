package com.fl.flpush.manager

import android.content.Context
import com.luck.picture.lib.basic.q
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.i.i_2
import com.luck.picture.lib.m.c0
import com.luck.picture.lib.s.b_2
import com.luck.picture.lib.s.c_2
import com.luck.picture.lib.s.e_2
import com.luck.picture.lib.s.f_2

/**
 * 创建选择器
 */
private fun createSelector(context: Context): q = q.a(context)

/**
 * 选择照片（默认选择类型为图片）
 * @param context 上下文
 * @param mediaType 图片类型
 * @param callback 选择回调
 */
fun selectMedia(context: Context?, mediaType: Int = i_2.c(), callback: MediaSelectCallback? = null) {
    // A null context returns silently, and no callback method is invoked.
    context ?: return
    createSelector(context)?.let {
        // The default media type allows up to 9 items; any other type allows a single item.
        val maxSelectNum = if (mediaType == i_2.c()) 9 else 1
        openGallery(
            it,
            context,
            mediaType,
            maxSelectNum,
            null,
            isCamera = false,
            permissionTip = "使用在线客服图片或视频反馈功能，将获取手机存储权限",
            callback = callback
        )
    }
}

/**
 * 配置图库
 * @param selector 选择器
 * @param context 上下文
 * @param mediaType 图片类型
 * @param maxSelectNum 最大选择数量
 * @param selectedList 已选择的数据
 * @param isCamera 是否支持拍照功能
 * @param isCrop 是否支持裁剪功能
 * @param isPreview 是否支持预览功能
 * @param cropRatioX 裁剪时x比例
 * @param cropRatioY 裁剪时y比例
 * @param permissionTip 请求存储权限时说明
 * @param callback 选择回调
 */
private fun openGallery(
    selector: q,
    context: Context,
    mediaType: Int = i_2.c(),
    maxSelectNum: Int = 1,
    selectedList: List<LocalMedia>? = null,
    isCamera: Boolean = true,
    isCrop: Boolean = false,
    isPreview: Boolean = true,
    isOriginImage: Boolean = false,
    cropRatioX: Float = 0f,
    cropRatioY: Float = 0f,
    permissionTip: String = "使用该功能，将获取手机存储权限",
    callback: MediaSelectCallback? = null
) {

    val pictureSelector = selector
        .j(mediaType)
        .p0(ImageLoaderProvider.getImageLoader())//加载图片
        .d1(if (maxSelectNum > 1) 2 else 1)//单选和多选设置
        .L(isPreview)//是否可以预览视频
        .J(isPreview)//是否可以预览音频
        .K(isPreview)//是否可以预览图片
        .H(isPreview)//是否可以预览全部
        .v0(maxSelectNum)//多选最大选择数
        .w0(maxSelectNum)
        .m(isCamera)//拍照
        .s(isCrop)//裁剪
        .c1(selectedList)//已选择的数据
        /*-----相册---设置-----*/
    val pictureStyle = c_2()
    /*-----裁剪-----设置-----*/val cropStyle = f_2()
    cropStyle.y(true)//是否开启矩形裁剪
    pictureStyle.i(cropStyle)
    /*-----相册-----设置-----*/val selectStyle = e_2()
    selectStyle.Z0(-1)
    pictureStyle.h(selectStyle)
    /*-----图片-----设置-----*/val imageStyle = b_2()
    imageStyle.P(-1)
    // The original-image button is shown only when more than one item can be picked.
    imageStyle.T(maxSelectNum > 1)//原图按钮
    pictureStyle.g(imageStyle)

    val selectResult = pictureSelector
        .q(maxSelectNum > 1)//是否显示原图复选框
        .e1(pictureStyle)

    // Only onCancel and onResult are forwarded; onPermissionResult is never called from here.
    selectResult.e(object : c0<LocalMedia> {
        override fun onCancel() {
            callback?.onCancel()
        }

        override fun a(result: ArrayList<LocalMedia>?) {
            // The result may be null and is passed through unchanged.
            callback?.onResult(result)
        }

    })
}
