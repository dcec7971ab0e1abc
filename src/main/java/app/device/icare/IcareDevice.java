/*
 * Reads results from a meter whose notifications are fed byte by byte to an SN_ReceiveLib built
 * around this device. parseFrame decodes frames of type 0x04 into an SnDataIcare tagged with the
 * device MAC, and byte 11 chooses between one result and a list of results. Other frame types
 * return null.
 */
package app.device.icare;

import android.util.Log;

import sdk.ble.app.base.BaseDevice;
import sdk.ble.app.base.BleSession;
import sdk.ble.app.util.ByteUtils;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataIcare;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.entity.SampleType;
import com.dortano.multicriteriasdk.msg.SN_ReceiveLib;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import java.util.UUID;

public class IcareDevice extends BaseDevice {

    public static final String TAG = "a";
    public final SNDevice device;
    public SN_ReceiveLib snReceiveLib;

    public IcareDevice(BleSession session, SNDevice device) {
        super(session);
        this.device = device;
        this.snReceiveLib = new SN_ReceiveLib(this);
    }

    @Override
    public UUID[] getServiceUuids() {
        return new UUID[]{UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb")};
    }

    @Override
    public UUID[] getCharacteristicUuids() {
        return new UUID[]{UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb")};
    }

    @Override
    public UUID[] getNotifyUuids() {
        return null;
    }

    @Override
    public void writeRaw(Object data) {
    }

    @Override
    public DeviceDetectionData parseData(UUID uuid, byte[] bytes) {
        DeviceDetectionData detectionData = null;
        DeviceDetectionData fromByte = null;
        // The last non-null result from this notification wins; null if no byte produced one.
        for (byte datum : bytes) {
            fromByte = snReceiveLib.parseByte(datum);
            if (fromByte != null) {
                detectionData = fromByte;
            }
        }
        return detectionData;
    }

    @Override
    public DeviceDetectionData parseFrame(byte[] data, byte[] oridata) {
        Log.i(TAG, "data:" + data);
        DeviceDetectionData result = new DeviceDetectionData();
        SnDataIcare sncare = new SnDataIcare();
        sncare.setMac(device.getMac());
        result.setSnDataIcare(sncare);

        // Only type 0x04 frames are decoded; for any other type the objects built above are
        // discarded.
        if (data[3] != 0x04) return null;

        byte cmd = data[4];
        byte cmd_1 = data[5];
        byte cmd_2 = data[6];
        byte cmd_3 = data[7];
        byte cmd_4 = data[8];
        byte cmd_5 = data[9];
        // Number of 3-byte entries in a list frame, read unsigned.
        int count = data[10] & 0xFF;

        result.setData(ByteUtils.bytesToHex(oridata));
        //测试结果检测
        sncare.setTestTime(TimerHelper.getNowSystemTimeToSecond());

        result.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
        // Read as a signed byte; values other than 0 and 1 return only the raw hex and timestamps.
        int test_type = data[11];
        if (test_type == 0) { // 0 则判定为单体返回
            int m_bgSampleType = data[12] & 0xFF;
            float glucose = SN_ReceiveLib.decodeShortValue(data[13] & 0xFF, data[14] & 0xFF);
            sncare.setTestTime(TimerHelper.getNowSystemTimeToSecond());
            result.setCreateTime(TimerHelper.getNowSystemTimeToSecond());

            // Sample type 0 stores the value as glucose, and 1 stores ten times it as uric acid,
            // e.g. 3.5 becomes 35.0; other types store no value.
            if (m_bgSampleType == 0) {
                sncare.setSampleType(new SampleType("0001"));//血糖
                sncare.setGlucose(glucose);

            } else if (m_bgSampleType == 1) {
                sncare.setSampleType(new SampleType("0005"));//血尿酸
                sncare.setUaResult(glucose * 10);
            }

        } else if (test_type == 1) { //全部返回 则
            int temp_paket_start_data = 12;
            // Entries start at index 12, three bytes each, and the loop stops at count or when an
            // entry's last byte would pass the frame end; e.g. count 3 with 19 bytes reads entries
            // at 12 and 15 only, since 18 + 2 is not below 19. Entries are only logged, not
            // stored.
            for (int i = 0; i < count && temp_paket_start_data + 2 < data.length; i++) {
                int m_bgSampleType = data[temp_paket_start_data] & 0xFF;
                float glucose = SN_ReceiveLib.decodeShortValue(data[temp_paket_start_data + 1] & 0xFF, data[temp_paket_start_data + 2] & 0xFF);

                if (m_bgSampleType == 20) {
                    Log.i(TAG, "1血糖:" + glucose);
                } else if (m_bgSampleType == 16) {
                    Log.i(TAG, "1尿酸:" + glucose);
                }

                temp_paket_start_data += 3;
            }
        }

        Log.i(TAG, sncare.toString());

        return result;
    }
}
