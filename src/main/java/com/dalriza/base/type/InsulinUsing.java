/*
 * Pairs each insulin-timing code with its Chinese label, and converts a code into its label by
 * scanning the four constants.
 */
package com.dalriza.base.type;

/**
 * 胰岛素用法：随访 insulinUsings[] 的英文码与中文名，对应早、午、晚、睡前四个剂量。
 */
public enum InsulinUsing {
    BEFORE_BREAKFAST("早餐前", "BEFORE_BREAKFAST"),
    BEFORE_LUNCH("午餐前", "BEFORE_LUNCH"),
    BEFORE_DINNER("晚餐前", "BEFORE_DINNER"),
    BEFORE_SLEEP("睡前", "BEFORE_SLEEP");

    private final String name;

    private final String index;

    InsulinUsing(String name, String index) {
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
        for (InsulinUsing nt : InsulinUsing.values()) {
            // Case-sensitive equality on the code: "BEFORE_LUNCH" gives 午餐前, while "before_lunch"
            // matches no constant.
            if (nt.getIndex().equals(status)) {
                return nt.name;
            }
        }
        return chinese;
    }
}
