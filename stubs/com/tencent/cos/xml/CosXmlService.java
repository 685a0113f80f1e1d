// Stand-in for Tencent COS's com.tencent.cos.xml.CosXmlService (COS is Tencent's cloud storage):
// objects are sent to the app's server stand-in, PUT <base>/cos/<bucket>/<key> with the file as body,
// base URL from the app's "baseacturl" setting.
package com.tencent.cos.xml;

import android.content.Context;

import com.amap.api.services.core.ServiceSettings;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CosXmlService {
    public interface Progress { void onProgress(long complete, long target); }

    public final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentials;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentials) {
        this.config = config;
        this.credentials = credentials;
    }

    /** Uploads the file and returns its access URL, "<bucket>.cos.<region>.myqcloud.com/<key>". */
    public String putObject(String bucket, String key, String srcPath, Progress progress) throws Exception {
        credentials.getCredentials();
        File file = new File(srcPath);
        HttpURLConnection c = (HttpURLConnection) new URL(ServiceSettings.baseUrl() + "/cos/" + bucket + "/" + key).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setFixedLengthStreamingMode(file.length());
        try {
            long done = 0;
            try (InputStream in = new FileInputStream(file); OutputStream out = c.getOutputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    if (progress != null) progress.onProgress(done, file.length());
                }
            }
            int code = c.getResponseCode();
            if (code / 100 != 2) throw new IOException("HTTP " + code);
        } finally {
            c.disconnect();
        }
        return bucket + ".cos." + config.region + ".myqcloud.com/" + key;
    }
}
