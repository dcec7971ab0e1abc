/*
 * Drives a paged list of one patient's follow-up records. It builds page, pageSize and
 * patientUserId parameters, asks FollowTargetModel to fetch, and turns the callbacks into view
 * states. mCurrentPage and hasNextPage track paging between requests, and the first load starts as
 * soon as the model is created.
 */
package com.galnelor.follow.mvvmviewmodel;

import com.galnelor.follow.bean.FollowClassifyBean;
import com.galnelor.follow.mvvmmodel.FollowTargetModel;
import com.galnelor.follow.mvvmview.IFollowTargetView;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class FollowTargetViewModel extends MvmBaseViewModel<IFollowTargetView, FollowTargetModel>
        implements IPagingModelListener {

    public boolean hasNextPage = false;
    public int mCurrentPage = 1;
    public int mPageSize = 20;
    public String type = "";
    /**
     * Must be set before initModel, because that call loads at once; the empty default puts an
     * empty segment into the request path.
     */
    public String patientUserId = "";


    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new FollowTargetModel();
        // Registering before the first load lets its result reach this listener.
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
        map.put("patientUserId", patientUserId);
        ((FollowTargetModel) model).fetchPatientFollow(map);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so a failure must undo it: from page 2 a
        // load-more asks for page 3, and onLoadFail returns the count to 2.
        mCurrentPage++;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(mPageSize));
        map.put("patientUserId", patientUserId);
        ((FollowTargetModel) model).fetchPatientFollow(map);
    }

    @Override
    public void onLoadFinish(Object t) {
        Logger.i("onLoadFinish");
        if (getPageView() != null && t instanceof FollowClassifyBean) {
            Logger.i("onLoadFinish1");

            FollowClassifyBean bean = (FollowClassifyBean) t;
            if (DataUtil.idNotNull(bean.getElements())) {
                // The page the server reports replaces the local count; for page 3 of totalPage 3,
                // hasNextPage becomes false and the view is told no more pages remain.
                mCurrentPage = bean.getPage();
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
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        // The failure value is cast to a String and shown as the failure message.
        getPageView().showFailure((String) t);
    }
}
