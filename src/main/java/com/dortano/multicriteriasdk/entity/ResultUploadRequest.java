/*
 * Builds the signed body for uploading one measurement result. The constructor fills in the caller
 * identity, a fresh nonce and timestamp, phone details, patient and pharmacy fields from
 * SdkState.pharmacyInfo, and the last known location. Callers then set the measurement fields
 * through the setters and call setSign last, because the signature covers the field values present
 * at that moment. setSign creates a random key, stores it encrypted with SdkState.publicKey,
 * encrypts a salt with that key, and digests all request fields together with the plain salt.
 */
package com.dortano.multicriteriasdk.entity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import b.b.a.SdkState;
import b.b.a.m.DeviceInfoUtils;
import b.b.a.m.DigestUtils;
import b.b.a.m.JsonUtils;
import b.b.a.m.KeyUtils;
import b.b.a.m.QueryUtils;
import b.b.a.m.RsaUtils;

import com.dortano.multicriteriasdk.MulticriteriaSDKManager;
import com.dortano.multicriteriasdk.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The patient and pharmacy fields assigned here (surveyorPhone, customerName, name, sex, age,
 * birthday, uid and others) are inherited from ResultAgencyInfo.
 */
public class ResultUploadRequest extends ResultAgencyInfo {
    public final String platformType = "1"; // 平台类型 1:android
    public final String foodStatus = "3"; // 饮食状态
    public String sdkAccessToken; // 颁发给接入方的标识, token
    public String deviceMac; // 设备的mac地址
    public String deviceSN;  // 设备SN
    public String timestamp; // 毫秒级时间戳
    public String nonce; // 请求唯一的 uuid
    public String originalData; // 设备结果原始数据
    public String testTime; // 测量时间
    public String heightResult; // 身高
    public String weightResult; // 体重
    public String osVersion; // 操作系统版本
    public String mobileManufacturer; // 手机厂商
    public String sdkVersion; // sdk版本号
    public String longitude; // 经度
    public String latitude; // 纬度
    public String mobileType; // 手机型号
    public String aesKey; // 经过公钥加密的随机密钥
    public String salt; // 随机大写字母加毫秒时间戳，经随机密钥加密
    public DetectionResultInfo medicalResultIndexMap; // 检测指标结果
    public String sign; // 签名，由参数拼接串加未加密的盐做摘要

    public ResultUploadRequest(String sdkAccessToken, String deviceMac, String deviceSN) {
        // An exception at any step is only logged and skips the steps after it, so the object is
        // still built but the later fields stay null.
        try {
            this.sdkAccessToken = sdkAccessToken;
            this.deviceMac = deviceMac;
            this.deviceSN = deviceSN;
            // Removing the hyphens from the UUID string leaves 32 hex characters.
            nonce = UUID.randomUUID().toString().replaceAll("-", "");
            timestamp = System.currentTimeMillis() + "";
            osVersion = DeviceInfoUtils.getOsVersion();
            mobileManufacturer = DeviceInfoUtils.getManufacturer();
            mobileType = DeviceInfoUtils.getModel();
            sdkVersion = "1.2.0";
            PharmacyInfo pharmacyInfo = SdkState.pharmacyInfo;
            if (pharmacyInfo != null) {
                surveyorPhone = pharmacyInfo.getInspectorPhone();
                customerName = pharmacyInfo.getPharmacyName();
                customerBusinessLicense = pharmacyInfo.getPharmacyLicenseNumber();
                name = pharmacyInfo.getPatientName();
                sex = pharmacyInfo.getPatientSex();
                age = pharmacyInfo.getPatientAge();
                birthday = pharmacyInfo.getPatientBirthday();
                uid = pharmacyInfo.getPatientPhone();
                heightResult = pharmacyInfo.getPatienHeight();
                weightResult = pharmacyInfo.getPatienWeight();
                // A non-empty SN from the pharmacy info replaces the constructor argument; a null
                // or empty one keeps the argument.
                if (!TextUtils.isEmpty(pharmacyInfo.getDeviceSN())){
                    this.deviceSN = pharmacyInfo.getDeviceSN();
                }
            }
            // Latitude and longitude stay null when no fix is found.
            Location lastKnownLocation = getLastKnownLocation();
            if (lastKnownLocation != null) {
                latitude = lastKnownLocation.getLatitude() + "";
                longitude = lastKnownLocation.getLongitude() + "";
            }
        } catch (Exception e) {
            LogUtils.e("ResultUploadRequest" + e.getMessage());
        }
    }

