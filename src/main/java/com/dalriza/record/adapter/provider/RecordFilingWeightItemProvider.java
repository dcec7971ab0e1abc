/*
 * Binds the weight row for view type 7, an EditText whose edits flow back into the item. convert
 * shows the stored value with its unit, then attaches a new TextWatcher for this item. The watcher
 * clamps numbers to max, stores the result and refreshes the next adapter position. The watcher is
 * also kept in the view's tag under the field's id, so the next binding of a recycled holder can
 * detach it first. isFlag lives on the provider, so every row it binds shares it.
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
import com.dalriza.record.bean.RecordFilingWeightItemBean;

/**
 * <p>Describe:体重的item显示者</p >
 */
public class RecordFilingWeightItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    private boolean isFlagWeight = false;
    /**
     * Upper bound on a stored weight. A parsed value at or above it is replaced by it, so "350"
     * becomes 300.
     */
    int max = 300;
    /**
     * True only while afterTextChanged is parsing and clamping. It makes the nested call caused by
     * the clamping setText return at once.
     */
    boolean isFlag = false;

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_weight;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel viewModel) {
        if (viewModel instanceof RecordFilingWeightItemBean) {
            EditText et_name = (EditText) viewHolder.findView(R.id.record_provider_et_name);
            et_name.setEnabled(false);
            // Detaching the previous binding's watcher must happen before setText below. Otherwise
            // that watcher would react to this item's text and write it into the earlier item's
            // model.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            RecordFilingWeightItemBean bean = (RecordFilingWeightItemBean) viewModel;
            viewHolder.setGone(R.id.record_provider_tv_start, !bean.isShowStar());
            if (!TextUtils.isEmpty(bean.getTitle())) {
                viewHolder.setText(R.id.record_provider_tv_title, bean.getTitle());
            }
            // "0" counts as no value. The field is cleared and the unit hidden.
            if (viewModel.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(viewModel.getModuleValue())) && !String.valueOf(viewModel.getModuleValue()).equals("0")) {
                et_name.setText(String.valueOf(viewModel.getModuleValue()));
                viewHolder.setVisible(R.id.record_tv_unit, true);
            } else {
                et_name.setText("");
                viewHolder.setGone(R.id.record_tv_unit, true);
            }

            // A new watcher for each binding, capturing this holder and this item, so edits go
            // only to the model now shown.
            TextWatcher watcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String trim = s.toString().trim();

                    if (TextUtils.isEmpty(trim)) {
                        viewHolder.setGone(R.id.record_tv_unit,true);
                        // An emptied field stores "" and hides the unit, then refreshes the row at
                        // layout position plus one.
                        viewModel.setModuleValue("");
                        getAdapter().notifyItemChanged(viewHolder.getLayoutPosition() + 1);
                    } else {
                        viewHolder.setVisible(R.id.record_tv_unit, true);
                        int MaxGoalValue = 0;
                        try {
                            // guards against re-entry when the text is clamped below
                            if (isFlag) {
                                return;
                            }
                            isFlag = true;
                            // Trace for "400": isFlag becomes true and 400 is clamped to 300.
                            // setText("300") re-enters and returns at the isFlag check. isFlag
                            // resets, and "300" is stored and the next row refreshed. Text that is
                            // not an integer, such as "7.5", throws here. The catch resets isFlag
                            // and the stored value stays as it was.
                            MaxGoalValue = Integer.valueOf(trim);
                            if (MaxGoalValue >= max) {
                                MaxGoalValue = max;
                                et_name.setText(MaxGoalValue + "");
                            }
                            isFlag = false;
                            viewModel.setModuleValue(String.valueOf(MaxGoalValue));
                            getAdapter().notifyItemChanged(viewHolder.getLayoutPosition() + 1);
                        } catch (Exception e) {
                            isFlag = false;
                        }
                    }
                }
            };
            et_name.addTextChangedListener(watcher);
            et_name.setTag(R.id.record_provider_et_name, watcher);
        }
    }

    @Override
    public int getItemViewType() {
        return 7;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
    }
}
