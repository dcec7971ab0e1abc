/*
 * Binds a blood-glucose row. convert limits the field to four characters, fills the title, unit
 * and stored value, and attaches a TextWatcher. The watcher parses later text as a float, caps it
 * at max and stores the result in the bean via setModuleValue. The unit label stays visible only
 * while the field has text. The watcher is tagged on the EditText so the next convert on a
 * recycled view removes it first. max and isFlag are provider fields shared by every row bound
 * here.
 */
package com.dalriza.record.adapter.provider.healthyInfo;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordFilingBloodGlucoseltemBean;

/**
 * 血糖
 **/
public class RecordFilingBloodGlucoseProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * Cap on the parsed value; anything above 36 becomes 36.
     */
    int max = 36;
    /**
     * Guards against the nested afterTextChanged triggered by the watcher's own setText.
     */
    boolean isFlag;

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_blood_glucose;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (!(data instanceof RecordFilingBloodGlucoseltemBean)) {
            return;
        }
        EditText et_name = (EditText) helper.findView(R.id.record_provider_et_name);
        // Replaces the field's filter array with a single four-character limit, so "12.55" stops
        // at "12.5".
        et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        et_name.setEnabled(false);
        RecordFilingBloodGlucoseltemBean bean = (RecordFilingBloodGlucoseltemBean) data;
        if (!TextUtils.isEmpty(bean.getTitle())) {
            helper.setText(R.id.record_provider_tv_title, bean.getTitle());
        }
        if (!TextUtils.isEmpty(bean.getUnit())) {
            helper.setText(R.id.record_tv_unit, bean.getUnit());
        }

        // The previous row's watcher must be detached before setText. Otherwise it would write
        // this row's value into its own bean.
        Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
        if (oldWatcher instanceof TextWatcher) {
            et_name.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        if (data.getModuleValue() != null) {
            et_name.setText(String.valueOf((data.getModuleValue())));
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
                        // Float parsing accepts decimals such as "5.6". Text like "." throws, the
                        // catch clears isFlag, and the bean keeps its old value.
                        float bloodSugar = Float.valueOf(keyword);
                        // Strict comparison, so 36 itself passes unchanged.
                        if (bloodSugar > max) {
                            bloodSugar = max;
                            // The field shows the cap as an integer, while the bean gets
                            // String.valueOf(float). Input "40.5" leaves "36" in the field and
                            // "36.0" in the bean. Input "7" is stored as "7.0".
                            et_name.setText(String.valueOf((int) bloodSugar));
                        }
                        // Moves the cursor to the end after the text may have been replaced.
                        et_name.setSelection(et_name.getText().toString().length());
                        data.setModuleValue(String.valueOf(bloodSugar));
                        isFlag = false;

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
        // Adapter type key; items of adapter type 1 are bound here.
        return 1;
    }
}
