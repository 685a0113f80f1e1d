package com.quadalin.wannengcamera.network;

import android.text.TextUtils;

import com.android.volley.toolbox.j_2;
import com.android.volley.toolbox.t;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.base.core.BaseApplication;
import com.quadalin.wannengcamera.fileutil.NetworkUtil;
import com.quadalin.wannengcamera.network.request.ApiConfig;

import f.d.a.n_2;
import f.d.a.o_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import l.b0;
import l.c0;
import l.d0;
import l.e0;
import l.f0;
import l.g0;
import l.x;

import org.apache.http.m_2;
import org.apache.http.message.i_2;
import org.apache.http.s;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static entry point for server calls. It builds the URL and the session headers, then queues each
 * request on one shared queue.
 */
public final class VolleyRequests {

    private static final String PARAM_SEPARATOR = "&";
    private static final String NOW_TIME_PARAM = "now_time=";

    // method 0: GET
    public static void get(String partUrl, String queryString, JsonCallback listener, String tag) {
        doRequest(partUrl, 0, queryString, null, listener, tag);
    }

    // method 1: POST
    public static void post(String partUrl, String queryString, HashMap<String, String> params,
                            JsonCallback listener, String tag) {
        doRequest(partUrl, 1, queryString, params, listener, tag);
    }

    /**
     * A null request is ignored. The queue is created on first use and reused until
     * RequestQueueHolder.cancelAndRelease() drops it.
     */
    private static void addRequest(n_2<?> request) {
        if (null != request) {
            if (RequestQueueHolder.getQueue() == null) {
                RequestQueueHolder.setQueue(t.a(MyApplication.appContext2));
                t.c(MyApplication.appContext2, new OkHttpStack(new b0()));
            }
            RequestQueueHolder.getQueue().a(request);
        }
    }

