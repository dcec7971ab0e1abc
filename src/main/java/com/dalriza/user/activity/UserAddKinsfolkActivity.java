/*
 * Builds a three-row form (name, phone, relationship) for adding a relative and submits it through
 * the view model. initView sets up the toolbar, refresh layout, list and add button before calling
 * viewModel.initModel. The rows are beans held by the adapter: the relationship row is filled from
 * a single-choice dialog, and the text rows are edited through the adapter. Pressing the add
 * button validates the rows, builds a key-to-value map and passes it to viewModel.addKinsfolk. An
 * ApiResult arriving in onLoadingFinish then shows a success toast and closes the screen.
 */
package com.dalriza.user.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.config.Constant;
import com.dalriza.base.dialog.ListSingleCnDialogMethodUtil;
import com.dalriza.base.type.RelationShipType;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserAddKinsfolkAdapter;
import com.dalriza.user.bean.UserAddKinsfolkChoiceBean;
import com.dalriza.user.bean.UserAddKinsfolkEditBean;
import com.dalriza.user.databinding.UserActivityAddRelativesBinding;
import com.dalriza.user.mvvmview.IUserRelativesView;
import com.dalriza.user.mvvmviewmodel.UserRelatviesViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.model.ApiResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增亲属页面
 */
public class UserAddKinsfolkActivity extends MvvmBaseActivity<UserActivityAddRelativesBinding, UserRelatviesViewModel> implements IUserRelativesView, View.OnClickListener {
    @Autowired
    int mode;
    /**
     * The adapter's data list both defines the form and holds what the user enters;
     * checkInputValid reads the values straight back from it.
     */
    private UserAddKinsfolkAdapter mAdapter;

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
    protected UserRelatviesViewModel getViewModel() {
        return ViewModelProviders.of(this).get(UserRelatviesViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_add_relatives;
    }

    @Override
    protected void initView() {
        // initWidget creates the adapter here, so mAdapter already exists by the time the add
        // button can be tapped.
        initWidget();
        viewModel.initModel();
    }

    private void initWidget() {
        initToolbar();
        initRefreshLayout();
        initRecyclerView();
        initClickListener();
    }

    private void initClickListener() {
        viewDataBinding.userBtnAdd.setOnClickListener(this);
    }

    private void initToolbar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                // Back only closes the screen; nothing entered is submitted or kept.
                UserAddKinsfolkActivity.this.finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }

    private void initRecyclerView() {
        mAdapter= new UserAddKinsfolkAdapter();
        viewDataBinding.userRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.userRlvSwipe.setAdapter(mAdapter);
        viewDataBinding.userRlvSwipe.addItemDecoration(new LineDividerItemDecoration(this,1,false));
        // The rows are built locally rather than loaded, so the form appears without any request.
        mAdapter.setNewData(initDatas());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 2 is the relationship row, because initDatas adds name, phone and
                // relationship in that order; reordering those rows means changing this index.
                // Taps on the other rows are not handled here.
                if(position==2){
                    initSingleDialog(position, RelationShipType.getTransferMapDialogList());
                }
            }
        });
    }
    private void initSingleDialog(int position, Map<String, String> map) {
        ListSingleCnDialogMethodUtil dialogUtil = new ListSingleCnDialogMethodUtil(UserAddKinsfolkActivity.this, true, true);
        dialogUtil.syncMehtodList(map);
        dialogUtil.setListener(new ListSingleCnDialogMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(String reason) {
                // The string the dialog hands back becomes that row's value, and only that row is
                // redrawn, so the name and phone entries stay as they are.
                mAdapter.getData().get(position).setModuleValue(reason);
                mAdapter.notifyItemChanged(position);
            }
        });
        dialogUtil.show();
    }
    /**
     * Each row's moduleKey becomes a key in the submitted map, so "name", "phone" and
     * "relationship" are the field names passed to addKinsfolk. The list order fixes both the
     * on-screen order and the relationship row's index used in the click handler.
     */
    private List<BaseCustomViewModel> initDatas(){
        List<BaseCustomViewModel> list=new ArrayList<>();
        UserAddKinsfolkEditBean nameBean=new UserAddKinsfolkEditBean(false,"姓名","","请填写亲属姓名","");
        UserAddKinsfolkEditBean phoneBean=new UserAddKinsfolkEditBean(false,"电话","","请填写亲属电话","");
        UserAddKinsfolkChoiceBean identityBean=new UserAddKinsfolkChoiceBean(false,"身份","","请选择","");
        nameBean.setModuleKey("name");
        phoneBean.setModuleKey("phone");
        identityBean.setModuleKey("relationship");
        list.add(nameBean);
        list.add(phoneBean);
        list.add(identityBean);
        return list;
    }
    private void initRefreshLayout() {
        viewDataBinding.userSrlSwipe.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.userSrlSwipe.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.userSrlSwipe.setHeaderHeight(60);
        viewDataBinding.userSrlSwipe.setFooterHeight(50);
        // Load-more is switched off, so only pull-to-refresh can fire. Its handler just ends the
        // animation after Constant.refreshDelayTime, because the form has nothing to reload.
        viewDataBinding.userSrlSwipe.setEnableLoadMore(false);
        viewDataBinding.userSrlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewDataBinding.userSrlSwipe.finishRefresh(Constant.refreshDelayTime);
            }
        });
        viewDataBinding.userSrlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewDataBinding.userSrlSwipe.finishLoadMore(Constant.refreshDelayTime);
            }
        });
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel entity) {
        // Only an ApiResult counts as a successful add. Any other entity type is ignored and the
        // screen stays open.
        if (entity instanceof ApiResult) {
           ToastUtil.showToast("添加成功");
            finish();
        }
    }

    @Override
    public void onLoadMoreFailure(String results) {

    }

    @Override
    public void onLoadMoreEmpty() {
        if (mAdapter != null) {
            mAdapter.addFooterView(getNoMoreFooterView());
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.user_btn_add) {
            // 添加亲属
            checkInputValid();
        }
    }
    /**
     * Walks the rows in list order and stops at the first empty one, showing a toast for it, so
     * with both name and phone blank only the name prompt appears. Filled values are collected
     * under their moduleKey. With the three rows from initDatas, the request is sent only when all
     * three are filled.
     */
    private void checkInputValid(){
        //如果为空提示相应的输入框进行输入

        List<BaseCustomViewModel> datas = mAdapter.getData();
        Map<String, Object> objectMap=new HashMap<>();
        for (BaseCustomViewModel data : datas) {
            if(TextUtils.isEmpty((String)data.getModuleValue())){
                if(data.getModuleKey().equals("name")){
                    ToastUtil.showToast("请输入亲属姓名");
                    return;
                }else if(data.getModuleKey().equals("phone")){
                    ToastUtil.showToast("请输入亲属电话");
                    return;
                }else if(data.getModuleKey().equals("relationship")){
                    ToastUtil.showToast("请选择亲属身份");
                    return;
                }
            }else {
                if(data.getModuleKey().equals("relationship")){
                    // The relationship value is passed through RelationShipType.getTransferEN
                    // before it goes into the map, while name and phone go in as entered.
                    objectMap.put(data.getModuleKey(), RelationShipType.getTransferEN((String) data.getModuleValue()));
                }else {
                    objectMap.put(data.getModuleKey(), data.getModuleValue());
                }
            }
        }

        viewModel.addKinsfolk(objectMap);
    }
}
