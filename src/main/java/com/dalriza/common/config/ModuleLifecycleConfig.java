/*
 * Runs the two initialization phases of each module listed in ModuleLifecycleReflexs, reached
 * through one lazily created shared instance. Each phase walks the name array in order, loads each
 * class by name, builds it with its no-argument constructor and calls the matching IModuleInit
 * hook with the application.
 */
package com.dalriza.common.config;

import com.dalriza.base.base.BaseApplication;
import com.dalriza.common.init.IModuleInit;

/**
 * 模块的配置类
 */
public class ModuleLifecycleConfig {

    private ModuleLifecycleConfig() {
    }

    //静态内部类单例模式，只有调用单例的时候，才去加载new
    private static class SingleHolder {

        private static ModuleLifecycleConfig instance = new ModuleLifecycleConfig();
    }

    //获取单例方法
    public static ModuleLifecycleConfig getInstance() {
        return SingleHolder.instance;
    }

    /**
     * 初始化模块之前
     * @param application
     */
    public void initModuleAhead(BaseApplication application) {
        // A class that is missing or can't be built is printed and skipped, so later modules still
        // run; a class that loads but isn't an IModuleInit throws ClassCastException out of the
        // loop.
        for (String moduleInitClassName : ModuleLifecycleReflexs.initModuleNames) {
            try {
                Class<?> clazz = Class.forName(moduleInitClassName);
                //创建初始化对象
                Object initModule = clazz.newInstance();
                //转型成ModuleInit
                ((IModuleInit) initModule).onInitAhead(application);
            } catch (ClassNotFoundException | IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 初始化模块
     * @param application
     */
    public void initModuleLow(BaseApplication application) {
        // A fresh instance is built here too, so fields set in onInitAhead on the earlier object
        // are not seen by onInitLow.
        for (String moduleInitClassName : ModuleLifecycleReflexs.initModuleNames) {
            try {
                Class<?> clazz = Class.forName(moduleInitClassName);
                //创建初始化对象
                Object initModule = clazz.newInstance();
                //转型成ModuleInit
                ((IModuleInit) initModule).onInitLow(application);
            } catch (ClassNotFoundException | IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }
}
