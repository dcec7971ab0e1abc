/*
 * Draws one chat row for the patient's own message: the message text and the patient's avatar. The
 * avatar address is read from MMKV each time a row is bound. The avatar is loaded only when that
 * stored value is non-empty.
 */
package com.galnelor.message.provider;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.message.R;
import com.galnelor.message.bean.MessageChatEelement;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.storage.MmkvHelper;

/**
 * 自己(患者)消息条目: the text on the right with the patient's avatar (MMKV chat_self_avatar_url).
 */
public class MessageChatSelfTypeProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.message_item_self_chat;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        // The cast requires every item of this view type to be a MessageChatEelement. Any other
        // item throws ClassCastException.
        MessageChatEelement element = (MessageChatEelement) item;
        helper.setText(R.id.message_tv_selfContent, element.getLeaveContent());
        // An empty string is the default when the key was never stored, and the check below then
        // skips the image load.
        String selfAvatorUrl = MmkvHelper.getInstance().getMmkv().decodeString("chat_self_avatar_url", "");
        if (!TextUtils.isEmpty(selfAvatorUrl)) {
            CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.message_iv_selfAvator),
                    selfAvatorUrl,
                    R.mipmap.base_ic_default_header, 10);
        }
    }

    @Override
    public int getItemViewType() {
        // The multi-type adapter routes items of view type 1 to this provider.
        return 1;
    }
}
