/*
 * Pairs each education-level code with its Chinese label and converts either way. Both lookups
 * scan values() with exact equals, and the label-to-code map keeps declaration order for choice
 * dialogs. An unmatched code or label gives "", which differs from the explicit UNKNOWN choice.
 */
package com.dalriza.base.type;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 文化程度：档案 educationType 的英文码与中文名。
 */
public enum EducationType {
    /**
     * Declared from postgraduate down to illiteracy with UNKNOWN last; the dialog map lists the
     * labels in this order, so reordering constants reorders the choices.
     */
    POSTGRADUATE("研究生", "POSTGRADUATE"),
    UNDERGRADUATE("大学本科", "UNDERGRADUATE"),
    JUNIOR_COLLEGE("大学专科和专科学校", "JUNIOR_COLLEGE"),
    TECHNICAL_SECONDARY("中等专业学校", "TECHNICAL_SECONDARY"),
    TECHNICAL_SCHOOL("技工学校", "TECHNICAL_SCHOOL"),
    HIGH_SCHOOL("高中", "HIGH_SCHOOL"),
    JUNIOR_HIGH_SCHOOL("初中", "JUNIOR_HIGH_SCHOOL"),
    PRIMARY_SCHOOL("小学", "PRIMARY_SCHOOL"),
    ILLITERACY("文盲或半文盲", "ILLITERACY"),
    UNKNOWN("不详", "UNKNOWN");

    private final String name;

    private final String index;

    EducationType(String name, String index) {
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
        for (EducationType nt : EducationType.values()) {
            // For example "JUNIOR_COLLEGE" returns "大学专科和专科学校"; codes are unique, so the first
            // match is the only one.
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
        for (EducationType nt : EducationType.values()) {
            // Labels must match in full, so "初中" gives "JUNIOR_HIGH_SCHOOL" but a shortened label
            // such as "大学专科" gives "".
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
        for (EducationType nt : EducationType.values()) {
            // All ten labels are distinct, so the map keeps ten entries and each label maps back
            // to its one code.
            map.put(nt.getName(), nt.getIndex());
        }
        return map;
    }
}
