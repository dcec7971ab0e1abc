/*
 * Pairs each blood-type code with its Chinese label and converts either way by scanning values()
 * with exact equals. The label-to-code map keeps declaration order for choice dialogs.
 */
package com.dalriza.base.type;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 血型：档案 bloodType 的英文码与中文名。
 */
public enum BloodType {
    A("A型", "A"),
    B("B型", "B"),
    O("O型", "O"),
    AB("AB型", "AB"),
    /**
     * UNKNOWN is a real choice with its own label "不详", unlike the empty string a lookup returns
     * for an unrecognised code.
     */
    UNKNOWN("不详", "UNKNOWN");

    private final String name;

    private final String index;

    BloodType(String name, String index) {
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
        for (BloodType nt : BloodType.values()) {
            // The scan stops at the first match, and codes are unique, so for example "AB" returns
            // "AB型" whatever the order.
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
        for (BloodType nt : BloodType.values()) {
            // Labels must match in full, including the 型 suffix, so "A型" gives "A" but a bare "A"
            // gives "".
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
        for (BloodType nt : BloodType.values()) {
            // Five distinct labels give a five-entry map, from "A型" to "不详".
            map.put(nt.getName(), nt.getIndex());
        }
        return map;
    }
}
