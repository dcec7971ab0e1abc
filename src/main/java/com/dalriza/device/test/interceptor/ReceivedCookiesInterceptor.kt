/*
 * Lets the request proceed, then scans every Set-Cookie header in the response. It saves the
 * extracted tokens as a set under "login_cookie", replacing whatever set was stored before.
 * Responses with no Set-Cookie leave storage untouched.
 */
package com.dalriza.device.test.interceptor

import com.dalriza.base.storage.MmkvHelper
import com.orhanobut.logger.Logger

import java.util.HashSet

import okhttp3.Interceptor
import okhttp3.Response

/**
 * <pre>
 *     desc   : 取出response中的 token cookie，保存到MMKV
 * </pre>
 */
private const val EXTRA_TOKEN = "login_cookie"

class ReceivedCookiesInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        if (originalResponse.headers("Set-Cookie").isNotEmpty()) {
            val cookies = HashSet<String>()

            for (header in originalResponse.headers("Set-Cookie")) {
                // Non-token cookies yield "", and the HashSet collapses them to a single entry.
                cookies.add(extractToken(header))
            }
            MmkvHelper.getInstance().putObject(EXTRA_TOKEN, cookies)
        }

        return originalResponse
    }

    private fun extractToken(header: String?): String {
        var token = ""
        if (header!!.startsWith("token=")) {
            // a cookie without attributes has no ';'
            val end = header.indexOf(";")
            // Takes the text after the first '=' up to the first ';'. For example, "token=abc;
            // Path=/" gives "abc", and "token=abc" gives "abc".
            token = header.substring(header.indexOf("=") + 1, if (end >= 0) end else header.length)
            Logger.i("token received")
        }
        return token
    }
}
