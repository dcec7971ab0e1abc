/*
 * Runs a device maintenance screen that shows the bound device SN, clears the app's root cache
 * folder after a confirm dialog and storage permission, and unbinds the device once the user types
 * an SN that exactly matches the bound one. mDeviceSn is the shared state: initWidget shows or
 * hides the unbind section from it, autoFull copies it into the input, and checkInputValid
 * compares against it. Results from the view model arrive in onLoadingFinish, which updates
 * mDeviceSn and calls initWidget again to redraw.
 */
package com.dalriza.device.activity;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.utils.FileUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceBindEquipmentResultBean;
import com.dalriza.device.bean.DeviceClearEquipmentResultBean;
import com.dalriza.device.databinding.DeviceActivityExceptionManagerBinding;
import com.dalriza.device.mvvmview.IDeviceExcepctionView;
import com.dalriza.device.mvvmviewmodel.DeviceExcepctionViewModel;
import com.king.zxing.util.PermissionUtils;

import java.io.File;

public class DeviceExceptionActivity
        extends MvvmBaseActivity<DeviceActivityExceptionManagerBinding, DeviceExcepctionViewModel>
        implements View.OnClickListener,IDeviceExcepctionView {

    /**
     * Bound SN; empty means none is bound, which hides the unbind section and makes any typed SN
     * fail the match.
     */
    String mDeviceSn = "";
    /**
     * Request code that ties the storage permission result in onRequestPermissionsResult back to
     * the cache clean.
     */
    private static final int WRITE_PERMISSION_REQUEST_CODE = 134; // 申请权限
    private CommonSetupWidget mCacheDialog; //清理缓存弹窗通用弹窗

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ARouter.getInstance().inject(this);
        ImmersionBar
                .with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected DeviceExcepctionViewModel getViewModel() {
        return ViewModelProviders.of(this).get(DeviceExcepctionViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_exception_manager;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void initView() {
        // initDialog runs before initWidget registers the click listeners, so mCacheDialog exists
        // when the clean button is tapped.
        initToolbar(); //初始化TopBar
        initDialog(); // 初始化清理的弹窗
        initWidget();
        viewModel.initModel();
    }


    /**
     * 初始化ui
     */
    private void initWidget(){
        viewDataBinding.deviceTvClearEcgCache.setOnClickListener(this);
        viewDataBinding.deviceTvUnbind.setOnClickListener(this);
        viewDataBinding.deviceTvAutoFilter.setOnClickListener(this);
        // With a bound SN the unbind section is shown and the SN is appended after the label's
        // existing text.
        if(!TextUtils.isEmpty(mDeviceSn)){
            viewDataBinding.deviceLlUnbind.setVisibility(View.VISIBLE);
            viewDataBinding.deviceTvBindSn.setText(viewDataBinding.deviceTvBindSn.getText() + mDeviceSn);
        }else{
            viewDataBinding.deviceLlUnbind.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化针对清理
     */
    private void initDialog(){
        mCacheDialog = new CommonSetupWidget(this, true, true);
        mCacheDialog.setTitle("提示");
        mCacheDialog.setConfirmText("确定");
        mCacheDialog.setCancelText("取消");
        mCacheDialog.setContent("确定清理缓存");
        mCacheDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                mCacheDialog.dismiss();
            }

            @Override
            public void onClickConfirm() {
                // Cleaning starts before the dialog is dismissed; if the permission is missing,
                // this call only asks for it.
                startCleanRoot();
                mCacheDialog.dismiss();
            }
        });
    }

    private void startCleanRoot(){
        //先尝试存储权限申请
        boolean have = PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (have) {
            cleanEcgBeanCache();
        } else {
            // Without permission the system prompt is shown, and the clean resumes from
            // onRequestPermissionsResult.
            PermissionUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_PERMISSION_REQUEST_CODE) {
            if (PermissionUtils.requestPermissionsResult(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissions, grantResults)) {
                // On grant, startCleanRoot runs again, now passes the permission check, and
                // cleans.
                startCleanRoot();
            } else {
                ToastUtil.showToast("清理失败,请先允许权限申请");
            }
        }
    }


    /**
     * 清理应用根目录下的缓存文件
     */
    private void cleanEcgBeanCache() {
        File dirFile = AppUtils.adjustAppRootDir();
        // Deletion is skipped when the folder is missing, but the success toast is shown either
        // way.
        if (dirFile.exists()) {
            FileUtil.deleteAllFiles(dirFile);
        }
        ToastUtil.showToast("成功清理缓存文件");
    }

    /**
     * 校验输入的信息是否通过
     */
    private void checkInputValid() {
        if (TextUtils.isEmpty(viewDataBinding.delInputDeviceSn.editText.getText().toString().trim())) {
            ToastUtil.showToast("请输入解绑设备的SN编号");
            return;
        }
        // The trimmed text is kept on the view model for the unbind request and must match
        // mDeviceSn exactly; for example, "  ABC " trims to "ABC" and matches a bound "ABC", but
        // "abc" does not.
        viewModel.deviceSn = viewDataBinding.delInputDeviceSn.editText.getText().toString().trim();
        if(!viewModel.deviceSn.equals(mDeviceSn)){
            ToastUtil.showToast("设备SN错误");
            return;
        }
        viewModel.clearEquipmentState(); //清空设备解绑数据信息
    }


    /**
     * 初始化BarLayout
     */
    private void initToolbar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                DeviceExceptionActivity.this.finish();
            }

            @Override
            public void clickRightIcon(View v) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.device_tv_clearEcgCache){
            // Replaces the content set in initDialog before the dialog is shown.
            mCacheDialog.setContent("确定清理本地缓存");
            mCacheDialog.show();
        }else if(v.getId() == R.id.device_tv_unbind){
            //输入打印的SN号 和校验数据
            checkInputValid();
        }else if(v.getId() == R.id.device_tv_autoFilter){
            //自动填充SN号
            autoFull();
        }
    }


    /**
     * 自动填写mDeviceSn SN号
     */
    private void autoFull(){
        if(!TextUtils.isEmpty(mDeviceSn)){
            viewDataBinding.delInputDeviceSn.editText.setText(mDeviceSn);
        }
    }


    /**
     * 加载成功回调
     */
    @Override
    public void onLoadingFinish(BaseCustomViewModel baseCustomViewModel) {
        if(baseCustomViewModel instanceof DeviceClearEquipmentResultBean){ // 解绑设备
            ToastUtil.showToast("解绑成功");
            // Clearing the SN makes the redraw below hide the unbind section.
            mDeviceSn = "";
            initWidget(); //更新mDeviceSn的属性
        }else if(baseCustomViewModel instanceof DeviceBindEquipmentResultBean){ // 绑定设备
            DeviceBindEquipmentResultBean deviceBindEquipmentResultBean = (DeviceBindEquipmentResultBean) baseCustomViewModel;
            // An empty SN in a bind result is ignored, so the current SN stays.
            if(!TextUtils.isEmpty(deviceBindEquipmentResultBean.getData())){
                mDeviceSn = deviceBindEquipmentResultBean.getData();
                initWidget(); //更新mDeviceSn的属性
            }
        }
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String message) {

    }
}
