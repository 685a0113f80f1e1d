/*
 * Holds map display settings: size, azimuth on or off, type, a Base64 string and the mapLa and
 * mapLo coordinates.
 */
package com.quadalin.wannengcamera.info

class MapSettingDto {
    var mapSize:Float = 1f//大小
    var mapAzimuth:Boolean = true//方位
    var mapType:Int = 0//类型
    var mapBase64:String = ""
    /**
     * Both coordinates start at 0.0 until a position is assigned.
     */
    var mapLa:Double = 0.0//地图位置
    var mapLo:Double = 0.0
    /**
     * Prints all six fields, with the Base64 text in quotes.
     */
    override fun toString(): String {
        return "MapSettingDto(mapSize=$mapSize, mapAzimuth=$mapAzimuth, mapType=$mapType, mapBase64='$mapBase64', mapLa=$mapLa, mapLo=$mapLo)"
    }


}
