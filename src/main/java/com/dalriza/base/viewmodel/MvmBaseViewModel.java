package com.dalriza.base.viewmodel;

import androidx.lifecycle.ViewModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Base view model: holds its page weakly, so a result that arrives after the page is gone finds
 * getPageView() null, and the model that initModel() creates.
 */
public class MvmBaseViewModel<V, M> extends ViewModel implements IMvvmBaseViewModel<V> {
    private Reference<V> mUiRef;
    protected M model;

    @Override
    public void attachUi(V view) {
        mUiRef = new WeakReference<>(view);
    }

    public V getPageView() {
        return mUiRef == null ? null : mUiRef.get();
    }

    @Override
    public boolean isUiAttach() {
        return mUiRef != null && mUiRef.get() != null;
    }

    @Override
    public void detachUi() {
        if (mUiRef != null) {
            mUiRef.clear();
            mUiRef = null;
        }
    }

    public void initModel() {
    }
}
