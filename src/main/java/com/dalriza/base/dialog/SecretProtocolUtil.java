/*
 * Builds a centered full-width dialog that shows the agreement text from its layout. The two
 * quoted titles in that text become bold, themed, tappable links. build reads the views, sizes the
 * window, then prepares the animation, button handlers and spans in that order, so the spans see
 * the layout's text. Each link opens a web route through ARouter with a fixed address. The agree
 * and cancel buttons only report true or false to the listener and leave closing to the caller.
 */
package com.dalriza.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.R;

public class SecretProtocolUtil {
    private final Context mContext;
    private final Dialog mDialog;

    /**
     * Must be set before either button is tapped, because both handlers call it directly.
     */
    public CallbackNextListener listener;

    private TextView base_dialog_secret_tv_cancel, base_dialog_secret_tv_agree;
    private View contentView;
    //拉伸动画
    private ScaleAnimation mScaleAnima;

    private TextView tv_content;

    public SecretProtocolUtil(Context context, boolean isCancelable, boolean isCanceledOnTouchOutside) {
        this.mContext = context;
        mDialog = new Dialog(context, R.style.ScaleDialog);
        mDialog.setCancelable(isCancelable);
        mDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        build();
    }

    public void build() {
        // Inflated with a null parent. Its own root layout params are not applied until
        // setContentView.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.base_dialog_secret_protocol, null, false);
        tv_content = contentView.findViewById(R.id.base_dialog_secret_content);
        base_dialog_secret_tv_agree = contentView.findViewById(R.id.base_dialog_secret_tv_agree);
        base_dialog_secret_tv_cancel = contentView.findViewById(R.id.base_dialog_secret_tv_cancel);

        mDialog.setContentView(contentView);

        WindowManager windows = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windows.getDefaultDisplay();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Uses the full display width, with the window centered on both axes.
        params.width = display.getWidth();
        window.setAttributes(params);

        initAnim();
        initView();
        // Must follow the lookup of tv_content, since it rewrites that view's text.
        initProtocol();
    }

    private void initView() {

        // Neither handler dismisses the dialog. The listener decides, for example by calling
        // dismiss().
        base_dialog_secret_tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.clickNext(true);
            }
        });
        base_dialog_secret_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.clickNext(false);
            }
        });
    }

    private void initProtocol() {

        String userStr = "“用户协议”";
        String privacyStr = "“隐私政策”";
        // The source text is whatever the layout put in the view. The spans below depend on it
        // containing both quoted titles.
        String allStrProtocol = tv_content.getText().toString();

        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append(allStrProtocol);

        NoUnderLineClass mUserAgreement = new NoUnderLineClass() {
            @Override
            public void onClick(@NonNull View view) {
                // Opens the "/web/Web" route with an empty title and the user-agreement address as
                // extras.
                ARouter.getInstance().build("/web/Web")
                        .withString("title", "")
                        .withString("url", "https://privacy.vendor.example/user.html")
                        .navigation();
            }
        };
        NoUnderLineClass mPrivaty = new NoUnderLineClass() {
            @Override
            public void onClick(@NonNull View view) {
                ARouter.getInstance().build("/web/Web")
                        .withString("title", "")
                        .withString("url", "https://privacy.vendor.example/privacy.html")
                        .navigation();
            }
        };

        // indexOf finds only the first occurrence. Later repeats of a title stay plain text.
        int userAgreementStart = allStrProtocol.indexOf(userStr);
        int privacyPolicyStart = allStrProtocol.indexOf(privacyStr);

        // The end is the start plus the title's length, quotes included. A 6-character title found
        // at 10 gives the range [10, 16).
        int userAgreementEnd = userAgreementStart + userStr.length();
        spanStr.setSpan(mUserAgreement, userAgreementStart, userAgreementEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int privacyPolicyEnd = privacyPolicyStart + privacyStr.length();
        spanStr.setSpan(mPrivaty, privacyPolicyStart, privacyPolicyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_content.setText(spanStr);

        //协议部分文字颜色修改
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getColor(R.color.app_theme));
        ForegroundColorSpan span2 = new ForegroundColorSpan(mContext.getColor(R.color.app_theme));
        spanStr.setSpan(span, userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(span2, privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //协议部分文字加粗
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        StyleSpan styleSpan2 = new StyleSpan(Typeface.BOLD);
        spanStr.setSpan(styleSpan, userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(styleSpan2, privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置TextView的点击事件
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        //对spanStr进行设置
        tv_content.setText(spanStr);

    }

    /**
     * 初始化动画
     */
    private void initAnim() {
        mScaleAnima = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, 0.5f, 0.5f);
        mScaleAnima.setDuration(300);
        mScaleAnima.setFillAfter(false);
        mScaleAnima.setRepeatCount(0);
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public CallbackNextListener getListener() {
        return listener;
    }

    public void setListener(CallbackNextListener listener) {
        this.listener = listener;
    }

    //创建一个没有下划线的class
    class NoUnderLineClass extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View view) {

        }
    }

    public interface CallbackNextListener {
        /**
         * isAgree is true from the agree button and false from the cancel button.
         */
        void clickNext(boolean isAgree);
    }
}
