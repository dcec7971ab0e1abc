/*
 * Stand-in for RxEasyHttp (customised form; not served by the Maven registry): a GET request, from
 * EasyHttp.get(url) or EasyHttp.get(baseUrl, url); the parameters go in the query.
 */
package com.zhouyou.http.request;

import com.zhouyou.http.exception.ApiException;

import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() throws ApiException {
        return new Request.Builder().url(httpUrl(true)).get().build();
    }
}
