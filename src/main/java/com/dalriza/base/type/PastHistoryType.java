/*
 * Pairs each past-history type code with its Chinese label. It converts in one direction only,
 * from label to code, by scanning the four constants.
 */
package com.dalriza.base.type;

/**
 * 既往史类型：档案 pastHistories[].pastHistoryType 的英文码与中文名。
 */
public enum PastHistoryType {
    DISEASE("疾病", "DISEASE"),
    OPERATION("手术", "OPERATION"),
    TRAUMA("外伤", "TRAUMA"),
    BLOOD_TRANSFUSION("输血", "BLOOD_TRANSFUSION");

    private final String name;

    private final String index;

    PastHistoryType(String name, String index) {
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
     * 根据中文获取英文
     */
    public static String getTransferEN(String status) {
        // Null or unknown labels give "".
        String en = "";
        for (PastHistoryType nt : PastHistoryType.values()) {
            // Matches the Chinese label exactly: 输血 gives BLOOD_TRANSFUSION, while the code
            // "BLOOD_TRANSFUSION" passed in matches nothing.
            if (nt.getName().equals(status)) {
                return nt.getIndex();
            }
        }
        return en;
    }
}
