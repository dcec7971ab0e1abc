/*
 * Pages through device inspection records: fetchDeviceInspection sends the type, page and page
 * size to the model, and the model answers through the paging listener callbacks. mCurrentPage and
 * hasNextPage are shared state. onLoadMore advances the page only after a successful load has set
 * hasNextPage. tryToRefresh resets to page 1, and onLoadFail steps the page back so a retry
 * requests the same page. initModel must run before any fetch, since it creates and registers the
 * model.
 */
package com.dalriza.device.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.device.bean.DeviceInspectRecodeBean;
import com.dalriza.device.mvvmmodel.DeviceAddInspectionRecordModel;
import com.dalriza.device.mvvmview.IDeviceAddInspectionRecordView;

import java.util.HashMap;
import java.util.Map;

public class DeviceAddInspectionRecordViewModel extends MvmBaseViewModel<IDeviceAddInspectionRecordView, DeviceAddInspectionRecordModel> implements IPagingModelListener {

    /**
     * Sent as the "type" request parameter; the caller sets it before fetching.
     */
    public int mType;

    public boolean hasNextPage = false;

    /**
     * One-based page number, so the first fetch and a refresh both request page 1.
     */
    public int mCurrentPage = 1;

    public int mPageSize = 20;

    @Override
    public void detachUi() {
        super.detachUi();

        if( model != null ){
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new DeviceAddInspectionRecordModel();
        model.register(this);
    }

    public void fetchDeviceInspection() {
        Map<String,String> map = new HashMap<>();
        map.put("type",String.valueOf(mType));
        map.put("page" , String.valueOf(mCurrentPage));
        map.put("pageSize" , String.valueOf(mPageSize));
        model.fetchDeviceInspection(mType, map);
    }

    @Override
    public void onLoadFinish( Object object) {
        if( getPageView() != null ){
            getPageView().showContent();
            if( object instanceof DeviceInspectRecodeBean ){
                // Example: on page 2 with getTotalPage() returning 3, 2 < 3 keeps paging on; on
                // page 3 the flag becomes false and the view is told no more pages remain.
                hasNextPage = mCurrentPage < ((DeviceInspectRecodeBean) object).getTotalPage();

                if (!hasNextPage) {
                    getPageView().onLoadMoreEmpty();
                }

                if( DataUtil.idNotNull(((DeviceInspectRecodeBean) object).getElements()) ){
                    getPageView().onLoadingFinish( (BaseCustomViewModel) object);
                }else{
                    // An empty later page keeps the rows already shown; only an empty first page
                    // switches the view to its empty state.
                    if( mCurrentPage == 1 ){
                        getPageView().showEmpty();
                    }
                }
            }
        }
    }

    @Override
    public void onLoadFail(Object object) {
        // Undoes the increment made by onLoadMore so the failed page is fetched again; page 1 is
        // never lowered.
        if( mCurrentPage > 1 ){
            mCurrentPage--;
        }
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page only while hasNextPage is set.
        if( !hasNextPage ){
            if( getPageView() != null ){
                getPageView().onLoadMoreEmpty();
            }
            return;
        }
        mCurrentPage++;
        fetchDeviceInspection();
    }

    @Override
    public void tryToRefresh() {
        mCurrentPage = 1;
        fetchDeviceInspection();
    }


}
