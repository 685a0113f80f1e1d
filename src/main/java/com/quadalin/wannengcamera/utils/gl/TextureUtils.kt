/*
 * Creates GL textures with linear filtering and edge clamping: an external OES one for camera
 * frames, and 2D ones filled from bitmaps. It also re-uploads and deletes them; every call needs
 * the thread that holds the GL context.
 */
package com.quadalin.wannengcamera.utils.gl

import android.graphics.Bitmap
import android.opengl.GLES11Ext
import android.opengl.GLES30
import android.opengl.GLUtils

/**
 * 纹理工具：相机外部纹理（OES）和位图纹理的创建与上传。须在 GL 线程调用。
 */
object TextureUtils {

    /**
     * Leaves the new texture bound, which createTexture relies on for its upload right after.
     */
    private fun genTexture(target: Int): Int {
        val ids = IntArray(1)
        GLES30.glGenTextures(1, ids, 0)
        GLES30.glBindTexture(target, ids[0])
        GLES30.glTexParameteri(target, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR)
        GLES30.glTexParameteri(target, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR)
        GLES30.glTexParameteri(target, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE)
        GLES30.glTexParameteri(target, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE)
        return ids[0]
    }

    /** 相机预览用的外部纹理 */
    fun createOESTexture(): Int = genTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES)

    /** 新建 2D 纹理并上传位图，返回纹理 id */
    fun createTexture(bitmap: Bitmap): Int {
        val id = genTexture(GLES30.GL_TEXTURE_2D)
        GLUtils.texImage2D(GLES30.GL_TEXTURE_2D, 0, bitmap, 0)
        return id
    }

    /** 把位图重新上传到已有纹理 */
    fun uploadBitmap(bitmap: Bitmap, textureId: Int) {
        // Binding first makes the upload replace this texture's image.
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textureId)
        GLUtils.texImage2D(GLES30.GL_TEXTURE_2D, 0, bitmap, 0)
    }

    fun deleteTexture(textureId: Int) {
        // -1 stands for no texture and is skipped.
        if (textureId != -1) GLES30.glDeleteTextures(1, intArrayOf(textureId), 0)
    }
}
