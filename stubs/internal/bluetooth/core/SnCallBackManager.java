/*
 * Stand-in for the Dortano multicriteria SDK's callback hub (internal.bluetooth.core, not in the
 * repository): keeps the app's SnCallBacks and hands each of them what the devices report.
 */
package internal.bluetooth.core;

import android.app.Application;

import com.dortano.multicriteriasdk.SnCallBack;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.SNDevice;

import java.util.ArrayList;
import java.util.List;

public class SnCallBackManager {
    private static SnCallBackManager instance;

    private final List<SnCallBack> callBacks = new ArrayList<>();

    public static synchronized SnCallBackManager getInstance() {
        if (instance == null) {
            instance = new SnCallBackManager();
        }
        return instance;
    }

    public void init(Application application) {
    }

    public synchronized void addCallBack(SnCallBack callBack) {
        if (callBack != null && !callBacks.contains(callBack)) {
            callBacks.add(callBack);
        }
    }

    public synchronized void release() {
        callBacks.clear();
    }

    public void onDeviceStateChange(SNDevice device, BoothDeviceConnectState state) {
        for (SnCallBack callBack : snapshot()) {
            callBack.onDeviceStateChange(device, state);
        }
    }

    public void onDetectionStateChange(SNDevice device, DeviceDetectionState state) {
        for (SnCallBack callBack : snapshot()) {
            callBack.onDetectionStateChange(device, state);
        }
    }

    public void onDataComing(SNDevice device, DeviceDetectionData data) {
        for (SnCallBack callBack : snapshot()) {
            callBack.onDataComing(device, data);
        }
    }

    private synchronized List<SnCallBack> snapshot() {
        return new ArrayList<>(callBacks);
    }
}
