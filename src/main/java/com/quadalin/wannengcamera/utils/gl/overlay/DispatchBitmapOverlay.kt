/*
 * Shows a bitmap delivered by BitmapDispatcher as a corner overlay in the GL view. The instance
 * registers with the dispatcher when it is built. onBitmapReady keeps a copy rotated by the
 * current rotation and flags it dirty. After setViewSize, draw pushes the bitmap into a texture,
 * places a viewport the size of the bitmap by rotation and turns on blending. drawQuad then draws
 * the returned texture and turns blending off again.
 */
package com.quadalin.wannengcamera.utils.gl.overlay

import android.graphics.Bitmap
import android.graphics.Matrix
import android.opengl.GLES30
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.utils.CameraUtils.BitmapDispatcher
import com.quadalin.wannengcamera.utils.gl.TextureUtils

class DispatchBitmapOverlay : BitmapDispatcher.DispatchBitmapListener {

    private var bitmap: Bitmap?=null
    /**
     * Stays -1 until draw first creates a texture from a bitmap; the id is reused after that.
     */
    private var textureId = -1
    private var viewWidth=0;
    private var viewHeight=0;
    /**
     * Set to 1 by each new bitmap, rotation or view size; while it is 1, draw uploads the bitmap.
     */
    private var dirty = 0;
    private var enable = false;

    private var rotation = 0;

    init {
        // The dispatcher holds a single listener, so a newer overlay replaces this one as the
        // receiver.
        BitmapDispatcher.setListener(this);
    }

    /**
     * Filtering is on; a quarter turn swaps width and height, e.g. 640x480 becomes 480x640. A null
     * bitmap returns null.
     */
    private fun rotateBitmap(bitmap: Bitmap?): Bitmap? {
        bitmap?.let {
            val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
            return Bitmap.createBitmap(bitmap, 0, 0, it.width, it.height, matrix, true)
        }
        return null
    }

    override fun onBitmapReady(enable:Boolean,bitmap: Bitmap?) {
        this.enable=enable
        this.bitmap = rotateBitmap(bitmap)
        dirty = 1;
    }

    /**
     * Returns -1 when disabled or when there is no bitmap, otherwise the texture id for drawQuad.
     */
    fun draw(program:Int):Int{

        if(!enable || bitmap ==null){
            return -1
        }
        GLES30.glUseProgram(program)
        if (dirty == 1) {
            bitmap?.let {
                if (textureId == -1) {
                    textureId = TextureUtils.createTexture(it);
                } else {
                    TextureUtils.uploadBitmap(it, textureId);
                }
            }
        }
        // 设置视口位置和大小
        val margin=SizeUtils.dp2px(0f);
        bitmap?.run {
            // The viewport matches the bitmap's size, and the margin is 0. With a 1080x1920 view
            // and a 300x100 bitmap, rotation 180 gives (0, 1820), the top-left corner, since GL's
            // y axis starts at the bottom.
            when(rotation){
                0->{
                    GLES30.glViewport(viewWidth-width-margin, margin, width, height)
                }
                90->{
                    GLES30.glViewport(viewWidth-width-margin, viewHeight-height-margin, width, height)
                }
                180->{
                    GLES30.glViewport(margin, viewHeight-height-margin, width, height)
                }
                270->{
                    GLES30.glViewport(margin, margin, width, height)
                }
                else->{
                    // Unlisted angles fall back to the rotation-0 position.
                    GLES30.glViewport(viewWidth-width-margin, margin, width, height)
                }
            }

            // 禁用深度测试
            GLES30.glDisable(GLES30.GL_DEPTH_TEST)
            // 启用混合
            GLES30.glEnable(GLES30.GL_BLEND)
            // 设置混合函数
            GLES30.glBlendFunc(GLES30.GL_ONE, GLES30.GL_ONE_MINUS_SRC_ALPHA)
        }


        // Depth testing stays off and blending stays on until drawQuad finishes.
        return textureId;
    }





    fun setViewSize(width: Int, height: Int) {
        this.viewWidth=width;
        this.viewHeight=height;
        dirty = 1;
    }


    /**
     * Leaves the program and the enabled attribute arrays as they are, so the caller must have
     * enabled the arrays, and draw's program is expected to still be current.
     */
    fun drawQuad(
        texture: Int,
        positionHandle: Int,
        texCoordHandle: Int,
        vertexBuffer: Int,
        coordsPerVertex: Int,
        texCoordBuffer: Int,
        texCoordsPerVertex: Int,
        textureLocation: Int,
        vertexCount: Int
    ){

        // 绑定并设置顶点坐标
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vertexBuffer)
        GLES30.glVertexAttribPointer(positionHandle, coordsPerVertex, GLES30.GL_FLOAT, false, 0, 0)

        // 绑定并设置纹理坐标
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, texCoordBuffer)
        GLES30.glVertexAttribPointer(texCoordHandle, texCoordsPerVertex, GLES30.GL_FLOAT, false, 0, 0)

        // The pointers keep their buffers, so unbinding here does not change what is drawn.
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0)

        // 激活纹理单元0
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0)
        // 绑定纹理到纹理单元0
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, texture)
        // 将纹理采样器设置为0
        GLES30.glUniform1i(textureLocation, 0)

        // 绘制四边形
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, vertexCount)
        // 禁用混合
        GLES30.glDisable(GLES30.GL_BLEND)
    }

    /**
     * Turns the current bitmap by the difference from its previous angle, so it ends at the requested one.
     */
    fun setRotation(rotation: Int) {
        // For example, going from 0 to 90 rotates the stored copy 90 degrees; going from 270 to 0
        // rotates it -270 degrees.
        val delta = rotation - this.rotation
        this.rotation = rotation;
        val matrix = Matrix().apply { setRotate(delta.toFloat()) }
        bitmap?.let {
            bitmap = Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, false)
        }
        dirty = 1
    }

}
