/*
 * Pairs the two monitoring-mode codes, daily and 24-hour, with their Chinese labels. The only
 * lookup turns a code into its label by an exact equals scan over values().
 */
package com.dalriza.base.type;

/**
 * 心电监测方式：心率记录 detectType 的英文码与中文名，对应 EcgStatusSub.EcgMode 的日常和24小时两种模式。
 */
public enum DetectType {
    DAILY("日常监测", "DAILY"),
    HOUR24("24小时监测", "HOUR24");

    private final String name;

    private final String index;

    DetectType(String name, String index) {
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
        // For example "HOUR24" returns "24小时监测", while the constant name HOUR24 is also the code.
        for (DetectType nt : DetectType.values()) {
            if (nt.getIndex().equals(status)) {
                return nt.name;
            }
        }
        return chinese;
    }
}
