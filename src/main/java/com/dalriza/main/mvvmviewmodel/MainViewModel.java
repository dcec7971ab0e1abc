/*
 * Links the main screen's view to MainModel. initModel creates the model and registers this object
 * as its listener, and getPatientInfo asks the model to load. Results come back through
 * onLoadFinish or onLoadFail and go to the attached page view. detachUi unregisters the listener,
 * and getPatientInfo needs initModel to have run first.
 */
package com.dalriza.main.mvvmviewmodel;

import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.main.mvvmmodel.MainModel;
import com.dalriza.main.mvvmview.IMainView;

public class MainViewModel extends MvmBaseViewModel<IMainView, MainModel> implements IModelListener {
  @Override
  public void detachUi() {
    super.detachUi();
    if (model != null) {
      model.unRegister(this);
    }
  }

  @Override
  public void initModel() {
    model = new MainModel();
    model.register(this);
  }

  public void getPatientInfo() {
    model.getCacheDataAndLoad();
  }

  @Override
  public void onLoadFinish(Object tag, BaseModel model, Object data) {
    // Results arriving after the view detaches, or data that is not a BaseDoctorInfoBean, are
    // dropped without notice.
    if (getPageView() != null && data instanceof BaseDoctorInfoBean) {
      BaseDoctorInfoBean customViewModel = (BaseDoctorInfoBean) data;
      getPageView().fetchDoctorInfoSuccess(customViewModel);
    }
  }

  @Override
  public void onLoadFail(Object tag, BaseModel model, String errMessage) {
    getPageView().showFailure(errMessage);
  }
}
