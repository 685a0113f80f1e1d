package com.http.model

/**
 * One group of the watermark library; group 0 holds them all.
 */
data class WatermarkLibraryListModel(var list: MutableList<WatermarkLibraryModel> = ArrayList())
