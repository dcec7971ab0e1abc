/*
 * Pairs each follow-up classification code with its Chinese label. The only lookup turns a code
 * into its label by scanning values() with exact, case-sensitive equals.
 */
package com.dalriza.base.type;

/**
 * 此次随访分类：随访 followClassStatus 的英文码与中文名。
 */
public enum FollowClasStatus {
    SATISFIED("控制满意", "SATISFIED"),
    UNSATISFIED("控制不满意", "UNSATISFIED"),
    ADVERSE_REACTION("不良反应", "ADVERSE_REACTION"),
    COMPLICATION("并发症", "COMPLICATION");

    private final String name;

    private final String index;

    FollowClasStatus(String name, String index) {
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
        for (FollowClasStatus nt : FollowClasStatus.values()) {
            // For example "ADVERSE_REACTION" returns "不良反应"; a null or unmatched code falls
            // through to "".
            if (nt.getIndex().equals(status)) {
                return nt.name;
            }
        }
        return chinese;
    }
}
