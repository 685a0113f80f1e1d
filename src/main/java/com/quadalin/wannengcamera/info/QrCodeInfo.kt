package com.quadalin.wannengcamera.info

/**
 * The last QR-code watermark settings: initiator, launch date, place, code type and size.
 */
class QrCodeInfo {
    var initiator: String = ""
    var launchDate: String = ""
    var address: String = ""
    var lola: String = ""
    var type: Int = 0
    var size: Float = 1f
}
