package com.quadalin.wannengcamera.info

/**
 * The user's photo and edit allowances as the server sends them (field names as in its JSON).
 */
data class TakePicDto(
    var is_new: Int = 0,
    var day: Int = 0,
    var free_num: Int = 0,
    var use_num: Int = 0,
    var send: Int = 0,
    var watch: Int = 0,
    var is_scr: Int = 0,
    var edit: Int = 0
)
