package com.galnelor.message.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * The chat with the doctor: history pages, new messages and sends arrive as base view models; a
 * send the server refuses with a limit code arrives as that code.
 */
public interface IMessageChatView extends IBasePagingView {

    void onLoadingFinish(BaseCustomViewModel model);

    /**
     * The server refused the send with this code (1006: not friends); sending stops.
     */
    void onLoadLimitSend(String errorCode);

}
