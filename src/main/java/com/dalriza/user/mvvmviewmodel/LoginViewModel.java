/*
 * Runs the login screen's two requests, a login and the sending of an SMS code. Each public call
 * opens a text loading dialog and passes the request map to a LoginModel, which reports back
 * through onLoadFinish or onLoadFail because initModel registers this object as its listener. A
 * login result is stored as JSON, its user id is saved, and a push alias is bound before the view
 * is told that login succeeded. An SMS result only closes the dialog and notifies the view, and
 * every failure closes the dialog and shows the error text.
 */
package com.dalriza.user.mvvmviewmodel;

import android.text.TextUtils;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.LogUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.bean.UserLoginResultBean;
import com.dalriza.user.bean.UserLoginSmsResultBean;
import com.dalriza.user.mvvmmodel.LoginModel;
import com.dalriza.user.mvvmview.LoginView;

import java.util.Map;

/**
 * 登陆逻辑实现类
 */
public class LoginViewModel extends MvmBaseViewModel<LoginView, LoginModel>
        implements IModelListener<BaseCustomViewModel>
{
    @Override
    public void initModel()
    {
        model = new LoginModel();
        // Registration is what routes the model's replies into onLoadFinish and onLoadFail below.
        model.register(this);
    }

    public void login(Map<String,String> userLoginRequestBean)
    {
        // The dialog opens before the request starts, and one of the two listener callbacks closes
        // it.
        startLoading("登录中");
        model.login(userLoginRequestBean);
    }

    public void sendSms(Map<String,String> userLoginSmsBean)
    {
        startLoading("发送短信中");
        model.sendSms(userLoginSmsBean);
    }

    /**
     * 开启加载框，自定义文本
     *
     * @param text
     */
    private void startLoading(String text)
    {
        // Without an attached view or with empty text, no dialog is shown, but the callers still
        // send their request.
        if (getPageView() == null || TextUtils.isEmpty(text))
            return;
        getPageView().startDialogTextLoading(text);
    }

    @Override
    public void onLoadFinish(Object tag, BaseModel from, BaseCustomViewModel result)
    {
        // A reply that arrives after the view is gone is dropped completely, so nothing is written
        // to MMKV in that case.
        if(getPageView()==null){
            return;
        }
        getPageView().stopDialogLoading();
        if ((result instanceof UserLoginResultBean))
        {
            // The whole login result is stored under "doctorInfo" before the user id is checked,
            // so it is saved even when the id is empty.
            MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(result));
            UserLoginResultBean bean = (UserLoginResultBean)result;
            // An empty user id leaves any earlier "userId" entry in place.
            if(!TextUtils.isEmpty(bean.getUserId()))
            {
                MmkvHelper.getInstance().getMmkv().encode("userId",bean.getUserId());
            }
            //绑定推送推送别名
            bindPushId(bean.getUserId());
            // The view's loginSuccess does not depend on the alias callback, whose outcome is only
            // logged.
            getPageView().loginSuccess();
        } else if ((result instanceof UserLoginSmsResultBean))
        {
            // Result types other than the two handled here only get the dialog closed above.
            getPageView().stopDialogLoading();
            getPageView().sendSmsSuccess();
        }
    }

    @Override
    public void onLoadFail(Object tag, BaseModel from, String error)
    {
        if(getPageView()==null){
            return;
        }
        getPageView().stopDialogLoading();
        // The error string reaches the view unchanged.
        getPageView().showFailure(error);
    }


    //绑定推送别名
    private void  bindPushId(String userId){
        //DLQ-PATIENT-用户id为该用户特定的别名
        MmkvHelper.getInstance().getMmkv().encode("pushAlias","DLQ-PATIENT-"+userId);
        // The alias is the fixed prefix plus the user id, so user id "42" becomes
        // "DLQ-PATIENT-42". It is saved under "pushAlias" before the binding is attempted, so it
        // stays stored even when binding fails.
        PushServiceFactory.getCloudPushService().addAlias("DLQ-PATIENT-"+userId, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtil.i("绑定别名成功:"+"DLQ-PATIENT-"+userId);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                // Only the error code is logged; errorMsg is not used.
                LogUtil.i("绑定别名失败:"+errorCode);
            }
        });
    }
}
