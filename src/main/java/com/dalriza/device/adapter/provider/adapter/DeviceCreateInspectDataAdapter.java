/*
 * Feeds create-inspection form rows to two providers: the edit provider, which receives the
 * caller's change listener, and the choice provider.
 */
package com.dalriza.device.adapter.provider.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.adapter.provider.adapter.provider.DeviceCreateInspectChoiceProvider;
import com.dalriza.device.adapter.provider.adapter.provider.DeviceCreateInspetEditProvider;
import com.dalriza.device.bean.DeviceCreateInspectRecodeBean;

import java.util.List;

public class DeviceCreateInspectDataAdapter
        extends BaseProviderMultiAdapter<BaseCustomViewModel>
{
    public IEditTextListener mListener;

    public DeviceCreateInspectDataAdapter(IEditTextListener listener) {
        //添加编辑类
        addItemProvider(new DeviceCreateInspetEditProvider(listener));

        //添加选择类
        addItemProvider(new DeviceCreateInspectChoiceProvider());
    }

    /**
     * Each DeviceCreateInspectRecodeBean picks its own provider: 1 selects the choice provider and
     * 2 the edit provider. Any other model returns 0, which no registered provider declares.
     */
    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        BaseCustomViewModel createInspectBean = data.get(position);
        if (createInspectBean instanceof DeviceCreateInspectRecodeBean) {
            return ((DeviceCreateInspectRecodeBean) createInspectBean).getItemType();
        }
        return 0;
    }

    public interface IEditTextListener{
        void changeData(BaseCustomViewModel model,int itemPosition);
    }
}
