/*
 * Declares the source a caller supplies for the unified user identifier.
 */
package com.bytedance.ads.convert.providers

interface UserIdProvider {
    /**
     * 获取用户统一标识
     */
    fun get(): String
}
