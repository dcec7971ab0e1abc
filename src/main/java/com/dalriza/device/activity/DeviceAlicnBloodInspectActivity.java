/*
 * Runs a Bluetooth LE blood-pressure reading from start to finish on one screen. A permission and
 * Bluetooth check starts a scan, and each device whose name passes the prefix filter goes into a
 * picker dialog. Picking a device stops the scan and countdown, then chooses a parsing protocol
 * and UUID fragments from the name prefix. It then connects and subscribes to the matching notify
 * characteristic. Each notification is parsed by the chosen protocol; a reading with nonzero
 * values opens the result screen, uploads a record and closes this screen. Shared flags decide
 * when a retry tap, a resume-time permission check or a repeat parse may run.
 */
package com.dalriza.device.activity;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.type.EquipmentResourceType;
import com.dalriza.base.utils.BluetoothManagerUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.PermissionGrantUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.dalriza.device.databinding.DeviceActivityAlicnInspectBloodpressureBinding;
import com.dalriza.device.dialog.ChoiceBleDialogHelper;
import com.dalriza.device.mvvmview.IDeviceBloodInspectView;
import com.dalriza.device.mvvmviewmodel.DeviceBloodInspectViewModel;
import com.dalriza.device.utils.BleParaseUtil;
import com.orhanobut.logger.Logger;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 血压计蓝牙检测，按设备名前缀区分解析协议
 */
