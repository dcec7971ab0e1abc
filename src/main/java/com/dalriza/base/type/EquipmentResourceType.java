/*
 * Labels how a measurement was entered, by hand or from a device, with a Chinese label and an
 * English code for each constant. The static methods scan values() to map a code to its label or
 * back, returning an empty string when nothing matches. They can also list the labels in
 * declaration order.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

public enum EquipmentResourceType {
    MANUAL("手动录入", "MANUAL"),
    DETECTION("设备监测", "DETECTION");

    private String name;

    private String index;

    public String getName() {
        return name;
    }

    /**
     * Changes the shared constant, so later lookups use the new label.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    EquipmentResourceType(String name, String index) {
        this.name = name;
        this.index = index;
    }

    /**
     * 根据英文获取中文
     */
    public static String getTransferCN(String status) {
        String cnValue = "";
        for (EquipmentResourceType nt : EquipmentResourceType.values()) {
            if (nt.getIndex().equals(status)) {
                return nt.name;
            }
        }
        return cnValue;
    }

    /**
     * 根据中文获取英文
     */
    public static String getTransferEN(String status) {
        String enValue = "";
        // Matches the label exactly; for example, "设备监测" returns "DETECTION", and anything else
        // returns "".
        for (EquipmentResourceType nt : EquipmentResourceType.values()) {
            if (nt.getName().equals(status)) {
                return nt.getIndex();
            }
        }
        return enValue;
    }

    public static List getTransferCNList() {
        List listCn = new ArrayList<>();
        for (EquipmentResourceType nt : EquipmentResourceType.values()) {
            listCn.add(nt.getName());
        }
        return listCn;
    }


}
