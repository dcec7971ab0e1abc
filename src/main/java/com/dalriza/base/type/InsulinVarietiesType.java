/*
 * Pairs each insulin-variety code with its Chinese label, and getTransferCN converts a code into
 * that label. The five codes are distinct, so at most one constant can match and the order of the
 * scan never changes the result.
 */
package com.dalriza.base.type;

/**
 * 胰岛素品种：随访 insulinVarietiesType 的英文码与中文名。
 */
public enum InsulinVarietiesType {
    RAPID_ACTING("速效胰岛素", "RAPID_ACTING"),
    SHORT_ACTING("短效胰岛素", "SHORT_ACTING"),
    INTERMEDIATE_ACTING("中效胰岛素", "INTERMEDIATE_ACTING"),
    LONG_ACTING("长效胰岛素", "LONG_ACTING"),
    PREMIXED("预混胰岛素", "PREMIXED");

    private final String name;

    private final String index;

    InsulinVarietiesType(String name, String index) {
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
        for (InsulinVarietiesType nt : InsulinVarietiesType.values()) {
            if (nt.getIndex().equals(status)) {
                // Returns at the first match; for example, "PREMIXED" gives 预混胰岛素.
                return nt.name;
            }
        }
        return chinese;
    }
}
