/*
 * Groups a generic presenter contract, which attaches and detaches a BaseView, with View.
 */
package com.pelvaza.base.mvp

interface BaseContract {

    interface BasePresenter<T> {
        fun attachView(view: BaseView);
        fun detachView();
    }

    interface View : BaseView;
}
