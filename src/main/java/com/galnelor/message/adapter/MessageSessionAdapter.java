/*
 * Fills one message_item_session row for each session of the leave-a-message list: convert puts
 * the doctor's avatar, name, last message and its time into the row's views.
 */
package com.galnelor.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.message.R;
import com.galnelor.message.bean.MessageSpeciMegBean;
import com.dalriza.base.adapter.CommonBindingAdapters;

import java.util.List;

/**
 * 留言会话 Adapter: one row a doctor, with the last message and its time.
 */
public class MessageSessionAdapter extends BaseQuickAdapter<MessageSpeciMegBean.SessionElement, BaseViewHolder> {

    public MessageSessionAdapter(List<MessageSpeciMegBean.SessionElement> data) {
        // MessageActivitySpecialMessage passes an empty list here and fills it later through
        // setNewData and addData.
        super(R.layout.message_item_session, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageSpeciMegBean.SessionElement item) {
        // R.mipmap.base_ic_default_header is passed as the placeholder image for the doctor's
        // avatar URL.
        CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.message_iv_sessionAvator),
                item.getToAvatarUrl(), R.mipmap.base_ic_default_header);
        helper.setText(R.id.message_tv_sessionName, item.getToUserName());
        helper.setText(R.id.message_tv_sessionContent, item.getLeaveContent());
        helper.setText(R.id.message_tv_sessionTime, item.getCreateTime());
    }
}
