/*
 * Shows a centred dialog inflated from base_dialog_common_setup and sends its two button taps to
 * one listener that can be replaced at any time. The constructor sets the back-key and outside-tap
 * flags and then runs build(). build() fixes the window size and finds the four text views, so
 * every setter and show() can be called right after construction. The dialog closes only through
 * dismiss() or through the back key and outside taps that the constructor allows.
 */
package com.dalriza.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalriza.base.R;

/**
 * 公共的确认框：标题、内容、取消和确认两个按钮。Callers set the texts and the listener after
 * construction; each button only calls the listener, the caller dismisses.
 */
public class CommonSetupWidget {

    private final Context mContext;
    private final Dialog mDialog;

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_confirm;

    private ICallBackListener mListener;

    /**
     * canCancel controls dismissal by the back key, canTouchClose dismissal by a tap outside.
     */
    public CommonSetupWidget(Context context, boolean canCancel, boolean canTouchClose) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.ScaleDialog);
        mDialog.setCancelable(canCancel);
        mDialog.setCanceledOnTouchOutside(canTouchClose);
        build();
    }

    private void build() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_dialog_common_setup, null);
        mDialog.setContentView(view);
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The window takes the full width of the default display, so the dialog runs edge to edge.
        // Its height stays whatever the window attributes already held.
        lp.width = display.getWidth();
        // The width changed in lp applies only once the params are written back with
        // setAttributes.
        dialogWindow.setAttributes(lp);

        tv_title = view.findViewById(R.id.base_dialog_tv_CommonTitle);
        tv_content = view.findViewById(R.id.base_dialog_tv_CommonContent);
        tv_cancel = view.findViewById(R.id.base_dialog_tv_CommonCancel);
        tv_confirm = view.findViewById(R.id.base_dialog_tv_CommonConfirm);
        // Each handler reads mListener when the tap happens, not when the handler is attached. A
        // listener set after show() is therefore still used, and with none set a tap does nothing.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickCancel();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickConfirm();
                }
            }
        });
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    public void setCancelText(String cancelText) {
        tv_cancel.setText(cancelText);
    }

    public void setConfirmText(String confirmText) {
        tv_confirm.setText(confirmText);
    }

    /**
     * Hides the cancel button, leaving confirm alone (a notice); setVisibleCancel shows it again.
     */
    public void setGoneCancel() {
        tv_cancel.setVisibility(View.GONE);
    }

    public void setVisibleCancel() {
        tv_cancel.setVisibility(View.VISIBLE);
    }

    public void setCallBackListener(ICallBackListener listener) {
        this.mListener = listener;
    }

    public void show() {
        // The isShowing check makes a second show() on an open dialog a no-op.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * dismiss goes straight to the Dialog whether or not it is showing.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public interface ICallBackListener {
        void onClickCancel();

        void onClickConfirm();
    }
}
