/*
 * Binds the moderate-movement minutes row in a multi-type record list. convert copies the bean's
 * title, unit and stored value into the row, then attaches a TextWatcher. On each later text
 * change the watcher parses the text as an integer, caps it at max and writes the result back to
 * the bean through setModuleValue. The watcher is kept as a tag on the EditText, so the next
 * convert on a recycled view can remove it first. max and isFlag are provider fields, so every row
 * this provider binds shares them.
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
import com.dalriza.record.bean.RecordFilingMintureMovementItemBean;

/**
 * 记录,建档-中等运动(分钟)
 **/
public class RecordFilingMintureMovementProvider extends BaseItemProvider<BaseCustomViewModel> {

    private boolean isFlagWeight = false;

    /**
     * Upper bound for the stored value. An entry of 650 is rewritten in the field and stored as
     * 500.
     */
    int max = 500;
    /**
     * Re-entry guard. The setText inside afterTextChanged calls the watcher again synchronously,
     * and this flag makes that inner call return at once.
     */
    boolean isFlag;

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_habit_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (!(data instanceof RecordFilingMintureMovementItemBean)) {
            return;
        }
        EditText et_name = (EditText) helper.findView(R.id.record_provider_et_name);
        // The field is disabled, so its text changes through setText rather than typing.
        et_name.setEnabled(false);
        RecordFilingMintureMovementItemBean bean = (RecordFilingMintureMovementItemBean) data;
        if (!TextUtils.isEmpty(bean.getTitle())) {
            helper.setText(R.id.record_provider_tv_title, bean.getTitle());
        }
        if (!TextUtils.isEmpty(bean.getUnit())) {
            helper.setText(R.id.record_tv_unit, bean.getUnit());
        }
        // A recycled view still carries the previous row's watcher. Removing it before the setText
        // below keeps this row's text from being written into the old bean.
        Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
        if (oldWatcher instanceof TextWatcher) {
            et_name.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // A null value clears the field and removes the unit label from the layout. A non-null
        // value is shown with its unit.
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
                        // Text that is not an integer, or is outside int range, throws here. The
                        // catch clears isFlag and the bean keeps its previous value.
                        int price = Integer.valueOf(keyword);
                        // Uses >=, so exactly 500 also rewrites the text (to the same "500") and
                        // passes once more through the guarded inner call.
                        if (price >= max) {
                            price = max;
                            et_name.setText(price + "");
                        }
                        // Puts the cursor at the end, since the text may just have been replaced.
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
        // Stored under the EditText's own id so the next convert can find and detach it.
        et_name.setTag(R.id.record_provider_et_name, watcher);
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {

    }

    @Override
    public int getItemViewType() {
        // Key under which the multi-type adapter looks up this provider; items of adapter type 4
        // are bound here.
        return 4;
    }
}
