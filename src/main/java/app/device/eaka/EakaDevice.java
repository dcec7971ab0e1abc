/*
 * Drives a meter over one BLE service and characteristic. Commands are hex strings built with
 * buildCommand around deviceInfo's machine code and written through writeRaw, and replies come
 * back through parseData. parseData hands each received byte to an SN_ReceiveLib built around this
 * device. parseFrame dispatches a whole frame on its byte 3, either broadcasting a
 * DeviceDetectionState through SnDeviceReceiver or decoding a measurement with buildHistoryData.
 * History retrieval takes two writes: a 0501 request, then a 0502 request carrying a value copied
 * from the first reply; only frame types 0x04 and 0x05 yield data, and every other type returns
 * null.
 */
package app.device.eaka;

import sdk.ble.app.base.BaseDevice;
import sdk.ble.app.base.BleSession;
import sdk.ble.app.util.ByteUtils;
import sdk.ble.app.util.ValueConverter;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataEaka;
import com.dortano.multicriteriasdk.entity.DataSources;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.entity.Unit;
import com.dortano.multicriteriasdk.msg.SN_ReceiveLib;
import com.dortano.multicriteriasdk.msg.SnDeviceReceiver;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import java.util.UUID;

public class EakaDevice extends BaseDevice {
    public final SNDevice device;
    /**
     * Receiver built around this device; parseData feeds it one byte at a time and keeps only its
     * non-null results.
     */
    public final SN_ReceiveLib snReceiveLib;

    public EakaDevice(BleSession session, SNDevice device) {
        super(session);
        this.device = device;
        this.snReceiveLib = new SN_ReceiveLib(this);
    }

    @Override
    public UUID[] getNotifyUuids() {
        return new UUID[]{};
    }

    @Override
    public boolean requiresBonding() {
        return false;
    }

    @Override
    public UUID[] getServiceUuids() {
        return new UUID[]{UUID.fromString("0000ffb0-0000-1000-8000-00805f9b34fb")};
    }

    @Override
    public UUID[] getCharacteristicUuids() {
        return new UUID[]{UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb")};
    }

    @Override
    public void writeRaw(Object data) {
        // data is treated as a hex string and written to the same ffb2 characteristic that
        // getCharacteristicUuids lists.
        writeBytes(UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb"), ByteUtils.hexToBytes(data.toString()));
    }

    @Override
    public void syncTime(long timestamp) {
        // Command code 06 carries the timestamp formatted by TimerHelper; 0x06 is also the frame
        // type that parseFrame reports as a successful time set.
        String timeString = buildCommand(deviceInfo.getMachineCode(), "06", TimerHelper.getTimeCmd(timestamp));
        // Write failures are printed and swallowed, so the caller never sees them.
        try {
            writeRaw(timeString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取设备信息
    @Override
    public void sendSnQuery() {
        // Fixed hex command written as it is, without buildCommand, so it does not depend on
        // deviceInfo's machine code.
        writeRaw("534E0620000700002D");
    }

    @Override
    public void sendConfigCmd() {
        // Command 08 with payload FFFF00; type 0x08 frames are answered in parseFrame by their
        // byte 8.
        writeRaw(buildCommand(deviceInfo.getMachineCode(), "08", "FFFF00"));
    }

    @Override
    public void requestDeviceLatestHistoryData(String value) {
        // Starts history retrieval with 0501, ignoring the value argument; the reply is handled in
        // parseFrame's 0x05 branch where byte 4 is 0x01.
        writeRaw(buildCommand(deviceInfo.getMachineCode(), "0501", "000000"));
    }

    // "0001" and "0002" select the two values of the 08 command
    @Override
    public void executeCommand(String command) {
        // Unknown commands write nothing; unlike the other commands, these two take the machine
        // code from the constructor's SNDevice, not from deviceInfo.
        if ("0001".equals(command)) {
            writeRaw(buildCommand(device.getMachineCode(), "08", "000000"));
        } else if ("0002".equals(command)) {
            writeRaw(buildCommand(device.getMachineCode(), "08", "000001"));
        }
    }

    // 解析接收到的数据
    @Override
    public DeviceDetectionData parseData(UUID uuid, byte[] data) {
        DeviceDetectionData detectionData = null;
        DeviceDetectionData fromByte = null;
        // Bytes go to the receiver in order; if one notification yields several results only the
        // last non-null one is returned, and null if none of the bytes produced one.
        for (byte datum : data) {
            fromByte = snReceiveLib.parseByte(datum);
            if (fromByte != null) {
                detectionData = fromByte;
            }
        }
        return detectionData;
    }

    // 解析完整的数据帧
    @Override
    public DeviceDetectionData parseFrame(byte[] frameData, byte[] rawData) {
        DeviceDetectionData result = null;

        // Byte 3 selects the frame type; types not listed reach default and return null.
        switch (frameData[3]) {
            case 0x02:
                SnDeviceReceiver.sendDetectionState(session.getContext(), deviceInfo, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_DEVICE_ERROR));
                break;
            case 0x03:
                SnDeviceReceiver.sendDetectionState(session.getContext(), deviceInfo, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_BLOOD_SPARKLING)); // 采血
                break;
            case 0x04:
                // Type 0x04 records are the 21 bytes from index 6, decoded with shouldRepeat true;
                // a frame shorter than 27 bytes makes the copy throw, and nothing here catches it.
                byte[] timeEaka = new byte[21];
                System.arraycopy(frameData, 6, timeEaka, 0, timeEaka.length);
                return buildHistoryData(timeEaka, rawData, true);
            case 0x05:
                if (frameData[4] == 0x01) {    // 查询
                    // All four bytes 8 to 11 being zero is reported as no history; otherwise a
                    // 0502 request follows.
                    if ((frameData[8] & 0xff) == 0x00 && (frameData[9] & 0xff) == 0x00 && (frameData[10] & 0xff) == 0x00 && (frameData[11] & 0xff) == 0x00) { // 没有历史数据
                        SnDeviceReceiver.sendDetectionState(session.getContext(), deviceInfo, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_NO_HISTORY_DATA));
                    } else {
                        // Hex doubles positions, so characters 20 to 23 are bytes 10 and 11; e.g.
                        // bytes 0x00 0x0C give the payload 000000000C0000.
                        String recordNumber = ByteUtils.bytesToHex(frameData).substring(20, 24); // 获取重数
                        writeRaw(buildCommand(deviceInfo.getMachineCode(), "0502", "000000" + recordNumber + "0000"));
                    }
                } else {         // 查询完成
                    try {
                        // Any other byte 4 is a record reply whose 21 bytes start at index 7, one
                        // later than type 0x04; a frame too short for the copy throws and is
                        // reported as no history instead.
                        byte[] recordBytes = new byte[21];
                        System.arraycopy(frameData, 7, recordBytes, 0, recordBytes.length);
                        return buildHistoryData(recordBytes, rawData, false);
                    } catch (Exception e) {
                        SnDeviceReceiver.sendDetectionState(session.getContext(), deviceInfo, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_NO_HISTORY_DATA));
                    }
                }
                break;
            case 0x06:
                SnDeviceReceiver.sendDetectionState(session.getContext(), deviceInfo, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                break;

            case 0x07:
                try {
                    byte[] snBytes = new byte[12];
                    // Serial number is the 12 bytes at indices 4 to 15, trimmed and stored in
                    // deviceInfo before DEVICEINFO_SN is broadcast; any failure is silently
                    // dropped.
                    System.arraycopy(frameData, 4, snBytes, 0, snBytes.length);
                    deviceInfo.setSn(ByteUtils.bytesToString(snBytes).trim());
                    SnDeviceReceiver.sendDetectionState(session.getContext(), deviceInfo, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_SN));
                } catch (Exception ignored) {
                }
                break;

            case 0x08:
                // Byte 8 decides: 0x01 is success, 0x00 failure, and any other value broadcasts
                // nothing.
                switch (frameData[8]) {
                    case 0x01:
                        SnDeviceReceiver.sendDetectionState(session.getContext(), deviceInfo, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS));
                        break;
                    case 0x00:
                        SnDeviceReceiver.sendDetectionState(session.getContext(), deviceInfo, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_FAIL));
                        break;
                }
                break;

            case 0x0a:
                SnDeviceReceiver.sendDetectionState(session.getContext(), deviceInfo, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_START_TEST));
                break;

