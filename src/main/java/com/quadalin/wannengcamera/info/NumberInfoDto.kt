package com.quadalin.wannengcamera.info

/**
 * 经纬度地址
 */
class NumberInfoDto(var la:Double,var lo:Double,var select:Boolean = false)
