/*
 * Stand-in for RxEasyHttp (customised form; not served by the Maven registry): a request with a
 * body (POST, PUT, DELETE). The body is the requestBody given, else the upJson text as
 * application/json, else the parameters as a form. When a requestBody or JSON is given, the
 * parameters (which callers often set to the same map) go in the query instead.
 */
package com.zhouyou.http.request;

import com.zhouyou.http.exception.ApiException;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class BaseBodyRequest<R extends BaseBodyRequest<R>> extends BaseRequest<R> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private RequestBody requestBody;
    private String json;

    protected BaseBodyRequest(String url) {
        super(url);
    }

    public R requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return self();
    }

    public R upJson(String json) {
        this.json = json;
        return self();
    }

    protected abstract String method();

    @Override
    protected Request buildRequest() throws ApiException {
        HttpUrl target;
        RequestBody body;
        if (requestBody != null) {
            target = httpUrl(true);
            body = requestBody;
        } else if (json != null) {
            target = httpUrl(true);
            body = RequestBody.create(JSON, json);
        } else if (!params.isEmpty()) {
            target = httpUrl(false);
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            body = form.build();
        } else {
            target = httpUrl(false);
            // POST and PUT need a body, even an empty one; a bare DELETE goes without.
            body = "DELETE".equals(method()) ? null : RequestBody.create(null, new byte[0]);
        }
        return new Request.Builder().url(target).method(method(), body).build();
    }
}
