/*
 * Shows chat messages of both sides in one list: getItemType reads isSelf on each item and returns
 * 1 for the patient's own messages and 2 for the doctor's, and the two providers registered in the
 * constructor draw those rows.
 */
package com.galnelor.message.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.galnelor.message.bean.MessageChatEelement;
import com.galnelor.message.provider.MessageChatOtherTypeProvider;
import com.galnelor.message.provider.MessageChatSelfTypeProvider;
import com.dalriza.base.bean.BaseCustomViewModel;

import java.util.List;

/**
 * 私聊消息 Adapter: the patient's own messages (type 1) and the doctor's (type 2), index 0 the newest.
 */
public class MessageChatAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    public MessageChatAdapter() {
        addItemProvider(new MessageChatSelfTypeProvider());
        addItemProvider(new MessageChatOtherTypeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> list, int position) {
        // Every item must be a MessageChatEelement, or this cast throws ClassCastException.
        return ((MessageChatEelement) list.get(position)).isSelf() ? 1 : 2;
    }
}
