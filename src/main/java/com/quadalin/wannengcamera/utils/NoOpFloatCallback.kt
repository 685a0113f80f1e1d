package com.quadalin.wannengcamera.utils

/**
 * 空的 Float 回调，不做任何处理。
 */
internal val NoOpFloatCallback: (Float) -> Unit = { _: Float -> /* no-op */ }
