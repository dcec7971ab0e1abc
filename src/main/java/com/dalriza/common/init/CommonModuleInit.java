package com.dalriza.common.init;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.base.BaseApplication;
import com.dalriza.base.config.Constant;
import com.dalriza.base.loadsir.EmptyCallback;
import com.dalriza.base.loadsir.LoadingCallback;
import com.dalriza.base.loadsir.TimeoutCallback;
import com.kingja.loadsir.core.LoadSir;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.EasyHttp;

import java.lang.reflect.Method;

/**
 * The common libraries every module relies on: storage, log, routes, HTTP and the page states.
 */
public class CommonModuleInit implements IModuleInit {
    /**
     * The route tables, as ARouter's register plugin would list them: ARouter's own, then one
     * root a module.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$main",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$home",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$record",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$user",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$web",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$device",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$follow",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$message",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$note"};

    @Override
    public boolean onInitAhead(BaseApplication application) {
        MMKV.initialize(application);
        Logger.addLogAdapter(new AndroidLogAdapter());
        if (Constant.isARouterDebug) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        registerRouteTables();
        ARouter.init(application);
        EasyHttp.init(application);
        EasyHttp.getInstance().setBaseUrl(Constant.getBaseUrl()).debug("EasyHttp", Constant.isHttpDebug);
        LoadSir.beginBuilder()
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new TimeoutCallback())
                .commit();
        return false;
    }

    @Override
    public boolean onInitLow(BaseApplication application) {
        return false;
    }

    /**
     * ARouter finds its tables by scanning the APK's dex files, or through the register plugin's
     * calls to LogisticsCenter.register; with no dex to scan, the tables are registered here.
     */
    private static void registerRouteTables() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            Logger.e(e, "register route tables");
        }
    }
}
