/*
 * Reads a device serial number from the model and then uses it to clear that device's state.
 * initModel registers the listener and at once requests the special equipment state, so fetching
 * starts as soon as the view model is set up. A DeviceBindEquipmentResultBean with non-empty data
 * stores that value in deviceSn and notifies the view. clearEquipmentState later sends deviceSn,
 * and its DeviceClearEquipmentResultBean result is passed to the view. Failures produce no view
 * update.
 */
package com.dalriza.device.mvvmviewmodel;

import android.text.TextUtils;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.device.bean.DeviceBindEquipmentResultBean;
import com.dalriza.device.bean.DeviceClearEquipmentResultBean;
import com.dalriza.device.mvvmmodel.DeviceExceptionModel;
import com.dalriza.device.mvvmview.IDeviceExcepctionView;

import java.util.HashMap;
import java.util.Map;

public class DeviceExcepctionViewModel extends MvmBaseViewModel<IDeviceExcepctionView, DeviceExceptionModel> implements IModelListener {

    @Override
    public void detachUi() {
        super.detachUi();

        if( model != null ){
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new DeviceExceptionModel();
        model.register(this);
        fetchSpecialEquipmentState();
    }

    public void clearEquipmentState(){
        Map<String,String> map = new HashMap<>();
        // Relies on deviceSn having been filled by a successful state fetch; until then the field
        // is null.
        map.put("deviceSn",deviceSn);
        ((DeviceExceptionModel)model).clearEquipmentState(map);
    }


    public void fetchSpecialEquipmentState(){
        // The state request is sent with no parameters.
        HashMap<String,String> map = new HashMap<>();
        ((DeviceExceptionModel)model).fetchSpecialEquipmentState(map);
    }


    @Override
    public void onLoadFinish(Object request, BaseModel model, Object data) {
        if( getPageView() != null ){
            if (data instanceof DeviceClearEquipmentResultBean ){
                getPageView().onLoadingFinish((BaseCustomViewModel) data);
            }else if (data instanceof DeviceBindEquipmentResultBean){
                DeviceBindEquipmentResultBean deviceBindEquipmentResultBean = (DeviceBindEquipmentResultBean) data;
                // An empty serial is neither stored nor reported, so the view gets no callback in
                // that case.
                if (!TextUtils.isEmpty(deviceBindEquipmentResultBean.getData())){
                    deviceSn = deviceBindEquipmentResultBean.getData();
                    getPageView().onLoadingFinish((BaseCustomViewModel) data);
                }
            }
        }
    }

    @Override
    public void onLoadFail(Object request, BaseModel baseModel, String msg) {

    }
    public String deviceSn;
}
