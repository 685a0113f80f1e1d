package com.http.model

/**
 * 我的水印 / 收藏：mid is the template id, json its saved content.
 */
data class WaterBean(
    var id: String = "",
    var mid: String = "",
    var name: String = "",
    var img: String = "",
    var json: String = "",
    var address: String = "",
    var time: String = "",
    var cdt: String = ""
)
