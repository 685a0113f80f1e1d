package com.quadalin.wannengcamera.info

/** One image or video filter of a filter list: its id, shown name, and whether it is selected. */
class FilterEntity(val id: Int, val name: String) {
    var isSelect: Boolean = false
}
