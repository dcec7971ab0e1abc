// Stand-in for Aliyun push (a push service; not served by the Maven registry): the callback that
// the push service answers a call with.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
