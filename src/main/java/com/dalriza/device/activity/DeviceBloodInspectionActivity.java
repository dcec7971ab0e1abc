/*
 * Runs one blood pressure or blood glucose reading from a Bluetooth meter. It checks permissions
 * and the adapter, scans for meters whose names fit the chosen type, and lets the user pick one in
 * a dialog. It then connects through the meter SDK and, once a usable reading arrives, opens the
 * result screen, hands the values to the view model and closes. A ten-second countdown runs beside
 * the scan; when it ends, or the meter drops before a result, tapping the state label scans again.
 * The SDK callbacks update the status text and loading animation, and the isFinish and
 * isScanTimeOut flags tie those callbacks to the retry and teardown paths. Both finish and
 * onDestroy call release, which stops the timer and scan and disconnects the devices added by
 * connect attempts.
 */
package com.dalriza.device.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.clj.fastble.BleManager;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.type.EquipmentResourceType;
import com.dalriza.base.type.GlucoseDetectType;
import com.dalriza.base.utils.BluetoothManagerUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.PermissionGrantUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.dalriza.device.databinding.DeviceActivityBloodInspectBinding;
import com.dalriza.device.dialog.ChoiceBleDialogHelper;
import com.dalriza.device.mvvmview.IDeviceBloodInspectView;
import com.dalriza.device.mvvmviewmodel.DeviceBloodInspectViewModel;
import com.orhanobut.logger.Logger;
import com.dortano.multicriteriasdk.MulticriteriaSDKManager;
import com.dortano.multicriteriasdk.ScanCallBack;
import com.dortano.multicriteriasdk.SnCallBack;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataEaka;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeviceBloodInspectionActivity extends MvvmBaseActivity<DeviceActivityBloodInspectBinding, DeviceBloodInspectViewModel> implements View.OnClickListener,IDeviceBloodInspectView {

    /**
     * Status and device labels looked up by id in initWidget; device_tv_state also serves as the
     * retry button through onClick.
     */
    private TextView device_tv_deviceSn,device_tv_deviceName,device_tv_state,device_tv_scanState,device_tv_bluetoothStatus;

    /**
     * Any value other than "0" or "1" leaves mTargetSnDevice at 0 and makes matchDortano reject
     * every scanned name, so no meter can be picked.
     */
    @Autowired
    String deviceSnType="-1";//血压0  血糖1

    /**
     * Used only on the glucose path, where it goes unchanged into the result bundle and the upload
     * map; injection overwrites this default, with null if the extra is missing.
     */
    @Autowired
    String inspetType=GlucoseDetectType.RANDOM.getIndex();//血糖检测类型

    private CommonSetupWidget mBleHintDialog;//蓝牙权限监测 弹框
    private RxPermissions rxPermissions;
    /**
     * Meter the user picked in the choice dialog; startConnect refuses to run while it is null,
     * and its name is sent with the reading.
     */
    private BluetoothDevice mTargetBle;

    /**
     * Device type code passed to the SDK connection and the choice dialog; initTopbar sets it to
     * 32 for type "0" and 50 for type "1", and it stays 0 otherwise.
     */
    private int mTargetSnDevice;
    /**
     * Loading animation on device_iv_digitBoard while connecting and measuring; on a result,
     * disconnect or shutdown it is stopped and replaced by a static image.
     */
    private AnimationDrawable frameDrawable;
    private ImageView device_iv_digitBoard;
    private CountDownTimer mCountDownTimer;

    /**
     * Countdown length and tick in milliseconds: 10 000 with a 1 000 step gives about ten
     * one-second ticks.
     */
    private int mScanTimeout = 10 * 1000;
    private int mScanIntervalTime = 1000;
    /**
     * Set when the countdown ends or a connection fails. retryScan acts only while this is true.
     */
    private boolean isScanTimeOut = false;
    /**
     * Set once a usable reading arrives, so the disconnect that release then causes is not
     * reported as a failed measurement.
     */
    private boolean isFinish = false;
    private boolean isBluetoothOpen=false;
    private boolean isLinkDevice=false;
    /**
     * Every connect attempt adds to this list, and only finish() or onDestroy disconnects and clears it.
     */
    private List<SNDevice> mSnDevices = new ArrayList<>();
    private ChoiceBleDialogHelper mChoiceBleDialog;
    /**
     * Requested together in checkPermission; the denial branch there tests them one by one to
     * choose which toast to show.
     */
    private String[] permissions = {"android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on during the measurement; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Fills deviceSnType and inspetType from the intent extras; initTopbar and matchDortano
        // read them, and until this runs they hold their field defaults.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel baseCustomViewModel) {

    }

    @Override
    protected DeviceBloodInspectViewModel getViewModel() {
        return ViewModelProviders.of(this).get(DeviceBloodInspectViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_blood_inspect;
    }

    @Override
    protected void initView() {
        // Order matters: initTopbar sets mTargetSnDevice and rxPermissions, initWidget then hands
        // mTargetSnDevice to the choice dialog and creates mBleHintDialog, and only after that can
        // checkPermission's callback use them.
        initTopbar();
        initWidget();
        checkPermission();
        viewModel.initModel();
    }

    private void initTopbar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View v) {
            }
        });
        // Type "0" shows the prompt and uses code 32; type "1" uses code 50 and swaps in the
        // glucose background and prompt text.
        if (deviceSnType.equals("0")) {
            viewDataBinding.deviceTvPromptAction.setVisibility(View.VISIBLE);
            mTargetSnDevice = 32;
        } else if (deviceSnType.equals("1")) {
            mTargetSnDevice = 50;
            viewDataBinding.deviceIvInspectBg.setImageResource(R.mipmap.device_ic_blood_sugar_bg);
            viewDataBinding.deviceTvPromptAction.setText("根据图片所示将试纸插入血糖仪采血后进行测");
        }
        // Used only by checkPermission's denial branch to find which permission is still missing.
        rxPermissions = new RxPermissions(this);
    }


    public void checkPermission() {
        // When the listener reports true, the adapter state decides between showing the
        // enable-Bluetooth dialog and starting the scan.
        PermissionGrantUtil.getInstance().permissionBluetooth(this, permissions, new PermissionGrantUtil.IPermissionListener() {
            @Override
            public void resultStatus(boolean isOpen) {
                if (isOpen) {
                    isBluetoothOpen=BluetoothManagerUtil.Companion.isBluetoothEnable();
                    if (!isBluetoothOpen) {
                        mBleHintDialog.show();
                    } else {
                        device_tv_bluetoothStatus.setText("蓝牙已开启");
                        beginBluetooth();
                    }
                } else {
                    // Denials are checked in priority order, Bluetooth permissions first, then
                    // fine location, then storage, and at most one toast is shown.
                    if (rxPermissions.isGranted("android.permission.BLUETOOTH") && rxPermissions.isGranted("android.permission.BLUETOOTH_ADMIN")) {
                        if (!rxPermissions.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
                            ToastUtil.showToast("请允许蓝牙定位权限");
                        } else if (!rxPermissions.isGranted("android.permission.WRITE_EXTERNAL_STORAGE") || !rxPermissions.isGranted("android.permission.READ_EXTERNAL_STORAGE")) {
                            ToastUtil.showToast("请允许读写sd的权限");
                        }
                    } else {
                        ToastUtil.showToast("请允许蓝牙权限");
                    }
                }
            }
        });
    }

    private void beginBluetooth() {
        // The countdown starts with the scan, but its end does not stop the scan; only a device
        // pick, retryScan or release does.
        startCountDownTimer();
        MulticriteriaSDKManager.scanDevice(getApplication(), "", true, 100, new ScanCallBack() {
            @Override
            public void complete() {
            }

            @Override
            public void getScanResult(BluetoothDevice bluetoothDevice) {
                Logger.i("getScanResult-" + bluetoothDevice.getAddress() + "-name:" + bluetoothDevice.getName());
                //按设备名称匹配
                if (!TextUtils.isEmpty(bluetoothDevice.getName()) && matchDortano(bluetoothDevice)) {
                    Logger.i("匹配");
                    mChoiceBleDialog.addScanBle(bluetoothDevice);
                } else {
                    Logger.i("不匹配");
                }
            }

            @Override
            public void getData(BluetoothDevice bluetoothDevice, byte[] bytes) {
            }
        });
    }

    private void startCountDownTimer() {
        device_tv_scanState.setText("搜索设备中");
        // Cancelling any earlier timer keeps a retry from leaving two countdowns writing the same
        // label.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(mScanTimeout, mScanIntervalTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction: 9 400 ms left shows "9s", while a last tick
                // under 1 000 ms gives 0 and is skipped, so the previous value stays until
                // onFinish.
                int time = (int) (millisUntilFinished / 1000);
                if (time >= 1) {
                    device_tv_state.setText(time + "s");
                }
            }

            @Override
            public void onFinish() {
                // Arms retryScan, so a tap on the label now starts a new scan.
                isScanTimeOut = true;
                device_tv_state.setText("重试");
                device_tv_scanState.setText("搜索已停止");
            }
        }.start();
    }

    private boolean matchDortano(BluetoothDevice bluetoothDevice) {
        boolean deviceStatus = false;
        String name = bluetoothDevice.getName();
        if (deviceSnType.equals("0")) {
            // The name must start with the type's prefix and be longer than ten characters: for
            // type "0", "BP1234567890" (12) passes and "BP12345" (7) fails.
            if (name.startsWith("BP") && name.length()>10) {
                deviceStatus = true;
            }
        } else if (deviceSnType.equals("1")) {
            if (name.startsWith("BDE")&&name.length()>10) {
                deviceStatus = true;
            }
        } else {
            deviceStatus = false;
        }
        return deviceStatus;
    }

    private void startConnect() {
        if (mTargetBle==null) {
            ToastUtil.showToast("请选择设备");
            return;
        }
        device_iv_digitBoard.setImageDrawable(frameDrawable);
        // Appends rather than replaces, so a later connect attempt passes every earlier device to
        // the SDK again along with the new one.
        mSnDevices.add(new SNDevice(mTargetSnDevice, mTargetBle.getAddress()));
        device_tv_scanState.setText("设备连接中");
        MulticriteriaSDKManager.startConnect(mSnDevices, new SnCallBack() {
            @Override
            public void onDataComing(SNDevice device, DeviceDetectionData data) {
                Logger.i("onDataComing --data:"+data);
                // Stops the animation on any data callback, even one that the type checks below
                // then ignore.
                frameDrawable.stop();
                if (data != null) {
                    Bundle bundle=new Bundle();
                    // Blood pressure accepts any non-null reading; glucose accepts only a value
                    // above zero, so a 0 reading is dropped and the screen keeps waiting.
                    if (deviceSnType.equals("0")) {
                        bundle.putInt("deviceInspectType",mTargetSnDevice);
                        bundle.putString("bloodResult",JsonUtils.serialize(data));
                        createActivity(DeviceBloodInspectionResultActivity.class,bundle);
                        isFinish = true;
                        device_tv_scanState.setText("测量结束");
                        device_tv_state.setText("测量结束");
                        frameDrawable.stop();
                        device_iv_digitBoard.setImageResource(R.mipmap.device_ic_digit_board_ecg_bg);
                        HashMap<String,Object> paramsMap=new HashMap<>();
                        paramsMap.put("name",mTargetBle.getName());
                        paramsMap.put("equipmentResourceType", EquipmentResourceType.DETECTION.getIndex());
                        // Systolic and diastolic values are sent as strings, made by concatenating
                        // them with an empty string.
                        paramsMap.put("shrinkHighPressure",data.getSnDataBp().getBloodMeasureHigh()+"");
                        paramsMap.put("diastoleLowPressure",data.getSnDataBp().getBloodMeasureLow()+"");
                        // Timestamp is the current time minus 5 000 ms, as a string: a clock of 20
                        // 000 ms sends "15000".
                        paramsMap.put("inspectionTime",System.currentTimeMillis()-5*1000+"");
                        viewModel.createInspectBloodResult(paramsMap);
                        // finish runs release, which disconnects the meter; isFinish is already
                        // true, so the disconnect callback that follows shows no failure.
                        finish();
                    } else if(deviceSnType.equals("1")&& data.getSnDataEaka().getGlucose()>0){
                        isFinish = true;
                        bundle.putInt("deviceInspectType",mTargetSnDevice);
                        bundle.putString("bloodResult",JsonUtils.serialize(data));
                        // Only the glucose result bundle carries the detect type.
                        bundle.putString("deviceBloodSugarType",inspetType);
                        createActivity(DeviceBloodInspectionResultActivity.class,bundle);
                        device_tv_scanState.setText("测量结束");
                        device_tv_state.setText("测量结束");
                        frameDrawable.stop();
                        device_iv_digitBoard.setImageResource(R.mipmap.device_ic_digit_board_ecg_bg);
                        HashMap<String,Object> paramsMap=new HashMap<>();
                        paramsMap.put("name",mTargetBle.getName());
                        paramsMap.put("equipmentResourceType", EquipmentResourceType.DETECTION.getIndex());
                        paramsMap.put("detectType",inspetType);
                        paramsMap.put("glucoseScore",data.getSnDataEaka().getGlucose()+"");
                        paramsMap.put("inspectionTime",System.currentTimeMillis()-5*1000+"");
                        viewModel.createInspectBloodGlucoseResult(paramsMap);
                        finish();
                    }

                }
            }

            @Override
            public void onDeviceStateChange(SNDevice device, BoothDeviceConnectState bloodState) {
                Logger.i("onDeviceStateChange:" + bloodState.getmState());
                // Connected starts the animation and monitoring labels; disconnected always stops
                // the animation, but reports failure and arms retry only while no reading has been
                // accepted.
                switch (bloodState.getmState()) {
                    case BoothDeviceConnectState.DEVICE_STATE_CONNECTED:
                        device_tv_scanState.setText(deviceSnType.equals("0") ? "监测血压中" : "监测血糖中");
                        device_tv_state.setText("监测中");
                        frameDrawable.start();
                        break;
                    case BoothDeviceConnectState.DEVICE_STATE_DISCONNECTED:
                        //设备断开
                        if (!isFinish){
                            // Lets a tap on the state label rescan, while mSnDevices still holds
                            // the dropped device.
                            isScanTimeOut = true;
                            device_tv_scanState.setText("设备断开连接");
                            device_tv_state.setText("监测失败");
                        }
                        frameDrawable.stop();
                        device_iv_digitBoard.setImageResource(R.mipmap.device_ic_digit_board_ecg_bg);
                        break;
                }
            }

            @Override
            public void onDetectionStateChange(SNDevice snDevice, DeviceDetectionState state) {
                Logger.i("onDetectionStateChange:" + state.getStatus());
                // Time-set, start-test and serial-number events all show the monitoring labels;
                // shutdown reports failure but, unlike a disconnect, does not arm retryScan.
                switch (state.getStatus()) {
                    case STATE_TIME_SET_SUCCESS:
                        device_tv_scanState.setText(deviceSnType.equals("0") ? "监测血压中" : "监测血糖中");
                        device_tv_state.setText("监测中");
                        break;
                    case STATE_START_TEST:
                        device_tv_scanState.setText(deviceSnType.equals("0") ? "监测血压中" : "监测血糖中");
                        device_tv_state.setText("监测中");
                        break;
                    case STATE_SHUTDOWN:
                        device_tv_state.setText("监测失败");
                        device_tv_scanState.setText("设备关机");
                        frameDrawable.stop();
                        device_iv_digitBoard.setImageResource(R.mipmap.device_ic_digit_board_ecg_bg);
                        break;
                    case DEVICEINFO_SN:
                        device_tv_scanState.setText(deviceSnType.equals("0") ? "监测血压中" : "监测血糖中");
                        device_tv_state.setText("监测中");
                        break;
                    default:
                        break;
                }
            }
        });
        MulticriteriaSDKManager.onResume();
    }

    private void initWidget() {
        device_tv_state = findViewById(R.id.device_tv_state);
        device_tv_scanState = findViewById(R.id.device_tv_scanState);
        device_tv_bluetoothStatus = findViewById(R.id.device_tv_bluetoothStatus);
        device_iv_digitBoard = findViewById(R.id.device_iv_digitBoard);
        device_tv_deviceSn = findViewById(R.id.device_tv_deviceSn);
        device_tv_deviceName = findViewById(R.id.device_tv_deviceName);
        // Taps on the state label go to onClick, which routes them to retryScan.
        device_tv_state.setOnClickListener(this);
        // The cast requires anim_loading_ble to be an animation-list drawable; the same instance
        // is reused for every connect attempt.
        frameDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_loading_ble);
        initBleHitDialog();
    }

    private void bloodSugarTest(){
        DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
        SnDataEaka bleBGMData = new SnDataEaka();
        bleBGMData.setGlucose(4.6f);
        deviceDetectionData.setSnDataEaka(bleBGMData);
        //测量结束
        device_tv_scanState.setText("测量结束");
        device_tv_state.setText("测量结束");
        frameDrawable.stop();
        device_iv_digitBoard.setImageResource(R.mipmap.device_ic_digit_board_ecg_bg);
        Bundle bundle=new Bundle();
        bundle.putInt("deviceInspectType",mTargetSnDevice);
        bundle.putString("bloodResult",JsonUtils.serialize(deviceDetectionData));
        bundle.putString("deviceBloodSugarType",inspetType);
        createActivity(DeviceBloodInspectionResultActivity.class,bundle);
        HashMap<String,Object> paramsMap=new HashMap<>();
        paramsMap.put("name","sdfsdf");
        paramsMap.put("equipmentResourceType", EquipmentResourceType.DETECTION.getIndex());
        paramsMap.put("detectType",inspetType);
        paramsMap.put("glucoseScore","4.6");
        paramsMap.put("inspectionTime",System.currentTimeMillis()-5*1000+"");
        viewModel.createInspectBloodGlucoseResult(paramsMap);
    }

    private void initBleHitDialog() {
        // Shown by checkPermission when the adapter is off. Cancel leaves the screen and confirm
        // opens the system Bluetooth settings. On return, onResume runs checkPermission again as
        // long as no device was added.
        mBleHintDialog=new CommonSetupWidget(this,false,false);
        mBleHintDialog.setTitle("提示");
        mBleHintDialog.setContent("使用设备监测需要打开蓝牙，请在系统设置中开启蓝牙权限");
        mBleHintDialog.setCancelText("取消");
        mBleHintDialog.setConfirmText("开启");
        mBleHintDialog.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                mBleHintDialog.dismiss();
                finish();
            }
            @Override
            public void onClickConfirm() {
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
                mBleHintDialog.dismiss();
            }
        });
        // Collects matching scan results; picking one cancels the countdown, connects, starts the
        // animation and stops the scan, while closing it leaves the screen.
        mChoiceBleDialog = new ChoiceBleDialogHelper(this, false, false);
        mChoiceBleDialog.setmDeviceType(mTargetSnDevice);
        mChoiceBleDialog.setListener(new ChoiceBleDialogHelper.ICallBackListener() {
            @Override
            public void selectEcgDevice(BluetoothDevice bluetoothDevice) {
                mTargetBle = bluetoothDevice;
                device_tv_state.setText("请稍候");
                // mCountDownTimer was created by startCountDownTimer in beginBluetooth before any
                // scan result could reach this dialog.
                mCountDownTimer.cancel();
                if (!TextUtils.isEmpty(bluetoothDevice.getName())) {
                    device_tv_deviceSn.setText(bluetoothDevice.getName());
                }
                if (deviceSnType.equals("0")) {
                    device_tv_deviceName.setText("血压计");
                } else if (deviceSnType.equals("1")) {
                    device_tv_deviceName.setText("血糖计");
                }
                // mTargetBle is already set above, so startConnect's null guard passes; the scan
                // is stopped only after the connect has started.
                startConnect();
                frameDrawable.start();
                MulticriteriaSDKManager.stopScan();
            }

            @Override
            public void clickClose() {
                finish();
            }
        });
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String s) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the permission and adapter check again, which restarts the scan, only while no
        // connect attempt has been made; after that a resume leaves the connection alone.
        if (mSnDevices.isEmpty()) checkPermission();
    }

    private void retryScan() {
        // Acts only after a timeout or a failure, so a tap while the countdown or a measurement is
        // running does nothing; the old scan is stopped before beginBluetooth restarts both the
        // scan and the countdown.
        if (isScanTimeOut) {
            isScanTimeOut = false;
            MulticriteriaSDKManager.stopScan();
            beginBluetooth();
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.device_tv_state) {
            //发起查询
            retryScan();
        }
    }

    @Override
    protected void onDestroy() {
        // release runs here even if finish already ran it; the keep-screen-on flag is cleared
        // after super.onDestroy.
        release();
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void finish() {
        // Because release follows super.finish, every finish call, including the back button and
        // both dialogs, disconnects the meter and stops scanning.
        super.finish();
        release();
    }

    /**
     * Stops the countdown and the scan and disconnects the meters; a second call finds nothing to release.
     */
    private void release() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        MulticriteriaSDKManager.stopScan();
        // The size test skips the disconnect when no meter was ever chosen.
        if (mSnDevices.size()>0){
            MulticriteriaSDKManager.disConectDevice(mSnDevices);
            mSnDevices.clear();
        }
    }
}
