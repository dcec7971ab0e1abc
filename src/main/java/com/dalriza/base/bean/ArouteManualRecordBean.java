package com.dalriza.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选中的患者：RecordHealthyArchiveActivity posts it on the LiveDatabus channel "patient"; the
 * plan and follow-up forms read the public fields. It also travels as a Parcelable route extra
 * ("test"), which the picker ignores.
 */
public class ArouteManualRecordBean implements Parcelable {
    public String patientAvatorUrl;
    public String patientName;
    public String patientId;
    /**
     * Null unless set; the patient picker does not pass the ID card on.
     */
    public String idCard;

    public ArouteManualRecordBean() {
    }

    public ArouteManualRecordBean(String patientAvatorUrl, String patientName, String patientId) {
        this.patientAvatorUrl = patientAvatorUrl;
        this.patientName = patientName;
        this.patientId = patientId;
    }

    protected ArouteManualRecordBean(Parcel in) {
        patientAvatorUrl = in.readString();
        patientName = in.readString();
        patientId = in.readString();
        idCard = in.readString();
    }

    public String getIdCard() {
        return idCard;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads them.
        dest.writeString(patientAvatorUrl);
        dest.writeString(patientName);
        dest.writeString(patientId);
        dest.writeString(idCard);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ArouteManualRecordBean> CREATOR = new Creator<ArouteManualRecordBean>() {
        @Override
        public ArouteManualRecordBean createFromParcel(Parcel in) {
            return new ArouteManualRecordBean(in);
        }

        @Override
        public ArouteManualRecordBean[] newArray(int size) {
            return new ArouteManualRecordBean[size];
        }
    };
}
