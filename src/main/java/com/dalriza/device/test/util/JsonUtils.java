/*
 * Thin static wrappers around one shared Gson instance that turn objects into JSON and back,
 * including JSON arrays read as lists and generic targets given as a Type.
 */
package com.dalriza.device.test.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

public class JsonUtils {

    /**
     * A single instance is shared because Gson is thread-safe and keeps no per-call state.
     */
    private static final Gson mGson = new Gson();

    public static <T> String serialize(T value) {
        return mGson.toJson(value);
    }

    public static <T> T deserialize(String json, Class<T> type) {
        return mGson.fromJson(json, type);
    }

    public static <T> List<T> deserializeList(String json, Class<T[]> clazz) throws JsonSyntaxException {

        T[] array = mGson.fromJson(json, clazz);
        // The list is fixed-size and backed by the parsed array, so add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(array);
    }

    public static <T> T deserialize(JsonObject json, Class<T> type) throws JsonSyntaxException {
        return mGson.fromJson(json, type);
    }

    /**
     * Use this overload with a TypeToken's getType() when the target is generic, since a Class
     * object loses its type arguments.
     */
    public static <T> T deserialize(String json, Type type) throws JsonSyntaxException {
        return mGson.fromJson(json, type);
    }
}
