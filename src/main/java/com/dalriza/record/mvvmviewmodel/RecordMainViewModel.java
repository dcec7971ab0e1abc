/*
 * Runs a paged record list against the classify view contract and RecordMainClassifyModel,
 * building request maps from the page counter, page size, keyWord and status. Results return
 * through IPagingModelListener. keyWord chooses one of three list requests, and the result's bean
 * type chooses the branch that updates paging state. Failures also raise a toast and can ask the
 * view to relogin. initModel must run before any request so that model is set, and detachUi
 * unregisters this listener.
 */
package com.dalriza.record.mvvmviewmodel;

import android.text.TextUtils;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.record.bean.RecordTransferMainClassifyBean;
import com.dalriza.record.bean.RecordTransferRecodeClassifyBean;
import com.dalriza.record.bean.RecordTransferWaitClassifyBean;
import com.dalriza.record.mvvmmodel.RecordMainClassifyModel;
import com.dalriza.record.mvvmview.IRecordMainClassifyView;

import java.util.HashMap;
import java.util.Map;

public class RecordMainViewModel extends MvmBaseViewModel<IRecordMainClassifyView, RecordMainClassifyModel<BaseCustomViewModel>>
        implements IPagingModelListener {

    public boolean hasNextPage = false;
    /**
     * mCurrentPage starts at 1 and is overwritten by the page number of each non-empty result;
     * mPageSize is 20 on every request.
     */
    public int  mCurrentPage = 1,mPageSize = 20;
    private boolean mLoadingMore = false;
    public String keyWord = "";
    public String status = "";



    @Override
    public void detachUi() {
        super.detachUi();
        if(model != null){
            model.unRegister(this);
        }
    }


    @Override
    public void initModel() {
        model = new RecordMainClassifyModel<>();
        model.register(this);
    }

    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        // The load-more flag is cleared too, so a failure of this first-page request does not
        // decrement the page to 0.
        mLoadingMore = false;
        hasNextPage = false;
        requestDatas();
    }


    public void requestTransfer(String patientId){
        if(getPageView() != null){
            getPageView().showLoading();
        }
        Map<String, String> map = new HashMap<>();
        map.put("patientUserId", patientId);
        model.requestTransfer(map);
    }

    public void requestDatas(){

        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(mPageSize));
        // Besides choosing the request below, keyWord is also sent to the server as a parameter.
        map.put("keyWord", keyWord);
        if(!TextUtils.isEmpty(status)) {
            map.put("status", status);
        }

        // Any keyWord other than these three values, including the empty default, sends no request
        // at all.
        if(keyWord.equals("all")){
            model.requestMainDatas(map);
        }else if(keyWord.equals("wait")){
            model.requestWaitDatas(map);
        }else if(keyWord.equals("record")) {
            model.requestRecordDatas(map);
        }
    }



    @Override
    public void onLoadMore() {

        //开始请求下一页数据
        mCurrentPage++;
        mLoadingMore = true;

        Map<String,String> map = new HashMap<>();
        // Unlike requestDatas, the next-page request carries no status entry, and it carries
        // keyWord only when keyWord is non-empty.
        if(!TextUtils.isEmpty(keyWord)){
            map.put("keyWord",keyWord);
        }
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(mPageSize));

        model.onLoadMore(map);
    }

    @Override
    public void onLoadFinish(Object t) {
        mLoadingMore = false;


        // Content is shown before the bean type is checked, so the view leaves the loading state
        // even for a result of none of the three bean types.
        getPageView().showContent();

        if(t instanceof RecordTransferMainClassifyBean){
            RecordTransferMainClassifyBean datas = (RecordTransferMainClassifyBean) t;
            if (DataUtil.idNotNull(datas.getElements())) {
                mCurrentPage = datas.getPage();
                // For example, page 1 of totalPage 4 leaves hasNextPage true, while page 4 of 4
                // sets it false and calls onLoadMoreEmpty.
                hasNextPage = mCurrentPage < datas.getTotalPage();
                getPageView().onLoadingFinish(datas);
                if (!hasNextPage) {
                    getPageView().onLoadMoreEmpty();
                }
            } else {
                if (mCurrentPage == 1) {
                    getPageView().showEmpty();
                }
            }
        }else if(t instanceof RecordTransferRecodeClassifyBean){
            RecordTransferRecodeClassifyBean datas = (RecordTransferRecodeClassifyBean) t;
            if (DataUtil.idNotNull(datas.getElements())) {
                mCurrentPage = datas.getPage();
                hasNextPage = mCurrentPage < datas.getTotalPage();
                getPageView().onLoadingFinish(datas);
                if (!hasNextPage) {
                    getPageView().onLoadMoreEmpty();
                }
            } else {
                if (mCurrentPage == 1) {
                    getPageView().showEmpty();
                }
            }
        }else if(t instanceof RecordTransferWaitClassifyBean){
            RecordTransferWaitClassifyBean datas = (RecordTransferWaitClassifyBean) t;
            if (DataUtil.idNotNull(datas.getElements())) {
                mCurrentPage = datas.getPage();
                hasNextPage = mCurrentPage < datas.getTotalPage();
                getPageView().onLoadingFinish(datas);
                if (!hasNextPage) {
                    getPageView().onLoadMoreEmpty();
                }
            } else {
                if (mCurrentPage == 1) {
                    getPageView().showEmpty();
                }
            }
        }

    }

    @Override
    public void onLoadFail(Object t) {
        if (mLoadingMore) {
            mLoadingMore = false;
            // Roll back the page advanced by onLoadMore, so the counter matches the last page
            // actually loaded.
            mCurrentPage--;
        }
        if(getPageView()!=null){
            // Shows the failure text in the view and then as a toast; only an exact match with the
            // message below asks the view to relogin.
            getPageView().showFailure((String)t);
            if(t instanceof String){
                ToastUtil.showToast((String)t);
                if(t.equals("没有登录")) {
                    getPageView().relogin();
                }
            }
        }
    }

}
