/*
 * Shows a systolic reading as text and as a position set by two spacer views on a 200-weight
 * scale. setValue maps the reading, gives v_weight 200 minus the mapped value and v_weightTwo the
 * mapped value, and labels with the raw reading. It must be called after onFinishInflate has
 * looked up the children.
 */
package com.dalriza.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalriza.base.R;

public class BloodShrinkPressureProgressView extends LinearLayout {

    private View v_weightTwo;
    private View v_weight;
    private float mMaxWeight=200f;
    private TextView base_tv_value;

    public BloodShrinkPressureProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.base_layout_blood_pressure, this, true);
        base_tv_value=findViewById(R.id.base_tv_value);
        v_weight=findViewById(R.id.v_weight);
        v_weightTwo=findViewById(R.id.v_weightTwo);
    }
    public void setValue(int va){
         int value= va;
         if(value>10){
             if(value>30&&value<=90){
                 // Subtracts the double 15.6, then truncates: 50 gives 34.4, stored as 34.
                 value= (int) (va-15.6);
             }else if(va>90&&va<=140){
                 value=va;
             }else if(value>140&&value<180){
                 // Example: 160 becomes 150, giving weights 50 and 150. Inputs of 180 and above
                 // jump to a fixed 183, inputs of 10 or less to 10, and 11 to 30 stay as they are.
                 value=value-10;
             }else if(value>=180){
                 value=183;
             }
         }else {
             value=10;
         }
         //重新设置高度
        LayoutParams params = (LayoutParams) v_weight.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = 1;
        params.weight = mMaxWeight - value;
        v_weight.setLayoutParams(params);
         base_tv_value.setText(String.valueOf(va));
        LayoutParams params1 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, value);
        v_weightTwo.setLayoutParams(params1);

    }
}
