package com.dalriza.base.utils;

import com.dalriza.base.type.HealthStatus;

/**
 * Converts the codes the server uses to the Chinese names shown, and back.
 */
public class ConvertType {
    /**
     * Code to Chinese name.
     */
    public static final int MODE_CN = 1;
    /**
     * Chinese name to code.
     */
    public static final int MODE_EN = 2;

    /**
     * 用户状态 (HealthStatus): HEALTH/SLIGHT/SERIOUS and 良好/一般/较差. An unknown value gives "".
     */
    public static String convertHealthyMethods(String value, int mode) {
        for (HealthStatus status : HealthStatus.values()) {
            if (mode == MODE_CN && status.getIndex().equals(value)) {
                return status.getName();
            } else if (mode == MODE_EN && status.getName().equals(value)) {
                return status.getIndex();
            }
        }
        return "";
    }
}
