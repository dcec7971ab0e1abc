/*
 * Stand-in for the ECG vendor SDK's recording bean (com.evmelor.ecg.sdk.bean.EcgBean, not served by
 * the Maven registry): a finished ECG recording, as the app reads it: the file it was saved to, its
 * length in seconds, when it was taken (epoch ms) and the heart rates counted (beats a minute,
 * comma-separated).
 */
package com.evmelor.ecg.sdk.bean;

public class EcgBean {
    private final String filePath;
    private final int length;
    private final long takeTime;
    private final String rates;

    public EcgBean(String filePath) {
        this(filePath, 0, 0L, "");
    }

    public EcgBean(String filePath, int length, long takeTime, String rates) {
        this.filePath = filePath;
        this.length = length;
        this.takeTime = takeTime;
        this.rates = rates;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getLength() {
        return length;
    }

    public long getTakeTime() {
        return takeTime;
    }

    public String getRates() {
        return rates;
    }
}
