package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

/**
 * 残疾情况：档案 disabilityTypes[] 的英文码与中文名（多选）。
 */
public enum DisabilityType {
    /**
     * The label the multi-choice dialog sends when nothing is ticked; not offered as a choice.
     */
    NONE("无", "NONE"),
    VISION("视力残疾", "VISION"),
    HEARING("听力残疾", "HEARING"),
    SPEECH("言语残疾", "SPEECH"),
    LIMB("肢体残疾", "LIMB"),
    INTELLIGENCE("智力残疾", "INTELLIGENCE"),
    MENTAL("精神残疾", "MENTAL"),
    OTHER("其他残疾", "OTHER");

    private final String name;

    private final String index;

    DisabilityType(String name, String index) {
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
        for (DisabilityType nt : DisabilityType.values()) {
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
        for (DisabilityType nt : DisabilityType.values()) {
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
        for (DisabilityType nt : DisabilityType.values()) {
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
