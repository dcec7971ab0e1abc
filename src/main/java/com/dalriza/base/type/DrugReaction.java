/*
 * Pairs the two adverse-drug-reaction codes, none and present, with their Chinese labels. The only
 * lookup turns a code into its label by an exact equals scan over values().
 */
package com.dalriza.base.type;

/**
 * 药物不良反应：随访 drugReaction 的英文码与中文名。
 */
public enum DrugReaction {
    NONE("无", "NONE"),
    HAVE("有", "HAVE");

    private final String name;

    private final String index;

    DrugReaction(String name, String index) {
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
        for (DrugReaction nt : DrugReaction.values()) {
            // For example "HAVE" returns "有"; any other casing or spelling falls through to "".
            if (nt.getIndex().equals(status)) {
                return nt.name;
            }
        }
        return chinese;
    }
}
