package com.dalriza.home.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * The home tab: receives the banners and each page of news, and the unread message count.
 */
public interface IHomeView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel baseCustomViewModel);

    void onUnreadCount(int count);
}
