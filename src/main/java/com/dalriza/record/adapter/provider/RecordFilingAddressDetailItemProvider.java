/*
 * Binds the address-detail row of a multi-type RecyclerView list. It shows the model's text in a
 * disabled EditText with a character counter, and copies later text changes back into the model.
 * Each bind first removes the watcher left on a recycled EditText, then writes the text. It then
 * attaches a fresh watcher and stores it in the view's tag, so the next bind can find and remove
 * it.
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
import com.dalriza.record.bean.RecordFilingAddressDetailItemBean;

import org.jetbrains.annotations.NotNull;

public class RecordFilingAddressDetailItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        // Type key 5 is how the adapter picks this provider for an item. It must differ from the
        // key of every other provider registered with the same adapter.
        return 5;
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for each holder of this type; the view ids looked up in convert must
        // exist in it.
        return R.layout.record_provider_filing_address_detail;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel instanceof RecordFilingAddressDetailItemBean) {
            EditText et_name = baseViewHolder.findView(R.id.record_provider_et_name);
            // Disabled, the field cannot be typed into here. A watcher still fires on any text
            // change made in code.
            et_name.setEnabled(false);
            // The previous watcher must go before setText below. Otherwise it would write this
            // row's text into the item the recycled view showed before, and watchers would pile up
            // on the view.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            RecordFilingAddressDetailItemBean itemBean = (RecordFilingAddressDetailItemBean)
                    baseCustomViewModel;
            // setGone hides the view when passed true, so the star marker shows only when the
            // bean's isShowStar is true.
            baseViewHolder.setGone(R.id.record_provider_tv_start, !itemBean.isShowStar());
            // A null or empty value clears the field and resets the counter.
            // This first counter counts the raw, untrimmed text.
            if (baseCustomViewModel.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue()))) {
                et_name.setText(String.valueOf(baseCustomViewModel.getModuleValue()));

                baseViewHolder.setText(R.id.record_provider_tv_count,
                        "(" + String.valueOf(baseCustomViewModel.getModuleValue()).length() + "/120)");
            } else {
                et_name.setText("");
                baseViewHolder.setText(R.id.record_provider_tv_count, "(0/120)");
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
                    // The watcher's counter uses the trimmed text. For "ab " the label reads
                    // (2/120) while the model stores "ab " with its space. The 120 is only text in
                    // the label.
                    String str = s.toString().trim();
                    if (!TextUtils.isEmpty(str)) {
                        baseViewHolder.setText(R.id.record_provider_tv_count, "(" + str.length() + "/120)");
                    } else {
                        baseViewHolder.setText(R.id.record_provider_tv_count, "(0/120)");
                    }
                    // Stores the raw, untrimmed text, so the model always matches what the field
                    // holds.
                    baseCustomViewModel.setModuleValue(s.toString());
                }
            };
            et_name.addTextChangedListener(watcher);
            // Keyed by the EditText's own id, the tag holds this watcher until the next bind of
            // the holder removes it.
            et_name.setTag(R.id.record_provider_et_name, watcher);

        }
    }
}
