/*
 * Binds an editable row of the inspection-creation list and keeps what the user types in two
 * places: the row's bean and the shared DeviceCreateCollectBean singleton. The row title picks the
 * input type, the unit label and, for numeric fields, an upper clamp. Each bind first detaches the
 * watcher left on a recycled EditText (kept in its tag), then sets the text, then attaches a fresh
 * watcher, so setting text for one bean never writes into another bean. The isFlag field stops the
 * watcher from acting on its own rewrite of the text.
 */
package com.dalriza.device.adapter.provider;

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
import com.dalriza.device.adapter.DeviceCreateInspectDataAdapter;
import com.dalriza.device.bean.DeviceCreateCollectBean;
import com.dalriza.device.bean.DeviceCreateInspectRecodeBean;
import com.orhanobut.logger.Logger;

public class DeviceCreateInspetEditProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * Shared by every row this provider binds. It is true only while afterTextChanged is rewriting
     * a clamped value, so the nested callback that setText fires returns early.
     */
    private boolean isFlag = false;

    private DeviceCreateInspectDataAdapter.IEditTextListener mListener;

    public DeviceCreateInspetEditProvider(DeviceCreateInspectDataAdapter.IEditTextListener iEditTextListener) {
        this.mListener = iEditTextListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_provider_create_inspet_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item instanceof DeviceCreateInspectRecodeBean){
            DeviceCreateInspectRecodeBean bean = (DeviceCreateInspectRecodeBean) item;
            String title = bean.getItemTile();
            TextView tv_unit = helper.getView(R.id.device_tv_unit);
            EditText et_right = helper.getView(R.id.device_et_inspeRightHint);
            //是否必填
            if (bean.isStar()){
                helper.setVisible(R.id.device_tv_starFlag, true);
            }else {
                helper.setGone(R.id.device_tv_starFlag, true);
            }
            //结构标题
            if (!TextUtils.isEmpty(bean.getItemTile())){
                helper.setText(R.id.device_tv_inspetTime, bean.getItemTile());
            }
            //结构内容
            Object oldWatcher = et_right.getTag();
            if (oldWatcher instanceof TextWatcher) {
                et_right.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            if (!TextUtils.isEmpty(bean.getRightTitleText())) {
                et_right.setText(bean.getRightTitleText());
            }else {
                et_right.setText("");
                if (!TextUtils.isEmpty(bean.getRightHintText())){
                    et_right.setHint(bean.getRightHintText());
                }
            }
            // The unit label is shown only when the field holds non-blank text; the watcher keeps
            // this in step while the user types.
            tv_unit.setVisibility(et_right.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE);
            //设置单位
            String unit = "";
            // Titles other than the four listed keep an empty unit and whatever input type and key
            // listener the recycled view already had.
            if(title.equals("设备名称")){
                et_right.setInputType(InputType.TYPE_CLASS_TEXT);
                et_right.setEms(33);
            }else if(title.equals("血糖")){
                et_right.setInputType(InputType.TYPE_CLASS_NUMBER);
                unit = "mmol/L";
                // The digit listener accepts only 0-9 and a dot, so a decimal reading such as 5.6
                // can be entered.
                et_right.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
            }else if(title.equals("收缩压") || title.equals("舒张压")){
                et_right.setInputType(InputType.TYPE_CLASS_NUMBER);
                unit = "mmHg";
                et_right.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
            }else if(title.equals("心率")){
                et_right.setInputType(InputType.TYPE_CLASS_NUMBER);
                unit = "bpm";
                et_right.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
            }
            tv_unit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_right.setFocusable(true);
                }
            });
            helper.setText(R.id.device_tv_unit, unit);
            //输入限制
            et_right.setFilters(new InputFilter[]{new EditLengthFilter(0, 200, et_right)});
            //输入内容变动
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String editString = s.toString().trim();
                    Logger.i("输入值:" + s.toString());
                    try{
                        //显示单位
                        if (editString.length() > 0){
                            tv_unit.setVisibility(View.VISIBLE);
                        }else {
                            tv_unit.setVisibility(View.GONE);
                        }
                        //防止在setText过程再次也触发了afterTextChanged方法 造成死循环
                        if(isFlag){
                            return;
                        }
                        isFlag = true;
                        //限制输入内容
                        try{
                            // Blank or non-numeric text such as "" or "." throws here; the catch
                            // resets isFlag and the raw text is still stored below. Example:
                            // typing 40 in the glucose row gives 40 >= 36, so the field becomes
                            // "36" and "36" is saved.
                            float values = Float.valueOf(editString);
                            if (title.equals("血糖")) {
                                if (values >= 36) {
                                    editString = String.valueOf(36);
                                    et_right.setText(String.valueOf(36));
                                }
                            } else if (title.equals("收缩压")) {
                                if (values >= 300) {
                                    editString = String.valueOf(300);
                                    et_right.setText(String.valueOf(300));
                                }
                            } else if (title.equals("舒张压")) {
                                // Diastolic and heart rate leave a value of exactly 200 alone,
                                // while glucose and systolic also rewrite a value equal to their
                                // cap of 36 or 300.
                                if (values > 200) {
                                    editString = String.valueOf(200);
                                    et_right.setText(String.valueOf(200));
                                }
                            } else if (title.equals("心率")) {
                                if (values > 200) {
                                    editString = String.valueOf(200);
                                    et_right.setText(String.valueOf(200));
                                }
                            }
                            isFlag = false;
                        }catch (Exception e){
                            isFlag = false;
                        }
                        // Saving the field text on the bean lets the next bind restore it through
                        // the getRightTitleText branch above.
                        bean.setRightTitleText(et_right.getText().toString());
                        //存储当前变动的值
                        if(title.equals("设备名称")){
                            DeviceCreateCollectBean.getInstance().setInspectDeviceName(et_right.getText().toString());
                        }else if(title.equals("血糖")){
                            DeviceCreateCollectBean.getInstance().setInspectGlucose(editString);
                        }else if(title.equals("收缩压")){
                            DeviceCreateCollectBean.getInstance().setInspectSPress(editString);
                        }else if(title.equals("舒张压")){
                            DeviceCreateCollectBean.getInstance().setInspectLPress(editString);
                        }else if(title.equals("心率")){
                            DeviceCreateCollectBean.getInstance().setInspectHeartRate(editString);
                        }
                    }catch (Exception e){

                    }
                }
            };
            et_right.addTextChangedListener(textWatcher);
            // Keeping the watcher in the tag is what lets the next bind of this view remove it.
            et_right.setTag(textWatcher);
        }
    }

    @Override
    public int getItemViewType() {
        return 2;
    }
}
