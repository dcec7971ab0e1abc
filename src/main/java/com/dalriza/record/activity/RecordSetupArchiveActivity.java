/*
 * Hosts a three-step archive setup flow in a ViewPager. initView first builds the three step
 * fragments, created with indexes 0, 1 and 2 and stored in that order. It then wires the toolbar
 * back button to finish the activity and hands the fragments to a FragmentPageAdapter set on the
 * pager. The public switchViewPager moves to a step by its index and records it in
 * mCurrentPosition. Loading is shown as a dialog and failures as a toast.
 */
package com.dalriza.record.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.adapter.FragmentPageAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.record.R;
import com.dalriza.record.databinding.RecordActivitySetupArchiveBinding;
import com.dalriza.record.fragment.RecodeSetupArchiveOneFragment;
import com.dalriza.record.fragment.RecodeSetupArchiveThreeFragment;
import com.dalriza.record.fragment.RecodeSetupArchiveTwoFragment;
import com.dalriza.record.mvvmview.IRecordSearchPatientView;
import com.dalriza.record.mvvmviewmodel.RecordSearchPatientViewModel;

import java.util.ArrayList;
import java.util.List;

public class RecordSetupArchiveActivity extends MvvmBaseActivity<RecordActivitySetupArchiveBinding, RecordSearchPatientViewModel>
        implements IRecordSearchPatientView {
    private RecodeSetupArchiveOneFragment archiveOneFragment;
    private RecodeSetupArchiveTwoFragment archiveTwoFragment;
    private RecodeSetupArchiveThreeFragment archiveThreeFragment;
    /**
     * fragment集合
     */
    private List<Fragment> mFragments;
    /**
     * Fragment 适配器
     */
    private FragmentPageAdapter mFragmentAdapter;
    /**
     * 当前页位置
     */
    private int mCurrentPosition = 0;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initModel on the inherited viewModel runs once per creation, after the base onCreate has
        // finished.
        super.onCreate(savedInstanceState);

        // 初始化 Model
        viewModel.initModel();
    }

    @Override
    protected RecordSearchPatientViewModel getViewModel() {
        return ViewModelProviders
                .of(this)
                .get(RecordSearchPatientViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_activity_setup_archive;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void initView() {
        // initData must come before initViewPager, which hands mFragments to the adapter; in the
        // other order that list would still be null.
        initData();

        initToolbar();

        initViewPager();
    }

    /**
     * viewPager 初始化
     */
    private void initViewPager() {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the legacy paging behavior, where fragments learn
        // their visibility through setUserVisibleHint rather than through their lifecycle state.
        mFragmentAdapter = new FragmentPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        viewDataBinding.recordVpContainer.setAdapter(mFragmentAdapter);

        // The raw List cast passes the Fragment list to setData without a generic type check;
        // pages appear in list order.
        mFragmentAdapter.setData((List) mFragments);
    }

    /**
     * 初始化列表数据 viewpager
     */
    private void initData() {
        mFragments = new ArrayList<>();

        // Each fragment's index equals its position in mFragments, so page 1 is
        // archiveTwoFragment.
        archiveOneFragment = RecodeSetupArchiveOneFragment.getInstance(0);
        archiveTwoFragment = RecodeSetupArchiveTwoFragment.getInstance(1);
        archiveThreeFragment = RecodeSetupArchiveThreeFragment.getInstance(2);

        mFragments.add(archiveOneFragment);
        mFragments.add(archiveTwoFragment);
        mFragments.add(archiveThreeFragment);
    }

    /**
     * 获取标题栏
     */
    private void initToolbar() {
        View root = viewDataBinding.getRoot();
        // The toolbar is found by id under the binding root rather than through a binding field.
        TopToolBarLayout toolbar = root.findViewById(R.id.toolbar);
        toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                // Back closes the whole activity from any step; it does not return to the previous
                // page.
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }

    /**
     * viewPager 切换
     */
    public void switchViewPager(int position) {
        // Example: switchViewPager(2) stores 2 and shows archiveThreeFragment, the third step.
        mCurrentPosition = position;
        viewDataBinding.recordVpContainer.setCurrentItem(position);
    }

    @Override
    public void showLoading() {
        startDialogLoading();
    }

    @Override
    public void showFailure(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel viewModel) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String message) {

    }
}
