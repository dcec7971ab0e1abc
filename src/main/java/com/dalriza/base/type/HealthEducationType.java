/*
 * Pairs each health-education code with its Chinese label. The only lookup turns a single code
 * into its label by an exact equals scan over values(). For a multi-choice list of codes, the
 * caller has to translate one entry at a time.
 */
package com.dalriza.base.type;

/**
 * 个性化健康教育：随访 healthEducationTypes[] 的英文码与中文名。
 */
public enum HealthEducationType {
    DIET("合理膳食", "DIET"),
    SPORT("适量运动", "SPORT"),
    QUIT_SMOKING("戒烟", "QUIT_SMOKING"),
    LIMIT_DRINKING("限酒", "LIMIT_DRINKING"),
    PSYCHOLOGY("心理平衡", "PSYCHOLOGY"),
    MEDICATION("遵医服药", "MEDICATION"),
    SELF_MONITORING("自我监测", "SELF_MONITORING"),
    OTHER("其他", "OTHER");

    private final String name;

    private final String index;

    HealthEducationType(String name, String index) {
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
        for (HealthEducationType nt : HealthEducationType.values()) {
            // For example "QUIT_SMOKING" returns "戒烟"; codes are unique, so the first match is the
            // only one.
            if (nt.getIndex().equals(status)) {
                return nt.name;
            }
        }
        return chinese;
    }
}
