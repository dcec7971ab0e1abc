package com.dalriza.base.utils;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

/**
 * 跳转工具集
 */

public class ARouterSkipUtil {

    public enum SchemeType {
        MAINWORK,ADDWORK,PUSHMSG,CHAT,FOLLOWMAIN,NOTE,REFER,FILING,ADDRESS_BOOK,ADDRESS_ADD,FOLLOW_ADD_DIABETES,FOLLOW_ADD_HIGHT_BLOOD
    }

    /**
     * type must be non-null because equals is called on it; MAINWORK, ADDWORK, CHAT, FILING and
     * both FOLLOW_ADD types match no branch and navigate nowhere.
     */
    public static void skipToPushMessagePage(SchemeType type) {
        if (type.equals(SchemeType.PUSHMSG)) {
            ARouter.getInstance().build("/systemMessage/Message").navigation();
        } else if (type.equals(SchemeType.FOLLOWMAIN)) {
            ARouter.getInstance().build("/follow/followRecord").navigation();
        } else if (type.equals(SchemeType.NOTE)) {
            ARouter.getInstance().build("/note/Note").navigation();
        } else if (type.equals(SchemeType.REFER)) {
            ARouter.getInstance().build("/device/InspectionReference").navigation();
        }else if(type.equals(SchemeType.ADDRESS_BOOK)){
            ARouter.getInstance().build("/user/addressBook").navigation();
        }else if(type.equals(SchemeType.ADDRESS_ADD)){
            ARouter.getInstance().build("/user/addressAdd").navigation();
        }
    }
    public static void skipToPushMessagePage(SchemeType type,String schemeLink) {
        if ((type.equals(SchemeType.CHAT)) && (schemeLink.contains("dlq://chat"))) {
            // When the link yields no id the map is empty, so both extras below are passed as
            // null.
            HashMap<String, String> params = parseSchemeLink(schemeLink);
            ARouter.getInstance().build("/systemMessage/Chat")
                    .withString("id", params.get("id"))
                    .withString("title", params.get("title"))
                    .navigation();
        }
    }

    private static HashMap<String, String> parseSchemeLink(String schemeLink) {
        HashMap<String, String> params = new HashMap<>();
        String id = "";String title = "";
        if (schemeLink.contains("&")) {
            int center = schemeLink.indexOf("&");
            int start0 = schemeLink.indexOf("=");
            int start1 = schemeLink.lastIndexOf("=");
            id = schemeLink.substring(start0 + 1, center);
            title = schemeLink.substring(start1 + 1, schemeLink.length());
        }
        Logger.i("id"+id+"-title:"+title);
        if(!TextUtils.isEmpty(id)){
            params.put("id",id);
            params.put("title",title);
        }
        return params;
    }

}
