/*
 * Binds a choice row of the kinsfolk form: a required-field star, a title, and a select text that
 * shows either the bean's hint or its current value. The adapter routes rows here by the view type
 * this provider returns. convert fills a recycled view from a UserAddKinsfolkChoiceBean and leaves
 * the view untouched for any other data type.
 */
package com.dalriza.user.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserAddKinsfolkAdapter;
import com.dalriza.user.bean.UserAddKinsfolkChoiceBean;

/**
 * @Package: com.dalriza.user.adapter.provider
 * @Description: 新增亲情号码选择栏
 */
public class UserAddKinsfolkChoiceItemProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return UserAddKinsfolkAdapter.USER_ADD_KINSFOLK_CHOICE;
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

        if (data instanceof UserAddKinsfolkChoiceBean) {
            UserAddKinsfolkChoiceBean bean = (UserAddKinsfolkChoiceBean) data;
            String title = bean.getTitle();
            String hint = bean.getHint();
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

            // An empty or null value skips setText, so a recycled row keeps the text it showed for
            // its previous row rather than falling back to the hint.
            if (!TextUtils.isEmpty(value)) {
                base_provider_tv_select.setText(value);
            }

        }
    }

}
