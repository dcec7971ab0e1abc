/*
 * Pairs each referral-status code with its Chinese label, and converts a code to that label by
 * scanning the four constants.
 */
package com.dalriza.base.type;

/**
 * 转诊状态：转诊列表 transferStatus/status 的英文码与中文名（WAIT/ING/END/NONE，见 RecodeClassifyFragment）。
 */
public enum TransferStatus {
    WAIT("待转诊", "WAIT"),
    ING("转诊中", "ING"),
    END("已转诊", "END"),
    NONE("未转诊", "NONE");

    private final String name;

    private final String index;

    TransferStatus(String name, String index) {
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
        for (TransferStatus nt : TransferStatus.values()) {
            // Exact match on the code: "ING" gives 转诊中 and "END" gives 已转诊, while lower-case or
            // padded codes match nothing.
            if (nt.getIndex().equals(status)) {
                return nt.name;
            }
        }
        return chinese;
    }
}
