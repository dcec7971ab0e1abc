/*
 * Sends the plan form's fields to WorkAddPlansModel and passes the answer on to the view.
 * initModel creates the model and registers this object as its listener, so it must run before
 * createWorkPlans. detachUi undoes the registration. Each request opens a loading dialog, which
 * onLoadFinish or onLoadFail closes. Both callbacks drop the result if the view is already gone.
 */
package com.dalriza.work.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.work.mvvmmodel.WorkAddPlansModel;
import com.dalriza.work.mvvmview.IWorkAddPlansView;

import java.util.Map;

/**
 * Creates a plan with the form's fields. The result (WorkCreatePlansBean) reaches the view through
 * onLoadingFinish; a refusal is shown as its message.
 */
public class WorkAddPlansViewModel extends MvmBaseViewModel<IWorkAddPlansView, WorkAddPlansModel<BaseCustomViewModel>>
        implements IModelListener {

    @Override
    public void detachUi() {
        super.detachUi();
        // model is null if initModel never ran. In that case there is nothing to unregister.
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new WorkAddPlansModel<>();
        model.register(this);
    }

    public void createWorkPlans(Map<String, String> params) {
        // With no view attached, no dialog is shown, but the request is still sent.
        if (getPageView() != null) {
            getPageView().startDialogLoading();
        }
        model.createWorkPlans(params);
    }

    @Override
    public void onLoadFinish(Object tag, BaseModel model, Object data) {
        if (getPageView() == null) {
            return;
        }
        getPageView().stopDialogLoading();
        // Data that is not a BaseCustomViewModel only closes the dialog. The view is not told
        // anything.
        if (data instanceof BaseCustomViewModel) {
            getPageView().onLoadingFinish((BaseCustomViewModel) data);
        }
    }

    @Override
    public void onLoadFail(Object tag, BaseModel model, String prompt) {
        if (getPageView() != null) {
            getPageView().stopDialogLoading();
            getPageView().showFailure(prompt);
        }
    }
}
