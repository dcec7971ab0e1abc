/*
 * Converts marriage-status codes to Chinese labels and back, and builds the label-to-code map a
 * picker shows. All three scan the five constants. Labels and codes are each distinct, so each
 * direction is one-to-one, and a key taken from the map converts back through getTransferEN to its
 * own code.
 */
package com.dalriza.base.type;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 婚姻状况：档案 marriageStatus 的英文码与中文名。
 */
public enum MarriageStatus {
    UNMARRIED("未婚", "UNMARRIED"),
    MARRIED("已婚", "MARRIED"),
    WIDOWED("丧偶", "WIDOWED"),
    DIVORCED("离婚", "DIVORCED"),
    UNKNOWN("未说明的婚姻状况", "UNKNOWN");

    private final String name;

    private final String index;

    MarriageStatus(String name, String index) {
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
        for (MarriageStatus nt : MarriageStatus.values()) {
            if (nt.getIndex().equals(status)) {
                return nt.name;
            }
        }
        return chinese;
    }

    /**
     * 根据中文获取英文
     */
    public static String getTransferEN(String status) {
        // Null or unknown labels give "".
        String en = "";
        for (MarriageStatus nt : MarriageStatus.values()) {
            // Matches the whole Chinese label exactly: 未说明的婚姻状况 gives UNKNOWN, while a shortened
            // label such as 未说明 matches nothing.
            if (nt.getName().equals(status)) {
                return nt.getIndex();
            }
        }
        return en;
    }

    /**
     * 中文名称到英文的映射
     */
    public static Map<String, String> getTransferMapDialogList() {
        // LinkedHashMap keeps declaration order, so a dialog lists the labels in that order.
        Map<String, String> map = new LinkedHashMap<>();
        for (MarriageStatus nt : MarriageStatus.values()) {
            // The label is the key and the code is the value, so the map holds five entries.
            map.put(nt.getName(), nt.getIndex());
        }
        return map;
    }
}
