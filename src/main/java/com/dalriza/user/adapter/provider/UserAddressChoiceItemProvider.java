/*
 * Binds a choice row of the new-address form: a required-field star, a title, and a select text
 * that shows the bean's hint or its chosen value. Rows reach this provider through the view type
 * it returns. convert fills a recycled view only when the data is a UserAddressAddChoiceItemBean.
 */
package com.dalriza.user.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserBuildAddressAdapter;
import com.dalriza.user.bean.UserAddressAddChoiceItemBean;

/**
 * @Package: com.dalriza.user.adapter.provider
 * @Description: 新增地址 选择栏Item样式
 */
public class UserAddressChoiceItemProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return UserBuildAddressAdapter.USER_ADDRESS_CHOICE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_provider_add_address_choice;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        TextView base_provider_tv_start = helper.getView(R.id.base_provider_tv_start);
        TextView base_provider_tv_title = helper.getView(R.id.base_provider_tv_title);
        TextView base_provider_tv_select = helper.getView(R.id.base_provider_tv_select);

        if (data instanceof UserAddressAddChoiceItemBean) {
            UserAddressAddChoiceItemBean bean = (UserAddressAddChoiceItemBean) data;
            String title = bean.getTitle();
            String hint = bean.getHintText();
            // The module value is cast to String, so the bean must hold a String or null there.
            String value = (String) bean.getModuleValue();
            if (bean.isShowStar()) {
                base_provider_tv_start.setVisibility(View.VISIBLE);
            } else {
                base_provider_tv_start.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(title)) {
                base_provider_tv_title.setText(title);
            }

            if (!TextUtils.isEmpty(hint)) {
                base_provider_tv_select.setHint(hint);
            }

            // Each of the title, hint and value is set only when non-empty. A recycled row with an
            // empty one keeps what the view showed for its previous row.
            if (!TextUtils.isEmpty(value)) {
                base_provider_tv_select.setText(value);
            }

        }
    }

}
