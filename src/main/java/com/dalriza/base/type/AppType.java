/*
 * A single app side, PATIENT, paired with its Chinese label; the code equals the constant name.
 */
package com.dalriza.base.type;

/**
 * 应用端：请求头 appType 取常量名（AddCookiesInterceptor）。
 */
public enum AppType {
    PATIENT("患者端", "PATIENT");

    private final String name;

    private final String index;

    AppType(String name, String index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public String getIndex() {
        return index;
    }
}
