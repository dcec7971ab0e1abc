package com.dalriza.home.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.config.Constant;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.router.RouterActivityPath;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.home.R;
import com.dalriza.home.adapter.HomeNewsAdapter;
import com.dalriza.home.adapter.HomePlansAdapter;
import com.dalriza.home.bean.HomeBannerCardBean;
import com.dalriza.home.bean.HomeNewsBean;
import com.dalriza.home.bean.HomeWorkFunctionBean;
import com.dalriza.home.databinding.HomeFragmentHomeBinding;
import com.dalriza.home.databinding.HomeHeaderBannerViewBinding;
import com.dalriza.home.mvvmview.IHomeView;
import com.dalriza.home.mvvmviewmodel.HomeViewModel;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: tab 0 of MainActivity, served at "/home/Home". A header of banners, the work-function grid
 * and a notice line over the news list; the message icon shows the unread count.
 */
public class HomeFragment extends MvvmLazyFragment<HomeFragmentHomeBinding, HomeViewModel> implements IHomeView {

    private final List<BaseCustomViewModel> mDatas = new ArrayList<>();
    private HomeNewsAdapter mAdapter;
    private HomeHeaderBannerViewBinding mHeaderBinding;

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_home;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected HomeViewModel getViewModel() {
        return ViewModelProviders.of(this).get(HomeViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        viewDataBinding.setClickEventListener(new ClickEventListener());
        initRecyclerView();
        initSmartLayout();
        viewModel.initModel();
        viewModel.tryToRefresh();
    }

    /**
     * The unread count is asked again each time the tab shows.
     */
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        viewModel.loadUnreadCount();
    }

    private void initRecyclerView() {
        mHeaderBinding = HomeHeaderBannerViewBinding.inflate(getLayoutInflater());
        mHeaderBinding.homeRlvWorksFunction.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mHeaderBinding.homeRlvWorksFunction.setAdapter(new HomePlansAdapter(new ArrayList<>(new HomeWorkFunctionBean().getItems())));

        mAdapter = new HomeNewsAdapter();
        mAdapter.addHeaderView(mHeaderBinding.getRoot());
        viewDataBinding.homeRlvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.homeRlvNews.setAdapter(mAdapter);
        mAdapter.setNewData(mDatas);
    }

    private void initSmartLayout() {
        viewDataBinding.homeSrlSwipe.setRefreshHeader(new GlobalClassicsHeader(getContext()));
        viewDataBinding.homeSrlSwipe.setRefreshFooter(new GlobalClassicsFooter(getContext()));
        viewDataBinding.homeSrlSwipe.setEnableLoadMore(false);
        viewDataBinding.homeSrlSwipe.setOnRefreshListener(refreshLayout -> {
            viewModel.tryToRefresh();
            viewModel.loadUnreadCount();
        });
        viewDataBinding.homeSrlSwipe.setOnLoadMoreListener(refreshLayout -> viewModel.onLoadMore());
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel instanceof HomeBannerCardBean) {
            mHeaderBinding.setViewModel((HomeBannerCardBean) baseCustomViewModel);
        } else if (baseCustomViewModel instanceof HomeNewsBean) {
            HomeNewsBean newsBean = (HomeNewsBean) baseCustomViewModel;
            if (viewModel.mCurrentPage == 1) {
                mDatas.clear();
                mDatas.addAll(newsBean.getElements());
                mAdapter.removeAllFooterView();
                mAdapter.setNewData(mDatas);
                initNotice(newsBean.getElements());
            } else {
                mAdapter.addData(newsBean.getElements());
            }
            viewDataBinding.homeSrlSwipe.finishRefresh();
            viewDataBinding.homeSrlSwipe.finishLoadMore();
            viewDataBinding.homeSrlSwipe.setEnableLoadMore(viewModel.hasNextPage);
        }
    }

    /**
     * The notice line rolls through the titles of the latest news.
     */
    private void initNotice(List<HomeNewsBean.NewsElementBean> news) {
        mHeaderBinding.homeViewFlipper.removeAllViews();
        for (HomeNewsBean.NewsElementBean bean : news) {
            TextView notice = new TextView(getContext());
            notice.setGravity(Gravity.CENTER_VERTICAL);
            notice.setSingleLine(true);
            notice.setTextSize(14);
            notice.setTextColor(getResources().getColor(R.color.color_333));
            notice.setText(bean.getTitle());
            mHeaderBinding.homeViewFlipper.addView(notice);
        }
        if (mHeaderBinding.homeViewFlipper.getChildCount() > 1) {
            mHeaderBinding.homeViewFlipper.startFlipping();
        }
    }

    /**
     * The count is kept as the unread message count that the Me tab shows too.
     */
    @Override
    public void onUnreadCount(int count) {
        MmkvHelper.getInstance().getMmkv().encode(Constant.MMVK_KEY_UNREAD_COUNT, count);
        if (count > 0) {
            viewDataBinding.homeTvMsgCount.setVisibility(View.VISIBLE);
            viewDataBinding.homeTvMsgCount.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            viewDataBinding.homeTvMsgCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreEmpty() {
        if (!mAdapter.hasFooterLayout()) {
            mAdapter.addFooterView(getNoMoreFooterView());
        }
    }

    @Override
    public void onLoadMoreFailure(String msg) {
        showFailure(msg);
    }

    @Override
    public void showEmpty() {
        mDatas.clear();
        mAdapter.removeAllFooterView();
        mAdapter.setNewData(mDatas);
        mHeaderBinding.homeViewFlipper.removeAllViews();
        viewDataBinding.homeSrlSwipe.finishRefresh();
        viewDataBinding.homeSrlSwipe.setEnableLoadMore(false);
    }

    @Override
    public void showFailure(String errorMessage) {
        super.showFailure(errorMessage);
        viewDataBinding.homeSrlSwipe.finishRefresh(false);
        viewDataBinding.homeSrlSwipe.finishLoadMore(false);
    }

    public class ClickEventListener {

        //消息
        public void startToMessage(View view) {
            ARouter.getInstance().build(RouterActivityPath.PushMessage.PAGER_MAIN).navigation();
        }

        //回到顶部
        public void ScrollTop(View view) {
            viewDataBinding.homeRlvNews.smoothScrollToPosition(0);
        }
    }
}
