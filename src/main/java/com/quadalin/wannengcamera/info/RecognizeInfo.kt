package com.quadalin.wannengcamera.info

/**
 * 巡店识别水印：门头照、店名、拍照人及其显示开关
 */
class RecognizeInfo(
    var doorPicture: String = "",
    var isDoorPicture: Boolean = false,
    var storeName: String = "",
    var isDisplayShop: Boolean = false,
    var photographer: String = "",
    var isPhotographer: Boolean = false
)
