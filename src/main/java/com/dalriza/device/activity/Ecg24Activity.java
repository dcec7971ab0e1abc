/*
 * Runs a 24-hour ECG session on one screen: it picks a device through EcgStatusSub, asks the
 * server for that device's state, connects over Bluetooth, records, exports the stored data and
 * uploads it for a report. Server replies arrive in onLoadingFinish, which branches on the result
 * type and starts the next step. Device events come back through the IView callbacks this activity
 * hands to ConManager and Data24Manager. A normal run goes state query, startEcg, connectOk and
 * next, then seq ticks during recording, the stop dialog, save, the export-state update,
 * continueExport, finish(EcgBean), storage upload info, uploadEcg and the report number. Flags
 * such as isSyncHttp, isUploading and isReceiveFinish stop repeated callbacks from sending the
 * same request twice, and onDestroy runs closeProgress so the helpers are released however the
 * screen closes.
 */
package com.dalriza.device.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import b.SaveHisManager;
import b.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.bean.DevBean;
import com.dalriza.base.config.Constant;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.receiver.NetworkType;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.type.DeviceStatement;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.utils.BluetoothManagerUtil;
import com.dalriza.base.utils.CoverSecondTimeUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceAddEquipmentResultBean;
import com.dalriza.device.bean.DeviceEquipmentHttpStateBean;
import com.dalriza.device.bean.DeviceExportEquipmentResultBean;
import com.dalriza.device.bean.EcgEquipmentStateBean;
import com.dalriza.device.bean.EcgReportBean;
import com.dalriza.device.bean.EcgUploadResultBean;
import com.dalriza.device.bean.LogUploadResultBean;
import com.dalriza.device.databinding.ActEcg24Binding;
import com.dalriza.device.ecg.EcgDisplayer;
import com.dalriza.device.ecg.EcgStatusSub;
import com.dalriza.device.ecg.EcgUploadingView;
import com.dalriza.device.mvvmview.IDeviceEcgView;
import com.dalriza.device.mvvmviewmodel.Device24EcgViewModel;
import com.dalriza.device.utils.EcgRunningMode;
import com.evmelor.ecg.sdk.bean.EcgBean;
import com.evmelor.ecg.sdk.ble.ConManager;
import com.evmelor.ecg.sdk.ble.Data24Manager;
import com.evmelor.ecg.sdk.ble.DataTask;
import com.evmelor.ecg.sdk.ble.VersionMananger;
import com.evmelor.ecg.sdk.ecg.IVersionView;
import com.evmelor.ecg.sdk.ecg.IView;
import com.evmelor.ecg.sdk.util.EcgSdk;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * ECG 监测界面
 */
public class Ecg24Activity extends MvvmBaseActivity<ActEcg24Binding, Device24EcgViewModel> implements IView, IVersionView, EcgStatusSub.ICallbackListener, IDeviceEcgView, View.OnClickListener {
    /**
     * Compared with realTime, the last value from seq, so the stop dialog allows an upload only
     * once seq has reported 180 or more, which matches the three-minute message shown to the user.
     */
    private static final long maxTime = 180; // 提交数据的最小时间
    private EcgDisplayer ecgDisplayer;
    private ConManager conManager;
    /**
     * Starts at -1 so the stop dialog refuses to stop before the first seq callback has arrived.
     */
    private int realTime = -1; // 实时数值 用来记录上传的时间
    /**
     * Set once continueExport creates the SaveHisManager; from then on timeOut returns at once, so
     * a connection timeout cannot switch the screen away from the export.
     */
    private boolean isReceiveFinish = false; // 静默接收标记
    private EcgStatusSub ecgStatusSub;

    private VersionMananger mVersionManager;
    private SaveHisManager saveHisManager;

    /**
     * Makes connectOk forward to EcgStatusSub only the first time, even if the callback repeats.
     */
    private boolean isConnectOk = false;
    /**
     * Latched by the first seq tick that sees an idle or collecting server state, so the add-state
     * request or the switch to the recording view happens once per session rather than on every
     * tick.
     */
    private boolean isSyncHttp = false;
    private boolean isUpgradeEcg = false;

    /**
     * Latest device state from the server, stored by onLoadingFinish; seq and next read its status
     * and serial, so they expect a state reply to have arrived first.
     */
    private EcgEquipmentStateBean ecgEquipmentStateBean;
    /**
     * Recording manager created in next for the modes not above RUNNING and released in save,
     * which nulls it; the stop dialog checks for null before calling stop.
     */
    private Data24Manager data24Manager;

    private TextView device_tv_clear_cache; // 清理缓存
    private ImageView device_iv_heart;
    private TextView device_tv_stop;
    private TextView device_tv_timeLength; // 计时器布局

    private View layout_clm_b_sleep;
    private View layout_ecg_across_upload;
    private View layout_ecg_b_status_sub;
    private EcgUploadingView uploadingView;
    /**
     * Held only after finish(EcgBean) has found an existing, non-empty data file; the upload
     * result branch of onLoadingFinish and reUploadEcgData read it.
     */
    private EcgBean ecgBean;
    /**
     * Set at the start of an accepted finish(EcgBean) call to drop duplicate calls; only
     * reUploadEcgData clears it again.
     */
    private boolean isUploading = false;
    /**
     * Read from UserInfoUtil when the activity object is created; initView refreshes the avatar
     * and name but the patient id keeps this value. deviceSn and deviceMac are still empty when
     * initWidget hands them to the uploading view and EcgStatusSub.
     */
    String patientUserId = UserInfoUtil.getInstance().getUserId(), deviceSn = "", deviceMac = "";

