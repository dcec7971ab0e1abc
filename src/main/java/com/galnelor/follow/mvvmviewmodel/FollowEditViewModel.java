/*
 * Passes the task follow-up form's create and modify requests to FollowEditModel and relays its
 * answers to the attached view. initModel builds the model and registers this view model as its
 * listener, so it has to run before createFollowUp or modifyFollowUp, which would otherwise call a
 * null model. detachUi unregisters the listener again.
 */
package com.galnelor.follow.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.galnelor.follow.mvvmmodel.FollowEditModel;
import com.galnelor.follow.mvvmview.IFollowEditView;

import java.util.Map;

/**
 * Creates or modifies the follow-up record of a task. Results reach the view through
 * onLoadingFinish, failures through showFailure.
 */
public class FollowEditViewModel extends MvmBaseViewModel<IFollowEditView, FollowEditModel<BaseCustomViewModel>>
        implements IModelListener {

    @Override
    public void detachUi() {
        super.detachUi();
        // Unregistering stops later model answers from reaching a view model whose UI is gone; the
        // null check covers a detach before initModel ever ran.
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new FollowEditModel<>();
        model.register(this);
    }

    public void createFollowUp(Map<String, String> params) {
        // Values arrive already as strings and go to the model unchanged.
        model.createFollowUp(params);
    }

    /**
     * params carries followId, which the model puts in the path.
     */
    public void modifyFollowUp(Map<String, String> params) {
        model.modifyFollowUp(params);
    }

    @Override
    public void onLoadFinish(Object tag, BaseModel model, Object data) {
        // Only BaseCustomViewModel results are forwarded, and only while a view is attached;
        // anything else is dropped.
        if (getPageView() != null && data instanceof BaseCustomViewModel) {
            getPageView().onLoadingFinish((BaseCustomViewModel) data);
        }
    }

    @Override
    public void onLoadFail(Object tag, BaseModel model, String prompt) {
        if (getPageView() != null) {
            getPageView().showFailure(prompt);
        }
    }
}
