/*
 * Centered dialog that reports a network request error. The constructor creates the Dialog and
 * calls build, which sizes it to 80% of the screen width, prepares a scale animation and finds the
 * text views and close icon. syncExceptionData then fills the fields with the user name, the
 * current time, the app version and the message. It relies on the view fields that build sets,
 * which the constructor guarantees. show and dismiss act on the same dialog, and the close icon
 * cancels it.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dalriza.base.R;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.utils.UserInfoUtil;

import java.text.SimpleDateFormat;

/**
 * 网络请求错误信息反馈
 */
public class HttpCatchExceptionDialog {

    private final Context mContext;
    private final Dialog mDialog;
    private View mRootView;

    //关闭还是隐藏掉
    private ImageView ivClose;

    private TextView tvSiteName,tvReportName,tvReportDate,tvAppVersion,tvReportMsg;

    /**
     * 显示动画
     */
    private ScaleAnimation mScaleAnima;

    public HttpCatchExceptionDialog(Context context,boolean isCancel,
                               boolean isOutSideCancel) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.ScaleDialog);
        mDialog.setCancelable(isCancel);
        mDialog.setCanceledOnTouchOutside(isOutSideCancel);
        build();
    }

    public void build() {
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_catch_exception, null, false);
        mDialog.setContentView(mRootView);
        //以下必须写在setContentView方法后面
        WindowManager m = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // For example, a 1080 px wide display gives an 864 px wide dialog. The height is left as
        // the layout defines it.
        params.width = (int) (d.getWidth() * 0.8); //宽度为屏幕80%
        window.setAttributes(params);
        initAnim();
        initView();
    }

    private void initAnim(){
        // Scales from normal size up to 1.2 times in both axes. With this constructor the two
        // pivot arguments are absolute pixel coordinates.
        mScaleAnima = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, 0.5f, 0.5f);
        mScaleAnima.setDuration(300);// 设置动画持续时间
        mScaleAnima.setFillAfter(false);// 动画执行完后是否停留在执行完的状态
        mScaleAnima.setRepeatCount(0);// 重复次数
    }

    private void initView(){
        ivClose = mRootView.findViewById(R.id.iv_close);

        tvSiteName = mRootView.findViewById(R.id.tv_siteName);
        tvReportName = mRootView.findViewById(R.id.tv_reportName);
        tvReportDate = mRootView.findViewById(R.id.tv_reportDate);
        tvAppVersion = mRootView.findViewById(R.id.tv_appVersion);
        tvReportMsg = mRootView.findViewById(R.id.tv_reportMsg);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel, unlike dismiss, also fires any cancel listener set on the dialog.
                mDialog.cancel();
            }
        });
    }

    public void syncExceptionData(String errorMessage){
        // A new formatter is built on each call. The pattern uses Chinese year, month and day
        // markers followed by 24-hour time, and format accepts the millisecond long as a Number.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        // The site field and the reporter field both show the same user name.
        tvSiteName.setText( UserInfoUtil.getInstance().getUserName());
        tvReportName.setText( UserInfoUtil.getInstance().getUserName());
        tvReportDate.setText(simpleDateFormat.format(System.currentTimeMillis()));
        // The version name gets a fixed label prefix.
        tvAppVersion.setText("用户端v."+ AppUtils.getVersionName(mContext));
        tvReportMsg.setText(errorMessage);
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public  Boolean isShow(){
        // mDialog is final and assigned in the constructor, so this needs no null check. The
        // result is a boxed Boolean.
        return mDialog.isShowing();
    }

    public void show() {
        // Skipped while the dialog is already showing, so repeated calls do not show it twice.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

}
