/*
 * Connects the complaint page to UserComplaintModel. postComplaint forwards the form. Results come
 * back through onLoadFinish, and transport errors through onLoadFail. Both return early once the
 * page view is gone.
 */
package com.dalriza.user.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.mvvmmodel.UserComplaintModel;
import com.dalriza.user.mvvmview.IComplaintView;
import com.zhouyou.http.model.ApiResult;

import java.util.Map;

/**
 * 投诉: posts the ticked reasons. The page closes on an "OK" result; a refusal shows the server's
 * message.
 */
public class UserComplaintViewModel extends MvmBaseViewModel<IComplaintView, UserComplaintModel>
        implements IModelListener<BaseCustomViewModel> {

    @Override
    public void initModel() {
        model = new UserComplaintModel();
        model.register(this);
    }

    public void postComplaint(Map<String, Object> params) {
        model.postComplaint(params);
    }

    @Override
    public void onLoadFinish(Object tag, BaseModel from, BaseCustomViewModel result) {
        if (getPageView() == null) {
            return;
        }
        // The page receives every result, even a refused one, before the code is checked.
        getPageView().onLoadingFinish(result);
        // For a result with a non-"OK" code (case ignored, null included), the server's message is
        // shown in addition.
        if (result instanceof ApiResult && !"OK".equalsIgnoreCase(((ApiResult) result).getCode())) {
            getPageView().showFailure(((ApiResult) result).getMessage());
        }
    }

    @Override
    public void onLoadFail(Object tag, BaseModel from, String error) {
        if (getPageView() == null) {
            return;
        }
        getPageView().showFailure(error);
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            // Unregistering after detaching stops model replies from reaching a view model whose
            // page is gone.
            model.unRegister(this);
        }
    }
}
