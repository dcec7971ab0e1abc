/*
 * Binds a single-line input row of the kinsfolk form and writes typed text back into its
 * UserAddKinsfolkEditBean. Each EditText carries tags for its current TextWatcher and for its
 * layout's original filters and input type. A recycled view can then drop the last row's watcher
 * and undo the phone settings before it is filled again. Layout position 1 gets an 11-character
 * phone input, and every other position gets the layout's defaults.
 */
package com.dalriza.user.adapter.provider;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserAddKinsfolkAdapter;
import com.dalriza.user.bean.UserAddKinsfolkEditBean;

/**
 * @Package: com.dalriza.user.adapter.provider
 * @Description: 添加亲情号码EdittextItem样式
 */
public class UserAddKinsfolkEditItemProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return UserAddKinsfolkAdapter.USER_ADD_KINSFOLK_EDIT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_provider_add_address_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        TextView base_provider_tv_start = helper.getView(R.id.base_provider_tv_start);
        TextView base_provider_tv_title = helper.getView(R.id.base_provider_tv_title);
        EditText base_provider_et_name = helper.getView(R.id.base_provider_et_name);
        // The watcher from the previous bind must come off first, or setText below and later
        // typing would also write into the bean of the row this view showed before. This removal
        // runs even when data is not an edit bean, and in that case no new watcher is added.
        Object oldWatcher = base_provider_et_name.getTag(R.id.base_provider_et_name);
        if (oldWatcher instanceof TextWatcher) {
            base_provider_et_name.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // View ids serve only as distinct tag keys here. The defaults are captured once per
        // EditText, on its first bind, before any setFilters call can overwrite them.
        if (base_provider_et_name.getTag(R.id.base_provider_tv_start) == null) {
            base_provider_et_name.setTag(R.id.base_provider_tv_start, base_provider_et_name.getFilters());
            base_provider_et_name.setTag(R.id.base_provider_tv_title, base_provider_et_name.getInputType());
        }

        // Example: a view bound at position 1 gets a LengthFilter of 11 and a phone keypad. If it
        // is later recycled to position 2, the saved filters and input type are put back.
        if (helper.getLayoutPosition() == 1) {
            base_provider_et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            base_provider_et_name.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            base_provider_et_name.setFilters((InputFilter[]) base_provider_et_name.getTag(R.id.base_provider_tv_start));
            base_provider_et_name.setInputType((Integer) base_provider_et_name.getTag(R.id.base_provider_tv_title));
        }

        if (data instanceof UserAddKinsfolkEditBean) {
            UserAddKinsfolkEditBean bean = (UserAddKinsfolkEditBean) data;
            String title = bean.getTitle();
            String value = (String) bean.getModuleValue();
            String hint = bean.getHint();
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

            // This runs with no watcher attached, so loading the value does not echo back into any
            // bean.
            base_provider_et_name.setText(value);

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String value = s.toString().trim();
                    // Blank text is stored too, so a cleared field reads as empty.
                    bean.setModuleValue(value);
                }
            };
            base_provider_et_name.addTextChangedListener(watcher);
            // Stored so the next bind of this view can find the watcher and remove it.
            base_provider_et_name.setTag(R.id.base_provider_et_name, watcher);
        }
    }
}
