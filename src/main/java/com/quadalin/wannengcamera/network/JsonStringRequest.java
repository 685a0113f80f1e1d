package com.quadalin.wannengcamera.network;

import android.text.TextUtils;

import com.android.volley.toolbox.h_2;
import com.android.volley.toolbox.s;

import com.quadalin.wannengcamera.fileutil.DateUtil;

import f.d.a.a_2;
import f.d.a.j_2;
import f.d.a.p;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStringRequest extends s {

    private static final String DATE_HEADER = "Date";
    private static final String SERVER_TIME_KEY = "server_time";

    private Map<String, String> bodyParams = new HashMap<String, String>();
    private final Map<String, String> extraHeaders = new HashMap<>();

    JsonStringRequest(int method, String url, p.b_2<String> listener, p.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * Body params are an empty map until setBodyParams replaces it.
     */
    @Override
    protected Map<String, String> C() throws a_2 {
        return bodyParams;
    }

    /**
     * Decodes with the charset named in the response headers. If that charset is unsupported, it
     * falls back to the platform default.
     */
    @Override
    protected p<String> V(j_2 response) {
        String parsed;
        try {
            parsed = new String(response.data, h_2.b(response.headers));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            parsed = new String(response.data);
        }


        // When a Date header is present, its value is added to the JSON body as "server_time". A
        // body that is not a JSON object is left unchanged.
        String date = response.headers.get(DATE_HEADER);
        if (!TextUtils.isEmpty(date)) {
            try {
                String serverTime = DateUtil.formatHttpDateToCompact(date);
                JSONObject jsonObject = new JSONObject(parsed);
                jsonObject.put(SERVER_TIME_KEY, serverTime);
                parsed = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return p.c(parsed, h_2.a(response));
    }

    /**
     * Adding an existing key replaces its earlier value.
     */
    void addHeader(String key, String val) {
        extraHeaders.put(key, val);
    }

    void setBodyParams(Map<String, String> bodyParams) {
        this.bodyParams = bodyParams;
    }

    @Override
    public Map<String, String> v() throws a_2 {
        return extraHeaders;
    }
}
