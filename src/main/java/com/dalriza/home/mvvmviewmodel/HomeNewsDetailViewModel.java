/*
 * Bridges the news detail page and HomeNewsDetailModel. The page asks for an id, the model loads
 * it and calls back here, and each callback updates the page if one is still attached.
 */
package com.dalriza.home.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.home.mvvmmodel.HomeNewsDetailModel;
import com.dalriza.home.mvvmview.IHomeNewsDetailView;

/**
 * 资讯详情: loads one news item for the page.
 */
public class HomeNewsDetailViewModel extends MvmBaseViewModel<IHomeNewsDetailView, HomeNewsDetailModel<BaseCustomViewModel>>
        implements IModelListener<BaseCustomViewModel> {

    @Override
    public void initModel() {
        // The model is created and registered together, so the callbacks below reach this object.
        model = new HomeNewsDetailModel<>();
        model.register(this);
    }

    public void onLoadNewsDetail(String id) {
        model.loadNewsDetail(id);
    }

    @Override
    public void detachUi() {
        super.detachUi();
        // The guard covers detachUi running before initModel has set the model.
        if (model != null) {
            model.unRegister(this);
            model.cancel();
        }
    }

    @Override
    public void onLoadFinish(Object tag, BaseModel model, BaseCustomViewModel data) {
        // getPageView() may be null, for example once the UI is detached, so each callback checks
        // it.
        if (getPageView() != null) {
            getPageView().showContent();
            getPageView().onLoadingFinish(data);
        }
    }

    @Override
    public void onLoadFail(Object tag, BaseModel model, String prompt) {
        if (getPageView() != null) {
            // A failure shows the empty state, then the prompt, which is the exception message
            // from the model.
            getPageView().showEmpty();
            getPageView().showFailure(prompt);
        }
    }
}
