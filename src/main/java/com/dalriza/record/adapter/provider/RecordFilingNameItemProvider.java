/*
 * Binds the name row: a disabled EditText showing the model's value, with title, hint and star
 * marker from the item bean. A watcher copies each text change back into the model. Each bind
 * removes the watcher saved in the view's tag before setting the text, then attaches and saves a
 * fresh one.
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
import com.dalriza.record.bean.RecordFilingNameItemBean;

import org.jetbrains.annotations.NotNull;

public class RecordFilingNameItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // Type key 1 selects this provider and must be unique among the adapter's providers.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_name;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel instanceof RecordFilingNameItemBean) {
            EditText et_name = baseViewHolder.findView(R.id.record_provider_et_name);
            // Disabled, so the field does not take input here; the watcher still reacts to text
            // set in code.
            et_name.setEnabled(false);
            RecordFilingNameItemBean itemBean = (RecordFilingNameItemBean)
                    baseCustomViewModel;
            baseViewHolder.setGone(R.id.record_provider_tv_start, !itemBean.isShowStar());

            // An empty title leaves the title view's existing text untouched.
            if (!TextUtils.isEmpty(itemBean.getTitle())) {
                baseViewHolder.setText(R.id.record_provider_tv_title, itemBean.getTitle());
            }
            if (!TextUtils.isEmpty(itemBean.getHintText())) {
                et_name.setHint(itemBean.getHintText());
            }
            // Must run before setText; a recycled view's watcher still points at its previous
            // item's model and would overwrite it.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // A null or empty value clears the field.
            if (baseCustomViewModel.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue()))) {
                et_name.setText(String.valueOf(baseCustomViewModel.getModuleValue()));
            } else {
                et_name.setText("");
            }

            TextWatcher watcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes the raw text, spaces included, into the model.
                    baseCustomViewModel.setModuleValue(s.toString());
                }
            };
            et_name.addTextChangedListener(watcher);
            // Saves the watcher under the EditText's id so the next bind of the same holder can
            // remove it.
            et_name.setTag(R.id.record_provider_et_name, watcher);

        }
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder baseViewHolder, int viewType) {

    }
}
