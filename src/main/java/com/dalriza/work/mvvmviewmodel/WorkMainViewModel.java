/*
 * Loads the paged plans for one calendar day and handles plan cancellation, acting as its model's
 * registered listener. The initial load, a refresh and a load-more all send page, pageSize and the
 * day taken from queryDate. onLoadFinish tells a plan page apart from a cancel result by the bean
 * type. A successful cancel shows a toast and then refreshes from page 1, so the list reflects the
 * change. mLoadingMore marks a load-more that is still outstanding, so that a failure rolls back
 * only that page increment.
 */
package com.dalriza.work.mvvmviewmodel;

import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.CalendarUtil;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.work.bean.WorkMainCancelPlansBean;
import com.dalriza.work.bean.WorkMainPlansBean;
import com.dalriza.work.mvvmmodel.WorkMainModel;
import com.dalriza.work.mvvmview.IWorkMainView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WorkMainViewModel extends MvmBaseViewModel<IWorkMainView, WorkMainModel> implements IPagingModelListener {
    public boolean hasNextPage = false;
    public int mCurrentPage = 1;
    public int mPageSize = 20;
    /**
     * Holds epoch milliseconds of the day to show. 0 means unset, and in that case initModel
     * replaces it with the current time.
     */
    public long queryDate = 0;
    /**
     * When true, each initLoad opens the view's loading dialog, and that includes every refresh.
     * onLoadFinish closes the dialog.
     */
    public boolean isShowLoadingDialog = false;
    private boolean mLoadingMore = false;

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new WorkMainModel();
        model.register(this);
        // Only a zero value is replaced, so a date assigned before initModel is kept.
        if (queryDate == 0) {
            queryDate = new Date().getTime();
        }
        initLoad();
    }

    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        // Clearing the flag means a failure of this refresh will not lower the page.
        mLoadingMore = false;
        hasNextPage = false;
        initLoad();
    }

    public void initLoad() {
        if (isShowLoadingDialog) {
            getPageView().startDialogLoading();
        }
        Map<String, String> filter = new HashMap<>();
        filter.put("page", String.valueOf(mCurrentPage));
        filter.put("pageSize", String.valueOf(mPageSize));
        // The date is derived from queryDate when the request is built, so changing queryDate and
        // then refreshing queries the new day.
        filter.put("taskDate", CalendarUtil.getYearMonthDay(new Date(queryDate)));
        model.onLoadCalendarFilter(filter);
    }

    @Override
    public void onLoadMore() {
        mCurrentPage++;
        // Marks this request as a load-more so that onLoadFail knows to undo the increment above.
        mLoadingMore = true;
        Map<String, String> filter = new HashMap<>();
        filter.put("page", String.valueOf(mCurrentPage));
        filter.put("pageSize", String.valueOf(mPageSize));
        filter.put("taskDate", CalendarUtil.getYearMonthDay(new Date(queryDate)));
        model.onLoadCalendarFilter(filter);
    }

    @Override
    public void onLoadFinish(Object o) {
        if (getPageView() == null) return;
        // The dialog is stopped on every result that reaches this point, even when
        // isShowLoadingDialog was false.
        getPageView().stopDialogLoading();
        if (o instanceof WorkMainPlansBean) {
            // A plan page ends any load-more in progress.
            mLoadingMore = false;
            WorkMainPlansBean data = (WorkMainPlansBean) o;
            if (DataUtil.idNotNull(data.getElements())) {
                mCurrentPage = data.getPage();
                // Example: page 1 of totalPage 1 gives false and triggers onLoadMoreEmpty. Page 1
                // of 4 leaves load-more enabled.
                hasNextPage = mCurrentPage < data.getTotalPage();
                getPageView().onLoadingFinish(data);
                getPageView().showContent();
                if (!hasNextPage) {
                    getPageView().onLoadMoreEmpty();
                }
            } else {
                getPageView().showEmpty();
            }
        } else if (o instanceof WorkMainCancelPlansBean) {
            getPageView().stopDialogLoading();
            ToastUtil.showToast("取消成功");
            // The refresh resets paging to page 1 and reloads the same day, which replaces the
            // list after the cancellation.
            tryToRefresh();
        }
    }

    @Override
    public void onLoadFail(Object o) {
        if (mLoadingMore) {
            // A failed load-more retries the same page next time.
            mLoadingMore = false;
            // Example: a failed request for page 3 sets mCurrentPage back to 2, so the next
            // onLoadMore asks for 3 again.
            mCurrentPage--;
        }
        // The payload is cast to String, so a payload of any other type throws ClassCastException.
        getPageView().showFailure((String) o);
    }

    public void requestCancelPlans(Map<String, String> info) {
        if (getPageView() == null) return;
        // onLoadFinish closes this dialog when the cancel result arrives.
        getPageView().startDialogLoading();
        model.requestCancelPlans(info);
    }

}
