// Stand-in for Tencent Cloud's com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider: keeps
// the fetched credentials until they expire.
package com.tencent.qcloud.core.auth;

public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {
    private QCloudCredentials credentials;

    protected abstract QCloudCredentials fetchNewCredentials() throws Exception;

    @Override public synchronized QCloudCredentials getCredentials() throws Exception {
        // Only session credentials expire here; other kinds stay until refresh() is called.
        if (credentials == null || (credentials instanceof SessionQCloudCredentials && !((SessionQCloudCredentials) credentials).isValid())) {
            refresh();
        }
        return credentials;
    }

    @Override public synchronized void refresh() throws Exception { credentials = fetchNewCredentials(); }
}
