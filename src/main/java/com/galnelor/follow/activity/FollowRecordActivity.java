/*
 * Lists follow-up records page by page in a pull-to-refresh RecyclerView backed by
 * FollowClassifyViewModel. initView sets up the toolbar, the list, the refresh layout and the
 * empty-state view, shows the loading state and starts the model. Results come back through
 * onLoadingFinish, which replaces the list when the model's current page is 1 and appends
 * otherwise, then enables pull-up loading only while the model reports another page. Returning to
 * the screen scrolls to the top and triggers a refresh.
 */
package com.galnelor.follow.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowClassifyAdapter;
import com.galnelor.follow.bean.FollowClassifyBean;
import com.galnelor.follow.databinding.FollowRecordMainBinding;
import com.galnelor.follow.mvvmview.IFollowClassifyView;
import com.galnelor.follow.mvvmviewmodel.FollowClassifyViewModel;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.config.Constant;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.CustomHomeItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:  随访记录（总的）
 */
public class FollowRecordActivity extends MvvmBaseActivity<FollowRecordMainBinding, FollowClassifyViewModel> implements IFollowClassifyView {
    private FollowClassifyAdapter mAdapter;
    /**
     * Passed to the adapter as its initial list; page-1 results are handed to setNewData as the
     * bean's own element list, not copied into this one.
     */
    private List<FollowClassifyBean.ElementBean> mDatas;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected FollowClassifyViewModel getViewModel() {
        return ViewModelProviders.of(this).get(FollowClassifyViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.follow_record_main;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }


    @Override
    protected void initView() {

        initToolBar();
    }

    private void initToolBar() {
        viewDataBinding.followupTopToolbar.setmListener(new TopToolBarLayout.IClickListener() {
            //返回
            @Override
            public void clickBack() {
                finish();
            }

            //点击右侧图标或右侧文字
            @Override
            public void clickRightIcon(View view) {

            }
        });

        initRecyclerView();

        initSmartLayout();

        // Hands the refresh layout, an empty-list image and a message to the base class's status
        // handling; this is configured before showLoading is called and before the model starts.
        setLoadSir(viewDataBinding.followSrfAllPlanChild, R.mipmap.base_empty_person_document, "暂无医师随访");

        showLoading();
        viewModel.initModel();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Scrolling to the top first makes the refresh header visible; autoRefresh then runs the
        // same listener as a manual pull, which calls tryToRefresh on the model.
        viewDataBinding.followRlvAllPlanChild.scrollToPosition(0);
        viewDataBinding.followSrfAllPlanChild.autoRefresh();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mDatas = new ArrayList<>();
        mAdapter = new FollowClassifyAdapter(mDatas);
        viewDataBinding.followRlvAllPlanChild.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.followRlvAllPlanChild.setAdapter(mAdapter);
        viewDataBinding.followRlvAllPlanChild.addItemDecoration(new CustomHomeItemDecoration(this, false));

    }

    /**
     * 初始化刷新框架
     */
    private void initSmartLayout() {
        //下拉刷新和上啦加载的设置
        viewDataBinding.followSrfAllPlanChild.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.followSrfAllPlanChild.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.followSrfAllPlanChild.setHeaderHeight(60.0f);
        viewDataBinding.followSrfAllPlanChild.setFooterHeight(50.0f);

        // Pull-up loading stays off until the first result arrives and onLoadingFinish enables it
        // from hasNextPage.
        viewDataBinding.followSrfAllPlanChild.setEnableLoadMore(false);
        //加载设置监听
        viewDataBinding.followSrfAllPlanChild.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The delayed finish closes the header even if no result ever arrives; on page 1
                // onLoadingFinish also finishes it at once.
                viewDataBinding.followSrfAllPlanChild.finishRefresh(Constant.refreshDelayTime);
                viewModel.tryToRefresh();
            }
        });
        viewDataBinding.followSrfAllPlanChild.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Mirrors the refresh listener: the footer closes after the delay, and
                // onLoadingFinish finishes it sooner when a later page arrives.
                viewDataBinding.followSrfAllPlanChild.finishLoadMore(Constant.refreshDelayTime);
                viewModel.onLoadMore();
            }
        });

    }


    @Override
    public void onLoadingFinish(BaseCustomViewModel temp) {
        if (temp instanceof FollowClassifyBean) {
            // Page 1 means the first load or a refresh, so the list is replaced; any later page is
            // appended. For example, 10 rows from page 1 followed by 10 from page 2 show 20, and a
            // refresh then shows only the new 10.
            if (viewModel.mCurrentPage == 1) {
                viewDataBinding.followSrfAllPlanChild.finishRefresh();
                mAdapter.setNewData(((FollowClassifyBean) temp).getElements());
            } else {
                viewDataBinding.followSrfAllPlanChild.finishLoadMore();
                mAdapter.addData(((FollowClassifyBean) temp).getElements());
            }

            // When the model reports no further page, pull-up loading is turned off, so the footer
            // no longer triggers onLoadMore.
            viewDataBinding.followSrfAllPlanChild.setEnableLoadMore(viewModel.hasNextPage);
        }
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String message) {

    }

    @Override
    protected void onRetryBtnClick() {

    }
}