            case 0x0b:
                SnDeviceReceiver.sendDetectionState(session.getContext(), deviceInfo, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_SHUTDOWN));
                break;

            default:
                break;
        }
        return result;
    }

    /**
     * Decodes a 21-byte record into an SnDataEaka attached to a new DeviceDetectionData that keeps
     * rawData as hex; shouldRepeat true (type 0x04 frames) sets DataSources 2, false (history
     * replies) sets 3.
     */
    public final DeviceDetectionData buildHistoryData(byte[] historyBytes, byte[] rawData, boolean shouldRepeat) {
        DeviceDetectionData result = new DeviceDetectionData();
        SnDataEaka continuousData = new SnDataEaka();
        if (shouldRepeat) {
            continuousData.setDataSources(new DataSources(2));
        } else {
            continuousData.setDataSources(new DataSources(3));
        }
        result.setData(ByteUtils.bytesToHex(rawData));
        continuousData.setMac(device.getMac());
        result.setSnDataEaka(continuousData);
        // Bytes 0 to 5 are the year as an offset from 2000, then month, day, hour, minute and
        // second; e.g. 0x18 gives 2024.
        int dataYear = (historyBytes[0] & 0xFF) + 2000;
        int dataMonth = (historyBytes[1] & 0xFF);
        int dataDay = (historyBytes[2] & 0xFF);
        int dataHour = (historyBytes[3] & 0xFF);
        int dataMin = (historyBytes[4] & 0xFF);
        int dataSec = (historyBytes[5] & 0xFF);

        byte tEakaSampleType = historyBytes[10];
        int a1 = (historyBytes[13] & 0xFF);
        int a2 = (historyBytes[14] & 0xFF);
        // a3 keeps only the high nibble of byte 15, e.g. 0xA3 gives 10; the three parts go to
        // decodeValue and the result through ValueConverter.
        int a3 = (historyBytes[15] & 0xF0) >> 4;
        float fKet = SN_ReceiveLib.decodeValue(a1, a2, a3);
        fKet = ValueConverter.convert(fKet);
        continuousData.setTestTime(TimerHelper.getStartDate(dataYear, dataMonth, dataDay, dataHour, dataMin, dataSec));
        continuousData.setGlucose(fKet);
        byte glucoseUnit = historyBytes[16];
        // Byte 16 chooses the unit: 0x00 maps to Unit 00, 0x01 to Unit 55, and any other value
        // leaves the unit unset.
        if (glucoseUnit == 0x00) {
            continuousData.setGlucoseUnit(new Unit("00"));
        } else if (glucoseUnit == 0x01) {
            continuousData.setGlucoseUnit(new Unit("55"));
        }
        // createTime is the time of receipt, while testTime above is the time taken from the
        // record.
        result.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
        return result;
    }
}
