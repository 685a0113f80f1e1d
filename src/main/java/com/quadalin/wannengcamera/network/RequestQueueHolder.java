package com.quadalin.wannengcamera.network;

import f.d.a.o_2;

public class RequestQueueHolder {

    private static o_2 queue;

    static synchronized o_2 getQueue() {
        return queue;
    }

    static void setQueue(o_2 queue) {
        RequestQueueHolder.queue = queue;
    }

    /**
     * Cancels everything, then drops the queue so that the next request creates a fresh one.
     */
    public static void cancelAndRelease() {
        VolleyRequests.cancelAll();
        queue = null;
    }


}
