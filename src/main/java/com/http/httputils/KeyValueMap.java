/*
 * A thin generic wrapper around a HashMap; HttpLog walks its entries through the package-private
 * keySet when printing headers.
 */
package com.http.httputils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class KeyValueMap<K, V> {

    private Map<K, V> map;

    public KeyValueMap() {
        map = new HashMap<>();
    }

    public void put(K k, V v) {
        map.put(k, v);
    }

    public void putAll(Map<K, V> maps) {
        map.putAll(maps);
    }

    public Map<K, V> getMap() {
        return map;
    }

    public V get(K k) {
        return map.get(k);
    }

    Set<K> keySet() {
        return map.keySet();
    }

}
