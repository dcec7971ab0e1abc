/*
 * Lists the server endpoints the app calls as String constants, grouped by feature: login, home,
 * care team, chat, push messages, profile, uploads, points mall, ECG and device readings, and
 * tasks. Most values are bare paths with no scheme or host, while a few are complete https
 * addresses. The class has no methods and no state. Each field is a compile-time constant, so
 * javac copies its value into every class that reads it, and an edited path takes effect only
 * after those classes are recompiled.
 */
package com.dalriza.base.config;

/**
 * Several names share one value and so reach the same endpoint. HTTP_URL_NEWS_DETAIL is defined as
 * HTTP_URL_HOME_NEWS. The pairs HTTP_URL_PERSONAL_FILE_INFO and HTTP_URL_ARCHIVES_INFO,
 * HTTP_URL_OOS_UPLOAD and HTTP_URL_OSS_upload_policy, HTTP_URL_HEART_RATE_RECODE and
 * HTTP_URL_DEVICE_INSPECTION_HEARTRATE, HTTP_URL_WORK_CREATE_PLANS and HTTP_URL_WORK_ALL_PLANS,
 * and HTTP_EQUIPMENT_ECG_STATUS and HTTP_DOCTOR_EQUIPMENT_ECG_STATUS each repeat the same literal.
 * Only the news alias follows an edit of HTTP_URL_HOME_NEWS automatically; each repeated literal
 * must be changed on its own, which also lets one endpoint move without the other.
 */
public class UrlConfig {

    //===================== 登录相关 ====================
    /**
     * 登录请求
     */
    public static final String HTTP_URL_LOGIN = "/public/login/phone";
    /**
     * 退出登录
     */
    public static final String HTTP_URL_LOGIN_OUT = "/public/login/logout";
    /**
     * 注销账号
     */
    public static final String HTTP_URL_UNREGISTER = "/public/login/unregister";
    /**
     * 获取短息验证码
     */
    public static final String HTTP_URL_SEND_SMS = "/public/sms/send";


    //========================首页相关============================

    /**
     * 资讯列表
     */
    public static final String HTTP_URL_HOME_NEWS = "/patient/news";
    /**
     * 资讯详情
     */
    public static final String HTTP_URL_NEWS_DETAIL = HTTP_URL_HOME_NEWS;
    /**
     * 首页资讯轮播Banner
     */
    public static final String HTTP_URL_HOME_BANNER = "/public/banner";

    /**
     * 未读消息数
     */
    public static final String HTTP_URL_UNREAD_MESSAGE_COUNT = "/patient/badge/home";
    /**
     * 求救
     */
    public static final String HTTP_URL_HELP_SOS = "/patient/sos";
    /**
     *  健康对接码
     */
    public static final String HTTP_URL_KEY_TRANSFER_CLINIC = "/patient/transfer/all";



    //========================我的团队============================
    //关注
    public static final String HTTP_URL_FOLLOW = "/patient/follow";
    /**
     * 我的医生 数据
     */
    public static final String HTTP_PATIENT_MY_DOCTOR_INFO = "/patient/doctor";
    /**
     * 地址簿 数据
     */
    public static final String HTTP_PATIENT_ADDRESS_BOOK = "/patient/address";
    /**
     * 建档人的患者
     */
    public static final String HTTP_URL_RECORD_PATIENTS = "/patient/patient";


    /**
     * 检查版本更新
     */
    public static final String HTTP_PATIENT_APP_UPDATE_CHECK = "/public/update/check";
    /**
     * 获取最新版本
     */
    public static final String HTTP_PATIENT_APP_UPDATE_NEWEST = "/public/update/newest";




    //========================会话============================

    /**
     * 特殊消息
     */
    public static final String HTTP_URL_SPECIAL_MSG = "/patient/chat/session";
    /**
     * 发送消息
     */
    public static final String HTTP_URL_CHAT_SEND = "/patient/chat";
    /**
     * 已读消息
     */
    public static final String HTTP_URL_CHAT_ASREAD = "/patient/chat/asRead";
    /**
     * 监听关注uId
     */
    public static final String HTTP_URL_CHAT_SUBSCRIBE = "/patient/chat/subscribe";

    //========================消息============================

    public static final String HTTP_URL_PUSH_MESSAGE = "/patient/push/record";
    /**
     * 已读消息
     */
    public static final String HTTP_URL_PUSH_MESSAGE_ALREAD = "/patient/push/record/read";
    /**
     * 举报提交
     */
    public static final String HTTP_PATIENT_COMPLAINT_REPORT = "/public/report";


