/*
 * Stand-in for the ECG recorder SDK (com.evmelor.ecg.sdk, not served by the Maven registry; it
 * drives the recorder over Bluetooth): the screen a connection and a recording report to, in the
 * order the stand-in's managers call it (see ConManager, DataManager, Data24Manager).
 */
package com.evmelor.ecg.sdk.ecg;

import com.evmelor.ecg.sdk.bean.EcgBean;

public interface IView {
    /** No recorder was chosen (initDev) before the connection started. */
    void startFail();

    void connectOk();

    /** The connection is being made. */
    void connectUi();

    void connectTimeOut();

    /** Seconds spent connecting so far. */
    void timeOut(int time);

    /** Bluetooth went off. */
    void bleCheckFail();

    /** The recording's clock: seconds from its start. */
    void seq(int index);

    /** The connection is made: the recorder's firmware version; a data manager takes over. */
    void next(String version);

    void setVersion(String version);

    /** The latest samples of the trace, in millivolts. */
    void setBuffer(float[] buffer);

    /** The recorder's state: battery (percent), lead state (1 on), sample counter, function. */
    void setNoEcg(int battery, int state, int serialNumber, int func);

    /** The recording ended after max seconds; its file follows with finish. */
    void save(int max);

    /** The recording's file, or null when nothing could be read. */
    void finish(EcgBean ecgBean);
}
