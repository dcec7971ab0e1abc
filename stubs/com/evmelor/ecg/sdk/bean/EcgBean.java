/*
 * Stand-in for the ECG vendor SDK's recording bean (com.evmelor.ecg.sdk.bean.EcgBean, not served by
 * the Maven registry): a finished ECG recording, as far as DeviceEcgModel reads it (the file it was
 * saved to). The ECG screens and the rest of the ECG SDK's stand-in come with them.
 */
package com.evmelor.ecg.sdk.bean;

public class EcgBean {
    private final String filePath;

    public EcgBean(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
