/*
 * Stand-in for RxEasyHttp (customised form; not served by the Maven registry): the callback of a
 * request. In this form both methods take the request's tag first. The type argument T of the
 * caller's subclass (for example new SimpleCallBack<UserLoginResultBean>() { ... }) decides how the
 * answer is read:
 * - String: the whole response body as text, whatever its envelope code;
 * - ApiResult (or a subclass): the whole envelope {code, message, data}, whatever its code;
 * - anything else: the envelope's data read with Gson into T, and only when code is "OK"; another
 *   code goes to onError with the server's message.
 */
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class SimpleCallBack<T> {

    public abstract void onError(Object tag, ApiException e);

    public abstract void onSuccess(Object tag, T t);
}
