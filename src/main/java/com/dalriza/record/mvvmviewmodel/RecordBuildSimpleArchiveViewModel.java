package com.dalriza.record.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.record.mvvmmodel.RecordBuildSimpleArchiveModel;
import com.dalriza.record.mvvmview.IRecordBuildSimpleArchiveView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Creates or modifies an archive with the parameters the three form steps collect, and fetches the
 * upload policy for the avatar. Results reach the view through onLoadingFinish:
 * BaseOosUploadBean, RecordBuildSimpleResultBean or RecordModifySimpleResultBean.
 */
public class RecordBuildSimpleArchiveViewModel extends MvmBaseViewModel<IRecordBuildSimpleArchiveView, RecordBuildSimpleArchiveModel<BaseCustomViewModel>>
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
        model = new RecordBuildSimpleArchiveModel<>();
        model.register(this);
    }

    public void fetchOssInfo() {
        model.fetchOssInfo();
    }

    public void createSimpleArchive(Map<String, Object> params) {
        if (getPageView() != null) {
            getPageView().showLoading();
        }
        model.createSimpleArchive(toRequestParams(params));
    }

    public void modifySimpleArchive(Map<String, Object> params) {
        if (getPageView() != null) {
            getPageView().showLoading();
        }
        model.modifySimpleArchive(toRequestParams(params));
    }

    /**
     * The model sends String values. Text values go as they are; lists and objects (allergy types,
     * past histories, family history, ...) go as their JSON text.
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
        if (getPageView() == null) {
            return;
        }
        // The upload policy only starts the upload; the dialog stays until the upload ends.
        if (!(data instanceof BaseOosUploadBean)) {
            getPageView().stopDialogLoading();
        }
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
