/*
 * Wraps a Dialog showing the SOS layout, centered and stretched to the full display width, and
 * built entirely in the constructor. Confirm notifies the optional ICallBackListener and then
 * closes the dialog, cancel only closes it, and show does nothing while the dialog is already
 * visible.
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

import androidx.databinding.DataBindingUtil;

import com.dalriza.base.R;
import com.dalriza.base.databinding.BaseDialogSosBinding;

public class SosHelperUtil  {


    private final Context mContext;
    private final Dialog mDialog;
    private BaseDialogSosBinding updateDataBinding;


    public ICallBackListener mListener;



    /**
     * cancel sets whether the back key closes the dialog, and outsideClickcancel sets whether a
     * touch outside it does.
     */
    public SosHelperUtil(Context mContext, boolean cancel, boolean outsideClickcancel) {
        this.mContext = mContext;
        this.mDialog = new Dialog(mContext,R.style.ScaleDialog);
        this.mDialog.setCancelable(cancel);
        this.mDialog.setCanceledOnTouchOutside(outsideClickcancel);
        build();
    }


    /**
     * Calling this again inflates a new layout and replaces the content view and click handler.
     */
    public void build() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        updateDataBinding = DataBindingUtil.inflate(inflater, R.layout.base_dialog_sos, null, false);
        updateDataBinding.setClickEvent(new ClickEventListener());
        mDialog.setContentView(updateDataBinding.getRoot());
        //调整尺寸
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Only the width changes, to the default display width in pixels.
        params.width = d.getWidth();
        dialogWindow.setAttributes(params);
    }

    public class ClickEventListener {
        public void onClickSure(View v){
            // The callback runs before dismiss, so clickConfirm runs while the dialog is still
            // showing.
            if (null != mListener)mListener.clickConfirm();
            dismiss();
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

    public interface ICallBackListener {
         void  clickConfirm();
    }

    public ICallBackListener getListener() {
        return mListener;
    }

    public void setListener(ICallBackListener listener) {
        this.mListener = listener;
    }
}
