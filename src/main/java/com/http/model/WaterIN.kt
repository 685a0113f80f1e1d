package com.http.model

/**
 * 水印分类：a negative id is a local category.
 */
data class WaterIN(var name: String = "", var id: String = "")
