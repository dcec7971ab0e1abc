package com.dortano.multicriteriasdk.auth;

import com.google.gson.JsonElement;

/**
 * An answer of the SDK's server: its data, as JSON.
 */
public class BaseHttpResult {
    private JsonElement data;

    public JsonElement getData() {
        return data;
    }
}
