/*
 * Shows a pull-to-refresh, paged list of education prescription records. initView wires the
 * toolbar, the refresh layout, the list and the empty placeholder before it asks the view model to
 * load, so the views exist when results arrive. Results come back through onLoadingFinish. That
 * method reads the view model's mCurrentPage and hasNextPage to decide whether to replace or
 * append rows and whether pull-up loading is allowed. Pull-down and pull-up gestures both call
 * back into the view model.
 */
package com.dalriza.user.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.config.Constant;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserEducationPrescriptionAdapter;
import com.dalriza.user.bean.UserEducationPrescriptionBean;
import com.dalriza.user.databinding.UserActivityEducationPrescriptionBinding;
import com.dalriza.user.mvvmview.IUserEducationPrescriptionView;
import com.dalriza.user.mvvmviewmodel.UserEducationPrescriptionViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class UserEducationPrescriptionActivity extends MvvmBaseActivity<UserActivityEducationPrescriptionBinding,UserEducationPrescriptionViewModel> implements IUserEducationPrescriptionView {

    /**
     * Created in initRecyclerView. onLoadingFinish uses it without a null check, so initWidget
     * must run before any result is delivered.
     */
    private UserEducationPrescriptionAdapter mAdapter;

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
        initTopBar();
        initWidget();
        initLoadSir();
        viewModel.initModel();
        // The first load uses the same tryToRefresh call as a pull-down refresh.
        viewModel.tryToRefresh();
    }

    /**
     * 初始化控件
     */
    private void initWidget(){
        initSmartLayout();
        initRecyclerView();
    }

    /**
     * 初始化刷新控件
     */
    private void initSmartLayout(){
        viewDataBinding.userSrlSwipe.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.userSrlSwipe.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.userSrlSwipe.setHeaderHeight(60f);
        viewDataBinding.userSrlSwipe.setFooterHeight(50f);
        // Pull-up loading starts off and is only switched on by onLoadingFinish when the view
        // model reports another page.
        viewDataBinding.userSrlSwipe.setEnableLoadMore(false);
        viewDataBinding.userSrlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner closes after the fixed Constant.refreshDelayTime, however long the
                // request takes. The reload itself runs through tryToRefresh.
                viewDataBinding.userSrlSwipe.finishRefresh(Constant.refreshDelayTime);
                viewModel.tryToRefresh();
            }
        });
        viewDataBinding.userSrlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer closes after the same fixed delay. The next page arrives through
                // onLoadingFinish and is appended there.
                viewDataBinding.userSrlSwipe.finishLoadMore(Constant.refreshDelayTime);
                viewModel.onLoadMore();
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView(){
        viewDataBinding.userRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UserEducationPrescriptionAdapter();
        viewDataBinding.userRlvSwipe.setAdapter(mAdapter);
    }

    /**
     * 初始化占位控件
     */
    private void initLoadSir(){
        // The placeholder covers the refresh layout with the empty-document image and the text "No
        // prescription records yet".
        setLoadSir(viewDataBinding.userSrlSwipe,R.mipmap.base_empty_person_document,"暂时还没有处方记录");
        viewModel.initModel();
    }

    /**
     * 初始化toolBar
     */
    private void initTopBar(){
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

    @Override
    public void onLoadMoreFailure(String msg) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel model) {
        // Results of any other type are ignored by this screen.
        if (model instanceof UserEducationPrescriptionBean){
            UserEducationPrescriptionBean bean = (UserEducationPrescriptionBean) model;
            // If the list fails DataUtil.idNotNull, both the adapter rows and the load-more switch
            // stay as they were.
            if (DataUtil.idNotNull(bean.getElements())){
                // Page 1 replaces every row, so a pull-down refresh drops old rows. Any later page
                // is appended: with 10 rows shown, page 2 adds its rows after them.
                if (viewModel.mCurrentPage == 1){
                    mAdapter.setNewData(bean.getElements());
                }else {
                    mAdapter.addData(bean.getElements());
                }
                // This is re-read after each non-empty page, so once hasNextPage turns false the
                // footer stops offering more.
                viewDataBinding.userSrlSwipe.setEnableLoadMore(viewModel.hasNextPage);
            }
        }
    }

    @Override
    protected UserEducationPrescriptionViewModel getViewModel() {
        return ViewModelProviders.of(this).get(UserEducationPrescriptionViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_education_prescription;
    }
}
