/*
 * Binds a multi-line input row with a title and a live character count, and writes typed text back
 * into its UserAddressAddHasTitleEditItemBean. The EditText keeps its current TextWatcher as a
 * tag. Each bind removes that watcher, loads the bean's value, then attaches a new watcher tied to
 * this bean, so edits land in the row now shown.
 */
package com.dalriza.user.adapter.provider;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserBuildAddressAdapter;
import com.dalriza.user.bean.UserAddressAddHasTitleEditItemBean;

/**
 * @Package: com.dalriza.user.adapter.provider
 * @Description: 多行输入样式
 */
public class UserAddressEditHasTitleItemProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return UserBuildAddressAdapter.USER_ADDRESS_EDIT_HAS_TITLE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_provider_add_address_edit_has_title;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        TextView base_provider_tv_start = helper.getView(R.id.base_provider_tv_start);
        TextView base_provider_tv_title = helper.getView(R.id.base_provider_tv_title);
        EditText base_provider_et_name = helper.getView(R.id.base_provider_et_name);
        TextView base_provider_tv_count = helper.getView(R.id.base_provider_tv_count);

        if (data instanceof UserAddressAddHasTitleEditItemBean) {
            UserAddressAddHasTitleEditItemBean bean = (UserAddressAddHasTitleEditItemBean) data;
            String title = bean.getTitle();
            String value = (String) bean.getModuleValue();
            String hint = bean.getHintText();
            if (bean.isShowStar()) {
                base_provider_tv_start.setVisibility(View.VISIBLE);
            } else {
                base_provider_tv_start.setVisibility(View.GONE);
            }

            // An empty title or hint skips its setter, so the field keeps what it showed
            // before.
            if (!TextUtils.isEmpty(title)) {
                base_provider_tv_title.setText(title);
            }

            if (!TextUtils.isEmpty(hint)) {
                base_provider_et_name.setHint(hint);
            }

            // Removal must come before setText below, or the old watcher would store the new row's
            // text into the previous row's bean and repaint the count from it.
            Object oldWatcher = base_provider_et_name.getTag(R.id.base_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                base_provider_et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }

            // A null or empty value is written as "" so the recycled view does not keep the last
            // row's text.
            if (!TextUtils.isEmpty(value)) {
                base_provider_et_name.setText(value);
            } else {
                base_provider_et_name.setText("");
            }
            // The count is of trimmed text: a value of "  ab " shows "(2/120)", and null shows
            // "(0/120)". The 120 is only displayed text here.
            String shown = value == null ? "" : value.trim();
            base_provider_tv_count.setText("(" + shown.length() + "/120)");

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trimming means spaces at either end neither reach the bean nor count: typing
                    // " abc " stores "abc" and shows "(3/120)".
                    String value = s.toString().trim();
                    // Blank text is stored too, so a cleared field reads as empty.
                    bean.setModuleValue(value);
                    if (!TextUtils.isEmpty(value)) {
                        base_provider_tv_count.setText("(" + value.length() + "/120)");
                    } else {
                        base_provider_tv_count.setText("(" + "0" + "/120)");
                    }
                }
            };
            base_provider_et_name.setTag(R.id.base_provider_et_name, watcher);
            base_provider_et_name.addTextChangedListener(watcher);
        }
    }
}
