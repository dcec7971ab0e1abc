/*
 * Shows a low-pressure reading as text and as a position set by two spacer views in the inflated
 * layout, whose weights always sum to mMaxWeight. setValue first maps the raw reading onto a
 * display scale, then gives v_weight the remainder and v_weightTwo the mapped value.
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

public class BloodLowPressureProgressView extends LinearLayout {

    private View v_weightTwo;
    private View v_weight;
    /**
     * Scale total; mapped values stay between 10 and 138, so both weights stay positive.
     */
    private float mMaxWeight=150f;
    private TextView base_tv_value;
    public BloodLowPressureProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.base_layout_blood_low_pressure, this, true);
        base_tv_value=findViewById(R.id.base_tv_value);
        v_weight=findViewById(R.id.v_weight);
        v_weightTwo=findViewById(R.id.v_weightTwo);
    }
    /**
     * Call only after onFinishInflate. Inputs of 10 or less draw as 10; 31 to 60 drop by 5, 61 to
     * 139 rise by 15 capped at 138, 140 and up draw as 138; 11 to 30 stay as is.
     */
    public void setValue(int va){
        int value= va;
        if(value>10){
            if(value>30&&value<=60){
                value=value-5;
            }else if((value>60&&value<=90)||value>90&&value<140){
                // Example: 70 becomes 85, giving weights 65 and 85; 130 becomes 145 and is capped
                // to 138.
                value=Math.min(value+15,138);
            }else if(value>=140){
                value=138;
            }
        }else {
            value=10;
        }

        //重新设置高度
        LinearLayout.LayoutParams params = (LayoutParams) v_weight.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = 1;
        // Height 1 with a weight lets the parent LinearLayout share its leftover space by weight,
        // so the two spacers split it in proportion out of 150.
        params.weight = mMaxWeight - value;
        v_weight.setLayoutParams(params);
        // The label shows the raw reading, not the mapped one.
        base_tv_value.setText(String.valueOf(va));
        LinearLayout.LayoutParams params1 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, value);
        v_weightTwo.setLayoutParams(params1);

    }
}
