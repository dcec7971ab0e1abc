/*
 * Pairs each disease category with a Chinese label (name) and an English code (index) that matches
 * the constant's identifier. Static helpers convert between the two by scanning values() in
 * declaration order. Other helpers build lists of all labels or all codes in that same order.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

public enum DiseaseType {
    HIGH_BLOOD("高血压", "HIGH_BLOOD"),
    DIABETES("糖尿病", "DIABETES"),
    CORONARY_HEART_DISEASE("冠心病", "CORONARY_HEART_DISEASE"),
    CHRONIC_OBSTRUCTIVE_PULMONARY("慢性阻塞性肺疾病", "CHRONIC_OBSTRUCTIVE_PULMONARY"),
    MALIGNANT_TUMOR("恶性肿瘤", "MALIGNANT_TUMOR"),
    STROKE("脑卒中", "STROKE"),
    SEVERE_MENTAL_ILLNESS("重性精神疾病", "SEVERE_MENTAL_ILLNESS"),
    TUBERCULOSIS("结核病", "TUBERCULOSIS"),
    HEPATITIS("肝炎", "HEPATITIS"),
    CONGENITAL_MALFORMATIONS("先天畸形", "CONGENITAL_MALFORMATIONS"),
    OTHER("其他", "OTHER");

    /**
     * This field holds the Chinese label and is separate from Enum's built-in name() method, which
     * returns the constant identifier.
     */
    private String name;

    private String index;

    DiseaseType(String name, String index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    /**
     * Enum constants are single shared instances, so a call here changes the label seen by every
     * caller and by the lookup methods for the rest of the process.
     */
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
        // When nothing matches, including a null status, this empty string is returned rather than
        // null; for example, "STROKE" returns "脑卒中".
        String chinese = "";
        for (DiseaseType nt : DiseaseType.values()) {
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
        for (DiseaseType nt : DiseaseType.values()) {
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
        // Holds all 11 labels, starting with "高血压" and ending with "其他".
        List listCn = new ArrayList<>();
        for (DiseaseType nt : DiseaseType.values()) {
            listCn.add(nt.getName());
        }
        return listCn;
    }

    /**
     * 获取英文
     */
    public static List getTransferENList() {
        List listEn = new ArrayList<>();
        for (DiseaseType nt : DiseaseType.values()) {
            listEn.add(nt.index);
        }
        return listEn;
    }
}
