/*
 * Shows a small text label over a given container. The builder collects the container and the text
 * into a single instance. showContentView measures the container and adds a styled TextView
 * holding the text. It then moves the label's top-left corner to half the measured width and
 * height. Each call to showContentView adds one more label and removes none.
 */
package com.dalriza.device.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalriza.device.R;

/**
 * <pre>
 *     desc   :体征数值的悬浮窗口
 * </pre>
 */
public class RectFloatManager {
    private ViewGroup mAnchorView;
    private String mValue;

    public static class Builder {
        /**
         * Created once with the builder, so build returns this same object each time, and setters
         * called after build still change it.
         */
        private RectFloatManager mFloatManager = new RectFloatManager();

        public RectFloatManager build() {
            return mFloatManager;
        }

        public Builder setAnchorView(ViewGroup mAnchorView) {
            mFloatManager.setmAnchorView(mAnchorView);
            return this;
        }

        public Builder setVaule(String value) {
            mFloatManager.setmValue(value);
            return this;
        }
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    public void setmAnchorView(ViewGroup mAnchorView) {
        this.mAnchorView = mAnchorView;
    }

    public String getmValue() {
        return mValue;
    }

    public void setmValue(String mValue) {
        this.mValue = mValue;
    }

    public void showContentView(Context context) {
        // With no container set, nothing is measured or added.
        if (mAnchorView == null) {
            return;
        }
        // UNSPECIFIED specs let the container report the size it wants, ignoring any limit from
        // its parent.
        int widthMS = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMS = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mAnchorView.measure(widthMS, heightMS);
        int x = mAnchorView.getMeasuredWidth();
        int y = mAnchorView.getMeasuredHeight();
        TextView textView = new TextView(context);
        textView.setBackground(context.getResources().getDrawable(R.drawable.device_shape_anchor_rect));
        textView.setTextColor(context.getColor(R.color.color_000));
        textView.setTextSize(12);
        textView.setText(mValue);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAnchorView.addView(textView);
        // Integer division: a measured size of 201 x 101 gives x = 100 and y = 50, which places
        // the label's top-left corner there, not its centre.
        textView.setY(y / 2);
        textView.setX(x / 2);
    }
}
