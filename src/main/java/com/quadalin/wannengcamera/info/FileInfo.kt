package com.quadalin.wannengcamera.info

/**
 * A saved photo or video in the app's folders: type 0 is an image, 1 a video; createTime is the
 * file's last-modified time in milliseconds.
 */
data class FileInfo(var path: String, var type: Int, var createTime: Long)
