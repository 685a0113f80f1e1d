package com.http.model

/**
 * exp_time stays a raw String; nothing here parses or validates it.
 */
data class ActivityBean (
    val exp_time:String,
    //是否弹出活动弹框 0=弹出 1不弹出
    val status:Int,
)
