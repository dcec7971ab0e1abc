/*
 * Wraps an Android Dialog that holds a title, a content text and cancel and confirm buttons, and
 * reports button taps to a listener the caller supplies. The constructor creates the dialog with
 * the ScaleDialog style and its cancel rules, then build() inflates the data-bound layout, sizes
 * the window and looks up the four text views. The text setters and show() depend on that
 * sequence, which the constructor always runs. Taps reach ClickEventListener through the binding
 * and go on to ICallBackListener; neither path dismisses the dialog, so the caller decides when to
 * call dismiss().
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
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.dalriza.base.R;
import com.dalriza.base.databinding.BaseDialogCommonSetupBinding;

public class CommonSetupDialogUtil {

    private final Context mContext;
    private final Dialog mDialog;
    private ScaleAnimation mScaleAnima;

    /**
     * May stay null, in which case button taps are ignored.
     */
    private ICallBackListener mListener;

    public void setmListener(ICallBackListener mListener) {
        this.mListener = mListener;
    }

    private TextView tv_title;

    private TextView tv_content;


    private TextView tv_cancel;

    private TextView tv_confirm;


    /**
     * Kept so the root view and the click handler both come from the same inflation.
     */
    private BaseDialogCommonSetupBinding updateDataBinding;

    private String title;
    private String content;
    private String cancelText;
    private String confirmText;


    /**
     * Writes straight through to tv_title, so it only works after build() has looked the views up,
     * which the constructor ensures.
     */
    public void setTitle(String title) {
        this.title = title;
        tv_title.setText(title);
    }

    public void setContent(String content) {
        this.content = content;
        tv_content.setText(content);
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
        tv_cancel.setText(cancelText);
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        tv_confirm.setText(confirmText);
    }

    /**
     * canCancel governs the back key and canTouchClose governs taps outside the window; build()
     * runs last so the dialog already exists when its content is set.
     */
    public CommonSetupDialogUtil(Context context, boolean canCancel, boolean canTouchClose) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.ScaleDialog);
        mDialog.setCancelable(canCancel);
        mDialog.setCanceledOnTouchOutside(canTouchClose);
        build();
    }


    public void build() {
        // Inflated without a parent and not attached, then installed as the dialog's content view
        // two lines below.
        updateDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.base_dialog_common_setup, null, false);
        updateDataBinding.setClickEvent(new ClickEventListener());
        mDialog.setContentView(updateDataBinding.getRoot());
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Window dialogWindow = mDialog.getWindow();
        // The window is centred and given the full display width; the attributes only take effect
        // once written back with setAttributes.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = display.getWidth();
        dialogWindow.setAttributes(lp);
        initAnim();
        // Views are looked up from the same root passed to setContentView, so the setters change
        // the layout actually on screen.
        initChildView(updateDataBinding.getRoot());

    }


    private void initChildView(View view) {
        tv_title=view.findViewById(R.id.base_dialog_tv_CommonTitle);
        tv_content=view.findViewById(R.id.base_dialog_tv_CommonContent);
        tv_cancel=view.findViewById(R.id.base_dialog_tv_CommonCancel);
        tv_confirm=view.findViewById(R.id.base_dialog_tv_CommonConfirm);

    }


    /**
     * Scales from 1.0 to 1.2 on both axes over 300 ms, runs once, and returns to normal size at
     * the end because fillAfter is false.
     */
    private void initAnim() {
        mScaleAnima = new ScaleAnimation(1.0F, 1.2F, 1.0F, 1.2F, 0.5F, 0.5F);
        mScaleAnima.setDuration(300L);
        mScaleAnima.setFillAfter(false);
        mScaleAnima.setRepeatCount(0);
    }


    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Skips the call while the dialog is already showing, so repeated calls do not show it twice.
     */
    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Set as the binding's clickEvent variable in build(); each method forwards to mListener only
     * when one is registered.
     */
    public class ClickEventListener {
        public void onClickSure(View view) {
            if (mListener != null) {
                mListener.clickConfirm();
            }
        }

        public void onClickCancel(View view) {
            if (mListener != null) {
                mListener.clickCancel();
            }
        }
    }


    /**
     * Implemented by callers to react to the confirm and cancel buttons.
     */
    public interface ICallBackListener {
        void clickConfirm();

        void clickCancel();

    }
}
