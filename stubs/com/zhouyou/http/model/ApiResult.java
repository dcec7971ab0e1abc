/*
 * Stand-in for RxEasyHttp (customised form; not served by the Maven registry): the server's
 * envelope {"code": "...", "message": "...", "data": ...}; code "OK" means success. In this form it
 * is a BaseCustomViewModel, because models hand an ApiResult on to views that take one.
 */
package com.zhouyou.http.model;

import com.dalriza.base.bean.BaseCustomViewModel;

public class ApiResult<T> extends BaseCustomViewModel {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ApiResult{code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
