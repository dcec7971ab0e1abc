/*
 * Names the states of a work task, each with a Chinese label and an English code equal to the
 * constant identifier. Static helpers scan values() to map a code to its label or a label to its
 * code, returning an empty string when nothing matches. Another helper lists all four labels in
 * declaration order.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台任务状态
 */
public enum TaskStatus {


    PENDING("待完成", "PENDING"),
    FINISH("完成", "FINISH"),

    CANCEL("取消","CANCEL"),

    OVERDUE("计划已超时","OVERDUE");


    private String name;

    private String index;

    TaskStatus(String name, String index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    /**
     * 根据英文获取中文
     */
    public static String getTransferCN(String status) {
        String chinese = "";
        for (TaskStatus nt : TaskStatus.values()) {
            // For example, "OVERDUE" returns "计划已超时"; codes compare case-sensitively, so "overdue"
            // returns "".
            if (nt.getIndex().equals(status)) {
                return nt.name;
            }
        }
        return chinese;
    }

    /**
     * 根据中文获取英文
     */
    public static String getTransferEN(String status) {
        String en = "";
        for (TaskStatus nt : TaskStatus.values()) {
            if (nt.getName().equals(status)) {
                return nt.getIndex();
            }
        }
        return en;
    }

    /**
     * 获取中文
     */
    public static List getTransferCNList() {
        // The order is PENDING, FINISH, CANCEL, OVERDUE, giving "待完成", "完成", "取消", "计划已超时".
        List listCn = new ArrayList<>();
        for (TaskStatus nt : TaskStatus.values()) {
            listCn.add(nt.getName());
        }
        return listCn;
    }
}
