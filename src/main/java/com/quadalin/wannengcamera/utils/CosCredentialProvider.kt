/*
 * Supplies the COS SDK with session credentials taken from the TXConfig given at construction.
 */
package com.quadalin.wannengcamera.utils

import com.http.model.TXConfig
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials

/**
 * COS 临时密钥：the server's temporary keys, valid from add_time until expires (seconds).
 */
class CosCredentialProvider(private val config: TXConfig) : BasicLifecycleCredentialProvider() {
    /**
     * Each call reads the same config values, so newer temporary keys require a provider built
     * from a new TXConfig.
     */
    override fun fetchNewCredentials(): QCloudCredentials = SessionQCloudCredentials(
        config.tmpSecretId, config.tmpSecretKey, config.tmpToken,
        config.add_time.toLong(), config.expires.toLong()
    )
}
