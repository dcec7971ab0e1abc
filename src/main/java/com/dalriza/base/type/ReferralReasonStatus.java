/*
 * Pairs each referral-reason code with its Chinese label, and converts a code to its label by
 * scanning the four constants.
 */
package com.dalriza.base.type;

/**
 * 转诊原因：随访 referralReasonStatuses[] 的英文码与中文名。
 */
public enum ReferralReasonStatus {
    UNSATISFIED_CONTROL("控制不满意", "UNSATISFIED_CONTROL"),
    ADVERSE_REACTION("药物不良反应", "ADVERSE_REACTION"),
    COMPLICATION("出现并发症", "COMPLICATION"),
    OTHER("其他", "OTHER");

    private final String name;

    private final String index;

    ReferralReasonStatus(String name, String index) {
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
        for (ReferralReasonStatus nt : ReferralReasonStatus.values()) {
            // Case-sensitive equality on the code: "OTHER" gives 其他. The four codes are distinct,
            // so at most one constant can match.
            if (nt.getIndex().equals(status)) {
                return nt.name;
            }
        }
        return chinese;
    }
}
