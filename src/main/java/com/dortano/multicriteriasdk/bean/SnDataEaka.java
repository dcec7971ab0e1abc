package com.dortano.multicriteriasdk.bean;

/**
 * A glucose measurement of a glucose meter, in mmol/L.
 */
public class SnDataEaka {
    private float glucose;

    public float getGlucose() {
        return glucose;
    }

    public void setGlucose(float glucose) {
        this.glucose = glucose;
    }

    @Override
    public String toString() {
        return "SnDataEaka{glucose=" + glucose + "}";
    }
}
