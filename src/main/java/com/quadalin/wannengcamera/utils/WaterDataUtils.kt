package com.quadalin.wannengcamera.utils

/** The photo editor's number and coordinate helpers. */
class WaterDataUtils {
    companion object {
        /**
         * The number after [number]: its trailing digits plus one, keeping their width ("A009"
         * gives "A010"); "1" after a number without digits. [waterId] is the template numbered.
         */
        fun createWaterNumber(number: String, waterId: String): String {
            val digits = Regex("(\\d+)$").find(number) ?: return number + "1"
            val next = (digits.value.toBigInteger() + java.math.BigInteger.ONE).toString().padStart(digits.value.length, '0')
            return number.substring(0, digits.range.first) + next
        }

        /** One half of a "lo,la" value: the longitude when [isLongitude]; [withSign] keeps the SIGN marker. */
        fun splitCoordinate(loLa: String, isLongitude: Boolean, withSign: Boolean): String =
            LocationUtils.formatLoLa(if (withSign) loLa else DataUtils.formatValue(loLa), isLongitude)
    }
}
