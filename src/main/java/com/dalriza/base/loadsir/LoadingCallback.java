/*
 * LoadSir page shown by showLoading, inflated from base_layout_loading.
 */
package com.dalriza.base.loadsir;

import com.dalriza.base.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir中，加载中的回调界面
 */
public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.base_layout_loading;
    }
}
