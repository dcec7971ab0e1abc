/*
 * Lists follow-up records for the user whose id is stored under the key "userId", paged in a
 * pull-to-refresh RecyclerView backed by FollowTargetViewModel. initView builds the toolbar,
 * refresh layout and list, sets the empty-state view, shows loading, copies the stored id into the
 * model and starts it. onLoadingFinish refills the shared mDatas list on page 1 and appends on
 * later pages, then enables pull-up loading from hasNextPage. An empty load-more result adds a
 * single no-more footer.
 */
package com.galnelor.follow.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowClassifyAdapter;
import com.galnelor.follow.bean.FollowClassifyBean;
import com.galnelor.follow.databinding.FollowRecordTargetBinding;
import com.galnelor.follow.mvvmview.IFollowTargetView;
import com.galnelor.follow.mvvmviewmodel.FollowTargetViewModel;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.config.Constant;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 随访记录（医生——针对用户）
 */
public class FollowRecordTargetActivity extends MvvmBaseActivity<FollowRecordTargetBinding, FollowTargetViewModel> implements IFollowTargetView {

    private FollowClassifyAdapter mAdapter;
    /**
     * Shared with the adapter: page-1 results are copied into this list and the same list is
     * passed back to setNewData.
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
    protected int getLayoutId() {
        return R.layout.follow_record_target;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected FollowTargetViewModel getViewModel() {
        return ViewModelProviders.of(this).get(FollowTargetViewModel.class);
    }

    @Override
    protected void initView() {
        // Toolbar, refresh layout and RecyclerView are set up before the status views are
        // configured and before loading starts.
        initWidget();

        //设置空布局 、 网络加载布局
        setLoadSir(viewDataBinding.followTargetSrfSwipe, R.mipmap.base_empty_person_document, "暂时还没有医生随访");

        showLoading();
        // Set before initModel is called; if nothing is stored under "userId", the id is an empty
        // string.
        viewModel.patientUserId = MmkvHelper.getInstance().getMmkv().decodeString("userId","");
        viewModel.initModel();
    }

    //初始化控件
    private void initWidget() {
        initToolBar();
        initRefreshLayout();
        initRecyclerView();
    }

    //初始化标题栏
    private void initToolBar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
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
    }

    /**
     * 初始化刷新框架
     */
    private void initRefreshLayout() {
        //下拉刷新和上啦加载的设置
        viewDataBinding.followTargetSrfSwipe.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.followTargetSrfSwipe.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.followTargetSrfSwipe.setHeaderHeight(60.0f);
        viewDataBinding.followTargetSrfSwipe.setFooterHeight(50.0f);

        // Pull-up loading stays off until onLoadingFinish enables it from hasNextPage.
        viewDataBinding.followTargetSrfSwipe.setEnableLoadMore(false);
        //加载设置监听
        viewDataBinding.followTargetSrfSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the pull-down animation after 2.5 s and asks the view model to reload.
                viewDataBinding.followTargetSrfSwipe.finishRefresh(Constant.refreshDelayTime);
                viewModel.tryToRefresh();
            }
        });
        viewDataBinding.followTargetSrfSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // onLoadingFinish in this class calls neither finishRefresh nor finishLoadMore, so
                // these delayed calls in the two listeners are what end the header and footer
                // animations.
                viewDataBinding.followTargetSrfSwipe.finishLoadMore(Constant.refreshDelayTime);
                viewModel.onLoadMore();
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mDatas = new ArrayList<>();
        mAdapter = new FollowClassifyAdapter(mDatas);
        viewDataBinding.followTargetRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.followTargetRlvSwipe.setAdapter(mAdapter);
        viewDataBinding.followTargetRlvSwipe.addItemDecoration(new LineDividerItemDecoration(this, RecyclerView.VERTICAL, true));

    }

    //数据加载完成
    @Override
    public void onLoadingFinish(BaseCustomViewModel temp) {
        if(temp instanceof FollowClassifyBean) {
            // Page 1 comes from the initial load or a refresh. For example, after two pages of 10
            // rows the list holds 20; a refresh returning 10 clears mDatas and leaves 10.
            if(viewModel.mCurrentPage == 1) {
                //当前页为1时先清空已有数据
                if(mDatas.size() > 0) {
                    mDatas.clear();
                }
                mDatas.addAll(((FollowClassifyBean) temp).getElements());
                mAdapter.setNewData(mDatas);
            } else {
                // Later pages go straight to the adapter, which appends them after the rows
                // already shown.
                mAdapter.addData(((FollowClassifyBean) temp).getElements());
            }

            // With no next page reported, pull-up loading is disabled and the footer stops
            // triggering onLoadMore.
            viewDataBinding.followTargetSrfSwipe.setEnableLoadMore(viewModel.hasNextPage);
        }
    }

    @Override
    public void onLoadMoreEmpty() {
        // The guard keeps repeated empty load-more results from stacking several no-more footers
        // under the list.
        if(!mAdapter.hasFooterLayout()) {
            mAdapter.addFooterView(getNoMoreFooterView());
        }
    }

    @Override
    public void onLoadMoreFailure(String message) {

    }

    @Override
    protected void onRetryBtnClick() {

    }
}
