/*
 * Shows a form for editing a follow-up record as a fixed list of rows in a multi-type
 * RecyclerView, and opens a follow-up method chooser when the second row is tapped. initView wires
 * the toolbar back button, then builds the rows and adapter, then builds the chooser dialog from a
 * string-array resource. The adapter picks each row's layout by the class of its item, so the
 * choice rows and the trailing note row are drawn by different providers. No view model or binding
 * variable is supplied to the base class.
 */
package com.galnelor.follow.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.follow.R;
import com.galnelor.follow.databinding.FollowActivityModifyRecordBinding;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.EditAttachTitleProvider;
import com.dalriza.base.bean.PleaseChioceItemBean;
import com.dalriza.base.dialog.ChoiceFollowUpMethodUtil;
import com.dalriza.base.provider.BaseEditAttachTitleProvider;
import com.dalriza.base.provider.BasePleaseChoiceProvider;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description:  修改编辑随访记录
 */
public class FollowEditRecordActivity extends MvvmBaseActivity<FollowActivityModifyRecordBinding, IMvvmBaseViewModel> {

    /**
     * Multi-type adapter holding the six form rows built in initRecyclerLayout.
     */
    private AddSchemeAdapter mAdapter;

    /**
     * Created in initFollowUpDialog, which runs after initRecyclerLayout; the item click listener
     * reads this field only when a row is tapped, so the dialog exists by then.
     */
    private ChoiceFollowUpMethodUtil mFollowUpDialog;
    //对方随访的方式
    private List<String> mFollowUpMethods = new ArrayList<>();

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
        return R.layout.follow_activity_modify_record;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // Returns null because this screen has no view model, so the base class receives none.
        return null;
    }

    @Override
    protected void initView() {
        TopToolBarLayout titleTop = viewDataBinding.getRoot().findViewById(R.id.follow_modify_topToolbar);
        titleTop.setmListener(new TopToolBarLayout.IClickListener() {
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
        initRecyclerLayout();
        initFollowUpDialog();

    }

    //初始化随访方式的选择框
    private void initFollowUpDialog() {
        String[] arr = getResources().getStringArray(R.array.base_follow_up_methods);
        // Appends rather than replaces, so calling this method a second time would list every
        // method twice.
        mFollowUpMethods.addAll(Arrays.asList(arr));
        mFollowUpDialog = new ChoiceFollowUpMethodUtil(this, true, true);
        mFollowUpDialog.syncMehtodList(mFollowUpMethods);
    }

    //初始化RecyclerView
    private void initRecyclerLayout() {
        mAdapter = new AddSchemeAdapter();
        viewDataBinding.followModifyRlvAddScheme.setLayoutManager(new LinearLayoutManager(this));
        // Row order matters: the click listener finds the follow-up method row by position 1, so
        // inserting or moving rows above it changes which row opens the dialog.
        List<BaseCustomViewModel> mAttachTitleBeans = new ArrayList<>();

        PleaseChioceItemBean userBean = new PleaseChioceItemBean("选择用户", "", "请选择");
        PleaseChioceItemBean serveBean = new PleaseChioceItemBean("随访方式", "", "请选择");
        PleaseChioceItemBean startTimeBean = new PleaseChioceItemBean("预计开始时间", "", "请设置");
        PleaseChioceItemBean endTimeBean = new PleaseChioceItemBean("预计结束时间", "", "请设置");
        PleaseChioceItemBean stateBean = new PleaseChioceItemBean("用户状态", "", "良好");
        mAttachTitleBeans.add(userBean);
        mAttachTitleBeans.add(serveBean);
        mAttachTitleBeans.add(startTimeBean);
        mAttachTitleBeans.add(endTimeBean);
        mAttachTitleBeans.add(stateBean);
        // The note row comes last and is the only item whose class maps to item type 1.
        EditAttachTitleProvider noteBean = new EditAttachTitleProvider();
        mAttachTitleBeans.add(noteBean);
        viewDataBinding.followModifyRlvAddScheme.setAdapter(mAdapter);
        mAdapter.setNewData(mAttachTitleBeans);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //第二项为随访方式
                if(position == 1) {
                    // Only position 1 reacts to a tap; taps on every other row are ignored.
                    mFollowUpDialog.show();
                }
            }
        });
    }

    @Override
    protected void onRetryBtnClick() {

    }

    //适配器适配多布局
    private class AddSchemeAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {
        public AddSchemeAdapter() {
            //必须先注册
            addItemProvider(new BasePleaseChoiceProvider());
            // Provider registration happens in the constructor, before setNewData hands the
            // adapter any items.
            addItemProvider(new BaseEditAttachTitleProvider());
        }

        @Override
        protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
            // Types 0 and 1 must match the item types reported by the two providers registered in
            // the constructor; an item of any other class yields -1.
            if (data.get(position) instanceof PleaseChioceItemBean) {
                return 0;
            }
            if (data.get(position) instanceof EditAttachTitleProvider) {
                return 1;
            }
            return -1;
        }

    }
}
