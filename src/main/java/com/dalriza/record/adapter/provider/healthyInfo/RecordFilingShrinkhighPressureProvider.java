/*
 * Renders a systolic-pressure row with a title, a unit label and a disabled EditText that shows
 * the stored value. convert follows the recycle pattern of removing the old watcher from the view
 * tag, setting the text, then adding a new watcher. The watcher shows the unit only when the text
 * is non-empty. It parses the trimmed text as an integer, caps it at max by rewriting the field,
 * and stores the result. Because the field is disabled, the watcher reacts to text set by code,
 * not to typing. The isFlag field is shared by every row this provider instance binds.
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
import com.dalriza.record.bean.RecordFilingShrinkinghPressureltemBean;

/**
 * 收缩压
 */
public class RecordFilingShrinkhighPressureProvider extends BaseItemProvider<BaseCustomViewModel>  {

    public RecordFilingShrinkhighPressureProvider(){

    }

    @Override
    public int getItemViewType() {
        // Items whose type resolves to 3 are drawn by this provider.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_shrinhing_pressure;
    }

    /**
     * Upper cap on the value: an entry of 350 is replaced by 300.
     */
    int max = 300;
    /**
     * Guards against re-entry, since setText inside afterTextChanged fires the watchers again
     * synchronously before it returns.
     */
    boolean isFlag = false;

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // 非空判断
        if (!(data instanceof RecordFilingShrinkinghPressureltemBean)) return;

        EditText editText = (EditText) helper.findView(R.id.record_provider_et_name);
        // Disabled, so the user cannot type here and the text changes only through setText.
        editText.setEnabled(false);

        RecordFilingShrinkinghPressureltemBean shrinkinghPressureltemBean = (RecordFilingShrinkinghPressureltemBean) data;

        if (!TextUtils.isEmpty(shrinkinghPressureltemBean.getTitle())) {
            helper.setText(R.id.record_provider_tv_title, shrinkinghPressureltemBean.getTitle());
        }

        if (!TextUtils.isEmpty(shrinkinghPressureltemBean.getUnit())) {
            helper.setText(R.id.record_tv_unit, shrinkinghPressureltemBean.getUnit());
        }


        Object oldWatcher = editText.getTag(R.id.record_provider_et_name);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        // The unit label is shown only when there is a stored value.
        if (data.getModuleValue() != null) {
            editText.setText(String.valueOf(data.getModuleValue()));
            helper.setVisible(R.id.record_tv_unit, true);
        } else {
            editText.setText("");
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
                String s1 = s.toString().trim();

                if (TextUtils.isEmpty(s1)) {
                    helper.setGone(R.id.record_tv_unit, true);
                } else {
                    helper.setVisible(R.id.record_tv_unit, true);

                    try {
                        // 防止 setText 再次触发本回调
                        if (isFlag) {
                            return;
                        }
                        isFlag = true;
                        // Integer.valueOf throws on text such as "12a" or "120.5". The catch then
                        // skips the store, so the model keeps its earlier value.
                        int i = Integer.valueOf(s1);

                        // Trace for "350": i is 350, which exceeds 300, so setText("300") runs.
                        // The nested callback returns at once because isFlag is true. The flag is
                        // then cleared and "300" is stored.
                        if (i > max) {
                            i = max;
                            editText.setText(String.valueOf(i));
                        }
                        isFlag = false;
                        // Stores the normalised integer, so a text of "0120" is saved as "120".
                        data.setModuleValue(String.valueOf(i));
                    } catch (Exception e) {
                        // Cleared on failure too; otherwise every later change would return early
                        // and never be stored.
                        isFlag = false;
                    }
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.record_provider_et_name, watcher);
    }


    /**
     * No per-holder setup; all binding happens in convert.
     */
    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }


}
