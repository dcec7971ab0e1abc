/*
 * Logs a user in with a phone number and an SMS code. Tapping send checks the phone, asks the view
 * model for a login SMS and starts a 60-second countdown that locks the button. Tapping the login
 * container checks the phone, the code and the protocol checkbox before passing a parameter map to
 * the view model's login. Results come back through the LoginView callbacks: success stores a
 * login flag and opens the main route, and failures are toasted. initView prepares the model
 * before any request, and onDestroy detaches it and stops the timer.
 */
package com.dalriza.user.activity;

import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.R;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.RxRegTool;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.user.databinding.UserActivityLoginBinding;
import com.dalriza.user.mvvmview.LoginView;
import com.dalriza.user.mvvmviewmodel.LoginViewModel;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity
        extends MvvmBaseActivity<UserActivityLoginBinding, LoginViewModel> implements LoginView {

    /**
     * Counts down 60 s in 1 s ticks and shows whole seconds left on the button, so 45300 ms shows
     * "45s". A tick at 1000 ms or less already restores "获取" and clickability, and onFinish does
     * the same so the button comes back even if no tick lands in the last second.
     */
    private CountDownTimer timer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (millisUntilFinished<=1000){
                viewDataBinding.userLoginSend.setText("获取");
                viewDataBinding.userLoginSend.setClickable(true);
            } else {
                viewDataBinding.userLoginSend.setText(millisUntilFinished/1000+"s");
            }

        }

        @Override
        public void onFinish() {
            viewDataBinding.userLoginSend.setText("获取");
            viewDataBinding.userLoginSend.setClickable(true);
        }
    };


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(R.color.app_navigation_bar_color)
                .navigationBarDarkIcon(true).init();
    }

    @Override
    protected LoginViewModel getViewModel() {
        // Obtained through ViewModelProviders, so the instance is scoped to this activity and kept
        // across configuration changes.
        return ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return com.dalriza.user.R.layout.user_activity_login;
    }

    @Override
    protected void initView() {
        // The model is prepared before any listener below can trigger login or sendSms.
        viewModel.initModel();
        viewDataBinding.userLoginLlLoginContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkValidLogin();
            }
        });
        viewDataBinding.userLoginSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkValidPhone();
            }
        });
        viewDataBinding.userIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initWidget();
        initProtocol();
    }

    private void initWidget() {
        // A stored phone number pre-fills the field and pre-ticks the protocol checkbox; with none
        // stored, both keep their layout defaults.
        String userPhone = UserInfoUtil.getInstance().getUserPhone();
        if (!TextUtils.isEmpty(userPhone)) {
            viewDataBinding.userLoginPhone.editText.setText(userPhone);
            viewDataBinding.cbProtocol.setChecked(true);
        }
    }

    /**
     * 隐私政策
     */
    private void initProtocol() {
        // The phrases are found by searching the TextView's current text, and each span covers
        // [start, start + 4), the four characters of the phrase; if a phrase starts at index 6,
        // its span covers indexes 6 to 9.
        String text = viewDataBinding.tvLoginProtocol.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(text);
        NoUnderLineClass exampleClickableSpan = new NoUnderLineClass() {

            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/web/Web").
                        withString("title","").
                        withString("url", "https://privacy.example/user.html").navigation();
            }
        };

        NoUnderLineClass privacyClickableSpan = new NoUnderLineClass() {

            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/web/Web").
                        withString("title","").
                        withString("url", "https://privacy.example/privacy.html").navigation();
            }
        };


        int protocolBeginIndex = text.indexOf("用户协议");
        int privacyBeginIndex = text.indexOf("隐私政策");
        ssb.setSpan(exampleClickableSpan, protocolBeginIndex, protocolBeginIndex + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(privacyClickableSpan, privacyBeginIndex, privacyBeginIndex + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Two separate colour spans are needed because attaching the same span object to a
        // Spannable a second time moves it rather than copying it.
        int colorPrimary = getColor(com.dalriza.user.R.color.color_FFCEA2);
        ForegroundColorSpan span = new ForegroundColorSpan(colorPrimary);
        ForegroundColorSpan span1 = new ForegroundColorSpan(colorPrimary);

        ssb.setSpan(span, protocolBeginIndex, protocolBeginIndex + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(span1, privacyBeginIndex, privacyBeginIndex + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //该方法必须调用，否则点击事件不生效
        viewDataBinding.tvLoginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        viewDataBinding.tvLoginProtocol.setText(ssb);
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty phone, a format
     * rejected by RxRegTool.isChainMobile, empty code, a code shorter than 6 characters (longer
     * codes pass), unticked protocol.
     */
    private void checkValidLogin() {
        String phone = viewDataBinding.userLoginPhone.editText.getText().toString().trim();
        String smsCode = viewDataBinding.userLoginSmsCode.editText.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请填写手机号码");
            return;
        }
        if (!RxRegTool.isChainMobile(phone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showToast("请填写验证码");
            return;
        }
        if (smsCode.length() < 6) {
            ToastUtil.showToast("请填写6位验证码");
            return;
        }
        if (!viewDataBinding.cbProtocol.isChecked()) {
            ToastUtil.showToast("请勾选协议");
            return;
        }
        // Every value is sent as a string, so isAdmin becomes "false"; deviceType and appType are
        // fixed, and deviceId is read from MMKV under the key "deviceId".
        Map<String, String> params = new HashMap<>();
        String deviceId = MmkvHelper.getInstance().getMmkv().decodeString("deviceId");
        params.put("code", smsCode);
        params.put("deviceId", deviceId);
        params.put("phone", phone);
        params.put("deviceType", "ANDROID");
        params.put("appType", "PATIENT");
        params.put("isAdmin", String.valueOf(false));
        params.put("maxAge", "2592000");
        viewModel.login(params);
    }

    /**
     * Applies the same phone checks as login and, if they pass, requests an SMS of type LOGIN.
     */
    private void checkValidPhone() {
        String phone = viewDataBinding.userLoginPhone.editText.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请填写手机号码");
            return;
        }
        if (!RxRegTool.isChainMobile(phone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("smsType", "LOGIN");
        viewModel.sendSms(params);
        // The button is locked and the countdown starts as soon as the request is issued, without
        // waiting for sendSmsSuccess; only the timer unlocks it again.
        viewDataBinding.userLoginSend.setClickable(false);
        timer.start();

    }

    /**
     * Base span whose own onClick does nothing; the anonymous subclasses in initProtocol supply
     * the navigation. updateDrawState keeps the default link styling and removes only the
     * underline, and the colour comes from the separate colour spans.
     */
    class NoUnderLineClass extends ClickableSpan {
        @Override
        public void onClick(View widget) {

        }
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model is detached from this view, and the timer is cancelled and cleared so no
        // further tick writes to the binding after destruction.
        if (viewModel != null) {
            viewModel.detachUi();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void loginSuccess() {
        ToastUtil.showToast("登录成功");
        ARouter.getInstance().build("/main/Main").navigation();
        MmkvHelper.getInstance().getMmkv().encode("isLogin", true);
        finish();
    }

    @Override
    public void sendSmsSuccess() {
        // Only confirms the send; the countdown was already started in checkValidPhone.
        ToastUtil.showToast("发送短信成功");
    }

    @Override
    public void startDialogLoading() {
        super.startDialogLoading();
    }

    @Override
    public void stopDialogLoading() {
        super.stopDialogLoading();
    }

    @Override
    public void showFailure(String msg) {
        // Failure messages from the view model are shown exactly as received.
        ToastUtil.showToast(msg);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }
}
