/*
 * Computes and shows the BMI row of a multi-type list from other rows in the same adapter. On each
 * bind, `convert` sets the title and unit, then scans the adapter's whole current data list for
 * the height and weight rows and reads their module values through `parse`. The BMI is shown only
 * when both values are positive; otherwise the value is cleared and the unit hidden. The result is
 * only as fresh as the last rebind of this row, since nothing here observes the other rows.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordFilingBmiItemBean;
import com.dalriza.record.bean.RecordFilingHeightItemBean;
import com.dalriza.record.bean.RecordFilingWeightItemBean;

import java.util.Locale;

/**
 * Shows the BMI, weight (kg) / height (m)², from the height and weight rows of the same list. The
 * height and weight providers rebind this row whenever their value changes.
 */
public class RecordFilingBmiItemProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_bmi;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel instanceof RecordFilingBmiItemBean) {
            RecordFilingBmiItemBean itemBean = (RecordFilingBmiItemBean) baseCustomViewModel;
            if (!TextUtils.isEmpty(itemBean.getTitle())) {
                baseViewHolder.setText(R.id.record_provider_tv_title, itemBean.getTitle());
            }
            baseViewHolder.setText(R.id.record_tv_unit, itemBean.getUnit());
            double height = 0;
            double weight = 0;
            // Every row is checked, so if the list held more than one height or weight row, the
            // last one found would win.
            for (BaseCustomViewModel item : getAdapter().getData()) {
                if (item instanceof RecordFilingHeightItemBean) {
                    height = parse(item.getModuleValue());
                } else if (item instanceof RecordFilingWeightItemBean) {
                    weight = parse(item.getModuleValue());
                }
            }
            // A value of 0 from `parse` counts as missing, so a blank or non-numeric entry hides
            // the result. Example: height "170" and weight "65" give meter 1.7, 65 / 2.89 =
            // 22.49…, shown as "22.5".
            if (height > 0 && weight > 0) {
                double meter = height / 100;
                baseViewHolder.setText(R.id.record_provider_tv_select,
                        String.format(Locale.getDefault(), "%.1f", weight / (meter * meter)));
                baseViewHolder.setVisible(R.id.record_tv_unit, true);
            } else {
                baseViewHolder.setText(R.id.record_provider_tv_select, "");
                // The unit is hidden together with the blank value so that no lone "kg/m²" is
                // shown.
                baseViewHolder.setGone(R.id.record_tv_unit, true);
            }
        }
    }

    /**
     * Turns a module value into a number via its string form, so both numbers and text work. Null,
     * empty or non-numeric input yields 0 instead of throwing.
     */
    private double parse(Object value) {
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
