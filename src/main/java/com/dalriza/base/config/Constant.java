/*
 * Gathers app-wide fixed settings: platform and version labels, debug switches, local broadcast
 * action names, MMKV storage keys, ECG upgrade file names and the two server base addresses.
 * getBaseUrl picks one of those addresses from isDebug, and OssUploadType turns a numeric index
 * into an upload category name. The final String and int fields are compile-time constants, so
 * javac copies them into the classes that read them, and a change here needs those classes
 * rebuilt.
 */
package com.dalriza.base.config;

import com.dalriza.base.bean.HomeOcrIdBean;

/**
 * Every member is static; mPhysicalExamBean is the only field that is neither final nor an enum,
 * and it starts null until some code assigns it.
 */
public class Constant {
    /**
     * 平台
     */
    public static final String APP_PLATFORM = "PATIENT";
    /**
     * 系统
     */
    public static final String APP_DEVICE_TYPE = "ANDROID";
    /**
     * 版本名称
     */
    public static final String APP_VERSION_NAME = "1.0.13";

    /**
     * 是否是管理员
     */
    public static final boolean APP_IS_ADMIN = false;
    /**
     * 包名
     */
    public static final String APPLICATION_ID = "com.daliangqing.patient";
    /**
     * 推送别名前缀
     */
    public static final String PREFIX_ALIAS = "DLQ-PATIENT-";
    /**
     * ARouter开启debug
     */
    public static final Boolean isARouterDebug = true;
    /**
     * Http开启debug
     */
    public static final Boolean isHttpDebug = isARouterDebug;
    /**
     * isDebug为true是用测试地址，为false时才用正式地址
     */
    public static final Boolean isDebug = false;

    /**
     * 刷新数据延迟时间
     */
    public static final int refreshDelayTime = 2500;

    /**
     * Token失效的广播(本地广播)
     */
    public static final String NO_AUTH_LOGIN_ACTION = "NO_AUTH_LOGIN_ACTION";

    /**
     * 当Http请求抛出异常的广播(本地广播)
     */
    public static final String HTTP_CATCH_EXCEPTION_ACTION = "HTTP_CATCH_EXCEPTION_ACTION";

    public static final String SP_DOWNLOAD_ROOT = "file_update_path";

    /*---------------------------MMKV存储识别名 公共类别 begin  MMKV--------------------------*/
    public static final String MMVK_KEY_PASTHISTORY_DATAS = "pastHistory";
    public static final String MMVK_KEY_FILING_PAST_HISTORY = "filing_past_history";//添加患者时提交既往史
    public static final String MMVK_KEY_ARCHIVESFAMILY_DATAS = "ArchivesFamily";
    public static final String MMVK_KEY_UNREAD_COUNT = "message_unread_count";//消息未读的数量

    /**
     * Debug类型
     */
    public static final String MMKV_KEY_DEBUG_TRANSFER_STATE = "debug_transefer_state";
    /**
     * These two keys are literal texts, so editing the text changes the storage key, and values
     * saved under the old text are no longer read through these constants.
     */
    public static final String MMKV_KEY_DEVELOPER_LOG_TOGGLE_STATE = "启用开发者日志";
    public static final String MMKV_KEY_FIRMWARE_UPGRADE_TOGGLE_STATE = "固件升级";

    /**
     * 心电版本升级文件名称
     */
    public static final String ECG_UPGRADE_VERSION = "1.0.0.28";
    public static final String ECG_UPGRADE_NAME = "v1.0.0.28.bin";
    /**
     * 心电采集完毕(提示声音)
     */
    public static final String ECG_M4A = "ecg.m4a";


    /**
     * 自定义立即随访
     * 糖尿病
     * 高血压
     */
    public static final String MMVK_KEY_FOLLOW_DIABETES = "add_follow_diabetes";
    public static final String MMVK_KEY_FOLLOW_HIGHBLOOD = "add_follow_highBlood";
    /**
     * 首页体检中心，选择是得体检报告数据信息,用于体检表上传
     */
    public static HomeOcrIdBean mPhysicalExamBean = null;

