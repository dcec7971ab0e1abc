/*
 * Binds an on/off row of the new-address form: a required-field star, a title, and a SwitchButton
 * that reflects the bean's module value. Each bind reads the stored value, treats null as off, and
 * stores it back as a Boolean. It then installs a listener that keeps the bean in step as the user
 * toggles.
 */
package com.dalriza.user.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.view.SwitchButton;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserBuildAddressAdapter;
import com.dalriza.user.bean.UserAddressAddSwitchItemBean;

/**
 * @Package: com.dalriza.user.adapter.provider
 * @Description: 开关样式
 */
public class UserAddressSwitchItemProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return UserBuildAddressAdapter.USER_ADDRESS_SWITCH;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_provider_add_address_switch;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        TextView base_provider_tv_start = helper.getView(R.id.base_provider_tv_start);
        TextView base_provider_tv_title = helper.getView(R.id.base_provider_tv_title);
        SwitchButton base_provider_sb = helper.getView(R.id.base_provider_sb);

        if (data instanceof UserAddressAddSwitchItemBean) {
            UserAddressAddSwitchItemBean bean = (UserAddressAddSwitchItemBean) data;
            String title = bean.getTitle();
            bean.getHintText();
            boolean value;
            // A null module value counts as off, so after its first bind the bean holds false
            // rather than null.
            if (data.getModuleValue() == null) {
                value = false;
                base_provider_sb.setChecked(false);
            } else {
                // Otherwise the value is unboxed as a Boolean, so any non-null value stored here
                // must be a Boolean.
                value = (boolean) bean.getModuleValue();
                data.setModuleValue(String.valueOf(value));
                base_provider_sb.setChecked(value);
            }
            // Whichever branch ran, the bean finishes holding a Boolean: null becomes false, and
            // true stays true.
            data.setModuleValue(value);

            if (bean.isShowStar()) {
                base_provider_tv_start.setVisibility(View.VISIBLE);
            } else {
                base_provider_tv_start.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(title)) {
                base_provider_tv_title.setText(title);
            }

            // A new listener is set on every bind and captures this row's data, so toggles go to
            // the bean of the row currently shown.
            base_provider_sb.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                    // Toggles are stored as a Boolean, the type a rebind reads back.
                    data.setModuleValue(isChecked);
                }
            });
        }
    }
}
