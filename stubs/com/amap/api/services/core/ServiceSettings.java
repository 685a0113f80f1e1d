// Stand-in for AMap's com.amap.api.services.core.ServiceSettings. The search stand-ins (AMap and
// Tencent) ask the app's own server stand-in instead of the makers' servers: GET <base>/map/<path>
// with the base URL from the app's "baseacturl" setting (ApiConfig.baseUrl when unset). Calls run
// on a worker thread and answer on the main thread.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.quadalin.wannengcamera.base.core.BaseApplication;
import com.quadalin.wannengcamera.network.request.ApiConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ServiceSettings {
    public interface Answer { void done(JSONObject json); }

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public static String baseUrl() {
        String base = BaseApplication.getPrefString("baseacturl", ApiConfig.baseUrl);
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    /** params are name, value pairs; null or empty values are left out. Throws on any failure. */
    public static JSONObject get(String path, Object... params) throws Exception {
        StringBuilder url = new StringBuilder(baseUrl()).append("/map/").append(path).append('?');
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] == null || params[i + 1].toString().isEmpty()) continue;
            url.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1].toString(), "UTF-8")).append('&');
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(10000);
        try {
            if (c.getResponseCode() != 200) throw new java.io.IOException("HTTP " + c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return new JSONObject(out.toString("UTF-8"));
            }
        } finally {
            c.disconnect();
        }
    }

    /** Runs get() on the worker thread; the answer (null on failure) comes on the main thread. */
    public static void getAsync(String path, Answer answer, Object... params) {
        Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(() -> {
            JSONObject json;
            try {
                json = get(path, params);
            } catch (Exception e) {
                json = null;
            }
            JSONObject result = json;
            main.post(() -> answer.done(result));
        });
    }
}
