/*
 * Shows one filtered tab of work plans in a pull-to-refresh list. The type passed through
 * getInstance is read when the fragment first becomes visible and mapped onto the view model's
 * type filter. The list, refresh layout and status view are then set up, and only after that does
 * the first load start. Results come back through the IWorkAddPlansClassifyView callbacks: page 1
 * replaces the list, later pages append, and the view model's hasNextPage decides whether
 * load-more stays on. An empty result is shown inside the adapter as an empty view, and a finished
 * paging state as a no-more footer.
 */
package com.dalriza.work.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.config.Constant;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.view.recyclerview.CustomHomeItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.work.R;
import com.dalriza.work.adapter.AllWorkClassifyAdapter;
import com.dalriza.work.bean.WorkAllPlansClassifyBean;
import com.dalriza.work.databinding.WorkFragmentAllPlansClassifyBinding;
import com.dalriza.work.mvvmview.IWorkAddPlansClassifyView;
import com.dalriza.work.mvvmviewmodel.WorkAllPlansClassifyViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WorkAllPlansClassifyFragment extends MvvmLazyFragment<WorkFragmentAllPlansClassifyBinding, WorkAllPlansClassifyViewModel>
        implements IWorkAddPlansClassifyView {

    private int mType;
    private List<BaseCustomViewModel> mDatas;
    private AllWorkClassifyAdapter mAdapter;

    /**
     * Stores the tab index under the key "TYPE"; onFragmentFirstVisible reads it back, so a
     * fragment built with the plain constructor has no arguments to read.
     */
    public static WorkAllPlansClassifyFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        WorkAllPlansClassifyFragment fragment = new WorkAllPlansClassifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_fragment_all_plans_classify;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Index 0 clears the filter through setType, while 1 to 3 write the field directly; any
        // other value leaves the view model's type as it was.
        mType = getArguments().getInt("TYPE");
        if (mType == 0) {
            /*全部*/
            viewModel.setType("");
        } else if (mType == 1) {
            /*已完成*/
            viewModel.type = "FINISH";
        } else if (mType == 2) {
            /*待完成*/
            viewModel.type = "PENDING";
        } else if (mType == 3) {
            /*已过期*/
            viewModel.type = "OVERDUE";
        }
        // Runs only after the filter is set, because initView starts the first request.
        initView();
    }

    /**
     * The adapter and refresh layout are built before initModel is called, since the first result
     * is written into mAdapter by onLoadingFinish.
     */
    private void initView() {
        initRecyclerView();
        initSmartLayout();
        setLoadSir(viewDataBinding.workSrfAllPlanChild, R.mipmap.base_ic_empty_message, "没有工作计划哦~");
        showLoading();
        viewModel.initModel();
    }

    private void initSmartLayout() {
        viewDataBinding.workSrfAllPlanChild.setRefreshHeader(new GlobalClassicsHeader(getContext()));
        viewDataBinding.workSrfAllPlanChild.setRefreshFooter(new GlobalClassicsFooter(getContext()));
        viewDataBinding.workSrfAllPlanChild.setHeaderHeight(60f);
        viewDataBinding.workSrfAllPlanChild.setFooterHeight(50f);
        // Load-more starts off, and onLoadingFinish switches it on only when the view model
        // reports another page.
        viewDataBinding.workSrfAllPlanChild.setEnableLoadMore(false);
        viewDataBinding.workSrfAllPlanChild.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh animation closes after a fixed delay instead of when data arrives,
                // so it does not wait for the request.
                viewDataBinding.workSrfAllPlanChild.finishRefresh(Constant.refreshDelayTime);
                viewModel.tryToRefresh();
            }
        });

        viewDataBinding.workSrfAllPlanChild.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewDataBinding.workSrfAllPlanChild.finishLoadMore(Constant.refreshDelayTime);
                viewModel.onLoadMore();
            }
        });
    }

    private void initRecyclerView() {
        mDatas = new ArrayList<>();
        mAdapter = new AllWorkClassifyAdapter(mDatas);
        viewDataBinding.workRlvAllPlanChild.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.workRlvAllPlanChild.setAdapter(mAdapter);
        viewDataBinding.workRlvAllPlanChild.addItemDecoration(new CustomHomeItemDecoration(getContext(), false));
    }

    @Override
    protected WorkAllPlansClassifyViewModel getViewModel() {
        return ViewModelProviders.of(this).get(WorkAllPlansClassifyViewModel.class);
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel instanceof WorkAllPlansClassifyBean) {
            // Page 1 means a first load or a refresh: the old no-more footer is dropped and the
            // list is replaced by a copy of the elements, so rows from an earlier page set cannot
            // remain.
            if (viewModel.mCurrentPage == 1) {
                if (mAdapter.hasFooterLayout()) {
                    mAdapter.removeAllFooterView();
                }
                List<BaseCustomViewModel> mNewDatas = new ArrayList<>();
                mNewDatas.addAll(((WorkAllPlansClassifyBean) baseCustomViewModel).getElements());
                mAdapter.setNewData(mNewDatas);
            } else {
                // Later pages are appended to what the adapter already holds.
                mAdapter.addData(((WorkAllPlansClassifyBean) baseCustomViewModel).getElements());
            }
            viewDataBinding.workSrfAllPlanChild.setEnableLoadMore(viewModel.hasNextPage);
        }
    }

    @Override
    public void onLoadMoreEmpty() {
        // The guard keeps repeated empty load-more results from stacking a second no-more footer.
        if (!mAdapter.hasFooterLayout()) {
            mAdapter.addFooterView(getNoMoreFooterView());
        }
    }

    @Override
    public void onLoadMoreFailure(String errorMsg) {

    }

    private View getEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.base_empty_work_plans, null);
    }

    @Override
    public void showEmpty() {
        // The empty state is drawn by the adapter, and a new empty layout is inflated on each
        // call.
        showContent();
        mAdapter.setEmptyView(getEmptyView());
    }
}
