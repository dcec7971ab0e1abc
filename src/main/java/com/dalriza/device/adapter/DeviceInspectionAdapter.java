/*
 * Shows inspection records through three item providers: blood pressure, glucose and heart rate.
 * getItemType picks a provider from each record's disease type string.
 */
package com.dalriza.device.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.adapter.provider.DeviceInspectionBloodPressureProvider;
import com.dalriza.device.adapter.provider.DeviceInspectionGlucoseProvider;
import com.dalriza.device.adapter.provider.DeviceInspectionHeartRateProvider;
import com.dalriza.device.adapter.provider.DeviceInspectionKindsType;
import com.dalriza.device.bean.DeviceInspectRecodeBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class DeviceInspectionAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {
    public DeviceInspectionAdapter() {
        addItemProvider(new DeviceInspectionBloodPressureProvider());
        addItemProvider(new DeviceInspectionGlucoseProvider());
        addItemProvider(new DeviceInspectionHeartRateProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseCustomViewModel> list, int i) {
        BaseCustomViewModel item = list.get(i);
        // Items that are not records, or whose type string matches none of the three, fall through
        // to type 0.
        if (item instanceof DeviceInspectRecodeBean.Element) {
            if (((DeviceInspectRecodeBean.Element) item).getDiseaseType().equals("HEART_RATE")) {
                return DeviceInspectionKindsType.DEVICE_INSPECTION_HEART_RATE;
            } else if (((DeviceInspectRecodeBean.Element) item).getDiseaseType().equals("DIABETES")) {
                return DeviceInspectionKindsType.DEVICE_INSPECTION_GLUCOSE;
            } else if (((DeviceInspectRecodeBean.Element) item).getDiseaseType().equals("HIGH_BLOOD")) {
                return DeviceInspectionKindsType.DEVICE_INSPECTION_BLOODPRESSURE;
            }
        }
        return 0;
    }
}
