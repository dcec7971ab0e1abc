/*
 * Static entry point that hands an Android Application to several singleton Bluetooth managers and
 * then sends device operations to them. Connecting, disconnecting and sending commands sort each
 * device by the description of its Bluetooth type. The two BLE descriptions go to BleSession, the
 * classic description to ClassicBluetoothManager and the other-integration description to
 * OtherIntegrationManager, and any other description is dropped. One of the init methods has to
 * run first, because they pass the application to every manager and store it for getString.
 * Callbacks collect in SnCallBackManager, and finishAll releases every manager and clears the
 * shared state map.
 */
package com.dortano.multicriteriasdk;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import internal.bluetooth.core.AgencyInfoHolder;
import internal.bluetooth.core.ScanManager;
import internal.bluetooth.core.SnCallBackManager;
import internal.bluetooth.core.ble.BleReconnectManager;
import internal.bluetooth.core.ble.BleSession;
import internal.bluetooth.core.classic.ClassicBluetoothManager;
import internal.bluetooth.core.auth.AuthCallBack;
import internal.bluetooth.core.auth.AuthManager;
import internal.bluetooth.core.integration.OtherIntegrationManager;
import internal.bluetooth.core.util.JsonUtil;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.dortano.multicriteriasdk.auth.AuthStatusListener;
import com.dortano.multicriteriasdk.auth.BaseHttpResult;
import com.dortano.multicriteriasdk.bean.DeviceForDataBase;
import com.dortano.multicriteriasdk.db.SharedPreferencesUtils;
import com.dortano.multicriteriasdk.entity.BluetoothNickName;
import com.dortano.multicriteriasdk.entity.BluetoothParameters;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.PharmacyInfo;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.utils.LogUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MulticriteriaSDKManager {

    public static final String TAG = "MulticriteriaSDKManager";
    /**
     * Set by either init method. Until then getString falls back to an empty string.
     */
    public static Application mApplication;
    /**
     * Holds the device list from the last successful getAllDevice response and is null before one
     * arrives.
     */
    public static List<DeviceForDataBase> forDataBase;

    public static Application getApplication() {
        return mApplication;
    }

    /**
     * Initialises the same managers as init(long, Application) but never calls BleSession.setId.
     */
    public static void init(Application application) {
        mApplication = application;
        SnCallBackManager.getInstance().init(application);
        BleSession.getInstance().init(application);
        ClassicBluetoothManager.getInstance().init(application);
        OtherIntegrationManager.getInstance().init(application);
        ScanManager.getInstance().init(application);
    }

    /**
     * 初始化 和 授权接口
     * @param batch
     * @param application
     * @param authStatusListener
     */
    public static void initAndAuthentication(long batch, Application application, AuthStatusListener authStatusListener) {
        // Authentication starts only after every manager has been initialised.
        init(batch, application);
        authentication(authStatusListener);
    }

    public static void initAndAuthentication(Application application, AuthStatusListener authStatusListener) {
        init(application);
        authentication(authStatusListener);
    }

    /**
     * 初始化
     * @param application  上下文
     */

    public static void init(long batch, Application application) {
        LogUtils.i(TAG, "初始化");
        mApplication = application;
        SnCallBackManager.getInstance().init(application);
        BleSession.getInstance().init(application);
        // Passing the batch value to BleSession.setId is the only step that differs from
        // init(Application), apart from the log line.
        BleSession.getInstance().setId(batch);
        ClassicBluetoothManager.getInstance().init(application);
        OtherIntegrationManager.getInstance().init(application);
        ScanManager.getInstance().init(application);
    }



    //检查授权状态
    public static void authentication(AuthStatusListener callback) {
        LogUtils.i(TAG, "启动鉴权app");
        AuthManager.authenticate(callback);
    }


    /**
     * 设备接口
     */
    public static void getAllDevice() {
        // The method returns nothing. Callers see the result only after onSuccess has filled
        // forDataBase and the stored list.
        AuthManager.requestDeviceList(new AuthCallBack() {
            @Override
            public void onSuccess(BaseHttpResult baseHttpResult) {
                JsonElement data = baseHttpResult.getData();
                // TypeToken keeps the generic element type, which a plain List.class would lose
                // during parsing.
                Type dataType = new TypeToken<List<DeviceForDataBase>>() {
                }.getType();
                // The list is stored in SharedPreferences only when it holds one or more entries;
                // otherwise it stays only in forDataBase.
                forDataBase = (List) JsonUtil.fromJson(data.getAsJsonArray(), dataType);
                if (forDataBase != null && forDataBase.size() > 0) {
                    SharedPreferencesUtils.putListData("device_info", forDataBase);
                }
                LogUtils.d(TAG, "设备接口：" + data.getAsJsonArray());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures are only logged, and forDataBase keeps whatever it held before.
                LogUtils.d(TAG, "设备接口： errorCode: " + code + " errorMsg: " + msg);
            }
        });
    }

    /**
     * Connection states keyed by String. Within this class the map is touched only by finishAll,
     * which clears it.
     */
    public static Map<String, BoothDeviceConnectState> stateHashMap = new HashMap<>();

    /**
     * 添加一个蓝牙状态的监听
     *
     * @param callBack 蓝牙状态接口
     */
    public static void addSnCallBack(SnCallBack callBack) {
        SnCallBackManager.getInstance().addCallBack(callBack);
    }

    /**
     * 开始扫描
     *
     * @param context  上下文
     * @param callback 扫描结果回调
     */
    public static void scanDevice(Context context, String name, boolean unique, int timeout, ScanCallBack callback) {
        // startScan takes unique before name and receives null as its fifth argument.
        ScanManager.getInstance().startScan(context, unique, name, timeout, null, callback);
    }

    public static void setAgencyInfo(PharmacyInfo bluetoothParameters) {
        // Overwrites the static AgencyInfoHolder.pharmacyInfo, so the most recent call wins.
        AgencyInfoHolder.pharmacyInfo = bluetoothParameters;
    }

    /**
     * 开始连接设备
     *
     * @param param 需要连接的BluetoothParameters  设备的参数
     */

    public static void startConnect(SnCallBack snCallBack, List<BluetoothParameters> param) {
        // Null entries are skipped. A nickname that contains the BDE_WEIXIN_TTM nickname gets the
        // fixed type 999, and any other nickname gets the type looked up for it.
        List<SNDevice> devices = new ArrayList<>();
        for (BluetoothParameters bluetoothParameter : param) {
            if (bluetoothParameter == null) continue;
            // The test uses contains, not equals, so any nickname that includes that text matches.
            // getNickName must not return null here.
            if (bluetoothParameter.getNickName().contains(BluetoothNickName.BDE_WEIXIN_TTM.getNickName())) {
                devices.add(new SNDevice(999, bluetoothParameter.getMac()));
                continue;
            }
            int type = BluetoothNickName.getTypeByNickName(bluetoothParameter.getNickName());
            devices.add(new SNDevice(type, bluetoothParameter.getMac()));
        }
        // If no entry is usable, nothing connects and snCallBack is never registered. The
        // list-based startConnect instead registers its callback before checking for an empty
        // list.
        if (devices.size() > 0) {
            startConnect(devices, snCallBack);
        }
    }


    /**
     * 开始连接设备
     *
     * @param params 需要连接的同类型设备参数
     */
    public static void startConnect(List<SNDevice> params) {
        // Connects without adding any callback.
        startConnect(params, null);
    }

    /**
     * 开始连接设备
     *
     * @param params    需要连接的同类型设备参数
     * @param isConRead 是否需要连续读取蓝牙设备信息
     */
    public static void startConnect(List<SNDevice> params, boolean isConRead, SnCallBack callBack) {
        // The auto-reconnect flag is set on BleSession before connecting and is not reset
        // afterwards in this class.
        BleSession.getInstance().setAutoReconnect(isConRead);
        startConnect(params, callBack);
    }

    /**
     * 开始连接设备
     *
     * @param params    需要连接的设备
     * @param callBack 连接结果回调
     */
    public static void startConnect(List<SNDevice> params, SnCallBack callBack) {
        try {
            // The callback is registered before the empty check, so it is added even when no
            // device is passed.
            if (callBack != null) {
                SnCallBackManager.getInstance().addCallBack(callBack);
            }

            if (params == null || params.size() == 0) {
                return;
            }
            List<SNDevice> bleDeviceList = new ArrayList<>();
            List<SNDevice> classicDeviceList = new ArrayList<>();
            List<SNDevice> otherDeviceList = new ArrayList<>();
            for (int i = 0; i < params.size(); i++) {
                SNDevice deviceInfo = params.get(i);
                // getSnBoothType() must be non-null for every entry. Otherwise the exception is
                // caught below, and no manager is called for any device in the list.
                String blueToothType = deviceInfo.getSnBoothType().getDesc();
                // Example: one device of each BLE description plus one classic device gives
                // bleDeviceList size 2 and classicDeviceList size 1. A device with any other
                // description is only logged.
                if ("低功耗蓝牙".equals(blueToothType) || "无需连接的低功耗蓝牙".equals(blueToothType)) {
                    bleDeviceList.add(deviceInfo);
                } else if ("经典蓝牙".equals(blueToothType)) {
                    classicDeviceList.add(deviceInfo);
                } else if ("其他集成".equals(blueToothType)) {
                    otherDeviceList.add(deviceInfo);
                }
                LogUtils.i(TAG, "待连接的BLE设备数：" + deviceInfo.getDeviceName() + blueToothType);
            }
            LogUtils.i(TAG, "\n待连接的BLE设备数：" + bleDeviceList.size() + "\n经典蓝牙设备数：" + classicDeviceList.size() + "\n其它蓝牙设备数：" + otherDeviceList.size());
            // Each of the three managers is called, even with an empty list.
            BleSession.getInstance().connect(bleDeviceList);
            ClassicBluetoothManager.getInstance().connect(classicDeviceList);
            OtherIntegrationManager.getInstance().connect(otherDeviceList);
            // Every call that reaches this point gives the reconnect manager the BleSession and
            // starts it again.
            BleReconnectManager.getInstance().setSession(BleSession.getInstance());
            BleReconnectManager.getInstance().start();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "startConnect: ----error-----" + e.toString());
        }
    }

    /**
     * 断开设备连接
     *
     * @param params 需要断开的同类型设备参数
     */
    public static void disConectDevice(List<SNDevice> params) {
        try {
            LogUtils.i(TAG, "断开设备连接");

            // Unlike startConnect, nothing is registered before this check.
            if (params == null || params.size() == 0) {
                return;
            }
            List<SNDevice> bleDeviceList = new ArrayList<>();
            List<SNDevice> classicDeviceList = new ArrayList<>();
            List<SNDevice> otherDeviceList = new ArrayList<>();
            for (int i = 0; i < params.size(); i++) {
                SNDevice deviceInfo = params.get(i);
                String blueToothType = deviceInfo.getSnBoothType().getDesc();
                if ("低功耗蓝牙".equals(blueToothType) || "无需连接的低功耗蓝牙".equals(blueToothType)) {
                    bleDeviceList.add(deviceInfo);
                } else if ("经典蓝牙".equals(blueToothType)) {
                    classicDeviceList.add(deviceInfo);
                } else if ("其他集成".equals(blueToothType)) {
                    otherDeviceList.add(deviceInfo);
                }
            }
            BleSession.getInstance().disconnect(bleDeviceList);
            ClassicBluetoothManager.getInstance().disconnect(classicDeviceList);
            OtherIntegrationManager.getInstance().disconnect(otherDeviceList);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "startConnect: ----error-----" + e.toString());
        }
    }

    /**
     * 向设备发送命令
     *
     * @param device 连接成功的设备
     * @param cmd    命令
     */
    public static void exeCmd(SNDevice device, Object cmd) {
        // A null device is ignored. A device whose description matches none of the branches is
        // skipped without a log line.
        if (device == null) {
            return;
        }
        try {
            String blueToothType = device.getSnBoothType().getDesc();
            if ("低功耗蓝牙".equals(blueToothType) || "无需连接的低功耗蓝牙".equals(blueToothType)) {//低功耗蓝牙
                BleSession.getInstance().sendCommand(device, cmd);
            } else if ("经典蓝牙".equals(blueToothType)) {
                ClassicBluetoothManager.getInstance().sendCommand(device, cmd);
            } else if ("其他集成".equals(blueToothType)) {
                OtherIntegrationManager.getInstance().sendCommand(device, cmd);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "exeCmd: ----error-----" + e.toString());
        }
    }



    /**
     * 读取设备版本信息
     *
     * @param device 连接成功的设备
     */
    public static void getVersionInfo(SNDevice device) {
        if (device == null) {
            return;
        }
        try {
            String blueToothType = device.getSnBoothType().getDesc();
            if ("低功耗蓝牙".equals(blueToothType) || "无需连接的低功耗蓝牙".equals(blueToothType)) {//低功耗蓝牙
                // Only BLE devices whose getType() is 51 receive the version read. All other
                // devices leave this method without any action.
                if(device.getType()==51){
                    BleSession.getInstance().readVersion(device);
                }
            } else if ("经典蓝牙".equals(blueToothType)) {
            } else if ("其他集成".equals(blueToothType)) {
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "stopUpgrade: ----error-----" + e.toString());
        }
    }

    /**
     * 设备升级
     *
     * @param device 连接成功的设备
     * @param cmd    升级的文件
     */
    public static void startUpgrade(SNDevice device, File cmd) {
        try {
            Log.d(TAG, "startUpgrade" + device);
            // Returns without action if the device or the file is null. Only BLE devices of type
            // 51 reach the upgrade call.
            if (device == null || cmd == null) {
                return;
            }
            String blueToothType = device.getSnBoothType().getDesc();
            LogUtils.d(TAG, "startUpgrade" + blueToothType);
            if ("低功耗蓝牙".equals(blueToothType) || "无需连接的低功耗蓝牙".equals(blueToothType)) {//低功耗蓝牙
                if(device.getType()==51){
                    BleSession.getInstance().upgrade(device, cmd);
                }
            } else if ("经典蓝牙".equals(blueToothType)) {

            } else if ("其他集成".equals(blueToothType)) {
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "startUpgrade: ----error-----" + e.toString());
        }
    }

    /**
     * 停止设备  升级
     *
     * @param device 连接成功的设备
     */
    public static void stopUpgrade(SNDevice device) {
        if (device == null) {
            return;
        }
        try {
            String blueToothType = device.getSnBoothType().getDesc();
            if ("低功耗蓝牙".equals(blueToothType) || "无需连接的低功耗蓝牙".equals(blueToothType)) {//低功耗蓝牙
                if(device.getType()==51){
                    // Uses the same type-51 restriction as startUpgrade.
                    BleSession.getInstance().cancelUpgrade(device);
                }
            } else if ("经典蓝牙".equals(blueToothType)) {

            } else if ("其他集成".equals(blueToothType)) {
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "stopUpgrade: ----error-----" + e.toString());
        }
    }

    /**
     * 6.设备时间矫正
     *
     * @param cmd
     */
    public static void setDeviceTime(SNDevice device, long cmd) {
        if (device == null) {
            return;
        }
        // Only the first BLE description and the classic description are handled, so devices of
        // the second BLE description or of other integrations get no time set. No try block wraps
        // this, so exceptions reach the caller.
        String blueToothType = device.getSnBoothType().getDesc();
        if ("低功耗蓝牙".equals(blueToothType)) {
            BleSession.getInstance().setTime(device, cmd);
        } else if ("经典蓝牙".equals(blueToothType)) {
            ClassicBluetoothManager.getInstance().setTime(device, cmd);
        }
    }

    /**
     * 7.清空蓝牙数据
     * @param device
     */
    public static void clearHistoryData(SNDevice device) {
        if (device == null) {
            return;
        }
        String blueToothType = device.getSnBoothType().getDesc();
        // Routes the same way as setDeviceTime and likewise leaves exceptions uncaught.
        if ("低功耗蓝牙".equals(blueToothType)) {//低功耗蓝牙
            BleSession.getInstance().clearHistory(device);
        } else if ("经典蓝牙".equals(blueToothType)) {
            ClassicBluetoothManager.getInstance().clearHistory(device);
        }
    }

    /**
     * 8.获取蓝牙历史数据
     *
     * @param device
     */
    @Deprecated
    public static void getHistoryData(SNDevice device) {
        if (device == null) {
            return;
        }
        String blueToothType = device.getSnBoothType().getDesc();
        if ("低功耗蓝牙".equals(blueToothType)) {//低功耗蓝牙
            // Passes reset as false to BleSession. The classic loadHistory used here takes no
            // reset flag.
            BleSession.getInstance().loadHistory(device,false);
        } else if ("经典蓝牙".equals(blueToothType)) {
            ClassicBluetoothManager.getInstance().loadHistory(device);
        }
    }

    @Deprecated
    public static void getHistoryData(SNDevice device, boolean reset) {
        if (device == null) {
            return;
        }
        String blueToothType = device.getSnBoothType().getDesc();
        if ("低功耗蓝牙".equals(blueToothType)) {//低功耗蓝牙
            BleSession.getInstance().loadHistory(device,reset);
        } else if ("经典蓝牙".equals(blueToothType)) {
            // Only BLE devices receive the reset flag.
            ClassicBluetoothManager.getInstance().loadHistory(device);
    }
    }

    public static void finishAll() {
        try {
            LogUtils.i(TAG, "注销连接");
            // Callbacks are released first and the state map is cleared last. An exception in any
            // release skips all later ones, including the clearing of the map.
            SnCallBackManager.getInstance().release();
            BleSession.getInstance().release();
            ClassicBluetoothManager.getInstance().release();
            OtherIntegrationManager.getInstance().release();
            BleReconnectManager.getInstance().release();
            ScanManager.getInstance().release();
            stateHashMap.clear();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "finishAll: ----error-----" + e.toString());
        }
    }

    /**
     * msg is an Android string resource id, formatted with objects through Application.getString.
     */
    public static String getString(int msg, Object ... objects) {
        if (mApplication != null) {
            return mApplication.getString(msg,objects);
        }
        return "";
    }

    public static void onPause() {
        LogUtils.i(TAG, "暂停所有蓝牙连接");
        // All four connection singletons are paused. Scanning is left running by this method.
        BleSession.getInstance().setPaused(true);
        ClassicBluetoothManager.getInstance().setPaused(true);
        OtherIntegrationManager.getInstance().setPaused(true);
        BleReconnectManager.getInstance().setPaused(true);
    }

    public static void onResume() {
        LogUtils.i(TAG, "恢复所有蓝牙连接");
        BleSession.getInstance().setPaused(false);
        ClassicBluetoothManager.getInstance().setPaused(false);
        OtherIntegrationManager.getInstance().setPaused(false);
        BleReconnectManager.getInstance().setPaused(false);
    }

    public static void stopScan() {
        LogUtils.i(TAG, "stopScan-----");
        ScanManager.getInstance().stopScan();
    }

    /**
     * Every non-null entry becomes an SNDevice of type 999, whatever its nickname, and goes only
     * to BleSession.
     */
    public static void disConectBleDevice(List<BluetoothParameters> bList) {
        try {
            if (bList == null || bList.size() == 0) {
                return;
            }
            List<SNDevice> bleDeviceList = new ArrayList<>();
            for (BluetoothParameters bluetoothParameters : bList) {
                if (bluetoothParameters == null) continue;
                bleDeviceList.add(new SNDevice(999, bluetoothParameters.getMac()));
            }
            if (bleDeviceList.size() > 0) {
                BleSession.getInstance().disconnect(bleDeviceList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "startConnect: ----error-----" + e.toString());
        }
    }

    public static void clearHistoryData(SNDevice device, String lang) {
        if (device == null) {
            return;
        }
        // A null or empty lang is replaced by the default code 0001 before dispatch.
        if (TextUtils.isEmpty(lang)) lang = "0001";
        String blueToothType = device.getSnBoothType().getDesc();
        if ("低功耗蓝牙".equals(blueToothType)) {//低功耗蓝牙
            BleSession.getInstance().clearHistory(device, lang);
        } else if ("经典蓝牙".equals(blueToothType)) {
            ClassicBluetoothManager.getInstance().clearHistory(device, lang);
        }
    }

    public static void getHistoryData(SNDevice device, String lang) {
        if (device == null) {
            return;
        }
        // Uses the same default code and routing as clearHistoryData(SNDevice, String).
        if (TextUtils.isEmpty(lang)) lang = "0001";
        String blueToothType = device.getSnBoothType().getDesc();
        if ("低功耗蓝牙".equals(blueToothType)) {//低功耗蓝牙
            BleSession.getInstance().loadHistory(device,lang);
        } else if ("经典蓝牙".equals(blueToothType)) {
            ClassicBluetoothManager.getInstance().loadHistory(device, lang);
        }
    }

    public static void setLogHandler(LogUtils.LogListener logListener) {
        // Assigns a static field, so the most recent listener replaces any earlier one.
        LogUtils.mLogListener = logListener;
    }

    public static void main(String[] args) {
    }
}
