package com.dalriza.base.type;

/**
 * 心率检测结果等级（EquipCheckRecordVO.heartRateStatus），与检测结果 resultType 的 HEALTH/SLIGHT/SERIOUS 相同。
 * Gson matches the constant name, so each name equals its code; an unknown code reads as null.
 */
public enum HeartRateStatus {
    HEALTH("健康", "HEALTH"),
    SLIGHT("轻度", "SLIGHT"),
    SERIOUS("重度", "SERIOUS");

    private final String name;

    private final String index;

    HeartRateStatus(String name, String index) {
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
