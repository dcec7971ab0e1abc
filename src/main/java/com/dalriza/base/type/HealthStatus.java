/*
 * Pairs each user-status code with its Chinese label, and turns a code into its label by a linear
 * scan of the constants.
 */
package com.dalriza.base.type;

/**
 * 用户状态：随访 userStatus 的英文码与中文名（HEALTH/SLIGHT/SERIOUS）。
 */
public enum HealthStatus {
    HEALTH("良好", "HEALTH"),
    SLIGHT("一般", "SLIGHT"),
    SERIOUS("较差", "SERIOUS");

    private final String name;

    private final String index;

    HealthStatus(String name, String index) {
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
        for (HealthStatus nt : HealthStatus.values()) {
            // Exact, case-sensitive match, so "health" finds nothing. Because equals is called on
            // the constant's code, a null argument fails to match instead of throwing.
            if (nt.getIndex().equals(status)) {
                return nt.name;
            }
        }
        return chinese;
    }
}
