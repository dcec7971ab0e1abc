/*
 * LoadSir page shown by showEmpty; MvvmLazyFragment.setLoadSir fills in its icon and text.
 */
package com.dalriza.base.loadsir;

import com.dalriza.base.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir中，空数据的回调界面
 */
public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.base_layout_empty;
    }
}
