/*
 * Page-view contract for the main screen, adding a callback that receives fetched doctor info.
 */
package com.dalriza.main.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface IMainView extends IBasePagingView {
   void fetchDoctorInfoSuccess(BaseCustomViewModel baseCustomViewModel);
}