    String avatarUrl = UserInfoUtil.getInstance().getUserAvatar(), patientUserName = UserInfoUtil.getInstance().getUserName();
    /**
     * addCollectEcgState sends the third-party exam fields only when this value is non-empty and
     * equals the exam record's id card.
     */
    String patientIdCard = "";

    /**
     * Runs ARouter injection before styling the system bars with dark status-bar text and dark
     * navigation icons.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ARouter.getInstance().inject(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Keeps the screen on for the whole session; onDestroy clears the flag again through
     * closeScreenOn.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openScreenOn();
    }

    @Override
    protected Device24EcgViewModel getViewModel() {
        return ViewModelProviders.of(this).get(Device24EcgViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_ecg24;
    }

    @Override
    protected void initView() {
        // Prepares the view model before the SDK and widgets: the coming mode and patient id set
        // here are read later by updateExportEcgState when it builds the state request. EcgSdk is
        // initialised before initWidget creates the status and display helpers.
        viewModel.initModel();
        viewModel.ecgComingMode = "5";
        viewModel.patientUserId = UserInfoUtil.getInstance().getUserId();
        avatarUrl = UserInfoUtil.getInstance().getUserAvatar();
        patientUserName = UserInfoUtil.getInstance().getUserName();

        // 初始化 SDK
        EcgSdk.Companion.getInstance().init(this);
        initToolbar();
        initWidget();
    }

    private void initToolbar() {
        // Back releases the helpers through closeProgress before leaving; the right icon does
        // nothing.
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                closeProgress();
                finish();
            }

            @Override
            public void clickRightIcon(View view) {
                return;
            }
        });
    }

    /**
     * Any exception from the window is swallowed, so a failure here cannot stop onCreate;
     * closeScreenOn does the same when clearing the flag.
     */
    protected void openScreenOn() {
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
        }
    }

    protected void closeScreenOn() {
        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
        }
    }

    /**
     * Creates the status, display and uploading helpers and binds the three content layouts that
     * switchEcgUiState later toggles; each helper is initialised only after the views are found
     * because its init receives one of those layouts.
     */
    private void initWidget() {
        ecgStatusSub = new EcgStatusSub(this);
        ecgDisplayer = new EcgDisplayer();

        device_tv_clear_cache = findViewById(R.id.device_tv_clear_cache);
        device_tv_stop = findViewById(R.id.device_tv_stop);
        device_iv_heart = findViewById(R.id.device_iv_heart);
        device_tv_timeLength = findViewById(R.id.device_tv_timeLength);
        layout_clm_b_sleep = findViewById(R.id.layout_clm_b_dlq_sleep);
        layout_ecg_across_upload = findViewById(R.id.layout_ecg_across_dlq_upload);
        layout_ecg_b_status_sub = findViewById(R.id.layout_ecg_b_status_dlq_sub);

        uploadingView = new EcgUploadingView();
        // These callbacks route the uploading view's buttons and timeouts back here; most of them
        // release the helpers with closeProgress and close the screen.
        uploadingView.init(layout_ecg_across_upload, viewDataBinding.toolbar, this, new EcgUploadingView.IUploadEcgListener() {
            @Override
            public void dataOverFlowException() {
                showDataOverflow();
            }

            @Override
            public void lookForInspectResult() {
                ARouter.getInstance().build("/device/Inspection")
                        .withString("patientUserId", patientUserId)
                        .navigation();
                closeProgress();
                finish();
            }

            @Override
            public void reUploadEcgData() {
                // Clears the duplicate guard so finish(EcgBean) can run again with the bean stored
                // by the first successful call; with no stored bean only a toast is shown.
                isUploading = false;
                if (ecgBean != null) {
                    finish(ecgBean);
                } else
                    ToastUtil.showToast("数据异常,请检查数据是否上传成功");
            }

            // The timeout dialog appears only while no data bean has arrived; once finish(EcgBean)
            // has stored one, this callback does nothing.
            @Override
            public void bleHisTimeOut() {
                // 当保存监测数据 长时间获取不到数据的情况下，说明 已经断开，出现Loading动画无法恢复，只能手动进行切换
                if (ecgBean == null)
                    showBleHisTimeOut();
            }

            @Override
            public void uploadingTimeout() {
                closeProgress();
                finish();
            }

            @Override
            public void upgradeFinish() {
                closeProgress();
                finish();
            }

            @Override
            public void finishActivity() {
                finish();
            }
        });

        // The device serial passed here is still the empty initial value; the uploading view later
        // receives the chosen serial through realSelectEcgSn and setMDeviceSn.
        uploadingView.initInfo(avatarUrl, patientUserName, deviceSn);
        ecgStatusSub.init(layout_ecg_b_status_sub, this, EcgStatusSub.EcgMode.HOUR24_MODE, deviceSn, deviceMac, patientUserId);
        ecgDisplayer.init(layout_clm_b_sleep);
        device_tv_stop.setOnClickListener(this);
    }

    /**
     * Offers stop-and-upload only when at least maxTime has been counted: with realTime 179 the
     * dialog shows a single confirm button and says stopping is not possible, with realTime 180 it
     * shows both buttons and confirming calls data24Manager.stop(true).
     */
    private void showSaveDialog() {
        boolean isGreatTimeout = realTime >= maxTime;

        CommonSetupWidget saveHitDialog = new CommonSetupWidget(this, true, true);
        saveHitDialog.setTitle("提示");
        saveHitDialog.setCancelText("继续测量");
        if (isGreatTimeout) {
            saveHitDialog.setConfirmText("上传数据");
            saveHitDialog.setContent("确定停止采集上传数据吗?");
            saveHitDialog.setVisibleCancel();
        } else {
            saveHitDialog.setGoneCancel();
            saveHitDialog.setConfirmText("确定");
            saveHitDialog.setContent("本次测量时间小于3分钟,无法停止,如需强制停止请解绑");
        }
        saveHitDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                saveHitDialog.dismiss();
            }

            @Override
            public void onClickConfirm() {
                saveHitDialog.dismiss();
                // The time is checked again at confirm, so in the short-run dialog confirm only
                // dismisses; stop is also skipped when no recording manager exists.
                if (realTime >= maxTime && data24Manager != null)
                    data24Manager.stop(true);
            }
        });
        saveHitDialog.show();
    }

    /**
     * 添加设备状态 失败弹窗
     *
     * @param error 错误信息
     */
    private void showAddHttpStateFail(String error) {
        // Cancel leaves the screen without releasing the helpers, while confirm repeats
        // addCollectEcgState with the same choice between third-party and plain requests.
        CommonSetupWidget saveAddEcgStateDialog = new CommonSetupWidget(this, false, false);
        StringBuffer context = new StringBuffer().append("注意！" + error).append("，添加设备测量状态失败，请重试！");
        saveAddEcgStateDialog.setTitle("提示");
        saveAddEcgStateDialog.setContent(context.toString());
        saveAddEcgStateDialog.setConfirmText("确定");
        saveAddEcgStateDialog.setCancelText("取消");
        saveAddEcgStateDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                saveAddEcgStateDialog.dismiss();
                finish();
            }

            @Override
            public void onClickConfirm() {
                saveAddEcgStateDialog.dismiss();
                addCollectEcgState();
            }
        });
        saveAddEcgStateDialog.show();
    }

    /**
     * 导出设备状态 失败弹窗
     *
     * @param error 错误信息
     */
    private void showAddHttpExportStateFail(String error) {
        // With the cancel button hidden, confirm is the way out of the dialog, and it resends the
        // export state through updateExportEcgState.
        CommonSetupWidget exportStateDialog = new CommonSetupWidget(this, false, false);
        StringBuffer context = new StringBuffer().append("注意！" + error).append("，添加设备导出状态失败，请重试！");
        exportStateDialog.setTitle("提示");
        exportStateDialog.setContent(context.toString());
        exportStateDialog.setConfirmText("确定");
        exportStateDialog.setCancelText("取消");
        exportStateDialog.setGoneCancel();
        exportStateDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                exportStateDialog.dismiss();
                finish();
            }

            @Override
            public void onClickConfirm() {
                exportStateDialog.dismiss();
                updateExportEcgState(DeviceStatement.DEVICE_EXPORT);
            }
        });
        exportStateDialog.show();
    }

    /**
     * Clears the uploading view before asking the user to wake the device; confirming releases the
     * helpers and closes the screen, cancelling only dismisses.
     */
    private void showBleHisTimeOut() {
        // 清理
        uploadingView.clear();
        CommonSetupWidget exceptionDialog = new CommonSetupWidget(this, true, true);
        exceptionDialog.setTitle("提示");
        exceptionDialog.setContent("注意!设备已关机或蓝牙信号断开，请激活后重试");
        exceptionDialog.setConfirmText("确定");
        exceptionDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                exceptionDialog.dismiss();
            }

            @Override
            public void onClickConfirm() {
                exceptionDialog.dismiss();
                closeProgress();
                finish();
            }
        });
        exceptionDialog.show();
    }

    /**
     * 数据溢出
     */
    private void showDataOverflow() {
        // Reached from the uploading view's overflow callback; confirming releases the helpers and
        // leaves, cancelling only dismisses.
        CommonSetupWidget dataOverflowDialog = new CommonSetupWidget(this, true, true);
        dataOverflowDialog.setTitle("提示");
        dataOverflowDialog.setContent("注意！数据溢出,请重试");
        dataOverflowDialog.setConfirmText("确定");
        dataOverflowDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                dataOverflowDialog.dismiss();
            }

            @Override
            public void onClickConfirm() {
                dataOverflowDialog.dismiss();
                closeProgress();
                finish();
            }
        });
        dataOverflowDialog.show();
    }

    /**
     * On returning to the screen, repeats the permission check only when the base class holds a
     * Bluetooth state, Bluetooth is now on and EcgStatusSub is still in its initial status.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        boolean enable = BluetoothManagerUtil.Companion.isBluetoothEnable();
        if (mBleStateType != null && enable && ecgStatusSub.bluetoothStatus == EcgStatusSub.BluetoothStatus.BLUETOOTH_STATUS_INIT)
            ecgStatusSub.checkPermission();
    }

    /**
     * Network changes only toggle the uploading view's network indicator, here and in
     * onNetConnected.
     */
    @Override
    public void onNetDisconnected() {
        uploadingView.checkNetShowState(false);
    }

    @Override
    public void onNetConnected(NetworkType networkType) {
        uploadingView.checkNetShowState(true);
    }

    /**
     * Sets the take time from ecgStartTime, parsed with Long.parseLong, or from the current time
     * when it is empty; onLoadingFinish fills it with the server value or the current time in
     * milliseconds. The ConManager is created once and reused, then started with this activity as
     * its callback.
     */
    public void startEcg() {
        if (!TextUtils.isEmpty(viewModel.ecgStartTime)) {
            Utils.setTakeTime(Long.parseLong(viewModel.ecgStartTime));
        } else {
            Utils.setTakeTime(System.currentTimeMillis());
        }
        // 回连接
        if (conManager == null) {
            conManager = new ConManager();
            conManager.init(this, 0);
        }
        conManager.start(this);
    }

    @Override
    public void connectOk() {
        Logger.i("connectOk");
        if (!isConnectOk) {
            ecgStatusSub.connectOk();
            isConnectOk = true;
        }
    }

    /**
     * Entry point for exported data: a null bean shows the data error dialog, a call while an
     * upload runs returns at once, and only a data file that exists with non-zero length is kept
     * and leads to fetchEcgOssInfo, whose reply comes back to onLoadingFinish as a
     * BaseOosUploadBean.
     */
    @Override
    public void finish(EcgBean ecgBean) {
        // 做异常判断
        if (ecgBean == null) {
            showDataErrorDialog();
            return;
        }
        // 如果当前已在上传请不要重复上传
        if (isUploading) return;
        isUploading = true;

        viewDataBinding.toolbar.setTitle("数据上传");
        File file_hl7 = new File(ecgBean.getFilePath());
        if (file_hl7.exists() && file_hl7.length() > 0) {
            this.ecgBean = ecgBean;
            // 获取上传类型
            viewModel.fetchEcgOssInfo(AliUpType.ECG_DATA);
        } else {
            showDataErrorDialog();
        }
    }

    /**
     * Ends recording: releases the Data24Manager and reports the export state; the server's reply
     * reaches onLoadingFinish as DeviceExportEquipmentResultBean and continues in continueExport.
     * returnCode is not read.
     */
    @Override
    public void save(int returnCode) {
        if (data24Manager != null) {
            data24Manager.close();
            data24Manager = null;
        }
        // 结束后 更新网络设备状态 为正在请求导出
        updateExportEcgState(DeviceStatement.DEVICE_EXPORT);
    }

    /**
     * Creates the SaveHisManager only once, so a repeated export reply just switches the UI again;
     * setting isReceiveFinish here makes later connection timeouts be ignored.
     */
    private void continueExport() {
        // 继续导出
        if (saveHisManager == null) {
            isReceiveFinish = true;
            saveHisManager = SaveHisManager.create();
            saveHisManager.init(uploadingView, 5);
        }
        switchEcgUiState(DeviceStatement.DEVICE_EXPORT);
    }

    /**
     * Called with the elapsed count on each tick: it updates realTime and the timer text, then,
     * once per session, asks the server to record the collecting state when the server still says
     * idle, or switches straight to the recording view when it already says collecting. A tick of
     * 0 shows the cache-clearing notice; any other value hides it.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void seq(int time) {
        Logger.i("seq:" + time);
        realTime = time;
        String formatSeconds = CoverSecondTimeUtil.secToTime(time);
        device_tv_timeLength.setText("" + formatSeconds);

        // 如果是空闲状态， 则直接发送请求 更新 添加设备状态
        if (ecgEquipmentStateBean.getDeviceStatus().equals(DeviceStatement.DEVICE_IDLE.getIndex())) {
            if (!isSyncHttp) {
                Logger.i("--seq--" + DeviceStatement.DEVICE_IDLE.getIndex());
                isSyncHttp = true;
                addCollectEcgState();
            }
        } else if (ecgEquipmentStateBean.getDeviceStatus().equals(DeviceStatement.DEVICE_COLLECT.getIndex())) {
            if (!isSyncHttp) {
                Logger.i("--seq--" + DeviceStatement.DEVICE_COLLECT.getIndex());
                isSyncHttp = true;
                switchEcgUiState(DeviceStatement.DEVICE_COLLECT);
            }
        }

        if (time == 0) {
            device_tv_clear_cache.setText("清理缓存中,请稍候");
            device_tv_clear_cache.setVisibility(View.VISIBLE);
        } else {
            device_tv_clear_cache.setText("");
            device_tv_clear_cache.setVisibility(View.GONE);
        }
    }

    // 连接超时处理
    @Override
    public void timeOut(int time) {
        // Ignored once export has started; a value of mMaxTimeout or more is treated as a failed
        // connection, while smaller values are passed on to EcgStatusSub.timeOut.
        if (isReceiveFinish) return;
        if (time >= EcgStatusSub.mMaxTimeout) {
            connectTimeOut();
        } else {
            ecgStatusSub.timeOut(time);
        }
    }

    /**
     * Starts the heart pulse animation together with the status view's connected state.
     */
    @Override
    public void connectUi() {
        ecgStatusSub.connectUi();
        startHeartAnimation(true);
    }

    @Override
    public void startFail() {

    }

    @Override
    public void connectTimeOut() {
        // Makes the status panel visible again whichever layout was showing, so the timeout state
        // from EcgStatusSub can be seen.
        layout_ecg_b_status_sub.setVisibility(View.VISIBLE);
        ecgStatusSub.connectTimeOut();
    }

    @Override
    public void setBuffer(float[] data) {
        ecgDisplayer.setBuffer(data);
    }

    /**
     * Passes the device status to the chart and reuses its battery value for the uploading view's
     * battery display.
     */
    @Override
    public void setNoEcg(int battery, int state, int serialNumber, int func) {
        ecgDisplayer.setNoEcg(battery, state, serialNumber, func);
        // 更新电量显示
        uploadingView.showBatteryValue(battery);
    }

    /**
     * Called with the firmware version once connection is done: it stores the version, releases
     * the ConManager, and stops with a toast if the server's serial differs from the selected
     * device. Any mode not above RUNNING starts a Data24Manager, marked as running only for
     * RUNNING; any other mode reports the export state so the stored data is read out. It reads
     * ecgEquipmentStateBean, which onLoadingFinish sets before calling startEcg.
     */
    @Override
    public void next(String version) {
        Logger.i(version);
        uploadingView.mEcgCurrentVersion = version;
        viewModel.firmwareVersion = version;
        if (conManager != null) {
            conManager.close();
            conManager = null;
        }

        if (!ecgEquipmentStateBean.getDeviceSn().equals(ecgStatusSub.mTargetDevBean.getDeviceSn())) {
            ToastUtil.showToast("网络连接超时,与设备序列号不匹配,请重新连接");
            return;
        }
        int ecgMode = EcgRunningMode.getEcgMode();
        if (ecgMode <= EcgRunningMode.RUNNING) {
            data24Manager = new Data24Manager();
            data24Manager.setRunning(ecgMode == EcgRunningMode.RUNNING);
            data24Manager.init(this, 5);
        } else {
            // 结束后 更新网络设备状态 为正在请求导出
            updateExportEcgState(DeviceStatement.DEVICE_EXPORT);
        }
    }

    /**
     * Unlike next, this only records the version and shows it on the chart; the connection is left
     * open.
     */
    @Override
    public void setVersion(String version) {
        ecgDisplayer.setVersion(version);
        uploadingView.mEcgCurrentVersion = version;
        viewModel.firmwareVersion = version;
    }

    @Override
    public void bleCheckFail() {
        ToastUtil.showToast("蓝牙链接断开", 1);
        ecgStatusSub.bleCheckFail();
    }

    @Override
    public void onClick(View v) {
        // Only the stop button is registered with this listener; it opens the save dialog.
        if (v.getId() == R.id.device_tv_stop) {
            showSaveDialog();
        }
    }

    @Override
    public void requestEquipmentState() {
        // Skips the request when EcgStatusSub has no selected device or serial; otherwise the
        // serial is copied to the view model and the uploading view before the state query, whose
        // reply is handled as EcgEquipmentStateBean.
        if (ecgStatusSub.mTargetDevBean != null && ecgStatusSub.mTargetDevBean.getDeviceSn() != null) {
            viewModel.deviceSn = ecgStatusSub.mTargetDevBean.getDeviceSn();
            uploadingView.realSelectEcgSn(viewModel.deviceSn);
            viewModel.requestEquipmentState();
        }
    }

    @Override
    public void requestEquipmentBindInfo(DevBean selectDevBean) {
        viewModel.fetchDeviceBindInfo(selectDevBean.getDeviceSn());
    }

    /**
     * Same bind-info request as requestEquipmentBindInfo, but shows the loading dialog first.
     */
    @Override
    public void syncCanConnect(DevBean selectDevBean) {
        startDialogLoading();
        viewModel.fetchDeviceBindInfo(selectDevBean.getDeviceSn());
    }

    @Override
    public void onClickEcgStart() {
        startEcg();
    }

    /**
     * 是否开启脉搏动画
     */
    private void startHeartAnimation(boolean isAnimation) {
        // The animation is loaded before the null check; with false the view's animation is
        // cleared, which onDestroy uses to stop the pulse.
        Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_ecg_scale_heart);
        if (device_iv_heart == null) {
            return;
        }
        device_iv_heart.setAnimation(scaleAnimation);
        if (isAnimation) {
            device_iv_heart.startAnimation(scaleAnimation);
        } else {
            device_iv_heart.clearAnimation();
        }
    }

    // 序列号不匹配提示 不显示取消
    @Override
    public void showDeviceSnNotMatch() {
        // Both buttons only dismiss, so the user stays on this screen.
        CommonSetupWidget notMatchDialog = new CommonSetupWidget(this, false, false);
        notMatchDialog.setTitle("提示");
        notMatchDialog.setContent("网络连接超时,与设备序列号不匹配,请重新连接。");
        notMatchDialog.setGoneCancel();
        notMatchDialog.setConfirmText("确定");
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

    /**
     * Single handler for all view model replies, dispatched on the result type; each branch starts
     * the next request, so the upload chain runs storage info, uploadEcg, fetchReportNo and then
     * the finished layout, and the state chain runs the state query and then startEcg or an
     * export.
     */
    @Override
    public void onLoadingFinish(BaseCustomViewModel viewModel) {
        if (viewModel instanceof BaseOosUploadBean) {
            BaseOosUploadBean bean = (BaseOosUploadBean) viewModel;
            // The upload type picks between ECG data, which uses the stored bean, and the
            // developer log file, which is requested from the data error dialog.
            if (bean.getUploadType().equals(AliUpType.ECG_DATA.getType())) {
                this.viewModel.uploadEcg(this.viewModel.deviceSn, bean, ecgBean);
            } else if (bean.getUploadType().equals(AliUpType.LOG.getType())) {
                this.viewModel.uploadDevelopLog(this.viewModel.deviceSn, bean, AppUtils.getHlwFile().getAbsolutePath());
            }
        } else if (viewModel instanceof EcgUploadResultBean) {
            EcgUploadResultBean resultBean = (EcgUploadResultBean) viewModel;
            // Fills the report request from the stored bean and the remote path returned by the
            // upload; ecgBean is set here because ECG storage info is only requested after
            // finish(EcgBean) stored it.
            this.viewModel.deviceSn = ecgStatusSub.mTargetDevBean.getDeviceSn();
            this.viewModel.filePath = resultBean.getEcgHttpPath();
            this.viewModel.length = ecgBean.getLength();
            this.viewModel.takeTime = ecgBean.getTakeTime();
            this.viewModel.heartRates = ecgBean.getRates();
            this.viewModel.isDaily = false;
            this.viewModel.fetchReportNo();
        } else if (viewModel instanceof EcgReportBean) {
            // After the report number arrives, shows the finished layout and clears the exam
            // record and the SDK data, so a later session starts without them.
            if (uploadingView != null) uploadingView.showUploadFinishLayout();
            // 清除 体检数据
            Constant.mPhysicalExamBean = null;
            EcgSdk.Companion.getInstance().clearData();
        } else if (viewModel instanceof EcgEquipmentStateBean) {
            EcgEquipmentStateBean ecgEquipmentStateBean = (EcgEquipmentStateBean) viewModel;
            this.ecgEquipmentStateBean = ecgEquipmentStateBean;

            // An empty serial from the server skips this check; a different serial stops here with
            // the mismatch dialog before the SDK is pointed at the device.
            if (!TextUtils.isEmpty(ecgEquipmentStateBean.getDeviceSn()) && !ecgEquipmentStateBean.getDeviceSn().equals(ecgStatusSub.mTargetDevBean.getDeviceSn())) {
                showDeviceSnNotMatch();
                return;
            }

            EcgSdk.Companion.getInstance().initDev(ecgStatusSub.mTargetDevBean.getMac(), ecgStatusSub.mTargetDevBean.getDeviceSn());

            ecgStatusSub.stopCountDownTimer();
            uploadingView.setMDeviceSn(ecgStatusSub.mTargetDevBean.getDeviceSn());
            // Each server status sets the start time from the server, or the current time in
            // milliseconds when it has none, and a running mode before startEcg: idle gives
            // RESTART, collect gives RUNNING and export gives EXPORT, and collect and export also
            // keep the server record id. Any other status starts nothing.
            if (ecgEquipmentStateBean.getDeviceStatus().equals(DeviceStatement.DEVICE_IDLE.getIndex())) {
                if (!TextUtils.isEmpty(ecgEquipmentStateBean.getEcgStartTime()))
                    this.viewModel.ecgStartTime = ecgEquipmentStateBean.getEcgStartTime();
                else
                    this.viewModel.ecgStartTime = "" + System.currentTimeMillis();
                Logger.i("网络状态是运行空闲状态");
                EcgRunningMode.setEcgMode(EcgRunningMode.RESTART);
                startEcg();
            } else if (ecgEquipmentStateBean.getDeviceStatus().equals(DeviceStatement.DEVICE_COLLECT.getIndex())) {
                if (!TextUtils.isEmpty(ecgEquipmentStateBean.getEcgStartTime()))
                    this.viewModel.ecgStartTime = ecgEquipmentStateBean.getEcgStartTime();
                else
                    this.viewModel.ecgStartTime = "" + System.currentTimeMillis();

                if (!TextUtils.isEmpty(ecgEquipmentStateBean.getId()))
                    this.viewModel.id = ecgEquipmentStateBean.getId();
                Logger.i("网络状态是运行状态");
                EcgRunningMode.setEcgMode(EcgRunningMode.RUNNING);
                startEcg();
            } else if (ecgEquipmentStateBean.getDeviceStatus().equals(DeviceStatement.DEVICE_EXPORT.getIndex())) {
                if (!TextUtils.isEmpty(ecgEquipmentStateBean.getEcgStartTime()))
                    this.viewModel.ecgStartTime = ecgEquipmentStateBean.getEcgStartTime();
                else
                    this.viewModel.ecgStartTime = "" + System.currentTimeMillis();

                if (!TextUtils.isEmpty(ecgEquipmentStateBean.getId()))
                    this.viewModel.id = ecgEquipmentStateBean.getId();
                Logger.i("网络状态是运行导出状态");
                EcgRunningMode.setEcgMode(EcgRunningMode.EXPORT);
                startEcg();
            }
            // The device choice dialog is dismissed after every state reply that passes the serial
            // check.
            if (ecgStatusSub != null)
                ecgStatusSub.mChoiceDeviceDialog.dismiss();
        } else if (viewModel instanceof DeviceAddEquipmentResultBean) {
            // Keeps the id the server gave the new state record, if any, then shows the recording
            // view.
            DeviceAddEquipmentResultBean deviceAddEquipmentResultBean = (DeviceAddEquipmentResultBean) viewModel;
            if (!TextUtils.isEmpty(deviceAddEquipmentResultBean.getId())) {
                this.viewModel.id = deviceAddEquipmentResultBean.getId();
            }
            // 切换当前监测数据状态
            Logger.i("添加状态成功");
            switchEcgUiState(DeviceStatement.DEVICE_COLLECT);
        } else if (viewModel instanceof DeviceExportEquipmentResultBean) {
            // 切换当前监测数据状态
            continueExport();
        } else if (viewModel instanceof LogUploadResultBean) {
            ToastUtil.showToast("日志上报成功");
        } else if (viewModel instanceof DeviceEquipmentHttpStateBean) {
            DeviceEquipmentHttpStateBean deviceEquipmentHttpStateBean = (DeviceEquipmentHttpStateBean) viewModel;
            if (ecgStatusSub != null)
                ecgStatusSub.updateHttpEquipmentState(deviceEquipmentHttpStateBean);
        }
    }

    @Override
    public void onExceptionEcg(String tips) {
        // Shows the given tips with the cancel button hidden; both buttons only dismiss.
        CommonSetupWidget clearCacheDialog = new CommonSetupWidget(this, false, false);
        clearCacheDialog.setTitle("提示");
        clearCacheDialog.setContent(tips);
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
    public void onExceptionEcgOnly(String tips) {
        // Same dialog as onExceptionEcg, with the button texts set in the other order.
        CommonSetupWidget clearCacheDialog = new CommonSetupWidget(this, false, false);
        clearCacheDialog.setTitle("提示");
        clearCacheDialog.setContent(tips);
        clearCacheDialog.setCancelText("取消");
        clearCacheDialog.setConfirmText("确定");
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
        // Switches the uploading view to its failure state, from which reUploadEcgData can retry
        // the upload.
        if (uploadingView != null) uploadingView.showUploadFail();
    }

    @Override
    public void onExceptionAddEcgState(String error) {
        showAddHttpStateFail(error);
    }

    @Override
    public void onExceptionAddEcgExportState(String error) {
        showAddHttpExportStateFail(error);
    }

    /**
     * Shows one of the three content layouts per mode and sets the title: idle and upgrade use the
     * status panel, collect uses the chart and export uses the upload view. Modes without a branch
     * leave the screen unchanged.
     */
    private void switchEcgUiState(DeviceStatement mode) {
        if (mode == DeviceStatement.DEVICE_IDLE) {
            layout_ecg_b_status_sub.setVisibility(View.VISIBLE);
            layout_clm_b_sleep.setVisibility(View.GONE);
            layout_ecg_across_upload.setVisibility(View.GONE);
            Logger.i("切换到默认状态");
            viewDataBinding.toolbar.setTitle("准备监测");
        } else if (mode == DeviceStatement.DEVICE_COLLECT) {
            layout_ecg_b_status_sub.setVisibility(View.GONE);
            layout_clm_b_sleep.setVisibility(View.VISIBLE);
            layout_ecg_across_upload.setVisibility(View.GONE);
            Logger.i("切换到读取心电视图");
            viewDataBinding.toolbar.setTitle("监测中...");
        } else if (mode == DeviceStatement.DEVICE_EXPORT) {
            layout_ecg_b_status_sub.setVisibility(View.GONE);
            layout_clm_b_sleep.setVisibility(View.GONE);
            layout_ecg_across_upload.setVisibility(View.VISIBLE);
            Logger.i("切换到导出数据视图");
            viewDataBinding.toolbar.setTitle("数据接收");
        } else if (mode == DeviceStatement.DEVICE_UPGRADE) {
            viewDataBinding.toolbar.setTitle("固件升级");
            layout_ecg_b_status_sub.setVisibility(View.VISIBLE);
            layout_clm_b_sleep.setVisibility(View.GONE);
            layout_ecg_across_upload.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the state request from view model fields as they stand at call time, which
     * requestEquipmentState, onLoadingFinish and next fill in; the status sent is the given
     * statement's index.
     */
    private void updateExportEcgState(DeviceStatement statement) {
        Map<String, String> map = new HashMap<>();
        map.put("deviceSn", viewModel.deviceSn);
        map.put("patientUserId", viewModel.patientUserId);
        map.put("deviceStatus", statement.getIndex());
        map.put("ecgComingMode", viewModel.ecgComingMode);
        map.put("ecgStartTime", viewModel.ecgStartTime);
        map.put("firmwareVersion", viewModel.firmwareVersion);
        viewModel.updateEquipmentExportState(map);
    }

    /**
     * 添加采集状态  如果有体检数据 使用第三方的添加方式
     */
    private void addCollectEcgState() {
        // Null exam fields become empty strings; the third-party request is used only when
        // patientIdCard is non-empty, the exam record has a third-party patient id and both id
        // cards match, otherwise the plain add request is sent.
        if (Constant.mPhysicalExamBean != null) {
            HashMap<String, String> physicalExamMap = new HashMap<>();

            String thirdApplyNum = Constant.mPhysicalExamBean.getThirdApplyNum() != null ? Constant.mPhysicalExamBean.getThirdApplyNum() : "";
            String thirdCheckNum = Constant.mPhysicalExamBean.getThirdCheckNum() != null ? Constant.mPhysicalExamBean.getThirdCheckNum() : "";
            String thirdPatientId = Constant.mPhysicalExamBean.getThirdPatientId() != null ? Constant.mPhysicalExamBean.getThirdPatientId() : "";
            String idCard = Constant.mPhysicalExamBean.getIdCard() != null ? Constant.mPhysicalExamBean.getIdCard() : "";

            if (!TextUtils.isEmpty(patientIdCard) && !TextUtils.isEmpty(thirdPatientId) && patientIdCard.equals(idCard)) {
                physicalExamMap.put("thirdApplyNum", thirdApplyNum);
                physicalExamMap.put("thirdCheckNum", thirdCheckNum);
                physicalExamMap.put("thirdPatientId", thirdPatientId);
                viewModel.addEquipmentThirdPhysicalExam(physicalExamMap);
            } else {
                viewModel.addEquipmentState();
            }
        } else {
            viewModel.addEquipmentState();
        }
    }

    private void showDataErrorDialog() {
        // 现在从缓存获取
        boolean isOpenDeveloper = MmkvHelper.getInstance().getMmkv().decodeBool("启用开发者日志", true);

        StringBuffer sb = new StringBuffer();
        // The message reads the selected device's serial from EcgStatusSub, and confirm clears the
        // uploading view, releases the helpers and leaves.
        sb.append(patientUserName + "-" + ecgStatusSub.mTargetDevBean.getDeviceSn() + "\n");
        sb.append("未从设备内读取到数据，请重试");
        CommonSetupWidget dataErrorDialog = new CommonSetupWidget(this, false, false);
        dataErrorDialog.setTitle("提示");
        dataErrorDialog.setContent(sb.toString());
        dataErrorDialog.setConfirmText("确认");
        if (isOpenDeveloper)
            dataErrorDialog.setCancelText("上报日志");
        else
            dataErrorDialog.setGoneCancel();
        dataErrorDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                if (AppUtils.isAlreadyExistHlwLog()) {
                    viewModel.fetchLogOssInfo(AliUpType.LOG);
                } else {
                    ToastUtil.showToast("好络维日志文件不存在");
                }
                dataErrorDialog.dismiss();
            }

            @Override
            public void onClickConfirm() {
                dataErrorDialog.dismiss();
                uploadingView.clear();
                closeProgress();
                finish();
            }
        });
        dataErrorDialog.show();
    }

    /**
     * Creates the version manager once and starts the firmware update with the firmware file from
     * AppUtils; progress, success and fail report back through IVersionView.
     */
    private void startUpgrade() {
        if (mVersionManager == null) {
            mVersionManager = new VersionMananger();
            mVersionManager.init(this);
            mVersionManager.update(AppUtils.getHlwFirmwareFile());
            uploadingView.showEcgFirmwareUpgradeLayout();
        }
    }

    /**
     * Releases the helpers in turn and nulls the version and export managers so a second call
     * skips them; the ConManager only has its timeout closed and stays referenced, and
     * DataTask.close runs on every call.
     */
    private void closeProgress() {
        if (mVersionManager != null) {
            mVersionManager.close();
            mVersionManager = null;
        }
        if (uploadingView != null) {
            uploadingView.clear();
        }
        if (ecgStatusSub != null) {
            ecgStatusSub.destroy();
        }
        if (saveHisManager != null) {
            SaveHisManager.closeT();
            saveHisManager = null;
        }
        if (conManager != null) {
            conManager.closeTimeout();
        }
        DataTask.close();
    }


    @Override
    protected void onDestroy() {
        // The base class is destroyed first, and any exception from the cleanup is swallowed so it
        // cannot break the exit.
        super.onDestroy();
        try {
            Logger.i("onDestroy");
            closeProgress();
            closeScreenOn();
            startHeartAnimation(false);
        } catch (Exception e) {

        }
    }

    /**
     * Success and fail only switch the uploading view's upgrade layout; the version manager stays
     * open until closeProgress.
     */
    @Override
    public void fail() {
        Logger.i("固件升级失败");
        uploadingView.showEcgFirmwareUpgradeProgressFail();
    }

    @Override
    public void progress(int index, int all) {
        Logger.i("progress:" + index + "-allSize:" + all);
        // Worked example: index 3 of 8 gives 0.375, multiplied as a float by 100 to 37.5, which
        // goes through its string form into BigDecimal and formatToNumber turns into 37.50.
        String percent = "" + (float) (index * 1.0 / all) * 100.0F;
        BigDecimal bigDecimal = new BigDecimal(percent);
        uploadingView.showEcgFirmwareUpgradeProgress(formatToNumber(bigDecimal));
    }

    /**
     * The pattern #.00 always prints two decimals but drops a zero integer part, so 0.5 would
     * print as .50; the middle branch adds the 0 to give 0.50, zero is fixed to 0.00, and 37.5
     * gives 37.50. DecimalFormat rounds half-even by default, so 12.345 gives 12.34.
     */
    public static String formatToNumber(BigDecimal number) {
        DecimalFormat decimalFormat = new DecimalFormat("#.00"); // 构造方法的字符格式这里如果小数不足2位,会以0补足.
        String format;
        if (number.compareTo(BigDecimal.ZERO) == 0) {// 判断是否为0
            format = "0.00";
        } else if (number.compareTo(BigDecimal.ZERO) > 0 && number.compareTo(new BigDecimal(1)) < 0) {
            // 大于0 小于1 的数 格式化后缺少整数位的0，需要补齐
            format = "0" + decimalFormat.format(number).toString();
        } else {
            format = decimalFormat.format(number).toString();// format 返回的是字符串
        }
        return format;
    }

    @Override
    public void success() {
        Logger.i("固件升级成功");
        uploadingView.showEcgFirmwareUpgradeProgressSuccess();
    }

    /**
     * These list and retry hooks from the base class do nothing on this screen.
     */
    @Override
    public void onLoadMoreEmpty() {
    }

    @Override
    public void onLoadMoreFailure(String message) {
    }

    @Override
    protected void onRetryBtnClick() {
    }
}
