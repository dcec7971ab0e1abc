/*
 * Base of single-request models. getCacheDataAndLoad runs initLoad, and the subclass ends the
 * request with loadSuccess or loadFail, which call every registered listener with the given tag
 * and the model. The copy-on-write list lets a listener unregister from inside its own callback.
 */
package com.dalriza.base.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base model: initLoad() sends the request, and loadSuccess/loadFail hand the result to every
 * registered listener.
 */
public abstract class BaseModel<T> {
    private final List<IModelListener> mListeners = new CopyOnWriteArrayList<>();

    protected abstract void initLoad();

    public void getCacheDataAndLoad() {
        initLoad();
    }

    public void register(IModelListener listener) {
        // Null and duplicate listeners are skipped, so no listener is called twice for one result.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegister(IModelListener listener) {
        mListeners.remove(listener);
    }

    @SuppressWarnings("unchecked")
    protected void loadSuccess(Object tag, T data) {
        for (IModelListener listener : mListeners) {
            listener.onLoadFinish(tag, this, data);
        }
    }

    protected void loadFail(Object tag, String message) {
        for (IModelListener listener : mListeners) {
            listener.onLoadFail(tag, this, message);
        }
    }

    public void cancel() {
    }
}
