/*
 * Shows a daily-smoking habit entry, view type 2, in the shared habit edit layout as a title, a
 * numeric field and a unit label. Each bind detaches the watcher saved in the EditText's tag by
 * the previous bind and shows the item's module value. It then attaches a fresh watcher that
 * parses the text, caps it at max and writes it back into the module value, saving that watcher in
 * the tag so the next bind can remove it.
 */
package com.dalriza.record.adapter.provider.habit;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordFilingDaySmokingItemBean;

/**
 * @describe：填报-日常吸烟
 */
public class RecordFilingDaySmokingProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        return 2;
    }

    private boolean isFlagWeight = false;
    /**
     * Upper cap for this field: a parsed value of 60 or more is replaced with 60.
     */
    int max=60;//允许的最大值
    /**
     * Re-entry guard shared by all watchers this provider creates, set while the watcher rewrites
     * its own field so the nested callback returns at once.
     */
    boolean isFlag=false;

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_habit_edit;
    }
    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel item) {
        if (item instanceof RecordFilingDaySmokingItemBean) {
            EditText et_name = viewHolder.findView(R.id.record_provider_et_name);
            et_name.setEnabled(false);
            RecordFilingDaySmokingItemBean model = (RecordFilingDaySmokingItemBean) item;
            if (!TextUtils.isEmpty(model.getTitle())) {
                viewHolder.setText(R.id.record_provider_tv_title, model.getTitle());
            }
            if (!TextUtils.isEmpty(model.getUnit())) {
                viewHolder.setText(R.id.record_tv_unit, model.getUnit());
            }
            // The old watcher is removed before setText below; otherwise setting this row's value
            // would run the previous row's watcher and write into that row's item.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // Written before the new watcher is attached, so showing the value does not cap it or
            // write it back.
            if (item.getModuleValue()!=null){
                et_name.setText(String.valueOf(item.getModuleValue()));
                viewHolder.setVisible(R.id.record_tv_unit,true);
            } else {
                et_name.setText("");
                viewHolder.setGone(R.id.record_tv_unit,true);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String value = editable.toString().trim();
                    // Empty text hides the unit and returns without changing the module value.
                    if (TextUtils.isEmpty(value)) {
                        viewHolder.setGone(R.id.record_tv_unit,true);
                        return;
                    }else{
                        viewHolder.setVisible(R.id.record_tv_unit,true);
                    }
                    try {
                        if (isFlag)return;
                        isFlag=true;
                        // "80" parses to 80 and is capped: the field becomes "60" and "60" is
                        // stored. "012" stores "12" but the field keeps "012". A negative number
                        // passes through, since only the upper bound is applied.
                        int amount = Integer.valueOf(value);
                        if (amount>=max){
                            amount=max;
                            et_name.setText(""+amount);
                        }
                        // Keeps the cursor at the end of the possibly replaced text.
                        et_name.setSelection(et_name.getText().toString().length());
                        item.setModuleValue(String.valueOf(amount));
                        isFlag=false;
                    } catch (Exception _e) {
                        isFlag=false;
                    }
                }
            };
            et_name.addTextChangedListener(watcher);
            et_name.setTag(R.id.record_provider_et_name, watcher);
        }
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder, int viewType) {
    }
}
