/*
 * Stand-in for RxEasyHttp (customised form; not served by the Maven registry): what every request
 * shares: the url, its parameters, the cache settings, sync or async, and execute. Each setter
 * returns the request's own type (GetRequest, PostRequest, ...), so chains keep that type.
 */
package com.zhouyou.http.request;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected String baseUrl;
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected boolean syncRequest;
    protected Object tag;

    protected BaseRequest(String url) {
        this.url = url;
    }

    /** Adds the entries; GET sends them in the query, the other methods as described there. */
    public R params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return self();
    }

    /** Kept with the request; with NO_CACHE, the only mode, nothing is stored under it. */
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode == null ? CacheMode.NO_CACHE : cacheMode;
        return self();
    }

    /**
     * true: execute does the call on the calling thread and calls back there before it returns.
     * false (the default): the call runs on an io thread and the callback comes on the main thread.
     */
    public R syncRequest(boolean syncRequest) {
        this.syncRequest = syncRequest;
        return self();
    }

    /** The base url to resolve a relative url against, in place of EasyHttp's (EasyHttp.get(base, url)). */
    public R baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return self();
    }

    /** The tag handed to the callbacks (EasyHttp.downLoad(tag, url)); null otherwise. */
    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /**
     * Starts the request. The returned Disposable goes to EasyHttp.cancelSubscription, which cancels
     * the call and drops its callback.
     */
    public <T> Disposable execute(SimpleCallBack<T> callBack) {
        return HttpCall.execute(this, callBack);
    }

    protected abstract Request buildRequest() throws ApiException;

    @SuppressWarnings("unchecked")
    protected final R self() {
        return (R) this;
    }

    /**
     * The full url: an absolute url as it is, a relative one joined to the base url with exactly one
     * slash between them; with paramsInQuery the parameters are added to its query.
     */
    protected HttpUrl httpUrl(boolean paramsInQuery) throws ApiException {
        if (url == null) {
            throw new ApiException(null, ApiException.REQUEST_ERROR, "请求地址为空");
        }
        String full;
        if (url.regionMatches(true, 0, "http://", 0, 7) || url.regionMatches(true, 0, "https://", 0, 8)) {
            full = url;
        } else {
            String base = baseUrl != null ? baseUrl : EasyHttp.getInstance().getBaseUrl();
            if (base == null || base.isEmpty()) {
                throw new ApiException(null, ApiException.REQUEST_ERROR, "未设置服务器地址: " + url);
            }
            int end = base.length();
            while (end > 0 && base.charAt(end - 1) == '/') {
                end--;
            }
            int start = 0;
            while (start < url.length() && url.charAt(start) == '/') {
                start++;
            }
            full = base.substring(0, end) + "/" + url.substring(start);
        }
        full = EasyHttp.getInstance().redirect(full);
        HttpUrl parsed = HttpUrl.parse(full);
        if (parsed == null) {
            throw new ApiException(null, ApiException.REQUEST_ERROR, "请求地址无效: " + full);
        }
        if (!paramsInQuery || params.isEmpty()) {
            return parsed;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }
}