    //====================================个人信息===================================
    /**
     * 基本信息
     */
    public static final String HTTP_URL_PERSONAL_FILE_INFO = "/patient/info/archives";
    /**
     * 获取个人信息
     */
    public static final String HTTP_URL_PATIENT_INFO = "/patient/info";
    /**
     * 个人中心笔记
     */
    public static final String HTTP_URL_NOTES_PERSONAL = "/patient/notes";
    /**
     * 健康档案个人信息
     */
    public static final String HTTP_URL_HEALTHY_ARCHIVES = "/patient/archives";
    /**
     * 档案信息
     */
    public static final String HTTP_URL_ARCHIVES_INFO = "/patient/info/archives";
    /**
     * 用户体征关键指标数据
     */
    public static final String HTTP_URL_KPI = "/patient/kpi";


    //=============================上传文件到OSS=========================
    /**
     * 获取图片或者文件上传凭证
     */
    public static final String HTTP_URL_OOS_UPLOAD = "/patient/upload/policy";

    //=============================OSS上传==========================
    public static final String HTTP_URL_OSS_upload_policy = "/patient/upload/policy";
    /**
     * 用户协议
     */
    public static final String HTTP_USER_PRIVACY= "https://privacy.healthapp.example/user.html";
    /**
     * 隐私政策
     */
    public static final String HTTP_SECRET_PRIVACY= "https://privacy.healthapp.example/privacy.html";
    /**
     * Like the user agreement and privacy policy entries above it, this value is a complete https
     * address on the same host rather than a bare path. So it stays the same whichever base
     * address Constant.getBaseUrl returns.
     */
    public static final String HTTP_RECOMMEND_PRIVACY= "https://privacy.healthapp.example/index.html";
    //=============================积分商城==========================
    /**
     * 点击获取商城授权
     */
    public static final String HTTP_URL_SCORD_AUTH = "/patient/integral/login/auth";
    /**
     * 点击进入商城
     */
    public static final String HTTP_SCORD_SHOPPING_ENTRY = "https://dq.healthapp.example/Integral/index.html";


    //=============================心电相关==========================
    /**
     * 心电测试数据上传
     */
    public static final String HTTP_URL_HEART_RATE_RECODE = "/patient/equipment/heartRate";
    /**
     * 获取心电图的三方上传需要的token
     */
    public static final String HTTP_URL_THREE_TOKEN= "/patient/equipment/third/token";
    /**
     * 三方心电报告上传，获取报告编号
     */
    public static final String HTTP_URL_THREE_REPORT_NO= "/patient/equipment/third/upload/ecg";
    /**
     * 循环获取三方心电报告解析结果数据
     */
    public static final String HTTP_URL_THRID_REPORT_PARSE_DATA= "patient/equipment/third/result";

    /**
     * 血压
     */
    public static final String HTTP_URL_DEVICE_INSPECTION_BLOODPRESSURE = "/patient/equipment/bloodPressure";
    /**
     * 血糖
     */
    public static final String HTTP_URL_DEVICE_INSPECTION_GLUCOSE = "/patient/equipment/glucose";
    /**
     * 脉率
     */
    public static final String HTTP_URL_DEVICE_INSPECTION_HEARTRATE = "/patient/equipment/heartRate";
    /**
     * 响铃列表
     */
    public static final String HTTP_RING_BELL_LIST ="/patient/music/list";
    /**
     * 异常自述
     */
    public static final String HTTP_URL_ECG_EXCEPTION_MANUAL ="https://api.995120.cn/static/hm503/news/manual/";
    //===================================心电新增END==============================================
    //=============================工作计划==========================

    /**
     * 工作计划---创建
     */
    public static final String HTTP_URL_WORK_CREATE_PLANS = "/patient/task";
    /**
     * 工作计划---全部计划列表
     */
    public static final String HTTP_URL_WORK_ALL_PLANS = "/patient/task";

    /**
     * 转诊
     */
    public static final String HTTP_URL_TRANSFER_CLINIC = "/patient/transfer";
    /**
     * 随访，教育，处方---模板
     */
    public static final String HTTP_PATIENT_EDUCATION_PRESCRIPTIONS = "/patient/user/template";
    /**
     *  已选用户的相关用户部分
     */
    public static final String HTTP_URL_USER_RELATIVE = "/patient/relatives";

    /**
     *  设备绑定状态
     */
    public static final String HTTP_URL_EQUIPMENT_BIND_STATE = "/patient/equipment/state/get";

    /**
     * 心电异常响应
     */
    public static final String HTTP_EQUIPMENT_ECG_STATUS = "/patient/equipment/state";
    /**
     * 医生心电异常响应
     */
    public static final String HTTP_DOCTOR_EQUIPMENT_ECG_STATUS = "/patient/equipment/state";
    /**
     * 心电异常批量响应
     */
    public static final String HTTP_URL_ECG_BATCH = "/patient/equipment/state/batch";


}
