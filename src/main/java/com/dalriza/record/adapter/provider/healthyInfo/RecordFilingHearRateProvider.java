/*
 * Binds a heart-rate row. convert fills the title, unit and any stored value, then attaches a
 * TextWatcher that parses later text as an integer, caps it at max and stores it in the bean via
 * setModuleValue. The unit label is shown while the field has text and removed when it is empty.
 * The watcher is tagged on the EditText so the next convert on a recycled view detaches it. max
 * and isFlag are provider fields shared by all rows bound here.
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
import com.dalriza.record.bean.RecordFilingHeartRateltemBean;

/**
 * 心率
 **/
public class RecordFilingHearRateProvider extends BaseItemProvider<BaseCustomViewModel> {

     /**
      * Cap on the stored rate. Entering 230 leaves "200" in the field and the bean.
      */
     int max = 200;
    /**
     * Guards the nested afterTextChanged that the watcher's own setText triggers.
     */
    boolean isFlag;

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_heart_rate;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (!(data instanceof RecordFilingHeartRateltemBean)) {
            return;
        }
        EditText et_name = (EditText) helper.findView(R.id.record_provider_et_name);
        et_name.setEnabled(false);
        RecordFilingHeartRateltemBean bean = (RecordFilingHeartRateltemBean) data;
        if (!TextUtils.isEmpty(bean.getTitle())) {
            helper.setText(R.id.record_provider_tv_title, bean.getTitle());
        }
        if (!TextUtils.isEmpty(bean.getUnit())) {
            helper.setText(R.id.record_tv_unit, bean.getUnit());
        }
        // The old watcher must go before setText, or it would write this row's value into the
        // previous bean.
        Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
        if (oldWatcher instanceof TextWatcher) {
            et_name.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Only a non-null value writes text. With null, the field's text and unit visibility stay
        // as the view last had them.
        if (data.getModuleValue() != null) {
            et_name.setText(String.valueOf(data.getModuleValue()));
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
                        // Non-integer text throws. The catch clears isFlag and leaves the bean
                        // unchanged.
                        int price = Integer.valueOf(keyword);
                        // Strict comparison, so exactly 200 passes through without rewriting the
                        // text.
                        if (price > max) {
                            price = max;
                            et_name.setText(price + "");
                        }
                        // The flag is cleared after the nested call from setText has already
                        // returned. The cursor move and the store then run unguarded.
                        isFlag = false;
                        et_name.setSelection(et_name.getText().toString().length());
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
        // Adapter type key; items whose adapter type is 2 are bound by this provider.
        return 2;
    }
}
