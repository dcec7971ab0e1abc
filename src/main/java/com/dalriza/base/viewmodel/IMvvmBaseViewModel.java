package com.dalriza.base.viewmodel;

/**
 * A view model that a page attaches itself to while it lives.
 */
public interface IMvvmBaseViewModel<V> {
    void attachUi(V view);

    boolean isUiAttach();

    void detachUi();
}
