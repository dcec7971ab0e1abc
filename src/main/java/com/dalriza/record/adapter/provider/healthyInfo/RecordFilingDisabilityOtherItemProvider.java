/*
 * Binds the free-text other-disability row. convert sets the star marker, title, stored text and
 * an "(n/120)" counter, then attaches a TextWatcher. The watcher updates the counter and writes
 * every change into the bean through setModuleValue. It is stored as a tag on the EditText, so the
 * next convert on a recycled view can remove it before the new setText.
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
import com.dalriza.record.bean.RecordFilingDisabilityOtherltemBean;

/**
 * 其他残疾
 **/
public class RecordFilingDisabilityOtherItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_disability_other;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (!(data instanceof RecordFilingDisabilityOtherltemBean)) {
            return;
        }
        EditText et_name = (EditText) helper.findView(R.id.record_provider_et_name);
        RecordFilingDisabilityOtherltemBean bean = (RecordFilingDisabilityOtherltemBean) data;
        // isShowStar decides whether the star is shown or removed from the layout.
        if (bean.isShowStar()) {
            helper.setVisible(R.id.record_provider_tv_start, true);
        } else {
            helper.setGone(R.id.record_provider_tv_start, true);
        }
        if (!TextUtils.isEmpty(bean.getTitle())) {
            helper.setText(R.id.record_provider_tv_title, bean.getTitle());
        }

        // Detaching first stops the setText below from reaching the previous row's watcher and
        // changing that row's bean.
        Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
        if (oldWatcher instanceof TextWatcher) {
            et_name.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        if (data.getModuleValue() != null) {
            et_name.setText(String.valueOf(data.getModuleValue()));
            // The bind-time counter uses the untrimmed stored length, so "deaf " shows "(5/120)".
            helper.setText(R.id.record_provider_tv_count, "(" + String.valueOf(data.getModuleValue()).length() + "/120)");
        } else {
            et_name.setText("");
            helper.setText(R.id.record_provider_tv_count, "(0/120)");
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
                // The live counter uses the trimmed length, so the same "deaf " shows "(4/120)"
                // once typing starts.
                String keyword = s.toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    helper.setText(R.id.record_provider_tv_count, "(" + keyword.length() + "/120)");
                } else {
                    helper.setText(R.id.record_provider_tv_count, "(0/120)");
                }

                // The untrimmed text is stored, and an emptied field stores "" instead of null.
                data.setModuleValue(s.toString());

            }
        };
        et_name.addTextChangedListener(watcher);
        et_name.setTag(R.id.record_provider_et_name, watcher);
    }

    @Override
    public int getItemViewType() {
        // Adapter type key; items of adapter type 13 are bound by this provider.
        return 13;
    }
}
