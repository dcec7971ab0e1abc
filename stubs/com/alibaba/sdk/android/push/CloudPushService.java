// Stand-in for Aliyun push (a push service; not served by the Maven registry): the push service
// of the device. It accepts aliases, keeps them for this process, and answers at once.
package com.alibaba.sdk.android.push;

import java.util.LinkedHashSet;
import java.util.Set;

public class CloudPushService {
    private final Set<String> mAliases = new LinkedHashSet<>();

    /** Binds an alias to this device. */
    public void addAlias(String alias, CommonCallback callback) {
        synchronized (mAliases) {
            mAliases.add(alias);
        }
        if (callback != null) {
            callback.onSuccess(alias);
        }
    }
}
