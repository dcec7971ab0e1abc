/*
 * Holds one blood pressure reading as three plain ints. Whoever parses the device's report sets
 * them, and toString is there for logging. A value that is never set stays 0, so a zero reading
 * cannot be told apart from a missing one.
 */
package com.dortano.multicriteriasdk.bean;

/**
 * A blood pressure measurement: systolic (high) and diastolic (low) pressure in mmHg, heart rate
 * in beats per minute.
 */
public class SnDataBp {
    private int bloodMeasureHigh;
    private int bloodMeasureLow;
    private int checkHeartRate;

    public int getBloodMeasureHigh() {
        return bloodMeasureHigh;
    }

    public void setBloodMeasureHigh(int bloodMeasureHigh) {
        this.bloodMeasureHigh = bloodMeasureHigh;
    }

    public int getBloodMeasureLow() {
        return bloodMeasureLow;
    }

    public void setBloodMeasureLow(int bloodMeasureLow) {
        this.bloodMeasureLow = bloodMeasureLow;
    }

    public int getCheckHeartRate() {
        return checkHeartRate;
    }

    public void setCheckHeartRate(int checkHeartRate) {
        this.checkHeartRate = checkHeartRate;
    }

    @Override
    public String toString() {
        // Example: high 120, low 80 and heart rate 72 print as "SnDataBp{high=120, low=80,
        // heartRate=72}".
        return "SnDataBp{high=" + bloodMeasureHigh + ", low=" + bloodMeasureLow + ", heartRate=" + checkHeartRate + "}";
    }
}
