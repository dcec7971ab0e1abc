/*
 * Loads one result through UserMyDoctorModel and hands it to the view. fetchMyDoctorInfo starts
 * the request, and the model answers through onLoadFinish or onLoadFail because initModel
 * registers this object as its listener.
 */
package com.dalriza.user.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.mvvmmodel.UserMyDoctorModel;
import com.dalriza.user.mvvmview.IUserMyDoctorView;

public class UserMyDoctorViewModel extends MvmBaseViewModel<IUserMyDoctorView, UserMyDoctorModel>
        implements IModelListener<BaseCustomViewModel>  {

    @Override
    public void initModel() {
        model = new UserMyDoctorModel();
        model.register(this);
    }

    public void fetchMyDoctorInfo(){
        model.fetchMyDoctorInfo();
    }

    @Override
    public void onLoadFinish(Object tag, BaseModel from, BaseCustomViewModel result) {
        if (getPageView() == null) {
            return;
        }
        // The content state is shown before the data is handed over, whatever the result holds.
        getPageView().showContent();
        getPageView().onLoadingFinish(result);
    }

    @Override
    public void onLoadFail(Object tag, BaseModel from, String error) {
        if (getPageView() == null) return;
        // Any failure switches to the empty state, and the error text is not shown.
        getPageView().showEmpty();
    }
}
