/*
 * Names the kinds of home-page news entries, each with a display label and a type code. The codes
 * differ from the constant identifiers: LIGHT carries "LONG_TEXT" and HIGH_SALT carries "URL", so
 * Enum.valueOf cannot stand in for the code lookups. getTransferCN and getTransferEN scan values()
 * to convert a code to its label and back.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页动态页面类型
 */
public enum HomeNewsType {
    LIGHT("文本", "LONG_TEXT"),
    HIGH_SALT("html", "URL");

    private String name;

    private String index;

    HomeNewsType(String name, String index) {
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
        for (HomeNewsType nt : HomeNewsType.values()) {
            // For example, "URL" returns "html"; an unknown code falls through to the empty
            // string.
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
        for (HomeNewsType nt : HomeNewsType.values()) {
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
        // Holds two labels, "文本" then "html".
        List listCn = new ArrayList<>();
        for (HomeNewsType nt : HomeNewsType.values()) {
            listCn.add(nt.getName());
        }
        return listCn;
    }

}
