package com.dalriza.base.model;

import com.zhouyou.http.exception.ApiException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the paged models. isRefresh tells whether the page in flight is the first one; a
 * failure reaches the listeners as a String message, also when the model passes the ApiException.
 */
public abstract class BasePagingModel<T> {
    private final List<IPagingModelListener> mListeners = new CopyOnWriteArrayList<>();
    protected boolean isRefresh = true;

    protected abstract void initLoad();

    public void getCacheDataAndLoad() {
        isRefresh = true;
        initLoad();
    }

    public void register(IPagingModelListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegister(IPagingModelListener listener) {
        mListeners.remove(listener);
    }

    protected void loadSuccess(Object tag, T data, boolean isRefresh) {
        this.isRefresh = isRefresh;
        for (IPagingModelListener listener : mListeners) {
            listener.onLoadFinish(data);
        }
    }

    protected void loadSuccess(Object tag, T data) {
        loadSuccess(tag, data, isRefresh);
    }

    protected void loadFail(Object tag, Object error, boolean isRefresh) {
        this.isRefresh = isRefresh;
        String message = error instanceof ApiException ? ((ApiException) error).getMessage() : String.valueOf(error);
        for (IPagingModelListener listener : mListeners) {
            listener.onLoadFail(message);
        }
    }

    public void cancel() {
    }
}
