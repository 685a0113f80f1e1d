/*
 * Each text field has a paired show flag, and all flags start false except showRecognize, which
 * starts true.
 */
package com.quadalin.wannengcamera.info

/**
 * The last shop-visit recognition settings.
 */
class RecognizeInfo {
    var storeName: String = ""
    var isDisplayShop: Boolean = false
    var photographer: String = ""
    var isPhotographer: Boolean = false
    var visitingTime: String = ""
    var isVisitingTime: Boolean = false
    var doorPicture: String = ""
    var isDoorPicture: Boolean = false
    var showRecognize: Boolean = true
}
