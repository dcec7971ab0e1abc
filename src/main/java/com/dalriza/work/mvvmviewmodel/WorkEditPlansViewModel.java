/*
 * Sends a plan's follow-up fields to WorkEditPlansModel, either to create the record or to change
 * it, and passes the answer on to the view. initModel must run before either request, because it
 * creates the model and registers this object as its listener. detachUi undoes the registration.
 * Both requests share the same two callbacks, and those callbacks ignore the tag. Only the type of
 * the returned bean shows which request finished. Each request opens a loading dialog, which a
 * callback closes, and results that arrive after the view is gone are dropped.
 */
package com.dalriza.work.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.work.mvvmmodel.WorkEditPlansModel;
import com.dalriza.work.mvvmview.IWorkEditPlansView;

import java.util.Map;

/**
 * Creates the follow-up record of a plan, or changes it. The result (WorkCreateFollowBean or
 * WorkModifyFollowBean) reaches the view through onLoadingFinish; a refusal is shown as its message.
 */
public class WorkEditPlansViewModel extends MvmBaseViewModel<IWorkEditPlansView, WorkEditPlansModel<BaseCustomViewModel>>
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
        model = new WorkEditPlansModel<>();
        model.register(this);
    }

    public void createFollowUp(Map<String, String> params) {
        if (getPageView() != null) {
            getPageView().startDialogLoading();
        }
        model.createFollowUp(params);
    }

    public void modifyFollowUp(Map<String, String> params) {
        // Handles the dialog the same way as createFollowUp. Only the model method called is
        // different.
        if (getPageView() != null) {
            getPageView().startDialogLoading();
        }
        model.modifyFollowUp(params);
    }

    @Override
    public void onLoadFinish(Object tag, BaseModel model, Object data) {
        if (getPageView() == null) {
            return;
        }
        getPageView().stopDialogLoading();
        // Other data closes the dialog without reaching onLoadingFinish.
        if (data instanceof BaseCustomViewModel) {
            getPageView().onLoadingFinish((BaseCustomViewModel) data);
        }
    }

    @Override
    public void onLoadFail(Object tag, BaseModel model, String prompt) {
        // The model's prompt text is shown to the user unchanged.
        if (getPageView() != null) {
            getPageView().stopDialogLoading();
            getPageView().showFailure(prompt);
        }
    }
}
