package com.http.model

/**
 * 字体
 */
data class ZTInfo(var name: String = "", var url: String = "")
