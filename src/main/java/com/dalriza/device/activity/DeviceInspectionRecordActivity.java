/*
 * Shows inspection records as a tab strip over a ViewPager, with one
 * DeviceInspectionClassifyFragment for each title in the device_inspect_tabs array. initView first
 * injects the route extras, then builds the toolbar, then the tabs and fragments, and finally the
 * pager, which reads both the injected disease value and the lists built by initTab.
 * mCurrentPosition is shared state: the disease value sets the opening page, page changes update
 * it, and the add-record button forwards it to the creation screen.
 */
package com.dalriza.device.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.adapter.FragmentPageAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.ARouterSkipUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.dalriza.device.databinding.DeviceActivityInspectionBinding;
import com.dalriza.device.dialog.DeviceExplanationUtil;
import com.dalriza.device.fragment.DeviceInspectionClassifyFragment;
import com.dalriza.device.mvvmview.IDeviceInspectionView;
import com.dalriza.device.mvvmviewmodel.DeviceInspectionViewModel;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceInspectionRecordActivity extends MvvmBaseActivity<DeviceActivityInspectionBinding, DeviceInspectionViewModel> implements IDeviceInspectionView, View.OnClickListener {
    private String[] tabTitles;
    private List<Fragment> mFragments;
    private DeviceExplanationUtil mExplanationUtil;
    private FragmentPageAdapter mAdapter;
    private String mPactContent;
    private int mCurrentPosition = 0;

    // Filled from the "patientUserDisease" intent extra by the ARouter injector
    String patientUserDisease;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected DeviceInspectionViewModel getViewModel() {
        return ViewModelProviders.of(this).get(DeviceInspectionViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_inspection;
    }

    @Override
    protected void initView() {
        // Must run before initViewPager, which reads patientUserDisease to pick the opening page.
        ARouter.getInstance().inject(this);
        initToolBar();
        initTab();
        initViewPager();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    private void initTab() {
        // tabTitles and mFragments stay index-aligned, so title i belongs to the fragment built
        // with index i, and initViewPager relies on both.
        tabTitles = getResources().getStringArray(R.array.device_inspect_tabs);
        mFragments = new ArrayList<>();
        //---添加tab属性
        for (int i = 0; i < tabTitles.length; i++) {
            viewDataBinding.recodeTbInpection.addTab(viewDataBinding.recodeTbInpection.newTab().setText(tabTitles[i]));
            mFragments.add(DeviceInspectionClassifyFragment.getInstance(i));
        }
        viewDataBinding.recodeTbInpection.setTabGravity(TabLayout.GRAVITY_FILL);
        viewDataBinding.recodeTbInpection.setTabMode(TabLayout.MODE_FIXED);
        // Links the tab strip to the pager so that tapping a tab and swiping stay in step; the
        // pager's adapter is attached later, in initViewPager.
        viewDataBinding.recodeTbInpection.setupWithViewPager(viewDataBinding.deviceVpContainer);

    }

    private void initViewPager() {
        Logger.i("patientUserDisease:" + patientUserDisease);
        // Maps the disease to an opening page: "HIGH_BLOOD" gives 1, "DIABETES" gives 2 and any
        // other text gives 0, while a null extra keeps the default of 0.
        if (patientUserDisease != null) {
            if (patientUserDisease.equals("HIGH_BLOOD")) {
                mCurrentPosition = 1;
            } else if (patientUserDisease.equals("DIABETES")) {
                mCurrentPosition = 2;
            } else {
                mCurrentPosition = 0;
            }
        }
        mAdapter = new FragmentPageAdapter(getSupportFragmentManager(), 0, Arrays.asList(tabTitles));
        viewDataBinding.deviceVpContainer.setAdapter(mAdapter);
        // The fragments are handed over after the adapter is attached, and setCurrentItem comes
        // last so the chosen page exists when it is selected.
        mAdapter.setData(mFragments);
        viewDataBinding.deviceVpContainer.setCurrentItem(mCurrentPosition);

        // The listener is added after setCurrentItem, so selecting the opening page does not
        // trigger a refresh.
        viewDataBinding.deviceVpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A refresh happens only on a real page change, and the cast holds because initTab
                // fills mFragments only with DeviceInspectionClassifyFragment instances. For
                // example, moving from page 0 to page 2 refreshes fragment 2 and sets
                // mCurrentPosition to 2.
                if (mCurrentPosition != position) {
                    ((DeviceInspectionClassifyFragment) mFragments.get(position)).refreshInitData();
                }
                mCurrentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
//--------------------设置查看指南----------------------
        mPactContent = "注：应用内所有评估建议仅供用户参考，不作为诊断或治疗依据。相关依据可<font color='#FAAD14'>点击查看</font>";
        // Html.fromHtml renders the font tag, so only the closing phrase appears in the accent
        // colour, but the click listener covers the whole text view.
        viewDataBinding.deviceTvLookPact.setText(Html.fromHtml(mPactContent));
        viewDataBinding.deviceTvLookPact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouterSkipUtil.skipToPushMessagePage(ARouterSkipUtil.SchemeType.REFER);
            }
        });
    }

    /**------------------------------- 设置toolBar-------------------------------*/
    private void initToolBar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                DeviceInspectionRecordActivity.this.finish();
            }

            @Override
            public void clickRightIcon(View view) {
                // mExplanationUtil is assigned just below this listener, but the icon can only be
                // tapped after initToolBar returns, so the field is set by then.
                mExplanationUtil.show();
            }
        });
        mExplanationUtil = new DeviceExplanationUtil(this, true, true);
        viewDataBinding.deviceInspectionBtnAddRecode.setOnClickListener(this);
    }


    @Override
    public void onLoadingFinish(BaseCustomViewModel baseCustomViewModel) {

    }

    @Override
    public void onLoadMoreFailure(String errorMsg) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.device_inspection_btn_addRecode) {
            Intent intent = new Intent(this, DeviceCreateInspectionRecordActivity.class);
            // Sends the current page index as the "type" extra; for example, it is 2 after opening
            // with DIABETES and not swiping.
            intent.putExtra("type", mCurrentPosition);
            startActivity(intent);
        }
    }


}
