/*
 * Checks phone numbers against the pattern; null or empty input returns false before matching, so
 * callers need no null check.
 */
package com.dalriza.base.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 正则校验工具类
 */
public class RxRegTool {

    /**
     * 中国大陆手机号码：11位，1开头，第二位3-9
     */
    private static final Pattern CHINA_MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isChainMobile(String phone) {
        return !TextUtils.isEmpty(phone) && CHINA_MOBILE.matcher(phone).matches();
    }
}
