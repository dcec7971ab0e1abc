/*
 * Binds one chat row for a message from the other side, registered as item view type 2. It sets
 * the message text, loads the avatar from a URL kept in MMKV under "chat_to_avatar_url", and makes
 * the avatar open the doctor page through ARouter.
 */
package com.galnelor.message.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.message.R;
import com.galnelor.message.bean.MessageChatEelement;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.storage.MmkvHelper;

/**
 * 对方(医生)消息条目
 */
public class MessageChatOtherTypeProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.message_item_other_chat;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // The cast assumes the adapter only routes MessageChatEelement items to this provider.
        MessageChatEelement element = (MessageChatEelement) item;
        if (!TextUtils.isEmpty(element.getLeaveContent())){
            helper.setText(R.id.message_tv_toCotent, element.getLeaveContent());
        }

        // The same stored URL is used for every row. With the default empty string, no image is
        // loaded.
        String toAvatorUrl = MmkvHelper.getInstance().getMmkv().decodeString("chat_to_avatar_url", "");
        if (!TextUtils.isEmpty(toAvatorUrl)){
            CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.message_iv_toAvator),
                    toAvatorUrl,
                    R.mipmap.base_ic_default_header,  10);
        }
        helper.getView(R.id.message_iv_toAvator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转 医生信息界面
                ARouter.getInstance().build("/user/myDoctor").navigation();

            }
        });

        //解析当前与上一条消息的时间
        if (helper.getLayoutPosition() != 0) {
            long currentTime = Long.valueOf(element.getCreateTime());
            long lastTime = Long.valueOf(((MessageChatEelement) getAdapter().getData().get(helper.getLayoutPosition() - 1)).getCreateTime());
        }

    }

    @Override
    public int getItemViewType() {
        // Must match the type the adapter assigns to other-party messages, or rows are bound by
        // the wrong provider.
        return 2;
    }
}
