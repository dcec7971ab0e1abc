/*
 * Wraps an Android Dialog that shows the setup notice layout centered and stretched to the full
 * display width. The constructor applies the two cancel flags and then calls build, which inflates
 * the data-bound layout, hands it a ClickEventListener and sizes the window, so the dialog is
 * ready before show is called. Only the sure path reaches the optional CallbackOperateListener,
 * after the dialog has closed.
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

import androidx.databinding.DataBindingUtil;

import com.dalriza.base.R;
import com.dalriza.base.databinding.BaseDialogSetupNotifyBinding;

/**
 *   SetupMessageUtil
 *   功能：系统提示消息对话框
 */

public class SetupMessageUtil {

    public CallbackOperateListener listener;
    private final Dialog mDialog;
    private final Context mContext;
    private ScaleAnimation mScaleAnima;
    private BaseDialogSetupNotifyBinding updateDataBinding;

    /**
     * cancel sets whether the back key closes the dialog, and outsideClickcancel sets whether a
     * touch outside it does.
     */
    public SetupMessageUtil(Context mContext, boolean cancel,boolean outsideClickcancel) {
        this.mContext = mContext;
        this.mDialog = new Dialog(mContext,R.style.ScaleDialog);
        this.mDialog.setCancelable(cancel);
        this.mDialog.setCanceledOnTouchOutside(outsideClickcancel);
        build();
    }

    /**
     * Calling this again inflates a new layout, replaces the content view and attaches a new click
     * handler.
     */
    public void build() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        updateDataBinding = DataBindingUtil.inflate(inflater, R.layout.base_dialog_setup_notify, null, false);
        // The layout's click bindings reach onClickSure and onClickCancel through this variable.
        updateDataBinding.setClickEvent(new ClickEventListener());
        mDialog.setContentView(updateDataBinding.getRoot());
        //调整尺寸
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Only the width is changed: it matches the default display width in pixels, and the
        // height stays as the ScaleDialog style gives it.
        params.width = d.getWidth();
        dialogWindow.setAttributes(params);
        initAnim();
    }

    private void initAnim() {
        // Grows from normal size to 1.2 times on both axes over 300 ms, plays once and does not
        // keep the enlarged scale after it ends.
        mScaleAnima = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, 0.5f, 0.5f);
        mScaleAnima.setDuration(300);
        mScaleAnima.setFillAfter(false);
        mScaleAnima.setRepeatCount(0);
    }


    /**
     * Both buttons close the dialog. The sure button also notifies the listener when one is set.
     */
    public class ClickEventListener {
        public void onClickSure(View v){
            // dismiss runs before the callback, so exitOptionalYes sees the dialog already closed.
            dismiss();
            if (listener != null) {
                listener.exitOptionalYes();
            }
        }

        public void onClickCancel(View v){
            dismiss();
        }

    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {
        // The isShowing check turns a second show call into a no-op.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }



    public interface CallbackOperateListener {
        void exitOptionalYes();
    }

    public CallbackOperateListener getListener() {
        return listener;
    }

    public void setListener(CallbackOperateListener listener) {
        this.listener = listener;
    }
}
