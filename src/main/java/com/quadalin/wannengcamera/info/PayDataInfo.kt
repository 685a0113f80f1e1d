package com.quadalin.wannengcamera.info

/**
 * The server's answer to an Alipay order: the signed order string.
 */
class PayDataInfo(var data: String = "")
