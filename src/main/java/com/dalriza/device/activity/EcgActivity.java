/*
 * Runs a daily-mode ECG measurement screen by acting as the listener for the ECG SDK, the status
 * sub-view and the view model. The status sub-view picks a device and calls requestEquipmentState.
 * The view model answers through onLoadingFinish, which initialises the device in the SDK and
 * calls start(). The SDK then reports connection, countdown, waveform and save progress through
 * the IView callbacks. When finish(EcgBean) gets a usable file it stores the bean in mEcgBean, and
 * from then on onLoadingFinish runs the chain from upload credentials to upload, report number and
 * the detail route.
 */
package com.dalriza.device.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.bean.DevBean;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.utils.BluetoothManagerUtil;
import com.dalriza.base.utils.CoverSecondTimeUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceEquipmentHttpStateBean;
import com.dalriza.device.bean.EcgEquipmentStateBean;
import com.dalriza.device.bean.EcgReportBean;
import com.dalriza.device.bean.EcgUploadResultBean;
import com.dalriza.device.databinding.ActEcgBinding;
import com.dalriza.device.ecg.EcgDisplayer;
import com.dalriza.device.ecg.EcgStatusSub;
import com.dalriza.device.ecg.FastEcg;
import com.dalriza.device.mvvmview.IDeviceEcgView;
import com.dalriza.device.mvvmviewmodel.DeviceEcgViewModel;
import com.evmelor.ecg.sdk.bean.EcgBean;
import com.evmelor.ecg.sdk.ble.ConManager;
import com.evmelor.ecg.sdk.ble.DataManager;
import com.evmelor.ecg.sdk.ble.DataTask;
import com.evmelor.ecg.sdk.ecg.IView;
import com.evmelor.ecg.sdk.util.EcgSdk;
import com.evmelor.ecg.sdk.widget.AnimImageView;
import com.zhouyou.http.utils.NetworkUtil;

import java.io.File;

