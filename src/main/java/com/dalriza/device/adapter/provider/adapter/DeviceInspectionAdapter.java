/*
 * For each row, picks one of three inspection-record providers (blood pressure, glucose or heart
 * rate) according to the record's disease type.
 */
package com.dalriza.device.adapter.provider.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.adapter.provider.adapter.provider.DeviceInspectionBloodPressureProvider;
import com.dalriza.device.adapter.provider.adapter.provider.DeviceInspectionGlucoseProvider;
import com.dalriza.device.adapter.provider.adapter.provider.DeviceInspectionHeartRateProvider;
import com.dalriza.device.bean.DeviceInspectRecodeBean;

import java.util.List;

public class DeviceInspectionAdapter
        extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    public DeviceInspectionAdapter() {
        //血压检测
        addItemProvider(new DeviceInspectionBloodPressureProvider());
        //血糖检测
        addItemProvider(new DeviceInspectionGlucoseProvider());

        //心率检测
        addItemProvider(new DeviceInspectionHeartRateProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        BaseCustomViewModel createInspectBean = data.get(position);
        // "HEART_RATE" maps to 1, "DIABETES" to 2 and "HIGH_BLOOD" to 3. These numbers must equal
        // the getItemViewType values of the registered providers for rows to be drawn. Non-Element
        // models and any other disease type return 0.
        if (createInspectBean instanceof DeviceInspectRecodeBean.Element) {
            if (((DeviceInspectRecodeBean.Element) createInspectBean).getDiseaseType().equals("HEART_RATE")) {
                return 1;
            } else if (((DeviceInspectRecodeBean.Element) createInspectBean).getDiseaseType().equals("DIABETES")) {
                return 2;
            } else if (((DeviceInspectRecodeBean.Element) createInspectBean).getDiseaseType().equals("HIGH_BLOOD")) {
                return 3;
            }
        }
        return 0;
    }
}
