// Stand-in for LoadSir (not served by the Maven registry): lets a caller change a state view once
// it exists.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

/** Given to LoadService.setCallBack; order receives the state's view to adjust it. */
public interface Transport {
    void order(Context context, View view);
}
