/*
 * Binds a read-only choice row (view type 1) of the create-inspection form: a required-star flag,
 * the item title, and a right-side value that falls back to a hint.
 */
package com.dalriza.device.adapter.provider.adapter.provider;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceCreateInspectRecodeBean;

public class DeviceCreateInspectChoiceProvider
        extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.device_provider_create_insept_choice;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item instanceof DeviceCreateInspectRecodeBean) {
            DeviceCreateInspectRecodeBean bean = (DeviceCreateInspectRecodeBean) item;

            // The star is shown for required items and hidden (gone, not just invisible)
            // otherwise.
            if (bean.isStar()) {
                helper.setVisible(R.id.device_tv_starFlag, true);
            } else {
                helper.setGone(R.id.device_tv_starFlag, true);
            }


            TextView rightHintTV = helper.getView(R.id.device_tv_inspeRightHint);

            // An empty title leaves the title text as it was.
            if (!TextUtils.isEmpty(bean.getItemTile())) {
                helper.setText(R.id.device_tv_inspetTime, bean.getItemTile());
            }

            // A chosen value is shown as text. Without one, the text is cleared first, because a
            // TextView shows its hint only while its text is empty.
            if (!TextUtils.isEmpty(bean.getRightTitleText())) {
                rightHintTV.setText(bean.getRightTitleText());
            } else {
                rightHintTV.setText("");
                rightHintTV.setHint(bean.getRightHintText());
            }
        }
    }
}
