/*
 * Runs a three-page archive entry flow: three fragments sit in a view pager, and
 * createOrModifyArchive merges each page's fetchValidParams into one request. archiveMode selects
 * createSimpleArchive (0) or modifySimpleArchive (1 or 2) and also picks the toast shown on
 * success. Whichever result type arrives, the activity finishes. The MMKV keys pastHistory and
 * ArchivesFamily are cleared in both onCreate and onDestroy, and filing_past_history is cleared in
 * onCreate, so stored values do not carry over between sessions.
 */
package com.dalriza.record.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.adapter.FragmentPageAdapter;
import com.dalriza.base.bean.ArchivesMongoDTO;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordBuildSimpleResultBean;
import com.dalriza.record.bean.RecordModifySimpleResultBean;
import com.dalriza.record.databinding.RecordActivitySetupArchiveBinding;
import com.dalriza.record.fragment.RecodeSetupArchiveOneFragment;
import com.dalriza.record.fragment.RecodeSetupArchiveThreeFragment;
import com.dalriza.record.fragment.RecodeSetupArchiveTwoFragment;
import com.dalriza.record.mvvmview.IRecordBuildSimpleArchiveView;
import com.dalriza.record.mvvmviewmodel.RecordBuildSimpleArchiveViewModel;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 录入档案 activity
 */
public class RecordFilingActivity extends MvvmBaseActivity<RecordActivitySetupArchiveBinding, RecordBuildSimpleArchiveViewModel>
        implements IRecordBuildSimpleArchiveView {
    private List<Fragment> mFragments;
    private FragmentPageAdapter mFragmentAdapter;
    private RecodeSetupArchiveOneFragment archiveOneFragment;
    private RecodeSetupArchiveTwoFragment archiveTwoFragment;
    private RecodeSetupArchiveThreeFragment archiveThreeFragment;
    /**
     * A JSON string that initToolbar deserializes into mArchivesMango when it is not empty.
     */
    public String archivesMongo;
    public ArchivesMongoDTO mArchivesMango;
    /**
     * 0 sends createSimpleArchive; 1 and 2 both send modifySimpleArchive, and after a modify
     * result 1 toasts "修改成功" while 2 toasts "签约成功".
     */
    public int archiveMode = 0;  //  0 :录入档案，1、2 为修改档案

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ARouter's inject fills this activity's route-parameter fields from the launching intent.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.initModel();
        // These keys are blanked at the start of each entry session so values stored by an earlier
        // session are not read again.
        MmkvHelper.getInstance().getMmkv().encode("pastHistory", "");
        MmkvHelper.getInstance().getMmkv().encode("ArchivesFamily", "");
        MmkvHelper.getInstance().getMmkv().encode("filing_past_history", "");
    }

    @Override
    protected RecordBuildSimpleArchiveViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RecordBuildSimpleArchiveViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_activity_setup_archive;
    }

    @Override
    protected void initView() {
        initToolbar();
        // initData must come before initWidget, because initViewPager hands mFragments to the
        // adapter and would pass null if the order were reversed.
        initData();
        initWidget();
    }

    /***
     * 初始化 viewpager
     */
    private void initViewPager() {
        // The adapter is set on the pager before it receives the fragment list; setCurrentItem(0)
        // then opens the first page.
        mFragmentAdapter = new FragmentPageAdapter(getSupportFragmentManager(), 0);
        viewDataBinding.recordVpContainer.setAdapter(mFragmentAdapter);
        mFragmentAdapter.setData(mFragments);
        viewDataBinding.recordVpContainer.setCurrentItem(0);
    }

    private void initData() {
        mFragments = new ArrayList<>();
        // The fragments are kept in fields as well as in the list, because createOrModifyArchive
        // calls fetchValidParams on each one.
        archiveOneFragment = RecodeSetupArchiveOneFragment.getInstance(0);
        archiveTwoFragment = RecodeSetupArchiveTwoFragment.getInstance(1);
        archiveThreeFragment = RecodeSetupArchiveThreeFragment.getInstance(2);
        mFragments.add(archiveOneFragment);
        mFragments.add(archiveTwoFragment);
        mFragments.add(archiveThreeFragment);
    }

    private void initWidget() {
        initViewPager();
    }

    /***
     * 初始化titlebar
     */
    private void initToolbar() {
        TopToolBarLayout mToolBar = viewDataBinding.getRoot().findViewById(R.id.toolbar);
        mToolBar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                hideSoftKeyboard(RecordFilingActivity.this);
                finish();
            }

            @Override
            public void clickRightIcon(View view) {
            }
        });
        if (archiveMode == 0) {
            viewDataBinding.toolbar.setTitle("查看详情");
        } else if (archiveMode == 1) {
            viewDataBinding.toolbar.setTitle("查看详情");
        } else if (archiveMode == 2) {
            viewDataBinding.toolbar.setTitle("查看详情");
        }

        if (!TextUtils.isEmpty(archivesMongo)) {
            mArchivesMango = JsonUtils.deserialize(archivesMongo, ArchivesMongoDTO.class);
        }

    }

    /**
     * Put into the request under "patientUserId" as it stands; if it was never assigned, the map
     * holds null for that key.
     */
    String patientUserId;

    /***
     * @param index 跳转页面
     */
    public void switchViewPager(int index) {
        viewDataBinding.recordVpContainer.setCurrentItem(index);
    }

    /**
     * 汇总三个页面的参数，新建或修改档案
     */
    public void createOrModifyArchive() {
        // LinkedHashMap keeps insertion order, and a later put overwrites an earlier one with the
        // same key: a key returned by pages one and three takes page three's value, and
        // "patientUserId" is put last, so it overrides any value from a fragment.
        Map<String, Object> mParams = new LinkedHashMap<>();
        mParams.putAll(archiveOneFragment.fetchValidParams());
        mParams.putAll(archiveTwoFragment.fetchValidParams());
        mParams.putAll(archiveThreeFragment.fetchValidParams());
        mParams.put("patientUserId", patientUserId);
        if (archiveMode == 0) viewModel.createSimpleArchive(mParams);
        else if (archiveMode == 1) viewModel.modifySimpleArchive(mParams);
        else if (archiveMode == 2) viewModel.modifySimpleArchive(mParams);
        // Logged after the request is dispatched; each key and value pair is logged once.
        for (String s : mParams.keySet()) {
            Logger.i("moduleKey:" + s + "--moduleValue:" + mParams.get(s));
        }
    }

    @Override
    public void showLoading() {
        startDialogLoading();
    }

    @Override
    public void showFailure(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel model) {
        // A build result toasts and finishes. A modify result toasts by mode and finishes; in mode
        // 0 a modify result finishes without a toast.
        if (model instanceof RecordBuildSimpleResultBean) {
            ToastUtil.showToast("签约成功");
            finish();
        } else if (model instanceof RecordModifySimpleResultBean) {
            if (archiveMode == 1) ToastUtil.showToast("修改成功");
            else if (archiveMode == 2) ToastUtil.showToast("签约成功");
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only pastHistory and ArchivesFamily are blanked here; filing_past_history keeps its
        // value until the next onCreate.
        MmkvHelper.getInstance().getMmkv().encode("pastHistory", "");
        MmkvHelper.getInstance().getMmkv().encode("ArchivesFamily", "");
    }
}
