/*
 * Shows a placeholder screen made of a toolbar and a list that holds no items, so the adapter's
 * empty view from base_empty_wait is what the user sees. It runs inside MvvmBaseActivity with no
 * view model and binding variable 0. The back button finishes the activity, and showLoading uses
 * the blocking dialog instead of the LoadSir state views.
 */
package com.dalriza.base.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.R;
import com.dalriza.base.adapter.BaseWaitAdapter;
import com.dalriza.base.databinding.BaseActivityPleaseWaitBinding;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;

/**
 * @description：默认空界面
 */
public class  BasePleaseWaitActivity extends MvvmBaseActivity<BaseActivityPleaseWaitBinding, IMvvmBaseViewModel> {

    private BaseWaitAdapter mAdapter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // This runs after the parent's setup, so a second ImmersionBar pass adds dark navigation
        // icons on top of the parent's status bar settings.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected int getBindingVariable() {
        // Returns 0, the "_all" id in BR, so performDataBinding hands the null view model to
        // setVariable under that id.
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_please_wait;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        // initView is called only after performDataBinding, so viewDataBinding is already set when
        // these two methods read it.
        initToolbar();
        initWidget();
    }

    private void initWidget() {
        mAdapter = new BaseWaitAdapter();
        viewDataBinding.baseRlvWait.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.baseRlvWait.setAdapter(mAdapter);
        // The empty view is set after the adapter is attached, and the adapter keeps showing it
        // because no data is ever added.
        mAdapter.setEmptyView(getEmptyView());
    }

    private void initToolbar() {
        TopToolBarLayout toolbar = viewDataBinding.getRoot().findViewById(R.id.toolbar);
        toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                // Back press closes only this screen.
                finish();
            }

            @Override
            public void clickRightIcon(View rightView) {

            }
        });
    }

    private View getEmptyView() {
        // Passing the RecyclerView as parent with attach false gives the empty view the right
        // layout params but leaves attaching it to the adapter.
        return LayoutInflater.from(this).inflate(R.layout.base_empty_wait, viewDataBinding.baseRlvWait, false);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void showLoading() {
        // No LoadSir service is registered on this screen, so the parent's showLoading would do
        // nothing; the dialog is used instead.
        startDialogLoading();
    }

    @Override
    public void showFailure(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }
}
