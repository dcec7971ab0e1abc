/*
 * Callback contract for the personal page: it adds result callbacks for a doctor-info load, a
 * logout, an unregistration and a score-auth load to the paging base view.
 */
package com.dalriza.user.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.user.bean.UserLoginOutBean;
import com.dalriza.user.bean.UserScordAuthBean;
import com.dalriza.user.bean.UserUnregisterBean;

/**
 * 我的页面视图层接口
 */
public interface IUserView extends IBasePagingView
{
    /**
     * Receives the loaded doctor info as the base bean type, so the implementer casts it to the
     * concrete type it expects.
     */
    void fetchDoctorInfoSuccess(BaseCustomViewModel result);

    /**
     * 注销成功回调
     * @param result
     */
    void loginOutSuccess(UserLoginOutBean result);

    /**
     * 注销成功回调
     * @param result
     */
    void unregisterSuccess(UserUnregisterBean result);

    void fetchScoreAuthSuccess(UserScordAuthBean result);

}
