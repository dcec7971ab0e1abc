/*
 * Names a patient's relationship to a contact with a Chinese label and an English code, and
 * converts between the two singly or as lists. filterEnAllergyList maps label lists to code lists
 * through getTransferEN. AllergyListType joins code lists into one label string through
 * getTransferCN, and getTransferMapDialogList exposes the label-to-code pairs. Every lookup scans
 * values() in declaration order.
 */
package com.dalriza.base.type;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 患者与签约关系类型
 */
public enum RelationShipType {
    FAMILY("家人", "FAMILY"),
    /**
     * The code here is "FRIENDS", not the constant's identifier, so lookups must go through
     * getIndex rather than Enum.valueOf.
     */
    DRUG_ALLERGY("朋友", "FRIENDS"),
    RELATIVE("亲人", "RELATIVE");


    private String name;

    private String index;

    RelationShipType(String name, String index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    /**
     * 根据英文获取中文
     */
    public static String getTransferCN(String status) {
        String chinese = "";
        for (RelationShipType nt : RelationShipType.values()) {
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
        String en = "";
        for (RelationShipType nt : RelationShipType.values()) {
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
        List listCn = new ArrayList<>();
        for (RelationShipType nt : RelationShipType.values()) {
            listCn.add(nt.getName());
        }
        return listCn;
    }

    /**
     * 中文列表转为英文列表
     */
    public static List<String> filterEnAllergyList(List<String> lists) {
        // Unmatched labels become empty strings, so the result always has as many entries as the
        // input, and a null list throws NullPointerException. For example, ["家人","朋友"] becomes
        // ["FAMILY","FRIENDS"], which is then logged.
        List listEn = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            listEn.add(RelationShipType.getTransferEN(lists.get(i)));
        }
        Logger.i("--" + listEn);
        return listEn;
    }

    /**
     * 英文列表转为以"、"分隔的中文
     */
    public static String AllergyListType(List<String> lists) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < lists.size(); i++) {
            // The separator is skipped only after the last element. So ["FAMILY","FRIENDS"] gives
            // "家人、朋友" and an empty list gives "". An unknown code leaves an empty segment, so
            // ["X","FAMILY"] gives "、家人".
            if (i == lists.size() - 1) {
                sb.append(getTransferCN(lists.get(i)));
            } else {
                sb.append(getTransferCN(lists.get(i)) + "、");
            }
        }
        return sb.toString();
    }

    /**
     * 中文名称到英文的映射
     */
    public static Map<String, String> getTransferMapDialogList() {
        // LinkedHashMap keeps the declaration order FAMILY, DRUG_ALLERGY, RELATIVE, so iteration
        // yields 家人, 朋友, 亲人 in that order.
        Map<String, String> map = new LinkedHashMap<>();
        for (RelationShipType nt : RelationShipType.values()) {
            map.put(nt.getName(), nt.getIndex());
        }
        return map;
    }
}
