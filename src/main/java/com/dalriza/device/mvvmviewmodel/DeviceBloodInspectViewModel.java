package com.dalriza.device.mvvmviewmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.device.mvvmmodel.DeviceBloodInspectModel;
import com.dalriza.device.mvvmview.IDeviceBloodInspectView;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves a reading taken from a meter: blood pressure or glucose. The values go to the model as
 * text. Saving reports nothing back on success; a failure is shown as a toast, since the measuring
 * screen has usually closed by then.
 */
public class DeviceBloodInspectViewModel extends MvmBaseViewModel<IDeviceBloodInspectView, DeviceBloodInspectModel> implements IModelListener {

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new DeviceBloodInspectModel();
        model.register(this);
    }

    public void createInspectBloodResult(Map<String, Object> params) {
        model.createInspectBloodResult(asText(params));
    }

    public void createInspectBloodGlucoseResult(HashMap<String, Object> params) {
        model.createInspectBloodGlucoseResult(asText(params));
    }

    private static Map<String, String> asText(Map<String, Object> params) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            map.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        return map;
    }

    @Override
    public void onLoadFinish(Object tag, BaseModel model, Object data) {
    }

    @Override
    public void onLoadFail(Object tag, BaseModel model, String prompt) {
        ToastUtil.showToast(prompt);
    }
}
