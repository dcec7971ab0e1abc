/*
 * Converts objects to JSON and back with one shared Gson.
 */
package com.dalriza.base.utils;

import com.google.gson.Gson;

/**
 * JSON through Gson.
 */
public class JsonUtils {
    /**
     * A Gson instance is thread-safe, so one serves all callers.
     */
    private static final Gson GSON = new Gson();

    public static String serialize(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T deserialize(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
