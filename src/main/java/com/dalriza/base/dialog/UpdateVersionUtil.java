/*
 * Shows an app update prompt in a centered, display-wide Dialog that is built in the constructor.
 * setContent has to run before any button is pressed, since both click handlers read the stored
 * version bean, which is null until then. When the bean's code is "FORCE_UPDATE" neither button
 * closes the dialog, but both still notify the listener. startUpdate hands the bean's url and log
 * to DownloadApk, together with a name made from the package name and version code.
 */
package com.dalriza.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;

import androidx.databinding.DataBindingUtil;

import com.dalriza.base.R;
import com.dalriza.base.bean.BaseAppVersionBean;
import com.dalriza.base.databinding.BaseDialogUpdateBinding;
import com.dalriza.base.update.DownloadApk;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.utils.DynamicTimeFormat;

/**
 *   UpdateVersionUtil
 *   系统更新提示对话框
 */

public class UpdateVersionUtil {

    /**
     * Can be set directly or through setListener; both click handlers check it for null before
     * use.
     */
    public CallbackOpreateListener mListener;
    private BaseAppVersionBean mUpdateBean;
    private final Dialog mDialog;
    private final Context mContext;
    private ScaleAnimation mScaleAnima;
    private BaseDialogUpdateBinding updateDataBinding;

    public UpdateVersionUtil(Context mContext, boolean cancel, boolean outsideClickcancel) {
        this.mContext = mContext;
        this.mDialog = new Dialog(mContext,R.style.ScaleDialog);
        this.mDialog.setCancelable(cancel);
        this.mDialog.setCanceledOnTouchOutside(outsideClickcancel);
        build();
    }

    public void build() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        updateDataBinding = DataBindingUtil.inflate(inflater, R.layout.base_dialog_update, null, false);
        updateDataBinding.setClickEvent(new ClickEventListener());
        mDialog.setContentView(updateDataBinding.getRoot());
        //调整尺寸
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        params.width = d.getWidth();
        dialogWindow.setAttributes(params);
        initAnim();
    }

    private void initAnim() {
        mScaleAnima = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, 0.5f, 0.5f);
        mScaleAnima.setDuration(300);
        mScaleAnima.setFillAfter(false);
        mScaleAnima.setRepeatCount(0);
    }

    public void setContent(BaseAppVersionBean bean) {
        mUpdateBean = bean;
        // The bean is also stored for the click handlers and startUpdate, so a later call replaces
        // the version they act on.
        updateDataBinding.baseDialogUpdateContent.setText(bean.getUpdateLog());
        updateDataBinding.baseDialogUpdatePublishCode.setText(bean.getVersionString());
        // The publish time is written only when present; an empty or null value leaves the view's
        // current text unchanged.
        if (!TextUtils.isEmpty(bean.getUpdateTime())) {
            updateDataBinding.baseDialogUpdateAttachPublishTime.setText(DynamicTimeFormat.MonthAndDayFormat(bean.getUpdateTime(),"yyyy-MM-dd"));
        }
    }

    /**
     * Only stops touches outside from closing the dialog; the back key still follows the cancel
     * flag given to the constructor.
     */
    public void setCancelAble(){
        mDialog.setCanceledOnTouchOutside(false);
    }

    public class ClickEventListener {

        public void onClickCancel(View v){
            // getCode must be non-null here, because equals is called on it.
            if (!mUpdateBean.getCode().equals("FORCE_UPDATE")) {
                dismiss();
            }
            // The listener is told even when a forced update keeps the dialog open, so the caller
            // decides what follows.
            if (null != mListener)mListener.cancel();
        }

        public void onClickUpdate(View v){
            // Same forced-update rule as cancel: only a non-forced update closes the dialog before
            // update is called.
            if (!mUpdateBean.getCode().equals("FORCE_UPDATE")) {
                dismiss();
            }
            if (null != mListener) {
                mListener.update();
            }
        }
    }

    public void startUpdate() {
        // The third argument joins the package name and version code with no separator, and it
        // needs setContent to have run first.
        DownloadApk.downloadApk(mContext,mUpdateBean.getUrl(),mUpdateBean.getUpdateLog(),
                AppUtils.getPackageName(mContext)+mUpdateBean.getVersionCode());
    }

    public void dismiss() {
        // Closing does not clear the bean or the listener, so the same instance can be shown
        // again.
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


    public CallbackOpreateListener getmListener() {
        return mListener;
    }

    public void setListener(CallbackOpreateListener mListener) {
        this.mListener = mListener;
    }

    public interface CallbackOpreateListener {
        void update();
        void cancel();
    }
}
