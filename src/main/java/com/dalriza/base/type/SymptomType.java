/*
 * Pairs each of the sixteen symptom codes with its Chinese label. getTransferCN converts one code
 * at a time by scanning the constants in declaration order, so a code at the end, such as
 * LIMB_NUMBNESS, is found only after fifteen failed comparisons.
 */
package com.dalriza.base.type;

/**
 * 症状：随访 symptomTypes[] 的英文码与中文名（糖尿病和高血压随访共用）。
 */
public enum SymptomType {
    NONE("无症状", "NONE"),
    POLYDIPSIA("多饮", "POLYDIPSIA"),
    POLYPHAGIA("多食", "POLYPHAGIA"),
    POLYURIA("多尿", "POLYURIA"),
    BLURRED_VISION("视力模糊", "BLURRED_VISION"),
    INFECTION("感染", "INFECTION"),
    HAND_FOOT_NUMBNESS("手脚麻木", "HAND_FOOT_NUMBNESS"),
    LOWER_LIMB_EDEMA("下肢浮肿", "LOWER_LIMB_EDEMA"),
    WEIGHT_LOSS("体重明显下降", "WEIGHT_LOSS"),
    HEADACHE_DIZZINESS("头痛头晕", "HEADACHE_DIZZINESS"),
    NAUSEA_VOMITING("恶心呕吐", "NAUSEA_VOMITING"),
    BLURRED_TINNITUS("眼花耳鸣", "BLURRED_TINNITUS"),
    DYSPNEA("呼吸困难", "DYSPNEA"),
    PALPITATION("心悸胸闷", "PALPITATION"),
    EPISTAXIS("鼻衄出血不止", "EPISTAXIS"),
    LIMB_NUMBNESS("四肢发麻", "LIMB_NUMBNESS");

    private final String name;

    private final String index;

    SymptomType(String name, String index) {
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
        for (SymptomType nt : SymptomType.values()) {
            // Exact, case-sensitive match: "DYSPNEA" gives 呼吸困难. The codes are distinct, so the
            // first match is the only one.
            if (nt.getIndex().equals(status)) {
                return nt.name;
            }
        }
        return chinese;
    }
}
