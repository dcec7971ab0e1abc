/*
 * Shows every plan under tabs whose titles come from the work_all_scheme_titles array. Each tab
 * gets one WorkAllPlansClassifyFragment created with its tab index, and a FragmentPageAdapter
 * pages through those fragments. setupWithViewPager links the tab strip to the pager so swiping
 * and tapping stay in step.
 */
package com.dalriza.work.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.adapter.FragmentPageAdapter;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.dalriza.work.R;
import com.dalriza.work.databinding.WorkActivityAllPlansBinding;
import com.dalriza.work.fragment.WorkAllPlansClassifyFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 所有计划
 */
public class WorkAllPlansActivity extends MvvmBaseActivity<WorkActivityAllPlansBinding, IMvvmBaseViewModel> {
    private FragmentPageAdapter mAdapter;
    private String[] tabTitles;
    private int mCurrentPosition = 0;
    /**
     * Holds one fragment per title, in title order. It is filled in initToolBar.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // This screen has no view model of its own, so null is returned.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.work_activity_all_plans;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void initView() {
        // initToolBar must run first because it fills tabTitles and mFragments. With the order
        // swapped, Arrays.asList would get a null array.
        initToolBar();
        initViewPager();
    }


    private void initViewPager() {
        viewDataBinding.workVpAllSchemes.setCurrentItem(mCurrentPosition);
        mAdapter = new FragmentPageAdapter(getSupportFragmentManager(), 0, Arrays.asList(tabTitles));
        viewDataBinding.workVpAllSchemes.setAdapter(mAdapter);
        // The fragments are handed over after the adapter is attached, in the same order as the
        // titles.
        mAdapter.setData(mFragments);
    }

    private void initToolBar() {
        tabTitles = getResources().getStringArray(R.array.work_all_scheme_titles);

        viewDataBinding.workTopToolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
        for (int i = 0; i < tabTitles.length; i++) {
            viewDataBinding.workTabAllSchemes.addTab(viewDataBinding.workTabAllSchemes.newTab().setText(tabTitles[i]));
            // The index tells each fragment which plan category it shows.
            mFragments.add(WorkAllPlansClassifyFragment.getInstance(i));
        }
        // Fixed mode with fill gravity shares the tab strip's width evenly among all tabs.
        viewDataBinding.workTabAllSchemes.setTabGravity(TabLayout.GRAVITY_FILL);
        viewDataBinding.workTabAllSchemes.setTabMode(TabLayout.MODE_FIXED);
        viewDataBinding.workTabAllSchemes.setupWithViewPager(viewDataBinding.workVpAllSchemes);
    }

}
