package com.http.model

/**
 * forceUpdate and isUpdate are "yes"/"no" strings, so compare text, not booleans.
 */
data class CheckVersionRep(
    val description: String,//更新内容描述
    val forceUpdate: String,//是否强制更新，yes强制，no不强制
    val updateUrl: String,//下载App最新安装包地址
    val isUpdate: String,//是否需要更新，yes需要，no不需要
    val apk_size: String,//安装包大小
    val apk_md5: String,//安装包MD5
    val new_version: String
)
