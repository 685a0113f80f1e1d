package com.quadalin.wannengcamera.network;

import com.android.volley.toolbox.h_2;

import f.d.a.j_2;
import f.d.a.n_2;
import f.d.a.p;

/**
 * Delivers the raw response bytes without decoding them.
 */
public class ByteArrayRequest extends n_2<byte[]> {
    private p.b_2<byte[]> listener;

    /**
     * Make a GET request and return a byte[].
     */
    public ByteArrayRequest(String url, p.b_2<byte[]> listener,
                            p.a_2 errorListener) {
        // Method 0 is the same GET code that VolleyRequests uses.
        this(0, url, listener, errorListener);
    }

    public ByteArrayRequest(int method, String mUrl, p.b_2<byte[]> listener,
                            p.a_2 errorListener) {
        super(method, mUrl, errorListener);
        this.listener = listener;
    }

    /**
     * The listener is cleared after super.T(), and l() checks it, so a response that arrives
     * afterwards is dropped.
     */
    @Override
    protected void T() {
        super.T();
        listener = null;
    }

    @Override
    protected p<byte[]> V(j_2 response) {
        return p.c(response.data,h_2.a(response));
    }

    @Override
    protected void l(byte[] obj) {
        if (listener != null) {
            listener.onResponse(obj);
        }
    }

}