public class DeviceAlicnBloodInspectActivity extends MvvmBaseActivity<DeviceActivityAlicnInspectBloodpressureBinding, DeviceBloodInspectViewModel>
        implements IDeviceBloodInspectView, View.OnClickListener {
    /**
     * Passed unchanged as "deviceInspectType" in the bundle sent to the result screen for both
     * protocols.
     */
    int mTargetSnDevice = 32;
    private RxPermissions rxPermissions;
    private CommonSetupWidget mBleHintDialog;//蓝牙打开提示dialog
    private ChoiceBleDialogHelper mChoiceBleDialog;//可选择蓝牙dialog

    /**
     * View references looked up once in initWidget; device_tv_state doubles as the countdown
     * display and the retry button.
     */
    private TextView device_tv_bleState, device_tv_scanState, device_tv_state, device_tv_deviceSn, device_tv_deviceName;
    private ImageView device_iv_digitBoard;
    private CountDownTimer mCountDownTimer;

    /**
     * Set only when the user picks a device in the choice dialog; choiceModel and
     * requestRecordBlood read its name.
     */
    private BluetoothDevice mTargetBle;
    /**
     * Wraps mTargetBle for the BleManager calls (connect, getBluetoothGatt, notify) that take a
     * BleDevice.
     */
    private BleDevice mTargetBleDevice;
    /**
     * Loading animation shown on the digit board from device selection until the measurement ends,
     * fails or the screen is destroyed.
     */
    private AnimationDrawable frameDrawable;
    /**
     * Once set by the first valid BK packet it is never cleared, so later valid BK packets in this
     * screen's lifetime are ignored even if that first one held zero values.
     */
    private boolean isRetry = false;

    /**
     * Used both as the scan rule timeout and as the countdown length, so the on-screen countdown
     * and the library scan end at about the same time.
     */
    private final int mScanTimeout = 10000;
    private final int mScanIntervalTime = 1000;

    private final String[] permissions = new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is cleared again in onDestroy.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕常亮
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Injection is done here so it happens during base-class setup.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected DeviceBloodInspectViewModel getViewModel() {
        return ViewModelProviders.of(this).get(DeviceBloodInspectViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_alicn_inspect_bloodpressure;
    }

    @Override
    protected int getBindingVariable() {
        // 0 is returned, so no binding variable is bound here; views are reached through
        // findViewById and viewDataBinding.toolbar.
        return 0;
    }


    @Override
    protected void initView() {
        // Order matters: widgets and dialogs must exist before checkPermission, because its
        // callback may show mBleHintDialog or start a scan that writes to the views and the choice
        // dialog.
        initWidget();
        initDialog();
        initData();
        checkPermission();
    }

    private void initWidget() {
        device_tv_bleState = findViewById(R.id.device_tv_bluetoothStatus);
        device_tv_scanState = findViewById(R.id.device_tv_scanState);
        device_tv_state = findViewById(R.id.device_tv_state);
        device_iv_digitBoard = findViewById(R.id.device_iv_digitBoard);
        device_tv_deviceSn = findViewById(R.id.device_tv_deviceSn);
        device_tv_deviceName = findViewById(R.id.device_tv_deviceName);
        // Built once and reused; selection puts it on device_iv_digitBoard, and every end path
        // stops it and swaps in a static image.
        frameDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_loading_ble);
        device_tv_state.setOnClickListener(this);
        initTopbar();
        viewModel.initModel();
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel viewModel) {

    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onClick(View v) {
        // A tap only restarts the scan when retryScan finds isScanTimeOut set; otherwise it does
        // nothing.
        if (v.getId() == R.id.device_tv_state) {
            retryScan();
        }
    }

    private void initTopbar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                // Closing goes through finish, so onDestroy still tears down the scan, connection
                // and BleManager.
                finish();
            }

            @Override
            public void clickRightIcon(View icon) {

            }
        });
    }

    private void initDialog() {
        //蓝牙开启提示dialog
        initBleHitDialog();
        //蓝牙扫描设备列表显示dialog
        initBleChoiceDialog();
    }

    private void initData() {
        rxPermissions = new RxPermissions(this);
        //初始化蓝牙服务
        BleManager.getInstance().init(getApplication());
        // A failed connection is retried once after 5000 ms; connect and operation timeouts are
        // both 10000 ms.
        BleManager.getInstance()
                .enableLog(false)
                .setReConnectCount(1, 5000)
                .setConnectOverTime(10000)
                .setOperateTimeout(10000);
        //蓝牙参数设置
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)      // 连接时的autoConnect参数
                .setScanTimeOut(mScanTimeout)              // 扫描超时时间 10秒
                .build();
        // The rule filters on no name or service, so device filtering happens only in isValidScan
        // during onScanning.
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * 倒计时
     */
    private void startCountDownTimer() {
        //先 cancel  再启动新的
        if (mCountDownTimer != null) {
            // Cancelling first keeps two timers from writing to device_tv_state at once when a
            // retry starts a new scan.
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(mScanTimeout, mScanIntervalTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 9400 ms left gives "9s"; a tick with under 1000
                // ms left gives 0 and leaves the text as it was.
                int totalS = (int) (millisUntilFinished / 1000);
                if (totalS >= 1) {
                    device_tv_state.setText(totalS + "s");
                }
            }

            @Override
            public void onFinish() {
                // Arms retryScan, so the next tap on device_tv_state starts a new scan.
                isScanTimeOut = true;
                device_tv_state.setText("重试");
                device_tv_scanState.setText("搜索设备超时");
            }
        }.start();
    }

    /**
     * Set true only once Bluetooth is found on; while false, every onResume runs checkPermission
     * again.
     */
    private boolean isCanScan = false;//是否可以扫描
    private boolean isBluetoothOpen = false;//蓝牙是否开启
    /**
     * Set by the countdown finish and by a failed connection; retryScan clears it before scanning
     * again.
     */
    private boolean isScanTimeOut = false;

    /**
     * 权限检查(蓝牙+定位+读写)
     */
    public void checkPermission() {
        PermissionGrantUtil.getInstance();
        // The listener reports a single status for the whole permission array.
        PermissionGrantUtil.permissionBluetooth(this, permissions, new PermissionGrantUtil.IPermissionListener() {
            @Override
            public void resultStatus(boolean status) {
                if (status) {
                    //权限获取成功后一定要先检查手机蓝牙开启状态
                    isBluetoothOpen = BluetoothManagerUtil.Companion.isBluetoothEnable();
                    // isCanScan stays false here, so coming back from Bluetooth settings triggers
                    // onResume, which rechecks permissions and Bluetooth state.
                    if (!isBluetoothOpen) {
                        //未开启显示dialog
                        mBleHintDialog.show();
                    } else {
                        device_tv_bleState.setText("蓝牙已开启");
                        //开启开启进行蓝牙扫描
                        isCanScan = true;
                        startScan();
                    }
                } else {
                    // Only one toast is shown per denial, for the first missing group in this
                    // order: Bluetooth, location, storage.
                    if (rxPermissions.isGranted(Manifest.permission.BLUETOOTH) && rxPermissions.isGranted(Manifest.permission.BLUETOOTH_ADMIN)) {
                        if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            ToastUtil.showToast("请允许蓝牙定位权限");
                        } else if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) || !rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            ToastUtil.showToast("请允许读写sd的权限");
                        }
                    } else {
                        ToastUtil.showToast("请允许蓝牙权限");
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the Bluetooth settings page lands here, so a user who just enabled
        // Bluetooth gets a scan without tapping anything.
        if (!isCanScan) {
            checkPermission();
        }
    }

    /**
     * 扫描
     */
    private void startScan() {
        // Each scan uses the rule set in initData, so it ends after mScanTimeout even if no device
        // is picked.
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                Logger.i("onScanStarted");
                //搜索具体设备
                device_tv_scanState.setVisibility(View.VISIBLE);
                // The countdown is started here, so each scan start, including a retry, restarts
                // the visible timer.
                device_tv_scanState.setText("搜索设备中");
                //倒计时
                startCountDownTimer();
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // Devices that report no name are skipped before filtering.
                if (bleDevice.getName() != null) {
                    Logger.i("onScanning:" + bleDevice.getName() + "--mac:" + bleDevice.getMac());
                    //指定取测试设备
                    if (isValidScan(bleDevice)) {
                        //扫描被过滤后的设备列表添加到mChoiceBleDialog中
                        mChoiceBleDialog.addScanBle(bleDevice.getDevice());
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Only logged; the timeout message and retry state come from the countdown's
                // onFinish, not from here.
                Logger.i("onScanFinished");
            }
        });
    }


    //名称非空：名称、mac 都有值且以 BK 开头，或名称以 AOJ 开头
    private boolean isValidScan(BleDevice bleDevice) {
        // Because && binds tighter than ||, the empty-name and empty-MAC checks guard only the BK
        // case: "BK1" needs a nonempty MAC, but a name starting with "AOJ" passes even with an
        // empty MAC.
        return bleDevice.getName() != null && (!TextUtils.isEmpty(bleDevice.getName()) && !TextUtils.isEmpty(bleDevice.getMac()) && bleDevice.getName().startsWith("BK") || bleDevice.getName().startsWith("AOJ"));
    }


    /**
     * BK 开头设备：服务 fff0  notify：fff1
     * -----------------------------------------------------------------------------------------------------------------------------
     * AOJ 开头设备：服务 0000ffe0  notify：0000ffe1
     */

    private String mBleServiceUuid = "";
    /**
     * Both UUID fragments are matched with contains against the full lowercase UUID string in
     * startNotify, e.g. "fff0" matches a service whose UUID string contains "fff0".
     */
    private String mBleCharacterUuid = "";

    /**
     * Selects the parsing branch in onCharacteristicChanged; while it is -1 no case matches, so
     * notifications are ignored.
     */
    private int DEVICE_PRODUCT_COMPANY = -1; //需要解析的设备公司未知
    private final int DEVICE_PRODUCT_ALI_COMPANY = 1; //BK 开头的蓝牙设备
    private final int DEVICE_PRODUCT_AOJ_COMPANY = 2; //AOJ 开头的蓝牙设备

    /**
     * Must run before startConnect, because onConnectSuccess leads to startNotify, which reads the
     * UUID fragments set here; a name matching neither prefix leaves the earlier values in place.
     */
    private void choiceModel() {

        if (mTargetBle != null && !TextUtils.isEmpty(mTargetBle.getName())) {

            if (mTargetBle.getName().startsWith("BK")) {
                DEVICE_PRODUCT_COMPANY = DEVICE_PRODUCT_ALI_COMPANY;
                mBleServiceUuid = "fff0";
                mBleCharacterUuid = "fff1";
            } else if (mTargetBle.getName().startsWith("AOJ")) {
                DEVICE_PRODUCT_COMPANY = DEVICE_PRODUCT_AOJ_COMPANY;
                mBleServiceUuid = "0000ffe0";
                mBleCharacterUuid = "0000ffe1";
            }
        }
    }

    /**
     * 蓝牙进行连接
     */
    private void startConnect() {
        // Guards against a connect call made before any device has been picked.
        if (mTargetBleDevice == null)
            return;
        device_tv_scanState.setText("设备连接中");
        BleManager.getInstance().connect(mTargetBleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                Logger.i("onStartConnect");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                Logger.i("onConnectFail");
                // A failed connection sets the timeout flag, so a tap on the state text starts a
                // new scan.
                isScanTimeOut = true;
                device_tv_scanState.setText("设备连接失败");
                frameDrawable.stop();
                device_iv_digitBoard.setImageResource(R.mipmap.device_ic_digit_board_ecg_bg);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                Logger.i("onConnectSuccess");
                // The animation starts again here after a possible stop from an earlier failure or
                // disconnect.
                frameDrawable.start();
                device_tv_state.setText("请稍后");
                device_tv_scanState.setText("设备已连接");
                //设备开启监听
                startNotify();
            }

            // Unlike a connect failure, this leaves isScanTimeOut as it was, so a tap on "监测失败"
            // restarts scanning only if the flag was already set.
            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                Logger.i("onDisConnected");
                device_tv_state.setText("监测失败");
                device_tv_scanState.setText("设备断开连接");
                frameDrawable.stop();
                device_iv_digitBoard.setImageResource(R.mipmap.device_ic_digit_board_ecg_bg);
            }
        });
    }


    private void startNotify() {
        // Reads services discovered during connection, so this must run only after
        // onConnectSuccess.
        BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(mTargetBleDevice);

        //找到你要用的Service与Character
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            List<BluetoothGattService> serviceList = gatt.getServices();
            for (int i = 0; i < serviceList.size(); i++) {
                // Only the first service whose UUID string contains the fragment is examined; the
                // return after its loop stops the search whether or not a characteristic matched.
                if (serviceList.get(i).getUuid().toString().contains(mBleServiceUuid)) {
                    List<BluetoothGattCharacteristic> characterList = serviceList.get(i).getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : characterList) {
                        // The break subscribes to just the first matching characteristic in that
                        // service.
                        if (characteristic.getUuid().toString().contains(mBleCharacterUuid)) {
                            Logger.i("匹配成功");
                            openNotify(characteristic);
                            break;
                        }
                    }
                    return;
                }
            }
        }

    }

    /**
     * 重试
     */
    private void retryScan() {
        // Clearing the flag before scanning makes repeated taps during the new scan do nothing
        // until it times out or a connection fails again.
        if (isScanTimeOut) {
            isScanTimeOut = false;
            // Any running scan is stopped before a new one starts through the same BleManager.
            BleManager.getInstance().cancelScan();
            //重新回到扫描状态
            startScan();
        }
    }


    /**
     * 开启监听
     *
     * @param characteristic
     */
    public void openNotify(BluetoothGattCharacteristic characteristic) {
        // The service and characteristic UUID strings come from the matched characteristic itself,
        // so the full UUIDs are used here, not the short fragments.
        BleManager.getInstance().notify(mTargetBleDevice,
                characteristic.getService().getUuid().toString(),
                characteristic.getUuid().toString(),
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        // Every callback posts its work with runOnUiThread, so view updates and
                        // the protocol switch run on the UI thread.
                        DeviceAlicnBloodInspectActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Logger.i("onNotifySuccess");
                                device_tv_scanState.setText("监测血压中");
                                device_tv_state.setText("监测中");
                            }
                        });
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        DeviceAlicnBloodInspectActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Logger.i("onNotifyFailure");
                                device_tv_scanState.setText("测量异常");
                                device_tv_state.setText("测量结束");
                            }
                        });
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        //callback 回调 在这里处理
                        DeviceAlicnBloodInspectActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // response取回来的数据，在这里处理
                                Logger.i("onCharacteristicChanged:" + HexUtil.formatHexString(data));
                                //格式化16进制数据
                                String hex = HexUtil.formatHexString(data);

                                switch (DEVICE_PRODUCT_COMPANY) {
                                    case DEVICE_PRODUCT_ALI_COMPANY: //BK 开头的血压计
                                        // BK flow: the first valid packet is parsed once; an
                                        // invalid packet shows an error; a valid packet after the
                                        // first falls through both tests and is ignored.
                                        if (BleParaseUtil.isRelaxValid(data) && !isRetry) {
                                            isRetry = true;
                                            DeviceDetectionData deviceDetectionData = BleParaseUtil.HexConverToString(data);
                                            // A reading with either pressure at zero counts as a
                                            // failed measurement, not a result.
                                            if (deviceDetectionData.getSnDataBp().getBloodMeasureHigh() != 0 && deviceDetectionData.getSnDataBp().getBloodMeasureLow() != 0) {
                                                //返回到检测结果界面
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("deviceInspectType", mTargetSnDevice);
                                                bundle.putString("bloodResult", JsonUtils.serialize(deviceDetectionData));
                                                // The result screen is started before the upload
                                                // request and before finish, so the bundle carries
                                                // the serialized reading whatever the upload
                                                // outcome.
                                                DeviceAlicnBloodInspectActivity.this.createActivity(DeviceBloodInspectionResultActivity.class, bundle);
                                                //结果保存接口数据上传
                                                requestRecordBlood(deviceDetectionData);
                                                device_tv_scanState.setText("测量结束");
                                                device_tv_state.setText("测量结束");
                                                frameDrawable.stop();
                                                device_iv_digitBoard.setImageResource(R.mipmap.device_ic_digit_board_ecg_bg);
                                                finish();
                                            } else {
                                                device_tv_scanState.setText("测量结束");
                                                device_tv_state.setText("测量错误");
                                                frameDrawable.stop();
                                                device_iv_digitBoard.setImageResource(R.mipmap.device_ic_digit_board_ecg_bg);
                                            }
                                        } else if (!BleParaseUtil.isRelaxValid(data)) {
                                            device_tv_scanState.setText("测量结束");
                                            device_tv_state.setText("测量错误");
                                            frameDrawable.stop();
                                            device_iv_digitBoard.setImageResource(R.mipmap.device_ic_digit_board_ecg_bg);
                                        }
                                        break;
                                    case DEVICE_PRODUCT_AOJ_COMPANY: //AOJ 开头的设备
                                        // AOJ packets that are too short or lack the result prefix
                                        // are skipped silently, so other frames from the meter do
                                        // not end the measurement.
                                        if (hex.length() > 30) {
                                            if (hex.startsWith("d0c20ccc")) { //测量结果数据
                                                //解析数据
                                                DeviceDetectionData deviceDetectionData = BleParaseUtil.AojHexConverToString(data);
                                                // AOJ also needs a nonzero heart rate, a check BK
                                                // does not make; unlike BK there is no isRetry
                                                // guard, so each qualifying result frame is handled.
                                                if (deviceDetectionData.getSnDataBp().getBloodMeasureHigh() != 0 && deviceDetectionData.getSnDataBp().getBloodMeasureLow() != 0 && deviceDetectionData.getSnDataBp().getCheckHeartRate() != 0) {
                                                    //返回到检测结果界面
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("deviceInspectType", mTargetSnDevice);
                                                    bundle.putString("bloodResult", JsonUtils.serialize(deviceDetectionData));
                                                    DeviceAlicnBloodInspectActivity.this.createActivity(DeviceBloodInspectionResultActivity.class, bundle);
                                                    //结果保存接口数据上传
                                                    requestRecordBlood(deviceDetectionData);
                                                    device_tv_scanState.setText("测量结束");
                                                    device_tv_state.setText("测量结束");
                                                    frameDrawable.stop();
                                                    device_iv_digitBoard.setImageResource(R.mipmap.device_ic_digit_board_ecg_bg);
                                                    finish();
                                                } else {
                                                    device_tv_scanState.setText("测量结束");
                                                    device_tv_state.setText("测量错误");
                                                    frameDrawable.stop();
                                                    device_iv_digitBoard.setImageResource(R.mipmap.device_ic_digit_board_ecg_bg);
                                                }
                                            }
                                        }
                                        break;

                                }

                            }
                        });
                    }
                });
    }


    /**
     * Builds the upload map from the chosen device's name and the parsed pressures, then hands it
     * to the view model; the heart rate is not included.
     */
    public void requestRecordBlood(DeviceDetectionData data) {
        Map<String, Object> params = new HashMap<>();
        // Depends on mTargetBle having been set by the selection dialog, which is always true once
        // a notification has arrived.
        params.put("name", mTargetBle.getName());
        params.put("equipmentResourceType", EquipmentResourceType.DETECTION.getIndex());//类型
        // Pressures are sent as strings built by concatenation, e.g. 120 becomes "120".
        params.put("shrinkHighPressure", "" + data.getSnDataBp().getBloodMeasureHigh());//收缩压 高 高压
        params.put("diastoleLowPressure", "" + data.getSnDataBp().getBloodMeasureLow());//舒张压 低 低压
        // Timestamp is the current epoch milliseconds minus 5000, e.g. 1000000 becomes "995000".
        params.put("inspectionTime", "" + (System.currentTimeMillis() - (5 * 1000)));//保存这条数据时间 5s前
        viewModel.createInspectBloodResult(params);
    }


    /**
     * 蓝牙未开启提示
     */
    private void initBleHitDialog() {
        // The dialog stays silent until checkPermission finds Bluetooth off.
        mBleHintDialog = new CommonSetupWidget(this, false, false);
        mBleHintDialog.setTitle("蓝牙权限未开启");
        mBleHintDialog.setContent("使用设备监测需要打开蓝牙，请在系统设置中开启蓝牙权限");
        mBleHintDialog.setCancelText("取消");
        mBleHintDialog.setConfirmText("去设置");
        mBleHintDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                mBleHintDialog.dismiss();
                // Cancelling leaves the screen, since no scan can run without Bluetooth.
                finish();
            }

            @Override
            public void onClickConfirm() {
                // The dialog is dismissed but the screen stays; the next onResume rechecks the
                // Bluetooth state.
                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                mBleHintDialog.dismiss();
            }
        });
    }

    /**
     * 蓝牙设备配对 初始化dialog
     */
    private void initBleChoiceDialog() {
        //连接之前可以选择哪一个测量设备
        mChoiceBleDialog = new ChoiceBleDialogHelper(this, false, false);
        // The device type selects which dialog variant ChoiceBleDialogHelper uses for this blood
        // pressure screen.
        mChoiceBleDialog.setmDeviceType(ChoiceBleDialogHelper.BLOOD_ALICN_TYPE);//指定可用dialog
        mChoiceBleDialog.setListener(new ChoiceBleDialogHelper.ICallBackListener() {
            @Override
            public void selectEcgDevice(BluetoothDevice device) {
                mTargetBle = device;
                // Wraps the chosen device so BleManager can connect to it and look up its GATT.
                mTargetBleDevice = new BleDevice(mTargetBle);
                //针对特定设备的bleDevice（此时dialog中已被过滤）
                BleManager.getInstance().cancelScan();
                //关闭倒计时
                mCountDownTimer.cancel();
                //数字电图显示背景图
                device_iv_digitBoard.setImageDrawable(frameDrawable);
                if (!TextUtils.isEmpty(device.getName())) {
                    device_tv_deviceSn.setText(device.getName());
                }
                // The label is fixed because only blood pressure meters pass isValidScan.
                device_tv_deviceName.setText("血压计");
                //选对具体模板
                choiceModel();
                //开始连接
                startConnect();
            }

            @Override
            public void clickClose() {
                // Closing the picker ends the whole screen, not just the dialog.
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the animation, cancelling the timer and scan, and disconnecting all run before
        // BleManager is destroyed, so no callback keeps writing to views of this screen.
        frameDrawable.stop();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().disconnectAllDevice();
        // BleManager is a shared singleton; after destroy the next screen must call init again, as
        // initData does here.
        BleManager.getInstance().destroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//退出屏幕常亮
    }

}
