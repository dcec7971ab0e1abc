package com.dortano.multicriteriasdk.db;

import android.content.Context;

import com.dortano.multicriteriasdk.MulticriteriaSDKManager;
import com.google.gson.Gson;

import java.util.List;

/**
 * The SDK's own preferences: lists kept as JSON under a key. Needs MulticriteriaSDKManager to be
 * initialised; before that nothing is stored.
 */
public class SharedPreferencesUtils {
    private static final String FILE = "multicriteria_sdk";

    public static void putListData(String key, List<?> list) {
        if (MulticriteriaSDKManager.getApplication() == null) {
            return;
        }
        MulticriteriaSDKManager.getApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE)
                .edit().putString(key, new Gson().toJson(list)).apply();
    }
}
