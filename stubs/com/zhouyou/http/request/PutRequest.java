/*
 * Stand-in for RxEasyHttp (customised form; not served by the Maven registry): a PUT request, from
 * EasyHttp.put(url); its body is chosen as BaseBodyRequest describes.
 */
package com.zhouyou.http.request;

public class PutRequest extends BaseBodyRequest<PutRequest> {

    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "PUT";
    }
}