    /**
     * MMKV数据 公共类别 end
     */

    /**
     * 测试地址和正式地址
     */
    public static final String DEBUG_BASE_URL = "http://test-api.healthapp.example";
    /**
     * These two addresses are what getBaseUrl chooses between. The test address uses plain http.
     */
    public static final String RELEASE_BASE_URL = "https://api.healthapp.example";

    /**
     * OSS上传种类
     */
    public enum OssUploadType{
        /**
         * Ordinals run from 0 to 4 in declaration order; getUploadType matches on ints and returns
         * names, so reordering these constants leaves its mapping unchanged.
         */
        AVATAR,//头像
        CHAT,//私信
        NEWS,//资讯
        NOTE,//笔记
        SIGNATURE;//签名

        /**
         * Maps 1, 2, 3 and 5 to CHAT, NEWS, NOTE and SIGNATURE, and 4 to the plain string
         * ECG_DATA, which has no enum constant; any other int, such as 0, -1 or 9, falls to
         * AVATAR. So index 4 is not SIGNATURE even though SIGNATURE's ordinal is 4, and callers
         * get a name string rather than an enum value.
         */
        public static String getUploadType(int index) {
            switch (index) {
                case 1:
                    return CHAT.toString();
                case 2:
                    return NEWS.toString();
                case 3:
                    return NOTE.toString();
                case 4:
                    return "ECG_DATA";
                case 5:
                    return SIGNATURE.toString();
                default:
                    return AVATAR.toString();
            }
        }

    }



    /**
     * 后台地址
     *
     * @return isDebug为true时返回测试地址，否则返回正式地址
     */
    public static String getBaseUrl() {
        // isDebug is a final Boolean that is unboxed here; because it is false, this returns
        // RELEASE_BASE_URL, and switching servers means editing isDebug and rebuilding.
        if (isDebug) {
            return DEBUG_BASE_URL;
        } else {
            return RELEASE_BASE_URL;
        }

    }

    /* ---------------------------MMKV数据--公共部分--------------------------*/
    /**
     * 秘钥(协议)
     */
    public static final String MMVK_KEY_SECRET_PROTOCOL = "init_protocol";
    /**
     * 反馈获取积分商城权
     */
    public static final String MMVK_KEY_SCORE_SHOPPING_AUTH = "score_shopping_auth";


    /**
     * 登录共用cookie名称
     */
    public static final String MMKV_KEY_COOKIE = "loginCookie";
    /**
     * 登录共用秘钥名称
     */
    public static final String MMKV_KEY_LOGIN_SECRET = "loginSecret";

    /**
     * user  doctor 标识
     */
    public static final String MMKV_KEY_ISLOGIN = "isLogin";
    public static final String MMKV_KEY_USER_ID = "userId";
    public static final String MMKV_KEY_DOCTOR_ID = "doctorId";//当前选择的医生id
    public static final String MMKV_KEY_PUSH_ALIAS = "pushAlias";
    public static final String MMKV_KEY_DEVICEID = "deviceId";
    /**
     * 用户资料和医生资料
     */
    public static final String MMKV_KEY_DOCTOR_INFO = "doctorInfo";

    public static final String MMKV_KEY_ISFIRST = "isFirst";
    /**
     * OSS上传所需数据
     */
    public static final String MMKV_KEY_OOS_UPLOAD_BEAN = "OSS_BEAN";
    public static final String MMKV_KEY_OOS_UPLOAD_NOTE = "oos_note";

    /**
     * 用户设置的铃声
     */
    public static final String MMKV_KEY_BELL_MUSIC_NAME= "user_music_bell_name";

    /**
     * 存储会话中用户的头像 url
     */
    public static final String MMVK_KEY_AVATAR_CHAT_SELF = "chat_self_avatar_url";
    /**
     * Kept separate from MMVK_KEY_AVATAR_CHAT_SELF so that saving the peer's avatar URL never
     * overwrites the user's own.
     */
    public static final String MMVK_KEY_AVATAR_CHAT_TO= "chat_to_avatar_url";



    /* ----------------------MMKV数据--公共部分---结束 --------------------------*/
}
