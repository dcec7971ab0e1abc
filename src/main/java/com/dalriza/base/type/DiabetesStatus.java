package com.dalriza.base.type;

/**
 * 糖尿病病情等级（EquipCheckRecordVO.diabetesStatus）。
 * Gson matches the constant name, so each name equals its code; an unknown code reads as null.
 */
public enum DiabetesStatus {
    HEALTH("健康", "HEALTH"),
    SLIGHT("轻度", "SLIGHT"),
    MEDIUM("中度", "MEDIUM"),
    SERIOUS("重度", "SERIOUS");

    private final String name;

    private final String index;

    DiabetesStatus(String name, String index) {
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
