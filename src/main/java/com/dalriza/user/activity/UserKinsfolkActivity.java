/*
 * Lists the user's relatives, with a delete action on each row and a button that opens the
 * add-relative page. initView sets up the toolbar, refresh layout and list, installs the empty
 * placeholder, shows loading and then fetches from the view model. Results come back through
 * onLoadingFinish in two forms. A relatives page fills the list, and an ApiResult from a delete
 * shows a toast and triggers a reload. onRestart also reloads, so the list picks up relatives
 * added on another page once the user returns.
 */
package com.dalriza.user.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.config.Constant;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserRelativesAdapter;
import com.dalriza.user.bean.UserRelativesBean;
import com.dalriza.user.databinding.UserActivityRelativesBinding;
import com.dalriza.user.mvvmview.IUserRelativesView;
import com.dalriza.user.mvvmviewmodel.UserRelatviesViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.model.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class UserKinsfolkActivity extends MvvmBaseActivity<UserActivityRelativesBinding, UserRelatviesViewModel> implements IUserRelativesView {

    private UserRelativesAdapter mAdapter;
    /**
     * Starts as an empty list handed to the adapter. setNewData and addData then change the
     * adapter's data, and the delete handler reads that data by position.
     */
    private List<UserRelativesBean.Element> mDatas;

    @Override
    protected void initImmersionBar() {
        // The base setup runs first, then dark status-bar text and dark navigation icons are
        // applied on top of it.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected UserRelatviesViewModel getViewModel() {
        return ViewModelProviders.of(this).get(UserRelatviesViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_relatives;
    }

    @Override
    protected void initView() {
        initWidget();
        initClickListener();
        setLoadSir(viewDataBinding.userRelativeSrlSwipe,R.mipmap.base_empty_person_document,"暂时还没有添加亲属");
        // Loading is shown before fetchKinsfolks so the screen does not sit blank while the first
        // request runs.
        showLoading();
        viewModel.initModel();
        viewModel.fetchKinsfolks();
    }

    private void initClickListener(){
        viewDataBinding.userBtnAddRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add page by route path. A relative saved there is picked up by the
                // reload in onRestart.
                ARouter.getInstance().build("/user/addRelative").navigation();
            }
        });
    }

    private void initWidget(){
        initToolbar();
        initRefreshLayout();
        initRecyclerView();
    }

    private void initToolbar(){
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View rightIcon) {

            }
        });
    }

    private void initRecyclerView(){
        mDatas = new ArrayList<>();
        mAdapter = new UserRelativesAdapter(mDatas);
        viewDataBinding.userRelativeRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.userRelativeRlvSwipe.setAdapter(mAdapter);
        // Draws a divider line between rows; the arguments 1 and true are passed as they stand.
        viewDataBinding.userRelativeRlvSwipe.addItemDecoration(new LineDividerItemDecoration(this,1, true));
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the rl_delete child react. The row's id is read from the adapter's
                // current data at that position and passed to deleteKinsfolk. Its result arrives
                // in onLoadingFinish as an ApiResult.
                if (view.getId() == R.id.rl_delete){
                    String id = mAdapter.getData().get(position).getId();
                    viewModel.deleteKinsfolk(id);
                }
            }
        });
    }

    private void initRefreshLayout(){
        viewDataBinding.userRelativeSrlSwipe.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.userRelativeSrlSwipe.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.userRelativeSrlSwipe.setHeaderHeight(60f);
        viewDataBinding.userRelativeSrlSwipe.setFooterHeight(50f);
        viewDataBinding.userRelativeSrlSwipe.setEnableLoadMore(false);
        viewDataBinding.userRelativeSrlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down here only closes the spinner after Constant.refreshDelayTime and
                // makes no call to the view model.
                viewDataBinding.userRelativeSrlSwipe.finishRefresh(Constant.refreshDelayTime);
            }
        });
        viewDataBinding.userRelativeSrlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewDataBinding.userRelativeSrlSwipe.finishLoadMore(Constant.refreshDelayTime);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the activity returns to the front, for example after the add-relative
        // page finishes.
        viewModel.tryToRefresh();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }

    @Override
    public void onLoadMoreEmpty() {
        // The hasFooterLayout check ensures the "no more" footer is added only once, even if
        // several empty pages arrive.
        if (mAdapter != null && !mAdapter.hasFooterLayout()){
            mAdapter.addFooterView(getNoMoreFooterView());
        }
    }


    @Override
    public void onLoadingFinish(BaseCustomViewModel model) {
        if (model instanceof UserRelativesBean){
            if (viewModel.mCurrentPage == 1){
                // A first page removes any "no more" footer left by an earlier load, then replaces
                // all rows.
                if (mAdapter.hasFooterLayout()) {
                    mAdapter.removeAllFooterView();
                }
                mAdapter.setNewData(((UserRelativesBean) model).getElements());
            }else {
                mAdapter.addData(((UserRelativesBean) model).getElements());
            }
            // After each page, pull-up loading is enabled or disabled to match hasNextPage.
            viewDataBinding.userRelativeSrlSwipe.setEnableLoadMore(viewModel.hasNextPage);
        }else if (model instanceof ApiResult){
            // Any ApiResult is treated as a finished delete. The screen shows "Deleted
            // successfully" and reloads through tryToRefresh, so the removed row disappears.
            ToastUtil.showToast("删除成功");
            viewModel.tryToRefresh();
        }
    }

}
