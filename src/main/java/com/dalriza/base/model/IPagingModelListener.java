package com.dalriza.base.model;

/**
 * Listener of a BasePagingModel: a failure arrives as its String message.
 */
public interface IPagingModelListener {
    void onLoadFinish(Object data);

    void onLoadFail(Object error);

    void onLoadMore();

    void tryToRefresh();
}
