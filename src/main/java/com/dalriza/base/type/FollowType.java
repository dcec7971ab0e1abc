/*
 * Pairs each follow-up method code with its Chinese label. The only lookup turns a code into its
 * label by scanning values() with exact, case-sensitive equals.
 */
package com.dalriza.base.type;

/**
 * 随访方式：随访 type 的英文码与中文名（与 WorkAddPlansActivity 的 CLINIC/VOICE/DOOR/VIDEO 相同）。
 */
public enum FollowType {
    CLINIC("诊间随访", "CLINIC"),
    VOICE("语音随访", "VOICE"),
    DOOR("上门随访", "DOOR"),
    VIDEO("视频随访", "VIDEO");

    private final String name;

    private final String index;

    FollowType(String name, String index) {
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
        for (FollowType nt : FollowType.values()) {
            // For example "DOOR" returns "上门随访"; codes are unique, so the scan order does not
            // change the result.
            if (nt.getIndex().equals(status)) {
                return nt.name;
            }
        }
        return chinese;
    }
}
