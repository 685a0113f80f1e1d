/*
 * Collects request parameters and renders them as a query string sorted by key. Values go into a
 * map as strings, while a separate list records each key as it is added so the keys can be sorted
 * before joining.
 */
package com.quadalin.wannengcamera.network.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class RequestParams {

    private HashMap<String, String> params = new HashMap<>();
    /**
     * Keys in insertion order, duplicates included. Putting the same key twice lists it twice
     * while the map keeps only the last value, so that pair appears twice in the output.
     */
    private ArrayList<String> keys = new ArrayList<>();

    // 拼接后的键值对参数
    private String query = "";
    /** 构造函数 */
    RequestParams() {

    }

    /** 将键值对按键名排序后转为queryString */
    String toQueryString() {

        // Sorts the keys in place. For example, putString("a","x") then putInt("b",2) yields
        // "a=x&b=2" whatever the insertion order. Values are joined without any encoding.
        Collections.sort(keys);

        for (int i = 0; i < keys.size(); i++) {

            // No separator goes before the first pair.
            if (!TextUtils.isEmpty(query))
                query += "&";

            query += keys.get(i) + "=" + params.get(keys.get(i));
        }

        return query;
    }

    /**
     * 将int型的value转为String存入RequestParams对象<br>
     * key：键名<br>
     * value：键值
     */
    public void putInt(String key, int value) {
        keys.add(key);
        params.put(key, String.valueOf(value));
    }

    /**
     * 将String型的value存入RequestParams对象，value为空时忽略<br>
     * key：键名<br>
     * value：键值
     */
    public void putString(String key, String value) {
        // A null or empty value is dropped entirely, so its key never reaches the query.
        if (!TextUtils.isEmpty(value)) {
            keys.add(key);
            params.put(key, value);
        }
    }

}
