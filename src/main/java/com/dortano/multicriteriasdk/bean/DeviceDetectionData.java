package com.dortano.multicriteriasdk.bean;

/**
 * One measurement a device reports: the blood pressure part (SnDataBp) or the glucose part
 * (SnDataEaka), whichever the device measures. Serialised to JSON to pass it between screens.
 */
public class DeviceDetectionData {
    private SnDataBp snDataBp;
    private SnDataEaka snDataEaka;

    public SnDataBp getSnDataBp() {
        return snDataBp;
    }

    public void setSnDataBp(SnDataBp snDataBp) {
        this.snDataBp = snDataBp;
    }

    public SnDataEaka getSnDataEaka() {
        return snDataEaka;
    }

    public void setSnDataEaka(SnDataEaka snDataEaka) {
        this.snDataEaka = snDataEaka;
    }

    @Override
    public String toString() {
        return "DeviceDetectionData{snDataBp=" + snDataBp + ", snDataEaka=" + snDataEaka + "}";
    }
}
