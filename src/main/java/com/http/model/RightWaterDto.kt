package com.http.model

import java.io.Serializable

/**
 * 右下角水印：type 1 is a watermark that can be copied; nums is its copy count.
 */
data class RightWaterDto(
    var id: Int = 0,
    var uid: String = "",
    var imgUrl: String = "",
    var imgUrl2: String = "",
    var type: Int = 0,
    var nums: Int = 0,
    var sign: Int = 0,
    var p: Int = 0,
    var pwd: String = ""
) : Serializable
