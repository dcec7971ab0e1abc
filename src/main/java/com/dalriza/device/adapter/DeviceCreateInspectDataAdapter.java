package com.dalriza.device.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.adapter.provider.DeviceCreateInspectChoiceProvider;
import com.dalriza.device.adapter.provider.DeviceCreateInspetEditProvider;
import com.dalriza.device.bean.DeviceCreateInspectRecodeBean;

import java.util.List;

/**
 * Rows of the manual record form: choice rows (type 1) and edit rows (type 2), as each
 * DeviceCreateInspectRecodeBean says. The listener goes to the edit rows.
 */
public class DeviceCreateInspectDataAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    public DeviceCreateInspectDataAdapter(IEditTextListener listener) {
        //添加编辑类
        addItemProvider(new DeviceCreateInspetEditProvider(listener));
        //添加选择类
        addItemProvider(new DeviceCreateInspectChoiceProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        BaseCustomViewModel createInspectBean = data.get(position);
        if (createInspectBean instanceof DeviceCreateInspectRecodeBean) {
            return ((DeviceCreateInspectRecodeBean) createInspectBean).getItemType();
        }
        return 0;
    }

    public interface IEditTextListener {
        void changeData(BaseCustomViewModel model, int itemPosition);
    }
}
