/*
 * Sends phone login and SMS verification-code requests through EasyHttp and reports each result
 * through the base model's loadSuccess or loadFail. Each result is tagged with a type number from
 * the companion object, so a single listener can tell the two requests apart. Both requests are
 * asynchronous and share one disposable field, so the latest call's handle replaces the earlier
 * one.
 */
package com.galnelor.follow.activity.main

import com.dalriza.base.model.BaseExtensionModel
import com.dalriza.base.utils.JsonUtils
import com.dalriza.base.utils.LogUtil
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.request.PostRequest
import io.reactivex.disposables.Disposable

class FollowRecordModel<T> : BaseExtensionModel<T>() {
    var url = "/public/sms/send"
    var loginUrl = "/public/login/phone"
    /**
     * Set only by login or sendVerifyCode; because it is lateinit, reading it before either runs
     * throws.
     */
    lateinit var disposable: Disposable
    override fun initLoad() {
    }

    fun login(params: MutableMap<String, String>) {
        disposable = (EasyHttp.post(loginUrl)
            .params(params)
            .cacheKey(this.javaClass.simpleName)
            .syncRequest(false) as PostRequest)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(userData: Any, e: ApiException) {
                    LogUtil.i("登录异常")
                    loadFail(REQUEST_LOGIN_TYPE, e.message)
                }

                override fun onSuccess(userData: Any, result: String?) {
                    LogUtil.i("登录成功")
                    // The response string is cast unchecked to T; with T as String, as the view
                    // model uses it, listeners get the raw response text.
                    loadSuccess(REQUEST_LOGIN_TYPE, result as T?)
                }
            })
    }

    fun sendVerifyCode(params: MutableMap<String, String>) {
        // The same map is sent twice, once serialized as a JSON body and once as request
        // parameters.
        disposable = ((EasyHttp.post(url)
            .upJson(JsonUtils.serialize(params)) as PostRequest)
            .params(params)
            .cacheKey(this.javaClass.simpleName)
            .syncRequest(false) as PostRequest)
            .execute(object : SimpleCallBack<String>() {

                override fun onError(userData: Any, e: ApiException) {
                    // An error with a null message produces no loadFail call, so listeners get no
                    // callback for it.
                    if (e.message != null) {
                        loadFail(REQEUEST_SEND_TYPE, e.message)
                    }
                }

                override fun onSuccess(userData: Any, result: String?) {

                    loadSuccess(REQEUEST_SEND_TYPE, result as T?)
                }

            })
    }

    companion object {
        // 请求类型，用于区分回调来源
        var REQUEST_LOGIN_TYPE = 0
        var REQEUEST_SEND_TYPE = 1
    }
}
