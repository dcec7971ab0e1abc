/*
 * Builds the ECG detail list from five row providers and picks each row's type from its bean's
 * class. The provider whose getItemViewType returns that number draws the row.
 */
package com.dalriza.device.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.adapter.provider.DeviceDetailEcgEffectProvider;
import com.dalriza.device.adapter.provider.DeviceDetailEcgFileImageProvider;
import com.dalriza.device.adapter.provider.DeviceDetailEcgHeartParseIndexProvider;
import com.dalriza.device.adapter.provider.DeviceDetailEcgHeartParseProvider;
import com.dalriza.device.adapter.provider.DeviceDetailEcgHeartResultProvider;
import com.dalriza.device.bean.DeviceEcgDetailParseEffectBean;
import com.dalriza.device.bean.DeviceEcgDetailParseFileImageBean;
import com.dalriza.device.bean.DeviceEcgDetailParseHeartParseBean;
import com.dalriza.device.bean.DeviceEcgDetailParseHeartResultBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 心电详情: one row type for each report row bean.
 */
public class DeviceEcgDetailAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {
    /**
     * Registration order does not set the type; each provider declares its own number, for example
     * DeviceDetailEcgEffectProvider returns 3, matching the effect bean check below.
     */
    public DeviceEcgDetailAdapter() {
        addItemProvider(new DeviceDetailEcgFileImageProvider());
        addItemProvider(new DeviceDetailEcgHeartParseProvider());
        addItemProvider(new DeviceDetailEcgEffectProvider());
        addItemProvider(new DeviceDetailEcgHeartResultProvider());
        addItemProvider(new DeviceDetailEcgHeartParseIndexProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseCustomViewModel> list, int i) {
        // The checks run top to bottom, so a bean that is an instance of more than one listed
        // class takes the first match.
        BaseCustomViewModel item = list.get(i);
        if (item instanceof DeviceEcgDetailParseFileImageBean) {
            return 1;
        } else if (item instanceof DeviceEcgDetailParseHeartParseBean) {
            return 2;
        } else if (item instanceof DeviceEcgDetailParseEffectBean) {
            return 3;
        } else if (item instanceof DeviceEcgDetailParseHeartResultBean) {
            return 4;
        }
        // Any other bean gets type 5, and only a provider registered for 5 can draw it.
        return 5;
    }
}
