/*
 * Records crashes: the stack traces of the exception and its causes are collected, logged and
 * written to a file under external storage, then the exception goes to the previous default
 * handler.
 */
package com.dalriza.base.utils;

import android.os.Environment;

import com.orhanobut.logger.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 重写处理异常类
 */
public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Captured at creation, so create this before installing it as the default, or it would
     * capture itself.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StringWriter stackTrace = new StringWriter();
        PrintWriter writer = new PrintWriter(stackTrace);
        Throwable throwable = e;
        while (throwable != null) {
            throwable.printStackTrace(writer);
            throwable = throwable.getCause();
        }
        String stackTraceString = stackTrace.toString();
        Logger.i("-------------------------异常捕捉:" + stackTraceString);
        writer.close();
        FileUtil.writeTxtToFile(stackTraceString, Environment.getExternalStorageDirectory().getAbsolutePath() + "/dlq/", "excpetionLog.txt");
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }

}
