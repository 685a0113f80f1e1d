package com.quadalin.wannengcamera.info

/**
 * 逆地址解析结果（经纬度、地址、城市、省份）
 */
class ReverseDto(
    var la: Double = 0.0,
    var lo: Double = 0.0,
    var address: String = "",
    var city: String = "",
    var province: String = ""
)
