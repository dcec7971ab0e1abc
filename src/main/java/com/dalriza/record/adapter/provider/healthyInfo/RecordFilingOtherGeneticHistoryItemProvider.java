/*
 * Renders one row of a multi-type list as a free-text field with a title, an optional
 * required-field marker and a character counter out of 120. convert checks that the item is the
 * expected bean, fills the EditText from getModuleValue, and attaches a TextWatcher that writes
 * each edit back through setModuleValue. Rows are recycled, so the watcher from the previous bind
 * is kept as a view tag. It is removed before the text is reset, and a new one is added
 * afterwards, so the reset never writes into the previous item or into the new one.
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
import com.dalriza.record.bean.RecordFilingOtherGreneticHistoryItemBean;

/**
 * 其他遗传病史
 */
public class RecordFilingOtherGeneticHistoryItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    public RecordFilingOtherGeneticHistoryItemProvider() {
    }

    @Override
    public int getItemViewType() {
        // The multi-type adapter routes items whose type resolves to 11 to this provider.
        return 11;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_other_genetic_history;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // 非空判断
        if (!(data instanceof RecordFilingOtherGreneticHistoryItemBean)) return;

        EditText editText = (EditText) helper.findView(R.id.record_provider_et_name);
        // The tag slot, keyed by the EditText's own id, holds the watcher attached on the previous
        // bind of this recycled view.
        Object oldWatcher = editText.getTag(R.id.record_provider_et_name);
        if (oldWatcher instanceof TextWatcher) {
            // Removing it before setText keeps the incoming value from being copied into the item
            // the row showed before.
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        RecordFilingOtherGreneticHistoryItemBean recordFilingOtherGreneticHistoryItemBean = (RecordFilingOtherGreneticHistoryItemBean) data;

        // 是否必填
        if (recordFilingOtherGreneticHistoryItemBean.isShowStar()) {
            helper.setVisible(R.id.record_provider_tv_start, true);
        } else {
            // Gone rather than invisible, so the hidden marker takes no space.
            helper.setGone(R.id.record_provider_tv_start, true);
        }

        // An empty title leaves the title view's current text unchanged.
        if (!TextUtils.isEmpty(recordFilingOtherGreneticHistoryItemBean.getTitle())) {
            helper.setText(R.id.record_provider_tv_title, recordFilingOtherGreneticHistoryItemBean.getTitle());
        }
        // The counter shows the stored length, or "(0/120)" with no value; a stored value of 15
        // characters shows "(15/120)".
        if (data.getModuleValue() != null) {
            editText.setText(String.valueOf(data.getModuleValue()));
            //设置Tv计数计算
            helper.setText(R.id.record_provider_tv_count, "(" + String.valueOf(data.getModuleValue()).length() +
                    "/120)");
        } else {
            editText.setText("");
            helper.setText(R.id.record_provider_tv_count, "(0/120)");
        }
        // The counter uses the trimmed length, but the untrimmed text is stored. Typing "  ab "
        // shows "(2/120)" and saves "  ab ".
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString().trim();
                if (!TextUtils.isEmpty(s1)) {
                    helper.setText(R.id.record_provider_tv_count, "(" + s1.length() + "/120)");
                } else {
                    helper.setText(R.id.record_provider_tv_count, "(0/120)");
                }

                data.setModuleValue(s.toString());

            }
        };
        // Added only after setText, so filling in the stored value does not fire the watcher.
        editText.addTextChangedListener(watcher);
        // Saved so that the next convert on this view can find and detach it.
        editText.setTag(R.id.record_provider_et_name, watcher);
    }

}
