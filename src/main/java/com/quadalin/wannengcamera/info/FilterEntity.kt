package com.quadalin.wannengcamera.info

/**
 * One image filter of the filter list.
 */
class FilterEntity(var id: Int = 0, var name: String = "", var isSelect: Boolean = false)
