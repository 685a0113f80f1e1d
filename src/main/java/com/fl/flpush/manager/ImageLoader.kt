package com.fl.flpush.manager

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * 图片加载器
 */
open class ImageLoader : ImageEngine {

    /**
     * A by-lazy property is synchronized by default, so getInstance() returns the same object even
     * when called first from several threads.
     */
    companion object {
        @get:JvmName("lazyInstance") private val instance: ImageLoader by lazy { ImageLoader() }

        fun getInstance(): ImageLoader {
            return instance
        }
    }

    /**
     * 加载图片
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 图片控件
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // Returns without loading when assertValidRequest(context) is false, leaving the view's current content
        // untouched.
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    /**
     * 加载图片
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 图片控件
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // The image is requested at 180x180 and then scaled by 0.5, so it decodes at about 90x90.
        // CenterCrop runs before RoundedCorners(8), so the corners are rounded on the cropped
        // square.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(getPlaceholderResId())
            .error(getErrorResId())
            .fallback(getFallbackResId())
            .into(imageView)
    }

    /**
     * 加载图片
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 图片控件
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(getPlaceholderResId())
            .error(getErrorResId())
            .fallback(getFallbackResId())
            .into(imageView)
    }

    /**
     * 加载图片、设置指定宽高
     * @param context 上下文
     * @param imageView 图片控件
     * @param url 图片地址
     * @param resizeX 宽度
     * @param resizeY 高度
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String, resizeX: Int, resizeY: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url)
            .override(resizeX, resizeY)
            .into(imageView)
    }

    /**
     * 加载基本配置
     */
    fun getPlaceholderResId(): Int {
        // loadAlbumCover and loadGridImage share these three getters; they all return 0 now, so changing one changes both
        // loaders.
        return 0
    }

    fun getErrorResId(): Int {
        return 0
    }

    fun getFallbackResId(): Int {
        return 0
    }

    /**
     * 停止加载
     */
    override fun pauseRequests(context: Context) {
        // runCatching swallows any failure, such as Glide rejecting an already destroyed activity,
        // so pausing never throws to the caller.
        runCatching { Glide.with(context).pauseRequests() }
    }

    /**
     * 继续加载
     */
    override fun resumeRequests(context: Context) {
        runCatching {  Glide.with(context).resumeRequests() }

    }

}
