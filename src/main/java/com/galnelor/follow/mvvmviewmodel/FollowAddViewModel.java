package com.galnelor.follow.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.galnelor.follow.mvvmmodel.FollowAddModel;
import com.galnelor.follow.mvvmview.IFollowAddView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads one follow-up record (FollowVO) and creates or modifies one with the fields the form
 * collects. Results reach the view through onLoadingFinish, failures through showFailure.
 */
public class FollowAddViewModel extends MvmBaseViewModel<IFollowAddView, FollowAddModel<BaseCustomViewModel>>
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
        model = new FollowAddModel<>();
        model.register(this);
    }

    public void fetchSpecialFollow(String followId) {
        model.fetchSpecialFollow(followId);
    }

    public void createFollowUp(Map<String, Object> params) {
        model.createFollowUp(toRequestParams(params));
    }

    public void modifyFollowUp(Map<String, Object> params, String followId) {
        model.modifyFollowUp(toRequestParams(params), followId);
    }

    /**
     * The model sends String values: text goes as it is; the sub-records (followBloodDTO,
     * followDiabetesDTO) and lists go as their JSON text.
     */
    private Map<String, String> toRequestParams(Map<String, Object> params) {
        Map<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value == null || value instanceof String) {
                result.put(entry.getKey(), (String) value);
            } else {
                result.put(entry.getKey(), JsonUtils.serialize(value));
            }
        }
        return result;
    }

    @Override
    public void onLoadFinish(Object tag, BaseModel model, Object data) {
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
