package com.dortano.multicriteriasdk.entity;

/**
 * Maps text found in a Bluetooth device name to an SDK device type code. The codes do not follow
 * declaration order, and DORTANO and DORTANO_WX share the text "Dortano". An entry whose text
 * holds another entry's text (RBP, Bluetooth BP, BLE-EMP-Ui, MEDXING-IRT) stands before it, since
 * the first hit wins.
 */
public enum BluetoothNickName {
    BDE_WEIXIN_TTM("BDE_WEIXIN_TTM", 26),//设备型号为 微信蓝牙定制血糖仪
    CardioChek("CardioChek", 3),
    OSTRAN("OSTRAN", 34), // 设备型号为 骨密度仪
    RBP("RBP", 6),// sdk分类: 吸氧血压仪; 蓝牙名称包含: RBP
    BLUETOOTH_BP("Bluetooth BP", 37),// sdk分类: 血压仪
    BP("BP", 5),// sdk分类: 血压仪; 蓝牙名称包含: BP，BPM
    ClinkBlood("ClinkBlood", 7),
    DORTANO("Dortano", 8), // 设备型号为 以太康 三合一蓝牙仪和台式尿酸仪
    DORTANO_WX("Dortano", 42), // 微信蓝牙
    HD("HD", 10),// sdk分类:血压仪
    PCH50("PCH50", 51),//乔仪肺呼吸检测仪
    RINTER("RINTER", 11),// 打印型号为 使用RINTER开始的型号打印机
    TEMP("TEMP", 12),// sdk分类: 额温枪; 设备型号为 汇顶红外温度枪
    SpO("SpO", 17),// 设备型号为 血氧仪
    SLX120("SLX120", 13),// 设备型号为 不可插卡血压仪
    U31("U31", 15),// 设备型号为 尿液仪
    HC05("HC-05", 19),
    BLEEMPUi("BLE-EMP-Ui", 23),//设备型号为 手持血压仪
    B("B", 18), // 设备型号为 体重秤
    AVD("AVD", 16),//设备型号为 尿微量白蛋白仪。
    GYYT("GYY-T", 28), //设备型号为 手持的红外额温枪。
    ICARE2000("icare2000", 29),//设备型号为 心电图
    TMX2("TMX2", 30),//设备型号为 血氧仪
    UG_11_CODE_NEW("UG11 Code", 50),// 神经检测仪
    UG_11_AIR_NEW("UG11 Air", 49),///神经检测仪
    GOLD_AQ_AIR("JZ+Air", 33),//设备型号为 金AQ采样器
    JW_AIR("JW+AIR", 48),//设备型号为健威+采样
    ANWEN_AIR("AW+Air", 25),//设备型号为 安稳+新型冠状病毒核酸样本采集管
    MEDXING_THERMOMETER("MEDXING-IRT", 47),
    MEDXING_OXIMETER("MEDXING", 43),
    YUNKANGBAO_BMI("QH-HS", 46),//设备型号为 云康宝小PRO称重体脂仪
    NEW_BLE("SN_", 52),//设备型号为 新的血压仪
    UNKNOWN("unknown", 999);

    public final String nickName;

    public final int deviceType;

    BluetoothNickName(String nickName, int deviceType) {
        this.nickName = nickName;
        this.deviceType = deviceType;
    }

    /**
     * This is a case-sensitive substring test over values() in declaration order, and the first
     * hit wins, so reordering entries changes the result. A short entry such as "B" matches any
     * name containing that letter unless an earlier entry matched first. A null name throws
     * NullPointerException.
     */
    public static int getTypeByNickName(String nickName) {
        for (BluetoothNickName bluetoothNickName : BluetoothNickName.values()) {
            if (nickName.contains(bluetoothNickName.getNickName())) {
                return bluetoothNickName.getDeviceType();
            }
        }
        // Reached only when no entry's text occurs in the name.
        return UNKNOWN.getDeviceType();
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getNickName() {
        return nickName;
    }
}
