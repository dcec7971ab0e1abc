package com.dalriza.base.activity;

/**
 * A page with a paged list; its view model reports through the IBaseView states, and through
 * these two when loading the next page finds nothing more or fails.
 */
public interface IBasePagingView extends IBaseView {
    void onLoadMoreEmpty();

    void onLoadMoreFailure(String errorMessage);
}
