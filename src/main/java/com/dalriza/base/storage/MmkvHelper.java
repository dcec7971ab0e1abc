package com.dalriza.base.storage;

import com.dalriza.base.utils.JsonUtils;
import com.tencent.mmkv.MMKV;

/**
 * The app's key-value store: MMKV's default instance, initialised at start by CommonModuleInit.
 */
public class MmkvHelper {
    private final MMKV mmkv;

    private MmkvHelper() {
        mmkv = MMKV.defaultMMKV();
    }

    private static class SingleHolder {
        private static final MmkvHelper instance = new MmkvHelper();
    }

    public static MmkvHelper getInstance() {
        return SingleHolder.instance;
    }

    public MMKV getMmkv() {
        return mmkv;
    }

    /**
     * Stores the object as JSON.
     */
    public void putObject(String key, Object object) {
        mmkv.encode(key, JsonUtils.serialize(object));
    }

    /**
     * Null when nothing is stored under the key.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = mmkv.decodeString(key);
        return json == null ? null : JsonUtils.deserialize(json, clazz);
    }
}
