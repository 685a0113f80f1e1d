package com.bytedance.ads.convert.providers

/**
 * Supplies the Device ID; implementations must return a non-null String.
 */
interface DeviceIdProvider {
    /**
     * 返回 Device ID
     */
    fun get(): String
}
