package com.quadalin.wannengcamera.utils

import android.content.Context
import com.http.model.TXConfig

/**
 * 品牌图上传、新增、更新的请求，交给 StoragePaths（腾讯云 COS 与服务端）
 */
object ApiUtils {
    object BrandRequest {
        fun updateBrand(brandId: String, json: String, listener: (Boolean) -> Unit) =
            StoragePaths.updateBrandConfig(brandId, json, listener)

        /** The COS config and the path it is for; the upload chains on both. */
        fun getUploadConfig(path: String, listener: (TXConfig?, String?) -> Unit) =
            StoragePaths.fetchCosConfig(path) { config, p -> listener(config, p) }

        /** Hands back the uploaded file's key. */
        fun uploadFile(context: Context, config: TXConfig, path: String, listener: (String?) -> Unit) =
            StoragePaths.uploadToCos(context, config, path) { key -> listener(key) }

        fun addBrand(key: String, json: String, bgColor: String, listener: (Boolean) -> Unit) =
            StoragePaths.uploadWaterTemplate(key, json, bgColor, listener)
    }
}
