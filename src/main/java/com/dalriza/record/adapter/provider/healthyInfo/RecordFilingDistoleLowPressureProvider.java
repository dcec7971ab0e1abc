/*
 * Binds the diastolic (low) pressure row using the shared habit edit layout. convert fills the
 * title, unit and stored value, then attaches a TextWatcher. The watcher parses each later text
 * change as an integer, caps it at max and stores it via setModuleValue. The watcher is tagged on
 * the EditText so the next convert on a recycled view can detach it. max and isFlag are provider
 * fields, shared by every row this provider binds.
 */
package com.dalriza.record.adapter.provider.healthyInfo;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordFilingDistoleLowPressureltemBean;

/**
 * 记录,建档-舒张压(低压)
 **/
public class RecordFilingDistoleLowPressureProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * Cap on the value. Entering 250 leaves "200" in both the field and the bean.
     */
    int max = 200;
    /**
     * Makes the nested afterTextChanged, triggered by setText inside the watcher, return
     * immediately.
     */
    boolean isFlag;

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_habit_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (!(data instanceof RecordFilingDistoleLowPressureltemBean)) {
            return;
        }
        EditText et_name = (EditText) helper.findView(R.id.record_provider_et_name);
        // Disabled, so the text only changes through setText.
        et_name.setEnabled(false);
        RecordFilingDistoleLowPressureltemBean bean = (RecordFilingDistoleLowPressureltemBean) data;
        if (!TextUtils.isEmpty(bean.getTitle())) {
            helper.setText(R.id.record_provider_tv_title, bean.getTitle());
        }
        if (!TextUtils.isEmpty(bean.getUnit())) {
            helper.setText(R.id.record_tv_unit, bean.getUnit());
        }
        // Must run before setText, or the old row's watcher would copy this value into its own
        // bean.
        Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
        if (oldWatcher instanceof TextWatcher) {
            et_name.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Null clears the field and removes the unit label; a stored value is shown with its unit.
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
                        // Non-integer text throws. The catch resets isFlag and the bean is not
                        // updated.
                        int price = Integer.valueOf(keyword);
                        // Strict comparison, so exactly 200 keeps the typed text as is.
                        if (price > max) {
                            price = max;
                            et_name.setText(price + "");
                        }
                        // The flag is cleared after the nested call from setText has already
                        // returned. No setSelection follows, so the cursor is left where setText
                        // placed it.
                        isFlag = false;
                        data.setModuleValue(String.valueOf(price));
                    } catch (Exception e) {
                        isFlag = false;
                    }

                }

            }
        };
        et_name.addTextChangedListener(watcher);
        et_name.setTag(R.id.record_provider_et_name, watcher);
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {

    }

    @Override
    public int getItemViewType() {
        // Adapter type key; items whose adapter type is 4 are routed to this provider.
        return 4;
    }
}
