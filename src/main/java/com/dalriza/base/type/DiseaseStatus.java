package com.dalriza.base.type;

import com.dalriza.base.R;

/**
 * 病情等级：任务和档案里 diabetesStatus/highBloodStatus 的英文码与中文名（HEALTH/SLIGHT/MEDIUM/SERIOUS）。
 */
public enum DiseaseStatus {
    HEALTH("健康", "HEALTH"),
    SLIGHT("轻度", "SLIGHT"),
    MEDIUM("中度", "MEDIUM"),
    SERIOUS("重度", "SERIOUS");

    private final String name;

    private final String index;

    DiseaseStatus(String name, String index) {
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
     * 病情等级对应的图标
     */
    public static int matchDiseaseImg(String status) {
        // Same icons as AllWorkClassifyAdapter: SERIOUS the serious icon, SLIGHT and MEDIUM the
        // middle one, HEALTH and any other or null code the good one.
        if (SERIOUS.getIndex().equals(status)) {
            return R.mipmap.base_ic_healthy_level_serious;
        } else if (SLIGHT.getIndex().equals(status) || MEDIUM.getIndex().equals(status)) {
            return R.mipmap.base_ic_healthy_level_middle;
        }
        return R.mipmap.base_ic_healthy_level_good;
    }
}
