/*
 * Loads a paged list of plans filtered by task status. The page view starts the initial load, a
 * refresh or a load-more, and each one sends a page/pageSize/taskStatus filter to the model. This
 * view model is registered as the model's listener, so results return through onLoadFinish or
 * onLoadFail. mCurrentPage and hasNextPage are the paging state these calls share. initModel loads
 * at once, so setType must be called before it for the first request to carry the status.
 */
package com.dalriza.work.mvvmviewmodel;

import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.work.bean.WorkAllPlansClassifyBean;
import com.dalriza.work.mvvmmodel.WorkAllPlansClassifyModel;
import com.dalriza.work.mvvmview.IWorkAddPlansClassifyView;

import java.util.HashMap;
import java.util.Map;

public class WorkAllPlansClassifyViewModel extends MvmBaseViewModel<IWorkAddPlansClassifyView, WorkAllPlansClassifyModel> implements IPagingModelListener {
    /**
     * Set only from a successful response with elements. It is false until then and is reset to
     * false by each refresh.
     */
    public boolean hasNextPage = false;
    public int mCurrentPage = 1;
    public int mPageSize = 20;
    /**
     * Sent as taskStatus in every request. It stays an empty string until setType is called.
     */
    public String type = "";

    public WorkAllPlansClassifyViewModel() {
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void detachUi() {
        super.detachUi();
        // The model exists only once initModel has run, so a detach before that has nothing to
        // unregister.
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new WorkAllPlansClassifyModel();
        // Registration comes before the first load so that the response callback reaches this
        // listener.
        model.register(this);
        initLoad();
    }

    @Override
    public void tryToRefresh() {
        // Going back to page 1 makes the next response load the list from its start.
        mCurrentPage = 1;
        hasNextPage = false;
        initLoad();
    }

    public void initLoad() {
        Map<String, String> filter = new HashMap<>();
        filter.put("page", String.valueOf(mCurrentPage));
        filter.put("pageSize", String.valueOf(mPageSize));
        filter.put("taskStatus", type);
        model.initLoad(filter);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request so the filter asks for the next page. onLoadFail
        // lowers it again if the request fails.
        mCurrentPage++;
        Map<String, String> filter = new HashMap<>();
        filter.put("page", String.valueOf(mCurrentPage));
        filter.put("pageSize", String.valueOf(mPageSize));
        filter.put("taskStatus", type);
        model.initLoad(filter);
    }

    @Override
    public void onLoadFinish(Object o) {
        // A response that arrives after the view has detached is dropped.
        if (getPageView() == null) return;
        if (o instanceof WorkAllPlansClassifyBean) {
            WorkAllPlansClassifyBean data = (WorkAllPlansClassifyBean) o;
            // When the element check fails, the empty state is shown and mCurrentPage and
            // hasNextPage keep their previous values.
            if (DataUtil.idNotNull(data.getElements())) {
                mCurrentPage = data.getPage();
                // Example: page 3 of totalPage 3 gives false, so onLoadMoreEmpty tells the view
                // that no more pages follow. Page 2 of 3 keeps load-more open.
                hasNextPage = mCurrentPage < data.getTotalPage();
                getPageView().onLoadingFinish(data);
                getPageView().showContent();
                if (!hasNextPage) {
                    getPageView().onLoadMoreEmpty();
                }
            } else {
                getPageView().showEmpty();
            }
        }

    }

    @Override
    public void onLoadFail(Object o) {
        // The guard keeps the page at 1 or above. A failed load-more of page 2 returns to 1, and a
        // failed first load stays at 1.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        // The failure payload is cast to String, so a payload of any other type throws
        // ClassCastException here.
        getPageView().showFailure((String) o);
    }

}
