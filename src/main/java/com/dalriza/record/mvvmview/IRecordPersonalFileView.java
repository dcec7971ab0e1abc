package com.dalriza.record.mvvmview;

import com.dalriza.base.activity.IBaseView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * View of the personal file: receives the loaded file, and hides the chat robot when there is
 * no file to show.
 */
public interface IRecordPersonalFileView extends IBaseView {
    void onLoadingFinish(BaseCustomViewModel t);

    void hideChat();
}
