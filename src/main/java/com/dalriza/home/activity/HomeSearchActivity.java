/*
 * Search screen shell with no view model. A back icon and a cancel text both close the screen, but
 * only the back icon and the system back key hide the keyboard first. Loading shows a dialog, and
 * failures show the message as a toast.
 */
package com.dalriza.home.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.home.R;
import com.dalriza.home.databinding.HomeActivitySearchBinding;

/**
 * 顶部搜索
 */
public class HomeSearchActivity extends MvvmBaseActivity<HomeActivitySearchBinding, MvmBaseViewModel> {

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //-------------沉浸式处理------------
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();

    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_search;
    }

    @Override
    protected void initView() {
        initWidget();
    }

    private void initWidget() {
        viewDataBinding.homeIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden while the focused view still exists, before finish tears
                // the window down.
                hideSoftKeyboard(HomeSearchActivity.this);
                finish();
            }
        });

        viewDataBinding.homeTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the screen without hiding the keyboard.
                finish();
            }
        });
    }

    /**
     * 关闭键盘
     */
    @Override
    public void hideSoftKeyboard(Activity activity) {
        // With no focused view there is no window token to pass, so nothing is hidden.
        View currentFocus = activity.getCurrentFocus();
        // 有获取焦点的view时才隐藏
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void showLoading() {
        startDialogLoading();
    }



    @Override
    public void showFailure(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the keyboard is hidden afterwards, using whatever
        // view still holds focus.
        super.onBackPressed();
        hideSoftKeyboard(this);
    }
    @Override
    protected MvmBaseViewModel getViewModel() {
        // No view model backs this screen.
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
