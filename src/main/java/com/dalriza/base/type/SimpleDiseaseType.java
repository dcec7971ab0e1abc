/*
 * Pairs each check-record disease code with its short Chinese name, and getTransferCN turns a code
 * into that name by a linear scan of the three constants.
 */
package com.dalriza.base.type;

/**
 * 检测记录的病种简称：equipCheckRecordVO.diseaseType 的英文码与中文名。
 */
public enum SimpleDiseaseType {
    HIGH_BLOOD("高血压", "HIGH_BLOOD"),
    DIABETES("糖尿病", "DIABETES"),
    HEART_RATE("心率", "HEART_RATE");

    private final String name;

    private final String index;

    SimpleDiseaseType(String name, String index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public String getIndex() {
        return index;
    }

    /**
     * 根据英文获取中文
     */
    public static String getTransferCN(String status) {
        // Null or unknown codes give "".
        String chinese = "";
        for (SimpleDiseaseType nt : SimpleDiseaseType.values()) {
            // Exact match on the code: "HEART_RATE" gives 心率, while a Chinese name passed in
            // matches nothing.
            if (nt.getIndex().equals(status)) {
                return nt.name;
            }
        }
        return chinese;
    }
}
