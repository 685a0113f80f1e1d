/*
 * Holds mutable settings: two optional ID providers that stay null until assigned, and boolean
 * switches that are all on by default except debug logging.
 */
package com.bytedance.ads.convert.settings

import com.bytedance.ads.convert.providers.DeviceIdProvider
import com.bytedance.ads.convert.providers.UserIdProvider

class ConvertConfig {

    /**
     * 用户统一标识提供方
     */
    var userIdProvider: UserIdProvider? = null

    /**
     * Device ID 提供方
     */
    var deviceIdProvider: DeviceIdProvider? = null

    /**
     * 是否自动追踪激活
     */
    var autoTrack: Boolean = true

    /**
     * 是否开启事件上报
     */
    var eventsEnabled: Boolean = true

    /**
     * 是否开启内购上报
     */
    var purchaseEnabled: Boolean = true

    /**
     * 是否记录日志
     */
    var debug: Boolean = false
}
