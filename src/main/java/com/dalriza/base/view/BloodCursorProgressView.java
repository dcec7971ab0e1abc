/*
 * Shows a reading as text and as a cursor position set by two spacer views in the inflated layout,
 * whose layout weights always sum to mMaxWeight. onFinishInflate inflates the layout into this
 * view and looks up the children, so setValue must only be called after it.
 */
package com.dalriza.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalriza.base.R;

public class BloodCursorProgressView extends LinearLayout {

    private View v_weightTwo;
    private View v_weight;
    /**
     * Total weight shared by both spacers; the adjusted value is capped at 8.5, which keeps both
     * weights positive.
     */
    private float mMaxWeight=9.4f;
    private TextView base_tv_value;
    private FrameLayout fl_container;
    public BloodCursorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.base_layout_blood_cursor, this, true);
        base_tv_value=findViewById(R.id.base_tv_value);
        v_weight=findViewById(R.id.v_weight);
        v_weightTwo=findViewById(R.id.v_weightTwo);
    }
    public void setValue(float va){
        float value= va;
        // Example: 3 becomes 2.4, giving weights 7.0 and 2.4. Inputs of 0 or less become 0.6 and
        // 10 becomes 8.5, while inputs above 0 up to 0.6, and above 4 up to 8.5, pass unchanged.
        if(va>0.6&&va<=4){
            value= (float) (va-0.6);
        }
        if(value<=0){
            value=0.6f;
        }
        if(value>=8.5f){
            value=8.5f;
        }
        //重新设置高度
        LinearLayout.LayoutParams params = (LayoutParams) v_weight.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = 1;
        params.weight = mMaxWeight - value;
        v_weight.setLayoutParams(params);
        // The label shows the raw input, not the adjusted value.
        base_tv_value.setText(String.valueOf(va));
        LinearLayout.LayoutParams params1 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, value);
        v_weightTwo.setLayoutParams(params1);

    }
}
