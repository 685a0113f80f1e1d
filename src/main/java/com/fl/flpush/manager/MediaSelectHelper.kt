package com.fl.flpush.manager

import android.content.Context
import android.graphics.Color
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle

/**
 * 创建选择器
 */
private fun createSelector(context: Context): PictureSelector = PictureSelector.create(context)

/**
 * 选择照片（默认选择类型为图片）
 * @param context 上下文
 * @param mediaType 图片类型
 * @param callback 选择回调
 */
fun selectMedia(context: Context?, mediaType: Int = SelectMimeType.ofImage(), callback: MediaSelectCallback? = null) {
    // A null context returns silently, and no callback method is invoked.
    context ?: return
    createSelector(context)?.let {
        // The default media type allows up to 9 items; any other type allows a single item.
        val maxSelectNum = if (mediaType == SelectMimeType.ofImage()) 9 else 1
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
    selector: PictureSelector,
    context: Context,
    mediaType: Int = SelectMimeType.ofImage(),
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
        .openGallery(mediaType)
        .setImageEngine(ImageLoaderProvider.getImageLoader())//加载图片
        .setSelectionMode(if (maxSelectNum > 1) 2 else 1)//单选和多选设置
        .isPreviewVideo(isPreview)//是否可以预览视频
        .isPreviewAudio(isPreview)//是否可以预览音频
        .isPreviewImage(isPreview)//是否可以预览图片
        .isPreviewFullScreenMode(isPreview)//是否可以预览全部
        .setMaxSelectNum(maxSelectNum)//多选最大选择数
        .setMaxVideoSelectNum(maxSelectNum)
        .isDisplayCamera(isCamera)//拍照
        .setCropEngine(null as com.luck.picture.lib.engine.CropFileEngine?)//裁剪 (no crop engine here, so isCrop has no effect)
        .setSelectedData(selectedList)//已选择的数据
        /*-----相册---设置-----*/
    val pictureStyle = PictureSelectorStyle()
    /*-----裁剪-----设置-----*/val cropStyle = TitleBarStyle()
    cropStyle.setDisplayTitleBarLine(true)//是否开启矩形裁剪
    pictureStyle.setTitleBarStyle(cropStyle)
    /*-----相册-----设置-----*/val selectStyle = SelectMainStyle()
    selectStyle.setMainListBackgroundColor(Color.WHITE)
    pictureStyle.setSelectMainStyle(selectStyle)
    /*-----图片-----设置-----*/val imageStyle = BottomNavBarStyle()
    imageStyle.setBottomNarBarBackgroundColor(Color.WHITE)
    // The original-image button is shown only when more than one item can be picked.
    imageStyle.setCompleteCountTips(maxSelectNum > 1)//原图按钮
    pictureStyle.setBottomBarStyle(imageStyle)

    val selectResult = pictureSelector
        .isOriginalControl(maxSelectNum > 1)//是否显示原图复选框
        .setSelectorUIStyle(pictureStyle)

    // Only onCancel and onResult are forwarded; onPermissionResult is never called from here.
    selectResult.forResult(object : OnResultCallbackListener<LocalMedia> {
        override fun onCancel() {
            callback?.onCancel()
        }

        override fun onResult(result: ArrayList<LocalMedia>?) {
            // The result may be null and is passed through unchanged.
            callback?.onResult(result)
        }

    })
}
