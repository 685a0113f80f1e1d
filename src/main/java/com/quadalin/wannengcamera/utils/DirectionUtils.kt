package com.quadalin.wannengcamera.utils

/**
 * The angle of a bearing text such as "东北 45°", without its direction words.
 */
object DirectionUtils {
    fun stripDirectionWords(bearing: String): String = bearing.replace(Regex("[东南西北偏正\\s]"), "")
}
