/*
 * Volley string request that sends the form parameters and extra headers set by VolleyRequests,
 * and rewrites each JSON response body to carry the server's time. parseNetworkResponse decodes
 * the body with the charset named in the response headers, then, when a Date header is present,
 * adds a server_time field derived from it.
 */
package com.quadalin.wannengcamera.network;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import com.quadalin.wannengcamera.fileutil.DateUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStringRequest extends StringRequest {

    private static final String DATE_HEADER = "Date";
    private static final String SERVER_TIME_KEY = "server_time";

    private Map<String, String> bodyParams = new HashMap<String, String>();
    private final Map<String, String> extraHeaders = new HashMap<>();

    JsonStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return bodyParams;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // An unknown charset falls back to the platform default.
            parsed = new String(response.data);
        }


        String date = response.headers.get(DATE_HEADER);
        // Without a Date header the body is returned unchanged.
        if (!TextUtils.isEmpty(date)) {
            try {
                String serverTime = DateUtil.formatHttpDateToCompact(date);
                // Only a body that is a JSON object gets the extra field; arrays or non-JSON text
                // throw here and are passed on as decoded.
                JSONObject jsonObject = new JSONObject(parsed);
                jsonObject.put(SERVER_TIME_KEY, serverTime);
                parsed = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    void addHeader(String key, String val) {
        extraHeaders.put(key, val);
    }

    /**
     * Replaces the whole map; VolleyRequests passes its post data here only for POST.
     */
    void setBodyParams(Map<String, String> bodyParams) {
        this.bodyParams = bodyParams;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Returns the map filled by addHeader, not a copy.
        return extraHeaders;
    }
}
