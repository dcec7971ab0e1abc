/*
 * Reads the logged-in doctor's fields from the JSON stored under "doctorInfo" in MMKV,
 * deserializing it into BaseDoctorInfoBean on every call rather than caching it. The shared
 * instance holds no state, and exitApp only marks the user as logged out.
 */
package com.dalriza.base.utils;

import android.text.TextUtils;

import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.storage.MmkvHelper;

/**
 * 用户信息工具类
 */
public class UserInfoUtil {

    private static UserInfoUtil mInstance;

    public static UserInfoUtil getInstance() {
        if (mInstance == null) {
            mInstance = new UserInfoUtil();
        }
        return mInstance;
    }

    public String getUserId() {
        String doctorInfo = MmkvHelper.getInstance().getMmkv().getString("doctorInfo", "");
        // An absent key yields the default "", so id and phone come back as "" when no doctor info
        // is stored.
        if (!TextUtils.isEmpty(doctorInfo)) {
            BaseDoctorInfoBean baseDoctorInfoBean = JsonUtils.deserialize(doctorInfo, BaseDoctorInfoBean.class);
            return baseDoctorInfoBean.getUserId();
        }
        return "";
    }

    public String getUserPhone() {
        String doctorInfo = MmkvHelper.getInstance().getMmkv().getString("doctorInfo", "");
        if (!TextUtils.isEmpty(doctorInfo)) {
            BaseDoctorInfoBean baseDoctorInfoBean = JsonUtils.deserialize(doctorInfo, BaseDoctorInfoBean.class);
            return baseDoctorInfoBean.getPhone();
        }
        return "";
    }

    /**
     * 获取用户姓名
     */
    public String getUserName() {
        // Unlike the id and phone getters, this reads without a default and without an empty
        // check, passing the stored value straight to deserialize.
        String doctorInfo = MmkvHelper.getInstance().getMmkv().decodeString("doctorInfo");
        BaseDoctorInfoBean userInfoBean = JsonUtils.deserialize(doctorInfo, BaseDoctorInfoBean.class);
        return userInfoBean.getName();
    }

    /**
     * 获取用户头像
     */
    public String getUserAvatar() {
        String doctorInfo = MmkvHelper.getInstance().getMmkv().decodeString("doctorInfo");
        BaseDoctorInfoBean userInfoBean = JsonUtils.deserialize(doctorInfo, BaseDoctorInfoBean.class);
        return userInfoBean.getAvatarUrl();
    }

    /**
     * 退出
     */
    public void exitApp() {
        MmkvHelper.getInstance().getMmkv().encode("isLogin", false);
    }
}
