package com.dalriza.base.utils;

import com.dalriza.base.type.FollowType;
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

    /**
     * 随访方式 (FollowType): CLINIC/VOICE/DOOR/VIDEO and 诊间随访/语音随访/上门随访/视频随访. An unknown
     * value gives "".
     */
    public static String convertFollowUpMethods(String value, int mode) {
        for (FollowType type : FollowType.values()) {
            if (mode == MODE_CN && type.getIndex().equals(value)) {
                return type.getName();
            } else if (mode == MODE_EN && type.getName().equals(value)) {
                return type.getIndex();
            }
        }
        return "";
    }
}
