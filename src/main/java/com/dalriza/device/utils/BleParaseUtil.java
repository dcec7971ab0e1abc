/*
 * Decodes blood pressure readings from raw BLE notification bytes in two packet layouts. Each
 * decoder renders the bytes as a hex string with HexUtil and rejects anything shorter than 30 hex
 * characters. It then reads three two-character fields as systolic, diastolic and heart rate into
 * a SnDataBp attached to a new DeviceDetectionData. A short packet returns a data object with no
 * SnDataBp set, while a parse error returns one with all three values set to zero. isRelaxValid
 * applies the same length check on its own.
 */
package com.dalriza.device.utils;

import com.clj.fastble.utils.HexUtil;
import com.orhanobut.logger.Logger;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataBp;

/**
 * 功能描述：解析设备返回的结果
 */
public class BleParaseUtil {
    public static DeviceDetectionData HexConverToString(byte[] value){
        DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
        String hexString = HexUtil.formatHexString(value);
        // A short packet returns early with no SnDataBp attached, so callers must handle a missing
        // reading.
        if (hexString.length() < 30) {
            return deviceDetectionData;
        }
        try {
            Logger.i("high_press:" +hexString.substring(12, 14));
            Logger.i("high_low:" +hexString.substring(16, 18));
            Logger.i("heart:" +hexString.substring(18, 20));
            // Each field is two hex characters parsed in base 16; for example "78" at characters
            // 12-13 gives a systolic value of 120. Characters 14-15 are skipped between systolic
            // and diastolic.
            int BloodMeasureHigh = Integer.parseInt(hexString.substring(12, 14), 16);
            int BloodMeasureLow = Integer.parseInt(hexString.substring(16, 18), 16);
            int CheckHeartRate = Integer.parseInt(hexString.substring(18, 20), 16);
            SnDataBp snDataBp = new SnDataBp();
            snDataBp.setBloodMeasureHigh(BloodMeasureHigh);
            snDataBp.setBloodMeasureLow(BloodMeasureLow);
            snDataBp.setCheckHeartRate(CheckHeartRate);
            deviceDetectionData.setSnDataBp(snDataBp);

            Logger.i("血压监测结果高压:" + BloodMeasureHigh + "-低压:" + BloodMeasureLow + "-心率:" + CheckHeartRate);
        } catch (Exception e) {
            // A parse failure is reported as a 0/0/0 reading rather than thrown.
            SnDataBp snDataBp = new SnDataBp();
            snDataBp.setBloodMeasureHigh(0);
            snDataBp.setBloodMeasureLow(0);
            snDataBp.setCheckHeartRate(0);
            deviceDetectionData.setSnDataBp(snDataBp);
        }
        return deviceDetectionData;
    }

    public static DeviceDetectionData AojHexConverToString(byte[] value){
        DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
        String hexString = HexUtil.formatHexString(value);
        if (hexString.length() < 30) {
            return deviceDetectionData;
        }
        try {
            Logger.i("high_press:" +hexString.substring(8, 10));
            Logger.i("high_low:" +hexString.substring(10, 12));
            Logger.i("heart:" +hexString.substring(12, 14));
            // Same decoding as HexConverToString but from the adjacent character pairs 8-9, 10-11
            // and 12-13, with no gap between fields.
            int BloodMeasureHigh = Integer.parseInt(hexString.substring(8, 10), 16);
            int BloodMeasureLow = Integer.parseInt(hexString.substring(10, 12), 16);
            int CheckHeartRate = Integer.parseInt(hexString.substring(12, 14), 16);
            SnDataBp snDataBp = new SnDataBp();
            snDataBp.setBloodMeasureHigh(BloodMeasureHigh);
            snDataBp.setBloodMeasureLow(BloodMeasureLow);
            snDataBp.setCheckHeartRate(CheckHeartRate);
            deviceDetectionData.setSnDataBp(snDataBp);

            Logger.i("血压监测结果高压:" + BloodMeasureHigh + "-低压:" + BloodMeasureLow + "-心率:" + CheckHeartRate);
        } catch (Exception e) {
            SnDataBp snDataBp = new SnDataBp();
            snDataBp.setBloodMeasureHigh(0);
            snDataBp.setBloodMeasureLow(0);
            snDataBp.setCheckHeartRate(0);
            deviceDetectionData.setSnDataBp(snDataBp);
        }
        return deviceDetectionData;
    }

    public static boolean isRelaxValid(byte[] value){
        String hexString = HexUtil.formatHexString(value);
        // Uses the same 30-character threshold as both decoders, so true means a decoder will at
        // least attempt a parse.
        if (hexString.length() < 30) {
            return false;
        }else{
            return true;
        }
    }
}
