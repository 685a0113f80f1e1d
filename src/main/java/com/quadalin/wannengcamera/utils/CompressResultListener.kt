/*
 * Receives Luban compression results and hands the caller the compressed file's path, logging the
 * source size next to the compressed size. On error the caller gets an empty string, and a toast
 * asks the user to upload again.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import java.io.File
import top.zibin.luban.OnCompressListener

/**
 * 图片压缩结果监听
 */
class CompressResultListener(private val sourcePath: String,private val callback: (String) -> Unit) : OnCompressListener {
    override fun onStart() {
        LogUtils.e( "压缩：onStart：")
    }

    override fun onSuccess(index: Int, file: File?) {
        LogUtils.e("压缩: onSuccess：${File(sourcePath).length()} 压缩后：${file?.length()}")
        callback(file?.path!!)
    }

    override fun onError(index: Int, e: Throwable?) {
        LogUtils.e( "压缩：onError：${e?.message} > $sourcePath")
        callback("")
        ToastUtils.showShort("压缩失败，请重新上传")
    }
}
