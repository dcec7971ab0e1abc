/*
 * Binds the nation row: a disabled EditText showing the model's value, with title, hint and star
 * marker from the item bean. A watcher mirrors every text change into the model. Each bind removes
 * the watcher saved in the view's tag before writing the text, then attaches and saves a fresh
 * one.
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
import com.dalriza.record.bean.RecordFilingNationItemBean;

import org.jetbrains.annotations.NotNull;

/**
 * @description:名族
 */
public class RecordFilingNationProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // Type key 12 selects this provider and must be unique among the adapter's providers.
        return 12;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_nation;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel instanceof RecordFilingNationItemBean) {
            EditText et_name = baseViewHolder.findView(R.id.record_provider_et_name);
            // Disabled, the field takes no input here; the watcher still fires on text set in
            // code.
            et_name.setEnabled(false);
            RecordFilingNationItemBean itemBean = (RecordFilingNationItemBean)
                    baseCustomViewModel;
            // The star marker shows only when isShowStar is true, since setGone hides on true.
            baseViewHolder.setGone(R.id.record_provider_tv_start, !itemBean.isShowStar());

            // An empty title leaves the title view's current text as it is.
            if (!TextUtils.isEmpty(itemBean.getTitle())) {
                baseViewHolder.setText(R.id.record_provider_tv_title, itemBean.getTitle());
            }
            if (!TextUtils.isEmpty(itemBean.getHintText())) {
                et_name.setHint(itemBean.getHintText());
            }
            // Removal must come before setText, or the stale watcher would copy this row's text
            // into the item the recycled view showed before.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // A null or empty value clears whatever text the field already has.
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
                    // Stores the text exactly as it stands, untrimmed.
                    baseCustomViewModel.setModuleValue(s.toString());
                }
            };
            et_name.addTextChangedListener(watcher);
            // Saved under the EditText's id so the next bind can find and remove it.
            et_name.setTag(R.id.record_provider_et_name, watcher);

        }
    }

}
