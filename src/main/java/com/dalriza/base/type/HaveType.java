package com.dalriza.base.type;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 有/无：档案 geneticHistory（遗传病史）的英文码与中文名。
 * RecodeSetupArchiveThreeFragment compares the label with "无".
 */
public enum HaveType {
    HAVE("有", "HAVE"),
    NONE("无", "NONE");

    private final String name;

    private final String index;

    HaveType(String name, String index) {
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
        for (HaveType nt : HaveType.values()) {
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
        for (HaveType nt : HaveType.values()) {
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
        for (HaveType nt : HaveType.values()) {
            map.put(nt.getName(), nt.getIndex());
        }
        return map;
    }
}
