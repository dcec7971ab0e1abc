/*
 * Lists the module init class names that ModuleLifecycleConfig loads by reflection, in the order
 * their hooks run.
 */
package com.dalriza.common.config;

/**
 * Module的反射类
 */
public class ModuleLifecycleReflexs {
    private static final String BaseInit = "com.dalriza.common.init.CommonModuleInit";
    private static final String MainInit = "com.dalriza.main.init.MainModuleInit";

    public static String[] initModuleNames = {
            BaseInit,
            MainInit};
}
