/*
 * Binds a selection-style row of the inspection-creation list. It shows or hides the star flag
 * from the bean, sets the title when one is present, and fills the right-hand text view with
 * either the bean's text or its hint. Rows that are not DeviceCreateInspectRecodeBean are left as
 * they are.
 */
package com.dalriza.device.adapter.provider;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceCreateInspectRecodeBean;

public class DeviceCreateInspectChoiceProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.device_provider_create_insept_choice;
    }
    @Override
     public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item instanceof DeviceCreateInspectRecodeBean){
            DeviceCreateInspectRecodeBean bean = (DeviceCreateInspectRecodeBean) item;
            if (bean.isStar()){
                helper.setVisible(R.id.device_tv_starFlag, true);
            }else {
                // setGone with true hides the flag without keeping its space, so a recycled row
                // that showed the flag for a starred bean loses it here.
                helper.setGone(R.id.device_tv_starFlag, true);
            }
            TextView et_right = helper.getView(R.id.device_tv_inspeRightHint);
            if (!TextUtils.isEmpty(bean.getItemTile())){
                helper.setText(R.id.device_tv_inspetTime, bean.getItemTile());
            }
            // Text takes priority over hint; when the text is empty, it is cleared and the item's hint is set.
            if (!TextUtils.isEmpty(bean.getRightTitleText())) {
                et_right.setText(bean.getRightTitleText());
            }else {
                et_right.setText("");
                et_right.setHint(bean.getRightHintText());
            }
        }
    }

    @Override
    public int getItemViewType() {
        // Distinct from the edit provider's type 2, so the adapter can tell the two row kinds
        // apart.
        return 1;
    }
}
