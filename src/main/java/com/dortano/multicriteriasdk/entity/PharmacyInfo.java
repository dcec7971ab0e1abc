/*
 * Read-only holder of eleven strings about the pharmacy, its inspector, the patient and the device
 * serial number. No constructor argument or setter assigns them, so an instance made with new has
 * every field null, and each getter returns its field as it is.
 */
package com.dortano.multicriteriasdk.entity;

/**
 * Who measures and for whom, set with MulticriteriaSDKManager.setAgencyInfo: the pharmacy, its
 * inspector and the patient, carried into an uploaded result.
 */
public class PharmacyInfo {
    private String inspectorPhone;
    private String pharmacyName;
    private String pharmacyLicenseNumber;
    private String patientName;
    /**
     * Sex, age, birthday, height and weight are kept as strings. Nothing here checks their format
     * or units.
     */
    private String patientSex;
    private String patientAge;
    private String patientBirthday;
    private String patientPhone;
    /**
     * The height and weight fields and their getters are spelled patienHeight and patienWeight.
     * Code that refers to them by name must use this spelling.
     */
    private String patienHeight;
    private String patienWeight;
    /**
     * The device's serial number is stored with the agency data rather than taken from the
     * connected SNDevice.
     */
    private String deviceSN;

    public String getInspectorPhone() {
        return inspectorPhone;
    }

    public String getPharmacyName() {
        return pharmacyName;
    }

    public String getPharmacyLicenseNumber() {
        return pharmacyLicenseNumber;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientBirthday() {
        return patientBirthday;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getPatienHeight() {
        return patienHeight;
    }

    public String getPatienWeight() {
        return patienWeight;
    }

    public String getDeviceSN() {
        return deviceSN;
    }
}
