/*
 * Pairs each complication code with its Chinese label. Only code-to-label lookup exists here: it
 * scans values() with exact equals, so a list of codes has to be translated one entry at a time by
 * the caller.
 */
package com.dalriza.base.type;

/**
 * 并发症：随访 complicationType[] 的英文码与中文名。
 */
public enum ComplicationType {
    NEPHROPATHY("糖尿病肾病", "NEPHROPATHY"),
    RETINOPATHY("糖尿病视网膜病变", "RETINOPATHY"),
    DIABETIC_FOOT("糖尿病足", "DIABETIC_FOOT"),
    NEUROPATHY("周围神经病变", "NEUROPATHY"),
    CARDIOVASCULAR("心脑血管疾病", "CARDIOVASCULAR"),
    OTHER("其他", "OTHER");

    private final String name;

    private final String index;

    ComplicationType(String name, String index) {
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
        // Declaration order does not matter because codes are unique; for example "DIABETIC_FOOT"
        // returns "糖尿病足".
        for (ComplicationType nt : ComplicationType.values()) {
            if (nt.getIndex().equals(status)) {
                return nt.name;
            }
        }
        return chinese;
    }
}
