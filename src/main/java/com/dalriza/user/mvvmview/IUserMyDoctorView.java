/*
 * Callback contract for a screen that shows content once a single loaded result arrives.
 */
package com.dalriza.user.mvvmview;

import com.dalriza.base.activity.IBaseView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IUserMyDoctorView extends IBaseView {
    void onLoadingFinish(BaseCustomViewModel result);
}
