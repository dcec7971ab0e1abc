/*
 * Searches patients page by page: keyWord, the page counter and the page size go into a map for
 * RecordSearchPatientModel, and results return through IPagingModelListener. requestPatientDats
 * starts a search behind a loading dialog, and onLoadMore asks for the following page. The
 * callbacks close the dialog and update paging state. initModel must run before any request, and
 * detachUi unregisters this listener.
 */
package com.dalriza.record.mvvmviewmodel;

import android.text.TextUtils;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.record.bean.RecordSearchPatientBean;
import com.dalriza.record.mvvmmodel.RecordSearchPatientModel;
import com.dalriza.record.mvvmview.IRecordSearchPatientView;

import java.util.HashMap;
import java.util.Map;

public class RecordSearchPatientViewModel extends MvmBaseViewModel<IRecordSearchPatientView, RecordSearchPatientModel<BaseCustomViewModel>>
        implements IPagingModelListener {

    public boolean hasNextPage = false;
    public int  mCurrentPage = 1,mPageSize = 20;
    private boolean mLoadingMore = false;
    public String keyWord = "";


    @Override
    public void detachUi() {
        super.detachUi();
        if(model != null){
            model.unRegister(this);
        }
    }


    @Override
    public void initModel() {
        model = new RecordSearchPatientModel<>();
        model.register(this);
    }

    public void requestPatientDats(){
        if(getPageView()!=null){
            // The dialog opened here is closed in both onLoadFinish and onLoadFail.
            getPageView().startDialogLoading();
        }

        Map<String,String> map = new HashMap<>();
        // An empty keyWord is left out of the map rather than sent empty.
        if(!TextUtils.isEmpty(keyWord)){
            map.put("keyWord",keyWord);
        }
        map.put("page",String.valueOf(mCurrentPage));
        map.put("pageSize",String.valueOf(mPageSize));
        model.requestPatientDats(map);

    }

    public void requestBuildArchive(RecordSearchPatientBean.ElementBean patientBean){

    }

    public void requestModifyArchive(RecordSearchPatientBean.ElementBean patientBean){

    }




    @Override
    public void tryToRefresh() {
        // Only resets the paging fields, so a following requestPatientDats asks for page 1.
        mCurrentPage = 1;
        mLoadingMore = false;
        hasNextPage = false;

    }

    @Override
    public void onLoadMore() {

        //开始请求下一页数据
        mCurrentPage++;
        // Remembered so that a failed next-page request can decrement mCurrentPage back.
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
        if(getPageView()!=null){
            getPageView().stopDialogLoading();
        }

        if(t instanceof RecordSearchPatientBean){
            RecordSearchPatientBean datas = (RecordSearchPatientBean) t;
            if (DataUtil.idNotNull(datas.getElements())) {
                mCurrentPage = datas.getPage();
                // With page 2 of totalPage 2, hasNextPage becomes false, and after this page is
                // shown the view is told there are no more pages.
                hasNextPage = mCurrentPage < datas.getTotalPage();
                getPageView().onLoadingFinish(datas);
                getPageView().showContent();
                if (!hasNextPage) {
                    getPageView().onLoadMoreEmpty();
                }
            } else {
                // An empty result on a later page keeps the list already shown instead of
                // switching to the empty state.
                if (mCurrentPage == 1) {
                    getPageView().showEmpty();
                }
            }
        }

    }

    @Override
    public void onLoadFail(Object t) {
        // For example, loading more from page 1 raises the counter to 2, and a failure returns it
        // to 1.
        if (mLoadingMore) {
            mLoadingMore = false;
            mCurrentPage--;
        }
        if(getPageView()!=null){
            getPageView().stopDialogLoading();
        }
        if(getPageView()!=null){
            getPageView().showFailure((String)t);
        }

    }

}
