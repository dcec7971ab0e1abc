/*
 * Supplies the layout that LoadSir inflates for its timeout state, returned from onCreateView.
 */
package com.dalriza.base.loadsir;

import com.dalriza.base.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir中，默认的超时回调界面
 */
public class TimeoutCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.base_layout_timeout;
    }
}
