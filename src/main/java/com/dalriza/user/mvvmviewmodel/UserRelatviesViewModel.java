/*
 * Manages a list of relatives: fetching, adding and deleting are all passed to a
 * UserRelativesModel, which answers through onLoadFinish and onLoadFail. A UserRelativesBean reply
 * updates the page counters and drives the content, empty and no-more-data states. An ApiResult
 * reply is passed to the view without any state change, and failures only raise a toast.
 */
package com.dalriza.user.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.bean.UserRelativesBean;
import com.dalriza.user.mvvmmodel.UserRelativesModel;
import com.dalriza.user.mvvmview.IUserRelativesView;
import com.zhouyou.http.model.ApiResult;

import java.util.Map;

public class UserRelatviesViewModel extends MvmBaseViewModel<IUserRelativesView, UserRelativesModel> implements IPagingModelListener {

    /**
     * These values are only set from replies; fetchKinsfolks sends no page or size.
     */
    public int mCurrentPage = 1, mPageSize = 20;
    public boolean hasNextPage = false;

    @Override
    public void initModel() {
        model = new UserRelativesModel();
        model.register(this);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void tryToRefresh() {
        // A refresh repeats the same fetch as fetchKinsfolks and does not reset the page fields.
        model.fetchKinsfolks();
    }

    public void fetchKinsfolks(){
        model.fetchKinsfolks();
    }

    public void addKinsfolk(Map<String,Object> params){
        model.addKinsfolk(params);
    }

    public void deleteKinsfolk(String id){
        model.deleteKinsfolk(id);
    }

    @Override
    public void onLoadFinish(Object result) {
        if(getPageView()==null){
            return;
        }
        if (result instanceof UserRelativesBean) {
            UserRelativesBean listBean= (UserRelativesBean) result;
            if (DataUtil.idNotNull(listBean.getElements())) {
                // bean is valid
                mCurrentPage = listBean.getPage();
                // For example, page 1 with totalPage 1 gives false, so after the content is shown
                // the view is told there is nothing more to load.
                hasNextPage = mCurrentPage < listBean.getTotalPage() ? true : false;

                getPageView().onLoadingFinish(listBean);
                getPageView().showContent();
                if (!hasNextPage) {
                    getPageView().onLoadMoreEmpty();
                }
            } else {
                // no data
                getPageView().showEmpty();
            }
        }else if (result instanceof ApiResult){
            // The reply goes straight to the view, with no page update and no change of content
            // state.
            getPageView().onLoadingFinish((BaseCustomViewModel) result);
        }
    }

    @Override
    public void onLoadFail(Object error) {
        // No view check is made here, and the view's state is left as it was; only the toast is
        // shown.
        ToastUtil.showToast(error.toString());
    }

    @Override
    public void detachUi() {
        super.detachUi();
        // After detach the model no longer calls back into this object.
        if (model != null) {
            model.unRegister(this);
        }
    }
}
