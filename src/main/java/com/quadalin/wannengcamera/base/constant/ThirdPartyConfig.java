/*
 * Gathers fixed identifiers for third-party services: an app id and secret, the package names of
 * two messaging apps, and another service's app id and key, all as static constants.
 */
package com.quadalin.wannengcamera.base.constant;

/**
* Description：第三方账号信息.管理
*/

public class ThirdPartyConfig {


    /*****        微信相关配置      ******/
    public final static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public final static String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    public final static String WECHAT_PACKAGE_NAME = "com.tencent.mm";


    /*****        QQ相关配置      ******/
    public final static String QQ_PACKAGE_NAME = "com.tencent.mobileqq";


    /*****       小米相关配置        ******/
    public final static String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    public final static String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";


}
