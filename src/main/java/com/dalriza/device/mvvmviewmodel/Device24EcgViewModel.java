package com.dalriza.device.mvvmviewmodel;

import com.dalriza.base.bean.BaseOosUploadBean;
import com.dalriza.base.type.AliUpType;
import com.dalriza.base.type.DeviceStatement;

import java.util.HashMap;
import java.util.Map;

/**
 * View model of the 24-hour ECG screen (Ecg24Activity): the daily one's requests and fields, the
 * device's state on the server (adding the collecting state, the export state), the firmware
 * version and the state's id, and the vendor log's upload.
 */
public class Device24EcgViewModel extends DeviceEcgViewModel {
    public String firmwareVersion;
    public String id;

    public void fetchEcgOssInfo(AliUpType type) {
        model.fetchEcgOssInfo(type);
    }

    public void fetchLogOssInfo(AliUpType type) {
        model.fetchLogOssInfo(type);
    }

    public void uploadDevelopLog(String deviceSn, BaseOosUploadBean bean, String filePath) {
        model.uploadLogFile(deviceSn, bean, filePath);
    }

    public void fetchDeviceBindInfo(String deviceSn) {
        fetchDeviceBatchInfo(deviceSn);
    }

    public void addEquipmentState() {
        model.addEquipmentState(collectState());
    }

    /**
     * The collecting state, with the third-party physical exam's numbers.
     */
    public void addEquipmentThirdPhysicalExam(HashMap<String, String> physicalExam) {
        Map<String, String> map = collectState();
        map.putAll(physicalExam);
        model.addEquipmentState(map);
    }

    public void updateEquipmentExportState(Map<String, String> map) {
        model.updateEquipmentExportState(map, id);
    }

    private Map<String, String> collectState() {
        Map<String, String> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("patientUserId", patientUserId);
        map.put("deviceStatus", DeviceStatement.DEVICE_COLLECT.getIndex());
        map.put("ecgComingMode", ecgComingMode);
        map.put("ecgStartTime", ecgStartTime);
        map.put("firmwareVersion", firmwareVersion);
        return map;
    }
}
