/*
 * Drives the Bluetooth side of an ECG measuring screen. It binds the status views, asks for
 * Bluetooth, location and storage permissions, and gives the ECG SDK a data folder with a random
 * name. It then either goes straight to a preset device or scans and fills a selection dialog with
 * each device it finds. A 30-second CountDownTimer bounds the scan and shows the seconds left on
 * the retry view, and bluetoothStatus records the stage reached, which decides what a retry click
 * does. Lookups and connection work go to ICallbackListener, whose host calls back into the public
 * update methods; init must run before any other method.
 */
package com.dalriza.device.ecg;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.bean.DevBean;
import com.dalriza.base.bean.DlqBluetoothDevice;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.utils.BluetoothManagerUtil;
import com.dalriza.base.utils.PermissionGrantUtil;
import com.dalriza.base.utils.StringAppUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceEquipmentHttpStateBean;
import com.dalriza.device.dialog.ChoiceEcgDeviceDialogHelper;
import com.dalriza.device.evmelor.sdk.scan.ScanDev;
import com.dalriza.device.evmelor.sdk.scan.ScanResultCallback;
import com.evmelor.ecg.sdk.ble.Utils;
import com.evmelor.ecg.sdk.util.EcgSdk;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;

public class EcgStatusSub implements View.OnClickListener , ScanResultCallback {
    //超时时间
    public static int mMaxTimeout = 30;
    /**
     * Scan window of 30000 ms, with a timer tick every 1000 ms.
     */
    private final long mSearchTimeout = 1000L * 30;
    private final long mSearchDurationTime = 1000L;
    private CountDownTimer mCountTimer;
    private Activity mContext;
    private TextView device_tv_bluetoothStatus;
    private TextView device_tv_deviceStatus;
    private TextView device_tv_ecgDeviceNo;
    private TextView device_tv_exception;
    private TextView device_tv_ecgReTry;
    private TextView device_tv_promptAction;
    private ImageView big_show;
    private RxPermissions rxPermissions;
    /**
     * Starts at -1 so the pre-increment in findEcgDevice gives the first found device index 0, the
     * next 1, and so on.
     */
    private int mCurrentIndex = -1;
    private ScanDev mScanDev;
    /**
     * Set only by choiceTargetDev, to the device whose state the listener is then asked for.
     */
    public DevBean mTargetDevBean;
    //对话框
    public ChoiceEcgDeviceDialogHelper mChoiceDeviceDialog;
    public boolean isBluetoothOpen = false;
    /**
     * Once true, later updateHttpEquipmentState calls skip the search for the preset serial
     * number.
     */
    public boolean isAutoLinkEcg = false;
    public BluetoothStatus bluetoothStatus = BluetoothStatus.BLUETOOTH_STATUS_INIT;
    private String mDeviceMac;
    private String mDeviceSn ;
    private String mPatientUserId;
    public ICallbackListener mListener;
    /**
     * Requested together; on denial checkPermission checks them in groups to pick the message.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Only stores the listener; views, scanner and dialog stay null until init runs.
     */
    public EcgStatusSub(ICallbackListener listener) {
        this.mListener = listener;

    }

