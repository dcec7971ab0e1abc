/*
 * Stand-in for RxEasyHttp (customised form; not served by the Maven registry): carries out a
 * request with OkHttp, reads the answer for the callback's type, and calls back; RxJava runs async
 * calls on its io scheduler, and the callback is posted to the main thread. It also sends the two
 * broadcasts that MvvmBaseActivity listens for (names as in com.dalriza.base.config.Constant), to
 * the app's own package with the extra "message":
 * - NO_AUTH_LOGIN_ACTION when the login has expired: HTTP 401, envelope code "401", or the envelope
 *   message "没有登录" (the text RecordMainViewModel treats as "log in again");
 * - HTTP_CATCH_EXCEPTION_ACTION when a request fails on the network or the server answers with an
 *   HTTP status of 500 or more.
 */
package com.zhouyou.http.request;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.exception.ServerException;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

final class HttpCall {

    static final String NO_AUTH_LOGIN_ACTION = "NO_AUTH_LOGIN_ACTION";
    static final String HTTP_CATCH_EXCEPTION_ACTION = "HTTP_CATCH_EXCEPTION_ACTION";
    static final String NOT_LOGGED_IN = "没有登录";

    private static final Gson GSON = new Gson();
    private static Handler mainHandler;

    private HttpCall() {
    }

    /** What a call came to; made on the worker thread, delivered on the callback's thread. */
    static final class Outcome {
        Object value;
        ApiException error;
        /** Non-null: send NO_AUTH_LOGIN_ACTION with this message. */
        String noAuthMessage;
        /** Non-null: send HTTP_CATCH_EXCEPTION_ACTION with this message. */
        String catchMessage;

        static Outcome success(Object value) {
            Outcome outcome = new Outcome();
            outcome.value = value;
            return outcome;
        }

        static Outcome failure(ApiException error) {
            Outcome outcome = new Outcome();
            outcome.error = error;
            return outcome;
        }
    }

