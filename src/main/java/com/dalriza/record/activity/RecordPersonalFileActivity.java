/*
 * Sets up a screen with the record_activity_personal_file layout, dark navigation-bar icons and an
 * activity-scoped RecordSearchPatientViewModel. initView runs initToolbar and then initWidget,
 * which creates an empty item list and a RecordInspectionAdapter. Loading requests open a dialog,
 * and failures show their message as a toast.
 */
package com.dalriza.record.activity;

import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordInspectionAdapter;
import com.dalriza.record.databinding.RecordActivityPersonalFileBinding;
import com.dalriza.record.mvvmviewmodel.RecordSearchPatientViewModel;

import java.util.ArrayList;
import java.util.List;

public class RecordPersonalFileActivity extends MvvmBaseActivity<RecordActivityPersonalFileBinding, IMvvmBaseViewModel> {
    /**
     * 列表数据集
     */
    private List<BaseCustomViewModel> mDatas;
    /**
     * 数据适配器
     */
    private RecordInspectionAdapter mDeviceAdapter;

    @Override
    protected void initImmersionBar() {
        // Only the navigation-bar icons are darkened here; the status bar keeps ImmersionBar's
        // defaults.
        ImmersionBar.with(this)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected RecordSearchPatientViewModel getViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this activity, so the same instance
        // is returned across configuration changes until the activity finishes.
        return ViewModelProviders
                .of(this)
                .get(RecordSearchPatientViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_activity_personal_file;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void initView() {
        initToolbar();

        initWidget();
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        mDatas = new ArrayList<>();

        // The adapter picks one of six row providers by each item's class; see
        // RecordInspectionAdapter.getItemType for the mapping.
        mDeviceAdapter = new RecordInspectionAdapter();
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

    private void initToolbar() {
    }
}
