/*
 * Stand-in for RxEasyHttp (customised form; not served by the Maven registry): the callback of a
 * download (EasyHttp.downLoad(tag, url)...execute(callback)). onStart comes first, then update for
 * the progress, then onComplete with the saved file's path, or onError.
 */
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class DownloadProgressCallBack<T> {

    public abstract void onStart(Object tag);

    /**
     * @param contentLength the body's length, or -1 when the server does not tell it
     * @param done          true on the last call, once every byte is saved
     */
    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);

    public abstract void onError(Object tag, ApiException e);
}
