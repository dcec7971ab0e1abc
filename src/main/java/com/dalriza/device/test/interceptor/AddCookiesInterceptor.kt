/*
 * Adds client metadata headers to each outgoing request, plus one "token" header per non-empty
 * value in the set stored under "login_cookie". ReceivedCookiesInterceptor writes that set from
 * earlier responses. Because it reads storage on every call, a newly saved token applies from the
 * next request on.
 */
package com.dalriza.device.test.interceptor

import android.os.Build
import android.text.TextUtils

import com.dalriza.base.base.BaseApplication
import com.dalriza.base.storage.MmkvHelper
import com.dalriza.base.type.AppType
import com.dalriza.base.utils.AppUtils

import okhttp3.Interceptor
import okhttp3.Response

/**
 * <pre>
 *     desc   : 添加自定义参数拦截器，会函数实现以下功能：
 *      1.添加token header
 *      2.添加app version header
 *      3.mobile model header
 * </pre>
 */
class AddCookiesInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = chain.request().newBuilder()
        val cookies =
            MmkvHelper.getInstance().getObject("login_cookie", Set::class.java)
        // app version
        builder.addHeader("version", AppUtils.getVersionName(BaseApplication.getInstance()))
        builder.addHeader("mobileModel", "${Build.BRAND}--${Build.MODEL}")
        builder.addHeader("appType", AppType.PATIENT.name)

        // The builder is only sent on this branch; otherwise the request is forwarded as it
        // arrived.
        return if (cookies != null && cookies.size > 0) {
            for (cookie in cookies) {
                // Stored entries must be strings, or this cast throws.
                cookie as String
                // Skipping empties matters because ReceivedCookiesInterceptor stores "" for any
                // Set-Cookie that is not a token.
                if (!TextUtils.isEmpty(cookie)) {
                    builder.addHeader(
                        "token",
                        cookie
                    )
                }
            }
            // Reapplies the original method and body to the rebuilt request.
            builder.method(request.method(), request.body())
            chain.proceed(builder.build())
        } else {
            chain.proceed(chain.request())
        }
    }
}
