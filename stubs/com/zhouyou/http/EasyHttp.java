/*
 * Stand-in for RxEasyHttp (customised form; not served by the Maven registry): the entry point.
 * EasyHttp.init(app) keeps the application (for broadcasts and NetworkUtil), getInstance()
 * .setBaseUrl(url).debug(tag, on) configures, and get/post/put/delete/downLoad start requests that
 * OkHttp carries out. Relative urls (with or without a leading slash) are joined to the base url;
 * absolute ones are used as they are. Cookies set by the server are kept in memory.
 *
 * Setting: the Java system property easyhttp.baseUrl (e.g. -Deasyhttp.baseUrl=http://127.0.0.1:PORT,
 * the backend stand-in's url), read on each request. When set, it takes the place of the base url
 * given to setBaseUrl, both for relative urls and for absolute urls that start with that base url
 * (OssManager posts to Constant.getBaseUrl() + "/patient/upload/policy").
 */
package com.zhouyou.http;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.zhouyou.http.request.DeleteRequest;
import com.zhouyou.http.request.DownloadRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.request.PutRequest;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class EasyHttp {

    private static volatile EasyHttp instance;
    private static volatile Application context;

    private volatile String baseUrl;
    private volatile boolean debug;
    private volatile String logTag = "EasyHttp";
    private final OkHttpClient okHttpClient;

    private EasyHttp() {
        okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new MemoryCookieJar())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static void init(Application app) {
        context = app;
    }

    public static EasyHttp getInstance() {
        if (instance == null) {
            synchronized (EasyHttp.class) {
                if (instance == null) {
                    instance = new EasyHttp();
                }
            }
        }
        return instance;
    }

    public EasyHttp setBaseUrl(String url) {
        baseUrl = url;
        return this;
    }

    /** Logs each request and answer under tag when isDebug is true. */
    public EasyHttp debug(String tag, boolean isDebug) {
        if (tag != null && !tag.isEmpty()) {
            logTag = tag;
        }
        debug = isDebug;
        return this;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    /** A GET resolved against baseUrl instead of the configured base url. */
    public static GetRequest get(String baseUrl, String url) {
        return new GetRequest(url).baseUrl(baseUrl);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static PutRequest put(String url) {
        return new PutRequest(url);
    }

    public static DeleteRequest delete(String url) {
        return new DeleteRequest(url);
    }

    /** A download whose callbacks get tag. */
    public static DownloadRequest downLoad(Object tag, String url) {
        return new DownloadRequest(url).tag(tag);
    }

    /** Stops a request started by execute: its call is cancelled and no callback follows. */
    public static void cancelSubscription(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    // ---- the stand-in's own plumbing, used by the request classes and NetworkUtil ----

    /** The application given to init, or null before init. */
    public static Context getContext() {
        return context;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** url with the base url given to setBaseUrl replaced by the easyhttp.baseUrl property, when set. */
    public String redirect(String url) {
        String target = System.getProperty("easyhttp.baseUrl");
        String base = baseUrl == null ? "" : baseUrl.replaceAll("/+$", "");
        if (target == null || target.isEmpty() || base.isEmpty() || !url.startsWith(base)
                || (url.length() > base.length() && "/?#".indexOf(url.charAt(base.length())) < 0)) {
            return url;
        }
        return target.replaceAll("/+$", "") + url.substring(base.length());
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void log(String message) {
        if (!debug) {
            return;
        }
        try {
            Log.d(logTag, message);
        } catch (Throwable notOnAndroid) {
            // Plain JVM without Robolectric: android.util.Log has no native side.
            System.out.println(logTag + ": " + message);
        }
    }
}
