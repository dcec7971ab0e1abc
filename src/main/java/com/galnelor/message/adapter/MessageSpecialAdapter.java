/*
 * Binds each push record to one row of message_item_special, filling every view of the row from
 * the record's getters each time the list shows it.
 */
package com.galnelor.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.message.R;
import com.galnelor.message.bean.MessagePushMsgBean;
import com.dalriza.base.adapter.CommonBindingAdapters;

import java.util.List;

/**
 * 系统通知列表 Adapter: one row a push record, with the sender's avatar, the title, the content, the
 * time, and a dot while it is unread.
 */
public class MessageSpecialAdapter extends BaseQuickAdapter<MessagePushMsgBean.MsgElementBean, BaseViewHolder> {

    public MessageSpecialAdapter(List<MessagePushMsgBean.MsgElementBean> data) {
        super(R.layout.message_item_special, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessagePushMsgBean.MsgElementBean item) {
        // Loads the sender's avatar from its address, passing base_ic_default_header as the holder
        // image.
        CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.message_iv_pushAvator),
                item.getFromAvatarUrl(), R.mipmap.base_ic_default_header);
        helper.setText(R.id.message_tv_pushTitle, item.getTitle());
        // The shown text is the nested content object's content, so that object must be present
        // for each record.
        helper.setText(R.id.message_tv_pushContent, item.getContent().getContent());
        helper.setText(R.id.message_tv_pushTime, item.getCreateTime());
        // The unread dot is visible only while isRead is false.
        helper.setVisible(R.id.message_v_pushUnread, !item.isRead());
    }
}
