// Stand-in for Tencent Cloud's com.tencent.qcloud.core.auth.QCloudCredentialProvider (COS SDK not served).
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
    QCloudCredentials getCredentials() throws Exception;

    void refresh() throws Exception;
}
