/*
 * Drives a paged record list by building request maps from its page counter, page size, keyWord
 * and status and sending them to a RecordMainClassifyModel. Results return through the
 * IPagingModelListener callbacks. keyWord chooses which of three model requests runs, and the
 * result's bean type chooses the branch that updates paging state and the view. initModel must run
 * before any request so that model is set, and detachUi unregisters this listener from it.
 */
package com.dalriza.record.mvvmviewmodel;

import android.text.TextUtils;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.record.bean.RecordTransferMainClassifyBean;
import com.dalriza.record.bean.RecordTransferRecodeClassifyBean;
import com.dalriza.record.bean.RecordTransferWaitClassifyBean;
import com.dalriza.record.mvvmmodel.RecordMainClassifyModel;
import com.dalriza.record.mvvmview.IRecordMainClassifyView;

import java.util.HashMap;
import java.util.Map;

public class RecordMainClassifyViewModel extends MvmBaseViewModel<IRecordMainClassifyView, RecordMainClassifyModel<BaseCustomViewModel>>
        implements IPagingModelListener {

    public boolean hasNextPage = false;
    public int  mCurrentPage = 1,mPageSize = 20;
    /**
     * Marks a request started by onLoadMore, so onLoadFail knows whether to undo that page
     * increment.
     */
    private boolean mLoadingMore = false;
    /**
     * Selects the request in requestDatas: only "all", "wait" and "record" send anything, and any
     * other value, including the empty default, sends nothing.
     */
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
        // Starts again from page 1 and clears the load-more flag, so an earlier paging state
        // cannot carry into this request.
        mCurrentPage = 1;
        mLoadingMore = false;
        hasNextPage = false;
        requestDatas();
    }

    public void filterCase(Map<String,String> map){
        if(getPageView() != null){
            getPageView().showLoading();
        }
        model.requestFilter(map);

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
        map.put("keyWord", keyWord);
        // status is only sent when non-empty, so the server gets no status key rather than an
        // empty one.
        if(!TextUtils.isEmpty(status)) {
            map.put("status", status);
        }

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
        // Set before the request so that a failure can roll mCurrentPage back; moving from page 2
        // to 3 and failing restores 2.
        mLoadingMore = true;

        Map<String,String> map = new HashMap<>();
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

        getPageView().showContent();

        if(t instanceof RecordTransferMainClassifyBean){
            RecordTransferMainClassifyBean datas = (RecordTransferMainClassifyBean) t;
            if (DataUtil.idNotNull(datas.getElements())) {
                // The server's page number replaces the local counter. With page 2 of totalPage 3,
                // hasNextPage becomes true; with page 3 of 3 it becomes false and the view is told
                // no more pages remain.
                mCurrentPage = datas.getPage();
                hasNextPage = mCurrentPage < datas.getTotalPage();
                getPageView().onLoadingFinish(datas);
                if (!hasNextPage) {
                    getPageView().onLoadMoreEmpty();
                }
            } else {
                // An empty result shows the empty state only on the first page; an empty later
                // page leaves the list already shown.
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
        // Undo the increment from onLoadMore so that a retry requests the same page again.
        if (mLoadingMore) {
            mLoadingMore = false;
            mCurrentPage--;
        }
        if(getPageView()!=null){
            getPageView().showFailure((String)t);
        }
    }

}
