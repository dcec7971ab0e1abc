package com.dalriza.base.type;

/**
 * 高血压病情等级（EquipCheckRecordVO.highBloodStatus）。
 * Gson matches the constant name, so each name equals its code; an unknown code reads as null.
 */
public enum HighBloodStatus {
    HEALTH("健康", "HEALTH"),
    SLIGHT("轻度", "SLIGHT"),
    MEDIUM("中度", "MEDIUM"),
    SERIOUS("重度", "SERIOUS");

    private final String name;

    private final String index;

    HighBloodStatus(String name, String index) {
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
