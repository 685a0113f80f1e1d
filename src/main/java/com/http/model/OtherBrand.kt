package com.http.model

/**
 * 他人分享的品牌水印，with its uploader.
 */
data class OtherBrand(
    var id: Int = 0,
    var name: String = "",
    var json: String = "",
    var imgUrl: String = "",
    var imgUrl2: String = "",
    var thumbUrl: String = "",
    var bg_color: String = "",
    var uname: String = "",
    var uhead: String = "",
    var addTime: String = ""
)