    /**
     * A non-empty deviceSn and deviceMac together make beginBluetooth skip scanning; deviceSn with
     * patientUserId turns on auto selection in updateHttpEquipmentState. The cast below needs the
     * context to be a FragmentActivity, because RxPermissions takes one.
     */
    public void init(View itemView, Activity mContext, EcgMode mode, String deviceSn, String deviceMac, String patientUserId) {
        this.mContext = mContext;
        this.mDeviceSn = deviceSn;
        this.mDeviceMac = deviceMac;
        this.mPatientUserId = patientUserId;

        mScanDev = new ScanDev(this);
        big_show = itemView.findViewById(R.id.big_show);
        rxPermissions = new RxPermissions((FragmentActivity) mContext);

        device_tv_bluetoothStatus = itemView.findViewById(R.id.device_tv_bluetoothStatus);
        device_tv_deviceStatus = itemView.findViewById(R.id.device_tv_deviceStatus);
        device_tv_ecgDeviceNo = itemView.findViewById(R.id.device_tv_ecgDeviceNo);
        device_tv_exception = itemView.findViewById(R.id.device_tv_ecg_exception_manual);
        device_tv_ecgReTry = itemView.findViewById(R.id.device_tv_ecgReTry);
        device_tv_promptAction = itemView.findViewById(R.id.device_tv_promptAction);
        // Daily mode shows the finger-press picture and prompt; any other mode shows the picture
        // for fixing the device on the body.
        if (mode == EcgMode.DAILY_MODE) {
            big_show.setImageResource(R.mipmap.device_pic_use_ecg);
            device_tv_promptAction.setText("请根据图片所示将手指按压在指定位置");
        } else {
            big_show.setImageResource(R.mipmap.device_pic_use_24_ecg);
            device_tv_promptAction.setText("请根据图片所示将设备固定在指定位置");
        }

        device_tv_ecgReTry.setOnClickListener(this);
        device_tv_bluetoothStatus.setOnClickListener(this);
        device_tv_deviceStatus.setOnClickListener(this);
        device_tv_exception.setOnClickListener(this);

        //对话框
        mChoiceDeviceDialog = new ChoiceEcgDeviceDialogHelper(mContext, false, false);
        // A device that cannot connect is passed to syncCanConnect and the scan keeps running; a
        // connectable one becomes the target.
        mChoiceDeviceDialog.setListener(new ChoiceEcgDeviceDialogHelper.ICallBackListener() {
            @Override
            public void selectEcgDevice(DevBean target) {
                if (!target.getCanConnect()){
                    mListener.syncCanConnect(target);
                    return;
                }
                choiceTargetDev(target);
            }

            @Override
            public void clickClose() {
                // Closing the dialog ends the search just as a timeout does, so a later retry
                // click restarts the timer and the scan.
                mCountTimer.cancel();
                mScanDev.stopScan();
                device_tv_ecgReTry.setClickable(true);
                device_tv_ecgReTry.setText("重试");
                device_tv_deviceStatus.setText("搜索已停止");
                bluetoothStatus = BluetoothStatus.BLUETOOTH_SEARCHING_TIMEOUT;
            }
        });
        checkPermission();
    }

