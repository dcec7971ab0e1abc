package com.dalriza.base.type;

/**
 * 阿里云上传类型：上传策略请求 patientUpload 的取值，也决定 OssManager 给文件起名的方式。
 */
public enum AliUpType {
    ECG_DATA("心电数据", "ECG_DATA"),
    LOG("设备日志", "LOG"),
    NOTE("笔记图片", "NOTE"),
    AVATAR("头像", "AVATAR");

    private final String name;

    private final String type;

    AliUpType(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    /**
     * The code sent as patientUpload and stored in BaseOosUploadBean.uploadType.
     */
    public String getType() {
        return type;
    }
}
