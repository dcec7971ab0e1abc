/*
 * Exchanges comma-separated text with a device over one BLE characteristic. parseData appends each
 * notification's text to a shared buffer. Once the buffered text forms a complete handshake or
 * report line, parseData fills snData from its fields, writes a reply through writeString and
 * clears the buffer. The reply builders read snData, so they depend on parseData having just
 * filled it. Only a complete report line produces a DeviceDetectionData; every other call returns
 * null.
 */
package app.device.hxj;

import android.text.TextUtils;

import sdk.ble.app.base.BaseDevice;
import sdk.ble.app.base.BleSession;
import sdk.ble.app.base.StatusCallback;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataHxJ;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.utils.LogUtils;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import java.util.UUID;

public class HxJDevice extends BaseDevice {
    public static final String TAG = "a";
    /**
     * Holds text across notifications until a full message arrives; cleared after each handled
     * message or on unrecognised text.
     */
    public final StringBuffer buffer = new StringBuffer();
    /**
     * Most recently parsed message, replaced on every handshake and report and read by the reply
     * builders.
     */
    public SnDataHxJ snData;

    public HxJDevice(BleSession session, SNDevice device) {
        super(session);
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

    /**
     * Null or empty strings are skipped; the bytes go to writeInChunks with a chunk size of 20.
     */
    public final void writeString(String data) {
        if (TextUtils.isEmpty(data)) return;
        UUID uuid = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
        writeInChunks(uuid, data.getBytes(), 20, new StatusCallback("ok"));
    }

    @Override
    public DeviceDetectionData parseData(UUID uuid, byte[] bytes) {
        DeviceDetectionData result = null;
        String dealData;
        // Bytes are decoded with the platform default charset, and each call adds to the buffer
        // before the whole buffer is tested.
        String data = new String(bytes);
        LogUtils.d(TAG, "parseData:----data-----= " + data);
        buffer.append(data);
        dealData = buffer.toString();
        LogUtils.d(TAG, "parseData:----dealData-----= " + dealData);
        // A handshake counts as complete only with exactly seven comma fields; split drops
        // trailing empty fields, so a trailing comma adds none. Fields 1 to 5 are kept for the
        // confirmation reply.
        if (dealData.startsWith("#db_sk_b1_ip") && dealData.split(",").length == 7) {
            String[] dealDataStr = dealData.split(",");

            snData = new SnDataHxJ();
            snData.setType(dealDataStr[1]);
            snData.setImei(dealDataStr[2]);
            snData.setProtocolVersion(dealDataStr[3]);
            snData.setChanneling(dealDataStr[4]);
            snData.setLength(dealDataStr[5]);

            //返回了吐字。判定可以返回确定信息了
            String confirmCmd = buildConfirmCmd();
            writeString(confirmCmd);
            buffer.setLength(0);
        } else if (dealData.startsWith("#db_sk_report_info_b1") ) {
            // A report needs at least 23 fields, and only fields 1 to 21 are copied; a shorter
            // report stays buffered until later notifications complete it.
            if (dealData.split(",").length >= 23) {
                result = new DeviceDetectionData();
                result.setData(dealData);
                String[] datas = dealData.split(",");
                snData = new SnDataHxJ();
                snData.setType(datas[1]);
                snData.setImei(datas[2]);
                snData.setProtocolVersion(datas[3]);
                snData.setChanneling(datas[4]);
                snData.setLength(datas[5]);
                snData.setSum(datas[6]);
                snData.setNum(datas[7]);
                snData.setData(datas[8]);
                snData.setGender(datas[9]);
                snData.setAge(datas[10]);
                snData.setHeight(datas[11]);
                snData.setWeight(datas[12]);
                snData.setPefValue(datas[13]);
                snData.setFev1Value(datas[14]);
                snData.setFvcValue(datas[15]);
                snData.setMef75Value(datas[16]);
                snData.setMef50Value(datas[17]);
                snData.setMef25Value(datas[18]);
                snData.setMmefValue(datas[19]);
                snData.setReserve(datas[20]);
                snData.setData(datas[21]);
                //返回上传数据
                String dealDataCmd = buildReportCmd();
                writeString(dealDataCmd);

                result.setSnDataHxJ(snData);
                //清空吐字数据
                buffer.setLength(0);
            }
        } else if (dealData.startsWith("#db_sk_b1_ip") || dealData.startsWith("#db_sk_report_info")) {
            //等待吐字接收完毕
        } else {
            // Text matching neither prefix is discarded; text with a known prefix but too few
            // fields stays buffered.
            buffer.setLength(0);
        }
        return result;
    }

    /**
     * Echoes fields 1 to 5 of the handshake, then values read from snData and constant fields,
     * ending with the current time in seconds and the terminator da.
     */
    public final String buildConfirmCmd() {
        LogUtils.d(TAG, "confirmCmd: ");
        return "#db_sk_b1_ip," + snData.getType() + "," + snData.getImei() + "," + snData.getProtocolVersion() + "," + snData.getChanneling() + "," + snData.getLength() + "," + "1," + snData.getPefValue() + "," + snData.getFev1Value() + "," + snData.getFvcValue() + "," + "0,0,0," + snData.getGender() + "," + snData.getAge() + "," + snData.getHeight() + "," + snData.getWeight() + "," + "0," + TimerHelper.getNowSystemTimeToSecond() + "," + "0" + "," + "da";
    }

    /**
     * Echoes fields 1 to 4 of the report, followed by fixed fields and the terminator da.
     */
    public final String buildReportCmd() {
        LogUtils.d(TAG, "dealDataCmd: ");
        return "#db_sk_report_info_b1," + snData.getType() + "," + snData.getImei() + "," + snData.getProtocolVersion() + "," + snData.getChanneling() + "," + "11,1,0,0,0,0,da";
    }
}
