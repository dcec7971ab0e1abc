/*
 * Binds an editable row of the create-inspection form and keeps its typed value in step with both
 * the row's bean and the DeviceCreateCollectBean singleton. convert sets the star, title, text or
 * hint and unit, then picks the keyboard type and unit from the title. A TextWatcher attached on
 * each bind caps numeric input, toggles the unit and writes the value out. The previous watcher is
 * found through a view tag and removed first, and the isFlag guard is one field shared by every
 * row this provider binds.
 */
package com.dalriza.device.adapter.provider.adapter.provider;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.EditLengthFilter;
import com.dalriza.device.R;
import com.dalriza.device.adapter.provider.adapter.DeviceCreateInspectDataAdapter;
import com.dalriza.device.bean.DeviceCreateCollectBean;
import com.dalriza.device.bean.DeviceCreateInspectRecodeBean;
import com.orhanobut.logger.Logger;

public class DeviceCreateInspetEditProvider
        extends BaseItemProvider<BaseCustomViewModel> {

    private DeviceCreateInspectDataAdapter.IEditTextListener mListener;


    /**
     * Re-entrancy guard. It is set while the watcher may call setText on its own field, so the
     * nested afterTextChanged that setText triggers returns before the capping and saving steps.
     */
    private boolean isFlag = false;

    public DeviceCreateInspetEditProvider(DeviceCreateInspectDataAdapter.IEditTextListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_provider_create_inspet_edit;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item instanceof DeviceCreateInspectRecodeBean) {
            DeviceCreateInspectRecodeBean bean = (DeviceCreateInspectRecodeBean) item;

            String title = bean.getItemTile();


            TextView tv_unit = helper.getView(R.id.device_tv_unit);
            EditText et_right = helper.getView(R.id.device_et_inspeRightHint);
            // Rows are recycled, so the watcher from an earlier bind is read from the tag and
            // removed before setText below. Otherwise, setting this row's text would run the old
            // watcher and write into the previous row's bean.
            Object oldWatcher = et_right.getTag(R.id.device_et_inspeRightHint);
            if (oldWatcher instanceof TextWatcher) {
                et_right.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            if (bean.isStar()) {
                helper.setVisible(R.id.device_tv_starFlag, true);
            } else {
                helper.setGone(R.id.device_tv_starFlag, true);
            }
            if (!TextUtils.isEmpty(bean.getItemTile())) {
                helper.setText(R.id.device_tv_inspetTime, bean.getItemTile());
            }
            if (!TextUtils.isEmpty(bean.getRightTitleText())) {
                et_right.setText(bean.getRightTitleText());
            } else {
                // The text is cleared so the hint can show; the hint is replaced only when this
                // bean has one.
                et_right.setText("");
                if (!TextUtils.isEmpty(bean.getRightHintText())) {
                    et_right.setHint(bean.getRightHintText());
                }
            }
            // The unit shows only when the trimmed text is non-empty, so text made only of spaces
            // hides it.
            tv_unit.setVisibility(et_right.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE);

            String units = "";
            // Titles are matched exactly. Any other title keeps whatever input type and key
            // listener the recycled field already had, and gets an empty unit.
            if (title.equals("设备名称")) {
                et_right.setInputType(InputType.TYPE_CLASS_TEXT);
                et_right.setEms(33);
                units = "";
            } else if (title.equals("空腹血糖")) {
                et_right.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The digit listener accepts digits and a dot, so decimals such as 5.6 can be
                // entered.
                et_right.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                units = "mmol/L";
            } else if (title.equals("收缩压") || title.equals("舒张压")) {
                et_right.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_right.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                units = "mmHg";
            } else if (title.equals("心率")) {
                et_right.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_right.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                units = "bpm";
            }
            tv_unit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the unit only marks the field focusable; it does not request focus.
                    et_right.setFocusable(true);
                }
            });
            helper.setText(R.id.device_tv_unit, units);
            // The filter array is replaced on every bind, so only this length filter stays on the
            // field.
            et_right.setFilters(new InputFilter[]{new EditLengthFilter(0, 200, et_right)});
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The trimmed value is what gets capped and saved for the numeric fields.
                    String value = s.toString().trim();
                    Logger.i("输入值:" + s.toString());

                    try {

                        // The unit is toggled before the guard check, so it also updates during
                        // the nested call that a capping setText triggers.
                        if (value.length() > 0) {
                            tv_unit.setVisibility(View.VISIBLE);
                        } else {
                            tv_unit.setVisibility(View.GONE);
                        }

                        if (isFlag) {
                            return;
                        }
                        isFlag = true;
                        try {

                            // Float.valueOf throws on empty or non-numeric text, such as a device
                            // name. That case lands in the catch below, which resets the guard,
                            // and saving still goes ahead with the text as typed.
                            float input = Float.valueOf(value);
                            if (title.equals("空腹血糖")) {
                                // Caps for glucose (36) and systolic (300) apply at or above the
                                // limit; diastolic and heart rate are capped only above 200. For
                                // example, typing 350 as systolic sets the field to "300", the
                                // nested callback exits at the guard, and value becomes "300".
                                if (input >= 36) {
                                    value = String.valueOf(36);
                                    et_right.setText(String.valueOf(36));
                                }
                            } else if (title.equals("收缩压")) {
                                if (input >= 300) {
                                    value = String.valueOf(300);
                                    et_right.setText(String.valueOf(300));
                                }
                            } else if (title.equals("舒张压")) {
                                if (input > 200) {
                                    value = String.valueOf(200);
                                    et_right.setText(String.valueOf(200));
                                }
                            } else if (title.equals("心率")) {
                                if (input > 200) {
                                    value = String.valueOf(200);
                                    et_right.setText(String.valueOf(200));
                                }
                            }
                            isFlag = false;
                        } catch (Exception e) {
                            isFlag = false;
                        }

                        // The bean keeps the field text after any cap, so a later bind restores
                        // it. The singleton gets the field text for the device name, and the
                        // trimmed or capped value for the other four titles.
                        bean.setRightTitleText(et_right.getText().toString());
                        if (title.equals("设备名称")) {
                            DeviceCreateCollectBean.getInstance().setInspectDeviceName(et_right.getText().toString());
                        } else if (title.equals("空腹血糖")) {
                            DeviceCreateCollectBean.getInstance().setInspectGlucose(value);
                        } else if (title.equals("收缩压")) {
                            DeviceCreateCollectBean.getInstance().setInspectSPress(value);
                        } else if (title.equals("舒张压")) {
                            DeviceCreateCollectBean.getInstance().setInspectLPress(value);
                        } else if (title.equals("心率")) {
                            DeviceCreateCollectBean.getInstance().setInspectHeartRate(value);
                        }
                    } catch (Exception e) {

                    }
                }
            };
            et_right.addTextChangedListener(watcher);
            et_right.setTag(R.id.device_et_inspeRightHint, watcher);
        }
    }
}
