/*
 * A lazily loaded fragment that shows the inspection records of one type in a pull-to-refresh
 * list. When it first becomes visible, it reads the type from its arguments, sets up the list and
 * the refresh layout, shows a loading state and asks the view model to fetch. Results come back
 * through onLoadingFinish. Page 1 replaces the list and later pages append to it, and afterwards
 * load-more is switched on or off from the view model's hasNextPage.
 */
package com.dalriza.device.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.config.Constant;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.device.R;
import com.dalriza.device.adapter.DeviceInspectionAdapter;
import com.dalriza.device.bean.DeviceInspectRecodeBean;
import com.dalriza.device.databinding.DeviceFragmentInspectionClassifyBinding;
import com.dalriza.device.mvvmview.IDeviceAddInspectionRecordView;
import com.dalriza.device.mvvmviewmodel.DeviceAddInspectionRecordViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据监测分类筛选
 *
 */
public class DeviceInspectionClassifyFragment extends MvvmLazyFragment<DeviceFragmentInspectionClassifyBinding, DeviceAddInspectionRecordViewModel>
        implements IDeviceAddInspectionRecordView {

    private List<BaseCustomViewModel> mDatas;
    private DeviceInspectionAdapter mAdapter;
    /**
     * The record type from the "TYPE" argument, passed into the view model before the first fetch.
     */
    private int mType;

    /**
     * Create the fragment through this method so the "TYPE" argument is there when
     * onFragmentFirstVisible reads it; created any other way, getArguments() has nothing to read.
     */
    public static Fragment getInstance(int types) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", types);
        DeviceInspectionClassifyFragment fragment = new DeviceInspectionClassifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_fragment_inspection_classify;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    /**
     * Scrolls back to the first row, then starts the refresh layout's auto refresh, which runs the
     * OnRefreshListener and so viewModel.tryToRefresh. It does nothing while the refresh layout
     * view is null.
     */
    public void refreshInitData() {
        if (viewDataBinding.deviceMainSrfSwipe != null) {
            if (viewDataBinding.deviceMainRlvSwipe != null) {
                viewDataBinding.deviceMainRlvSwipe.scrollToPosition(0);
            }
            viewDataBinding.deviceMainSrfSwipe.autoRefresh();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        mType = getArguments().getInt("TYPE");

        initView();
    }

    private void initView() {
        initRecyclerView();
        initSmartLayout();
        setLoadSir(viewDataBinding.deviceMainSrfSwipe, R.mipmap.base_empty_person_document, "暂时还没有监测记录");
        showLoading();

        viewModel.initModel();
        // The type is assigned before fetchDeviceInspection, so the first request uses the type
        // this fragment was created with.
        viewModel.mType = mType;
        viewModel.fetchDeviceInspection();
    }

    private void initSmartLayout() {
        viewDataBinding.deviceMainSrfSwipe.setRefreshHeader(new GlobalClassicsHeader(getContext()));
        viewDataBinding.deviceMainSrfSwipe.setRefreshFooter(new GlobalClassicsFooter(getContext()));
        viewDataBinding.deviceMainSrfSwipe.setHeaderHeight(60f);
        viewDataBinding.deviceMainSrfSwipe.setFooterHeight(50f);
        // Load-more starts off; onLoadingFinish turns it on once the view model reports a next
        // page.
        viewDataBinding.deviceMainSrfSwipe.setEnableLoadMore(false);
        viewDataBinding.deviceMainSrfSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after Constant.refreshDelayTime no matter how the reload turns
                // out, and tryToRefresh starts the reload itself.
                viewDataBinding.deviceMainSrfSwipe.finishRefresh(Constant.refreshDelayTime);
                viewModel.tryToRefresh();
            }
        });
        viewDataBinding.deviceMainSrfSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer closes after the same delay, and onLoadMore asks the view model for
                // the next page.
                viewDataBinding.deviceMainSrfSwipe.finishLoadMore(Constant.refreshDelayTime);
                viewModel.onLoadMore();
            }
        });
    }

    private void initRecyclerView() {
        mDatas = new ArrayList<>();
        mAdapter = new DeviceInspectionAdapter();
        viewDataBinding.deviceMainRlvSwipe.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.deviceMainRlvSwipe.setAdapter(mAdapter);
    }

    @Override
    protected DeviceAddInspectionRecordViewModel getViewModel() {
        // ViewModelProviders.of(this) ties the view model to this fragment instance, so each
        // type's fragment keeps its own page and type state.
        return ViewModelProviders.of(this).get(DeviceAddInspectionRecordViewModel.class);
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel dataBean) {
        // Other bean types are ignored.
        if (dataBean instanceof DeviceInspectRecodeBean) {
            DeviceInspectRecodeBean newsBean = (DeviceInspectRecodeBean) dataBean;

            // When DataUtil.idNotNull rejects the elements, the list stays as it was, but
            // load-more is still updated below.
            if (DataUtil.idNotNull(newsBean.getElements())) {
                // Page 1 is a fresh load, so its elements are copied into a new list that replaces
                // the adapter data. Later pages are appended; for example, page 2's rows follow
                // page 1's.
                if (viewModel.mCurrentPage == 1) {
                    viewDataBinding.deviceMainSrfSwipe.finishRefresh();

                    List<BaseCustomViewModel> mList = new ArrayList<>();
                    mList.addAll(newsBean.getElements());
                    mAdapter.setNewData(mList);
                } else {
                    viewDataBinding.deviceMainSrfSwipe.finishLoadMore();
                    mAdapter.addData(newsBean.getElements());
                }
            }

            // This runs for every record bean, so load-more is switched off as soon as hasNextPage
            // is false.
            viewDataBinding.deviceMainSrfSwipe.setEnableLoadMore(viewModel.hasNextPage);
        }
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String message) {
        // Load-more failures appear only as a toast, and the list keeps its current rows.
        ToastUtil.showToast(message);
    }

    @Override
    protected void onRetryBtnClick() {

    }
}
