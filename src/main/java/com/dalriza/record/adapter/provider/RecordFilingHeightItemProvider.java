/*
 * Binds the height row: a disabled EditText showing the model's value, plus a unit label, and a
 * watcher that stores edits back into the model. Each bind removes the watcher saved in the view's
 * tag, writes the text, then attaches and saves a new watcher. The watcher clears the value on
 * empty text and caps numbers at max. After each stored value it refreshes the item two positions
 * below this one. max and isFlag are provider fields, so every height row bound by the same
 * instance shares them.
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
import com.dalriza.record.bean.RecordFilingHeightItemBean;

import org.jetbrains.annotations.NotNull;

public class RecordFilingHeightItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * Upper bound for the stored value. A parsed 300 becomes 260, and the field text is rewritten
     * to match.
     */
    int max = 260;
    /**
     * True only during the parse-and-clamp step of afterTextChanged. The nested call set off by
     * the clamp's setText sees it and returns early.
     */
    boolean isFlag = false;

    @Override
    public int getItemViewType() {
        // Type key 6 selects this provider and must be unique among the adapter's providers.
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_height;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel instanceof RecordFilingHeightItemBean) {
            EditText et_name = baseViewHolder.findView(R.id.record_provider_et_name);
            et_name.setEnabled(false);
            // Removing the recycled view's old watcher before setText keeps that text from being
            // parsed and stored into the previous item's model.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            RecordFilingHeightItemBean itemBean = (RecordFilingHeightItemBean)
                    baseCustomViewModel;
            baseViewHolder.setGone(R.id.record_provider_tv_start, !itemBean.isShowStar());
            if (!TextUtils.isEmpty(itemBean.getTitle())) {
                baseViewHolder.setText(R.id.record_provider_tv_title, itemBean.getTitle());
            }
            // A value of "0" is treated like no value: the field is emptied and the unit label
            // hidden, so a height of 0 never shows.
            if (baseCustomViewModel.getModuleValue() != null &&
                    !TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue())) &&
                    !(String.valueOf(baseCustomViewModel.getModuleValue()).equals("0"))) {
                et_name.setText(String.valueOf(baseCustomViewModel.getModuleValue()));
                baseViewHolder.setVisible(R.id.record_tv_unit, true);
            } else {
                et_name.setText("");
                baseViewHolder.setGone(R.id.record_tv_unit, true);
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
                    String str = s.toString().trim();
                    // Empty or blank text stores an empty string, hides the unit, refreshes the
                    // dependent row and returns before parsing.
                    if (TextUtils.isEmpty(str)) {
                        baseViewHolder.setGone(R.id.record_tv_unit, true);
                        baseCustomViewModel.setModuleValue("");
                        // Refreshes the item two layout positions further down; from position 4 it
                        // refreshes position 6, so that row rebinds.
                        getAdapter().notifyItemChanged(baseViewHolder.getLayoutPosition() + 2);
                        return;
                    } else {
                        baseViewHolder.setVisible(R.id.record_tv_unit, true);
                    }
                    try {
                        // guards against re-entry when the value is clamped via setText below
                        if (isFlag) {
                            return;
                        }
                        isFlag = true;
                        // Text such as "17a", or a number beyond int range, throws here. The catch
                        // then resets isFlag, and the model keeps its previous value.
                        int value = Integer.valueOf(str);
                        // Clamp trace: text "300" gives value 300, which becomes 260.
                        // setText("260") re-enters this method, which sets the unit visible, finds
                        // isFlag true and returns. This call then stores "260".
                        if (value >= max) {
                            value = max;
                            et_name.setText("" + value);
                        }
                        isFlag = false;
                        // Stores the parsed number as a decimal string, so "0175" is saved as
                        // "175".
                        baseCustomViewModel.setModuleValue(String.valueOf(value));
                        getAdapter().notifyItemChanged(baseViewHolder.getLayoutPosition() + 2);
                    } catch (Exception e) {
                        // Clears the guard so the next text change is parsed again.
                        isFlag = false;
                    }
                }
            };
            et_name.addTextChangedListener(watcher);
            et_name.setTag(R.id.record_provider_et_name, watcher);

        }
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder baseViewHolder, int viewType) {

    }
}
