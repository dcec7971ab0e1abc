/*
 * Binds the work-unit row for view type 17, an EditText whose text is copied into the item on
 * every edit. convert first fills the star, title and hint. It then detaches the watcher left by
 * the last binding, which is kept in the view's tag under the field's id, and sets the stored
 * text. Only after that does it attach and tag a new watcher for this item. Because of this order,
 * the setText for the new item fires no watcher, and later edits reach only the item currently
 * bound.
 */
package com.dalriza.record.adapter.provider;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordFilingWorkUnitItemBean;

/**
 * <p>Describe:工作单位的item显示者</p >
 */
public class RecordFilingWorkUnitProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_work_unit;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel viewModel) {
        if (viewModel instanceof RecordFilingWorkUnitItemBean) {
            EditText et_name = (EditText) viewHolder.findView(R.id.record_provider_et_name);
            et_name.setEnabled(false);
            RecordFilingWorkUnitItemBean bean = (RecordFilingWorkUnitItemBean) viewModel;
            viewHolder.setGone(R.id.record_provider_tv_start, !bean.isShowStar());
            if (!TextUtils.isEmpty(bean.getTitle())) {
                viewHolder.setText(R.id.record_provider_tv_title, bean.getTitle());
            }
            if (!TextUtils.isEmpty(bean.getHintText())) {
                et_name.setHint(bean.getHintText());
            }
            // This removal has to come before setText below. Otherwise the previous item's watcher
            // would copy this item's text into the previous item's model.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // String.valueOf on a null object gives "null", so the null check must come before the
            // emptiness test. Either case clears the field.
            if (viewModel.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(viewModel.getModuleValue()))) {
                et_name.setText(String.valueOf(viewModel.getModuleValue()));
            } else {
                et_name.setText("");
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The text is stored as typed, without trimming. An emptied field stores "".
                    viewModel.setModuleValue(s.toString());
                }
            };
            et_name.addTextChangedListener(watcher);
            et_name.setTag(R.id.record_provider_et_name, watcher);
        }
    }

    @Override
    public int getItemViewType() {
        return 17;
    }
}
