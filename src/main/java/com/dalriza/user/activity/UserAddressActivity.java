/*
 * Shows the user's delivery addresses in a pull-to-refresh list and lets them delete an address,
 * edit it, mark it as default, or open the add page. Deletes and default changes go through
 * UserAddressViewModel: the row's id is first stored in viewModel.addressId, then a no-argument
 * view-model method is called. Results come back through onLoadingFinish. An address page either
 * replaces or extends the list, depending on mCurrentPage, and an ApiResult triggers a fresh
 * fetch. The list is also refetched in onRestart, so changes made on the add or edit page show up
 * on return.
 */
package com.dalriza.user.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.config.Constant;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.utils.ARouterSkipUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.CustomHomeItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserAddreesAdapter;
import com.dalriza.user.bean.UserAddressBean;
import com.dalriza.user.databinding.UserActivityAddressBookBinding;
import com.dalriza.user.mvvmview.IUserAddressView;
import com.dalriza.user.mvvmviewmodel.UserAddressViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.model.ApiResult;

/**
 * 我的收货地址
 */
public class UserAddressActivity extends MvvmBaseActivity<UserActivityAddressBookBinding, UserAddressViewModel> implements IUserAddressView, View.OnClickListener {
    private UserAddreesAdapter mAdapter;
    /**
     * A single confirmation dialog is built in initDialog and reused for every delete. It holds no
     * row itself; the row is identified by viewModel.addressId, which is set just before show().
     */
    private CommonSetupWidget dialogUtil;

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected UserAddressViewModel getViewModel() {
        return ViewModelProviders.of(this).get(UserAddressViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_address_book;
    }

    @Override
    protected void initView() {
        initTopBar();
        initWidget();
        initDialog();
        // Registers the swipe layout with the empty-address image and the text shown when there
        // are no addresses.
        setLoadSir(viewDataBinding.userRelativeSrlSwipe, R.mipmap.base_empty_address, "暂无收货地址");
        showLoading();
        viewModel.initModel();
        viewModel.fetchAddressBook();
    }

    private void initWidget() {
        initRecyclerView();
        initSmartLayout();
        viewDataBinding.userAddressBtnAdd.setOnClickListener(this);
    }

    private void initDialog() {
        dialogUtil = new CommonSetupWidget(this, true, true);
        dialogUtil.setTitle("提示");
        dialogUtil.setContent("确定要删除该地址吗？");
        dialogUtil.setCancelText("取消");
        dialogUtil.setConfirmText("确定");
        dialogUtil.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                dialogUtil.dismiss();
            }

            @Override
            public void onClickConfirm() {
                // The dialog is closed first, then the delete is started for the id already stored
                // in viewModel.addressId.
                dialogUtil.dismiss();
                viewModel.delectAddressItem();
            }
        });
    }

    private void initTopBar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                UserAddressActivity.this.finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new UserAddreesAdapter();
        viewDataBinding.userRelativeRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.userRelativeRlvSwipe.setAdapter(mAdapter);
        viewDataBinding.userRelativeRlvSwipe.addItemDecoration(new CustomHomeItemDecoration(this, false));
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.user_address_iv_delete) {
                    // The id must be stored before the dialog opens, because the confirm callback
                    // gets no position and delectAddressItem takes no argument.
                    viewModel.addressId = ((UserAddressBean.Element) adapter.getData().get(position)).getId();
                    //进行删除地址操作
                    if (dialogUtil != null) {
                        dialogUtil.show();
                    }
                } else if (view.getId() == R.id.user_address_tv_edit) {
                    // The whole row element is serialized to JSON and passed as the "addressItem"
                    // extra, so the target page gets the full address rather than just an id.
                    ARouter.getInstance().build("/user/addressAdd")
                            .withString("addressItem", JsonUtils.serialize(adapter.getData().get(position)))
                            .navigation();
                }else if(view.getId()==R.id.user_address_iv_default){
                    //设置默认的地址
                    UserAddressBean.Element element=(UserAddressBean.Element)adapter.getData().get(position);
                    //如果已经时默认的地址则不进行操作
                    if(viewModel!=null && !element.isDefault()){
                        // The id is stored first because editDefaultAddressItem takes no argument.
                        viewModel.addressId=((UserAddressBean.Element)adapter.getData().get(position)).getId();
                        viewModel.editDefaultAddressItem();
                    }
                }
            }
        });
    }

    private void initSmartLayout() {
        viewDataBinding.userRelativeSrlSwipe.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.userRelativeSrlSwipe.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.userRelativeSrlSwipe.setHeaderHeight(60);
        viewDataBinding.userRelativeSrlSwipe.setFooterHeight(50);
        // Load-more is disabled, so scrolling never triggers the onLoadMore handler below, which
        // is the only place that raises mCurrentPage.
        viewDataBinding.userRelativeSrlSwipe.setEnableLoadMore(false);
        viewDataBinding.userRelativeSrlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so onLoadingFinish replaces the list instead
                // of appending to it. finishRefresh with a delay closes the header after
                // Constant.refreshDelayTime, whether or not the response has arrived.
                viewModel.mCurrentPage = 1;
                viewDataBinding.userRelativeSrlSwipe.finishRefresh(Constant.refreshDelayTime);
                viewModel.fetchAddressBook();
            }
        });
        viewDataBinding.userRelativeSrlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.mCurrentPage++;
                viewDataBinding.userRelativeSrlSwipe.finishLoadMore(Constant.refreshDelayTime);
                viewModel.fetchAddressBook();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when this screen comes back to the front, for example after the add or
        // edit page, so the list is refetched to show changes made there.
        if (viewModel != null) {
            viewModel.fetchAddressBook();
        }
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel entity) {
        if (entity instanceof UserAddressBean) {
            // On page 1 the adapter data is replaced; a later page is appended. For example, if
            // page 1 showed 10 addresses and page 2 returns 5, the list then shows 15.
            if (viewModel.mCurrentPage == 1) {
                viewDataBinding.userRelativeSrlSwipe.finishRefresh();
                mAdapter.setNewData(((UserAddressBean) entity).getElements());
            } else {
                viewDataBinding.userRelativeSrlSwipe.finishLoadMore();
                mAdapter.addData(((UserAddressBean) entity).getElements());
            }
        } else if (entity instanceof ApiResult) {
            //操作成功，需要重新刷新数据
            viewModel.fetchAddressBook();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Releases the view model's link to this activity once the screen is destroyed.
            viewModel.detachUi();
        }
    }

    @Override
    public void onLoadMoreFailure(String results) {

    }

    @Override
    public void onLoadMoreEmpty() {
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.user_address_btn_add) {
            // Opens the page for the ADDRESS_ADD scheme type through skipToPushMessagePage. The
            // new address appears when onRestart refetches after the user returns.
            ARouterSkipUtil.skipToPushMessagePage(ARouterSkipUtil.SchemeType.ADDRESS_ADD);
        }
    }
}
