package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 血糖监测模式：血糖记录 detectType 的英文码与中文名。
 * CommonListMethodUtil preselects only the first three rows, so the list keeps three entries.
 */
public enum GlucoseDetectType {
    FASTING("空腹血糖", "FASTING"),
    AFTER_MEAL("餐后2小时血糖", "AFTER_MEAL"),
    RANDOM("随机血糖", "RANDOM");

    private final String name;

    private final String index;

    GlucoseDetectType(String name, String index) {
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
        for (GlucoseDetectType nt : GlucoseDetectType.values()) {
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
        for (GlucoseDetectType nt : GlucoseDetectType.values()) {
            if (nt.getName().equals(status)) {
                return nt.getIndex();
            }
        }
        return en;
    }

    /**
     * 获取中文
     */
    public static List getTransferCNList() {
        // Raw List of Strings in declaration order, built fresh on each call.
        List listCn = new ArrayList<>();
        for (GlucoseDetectType nt : GlucoseDetectType.values()) {
            listCn.add(nt.getName());
        }
        return listCn;
    }

    /**
     * 中文名称到英文的映射
     */
    public static Map<String, String> getTransferMapDialogList() {
        // LinkedHashMap keeps declaration order, so a dialog lists the labels in that order.
        Map<String, String> map = new LinkedHashMap<>();
        for (GlucoseDetectType nt : GlucoseDetectType.values()) {
            map.put(nt.getName(), nt.getIndex());
        }
        return map;
    }
}
