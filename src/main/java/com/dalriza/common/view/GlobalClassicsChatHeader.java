package com.dalriza.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 聊天记录下拉头：the global header for a chat, where pulling down loads older messages; it shows no
 * last update time.
 */
public class GlobalClassicsChatHeader extends GlobalClassicsHeader {

    public GlobalClassicsChatHeader(Context context) {
        this(context, null);
    }

    public GlobalClassicsChatHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTexts("下拉加载更早的消息", "释放加载更早的消息", "正在加载更早的消息...");
        mTextFinish = "加载完成";
        mTextFailed = "加载失败";
        setEnableLastTime(false);
    }
}
