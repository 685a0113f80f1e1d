package com.quadalin.wannengcamera.info

/**
 * A font of the font library: its name, its file under assets/font and whether it is imported.
 */
class ZiTiInfo @JvmOverloads constructor(var name: String, var content: String, var isImport: Boolean = false)
