package com.quadalin.wannengcamera.info

/**
 * An address found for a coordinate.
 */
class ReverseDto {
    var address: String = ""
    var province: String = ""
    var city: String = ""
    var la: Double = 0.0
    var lo: Double = 0.0
}
