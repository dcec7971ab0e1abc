package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

/**
 * 药物过敏史：档案 allergyTypes[] 的英文码与中文名（多选）。
 */
public enum AllergyType {
    /**
     * The label the multi-choice dialog sends when nothing is ticked; not offered as a choice.
     */
    NONE("无", "NONE"),
    PENICILLIN("青霉素", "PENICILLIN"),
    SULFONAMIDE("磺胺", "SULFONAMIDE"),
    STREPTOMYCIN("链霉素", "STREPTOMYCIN"),
    OTHER("其他", "OTHER");

    private final String name;

    private final String index;

    AllergyType(String name, String index) {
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
        for (AllergyType nt : AllergyType.values()) {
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
        for (AllergyType nt : AllergyType.values()) {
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
        // Raw List of Strings in declaration order, built fresh on each call. NONE ("无") is left
        // out: ListMultipleCnChoiceDialogMethodUtil adds "无" by itself when nothing is ticked.
        List listCn = new ArrayList<>();
        for (AllergyType nt : AllergyType.values()) {
            if (nt != NONE) {
                listCn.add(nt.getName());
            }
        }
        return listCn;
    }

    /**
     * 英文列表转为中文列表
     */
    public static List<String> filterCnRecoverList(List<String> lists) {
        // One entry per input, in the same order; unknown codes become "" rather than being
        // dropped. A null list throws.
        List<String> listCn = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            listCn.add(getTransferCN(lists.get(i)));
        }
        return listCn;
    }

    /**
     * 中文列表转为英文列表
     */
    public static List<String> filterEnAllergyList(List<String> lists) {
        // One entry per input, in the same order; unknown labels become "" rather than being
        // dropped. A null list throws.
        List<String> listEn = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            listEn.add(getTransferEN(lists.get(i)));
        }
        return listEn;
    }
}