public class EcgActivity extends MvvmBaseActivity<ActEcgBinding, DeviceEcgViewModel> implements
        IView, EcgStatusSub.ICallbackListener, View.OnClickListener, IDeviceEcgView {
    /**
     * Created only in next(), after the connection manager is closed, so it takes over once the
     * device is connected.
     */
    DataManager dataManager;
    /**
     * Created on the first start() and reused on later starts; next() relies on it being non-null.
     */
    ConManager conManager;
    /**
     * Built with the activity but has no view until initWidget binds it to the fast displayer
     * layout.
     */
    FastEcg fastEcg = new FastEcg();

    View layout_ecg_b_status_sub;
    View layout_doit_data;
    TextView device_tv_parseHit;
    EcgStatusSub ecgStatusSub;
    EcgDisplayer ecgDisplayer;
    View layout_ecg_b_fast_displayer;
    boolean isShow = false;
    ImageView iv_heart;
    /**
     * Set only in finish(EcgBean) once the saved file is non-empty. While it is non-null,
     * onLoadingFinish follows the upload chain, and the retry button replays finish with it.
     */
    EcgBean mEcgBean;
    TextView reTry;
    /**
     * Read from UserInfoUtil when the activity is constructed; passed to the status sub-view and
     * to the detail route.
     */
    String patientUserId = UserInfoUtil.getInstance().getUserId();

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ARouter.getInstance().inject(this);
        //状态栏使用深色字体
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake for the whole measurement; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    protected DeviceEcgViewModel getViewModel() {
        return ViewModelProviders.of(this).get(DeviceEcgViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_ecg;
    }

    @Override
    protected void onRetryBtnClick() {

    }


    @Override
    protected void initView() {
        // The view model is configured before the widgets exist, so later callbacks see coming
        // mode "0" and the current user.
        viewModel.initModel();
        viewModel.ecgComingMode = "0";
        viewModel.patientUserId = UserInfoUtil.getInstance().getUserId();
        initWidget();
    }

    private void initWidget() {
        // The SDK is initialised before the status sub-view is created; requestEquipmentState,
        // initDev and the connect step all depend on it.
        EcgSdk.Companion.getInstance().init(this);
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickRightIcon(View view) {

            }

            @Override
            public void clickBack() {
                finish();
            }
        });
        ecgStatusSub = new EcgStatusSub(this);
        ecgDisplayer = new EcgDisplayer();
        device_tv_parseHit = findViewById(R.id.device_tv_parseHit);
        layout_doit_data = findViewById(R.id.layout_doit_daily_daily_data);
        layout_ecg_b_fast_displayer = findViewById(R.id.layout_ecg_b_fast_daily_displayer);
        layout_ecg_b_status_sub = findViewById(R.id.layout_ecg_b_status_daily_sub);
        // The status sub-view runs in daily mode with two empty strings, and this activity
        // receives its callbacks.
        ecgStatusSub.init(layout_ecg_b_status_sub, this, EcgStatusSub.EcgMode.DAILY_MODE, "", "", patientUserId);
        ecgDisplayer.init(layout_ecg_b_fast_displayer);
        fastEcg.init(layout_ecg_b_fast_displayer);//秒表
        iv_heart = findViewById(R.id.iv_heart);
        reTry = findViewById(R.id.reTry);
        reTry.setOnClickListener(this);


    }


    @Override
    protected void onRestart() {
        super.onRestart();
        boolean enable = BluetoothManagerUtil.Companion.isBluetoothEnable();
        // mBleStateType is inherited. Coming back with Bluetooth on while the status is still INIT
        // re-runs the permission check.
        if (null != mBleStateType) {
            if (enable) {
                //重新检查权限
                if (ecgStatusSub.bluetoothStatus == EcgStatusSub.BluetoothStatus.BLUETOOTH_STATUS_INIT) {
                    ecgStatusSub.checkPermission();
                    return;
                }
            }

        }
    }

    //开始测量
    public void start() {
        // init(this, 0) registers this activity as the SDK view, so connection results arrive in
        // the IView callbacks.
        if (conManager == null) {
            conManager = new ConManager();
            conManager.init(this, 0);
        }
        conManager.start(this);


    }

    @Override
    public void startFail() {

    }

    @Override
    public void connectOk() {
        ecgStatusSub.connectOk();
    }

    @Override
    public void finish(EcgBean ecgBean) {
        // A null result ends the screen after a toast, with nothing stored for retry.
        if (ecgBean == null) {
            ToastUtil.showToast("数据异常,请重新测量");
            finish();
            return;
        }
        // The title changes before the file check, so it still reads as analysing if the check
        // below fails.
        viewDataBinding.toolbar.setTitle("数据分析中...");
        File file = new File(ecgBean.getFilePath());
        // A missing or zero-length file stops here without storing the bean.
        if (!file.exists() || file.length() <= 0) {
            ToastUtil.showToast("保存数据失败,请重新进入上传");
            return;
        }

        if (file.length() > 0) {
            // Storing the bean first matters: the OSS answer reaches onLoadingFinish as a
            // BaseOosUploadBean and is only uploaded when mEcgBean is set.
            mEcgBean = ecgBean;
            viewModel.fetchOssInfo(AliUpType.ECG_DATA);
        } else {
            ToastUtil.showToast("保存数据失败,请重新进入上传");
        }
    }

    @Override
    public void next(String nextDevice) {
        // Connection handling ends here; the data manager is initialised the same way to receive
        // the measurement.
        conManager.close();
        dataManager = new DataManager();
        dataManager.init(this, 0);
    }

    @Override
    public void setVersion(String version) {
        ecgDisplayer.setVersion(version);
        if (viewModel != null) {
            // The start time is the epoch milliseconds as a string, taken when the device reports
            // its version.
            viewModel.ecgStartTime =  System.currentTimeMillis()+"";
        }

    }

    @Override
    public void bleCheckFail() {
        layout_ecg_b_status_sub.setVisibility(View.VISIBLE);
        ecgStatusSub.bleCheckFail();
    }

    @Override
    public void save(int max) {
        // Shows the saving panel with max formatted by CoverSecondTimeUtil; any failure in the
        // view lookups is only printed.
        try {
            layout_doit_data.setVisibility(View.VISIBLE);
            AnimImageView aiv10 = layout_doit_data.findViewById(R.id.aiv10);
            aiv10.startAnim();
            TextView text10 = layout_doit_data.findViewById(R.id.text10);
            text10.setText(CoverSecondTimeUtil.secToTime(max));
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void seq(int index) {
        // Indices 0 to 2 are connection and preparation steps. From 3 on, subtracting 3 gives the
        // stopwatch second: index 3 gives 0, 63 gives 60, and 64 gives 61, which is out of range
        // and closes the screen.
        if (index >= 3) {//倒计时结束进入秒表
            index = index - 3;
            viewDataBinding.toolbar.setTitle("监测中...");
            layout_ecg_b_status_sub.setVisibility(View.GONE);
            layout_ecg_b_fast_displayer.setVisibility(View.VISIBLE);
            if (index < 0 || index > 60) {
                ToastUtil.showToast("数据异常,请重新测量");
                finish();
                return;
            }
            fastEcg.seq(index);
        } else {//连接或准备阶段
            ecgStatusSub.showS(index);
        }
    }

    @Override
    public void timeOut(int time) {
        // Reaching or passing mMaxTimeout becomes a connect timeout; smaller values only update
        // the status countdown.
        if (time >= EcgStatusSub.mMaxTimeout) {
            connectTimeOut();
            return;
        }
        ecgStatusSub.timeOut(time);

    }

    @Override
    public void connectTimeOut() {
        layout_ecg_b_status_sub.setVisibility(View.VISIBLE);
        ecgStatusSub.connectTimeOut();
    }

    @Override
    public void connectUi() {
        ecgStatusSub.connectUi();
        startHeartAnimation(true);
    }

    private void startHeartAnimation(boolean isStart) {
        // The animation is loaded on every call. Because the null check comes after loading, a
        // destroy before initWidget just returns.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_ecg_scale_heart);
        if (iv_heart == null) {
            return;
        }
        iv_heart.setAnimation(animation);
        if (isStart) {
            iv_heart.startAnimation(animation);
        } else {
            iv_heart.clearAnimation();
        }
    }

    @Override
    public void setBuffer(float[] buffer) {

        if (isShow == false) {
            // The flag only flips on the first buffer; every buffer goes to the displayer.
            isShow = true;
        }
        ecgDisplayer.setBuffer(buffer);
    }

    @Override
    public void setNoEcg(int battery, int state, int serialNumber, int func) {
        ecgDisplayer.setNoEcg(battery, state, serialNumber, func);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.reTry) {
            reTry.setVisibility(View.GONE);
            // Retry replays finish with the stored bean, which requests upload credentials again.
            if (mEcgBean != null) {
                finish(mEcgBean);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK's device is disconnected only when a MAC is known; the data task and status
        // sub-view are then closed.
        String mac = EcgSdk.Companion.getInstance().getMac();
        if (!TextUtils.isEmpty(mac)) {
            EcgSdk.Companion.getInstance().getClient().disconnect(mac);
        }
        DataTask.Companion.close();

        if (ecgStatusSub != null) {
            ecgStatusSub.destroy();
        }
        //页面销毁后取消屏幕常亮
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        startHeartAnimation(false);
    }

    @Override
    public void requestEquipmentState() {
        // Without a network it only shows a toast. A request is made only when the selected device
        // has a serial, which is copied to the view model first.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showToast("请检查网络是否链接");
            return;

        }
        if (null != ecgStatusSub.mTargetDevBean && ecgStatusSub.mTargetDevBean.getDeviceSn() != null) {
            viewModel.deviceSn = ecgStatusSub.mTargetDevBean.getDeviceSn();
            viewModel.requestEquipmentState();
        }
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel baseCustomViewModel) {
        // With a stored measurement, each result type starts the next step: OSS credentials lead
        // to upload, the upload result leads to the report number, and the report leads to
        // navigation.
        if (mEcgBean != null) {
            if (baseCustomViewModel instanceof BaseOosUploadBean) {
                viewModel.uploadEcg(viewModel.deviceSn, (BaseOosUploadBean) baseCustomViewModel, mEcgBean);
            } else if (baseCustomViewModel instanceof EcgUploadResultBean) {
                // Posted to the UI thread so the hint update runs there, whichever thread
                // delivered the result.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        layout_doit_data.setVisibility(View.VISIBLE);
                        ((TextView) layout_doit_data.findViewById(R.id.device_tv_parseHit))
                                .setText("测量结果分析中,请稍候...");
                    }
                });
                //检测结果分析中
                viewModel.deviceSn = ecgStatusSub.mTargetDevBean.getDeviceSn();
                // The report request takes the uploaded file path and the recorded length, take
                // time and heart rates from the stored bean.
                viewModel.filePath = ((EcgUploadResultBean) baseCustomViewModel).getEcgHttpPath();
                viewModel.length = mEcgBean.getLength();
                viewModel.takeTime = mEcgBean.getTakeTime();
                viewModel.heartRates = mEcgBean.getRates();
                viewModel.isDaily = true;
                viewModel.fetchReportNo();
            } else if (baseCustomViewModel instanceof EcgReportBean) {
                EcgReportBean ecgReportBean = (EcgReportBean) baseCustomViewModel;
                // If the report number or file path is empty, the screen stays open without any
                // message.
                if (TextUtils.isEmpty(ecgReportBean.getReportNo()) || TextUtils.isEmpty(viewModel.filePath)) {
                    return;
                }
                ARouter.getInstance()
                        .build("/device/Detial")
                        .withString("reportno", ecgReportBean.getReportNo())
                        .withString("patientUserId", patientUserId)
                        .navigation();
                // Closes this screen after the detail route opens, so going back does not return
                // to the measurement.
                finish();
            }
        } else {
            // Before a measurement exists, only the HTTP equipment state is handled here and
            // passed to the status sub-view.
            if (baseCustomViewModel instanceof DeviceEquipmentHttpStateBean) {
                if (null != ecgStatusSub) {
                    ecgStatusSub.updateHttpEquipmentState((DeviceEquipmentHttpStateBean) baseCustomViewModel);
                }
            }
        }
        // Equipment state is handled whether or not a measurement exists. This is the path that
        // actually starts a measurement.
        if (baseCustomViewModel instanceof EcgEquipmentStateBean) {
            EcgEquipmentStateBean ecgEquipmentStateBean = (EcgEquipmentStateBean) baseCustomViewModel;
            // Coming mode 5 blocks a daily measurement; the toast asks the user to finish the
            // 24-hour measurement first.
            if (ecgEquipmentStateBean.getEcgComingMode() == 5) {
                ToastUtil.showToast("请先完成24小时测量");
                finish();
                return;
            }
            // The serial is compared only when the server returns one; a mismatch shows a dialog
            // and skips the device start.
            if (!TextUtils.isEmpty(ecgEquipmentStateBean.getDeviceSn())) {
                if (!ecgEquipmentStateBean.getDeviceSn().equals(ecgStatusSub.mTargetDevBean.getDeviceSn())) {
                    showDeviceSnNotMatch();//设备序列号不匹配
                    return;
                }
            }
            //设备初始化
            EcgSdk.Companion.getInstance().initDev(ecgStatusSub.mTargetDevBean.getMac(),
                    ecgStatusSub.mTargetDevBean.getDeviceSn());
            // The device choice dialog is closed before connecting; start() then creates or reuses
            // the connection manager.
            if (ecgStatusSub != null) {
                ecgStatusSub.mChoiceDeviceDialog.dismiss();
            }
            start();
        }
    }

    @Override
    public void onExceptionEcg(String errMsg) {
        CommonSetupWidget clearCacheDialog = new CommonSetupWidget(this, false, false);
        clearCacheDialog.setTitle("提示");
        clearCacheDialog.setContent(errMsg);
        clearCacheDialog.setConfirmText("确定");
        clearCacheDialog.setCancelText("取消");
        clearCacheDialog.setGoneCancel();
        clearCacheDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                clearCacheDialog.dismiss();
            }

            @Override
            public void onClickConfirm() {
                clearCacheDialog.dismiss();
            }
        });
        clearCacheDialog.show();
    }

    @Override
    public void onExceptionEcgOnly(String errMsg) {
        CommonSetupWidget clearCacheDialog = new CommonSetupWidget(this, false, false);
        clearCacheDialog.setTitle("提示");
        clearCacheDialog.setContent(errMsg);
        clearCacheDialog.setConfirmText("确定");
        clearCacheDialog.setCancelText("取消");
        clearCacheDialog.setGoneCancel();
        clearCacheDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                clearCacheDialog.dismiss();
            }

            @Override
            public void onClickConfirm() {
                clearCacheDialog.dismiss();
            }
        });
        clearCacheDialog.show();
    }

    @Override
    public void onExceptionEcgUploadFail() {
        // An upload failure reuses the parse-hint panel to show a server error text.
        layout_doit_data.setVisibility(View.VISIBLE);
        ((TextView) layout_doit_data.findViewById(R.id.device_tv_parseHit)).setText("服务器开小差");
    }

    @Override
    public void onExceptionAddEcgState(String errMsg) {

    }

    @Override
    public void onExceptionAddEcgExportState(String errMsg) {

    }

    @Override
    public void requestEquipmentBindInfo(DevBean data) {
        // Asks for batch information using only the serial of the given device.
        viewModel.fetchDeviceBatchInfo(data.getDeviceSn());

    }

    @Override
    public void onClickEcgStart() {
        start();
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void syncCanConnect(DevBean data) {

    }

    @Override
    public void onLoadMoreFailure(String errMsg) {
        // A load failure shows the same server error text as an upload failure.
        layout_doit_data.setVisibility(View.VISIBLE);
        ((TextView) layout_doit_data.findViewById(R.id.device_tv_parseHit)).setText("服务器开小差");
    }

    @Override
    public void showDeviceSnNotMatch() {
        // Only informs the user. Confirming dismisses the dialog, and because start() was skipped
        // no connection is attempted.
        CommonSetupWidget notMatchDialog = new CommonSetupWidget(this, false, false);
        notMatchDialog.setTitle("提示");
        notMatchDialog.setContent("网络连接超时,与设备序列号不匹配,请重新连接。");
        notMatchDialog.setGoneCancel();
        notMatchDialog.setConfirmText("确定");
        //按钮回调
        notMatchDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                notMatchDialog.dismiss();
            }

            @Override
            public void onClickConfirm() {
                notMatchDialog.dismiss();
            }
        });
        notMatchDialog.show();
    }
}
