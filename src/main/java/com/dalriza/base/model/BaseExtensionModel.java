/*
 * getCacheDataAndLoad only starts initLoad. The subclass reports each result through loadSuccess
 * or loadFail, which pass the model itself and the request type to every registered listener. The
 * copy-on-write list lets a listener register or unregister during a callback.
 */
package com.dalriza.base.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A model with several requests, told apart by an int request type.
 */
public abstract class BaseExtensionModel<T> {
    private final List<IExtensionModelListener<T>> mListeners = new CopyOnWriteArrayList<>();

    protected abstract void initLoad();

    public void getCacheDataAndLoad() {
        initLoad();
    }

    public void register(IExtensionModelListener<T> listener) {
        // Null and already registered listeners are ignored, so each listener gets one call per
        // result.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegister(IExtensionModelListener<T> listener) {
        mListeners.remove(listener);
    }

    protected void loadSuccess(int type, T data) {
        for (IExtensionModelListener<T> listener : mListeners) {
            listener.onLoadFinish(this, type, data);
        }
    }

    protected void loadFail(int type, String prompt) {
        for (IExtensionModelListener<T> listener : mListeners) {
            listener.onLoadFail(this, type, prompt);
        }
    }
}
