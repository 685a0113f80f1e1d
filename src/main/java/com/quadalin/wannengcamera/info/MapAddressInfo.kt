package com.quadalin.wannengcamera.info

/**
 * A place found by a map search: name, address parts, coordinates and distance in metres.
 */
class MapAddressInfo {
    var name: String = ""
    var address: String = ""
    var province: String = ""
    var city: String = ""
    var district: String = ""
    var la: Double = 0.0
    var lo: Double = 0.0
    var distance: Int = 0
}
