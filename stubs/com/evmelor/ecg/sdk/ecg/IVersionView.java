/*
 * Stand-in for the ECG recorder SDK (com.evmelor.ecg.sdk): what a firmware update reports.
 */
package com.evmelor.ecg.sdk.ecg;

public interface IVersionView {
    void fail();

    void progress(int index, int all);

    void success();
}
