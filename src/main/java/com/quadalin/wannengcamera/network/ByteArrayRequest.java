package com.quadalin.wannengcamera.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Delivers the raw response bytes without decoding them.
 */
public class ByteArrayRequest extends Request<byte[]> {
    private Response.Listener<byte[]> listener;

    /**
     * Make a GET request and return a byte[].
     */
    public ByteArrayRequest(String url, Response.Listener<byte[]> listener,
                            Response.ErrorListener errorListener) {
        // Method 0 is the same GET code that VolleyRequests uses.
        this(0, url, listener, errorListener);
    }

    public ByteArrayRequest(int method, String mUrl, Response.Listener<byte[]> listener,
                            Response.ErrorListener errorListener) {
        super(method, mUrl, errorListener);
        this.listener = listener;
    }

    /**
     * The listener is cleared after super.cancel(), and deliverResponse checks it, so a response that arrives
     * afterwards is dropped.
     */
    @Override
    public void cancel() {
        super.cancel();
        listener = null;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response.data,HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(byte[] obj) {
        if (listener != null) {
            listener.onResponse(obj);
        }
    }

}
