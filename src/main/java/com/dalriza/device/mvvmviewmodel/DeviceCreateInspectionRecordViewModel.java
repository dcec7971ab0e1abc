/*
 * Builds a manually entered inspection record from the shared DeviceCreateCollectBean singleton
 * and submits it through the model. createInspetRecode picks the endpoint path and field set by
 * inspect type: 0 sends blood pressure values, and 1 sends a glucose value with its detect type. A
 * type of -1 stops with a toast before any request. Both records carry the inspection time, device
 * name, the stored user id and the MANUAL source type. On success the view only receives an empty
 * BaseCustomViewModel as a completion signal, and on failure the message is shown as a toast.
 */
package com.dalriza.device.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.device.bean.DeviceCreateCollectBean;
import com.dalriza.device.mvvmmodel.DeviceCreateInspectionRecordModel;
import com.dalriza.device.mvvmview.IDeviceCreateInspectionRecordView;

import java.util.HashMap;
import java.util.Map;

public class DeviceCreateInspectionRecordViewModel extends MvmBaseViewModel<IDeviceCreateInspectionRecordView, DeviceCreateInspectionRecordModel> implements IModelListener {

    @Override
    public void detachUi() {
        super.detachUi();

        if( model != null ){
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new DeviceCreateInspectionRecordModel();
        model.register(this);
    }

    public void createInspetRecode(){
        Map<String,String> map = new HashMap<>();
        DeviceCreateCollectBean deviceCreateCollectBean =  DeviceCreateCollectBean.getInstance();
        // A type of -1 aborts here, so no request is sent.
        if (deviceCreateCollectBean.getInspectType() == -1){
            ToastUtil.showToast("操作错误");
            return;
        }
        if (deviceCreateCollectBean.getInspectType() == 0){
            // The endpoint path travels in the same parameter map as the body fields, under the
            // "url" key.
            map.put("url", "/patient/equipment/bloodPressure");
            map.put("diastoleLowPressure",deviceCreateCollectBean.getInspectLPress());
            map.put("shrinkHighPressure",deviceCreateCollectBean.getInspectSPress());
            map.put("inspectionTime",deviceCreateCollectBean.getInspectTime());
            map.put("name",deviceCreateCollectBean.getInspectDeviceName());
            map.put("userId",patientUserId);
            map.put("equipmentResourceType","MANUAL");
        }else if (deviceCreateCollectBean.getInspectType() == 1){
            map.put("url", "/patient/equipment/glucose");
            map.put("glucoseScore",deviceCreateCollectBean.getInspectGlucose());
            map.put("inspectionTime",deviceCreateCollectBean.getInspectTime());
            map.put("name",deviceCreateCollectBean.getInspectDeviceName());
            map.put("userId",patientUserId);
            map.put("equipmentResourceType","MANUAL");
            map.put("detectType", deviceCreateCollectBean.getDetectType());
        }
        ((DeviceCreateInspectionRecordModel)model).createInspetRecode(map);
    }


    @Override
    public void onLoadFinish(Object request, BaseModel model, Object data) {
        if( getPageView() != null ){
            // The response data is not passed on; the view only learns that the save completed.
            getPageView().onLoadingFinish(new BaseCustomViewModel());
        }
    }

    @Override
    public void onLoadFail(Object request, BaseModel baseModel, String msg) {
        if( getPageView() != null ){
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Read once from the MMKV store when this view model is constructed, defaulting to an empty
     * string; a user id stored later is not seen by this instance.
     */
    public String patientUserId = MmkvHelper.getInstance().getMmkv().decodeString("userId", "");
}