    /**
     * Returns the fix with the smallest accuracy value among the enabled providers' last known
     * locations, so a 20 m fix beats a 500 m fix. If there is no fix, it asks getBestProvider for
     * a coarse, low-power provider and returns that provider's last location, which may also be
     * null.
     */
    private Location getLastKnownLocation() {
        LocationManager locationManager = (LocationManager) MulticriteriaSDKManager.getApplication().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            // Returns null if neither fine nor coarse location permission is granted.
            if (ActivityCompat.checkSelfPermission(MulticriteriaSDKManager.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MulticriteriaSDKManager.getApplication(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        // This fallback runs only when no enabled provider had a cached fix.
        if (bestLocation == null) {
            Criteria criteria = new Criteria();
            //设置定位精准度
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            //设置是否要求海拔和方位
            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(false);
            //设置是否允许运营商收费
            criteria.setCostAllowed(true);
            //设置对电源的需求
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            //获取定位提供者
            String bestProvider = locationManager.getBestProvider(criteria, true);
            if (!TextUtils.isEmpty(bestProvider)) {
                return locationManager.getLastKnownLocation(bestProvider);
            }
        }
        return bestLocation;
    }

    private String getRandomNonce() {
        Random random = new Random();
        // nextInt(26) gives 0 to 25, and adding 65 maps that range to the uppercase letters 'A' to
        // 'Z': 0 becomes 'A' and 25 becomes 'Z'.
        int i = random.nextInt(26) + 65;
        char random1 = (char) i;
        return random1 + "";
    }

    private String getSalt() {
        // The salt is one uppercase letter followed by the millisecond time, for example "K" +
        // 1234567890123 gives "K1234567890123".
        return getRandomNonce() + System.currentTimeMillis();
    }

    /**
     * The map's "salt" entry is the encrypted this.salt, while the parameter is the plain salt
     * that is appended to the query string before digesting. aesKey and this.salt must already be
     * set, so only setSign should call this.
     */
    private String getSign(String salt) {
        Map<String, String> map = new HashMap<>();
        map.put("platformType", platformType);
        map.put("osVersion", osVersion);
        map.put("mobileManufacturer", mobileManufacturer);
        map.put("mobileType", mobileType);
        map.put("sdkVersion", sdkVersion);
        map.put("sdkAccessToken", sdkAccessToken);
        map.put("originalData", originalData);
        map.put("deviceSN", deviceSN);
        map.put("deviceMac", deviceMac);
        map.put("nonce", nonce);
        map.put("timestamp", timestamp);
        map.put("aesKey", aesKey);
        map.put("salt", this.salt);
        map.put("foodStatus", foodStatus);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("heightResult", heightResult);
        map.put("weightResult", weightResult);
        map.put("testTime", testTime);
        map.put("surveyorPhone", surveyorPhone);
        map.put("customerName", customerName);
        map.put("customerBusinessLicense", customerBusinessLicense);
        map.put("name", name);
        map.put("sex", sex);
        map.put("birthday", birthday);
        map.put("uid", uid);
        map.put("age", age);
        map.put("heightResult", heightResult);
        map.put("weightResult", weightResult);
        // The nested result object is turned into JSON so it enters the query string as a single
        // value.
        map.put("medicalResultIndexMap", JsonUtils.toJson(medicalResultIndexMap));
        String queryString = QueryUtils.toQueryString(map);
        return DigestUtils.digest(queryString + salt);
    }

    public String getHeightResult() {
        return heightResult;
    }

    public DetectionResultInfo getMedicalResultIndexMap() {
        return medicalResultIndexMap;
    }

    public String getOriginalData() {
        return originalData;
    }

    public String getTestTime() {
        return testTime;
    }

    public String getWeightResult() {
        return weightResult;
    }

    public void setHeightResult(String heightResult) {
        this.heightResult = heightResult;
    }

    public void setMedicalResultIndexMap(DetectionResultInfo medicalResultIndexMap) {
        this.medicalResultIndexMap = medicalResultIndexMap;
    }

    public void setOriginalData(String originalData) {
        this.originalData = originalData;
    }

    /**
     * Call this after every other field is final, since changing a field afterwards would make the
     * sign no longer match. Each call makes a new key, aesKey, salt and sign.
     */
    public void setSign() {
        String key = KeyUtils.generateKey();
        aesKey = RsaUtils.encrypt(key, SdkState.publicKey);
        String salt = getSalt();
        this.salt = KeyUtils.encrypt(salt, key);
        // Passes the plain local salt; the field this.salt now holds the encrypted form.
        this.sign = getSign(salt);
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public void setWeightResult(String weightResult) {
        this.weightResult = weightResult;
    }
}
