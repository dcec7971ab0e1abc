/*
 * Stand-in for RxEasyHttp (customised form; not served by the Maven registry): a DELETE request, from
 * EasyHttp.delete(url); its body is chosen as BaseBodyRequest describes.
 */
package com.zhouyou.http.request;

public class DeleteRequest extends BaseBodyRequest<DeleteRequest> {

    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "DELETE";
    }
}
