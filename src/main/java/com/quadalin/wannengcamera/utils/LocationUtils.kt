package com.quadalin.wannengcamera.utils

/**
 * Parts of a model's location text: loLa is "longitude,latitude", altitude may carry its unit.
 */
object LocationUtils {
    fun formatLoLa(loLa: String, isLongitude: Boolean): String {
        val parts = loLa.split(",")
        if (parts.size < 2) return loLa
        return (if (isLongitude) parts[0] else parts[1]).trim()
    }

    fun formatAltitude(altitude: String): String = altitude.trim().removeSuffix("米").removeSuffix("m").trim()
}
