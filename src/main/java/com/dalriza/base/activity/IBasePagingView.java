package com.dalriza.base.activity;

/**
 * A page with a paged list; its view model reports through the IBaseView states, and through
 * these two when loading the next page finds nothing more or fails.
 */
public interface IBasePagingView extends IBaseView {
    /**
     * The last page has been loaded: there is nothing more to load.
     */
    void onLoadMoreEmpty();

    /**
     * Loading the next page failed with this message.
     */
    void onLoadMoreFailure(String msg);
}
