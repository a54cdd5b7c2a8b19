/*
 * Collects key/value pairs in insertion order in a LinkedHashMap, turning every value into text
 * with String.valueOf, so a null value is stored as the string "null".
 */
package com.smart.app.jijia.weather.analysis;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters of one analytics event, built by chained calls; values are kept as text.
 */
public class DataMap {
    private final Map<String, String> map = new LinkedHashMap<>();

    /**
     * create, getInstance and i each return a fresh map; none is shared between calls.
     */
    public static DataMap create() {
        return new DataMap();
    }

    public static DataMap getInstance() {
        return new DataMap();
    }

    public static DataMap i() {
        return new DataMap();
    }

    /**
     * A repeated key overwrites its value but keeps its first position in the order.
     */
    public DataMap put(String key, Object value) {
        map.put(key, String.valueOf(value));
        return this;
    }

    public DataMap append(String key, Object value) {
        return put(key, value);
    }

    public DataMap add(String key, String value) {
        return put(key, value);
    }

    public DataMap putString(String key, String value) {
        return put(key, value);
    }

    public DataMap putInt(String key, int value) {
        return put(key, value);
    }

    /**
     * Returns the live map, not a copy, so later put calls show up in it.
     */
    public Map<String, String> toMap() {
        return map;
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
