package com.dalriza.device.mvvmviewmodel;

import com.dalriza.base.model.BaseModel;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.device.mvvmview.IDeviceInspectionView;

/**
 * View model of the measurement records screen and the reference list. Neither loads anything
 * itself (each records tab has its own view model), so there is no model.
 */
public class DeviceInspectionViewModel extends MvmBaseViewModel<IDeviceInspectionView, BaseModel> {
}
