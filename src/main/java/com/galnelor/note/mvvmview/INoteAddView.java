package com.galnelor.note.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * The note create / edit page: an uploaded picture, a created or an edited note arrive as base view
 * models; failures through showFailure.
 */
public interface INoteAddView extends IBasePagingView {

    void onLoadingFinish(BaseCustomViewModel model);

}
