package com.http.model

/**
 * img and img_zg are base64 PNG data URIs.
 */
data class QrCodeBean(var id: String = "", var img: String = "", var img_zg: String = "")
