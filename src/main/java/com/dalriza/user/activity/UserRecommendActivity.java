/*
 * Shows the user_activity_recommend layout with a back button. No view model is created, because
 * getViewModel returns null, so the only behaviour wired up is the toolbar's back click, which
 * finishes the activity.
 */
package com.dalriza.user.activity;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.dalriza.user.R;
import com.dalriza.user.databinding.UserActivityRecommendBinding;

public class UserRecommendActivity extends MvvmBaseActivity<UserActivityRecommendBinding, IMvvmBaseViewModel> {

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .init();
    }

    @Override
    public void initView() {
        // The right-icon callback is left empty, so only the back arrow responds.
        viewDataBinding.followupTopToolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View rightIcon) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_recommend;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // Nothing in this class calls the view model, so no instance is supplied.
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
