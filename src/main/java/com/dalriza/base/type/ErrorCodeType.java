package com.dalriza.base.type;

/**
 * 服务器错误码与提示语。MessageChatViewModel passes only code 1006 (未加好友) on to the chat screen.
 */
public enum ErrorCodeType {
    NOT_FRIEND("你们还不是好友，暂时无法发送消息", 1006);

    private final String name;

    private final int index;

    ErrorCodeType(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    /**
     * 根据错误码获取提示语
     */
    public static String getErrorHint(int code) {
        // Unknown codes give "", so the caller shows no toast.
        for (ErrorCodeType nt : ErrorCodeType.values()) {
            if (nt.getIndex() == code) {
                return nt.name;
            }
        }
        return "";
    }
}
