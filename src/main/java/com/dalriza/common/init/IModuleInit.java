package com.dalriza.common.init;

import com.dalriza.base.base.BaseApplication;

/**
 * A module's init, named in ModuleLifecycleReflexs and run by ModuleLifecycleConfig.
 */
public interface IModuleInit {
    boolean onInitAhead(BaseApplication application);

    boolean onInitLow(BaseApplication application);
}
