package com.galnelor.follow.mvvmviewmodel;

import com.galnelor.follow.bean.FollowClassifyBean;
import com.galnelor.follow.mvvmmodel.FollowClassifyModel;
import com.galnelor.follow.mvvmview.IFollowClassifyView;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Drives paging of the follow-up list. Pages start at 1, with 20 items per request.
 */
public class FollowClassifyViewModel extends MvmBaseViewModel<IFollowClassifyView, FollowClassifyModel>
    implements IPagingModelListener {

    public boolean hasNextPage = false;
    public int mCurrentPage = 1;
    public int mPageSize = 20;
    public String type = "";


    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new FollowClassifyModel();
        model.register(this);
        initLoad();
    }

    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        hasNextPage = false;
        initLoad();
    }

    public void initLoad() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(mPageSize));
        ((FollowClassifyModel) model).initLoad(map);
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request. On success it is replaced by the page
        // the server reports; on failure it is stepped back in onLoadFail.
        mCurrentPage++;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(mPageSize));
        ((FollowClassifyModel) model).initLoad(map);
    }

    @Override
    public void onLoadFinish(Object t) {
        if (getPageView() != null && t instanceof FollowClassifyBean) {
            FollowClassifyBean bean = (FollowClassifyBean) t;
            // With no elements the empty state is shown, even when this was a load-more and
            // earlier pages are on screen.
            if (DataUtil.idNotNull(bean.getElements())) {
                mCurrentPage = bean.getPage();
                // Example: page 2 of totalPage 3 gives hasNextPage true. Page 3 of 3 gives false
                // and calls onLoadMoreEmpty.
                hasNextPage = mCurrentPage < bean.getTotalPage();
                getPageView().onLoadingFinish(bean);
                getPageView().showContent();
                if (!hasNextPage) {
                    getPageView().onLoadMoreEmpty();
                }
            }else {
                getPageView().showEmpty();
            }
        }
    }

    @Override
    public void onLoadFail(Object t) {
        // The failure value is ignored. A failed load-more steps the page back and keeps the
        // loaded content; a failed first load shows the empty state.
        if (mCurrentPage > 1) {
            mCurrentPage--;
            getPageView().showContent();
        } else {
            getPageView().showEmpty();
        }
    }
}