    /**
     * The cancel button opens the system Bluetooth settings; confirm only dismisses. Neither
     * starts scanning, so the user has to trigger the flow again.
     */
    private void showBluetoothOpenDialog(){
        CommonSetupWidget dialogUtil =
                new CommonSetupWidget(mContext,false, false);
        dialogUtil.setTitle("提示");
        dialogUtil.setContent("监测需要开启蓝牙");
        dialogUtil.setCancelText("设置");
        dialogUtil.setConfirmText("关闭");
        dialogUtil.setCallBackListener(
                new CommonSetupWidget.ICallBackListener() {
                    @Override
                    public void onClickCancel() {
                        mContext.startActivity(
                                new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS));
                        dialogUtil.dismiss();
                    }

                    @Override
                    public void onClickConfirm() {

                        dialogUtil.dismiss();
                    }
                });
        dialogUtil.show();
    }



    @Override
    public boolean findEcgDevice(DlqBluetoothDevice device) {
        // Devices with no name or no MAC are skipped. A device already in the list, matched by
        // name against a serial number or by MAC, is not added twice. The Bluetooth name is stored
        // as the serial number, and every path returns false.
        if (device!=null && !TextUtils.isEmpty(device.getName()) && !TextUtils.isEmpty(device.getMac())){
            boolean isExists = false;
            for (DevBean temp : mChoiceDeviceDialog.mAdapter.getData()) {
                if (device.getName().equals(temp.getDeviceSn()) || device.getMac().equals(temp.getMac())){
                    isExists = true;
                    break;
                }
            }
            if (isExists){
                return false;
            }
            DevBean currentBean = new DevBean();
            currentBean.setDeviceSn(device.getName());
            currentBean.setMac(device.getMac());
            currentBean.setSyncStatus(DevBean.SyncStatus.BLUETOOTH_FIND);
            currentBean.setIndex( ++ mCurrentIndex);

            mChoiceDeviceDialog.mAdapter.addData(currentBean);
            // One bind-info request per newly added device; the answer comes back through
            // updateHttpEquipmentState.
            mListener.requestEquipmentBindInfo(currentBean);

            //屏幕上显示的蓝牙对话框，显示状态
            mChoiceDeviceDialog.show();
        }
        return false;
    }

    /**
     * Cancels the timer, so mCountTimer must already exist; beginBluetooth creates it before
     * calling here. The scan is stopped before the listener is asked for the device state.
     */
    private void choiceTargetDev(DevBean target) {
        bluetoothStatus = BluetoothStatus.BLUETOOTH_SEARCHING_SUCCESS;
        mTargetDevBean = target;
        target.setSyncStatus(DevBean.SyncStatus.FETCHING);
        mCountTimer.cancel();
        mScanDev.stopScan();
        mListener.requestEquipmentState();
        device_tv_deviceStatus.setText("设备连接中");
        if (!TextUtils.isEmpty(target.getDeviceSn())) {
            device_tv_ecgDeviceNo.setVisibility(View.VISIBLE);
            device_tv_ecgDeviceNo.setText("设备号：" + target.getDeviceSn());
        }
    }

    /**
     * When permissions are granted and Bluetooth is off, only the settings dialog is shown. When
     * it is on, a folder with a 6-character random name is made under the app root and given to
     * the SDK before scanning starts; if the folder cannot be made, a toast is shown and nothing
     * more happens. When permissions are denied, only the first missing group (Bluetooth, then
     * location, then storage) is reported.
     */
    public void checkPermission() {
        PermissionGrantUtil.getInstance().permissionBluetooth(mContext,permissions, new PermissionGrantUtil.IPermissionListener() {
            @Override
            public void resultStatus(boolean isGrant) {
                if (isGrant) {
                    isBluetoothOpen = BluetoothManagerUtil.Companion.isBluetoothEnable();
                    if (!isBluetoothOpen) {//是否打开蓝牙
                        showBluetoothOpenDialog();
                    }else{
                        File screenshotDirFile =
                                new File(
                                        AppUtils.adjustAppVersionRootDir(),
                                        StringAppUtils.getRandomString(6));
                        if (!screenshotDirFile.exists()) {
                            if (!screenshotDirFile.mkdirs()) {
                                ToastUtil.showToast("创建本地存储数据文件夹失败");
                                return;
                            }
                        }
                        EcgSdk.Companion.getInstance().initRoot(screenshotDirFile);
                        beginBluetooth();
                    }
                } else {
                    if (!rxPermissions.isGranted(Manifest.permission.BLUETOOTH) ||
                            !rxPermissions.isGranted(Manifest.permission.BLUETOOTH_ADMIN)) {
                        ToastUtil.showToast("请允许蓝牙权限");
                    } else if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        ToastUtil.showToast("请允许蓝牙定位权限");
                    } else if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                                !rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE))  {
                        ToastUtil.showToast("请允许读写sd的权限");
                    }
                }
            }

        });
    }

    public void beginBluetooth() {
        // The timer starts even for a preset device that skips the scan, because choiceTargetDev
        // cancels it right away. When the BLE check fails, the status becomes CLOSE, so a retry
        // click comes back here.
        if (Utils.INSTANCE.checkBle(mContext)) {
            bluetoothStatus = BluetoothStatus.BLUETOOTH_STATUS_INIT;
            device_tv_ecgReTry.setClickable(false);
            device_tv_bluetoothStatus.setText("蓝牙已开启");
            device_tv_deviceStatus.setVisibility(View.VISIBLE);
            device_tv_deviceStatus.setText("搜索设备中");

            beginTimerTask();

            if (!TextUtils.isEmpty(mDeviceMac)&&!TextUtils.isEmpty(mDeviceSn)){
                DevBean target = new DevBean();
                target.setDeviceSn(mDeviceSn);
                target.setMac(mDeviceMac);
                choiceTargetDev(target);
                return;
            }
            mScanDev.startScan();
        } else {
            device_tv_bluetoothStatus.setText("蓝牙未开启");
            bluetoothStatus = BluetoothStatus.BLUETOOTH_STATUS_CLOSE;
        }
    }


    /**
     * Builds a new timer on each call. A retry after a search timeout restarts this same timer
     * with start().
     */
    private void beginTimerTask() {
        device_tv_ecgReTry.setClickable(false);
        mCountTimer = new CountDownTimer(mSearchTimeout, mSearchDurationTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                //倒计时时间
                int currentCount = (int) (millisUntilFinished / 1000);
                if (currentCount <= 0) {
                    searchDeviceTimeout();
                } else {
                    device_tv_ecgReTry.setText(currentCount + "s");
                }
            }

            @Override
            public void onFinish() {
                searchDeviceTimeout();
            }
        }.start();
    }

    public void stopCountDownTimer(){
        mCountTimer.cancel();
    }

    /**
     * Shows the help view and sets SEARCHING_TIMEOUT. Dismissing the dialog and stopping the scan
     * means no new devices are added after the timeout.
     */
    private void searchDeviceTimeout() {
        device_tv_ecgReTry.setClickable(true);
        device_tv_ecgReTry.setText("重试");
        device_tv_deviceStatus.setText("搜索设备超时");
        device_tv_exception.setVisibility(View.VISIBLE);
        bluetoothStatus = BluetoothStatus.BLUETOOTH_SEARCHING_TIMEOUT;
        mChoiceDeviceDialog.dismiss();
        mScanDev.stopScan();
    }

    @Override
    public void onClick(View v) {
        // A retry click first empties the dialog list, so devices found earlier can be added
        // again.
        int i = v.getId();
        if (i == R.id.device_tv_ecgReTry) {
            mChoiceDeviceDialog.mAdapter.setNewData(new ArrayList<>());

            device_tv_exception.setVisibility(View.GONE);
            // Maps the stage to the retry action. CLOSE rechecks BLE, INIT reruns the permission
            // flow, SEARCHING_TIMEOUT restarts the timer and scan, and LINK_DEVICE_TIMEOUT hands
            // off to the listener. SEARCHING_SUCCESS does nothing.
            if (bluetoothStatus == BluetoothStatus.BLUETOOTH_STATUS_CLOSE) {
                beginBluetooth();
            } else if (bluetoothStatus == BluetoothStatus.BLUETOOTH_STATUS_INIT) {
                checkPermission();
            } else if (bluetoothStatus == BluetoothStatus.BLUETOOTH_SEARCHING_TIMEOUT) {
                device_tv_deviceStatus.setText("搜索设备中");
                device_tv_ecgReTry.setClickable(false);
                mCountTimer.start();
                mScanDev.startScan();
            } else if (bluetoothStatus == BluetoothStatus.BLUETOOTH_LINK_DEVICE_TIMEOUT){
                if (mListener != null) {
                    mListener.onClickEcgStart();
                }
            }
        } else if (i == R.id.device_tv_ecg_exception_manual) {
            // The null check is needed because the timer exists only after beginBluetooth passes
            // the BLE check. The help page opens through an ARouter route with a URL and a title.
            if (mCountTimer != null) {
                mCountTimer.cancel();
            }
            mScanDev.stopScan();
            ARouter.getInstance()
                    .build("/web/Web")
                    .withString("url", "https://api.ecg-help.example/static/hm503/news/manual/")
                    .withString("title", "帮助")
                    .navigation();
        }
    }


    /**
     * Stops the scan and any timer so no callback touches the views after the screen is gone.
     */
    public void destroy() {
        mScanDev.stopScan();
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
    }

    /**
     * Implemented by the host; the requests made through it are answered by calls to this class's
     * public update methods.
     */
    public interface ICallbackListener {
        void onClickEcgStart();
        void syncCanConnect(DevBean target);
        void requestEquipmentBindInfo(DevBean target);
        void requestEquipmentState();
        void showDeviceSnNotMatch();
    }

    public void connectOk(){

    }

    /**
     * Shown while the host connects; it changes no state and no clickability.
     */
    public void connectUi(){
        device_tv_deviceStatus.setText("设备连接中");
        device_tv_ecgReTry.setText("请稍候");
        device_tv_ecgReTry.setVisibility(View.VISIBLE);
    }

    /**
     * Setting LINK_DEVICE_TIMEOUT makes the next retry click call onClickEcgStart instead of
     * scanning again.
     */
    public void connectTimeOut(){
        device_tv_deviceStatus.setText("连接设备超时");
        device_tv_ecgReTry.setText("重试");
        device_tv_ecgReTry.setClickable(true);
        bluetoothStatus = BluetoothStatus.BLUETOOTH_LINK_DEVICE_TIMEOUT;
    }

    /**
     * Uses SEARCHING_TIMEOUT, so a retry click after a BLE failure restarts the timer and the
     * scan.
     */
    public void bleCheckFail() {
        device_tv_deviceStatus.setText("连接设备超时");
        device_tv_ecgReTry.setText("蓝牙异常");
        device_tv_ecgReTry.setClickable(true);
        bluetoothStatus = BluetoothStatus.BLUETOOTH_SEARCHING_TIMEOUT;
    }

    /**
     * The count comes from the host during connection; the text shows how far it is from
     * mMaxTimeout.
     */
    public void timeOut(int count) {
        Logger.i("设备timeOut:" + count);
        device_tv_deviceStatus.setText("设备连接中");
        device_tv_ecgReTry.setText(Math.abs(mMaxTimeout - count) + "s");
        device_tv_ecgReTry.setVisibility(View.VISIBLE);
    }

    public void showS(int count) {
        Logger.i("设备准备中:" + count);
        // Counts down from 4 and stops at 0: a count of 1 shows 3s, and 5 or more shows 0s.
        int currentTime = 4 - count;
        if (currentTime <= 0) {
            currentTime = 0;
        }
        device_tv_deviceStatus.setText("设备准备中");
        device_tv_ecgReTry.setText(currentTime + "s");
        device_tv_ecgReTry.setVisibility(View.VISIBLE);
    }

    /**
     * The adapter row is updated first. Auto selection then needs a preset serial number, a
     * patient id and no earlier auto link; each list entry whose serial number equals the preset
     * one is passed to choiceTargetDev.
     */
    public void updateHttpEquipmentState(DeviceEquipmentHttpStateBean bean) {
        mChoiceDeviceDialog.mAdapter.updateViewItem(bean);
        if (!TextUtils.isEmpty(mDeviceSn) && !TextUtils.isEmpty(mPatientUserId) && !isAutoLinkEcg) {
            for (DevBean temp : mChoiceDeviceDialog.mAdapter.getData()) {
                if (!TextUtils.isEmpty(temp.getDeviceSn()) && temp.getDeviceSn().equals(mDeviceSn)){
                    isAutoLinkEcg = true;
                    choiceTargetDev(temp);
                }
            }
        }
    }




    /**
     * Stage of the search and connection flow; onClick reads it to decide what retry does.
     */
    public enum BluetoothStatus {

        BLUETOOTH_STATUS_INIT,
        BLUETOOTH_STATUS_CLOSE,
        BLUETOOTH_SEARCHING_SUCCESS,
        BLUETOOTH_SEARCHING_TIMEOUT,//探索超时
        BLUETOOTH_LINK_DEVICE_TIMEOUT;//连接蓝牙超时

    }

    /**
     * Chooses the instruction picture and prompt text in init.
     */
    public enum EcgMode {
        DAILY_MODE, HOUR24_MODE;
    }

}
