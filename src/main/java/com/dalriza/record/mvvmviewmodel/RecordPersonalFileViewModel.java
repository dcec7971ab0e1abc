/*
 * Loads one personal-file record as soon as the model is created and hands it to the view.
 * initModel registers this listener and immediately fetches. Results return through
 * IModelListener: a RecordPersonalFileBean is shown as content, and any other response hides the
 * chat and shows the empty state.
 */
package com.dalriza.record.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.record.bean.RecordPersonalFileBean;
import com.dalriza.record.mvvmmodel.RecordPersonalFileModel;
import com.dalriza.record.mvvmview.IRecordPersonalFileView;
import com.orhanobut.logger.Logger;

public class RecordPersonalFileViewModel extends MvmBaseViewModel<IRecordPersonalFileView, RecordPersonalFileModel>
        implements IModelListener {

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }


    @Override
    public void initModel() {
        model = new RecordPersonalFileModel<>();
        model.register(this);
        // Fetching here starts the request as part of model setup, with no separate call needed
        // from the view.
        fetchPersonalFileInfo();
    }

    public void fetchPersonalFileInfo() {
        model.fetchPersonalFileInfo();
    }

    @Override
    public void onLoadFinish(Object type, BaseModel t, Object responseObj) {

        Logger.i("onLoadFinish");
        if(responseObj instanceof  RecordPersonalFileBean){
            if(getPageView()!=null){
                getPageView().showContent();
                getPageView().onLoadingFinish((BaseCustomViewModel)responseObj);
            }
        }else{
            getPageView().hideChat();
            getPageView().showEmpty();
        }
    }



    @Override
    public void onLoadFail(Object type, BaseModel t, String errMsg) {
        // A failure only raises a toast; this method leaves the view's loading or content state
        // unchanged.
        ToastUtil.showToast(errMsg);
    }

}
