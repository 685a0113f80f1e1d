/*
 * Holds the shared Volley queue, which VolleyRequests creates on first use; cancelAndRelease
 * cancels and stops it and drops the reference so the next request builds a new one.
 */
package com.quadalin.wannengcamera.network;

import com.android.volley.RequestQueue;

public class RequestQueueHolder {

    private static RequestQueue queue;

    static synchronized RequestQueue getQueue() {
        return queue;
    }

    static void setQueue(RequestQueue queue) {
        RequestQueueHolder.queue = queue;
    }

    public static void cancelAndRelease() {
        VolleyRequests.cancelAll();
        queue = null;
    }


}
