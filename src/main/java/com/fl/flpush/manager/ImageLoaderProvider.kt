/*
 * Lazily caches ImageLoader.getInstance() on first call, then returns it.
 */
package com.fl.flpush.manager

/**
 * 图片加载器单例
 */
object ImageLoaderProvider {
    private val instance: ImageLoader by lazy { ImageLoader.getInstance() }
    fun getImageLoader(): ImageLoader {
        return instance
    }
}
