/*
 * Pages through a list of education prescriptions and also loads the detail of a single one.
 * tryToRefresh restarts at page 1 and onLoadMore moves to the next page, and both send page and
 * pageSize to the model. Replies arrive in onLoadFinish: a list bean updates the page counters and
 * goes to the view, while a detail bean is passed on as it is. mLoadingMore records whether the
 * request in flight is a load-more, which lets onLoadFail choose between rolling back the page and
 * showing the empty state.
 */
package com.dalriza.user.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseEducationPrescriptionBean;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.bean.UserEducationPrescriptionBean;
import com.dalriza.user.mvvmmodel.UserEducationPrescriptionModel;
import com.dalriza.user.mvvmview.IUserEducationPrescriptionView;

import java.util.HashMap;
import java.util.Map;

public class UserEducationPrescriptionViewModel
        extends MvmBaseViewModel<IUserEducationPrescriptionView, UserEducationPrescriptionModel>
        implements IPagingModelListener{

    /**
     * Changes only when a non-empty list page arrives; an empty reply leaves the previous value.
     */
    public boolean hasNextPage=false;
    public int mCurrentPage = 1;
    /**
     * The same page size is sent with every list request.
     */
    public int mPageSize = 20;
    /**
     * True from onLoadMore until a list reply or a failure arrives.
     */
    private boolean mLoadingMore = false;


    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            // Unregistering stops the model from calling back into this object after the UI has
            // detached.
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model=new UserEducationPrescriptionModel();
        model.register(this);
    }

    @Override
    public void onLoadMore() {
        // onLoadFail rolls this incremented value back; a successful reply replaces it with
        // the server's page.
        mCurrentPage++;
        mLoadingMore = true;
        Map<String,String> params=new HashMap<>();
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(mPageSize));
        model.fetchEducationPrescriptions(params);
    }

    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        // Clearing the flag means a failure during a refresh shows the empty state instead of
        // decrementing the page.
        mLoadingMore = false;
        Map<String,String> params=new HashMap<>();
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(mPageSize));
        model.fetchEducationPrescriptions(params);
    }

    /**
     * 获取教育内容详情
     *
     * @param id
     */
    public void fetchDetailEducationPrescriptions(String id){
        // The detail reply comes back through the same listener, and a failed detail load falls
        // into onLoadFail just like a list failure.
        model.fetchDetailEducationPrescriptions(id);
    }

    @Override
    public void onLoadFinish(Object result) {
        if (getPageView() == null) {
            return;
        }
        if (result instanceof UserEducationPrescriptionBean) {
            // The flag is cleared for every list reply, including an empty one.
            mLoadingMore = false;
            getPageView().showContent();
            UserEducationPrescriptionBean listBean=(UserEducationPrescriptionBean)result;
            if(DataUtil.idNotNull(listBean.getElements())){
                // bean is valid
                mCurrentPage = ((UserEducationPrescriptionBean) result).getPage();
                // For example, page 2 with totalPage 3 gives true, and page 3 with totalPage 3
                // gives false.
                hasNextPage = mCurrentPage < listBean.getTotalPage() ? true : false;
                getPageView().showContent();
                getPageView().onLoadingFinish((UserEducationPrescriptionBean)result);
            }else {
                // no data
                if (mCurrentPage == 1) {
                    // An empty page after the first shows nothing new. For example, requesting
                    // page 3 and getting no elements keeps mCurrentPage at 3 and leaves the loaded
                    // content on screen.
                    getPageView().showEmpty();
                }
            }
        } else if (result instanceof BaseEducationPrescriptionBean){
            // A detail reply does not touch the paging fields or the load-more flag.
            getPageView().showContent();
            getPageView().onLoadingFinish((BaseCustomViewModel) result);
        }

    }

    @Override
    public void onLoadFail(Object error) {
        if (mLoadingMore) {
            // A failed load-more keeps the loaded content and retries the same page next time.
            mLoadingMore = false;
            mCurrentPage--;
            if (getPageView() == null) return;
            return;
        }
        if (getPageView() == null) return;
        // Any other failure switches to the empty state.
        getPageView().showEmpty();
    }

}
