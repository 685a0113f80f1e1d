package com.quadalin.wannengcamera.utils

/** Random letters and digits, e.g. the device id WatermarkUtils.readWanNengId writes once. */
object RandomUtils {
    private const val CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

    fun randomString(length: Int): String = (1..length).map { CHARS.random() }.joinToString("")
}
