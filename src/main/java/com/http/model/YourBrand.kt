package com.http.model

/**
 * 我的品牌水印; type 0 marks the local "add" entry.
 */
data class YourBrand(
    var id: Int = 0,
    var type: Int = 1,
    var json: String = "",
    var imgUrl: String = "",
    var imgUrl2: String = "",
    var bg_color: String = ""
)
