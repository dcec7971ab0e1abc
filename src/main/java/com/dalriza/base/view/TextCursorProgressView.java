/*
 * Shows an integer value as text and moves it along a track by splitting the row's spare space
 * between two one-pixel-high spacer views whose weights add up to 165. The child views are
 * inflated and looked up in onFinishInflate, so setValue can be called only after the view has
 * finished inflating.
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
import com.orhanobut.logger.Logger;

public class TextCursorProgressView extends LinearLayout {

    private View v_weight;
    private View v_weightTwo;
    private FrameLayout fl_container;
    private TextView base_tv_value;
    /**
     * Total weight shared by the two spacers: v_weightTwo gets the mapped weight and v_weight gets
     * the remainder.
     */
    private int mMaxWeight = 165;

    public TextCursorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.base_layout_text_cursor, this, true);
        base_tv_value = findViewById(R.id.base_tv_value);
        v_weight = findViewById(R.id.v_weight);
        v_weightTwo = findViewById(R.id.v_weightTwo);
    }


    public void setValue(int value) {
        // map the value onto the cursor's layout weight, clamped to [8, 148]
        int weight = value;
        if (weight <= 10) {
            weight = 10;
        }

        if (weight <= 60) {
            weight -= 2;
        } else if (weight > 60) {
            // The compound assignment truncates back to int, so 61 becomes 68 and 100 becomes 107,
            // which leaves 165 - 107 = 58 for v_weight.
            weight += 7.5;
        }

        if (weight > 148) weight = 148;

        Logger.i("weight:" + weight);
        LinearLayout.LayoutParams paramsOne = (LinearLayout.LayoutParams) v_weight.getLayoutParams();
        paramsOne.width = ViewGroup.LayoutParams.MATCH_PARENT;
        paramsOne.height = 1;
        paramsOne.weight = mMaxWeight - weight;

        v_weight.setLayoutParams(paramsOne);


        base_tv_value.setText(String.valueOf(value));


        LinearLayout.LayoutParams paramsTwo = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1, weight
        );
        v_weightTwo.setLayoutParams(paramsTwo);
    }
}
