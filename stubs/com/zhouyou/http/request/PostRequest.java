/*
 * Stand-in for RxEasyHttp (customised form; not served by the Maven registry): a POST request, from
 * EasyHttp.post(url); its body is chosen as BaseBodyRequest describes.
 */
package com.zhouyou.http.request;

public class PostRequest extends BaseBodyRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "POST";
    }
}
