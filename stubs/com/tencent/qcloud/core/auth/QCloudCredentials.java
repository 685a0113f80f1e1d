// Stand-in for Tencent Cloud's com.tencent.qcloud.core.auth.QCloudCredentials.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();
}
