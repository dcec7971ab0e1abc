/*
 * Builds a shared OkHttp client and Retrofit instance and exposes them through the companion.
 * Callers can then create API proxies, JSON request bodies, and subscribe to calls. Constructing a
 * NetEngine (re)creates both objects, so one must be constructed before createApi is used.
 * request() runs the call on the IO scheduler and delivers results on the main thread. It sends
 * replies NetApiError accepts to onSuccess, and both server failures and thrown errors to onFail.
 */
package com.dalriza.device.test.util

import com.google.gson.GsonBuilder
import com.dalriza.device.test.entity.BaseModel
import com.dalriza.device.test.error.NetApiError
import com.dalriza.device.test.interceptor.AddCookiesInterceptor
import com.dalriza.device.test.interceptor.ReceivedCookiesInterceptor

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class NetEngine {
    init {
        // Nulls are written as JSON nulls rather than omitted when serializing.
        var gson = GsonBuilder()
            //配置你的Gson，为null输出
            .serializeNulls()
            .setPrettyPrinting().create()
        // The base URL is fixed when this instance is built, so switching it needs a new
        // NetEngine.
        mRetrofit =
            Retrofit.Builder().baseUrl(isTest()) //写在这个位置时，一个app的请求不能动态改变root url，没有权限用修改插件
                .client(getClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
    }

    private fun getClient(): OkHttpClient {
        // AddCookiesInterceptor is registered first, so it adds headers before
        // ReceivedCookiesInterceptor sees the request. On the way back, ReceivedCookiesInterceptor
        // sees the response first.
        mClient = OkHttpClient.Builder()
            .connectTimeout(REQUEST_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(REQUEST_TIME_OUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(AddCookiesInterceptor())
            .addInterceptor(ReceivedCookiesInterceptor())
            .build()
        return mClient
    }

    private fun isTest(): String {
        // Picks the URL from a compile-time flag; with IS_DEBUG false, BASE_URL is used.
        return if (IS_DEBUG) BASE_URL_TEST else BASE_URL
    }

    fun <T> request(ob: Observable<BaseModel<T>>, listener: ResponseListener<T>) {
        ob.subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseModel<T>> {
                override fun onSubscribe(d: Disposable) {}
                // A reply whose code is not "ok" goes to onFail with the server's code and
                // message, even though the HTTP call itself succeeded.
                override fun onNext(result: BaseModel<T>) {
                    if (NetApiError.isOk(result)) {
                        listener.onSuccess(result)
                    } else {
                        listener.onFail(NetApiError.getServiceErrorResponse(result))
                    }
                }

                // Transport, parsing and other thrown errors reach the listener through onFail
                // with a local 4000x code.
                override fun onError(e: Throwable) {
                    listener.onFail(NetApiError.getNetErrorResponse(e))
                }

                override fun onComplete() {}
            })
    }

    companion object {
        private const val IS_DEBUG = false
        private const val BASE_URL = "https://api.service.example"
        //测试url
        private const val BASE_URL_TEST = "https://test-api.service.example "
        /**
         * Seconds, applied to both connect and read timeouts.
         */
        private const val REQUEST_TIME_OUT = 10L
        private lateinit var mClient: OkHttpClient
        private lateinit var mRetrofit: Retrofit
        /**
         * Throws UninitializedPropertyAccessException if no NetEngine has been constructed yet.
         */
        fun <T> createApi(clazz: Class<T>): T {
            return mRetrofit.create(clazz)
        }

        /**
         * Sends the JSON produced by JsonUtils.serialize with a UTF-8 JSON content type.
         */
        fun <T> createRequestBody(t: T): RequestBody {
            return RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                JsonUtils.serialize(t)
            )
        }
    }
}
