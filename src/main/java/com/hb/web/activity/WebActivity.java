/*
 * Shows a web page inside the app. initView wires the toolbar's back button to finish, sets the
 * title and loads the URL from the intent into the WebView. No view model is used, so getViewModel
 * returns null and getBindingVariable returns 0.
 */
package com.hb.web.activity;

import android.view.View;
import android.webkit.WebViewClient;

import com.gyf.immersionbar.ImmersionBar;
import com.hb.web.R;
import com.hb.web.databinding.WebActivityWebBinding;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.viewmodel.MvmBaseViewModel;

/**
 * 网页: the page at "/web/Web". The String extra "title" goes to the toolbar, and the WebView
 * loads the extra "url".
 */
public class WebActivity extends MvvmBaseActivity<WebActivityWebBinding, MvmBaseViewModel> {

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_activity_web;
    }

    @Override
    protected void initView() {
        // Only the back action does anything; a click on the right icon is ignored.
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
        viewDataBinding.toolbar.setTitle(getIntent().getStringExtra("title"));

        // Pages open inside this WebView rather than in a browser.
        viewDataBinding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView.
        viewDataBinding.webView.setWebViewClient(new WebViewClient());
        viewDataBinding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected MvmBaseViewModel getViewModel() {
        // Without a view model, the base class has nothing to bind to the layout.
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
