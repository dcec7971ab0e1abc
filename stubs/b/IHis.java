/*
 * Stand-in for the ECG recorder SDK's obfuscated b.IHis: what an export of the recorder's memory
 * (b.SaveHisManager) reports.
 */
package b;

import com.evmelor.ecg.sdk.bean.EcgBean;

public interface IHis {
    /** Progress: the rate, the time still needed, the data backlog and its alert level. */
    void show(String kbps, String time, int df, int alert);

    void showLowEng(boolean low, int battery);

    /** The exported recording, or null when the recorder held nothing. */
    void finish(EcgBean ecgBean);

    void RSSI(int rssi);

    void timeOut(int time);

    /** The recorder stopped answering. */
    void HisTimeOut();

    void hisFail();
}