    private static void doRequest(String partUrl, int method, String queryString, Map<String, String> postData,
                                  final JsonCallback listener, String tag) {
        StringBuilder finalUrl = new StringBuilder();
        StringBuilder signBuilder = new StringBuilder();
        // A partUrl starting with "http" (so also "https") is used as is. Anything else is treated
        // as a path and resolved by buildUrl.
        finalUrl.append(partUrl.startsWith("http") ? partUrl : buildUrl(partUrl));
        // The query string is appended only for GET. A POST ignores queryString and sends its data
        // as body params.
        if (queryString != null && method == 0) {
            finalUrl.append(queryString);
            signBuilder.append(queryString);
            signBuilder.append(PARAM_SEPARATOR);
        }
        signBuilder.append(NOW_TIME_PARAM);
        // Seconds since the epoch: 1700000000123 ms becomes 1700000000. The same value goes into
        // the now-time header and the session JSON.
        long nowTime = System.currentTimeMillis() / 1000;
        signBuilder.append(nowTime);
        String real_url = finalUrl.toString();

        JsonStringRequest jsonObjRequest = new JsonStringRequest(method, real_url,
                response -> {
                    if (null != listener) {
                        listener.handleJson(response);
                    }
                },
                error -> {
                    if (null != listener) {
                        listener.onError();
                    }
                });
        if (method == 1) {
            jsonObjRequest.setBodyParams(postData);
        }

        // If a put fails, the exception is only printed. The request is still sent, carrying the
        // fields added so far.
        JSONObject userSessionObj = new JSONObject();
        try {
            userSessionObj.put("v", NetworkUtil.getAppVersionCode());
            userSessionObj.put("target", "android");
            userSessionObj.put("device-id", NetworkUtil.getAndroidId());
            userSessionObj.put("imei", NetworkUtil.getImei());
            userSessionObj.put("user-screen", BaseApplication.getScreenSize());
            userSessionObj.put("channel", NetworkUtil.getMetaDataString("UMENG_CHANNEL"));
            userSessionObj.put("now-time", nowTime);
            userSessionObj.put("wifi_ip_address", NetworkUtil.getWifiIpAddress());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Headers are kept in a map, so adding the same key twice keeps only the last value.
        jsonObjRequest.addHeader("now-time", String.valueOf(nowTime));
        jsonObjRequest.addHeader("user-session", userSessionObj.toString());
        jsonObjRequest.addHeader("Device-Id", NetworkUtil.getAndroidId());

        jsonObjRequest.Z(new f.d.a.d_2(10000, 0,
                1.0f));
        jsonObjRequest.b0(false);
        jsonObjRequest.c0(tag);
        addRequest(jsonObjRequest);
    }

    /**
     * The filter accepts every request, so everything queued is cancelled whatever its tag.
     */
    static void cancelAll() {
        //cancel all request
        o_2 requestQueue = RequestQueueHolder.getQueue();
        if (null != requestQueue) {
            requestQueue.c(new o_2.b_2() {
                @Override
                public boolean a(n_2<?> request) {
                    return true;
                }
            });
            requestQueue.j();
        }
    }

    public static void cancelByTag(String tag) {
        // A null or empty tag cancels nothing, and nothing happens before the queue exists.
        if (!TextUtils.isEmpty(tag)) {
            if (RequestQueueHolder.getQueue() != null) {
                RequestQueueHolder.getQueue().d(tag);
            }
        }
    }

    /**
     * Example: partUrl "login" with base "B" gives "B/login?". A GET query string is joined right
     * after the "?", so it must not start with one.
     */
    private static String buildUrl(String partUrl) {
        //服务器地址
        String baseurl;

        // Only the exact keys "config_andriod" and "emojilist" get fixed bases. Every other path
        // uses the "baseacturl" preference, falling back to ApiConfig.baseUrl.
        if (partUrl.equals("config_andriod")) {
            baseurl = ApiConfig.baseUrl;
        } else if (partUrl.equals("emojilist")) {
            baseurl = "https://emoji.server.example/";
        } else {
            baseurl = BaseApplication.getPrefString("baseacturl", ApiConfig.baseUrl);
        }
        baseurl = baseurl + "/" + partUrl + "?";
        return baseurl;
    }


    /**
     * Sends each request through the b0 client and wraps the result as an org.apache.http
     * response.
     */
    private static class OkHttpStack extends j_2 {
        private final b0 client;

        OkHttpStack(b0 client) {
            this.client = client;
        }

        /**
         * A request with no body gives null, which POST, PUT and PATCH then pass on.
         */
        private static e0 buildRequestBody(n_2 request) throws f.d.a.a_2 {
            byte[] body = request.q();
            if (body != null) {
                return e0.create(
                        x.j(request.r()),
                        body);
            } else {
                return null;
            }
        }

        private static m_2 buildResponseEntity(f0 response) throws IOException {
            org.apache.http.p0.b_2 entity = new org.apache.http.p0.b_2();
            g0 body = response.K();
            entity.o(body.byteStream());
            entity.p(body.contentLength());
            entity.k(response.h0("Content-Encoding"));
            // The content type is set only when the body reports one.
            if (body.contentType() != null) {
                entity.m(body.contentType().l());
            }
            return entity;
        }

        private static org.apache.http.f0 toProtocolVersion(
                final c0 protocol) {
            // SPDY_3 maps to "SPDY" 3.1. Any protocol not listed here throws.
            switch (protocol) {
                case HTTP_1_0:
                    return new org.apache.http.f0("HTTP", 1, 0);
                case HTTP_1_1:
                    return new org.apache.http.f0("HTTP", 1, 1);
                case SPDY_3:
                    return new org.apache.http.f0("SPDY", 3, 1);
                case HTTP_2:
                    return new org.apache.http.f0("HTTP", 2, 0);
                default:
                    break;
            }
            throw new IllegalAccessError("Unkwown protocol");
        }

        /**
         * Uses the same numbering as doRequest, where 0 is GET and 1 is POST. Code -1 attaches a
         * body only when one exists, and an unknown code throws IllegalStateException.
         */
        private static void applyRequestMethod(d0.a_2 stringRequest, n_2<?> request) throws f.d.a.a_2 {
            switch (request.A()) {
                case -1: // deprecated GET or POST
                    byte[] body = request.E();
                    if (body != null) {
                        stringRequest.r(e0.create(
                                x.j(request.F()), body));
                    }
                    break;
                case 0: // GET
                    stringRequest.g();
                    break;
                case 3: // DELETE
                    stringRequest.d();
                    break;
                case 1: // POST
                    stringRequest.r(buildRequestBody(request));
                    break;
                case 2: // PUT
                    stringRequest.s(buildRequestBody(request));
                    break;
                case 4: // HEAD
                    stringRequest.m();
                    break;
                case 5:
                    stringRequest.p("OPTIONS", null);
                    break;
                case 6:
                    stringRequest.p("TRACE", null);
                    break;
                case 7: // PATCH
                    stringRequest.q(buildRequestBody(request));
                    break;
                default:
                    throw new IllegalStateException("Unknown method type.");
            }
        }

        @Override
        public s a(n_2<?> request, Map<String, String> additionalHeaders)
                throws IOException, f.d.a.a_2 {
            // The request's own timeout is applied to all three timeouts, on a client built from
            // the shared one.
            int timeoutMs = request.N();

            b0.a_2 clientBuilder = client.e0();
            b0 client = clientBuilder.j0(timeoutMs, TimeUnit.MILLISECONDS)
                    .k(timeoutMs, TimeUnit.MILLISECONDS)
                    .R0(timeoutMs, TimeUnit.MILLISECONDS).f();
            d0.a_2 stringRequestBuilder = new d0.a_2();
            Map<String, String> headers = request.v();
            for (final String name : headers.keySet()) {
                stringRequestBuilder.a(name, headers.get(name));
            }
            // Request headers are added first, then additionalHeaders.
            for (final String name : additionalHeaders.keySet()) {
                stringRequestBuilder.a(name, additionalHeaders.get(name));
            }

            applyRequestMethod(stringRequestBuilder, request);

            d0 stringRequest = stringRequestBuilder.B(request.P()).b();

            f0 rawResponse = client.a(stringRequest).T();

            org.apache.http.message.o_2 statusLine = new org.apache.http.message.o_2(
                    toProtocolVersion(rawResponse.S0()),
                    rawResponse.S(), rawResponse.N0());
            i_2 response = new i_2(statusLine);
            response.setEntity(buildResponseEntity(rawResponse));

            l.u responseHeaders = rawResponse.G0();
            for (int i = 0, len = responseHeaders.size(); i < len; i++) {
                final String name = responseHeaders.l(i), value = responseHeaders.w(i);
                // Headers with a null name are skipped.
                if (name != null) {
                    response.addHeader(new org.apache.http.message.a_2(name, value));
                }
            }
            return response;
        }
    }
}
