package com.dalriza.device.mvvmviewmodel;

import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.device.mvvmmodel.DeviceEcgModel;
import com.dalriza.device.mvvmview.IDeviceEcgView;

/**
 * View model of the device hub (DeviceMainActivity), which only sets up its model, and of the
 * daily ECG screen (EcgActivity), whose ECG members come with that screen.
 */
public class DeviceEcgViewModel extends MvmBaseViewModel<IDeviceEcgView, DeviceEcgModel> {

    @Override
    public void initModel() {
        model = new DeviceEcgModel();
    }
}
