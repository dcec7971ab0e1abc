package com.dalriza.user.mvvmview;

import com.dalriza.base.activity.IBaseView;

/**
 * 医生登录界面
 */
public interface LoginView extends IBaseView
{
    /**
     * 登录成功
     */
    void loginSuccess();

    /**
     * 发送短信验证码成功
     */
    void sendSmsSuccess();
}
