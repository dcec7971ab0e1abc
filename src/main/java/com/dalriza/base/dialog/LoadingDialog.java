/*
 * A transparent-background dialog with a loading layout and an optional hint line. The constructor
 * inflates the layout, and setHintText changes the label afterwards.
 */
package com.dalriza.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalriza.base.R;

public class LoadingDialog extends Dialog {

    private Context mContext;
    private TextView mTvHint;

    public LoadingDialog(Context context) {
        super(context, R.style.loadingStyle);
        this.mContext = context;
        setCancelable(true);
        // initView runs after this and sets outside-touch cancel back to false. The final state is
        // cancelable by back, not by touching outside.
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        // A clear background leaves only the inflated layout visible, without the theme's window
        // frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_dialog_loading, null);

        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(view);

        mTvHint = view.findViewById(R.id.base_tv_hint);
    }

    public void setHintText(String text) {
        if (mTvHint != null) {
            // Null or empty text shows the fixed default hint instead of leaving the label blank.
            if (!TextUtils.isEmpty(text)) {
                mTvHint.setText(text);
            } else {
                mTvHint.setText("加载中");
            }
        }
    }
}
