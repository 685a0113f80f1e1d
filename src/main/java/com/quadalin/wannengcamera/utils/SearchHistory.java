/*
 * Keeps a list of strings under a caller-chosen key in the application's storage, saved as a JSON
 * array with the newest entry first. saveHistory and removeHistory each load the whole list
 * through getHistory, change it in memory, then write the whole list back under the same key.
 */
package com.quadalin.wannengcamera.utils;

import android.text.TextUtils;

import com.quadalin.wannengcamera.MyApplication;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SearchHistory {

    /**
     * Default key that callers can pass. The methods accept any key, so separate histories can
     * live under separate keys.
     */
    public static String HISTORY_KEY = "history";

    /**
     * 删除
     */
    public static void removeHistory(String key, String history) {
        List<String> list = getHistory(key);
        for (int i = 0; i < list.size(); i++) {
            String searchHistory = list.get(i);
            // Only the first equal entry is removed. The list is written back even when nothing
            // matched.
            if (searchHistory.equals(history)) {//有重复的记录，移除
                list.remove(i);
                break;
            }
        }
        Gson gson = new Gson();
        MyApplication.getInstance().getStorage().put( key, gson.toJson(list));
    }

    /**
     * 获取搜索历史
     */
    public static List<String> getHistory(String key) {
        List<String> list = new ArrayList<>();
        String json = (String) MyApplication.getInstance().getStorage().get(key, "");
        // A missing or empty stored value gives an empty list rather than null, so callers can
        // iterate without checking.
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            list.addAll(gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType()));
        }
        return list;
    }

    /**
     * 保存搜索历史
     */
    public static void saveHistory(String key, String history) {
        if (TextUtils.isEmpty(history))
            return;
        List<String> list = getHistory(key);
        // The break right after remove keeps the for-each loop from advancing over the list it
        // just changed.
        for (String searchHistory : list) {
            if (searchHistory.equals(history)) {//有重复的记录，移除
                list.remove(searchHistory);
                break;
            }
        }
        // Inserting at index 0 keeps the newest entry first, and an existing entry moves to the
        // front instead of being duplicated: saving "a" into [b, a] gives [a, b].
        list.add(0, history);
        Gson gson = new Gson();
        MyApplication.getInstance().getStorage().put( key, gson.toJson(list));
    }

}