    static <T> Disposable execute(final BaseRequest<?> request, final SimpleCallBack<T> callBack) {
        final Type type = dataType(callBack);
        final Object tag = request.tag;
        if (request.syncRequest) {
            deliver(perform(request, type, null), tag, callBack);
            return Disposables.disposed();
        }
        final DisposableObserver<Outcome> observer = new DisposableObserver<Outcome>() {
            @Override
            public void onNext(final Outcome outcome) {
                post(outcome);
            }

            @Override
            public void onError(Throwable e) {
                post(Outcome.failure(new ApiException(e, ApiException.PARSE_ERROR, "请求处理失败: " + e)));
            }

            @Override
            public void onComplete() {
            }

            private void post(final Outcome outcome) {
                mainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDisposed()) {
                            deliver(outcome, tag, callBack);
                        }
                    }
                });
            }
        };
        Observable.create((ObservableEmitter<Outcome> emitter) -> {
            Outcome outcome;
            try {
                outcome = perform(request, type, emitter);
            } catch (RuntimeException e) {
                outcome = Outcome.failure(new ApiException(e, ApiException.REQUEST_ERROR, "请求失败: " + e));
            }
            if (outcome != null && !emitter.isDisposed()) {
                emitter.onNext(outcome);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).subscribe(observer);
        return observer;
    }

    /** Does the call and reads the answer; null when the call was cancelled. */
    private static Outcome perform(BaseRequest<?> request, Type type, ObservableEmitter<?> emitter) {
        Request okRequest;
        try {
            okRequest = request.buildRequest();
        } catch (ApiException e) {
            return Outcome.failure(e);
        }
        EasyHttp http = EasyHttp.getInstance();
        http.log("--> " + okRequest.method() + " " + okRequest.url());
        Call call = http.getOkHttpClient().newCall(okRequest);
        if (emitter != null) {
            emitter.setCancellable(call::cancel);
        }
        int status;
        String reason;
        String body;
        try (Response response = call.execute()) {
            status = response.code();
            reason = response.message();
            ResponseBody responseBody = response.body();
            body = responseBody == null ? "" : responseBody.string();
        } catch (IOException e) {
            if (call.isCanceled() || (emitter != null && emitter.isDisposed())) {
                return null;
            }
            http.log("<-- FAILED " + okRequest.url() + ": " + e);
            ApiException error = networkError(e);
            Outcome outcome = Outcome.failure(error);
            outcome.catchMessage = error.getMessage();
            return outcome;
        }
        http.log("<-- " + status + " " + okRequest.url() + " "
                + (body.length() > 2000 ? body.substring(0, 2000) + "..." : body));
        try {
            return interpret(status, reason, body, type);
        } catch (RuntimeException e) {
            return Outcome.failure(new ApiException(e, ApiException.PARSE_ERROR, "数据解析错误"));
        }
    }

    private static Outcome interpret(int status, String reason, String body, Type type) {
        JsonObject envelope = parseObject(body);
        String code = envelope == null ? null : text(envelope, "code");
        String message = envelope == null ? null : text(envelope, "message");
        boolean noAuth = status == 401 || "401".equals(code) || NOT_LOGGED_IN.equals(message);
        String noAuthMessage = isEmpty(message) ? NOT_LOGGED_IN : message;

        Outcome outcome;
        if (status < 200 || status >= 300) {
            String text = isEmpty(message) ? httpMessage(status, reason) : message;
            outcome = Outcome.failure(new ApiException(
                    new ServerException(status, code == null ? "" : code, text), status, text));
            if (status >= 500) {
                outcome.catchMessage = text;
            }
        } else {
            Class<?> raw = rawClass(type);
            if (raw == String.class) {
                // The callers parse the envelope themselves, so they get the whole body.
                outcome = Outcome.success(body);
            } else if (ApiResult.class.isAssignableFrom(raw)) {
                Object result = envelope == null ? null : GSON.fromJson(envelope, type);
                outcome = result == null ? parseFailure() : Outcome.success(result);
            } else if (envelope == null || code == null) {
                outcome = parseFailure();
            } else if (!"OK".equals(code)) {
                int number = toInt(code);
                String text = isEmpty(message) ? "请求失败(" + code + ")" : message;
                outcome = Outcome.failure(new ApiException(new ServerException(number, code, text), number, text));
            } else {
                JsonElement data = envelope.get("data");
                if (data == null || data.isJsonNull()) {
                    outcome = raw == Object.class ? Outcome.success(null)
                            : Outcome.failure(new ApiException(null, ApiException.PARSE_ERROR, "返回数据为空"));
                } else {
                    outcome = Outcome.success(GSON.fromJson(data, type));
                }
            }
        }
        if (noAuth) {
            outcome.noAuthMessage = noAuthMessage;
        }
        return outcome;
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(Outcome outcome, Object tag, SimpleCallBack<T> callBack) {
        if (outcome.noAuthMessage != null) {
            broadcast(NO_AUTH_LOGIN_ACTION, outcome.noAuthMessage);
        }
        if (outcome.catchMessage != null) {
            broadcast(HTTP_CATCH_EXCEPTION_ACTION, outcome.catchMessage);
        }
        if (callBack == null) {
            return;
        }
        if (outcome.error != null) {
            callBack.onError(tag, outcome.error);
        } else {
            callBack.onSuccess(tag, (T) outcome.value);
        }
    }

    // ---- shared with DownloadRequest ----

    static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    static void broadcast(String action, String message) {
        Context context = EasyHttp.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        if (message != null) {
            intent.putExtra("message", message);
        }
        context.sendBroadcast(intent);
    }

    static ApiException networkError(IOException e) {
        String text = e instanceof SocketTimeoutException ? "网络连接超时，请稍后重试" : "网络连接失败，请检查网络";
        return new ApiException(e, ApiException.NETWORK_ERROR, text);
    }

    static String httpMessage(int status, String reason) {
        return "服务器错误(" + status + (isEmpty(reason) ? "" : " " + reason) + ")";
    }

    // ---- helpers ----

    /** The type argument T of the callback's SimpleCallBack<T> superclass; Object if not found. */
    private static Type dataType(SimpleCallBack<?> callBack) {
        if (callBack == null) {
            return Object.class;
        }
        Class<?> current = callBack.getClass();
        while (current != null && current != SimpleCallBack.class) {
            Type superType = current.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == SimpleCallBack.class) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (argument instanceof WildcardType) {
                    argument = ((WildcardType) argument).getUpperBounds()[0];
                }
                return rawClass(argument) == Object.class ? Object.class : argument;
            }
            current = current.getSuperclass();
        }
        return Object.class;
    }

    /** Object for a type variable or anything else that names no class. */
    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            return Object[].class;
        }
        return Object.class;
    }

    private static JsonObject parseObject(String body) {
        if (body == null || body.isEmpty()) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement element = object.get(name);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static int toInt(String code) {
        try {
            return Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            return ApiException.SERVER_ERROR;
        }
    }

    private static Outcome parseFailure() {
        return Outcome.failure(new ApiException(null, ApiException.PARSE_ERROR, "数据解析错误"));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
