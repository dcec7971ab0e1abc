/*
 * Stand-in for RxEasyHttp (customised form; not served by the Maven registry): a download, from
 * EasyHttp.downLoad(tag, url). The body is saved as savePath/saveName (savePath defaults to the
 * app's files directory, saveName to the url's last path segment), reporting progress through
 * update(bytesRead, contentLength, done) at most every 100 ms and once more at the end.
 */
package com.zhouyou.http.request;

import android.content.Context;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.exception.ServerException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest extends BaseRequest<DownloadRequest> {

    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    /** The directory to save into; made when missing. */
    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    @Override
    protected Request buildRequest() throws ApiException {
        return new Request.Builder().url(httpUrl(true)).get().build();
    }

    /**
     * Starts the download. With syncRequest(true) it runs and calls back on the calling thread;
     * otherwise it runs on an io thread and calls back on the main thread, and the returned
     * Disposable (for EasyHttp.cancelSubscription) cancels it and drops the callbacks still to come.
     */
    public Disposable execute(final DownloadProgressCallBack<?> callBack) {
        if (syncRequest) {
            callBack.onStart(tag);
            download(callBack, Runnable::run, null);
            return Disposables.disposed();
        }
        final DisposableObserver<Object> observer = new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        final Executor toMain = runnable -> HttpCall.mainHandler().post(() -> {
            if (!observer.isDisposed()) {
                runnable.run();
            }
        });
        toMain.execute(() -> callBack.onStart(tag));
        Observable.create((ObservableEmitter<Object> emitter) -> {
            try {
                download(callBack, toMain, emitter);
            } catch (RuntimeException e) {
                ApiException error = new ApiException(e, ApiException.REQUEST_ERROR, "下载失败: " + e);
                toMain.execute(() -> callBack.onError(tag, error));
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).subscribe(observer);
        return observer;
    }

    private void download(final DownloadProgressCallBack<?> callBack, Executor callbacks,
                          ObservableEmitter<?> emitter) {
        Request request;
        try {
            request = buildRequest();
        } catch (ApiException e) {
            callbacks.execute(() -> callBack.onError(tag, e));
            return;
        }
        EasyHttp http = EasyHttp.getInstance();
        http.log("--> DOWNLOAD " + request.url());
        Call call = http.getOkHttpClient().newCall(request);
        if (emitter != null) {
            emitter.setCancellable(call::cancel);
        }
        File target = null;
        boolean writing = false;
        try (Response response = call.execute()) {
            int status = response.code();
            http.log("<-- " + status + " " + request.url());
            if (!response.isSuccessful()) {
                String text = HttpCall.httpMessage(status, response.message());
                ApiException error = new ApiException(new ServerException(status, "", text), status, text);
                callbacks.execute(() -> {
                    if (status == 401) {
                        HttpCall.broadcast(HttpCall.NO_AUTH_LOGIN_ACTION, HttpCall.NOT_LOGGED_IN);
                    } else if (status >= 500) {
                        HttpCall.broadcast(HttpCall.HTTP_CATCH_EXCEPTION_ACTION, text);
                    }
                    callBack.onError(tag, error);
                });
                return;
            }
            ResponseBody body = response.body();
            final long total = body == null ? -1 : body.contentLength();
            // From here until the streams are open, a failure is about the file, not the network.
            writing = true;
            target = targetFile(request.url());
            long read = 0;
            if (body != null) {
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    writing = false;
                    byte[] buffer = new byte[8192];
                    long lastReport = System.currentTimeMillis();
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        writing = true;
                        out.write(buffer, 0, n);
                        writing = false;
                        read += n;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= 100) {
                            lastReport = now;
                            final long soFar = read;
                            callbacks.execute(() -> callBack.update(soFar, total, false));
                        }
                    }
                }
            } else {
                new FileOutputStream(target).close();
            }
            final long all = read;
            final String path = target.getAbsolutePath();
            callbacks.execute(() -> {
                callBack.update(all, total, true);
                callBack.onComplete(path);
            });
        } catch (IOException e) {
            if (target != null) {
                target.delete();
            }
            if (call.isCanceled() || (emitter != null && emitter.isDisposed())) {
                return;
            }
            http.log("<-- FAILED " + request.url() + ": " + e);
            if (writing) {
                ApiException error = new ApiException(e, ApiException.REQUEST_ERROR, "文件保存失败");
                callbacks.execute(() -> callBack.onError(tag, error));
            } else {
                ApiException error = HttpCall.networkError(e);
                callbacks.execute(() -> {
                    HttpCall.broadcast(HttpCall.HTTP_CATCH_EXCEPTION_ACTION, error.getMessage());
                    callBack.onError(tag, error);
                });
            }
        }
    }

    private File targetFile(HttpUrl url) throws IOException {
        File dir;
        if (savePath != null && !savePath.isEmpty()) {
            dir = new File(savePath);
        } else {
            Context context = EasyHttp.getContext();
            dir = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        String name = saveName;
        if (name == null || name.isEmpty()) {
            List<String> segments = url.pathSegments();
            name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            if (name.isEmpty()) {
                name = "download";
            }
        }
        return new File(dir, name);
    }
}
