package com.quadalin.wannengcamera.info

/**
 * A saved file in the gallery: its path, status (0 picture, 1 video) and creation time.
 */
class FileInfo(var path: String, var status: Int, var createTime: Long)
