/*
 * Connects the "my" page to UserModel. Requests go out through the model's methods, and every
 * reply comes back to onLoadFinish or onLoadFail. onLoadFinish chooses the view callback by the
 * bean's class. Both callbacks return early once the page view is gone.
 */
package com.dalriza.user.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.bean.UserLoginOutBean;
import com.dalriza.user.bean.UserScordAuthBean;
import com.dalriza.user.bean.UserUnregisterBean;
import com.dalriza.user.mvvmmodel.UserModel;
import com.dalriza.user.mvvmview.IUserView;

import java.util.Map;

/**
 * 我的页面：患者信息、积分商城授权、退出登录、注销账号。Each result goes to the view by its bean
 * type.
 */
public class UserViewModel extends MvmBaseViewModel<IUserView, UserModel>
        implements IModelListener<BaseCustomViewModel> {

    /**
     * Creates the model and loads the patient info (GET /patient/info).
     */
    @Override
    public void initModel() {
        model = new UserModel();
        model.register(this);
        // Runs once, right after registering, so the first reply already has a listener.
        model.getCacheDataAndLoad();
    }

    public void getShoppingAuth(Map<String, String> params) {
        model.getShoppingAuth(params);
    }

    public void loginOut() {
        model.loginOut();
    }

    public void unregister() {
        model.unregister();
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            // Unregistering after detaching stops late replies from reaching this view model.
            model.unRegister(this);
        }
    }

    @Override
    public void onLoadFinish(Object tag, BaseModel from, BaseCustomViewModel result) {
        if (getPageView() == null) {
            return;
        }
        // The order of the checks decides the callback. A result that matches none of the four
        // classes is dropped without a call.
        if (result instanceof BaseDoctorInfoBean) {
            // This result is passed without a cast, unlike the other three.
            getPageView().fetchDoctorInfoSuccess(result);
        } else if (result instanceof UserScordAuthBean) {
            getPageView().fetchScoreAuthSuccess((UserScordAuthBean) result);
        } else if (result instanceof UserLoginOutBean) {
            getPageView().loginOutSuccess((UserLoginOutBean) result);
        } else if (result instanceof UserUnregisterBean) {
            getPageView().unregisterSuccess((UserUnregisterBean) result);
        }
    }

    @Override
    public void onLoadFail(Object tag, BaseModel from, String error) {
        if (getPageView() == null) {
            return;
        }
        // Every failure goes to the same showFailure, whichever request failed.
        getPageView().showFailure(error);
    }
}
