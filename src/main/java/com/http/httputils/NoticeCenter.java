/*
 * Keeps a static list of NoticeListener objects and passes string tags to each one in the order
 * they were added. Duplicates are allowed, so a listener added twice is notified twice.
 */
package com.http.httputils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知中心
 **/
public class NoticeCenter {
    private final static List<NoticeListener> listeners = new ArrayList<>();

    public static void addListener(NoticeListener listener) {
        listeners.add(listener);
    }

    public static void notifyListeners(String... tag) {
        for (int i = 0; i < listeners.size(); i++) {
            // addListener accepts null entries, and this check skips them.
            if (listeners.get(i) != null) {
                listeners.get(i).onNotice(tag);
            }
        }
    }

    public static void removeListener(NoticeListener listener) {
        listeners.remove(listener);
    }


}
