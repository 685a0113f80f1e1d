package com.quadalin.wannengcamera.info

/**
 * The reverse-geocoding answer: the address and its administrative parts.
 */
class ReverseGeographyDto {
    var result: Result? = null

    class Result(var address: String? = null, var ad_info: AdInfo? = null)
    class AdInfo(var province: String? = null, var city: String? = null)
}
