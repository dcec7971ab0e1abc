/*
 * Binds the weekly movement count row in a multi-type record list. convert fills the row's title
 * and unit from the bean, shows the stored value and attaches a TextWatcher. The watcher turns
 * each later text change into an integer capped at max and stores it in the bean via
 * setModuleValue. The watcher is tagged on the EditText so a later convert on the same recycled
 * view removes it before rebinding. The fields max and isFlag live on the provider, so all rows it
 * binds share them.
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
import com.dalriza.record.bean.RecordFilingWeekMovementItemBean;

/**
 * 记录,建档-每周运动(次):
 **/
public class RecordFilingWeekMovementProvider extends BaseItemProvider<BaseCustomViewModel> {

    private boolean isFlagWeight = false;

    /**
     * Cap for the count. Entering 25 leaves "20" in the field and "20" in the bean.
     */
    int max = 20;
    /**
     * Set while the watcher runs, so the nested afterTextChanged caused by its own setText returns
     * without doing anything.
     */
    boolean isFlag;

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_habit_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (!(data instanceof RecordFilingWeekMovementItemBean)) {
            return;
        }
        EditText et_name = (EditText) helper.findView(R.id.record_provider_et_name);
        // The field is disabled, so only setText calls change its text.
        et_name.setEnabled(false);
        RecordFilingWeekMovementItemBean bean = (RecordFilingWeekMovementItemBean) data;
        if (!TextUtils.isEmpty(bean.getTitle())) {
            helper.setText(R.id.record_provider_tv_title, bean.getTitle());
        }
        if (!TextUtils.isEmpty(bean.getUnit())) {
            helper.setText(R.id.record_tv_unit, bean.getUnit());
        }
        // Detaching the previous row's watcher must happen before setText. Otherwise that watcher
        // would store this row's value into the bean it was created for.
        Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
        if (oldWatcher instanceof TextWatcher) {
            et_name.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The unit label is shown only when a value exists. With null the field is emptied and the
        // label removed from the layout.
        if (data.getModuleValue() != null) {
            et_name.setText(String.valueOf(data.getModuleValue()));
            helper.setVisible(R.id.record_tv_unit, true);
        } else {
            et_name.setText("");
            helper.setGone(R.id.record_tv_unit, true);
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
                String keyword = s.toString().trim();
                if (TextUtils.isEmpty(s.toString().trim())) {
                    helper.setGone(R.id.record_tv_unit, true);
                } else {
                    helper.setVisible(R.id.record_tv_unit, true);
                    try {
                        if (isFlag) {
                            return;
                        }
                        isFlag = true;
                        // Non-numeric text throws a NumberFormatException. The catch resets isFlag
                        // and leaves the bean unchanged.
                        int price = Integer.valueOf(keyword);
                        // With >=, an entry of exactly 20 is also rewritten to "20" through the
                        // guarded nested call.
                        if (price >= max) {
                            price = max;
                            et_name.setText(price + "");
                        }
                        // Moves the cursor to the end after a possible replacement of the text.
                        et_name.setSelection(et_name.getText().toString().length());
                        data.setModuleValue(String.valueOf(price));
                        isFlag = false;
                    } catch (Exception e) {
                        isFlag = false;
                    }
                }



            }
        };
        et_name.addTextChangedListener(watcher);
        // Tagging by the EditText's id lets the next convert retrieve this watcher.
        et_name.setTag(R.id.record_provider_et_name, watcher);
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {

    }

    @Override
    public int getItemViewType() {
        // Adapter type key for this provider; items whose adapter type is 3 are bound here.
        return 3;
    }
}
