package com.quadalin.wannengcamera.info

/**
 * A payment choice: its name and icon.
 */
class PayInfo(var name: String, var iconId: Int)
