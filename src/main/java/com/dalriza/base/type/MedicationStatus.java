/*
 * Pairs each medication-adherence code with its Chinese label, and getTransferCN converts a code
 * to that label by scanning the three constants.
 */
package com.dalriza.base.type;

/**
 * 服药依从性：随访 medicationStatus 的英文码与中文名。
 */
public enum MedicationStatus {
    REGULAR("规律", "REGULAR"),
    INTERMITTENT("间断", "INTERMITTENT"),
    NOT_TAKEN("不服药", "NOT_TAKEN");

    private final String name;

    private final String index;

    MedicationStatus(String name, String index) {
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
        for (MedicationStatus nt : MedicationStatus.values()) {
            // Exact, case-sensitive match on the code: "NOT_TAKEN" gives 不服药, while a Chinese
            // label passed in finds nothing.
            if (nt.getIndex().equals(status)) {
                return nt.name;
            }
        }
        return chinese;
    }
}
