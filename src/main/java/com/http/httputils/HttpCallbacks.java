package com.http.httputils;

/**
 * Callbacks of the server calls. The tags given with a call come back unchanged, so one listener
 * can tell its calls apart.
 */
public class HttpCallbacks {

    /** data is the response's "data" as JSON text; onFinal follows either outcome. */
    public interface HttpCallback {
        void onSuccess(String data, String... tags);

        void onError(int code, String msg, String... tags);

        default void onFinal() {
        }
    }

    /** Same contract as HttpCallback, for the font list. */
    public interface ResultCallback extends HttpCallback {
    }

    /** A download: progress in percent, then the saved file's path or the error. */
    public interface FileListener {
        default void onProgress(int progress, String fileName) {
        }

        void onSuccess(String filePath);

        default void onError(String error) {
        }
    }
}
