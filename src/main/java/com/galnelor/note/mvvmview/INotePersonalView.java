package com.galnelor.note.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * The personal notes list: each loaded page and each deletion arrive as base view models.
 */
public interface INotePersonalView extends IBasePagingView {

    void onLoadingFinish(BaseCustomViewModel model);

}
