package com.dalriza.home.mvvmviewmodel;

import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.home.bean.HomeBannerCardBean;
import com.dalriza.home.bean.HomeNewsBean;
import com.dalriza.home.mvvmmodel.HomeModel;
import com.dalriza.home.mvvmview.IHomeView;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页: the banners, the news list page by page, and the unread message count.
 */
public class HomeViewModel extends MvmBaseViewModel<IHomeView, HomeModel<Object>> implements IPagingModelListener {

    public boolean hasNextPage = false;
    /**
     * The page of news last asked for; a refresh starts again at 1.
     */
    public int mCurrentPage = 1, mPageSize = 10;
    private boolean mLoadingMore = false;

    @Override
    public void initModel() {
        model = new HomeModel<>();
        model.register(this);
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
            model.cancel();
        }
    }

    /**
     * The banners and the first page of news.
     */
    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        mLoadingMore = false;
        hasNextPage = false;
        model.loadBanner();
        requestNews();
    }

    @Override
    public void onLoadMore() {
        mCurrentPage++;
        mLoadingMore = true;
        requestNews();
    }

    public void loadUnreadCount() {
        model.loadUnreadCount();
    }

    private void requestNews() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(mPageSize));
        model.loadNews(map);
    }

    @Override
    public void onLoadFinish(Object t) {
        if (getPageView() == null) {
            return;
        }
        if (t instanceof HomeBannerCardBean) {
            getPageView().onLoadingFinish((HomeBannerCardBean) t);
        } else if (t instanceof HomeNewsBean) {
            HomeNewsBean datas = (HomeNewsBean) t;
            mLoadingMore = false;
            getPageView().showContent();
            if (DataUtil.idNotNull(datas.getElements())) {
                mCurrentPage = datas.getPage();
                hasNextPage = mCurrentPage < datas.getTotalPage();
                getPageView().onLoadingFinish(datas);
                if (!hasNextPage) {
                    getPageView().onLoadMoreEmpty();
                }
            } else if (mCurrentPage == 1) {
                getPageView().showEmpty();
            }
        } else if (t instanceof Integer) {
            getPageView().onUnreadCount((Integer) t);
        }
    }

    @Override
    public void onLoadFail(Object t) {
        if (mLoadingMore) {
            mLoadingMore = false;
            mCurrentPage--;
        }
        if (getPageView() != null) {
            getPageView().showFailure((String) t);
        }
    }
}
