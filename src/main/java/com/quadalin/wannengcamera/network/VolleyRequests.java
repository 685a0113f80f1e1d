/*
 * Builds and queues the app's API requests. get and post both go through doRequest, which resolves
 * the full URL, stamps the request with the current time in seconds and device details as headers,
 * wraps the caller's JsonCallback around a JsonStringRequest and hands it to a lazily created
 * shared queue. Requests carry a caller tag so cancelByTag can drop a group, and cancelAll empties
 * and stops the queue for RequestQueueHolder. OkHttpStack adapts Volley requests to an OkHttp
 * client.
 */
package com.quadalin.wannengcamera.network;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.Volley;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.base.core.BaseApplication;
import com.quadalin.wannengcamera.fileutil.NetworkUtil;
import com.quadalin.wannengcamera.network.request.ApiConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class VolleyRequests {

    private static final String PARAM_SEPARATOR = "&";
    private static final String NOW_TIME_PARAM = "now_time=";

    // method 0: GET
    public static void get(String partUrl, String queryString, JsonCallback listener, String tag) {
        // Post data is null, so the request has no form body.
        doRequest(partUrl, 0, queryString, null, listener, tag);
    }

    // method 1: POST
    public static void post(String partUrl, String queryString, HashMap<String, String> params,
                            JsonCallback listener, String tag) {
        // The queryString is ignored for POST; only params are sent, as the form body.
        doRequest(partUrl, 1, queryString, params, listener, tag);
    }

    private static void addRequest(Request<?> request) {
        if (null != request) {
            // The queue is made on first use and again after RequestQueueHolder.cancelAndRelease
            // has cleared it.
            if (RequestQueueHolder.getQueue() == null) {
                RequestQueueHolder.setQueue(Volley.newRequestQueue(MyApplication.appContext2));
            }
            RequestQueueHolder.getQueue().add(request);
        }
    }

    private static void doRequest(String partUrl, int method, String queryString, Map<String, String> postData,
                                  final JsonCallback listener, String tag) {
        StringBuilder finalUrl = new StringBuilder();
        StringBuilder signBuilder = new StringBuilder();
        // A partUrl beginning with "http" is used as the full URL; otherwise buildUrl supplies
        // base, path and a trailing "?".
        finalUrl.append(partUrl.startsWith("http") ? partUrl : buildUrl(partUrl));
        // Only GET appends the query, straight after the "?", so it should not start with one:
        // partUrl "list" and queryString "page=2" give base + "/list?page=2". With a full http URL
        // no "?" is added, so the caller must include it.
        if (queryString != null && method == 0) {
            finalUrl.append(queryString);
            signBuilder.append(queryString);
            signBuilder.append(PARAM_SEPARATOR);
        }
        signBuilder.append(NOW_TIME_PARAM);
        // Whole seconds since the epoch; the same value goes into the now-time header and the
        // user-session JSON.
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
                        // Network and HTTP errors skip handleJson and go straight to onError.
                        listener.onError();
                    }
                });
        if (method == 1) {
            jsonObjRequest.setBodyParams(postData);
        }

        JSONObject userSessionObj = new JSONObject();
        // If one put throws, the later keys are skipped but the header is still sent with what was
        // added.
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

        jsonObjRequest.addHeader("now-time", String.valueOf(nowTime));
        jsonObjRequest.addHeader("user-session", userSessionObj.toString());
        jsonObjRequest.addHeader("Device-Id", NetworkUtil.getAndroidId());

        // 10-second timeout, no retries, backoff multiplier 1.0.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0,
                1.0f));
        // Responses are never served from Volley's cache.
        jsonObjRequest.setShouldCache(false);
        jsonObjRequest.setTag(tag);
        addRequest(jsonObjRequest);
    }

    static void cancelAll() {
        //cancel all request
        RequestQueue requestQueue = RequestQueueHolder.getQueue();
        if (null != requestQueue) {
            // The filter accepts every request, so all pending requests are cancelled regardless
            // of tag.
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            // A stopped queue dispatches nothing more, so RequestQueueHolder has to drop it
            // afterwards for addRequest to build a fresh one.
            requestQueue.stop();
        }
    }

    public static void cancelByTag(String tag) {
        // Volley rejects a null tag, so an empty or null tag is a no-op here.
        if (!TextUtils.isEmpty(tag)) {
            if (RequestQueueHolder.getQueue() != null) {
                RequestQueueHolder.getQueue().cancelAll(tag);
            }
        }
    }

    private static String buildUrl(String partUrl) {
        //服务器地址
        String baseurl;

        // The config endpoint always uses ApiConfig.baseUrl and the emoji list a fixed host; every
        // other path uses the "baseacturl" preference, falling back to ApiConfig.baseUrl when it
        // is unset.
        if (partUrl.equals("config_andriod")) {
            baseurl = ApiConfig.baseUrl;
        } else if (partUrl.equals("emojilist")) {
            baseurl = "https://emoji.server.example/";
        } else {
            baseurl = BaseApplication.getPrefString("baseacturl", ApiConfig.baseUrl);
        }
        // E.g. base "B" and partUrl "list" give "B/list?".
        baseurl = baseurl + "/" + partUrl + "?";
        return baseurl;
    }


    /**
     * Sends each request through the OkHttp client and hands back its status, headers and body.
     */
    private static class OkHttpStack extends BaseHttpStack {
        private final OkHttpClient client;

        OkHttpStack(OkHttpClient client) {
            this.client = client;
        }

        /**
         * Returns null when the request has no body.
         */
        private static RequestBody buildRequestBody(Request request) throws AuthFailureError {
            byte[] body = request.getBody();
            if (body != null) {
                return RequestBody.create(
                        MediaType.parse(request.getBodyContentType()),
                        body);
            } else {
                return null;
            }
        }

        private static void applyRequestMethod(okhttp3.Request.Builder stringRequest, Request<?> request) throws AuthFailureError {
            // Maps Volley's integer method codes to OkHttp builder calls; any code outside -1 to 7
            // throws IllegalStateException.
            switch (request.getMethod()) {
                case -1: // deprecated GET or POST
                    byte[] body = request.getPostBody();
                    // With no legacy post body the builder keeps OkHttp's default GET.
                    if (body != null) {
                        stringRequest.post(RequestBody.create(
                                MediaType.parse(request.getPostBodyContentType()), body));
                    }
                    break;
                case 0: // GET
                    stringRequest.get();
                    break;
                case 3: // DELETE
                    stringRequest.delete();
                    break;
                case 1: // POST
                    stringRequest.post(buildRequestBody(request));
                    break;
                case 2: // PUT
                    stringRequest.put(buildRequestBody(request));
                    break;
                case 4: // HEAD
                    stringRequest.head();
                    break;
                case 5:
                    stringRequest.method("OPTIONS", null);
                    break;
                case 6:
                    stringRequest.method("TRACE", null);
                    break;
                case 7: // PATCH
                    stringRequest.patch(buildRequestBody(request));
                    break;
                default:
                    throw new IllegalStateException("Unknown method type.");
            }
        }

        @Override
        public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
                throws IOException, AuthFailureError {
            int timeoutMs = request.getTimeoutMs();

            // Derives a client per request that shares the base client's setup but has its read,
            // connect and write timeouts all set to the request's timeout, e.g. 10000 ms for
            // requests from doRequest.
            OkHttpClient.Builder clientBuilder = client.newBuilder();
            OkHttpClient client = clientBuilder.readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS).build();
            okhttp3.Request.Builder stringRequestBuilder = new okhttp3.Request.Builder();
            Map<String, String> headers = request.getHeaders();
            // Request headers are added first, then Volley's additional headers; addHeader
            // appends, so a name present in both is sent twice.
            for (final String name : headers.keySet()) {
                stringRequestBuilder.addHeader(name, headers.get(name));
            }
            for (final String name : additionalHeaders.keySet()) {
                stringRequestBuilder.addHeader(name, additionalHeaders.get(name));
            }

            applyRequestMethod(stringRequestBuilder, request);

            okhttp3.Request stringRequest = stringRequestBuilder.url(request.getUrl()).build();

            okhttp3.Response rawResponse = client.newCall(stringRequest).execute();

            List<Header> responseHeaderList = new ArrayList<>();
            Headers responseHeaders = rawResponse.headers();
            for (int i = 0, len = responseHeaders.size(); i < len; i++) {
                final String name = responseHeaders.name(i), value = responseHeaders.value(i);
                // Header entries with a null name are left out.
                if (name != null) {
                    responseHeaderList.add(new Header(name, value));
                }
            }
            ResponseBody body = rawResponse.body();
            // The body stream is handed to Volley unread; contentLength is -1 when OkHttp does not
            // know the length.
            return new HttpResponse(rawResponse.code(), responseHeaderList,
                    (int) body.contentLength(), body.byteStream());
        }
    }
}
