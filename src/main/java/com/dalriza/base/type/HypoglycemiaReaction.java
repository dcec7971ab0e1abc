/*
 * Pairs each hypoglycemia-reaction code with its Chinese label. getTransferCN walks the three
 * constants in declaration order and returns the label of the one whose code equals the argument.
 */
package com.dalriza.base.type;

/**
 * 低血糖反应：随访 hypoglycemiaReaction 的英文码与中文名。
 */
public enum HypoglycemiaReaction {
    NONE("无", "NONE"),
    OCCASIONALLY("偶尔", "OCCASIONALLY"),
    FREQUENTLY("频繁", "FREQUENTLY");

    private final String name;

    private final String index;

    HypoglycemiaReaction(String name, String index) {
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
        // Each code equals its constant's name, yet unlike valueOf this lookup does not throw on
        // an unmatched code.
        for (HypoglycemiaReaction nt : HypoglycemiaReaction.values()) {
            if (nt.getIndex().equals(status)) {
                return nt.name;
            }
        }
        return chinese;
    }
}
